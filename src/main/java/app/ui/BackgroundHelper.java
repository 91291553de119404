/*
 * Builds a rounded, stroked shape and wraps it in a ripple, so a view gets a solid background with
 * a touch ripple that follows the same corners.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

public class BackgroundHelper {
    /**
     * All sizes are in pixels, as GradientDrawable takes them, and the colors are packed ARGB
     * ints.
     */
    public static void setRoundedRippleBackground(View input, 
                                                  int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius,
                                                  int backgroundColor, 
                                                  int strokeWidth, int strokeColor,
                                                  int rippleColor) {
        // Create a shape drawable with rounded corners
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(backgroundColor);

        // Set rounded corners
        float[] r = new float[8];
        // GradientDrawable reads the radii as x,y pairs in the order top-left, top-right,
        // bottom-right, bottom-left. Equal pairs give circular corners, so a top-left radius of 8
        // becomes 8,8.
        r[0] = r[1]= topLeftRadius;
        r[2] = r[3] = topRightRadius;
        r[4] = r[5] = bottomRightRadius;
        r[6] = r[7] = bottomLeftRadius;
        shape.setCornerRadii(r);
        shape.setStroke(strokeWidth, strokeColor);

  
        // Create a ColorStateList for the ripple effect
        ColorStateList colorStateList = new ColorStateList(
            new int[][] {new int[] {}},
            new int[] {rippleColor}
        );

        // Create the RippleDrawable
        RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, shape, null);
        // The color list has one empty state set, which matches every state, so the ripple is
        // always rippleColor. With a null mask the ripple is clipped to the shape's rounded
        // outline.
        input.setBackgroundDrawable(rippleDrawable);
    }
}
