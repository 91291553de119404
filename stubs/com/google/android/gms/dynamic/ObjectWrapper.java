// Stand-in for Play services' ObjectWrapper (com.google.android.gms.dynamic.ObjectWrapper):
// carries a local object across a remote call.
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> {
    public final T wrapped;

    /**
     * Play services instead hides this behind wrap() and unwrap().
     */
    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }
}
