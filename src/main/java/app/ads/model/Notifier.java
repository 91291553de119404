/*
 * There are two entry points: trigger carries nothing, and triggerFlagged carries one boolean.
 */
package app.ads.model;

/** Something that can be told that an event happened, with or without a flag. */
public interface Notifier {
    void trigger();

    void triggerFlagged(boolean value);
}
