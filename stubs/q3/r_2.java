// Stand-in for ExoPlayer's DefaultDataSourceFactory (R8 name q3.r_2): names who fetches the media
// (context and user agent); the stand-in player fetches nothing.
package q3;

import android.content.Context;

public class r_2 {
    public final Context context;
    public final String userAgent;

    public r_2(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
