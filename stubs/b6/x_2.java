// OkHttp's RealCall under its obfuscated name: enqueues the request on the okhttp3 client.
package b6;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class x_2 implements d_2 {
    public final v_2 client;
    public final y_2 request;
    /** The call's event listener. */
    public Object e;

    public x_2(v_2 client, y_2 request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
    }

    /** enqueue(Callback). */
    public void a(final e_2 callback) {
        client.ok.newCall(request.r).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.b(x_2.this, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    callback.a(x_2.this, new b0_2(response));
                } catch (UncheckedIOException e) {
                    throw e.getCause();
                }
            }
        });
    }
}
