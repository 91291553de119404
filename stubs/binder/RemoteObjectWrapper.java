// Stand-in for the binder object wrapper: carries a local object across a remote call.
package binder;

public class RemoteObjectWrapper<T> {
    public final T wrapped;

    public RemoteObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }
}
