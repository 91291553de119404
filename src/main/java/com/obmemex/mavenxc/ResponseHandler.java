/*
 * Reads each HTTP response body into a trimmed string and hands it, with the request's handle, to
 * the listener on the UI thread of the requester's activity. A transport failure instead posts an
 * ErrorNotifier to that thread, which reports only the exception's message.
 */
package com.obmemex.mavenxc;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.BufferedSource;

public class ResponseHandler implements Callback {
    public final ApiRequester requester;
    public final ApiRequester.ResponseCallback listener;
    public final String handle;

    public ResponseHandler(HttpClientHolder holder, ApiRequester requester,
                           ApiRequester.ResponseCallback listener, String handle) {
        this.requester = requester;
        this.listener = listener;
        this.handle = handle;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        String body;

        try {
            MediaType contentType = responseBody.contentType();
            // The default charset applies unless the content type names one that Charset.forName
            // accepts. For an unknown or illegal name, charset(default) keeps the default.
            Charset charset = StandardCharsets.UTF_8;
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            // A leading byte-order mark, if present, decides the charset over the one taken from
            // the content type.
            body = source.readString(Util.bomAwareCharset(source, charset));
        } finally {
            // Closing runs even when reading throws; the exception then leaves onResponse and the
            // listener is not called.
            Util.closeQuietly(source);
        }

        body = body.trim();
        // The anonymous Runnable needs an effectively final copy, because body was reassigned by
        // the trim.
        final String finalBody = body;
        requester.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(handle, finalBody);
            }
        });
    }

    @Override
    public void onFailure(Call call, IOException e) {
        requester.activity.runOnUiThread(new ErrorNotifier(this, e));
    }
}
