/*
 * Builds a new Retrofit client on every call, using Gson for JSON bodies. It reads the farm2.api
 * system property each time, so a caller can change the base URL between calls.
 */
package com.fenrodor.farm2.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {

    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("farm2.api", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
