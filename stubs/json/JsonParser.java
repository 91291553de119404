// Gson under a readable name: o5.d_2, with fromJson(String, Type).
package json;

public class JsonParser extends o5.d_2 { public <T> T fromJson(String json, java.lang.reflect.Type type) { return b(json, type); } }
