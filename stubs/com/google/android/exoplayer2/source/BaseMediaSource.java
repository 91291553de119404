// Stand-in for ExoPlayer's BaseMediaSource: the media a player is prepared with.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public abstract class BaseMediaSource {
    private final Uri uri;

    protected BaseMediaSource(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
