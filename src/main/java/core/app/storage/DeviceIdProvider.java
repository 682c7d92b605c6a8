package core.app.storage;

import android.content.Context;

/**
 * The change password/PIN screens' names for the settings kept by
 * app.core.session.DeviceIdProvider.
 */
public class DeviceIdProvider {

    public static void setPassword(Context context, String password) {
        app.core.session.DeviceIdProvider.savePassword(context, password);
    }

    public static void setPin(Context context, String pin) {
        app.core.session.DeviceIdProvider.savePin(context, pin);
    }

    public static void setPasswordChangeRequired(Context context, boolean required) {
        app.core.session.DeviceIdProvider.setPasswordChangeRequired(context, required);
    }
}
