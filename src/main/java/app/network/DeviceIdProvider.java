/*
 * Forwards to SessionPreferences.getDeviceId, so every caller gets the same stored id, created on
 * first use.
 */
package app.network;

import android.content.Context;

/**
 * The presenters' name for the device id kept by app.core.session.SessionPreferences.
 */
public class DeviceIdProvider {

    public static String getDeviceId(Context context) {
        return app.core.session.SessionPreferences.getDeviceId(context);
    }
}
