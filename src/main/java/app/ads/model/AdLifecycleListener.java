package app.ads.model;

/** Marker for the objects that take part in an ad's lifecycle events. */
public interface AdLifecycleListener {
}
