// Gson's TypeToken under its obfuscated name: an own class (gson 2.10.1 refuses indirect
// subclasses of its TypeToken). Field b is the type argument given by the direct subclass, as in
// new t5.a_2<ArrayList<HashMap<String, Object>>>() {}.b
package t5;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {
    public final Type b;

    protected a_2() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) throw new IllegalStateException("type argument missing");
        b = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }
}
