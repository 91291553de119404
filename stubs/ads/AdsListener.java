// Stand-in for the ads SDK's AdListener under its readable names: an AdListener whose closed and
// failed-to-load callbacks arrive as onDismissed() and onFailed(AdEvent).
package ads;

public abstract class AdsListener extends com.google.android.gms.ads.AdListener {

    public void onClicked() {
    }

    public void onDismissed() {
    }

    public void onImpression() {
    }

    public void onOpened() {
    }

    public void onLoaded() {
    }

    public void onFailed(AdEvent event) {
    }

    @Override
    public void onAdClosed() {
        onDismissed();
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        onFailed(error instanceof AdEvent ? (AdEvent) error : new AdEvent(error.code, error.message));
    }
}
