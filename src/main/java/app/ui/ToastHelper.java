package app.ui;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    /**
     * Afficher un toast avec le contexte et le texte spécifiés.
     *
     * @param c    le contexte où afficher le toast
     * @param text le texte à afficher dans le toast
     */
    public static void showToast(Context c, String text) {
        // Must be called on a thread with a Looper, normally the UI thread.
        Toast.makeText(c, text, Toast.LENGTH_SHORT).show();
    }
}
