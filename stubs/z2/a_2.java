// Stand-in for ExoPlayer's BaseMediaSource (R8 name z2.a_2): the media a player is prepared with.
package z2;

import android.net.Uri;

public abstract class a_2 {
    private final Uri uri;

    protected a_2(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
