// Stand-in for the ads SDK's LoadAdError under its readable name: the same as
// com.google.android.gms.ads.LoadAdError.
package ads;

public class AdEvent extends com.google.android.gms.ads.LoadAdError {
    public AdEvent(int code, String message) {
        super(code, message);
    }
}
