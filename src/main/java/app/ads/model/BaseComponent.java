/*
 * Subclasses pass their owner up at construction, and the final field keeps it fixed for the
 * object's life.
 */
package app.ads.model;

/** Base of the ad model's components; the parent is the component this one belongs to, if any. */
public abstract class BaseComponent {
    public final Object parent;

    protected BaseComponent(Object parent) {
        this.parent = parent;
    }
}
