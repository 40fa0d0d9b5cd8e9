/*
 * Lazily builds one Retrofit implementation of APIRequests on the first getInstance call and
 * returns that same object afterwards. Its OkHttp client pins the server certificate to a key
 * string returned by native code, connects directly without any proxy, and allows 60 seconds each
 * to connect, read and write.
 */
package com.lorrator.sihantaias.network;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    private  static  APIRequests apiRequests;
    /**
     * Can be overridden through the api.base_url system property; Retrofit requires the base URL
     * to end in a slash so that relative paths such as login resolve beneath it.
     */
    private static final String BASE_URL = System.getProperty("api.base_url", "https://app-server.example/api/") ;

    static {
        // Must run before getSHAKey can be called; if the library is missing, class initialization
        // fails.
        System.loadLibrary("keys") ;
    }

    public static APIRequests getInstance(){
        if (apiRequests == null){
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add("app-server.example",getSHAKey())
                    .build();
            OkHttpClient httpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .certificatePinner(certificatePinner)
                    .proxy(Proxy.NO_PROXY)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            apiRequests = retrofit.create(APIRequests.class);
        }

        return apiRequests;
    }

    public static native  String getSHAKey() ;

}
