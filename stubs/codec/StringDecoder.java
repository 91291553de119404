// Stands in for the hidden-string runtime under a readable name: hands on to v5.a_2.
package codec;

public class StringDecoder {
    public static String decode(long id) { return v5.a_2.a(id); }
}
