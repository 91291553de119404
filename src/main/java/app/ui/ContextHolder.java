package app.ui;

import android.content.Context;

/**
 * The base argument is ignored, and the no-argument superclass constructor runs.
 */
public class ContextHolder extends c.g_2 {
    public ContextHolder(Context base) {}
}
