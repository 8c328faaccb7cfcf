/*
 * Builds one Retrofit APIInterface on first use and builds it again whenever the base URL changes.
 * Tests can therefore point the app at a local server by setting a system property between calls.
 */
package com.zaldero.manish.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.zaldero.manish.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API client for BuildConfig.My_api, or for the URL in the system property "api.url"
 * when one is set. Callbacks run on the main thread.
 */
public class APIClientData {

    private static String baseUrl;
    private static APIInterface apiInterface;

    public static APIInterface getInterface() {
        // Read on every call, so a changed property takes effect on the next request. Retrofit
        // rejects a base URL that doesn't end in a slash.
        String url = System.getProperty("api.url", BuildConfig.My_api);
        if (apiInterface == null || !url.equals(baseUrl)) {
            // Callbacks are posted to the main looper, so response handlers may update views
            // directly.
            apiInterface = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                    .build()
                    .create(APIInterface.class);
            baseUrl = url;
        }
        return apiInterface;
    }
}
