package app.ui;

import android.content.Intent;

import java.util.HashMap;

import strings.StringLookup;

public final class IntentExtras {

    /**
     * Looks up the map value under the key decoded from {@code keyId} and puts its
     * {@link Object#toString()} form into {@code intent} as extra {@code extraKey}.
     */
    public static void putMappedExtra(long keyId, HashMap map, Intent intent, String extraKey) {
        // Precondition: the map must hold the decoded key.
        String key = StringLookup.get(keyId);
        Object value = map.get(key);
        // A missing key makes get return null, and toString then throws NullPointerException.
        intent.putExtra(extraKey, value.toString());
    }
}
