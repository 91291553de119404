/*
 * Holds one OkHttpClient, built on first use with a 15-second connect timeout and 25-second read
 * and write timeouts. The static instance is shared, and ApiRequester creates it under a lock on
 * this class.
 */
package com.obmemex.mavenxc;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientHolder
{

    public OkHttpClient client;

    public static HttpClientHolder instance;


    public final OkHttpClient getClient() {
        // getClient itself takes no lock, so the check and the build are not atomic.
        if(client == null) {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            try {
                // Set timeouts.
                builder.connectTimeout(15000L, TimeUnit.MILLISECONDS);
                builder.readTimeout(25000L, TimeUnit.MILLISECONDS);
                builder.writeTimeout(25000L, TimeUnit.MILLISECONDS);
            } catch (Exception ignored) {

            }
            // use custom builder
            client = builder.build();
        }
        return client;
    }

}
