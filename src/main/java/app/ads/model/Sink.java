package app.ads.model;

/** Marker for the records that take ad data in. */
public interface Sink {
}
