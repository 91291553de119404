// Stand-in for the ads SDK's LoadAdError under its readable name: the same as u3.i_2.
package ads;

public class AdEvent extends u3.i_2 {
    public AdEvent(int code, String message) {
        super(code, message);
    }
}
