/*
 * Immutable once built: both fields are final, and type is stored as given, with no null check.
 */
package app.ads.model;

/** A reward as handed to a remote listener: its type and amount. */
public class RewardItemParcel {
    public final String type;
    public final int amount;

    public RewardItemParcel(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
