/*
 * Reads and writes the app's session values as string and boolean keys of one private
 * SharedPreferences file. Every accessor opens the same file by name, and writes go through
 * putString or putBoolean, which commit with apply so the caller never waits on disk. The device
 * id is handled differently: it is created on its first read and then stored, so later reads
 * return that same value.
 */
package app.core.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * The app's stored settings, kept in one SharedPreferences file. core.app.storage.CredentialStore,
 * app.network.DeviceIdProvider and app.util.SessionStore read and write through this class, so a
 * value saved under one name is the one read under the others.
 */
public class SessionPreferences {
    /**
     * Changing this name or any key below makes values saved earlier unreadable, because reads
     * would look in a new file or under a new key.
     */
    private static final String PREFERENCES_NAME = "session";
    private static final String KEY_BASE_URL = "base_url";
    private static final String KEY_AUTH_TOKEN = "auth_token";
    private static final String KEY_TWO_STEP_VERIFIED = "two_step_verified";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_PIN = "pin";
    private static final String KEY_PASSWORD_CHANGE_REQUIRED = "password_change_required";
    private static final String KEY_DEVICE_ID = "device_id";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply updates the in-memory copy at once and writes to disk in the background, so a read
     * right after a save already sees the new value.
     */
    private static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    private static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static void saveBaseUrl(Context context, String baseUrl) {
        putString(context, KEY_BASE_URL, baseUrl);
    }

    /**
     * The URL saved by saveBaseUrl, or null when none is stored.
     */
    public static String getBaseUrl(Context context) {
        return preferences(context).getString(KEY_BASE_URL, null);
    }

    public static void saveAuthToken(Context context, String authToken) {
        putString(context, KEY_AUTH_TOKEN, authToken);
    }

    /**
     * The token saved by saveAuthToken, or null when none is stored.
     */
    public static String getAuthToken(Context context) {
        return preferences(context).getString(KEY_AUTH_TOKEN, null);
    }

    public static void setTwoStepVerified(Context context, boolean verified) {
        putBoolean(context, KEY_TWO_STEP_VERIFIED, verified);
    }

    public static boolean isTwoStepVerified(Context context) {
        // Defaults to false, so a user with no saved flag counts as not verified.
        return preferences(context).getBoolean(KEY_TWO_STEP_VERIFIED, false);
    }

    public static void saveUsername(Context context, String username) {
        putString(context, KEY_USERNAME, username);
    }

    public static void savePassword(Context context, String password) {
        putString(context, KEY_PASSWORD, password);
    }

    public static void savePin(Context context, String pin) {
        putString(context, KEY_PIN, pin);
    }

    public static void setPasswordChangeRequired(Context context, boolean required) {
        putBoolean(context, KEY_PASSWORD_CHANGE_REQUIRED, required);
    }

    /**
     * This device's id: the system's ANDROID_ID (a random id where the system has none), stored on
     * first use so every later call returns the same value.
     */
    public static String getDeviceId(Context context) {
        String deviceId = preferences(context).getString(KEY_DEVICE_ID, null);
        // Only the first call reaches the system setting; later calls return the stored copy.
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A missing or empty ANDROID_ID falls back to a random UUID string, so the value
            // returned is never null.
            if (deviceId == null || deviceId.isEmpty()) {
                deviceId = UUID.randomUUID().toString();
            }
            putString(context, KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }
}
