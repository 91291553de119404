/*
 * remoteListener is typed Object, so users must cast it before calling it.
 */
package app.ads.model;

/** Holds the remote listener that an adapter forwards its events to (an {@link IAdListener}). */
public class RemoteAdWrapper {
    public Object remoteListener;
}
