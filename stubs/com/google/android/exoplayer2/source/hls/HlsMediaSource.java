// Stand-in for ExoPlayer's HlsMediaSource and its Factory: an HLS stream at a URI.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

public class HlsMediaSource extends z2.a_2 {
    public final q3.r_2 dataSourceFactory;
    public final boolean allowChunklessPreparation;

    HlsMediaSource(Uri uri, q3.r_2 dataSourceFactory, boolean allowChunklessPreparation) {
        super(uri);
        this.dataSourceFactory = dataSourceFactory;
        this.allowChunklessPreparation = allowChunklessPreparation;
    }

    public static final class Factory {
        public final q3.r_2 dataSourceFactory;
        /** allowChunklessPreparation. */
        public boolean h;
        /** Whether a source was created already. */
        public boolean j;

        public Factory(q3.r_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /** createMediaSource. */
        public HlsMediaSource a(Uri uri) {
            j = true;
            return new HlsMediaSource(uri, dataSourceFactory, h);
        }
    }
}
