package com.example.diamond.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app, on its PHP server.
 */
public class RetrofitInstance {

    public static final String BASE_URL = "http://chat-server.example/diamond_admin/";

    private static Retrofit retrofit;

    public static synchronized Retrofit getRetroClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
