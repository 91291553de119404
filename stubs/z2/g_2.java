// Stand-in for ExoPlayer's ExtractorMediaSource (R8 name z2.g_2): a progressive stream at a URI.
package z2;

import android.net.Uri;
import android.os.Handler;

public class g_2 extends a_2 {
    public final q3.r_2 dataSourceFactory;
    public final i2.k_2 extractorsFactory;

    public g_2(Uri uri, q3.r_2 dataSourceFactory, i2.k_2 extractorsFactory, Handler eventHandler, Object eventListener) {
        super(uri);
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }
}
