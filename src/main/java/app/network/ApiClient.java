/*
 * Creates a new Retrofit instance on each call from the domain in SessionStore, with Gson turning
 * JSON bodies into the request and response classes.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.util.SessionStore;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the base URL the domain screen stored.
 */
public class ApiClient {

    /**
     * Retrofit needs the base URL to end in "/", so one is added when missing. Callbacks run on
     * the main thread, where the screens touch their views.
     */
    public static Retrofit getRetrofit(Context context) {
        // No client is cached, so a domain changed in SessionStore takes effect on the next
        // request.
        String baseUrl = SessionStore.getDomain(context);
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
