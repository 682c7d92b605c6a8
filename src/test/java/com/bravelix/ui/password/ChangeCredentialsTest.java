/*
 * Drives the change-password and change-PIN screens against the server inherited from
 * ServerTestBase, in one scenario whose steps depend on each other. The password screen must first
 * refuse a new value equal to the old one and a confirmation that differs, then show the server's
 * refusal of a wrong current password, then succeed. Each success must leave the session
 * preferences with empty password and PIN and the change-required flag false. Signing in again
 * through the login and two-step screens with the new values proves the server took them, and that
 * sign-in is what lets the PIN change follow.
 */
package com.bravelix.ui.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.bravelix.ui.ServerTestBase;
import com.bravelix.ui.authentication.LoginActivity;
import com.bravelix.ui.authentication.TwoStepActivity;
import com.bravelix.ui.dashboard.DashboardActivity;
import com.nflexi24.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ChangeCredentialsTest extends ServerTestBase {

    @Test
    public void sameOrUnconfirmedValuesAreRefusedAndAValidChangeClearsTheStoredOnesAndSignsInWithTheNew() {
        DashboardActivity dashboard = signIn();
        SharedPreferences session = dashboard.getSharedPreferences("session", Context.MODE_PRIVATE);
        // The flag is raised before each change so assertCleared can prove the change stored
        // false. Its check defaults to true, so a removed key would also fail.
        session.edit().putBoolean("password_change_required", true).commit();

        ChangePasswordActivity password = launch(ChangePasswordActivity.class, null);
        int[] passwordFields = {R.id.old_password_field, R.id.new_password_field, R.id.confirm_password_field};
        // Old and new are equal, and the toast is read with no wait, so this refusal has to come
        // from the screen itself.
        submit(password, passwordFields, "demo1234", "demo1234", "demo1234");
        assertEquals(password.getString(R.string.enter_new_password), ShadowToast.getTextOfLatestToast());
        // New and confirmation differ in the last digit, so the re-enter message is expected.
        submit(password, passwordFields, "demo1234", "fresh5678", "fresh5679");
        assertEquals(password.getString(R.string.reenter_same_password), ShadowToast.getTextOfLatestToast());
        // A wrong current password is refused by the server and keeps what is stored.
        submit(password, passwordFields, "wrong123", "fresh5678", "fresh5678");
        waitFor(() -> "Current password is wrong".equals(latestDialogMessage()));
        assertEquals("1234", session.getString("pin", null));
        // Only a correct current password with a matching pair reaches the success reply.
        submit(password, passwordFields, "demo1234", "fresh5678", "fresh5678");
        waitFor(() -> "Password changed".equals(latestDialogMessage()));
        assertCleared(session);

        // The server takes the new password; signing in stores password and PIN again.
        signInWith("fresh5678", "1234");
        // The sign-in stored password and PIN again, so the flag is raised once more to see the
        // PIN change clear it too.
        session.edit().putBoolean("password_change_required", true).commit();
        ChangePinActivity pin = launch(ChangePinActivity.class, null);
        int[] pinFields = {R.id.old_pin_field, R.id.new_pin_field, R.id.confirm_pin_field};
        submit(pin, pinFields, "1234", "9876", "9876");
        waitFor(() -> "PIN changed".equals(latestDialogMessage()));
        assertCleared(session);

        // This passes only if the server kept the new password and also took the new PIN.
        signInWith("fresh5678", "9876");
    }

    /**
     * The ids are ordered old, new, confirm, and the three values fill them in that same order
     * before submit is pressed.
     */
    private static void submit(Activity screen, int[] fields, String old, String next, String confirm) {
        type(screen, fields[0], old);
        type(screen, fields[1], next);
        type(screen, fields[2], confirm);
        click(screen, R.id.submit_button);
    }

    /**
     * The stored values must be empty strings, not removed: with a removed key, getString would
     * return the null default and fail the check.
     */
    private static void assertCleared(SharedPreferences session) {
        assertEquals("", session.getString("password", null));
        assertEquals("", session.getString("pin", null));
        assertFalse(session.getBoolean("password_change_required", true));
    }

    /**
     * Signs in as demo with the login screen, then the two-step PIN screen, then the dashboard;
     * each waitForStart hands on the screen that was started.
     */
    private static void signInWith(String password, String pin) {
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.et_username, "demo");
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        TwoStepActivity twoStep = waitForStart(login, TwoStepActivity.class);
        type(twoStep, R.id.et_pin, pin);
        click(twoStep, R.id.btn_submit);
        waitForStart(twoStep, DashboardActivity.class);
    }
}
