/*
 * Drives the one-time-code screen, opened from the dashboard menu, against the test server. One
 * test waits for a six-digit code and a printed expiry, then steps the main looper a second at a
 * time until the screen reports expiry. The other breaks the request and checks the failure
 * dialog. The lifetime must be set on the server before the menu click, because the code is
 * fetched as the screen opens.
 */
package com.bravelix.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravelix.ui.ServerTestBase;
import com.bravelix.ui.dashboard.DashboardActivity;
import com.nflexi24.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;

public class OtpActivityTest extends ServerTestBase {

    @Test
    public void otpShowsCodeAndValidityAdvancesThenExpires() throws Exception {
        // The screen measures time with new Date(), the wall clock, which Robolectric's clock does
        // not move: the server gives a short validity instead of 5 minutes.
        server.setOtpLifetime(Duration.ofSeconds(5));
        DashboardActivity dashboard = signIn();
        // Taken before the click, so the expiry can be checked against a known earlier time.
        long before = System.currentTimeMillis();
        shadowOf(dashboard).clickMenuItem(R.id.action_otp);
        OtpActivity otp = follow(dashboard, OtpActivity.class);
        TextView code = otp.findViewById(R.id.tv_otp);
        TextView validity = otp.findViewById(R.id.tv_validity);
        ProgressBar progress = otp.findViewById(R.id.progress_bar);
        waitFor(() -> code.length() > 0);
        assertTrue(code.getText().toString().matches("\\d{6}"));
        long expiry = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(validity.getText().toString()).getTime();
        // The printed expiry has whole seconds only, so the parsed time can be up to 999 ms below
        // the real one. With a 5 s lifetime, issued at before + 200 ms, the real expiry is before
        // + 5200 and the parsed one can be as low as before + 4201. That is still above before +
        // 3000, and it never exceeds now + 5000.
        assertTrue(expiry > before + 3000 && expiry <= System.currentTimeMillis() + 5000);

        // tick always returns true, so every poll first runs one timer second and then reads the
        // bar.
        waitFor(() -> tick() && progress.getProgress() > 0);
        String expired = otp.getString(R.string.token_expired);
        // The loop ends only when the label holds the expired text. After that, the toast, the
        // code view and the bar are all checked for the expired state.
        waitFor(() -> tick() && expired.contentEquals(validity.getText()));
        assertEquals(expired, ShadowToast.getTextOfLatestToast());
        assertEquals(otp.getString(R.string.not_available), code.getText().toString());
        assertEquals(0, progress.getProgress());
    }

    @Test
    public void otpRefusedWithAnHttpErrorShowsTheFailureMessage() {
        DashboardActivity dashboard = signIn();
        // Done after sign-in, so the login calls still succeed and only the code request gets an
        // HTTP error.
        pointAtMissingPath();
        shadowOf(dashboard).clickMenuItem(R.id.action_otp);
        OtpActivity otp = follow(dashboard, OtpActivity.class);
        waitFor(() -> otp.getString(R.string.login_failed).equals(latestDialogMessage()));
        // The code view stays empty, unlike the not-available text shown after expiry.
        assertEquals("", otp.<TextView>findViewById(R.id.tv_otp).getText().toString());
    }

    /** Runs the screen's one-second timer once. */
    private static boolean tick() {
        // The boolean result exists only so this call can sit inside a waitFor condition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return true;
    }
}
