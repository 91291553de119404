/*
 * Subclasses supply handle; pending is public, so any code may set or read it.
 */
package app.ads.model;

/** Receives events from an {@link EventRelay}; {@code pending} is the value handed on with the next one. */
public abstract class Controller {
    public Object pending;

    public abstract void handle(Object value);
}
