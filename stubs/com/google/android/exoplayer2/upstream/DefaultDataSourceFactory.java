// Stand-in for ExoPlayer's DefaultDataSourceFactory: names who fetches the media (context and user
// agent); the stand-in player fetches nothing.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory {
    public final Context context;
    public final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
