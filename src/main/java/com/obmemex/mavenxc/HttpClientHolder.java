package com.obmemex.mavenxc;

import java.util.concurrent.TimeUnit;

/**
 * A single shared instance is created by ApiRequester.
 */
public class HttpClientHolder
{

    public b6.v_2 client;

    public static HttpClientHolder instance;


    /**
     * Built once on first call and reused. The timeouts are 15 s and 25 s, given in milliseconds.
     * If setting them throws, the client is built with the builder's defaults.
     */
    public final b6.v_2 getClient() {
        if(client == null) {

            b6.v_2.b_2 builder = new b6.v_2.b_2();
            try {
                // Set timeouts.
                builder.u = c6.c_2.d("timeout", 15000L, TimeUnit.MILLISECONDS);
                builder.v = c6.c_2.d("timeout", 25000L, TimeUnit.MILLISECONDS);
                builder.w = c6.c_2.d("timeout", 25000L, TimeUnit.MILLISECONDS);
            } catch (Exception ignored) {

            }
            // use custom builder
            client = new b6.v_2(builder);
        }
        return client;
    }

}
