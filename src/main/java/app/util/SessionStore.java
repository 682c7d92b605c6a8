/*
 * A one-method facade over SessionPreferences that returns the stored base URL, which presenters
 * send as the request domain.
 */
package app.util;

import android.content.Context;

import app.core.session.SessionPreferences;

/**
 * The presenters' name for the base URL stored by the domain screen.
 */
public class SessionStore {

    public static String getDomain(Context context) {
        return SessionPreferences.getBaseUrl(context);
    }
}
