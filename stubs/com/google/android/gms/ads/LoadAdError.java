// Stand-in for the ads SDK's LoadAdError (com.google.android.gms.ads.LoadAdError): the code and
// message of a failed load.
package com.google.android.gms.ads;

public class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
