// OkHttp's Callback under its obfuscated name: a = onResponse, b = onFailure.
package b6;

import java.io.IOException;

public interface e_2 {
    void a(d_2 call, b0_2 response);

    void b(d_2 call, IOException e);
}
