// Gson's TypeToken under a readable name: the same as t5.a_2 (field b).
package reflect;

public class TypeHolder<T> extends t5.a_2<T> {}
