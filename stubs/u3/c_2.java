// Stand-in for the ads SDK's AdRequest (R8 name u3.c_2) and its Builder (a_2): holds the test
// device ids the caller adds.
package u3;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class c_2 {
    public final Set<String> testDevices;

    c_2(Set<String> testDevices) {
        this.testDevices = Collections.unmodifiableSet(new HashSet<>(testDevices));
    }

    /** The builder's inner parameter holder; d = test device ids. */
    public static class b_2 {
        public final HashSet<String> d = new HashSet<>();
    }

    /** AdRequest.Builder. */
    public static class a_2 {
        public final b_2 a = new b_2();

        /** build. */
        public c_2 b() {
            return new c_2(a.d);
        }
    }
}
