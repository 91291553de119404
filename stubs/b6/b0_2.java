// OkHttp's Response under its obfuscated name: i is the body.
package b6;

public class b0_2 {
    public final d0_2 i;

    public b0_2(okhttp3.Response response) { i = new d0_2(response.body()); }
}
