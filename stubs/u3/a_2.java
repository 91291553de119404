// Stand-in for the ads SDK's AdListener (com.google.android.gms.ads.AdListener, R8 name u3.a_2):
// every callback does nothing unless a subclass overrides it.
package u3;

public abstract class a_2 {
    /** onAdClosed. */
    public void a() {
    }

    /** onAdFailedToLoad(int errorCode). */
    public void b(int errorCode) {
    }

    /** onAdFailedToLoad(LoadAdError). */
    public void c(i_2 error) {
    }

    public void e() {
    }

    public void f() {
    }

    public void g() {
    }

    public void k() {
    }
}
