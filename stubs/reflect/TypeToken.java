// Gson's TypeToken under a readable name: t5.a_2, whose type its users read as field type.
package reflect;

public class TypeToken<T> extends t5.a_2<T> { public final java.lang.reflect.Type type = b; }
