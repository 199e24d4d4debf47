package com.solmebex.tiktalk.api;

import android.app.Activity;
import android.widget.Toast;

import com.solmebex.tiktalk.config.Global;

import es.dmoral.toasty.Toasty;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class apiClient {
    /**
     * Shared by every caller. getClient replaces it when the address changes.
     */
    private static Retrofit retrofit;

    /**
     * One client for the configured server; a new one is built only when Global.API_URL changes.
     */
    public static Retrofit getClient() {
        // Retrofit needs the base URL to end in '/', as API_URL does. The compare is on exact
        // text, so the same server written another way builds a new client.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(Global.API_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Global.API_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Called before a response is used: a failed request is shown to the user.
     */
    public static void FormatData(Activity activity, Response response) {
        // This only shows a message. Callers still check isSuccessful themselves before reading
        // the body. A null activity shows nothing.
        if (activity != null && !response.isSuccessful()) {
            Toasty.error(activity, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
        }
    }
}
