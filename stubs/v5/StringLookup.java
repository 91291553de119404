// Stands in for the hidden-string runtime under a readable name: hands on to v5.a_2.
package v5;

public class StringLookup {
    public static String lookup(long id) { return a_2.a(id); }
    public static String get(long id) { return a_2.a(id); }
    public static String decode(long id) { return a_2.a(id); }
}
