// Stand-in for the ads SDK's AdListener under its readable names: a u3.a_2 whose closed and
// failed-to-load callbacks arrive as onDismissed() and onFailed(AdEvent).
package ads;

public abstract class AdsListener extends u3.a_2 {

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
    public void a() {
        onDismissed();
    }

    @Override
    public void c(u3.i_2 error) {
        onFailed(error instanceof AdEvent ? (AdEvent) error : new AdEvent(error.code, error.message));
    }
}
