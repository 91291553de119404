/*
 * Copies a string extra between intents: it reads under a name looked up from sourceNameId and
 * writes under targetName.
 */
package app.ui;

import android.content.Intent;
import v5.StringLookup;

public final class IntentExtraCopier {
    public static void copyExtra(long sourceNameId, Intent source, Intent target, String targetName) {
        target.putExtra(targetName, source.getStringExtra(StringLookup.lookup(sourceNameId)));
    }
}
