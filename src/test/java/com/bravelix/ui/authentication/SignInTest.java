/*
 * Walks the sign-in chain against the test server. The domain screen stores a base URL, login
 * validates fields and credentials, and the two-step screen checks a PIN before the dashboard.
 * Each screen reads what the one before wrote to the settings store: the domain, the auth token,
 * the stored credentials and the two-step flag. The restart test shows the domain screen skipping
 * straight to the dashboard only once that flag is true.
 */
package com.bravelix.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core.session.SessionPreferences;
import app.util.SessionStore;

import com.bravelix.ui.ServerTestBase;
import com.bravelix.ui.dashboard.DashboardActivity;
import com.nflexi24.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends ServerTestBase {

    @Test
    public void domainScreenStoresTheBaseUrlAndRejectsEmptyInput() {
        DomainActivity domain = launch(DomainActivity.class, null);
        assertEquals(View.VISIBLE, domain.findViewById(R.id.et_domain).getVisibility());
        // An empty field gives the invalid-domain toast, keeps the screen open and starts nothing.
        click(domain, R.id.btn_submit);
        assertEquals(domain.getString(R.string.invalid_domain), ShadowToast.getTextOfLatestToast());
        assertFalse(domain.isFinishing());
        assertNull(shadowOf(domain).getNextStartedActivity());

        // The input has surrounding spaces and a trailing slash. Both are dropped before
        // /mobileapp is appended, so the stored domain is the bare server URL plus /mobileapp.
        type(domain, R.id.et_domain, " " + server.getUrl() + "/ ");
        click(domain, R.id.btn_submit);
        assertEquals(server.getUrl() + "/mobileapp", SessionStore.getDomain(domain));
        follow(domain, LoginActivity.class);
    }

    @Test
    public void loginChecksFieldsAndCredentialsThenStoresTheSession() {
        LoginActivity login = enterDomain();
        // Each row is a username and password pair matched to the toast at the same index. A
        // password of a single space still counts as blank and gets the both-fields toast.
        String[][] blanks = {{"", " "}, {"", "demo1234"}, {"demo", ""}};
        int[] toasts = {R.string.invalid_username_password, R.string.invalid_username, R.string.invalid_password};
        for (int i = 0; i < blanks.length; i++) {
            type(login, R.id.et_username, blanks[i][0]);
            type(login, R.id.et_password, blanks[i][1]);
            click(login, R.id.btn_login);
            assertEquals(login.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }

        // The username is still "demo" from the last loop pass; only the password changes here.
        type(login, R.id.et_password, "wrong");
        click(login, R.id.btn_login);
        // A rejected login answers with an alert after the request completes. Dismissing it leaves
        // login open, starts nothing and stores no token.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Invalid Login Credential", ((TextView) dialog.findViewById(android.R.id.message)).getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(SessionPreferences.getAuthToken(login));

        type(login, R.id.et_password, "demo1234");
        click(login, R.id.btn_login);
        // Right credentials open the two-step screen, store a non-empty token, and store the
        // username and password encoded under their own keys.
        waitForStart(login, TwoStepActivity.class);
        assertFalse(SessionPreferences.getAuthToken(login).isEmpty());
        assertEquals("ZGVtbw==", stored(login, "username"));
        assertEquals("ZGVtbzEyMzQ=", stored(login, "password"));

        // With the server stopped, the same click fails to connect. Comparing against the earlier
        // dialog object makes the wait end only on the new alert.
        server.stop();
        click(login, R.id.btn_login);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != dialog);
        assertTrue(latestDialogMessage().startsWith("Login failed. Failed to connect to"));
    }

    @Test
    public void twoStepPinChecksBlankAndWrongPinsBeforeTheDashboard() {
        TwoStepActivity twoStep = toTwoStep();
        click(twoStep, R.id.btn_submit);
        assertEquals(twoStep.getString(R.string.invalid_pin), ShadowToast.getTextOfLatestToast());

        // Pre-set to true, so the next check shows that a wrong PIN clears the flag rather than
        // merely leaving it unset.
        SessionPreferences.setTwoStepVerified(twoStep, true); // as an earlier session left it
        type(twoStep, R.id.et_pin, "9999");
        click(twoStep, R.id.btn_submit);
        String failed = twoStep.getString(R.string.two_step_failed);
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SessionPreferences.isTwoStepVerified(twoStep));
        assertNull(shadowOf(twoStep).getNextStartedActivity());

        // The right PIN sets the flag, opens the dashboard and stores the PIN as typed under
        // "pin".
        type(twoStep, R.id.et_pin, "1234");
        click(twoStep, R.id.btn_submit);
        waitForStart(twoStep, DashboardActivity.class);
        assertTrue(SessionPreferences.isTwoStepVerified(twoStep));
        assertEquals("1234", stored(twoStep, "pin"));
    }

    @Test
    public void restartGoesStraightToTheDashboardOnlyAfterTwoStep() {
        // At this point login has stored a token but two-step is not done, so a fresh domain
        // screen stays put and starts nothing.
        TwoStepActivity twoStep = toTwoStep();
        DomainActivity halfway = launch(DomainActivity.class, null);
        assertNull(shadowOf(halfway).getNextStartedActivity());
        assertFalse(halfway.isFinishing());

        type(twoStep, R.id.et_pin, "1234");
        click(twoStep, R.id.btn_submit);
        waitForStart(twoStep, DashboardActivity.class);
        // After two-step, a new domain screen starts the dashboard and finishes itself.
        DomainActivity restarted = launch(DomainActivity.class, null);
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(restarted).getNextStartedActivity().getComponent().getClassName());
        assertTrue(restarted.isFinishing());
    }

    /**
     * Uses the seeded credentials and returns the two-step screen once login has started it.
     */
    private TwoStepActivity toTwoStep() {
        LoginActivity login = enterDomain();
        type(login, R.id.et_username, "demo");
        type(login, R.id.et_password, "demo1234");
        click(login, R.id.btn_login);
        return waitForStart(login, TwoStepActivity.class);
    }

    /** A value the screens wrote to the app's settings store, which has no getter for it. */
    private static String stored(Activity activity, String key) {
        // Reads the private "session" preferences file that the screens write; returns null for a
        // key never stored.
        return activity.getSharedPreferences("session", Context.MODE_PRIVATE).getString(key, null);
    }
}
