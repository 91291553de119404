// Stand-in for the ads SDK's LoadAdError (R8 name u3.i_2): the code and message of a failed load.
package u3;

public class i_2 {
    /** No ad to show: the only result this stand-in ever reports. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public final int code;
    public final String message;

    public i_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
