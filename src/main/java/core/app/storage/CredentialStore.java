/*
 * Each call passes its context and value straight to SessionPreferences; the class holds no state
 * of its own.
 */
package core.app.storage;

import android.content.Context;

/**
 * The change password/PIN screens' names for the settings kept by
 * app.core.session.SessionPreferences.
 */
public class CredentialStore {

    public static void setPassword(Context context, String password) {
        app.core.session.SessionPreferences.savePassword(context, password);
    }

    public static void setPin(Context context, String pin) {
        app.core.session.SessionPreferences.savePin(context, pin);
    }

    public static void setPasswordChangeRequired(Context context, boolean required) {
        app.core.session.SessionPreferences.setPasswordChangeRequired(context, required);
    }
}
