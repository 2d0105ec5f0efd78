package com.galvonex.screenmirroring.sdkad.SDK_AD;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit that SplashActivity uses with APIInterface. BASE_URL points at the
 * ad-config stand-in on this machine; tests and the start set it to their own port.
 */
public class APIClient {

    public static String BASE_URL = "http://127.0.0.1:8080/";
    private static String builtUrl;
    private static Retrofit retrofit;

    /**
     * Rebuilds the Retrofit only when BASE_URL has changed since the last call.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null || !BASE_URL.equals(builtUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            builtUrl = BASE_URL;
        }
        return retrofit;
    }
}
