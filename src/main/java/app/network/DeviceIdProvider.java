package app.network;

import android.content.Context;

/**
 * The presenters' name for the device id kept by app.core.session.DeviceIdProvider.
 */
public class DeviceIdProvider {

    public static String getDeviceId(Context context) {
        return app.core.session.DeviceIdProvider.getDeviceId(context);
    }
}
