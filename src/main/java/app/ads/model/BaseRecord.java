/*
 * Gives records a shared no-argument constructor that passes null to BaseComponent.
 */
package app.ads.model;

public abstract class BaseRecord extends BaseComponent implements Sink
 { public static final int DEFAULT_KIND = 0;
   protected BaseRecord() { super(null); }
 }
