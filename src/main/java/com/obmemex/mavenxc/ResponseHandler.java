package com.obmemex.mavenxc;

import java.nio.charset.Charset;

/**
 * Reads the body on the network callback's thread and hands it to the listener on the activity's
 * UI thread.
 */
public class ResponseHandler implements b6.e_2 {
    public final ApiRequester client;
    public final ApiRequester.ResponseCallback listener;
    public final String url;

    public ResponseHandler(HttpClientHolder holder, ApiRequester client,
                           ApiRequester.ResponseCallback listener, String url) {
        this.client = client;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void a(b6.d_2 call, b6.b0_2 response) {
        b6.d0_2 responseBody = response.i;
        l6.g_2 source = responseBody.v();
        String body;

        try {
            b6.u_2 contentType = responseBody.i();
            // The default charset applies unless the content type names one that Charset.forName
            // accepts. An unknown or illegal name throws IllegalArgumentException, and the default
            // is kept.
            Charset charset = c6.c_2.i;
            if (contentType != null) {
                try {
                    String charsetName = contentType.b;
                    if (charsetName != null) charset = Charset.forName(charsetName);
                } catch (IllegalArgumentException ignored) {}
            }
            body = source.C(c6.c_2.b(source, charset));
        } finally {
            // The source is closed even when reading throws.
            c6.c_2.f(source);
        }

        // Leading and trailing whitespace never reaches the listener.
        body = body.trim();
        final String finalBody = body;
        client.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(url, finalBody);
            }
        });
    }

    @Override
    public void b(b6.d_2 call, java.io.IOException e) {
        client.activity.runOnUiThread(new ErrorNotifier(this, e));
    }
}
