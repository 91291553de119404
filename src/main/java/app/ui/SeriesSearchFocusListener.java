/*
 * Gives the activity's search image one background when focused and another when not; v is
 * ignored, and nothing changes apart from that image.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.SeriesActivity;

public class SeriesSearchFocusListener implements View.OnFocusChangeListener{

    /**
     * Dereferenced on every focus change to reach searchImage, which must be set by then.
     */
    public final SeriesActivity activity;
    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (hasFocus){
            // The fill color is 0, which is transparent, in both states; only 3 versus 0 and white
            // versus 0xFFFFEB3B change with focus.
            BackgroundHelper.setRoundedRippleBackground(activity.searchImage, 0, 0, 0, 0, 0, 3, Color.WHITE, Color.WHITE);
        }else{
            BackgroundHelper.setRoundedRippleBackground(activity.searchImage, 0, 0, 0, 0, 0, 0, Color.WHITE, 0xFFFFEB3B);
        }

    }

    public SeriesSearchFocusListener(SeriesActivity activity) {
        this.activity = activity;
    }
}
