package com.example.diamond.network;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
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
            // One request at a time, in the order they are enqueued: ChatActivity's chat_list calls
            // must reach the server after its create_chat.
            Dispatcher dispatcher = new Dispatcher();
            dispatcher.setMaxRequestsPerHost(1);
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(new OkHttpClient.Builder().dispatcher(dispatcher).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
