// Gson under a readable name: the same as o5.d_2.
package json;

public class JsonConverter extends o5.d_2 {}
