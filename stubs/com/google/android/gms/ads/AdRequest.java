// Stand-in for the ads SDK's AdRequest (com.google.android.gms.ads.AdRequest) and its Builder:
// holds the test device ids the caller adds.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    /** No ad to show: the only result this stand-in ever reports. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Set<String> testDevices;

    AdRequest(Set<String> testDevices) {
        this.testDevices = Collections.unmodifiableSet(new HashSet<>(testDevices));
    }

    public static class Builder {
        private final HashSet<String> testDevices = new HashSet<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
