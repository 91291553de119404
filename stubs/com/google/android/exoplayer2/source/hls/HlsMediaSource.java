// Stand-in for ExoPlayer's HlsMediaSource and its Factory: an HLS stream at a URI.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class HlsMediaSource extends BaseMediaSource {
    public final DefaultDataSourceFactory dataSourceFactory;
    public final boolean allowChunklessPreparation;

    HlsMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory, boolean allowChunklessPreparation) {
        super(uri);
        this.dataSourceFactory = dataSourceFactory;
        this.allowChunklessPreparation = allowChunklessPreparation;
    }

    public static final class Factory {
        public final DefaultDataSourceFactory dataSourceFactory;
        /**
         * A plain field with no check, whereas the library's setAllowChunklessPreparation fails
         * once createMediaSource has run.
         */
        public boolean allowChunklessPreparation;
        /** Whether a source was created already. */
        public boolean isCreateCalled;

        public Factory(DefaultDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            isCreateCalled = true;
            return new HlsMediaSource(uri, dataSourceFactory, allowChunklessPreparation);
        }
    }
}
