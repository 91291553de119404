// Stands in for the runtime of the build-time string obfuscator (hidden strings). It reveals
// nothing: each id gives an opaque token that Color.parseColor and SimpleDateFormat accept.
package v5;

public class a_2 {
    public static String a(long id) {
        return String.format("#FF%06d", -(id >> 32));
    }
}
