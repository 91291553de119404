/*
 * Lets the user pick one of five fixed languages. show opens a single-choice dialog over NAMES; a
 * tap maps its index into CODES, applies that locale through applyLanguage, and recreates the
 * activity so it redraws in it.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;

import com.obmemex.mavenxc.R;

import java.util.Arrays;
import java.util.Locale;

/**
 * The app's languages: a chooser dialog and the switch of the app's configuration to a language.
 */
public final class LanguageDialogHelper {
    /**
     * These two arrays are parallel: index i of one matches index i of the other, so both must
     * keep the same length and order.
     */
    public static final String[] CODES = {"en", "fr", "es", "de", "ar"};
    public static final String[] NAMES = {"English", "Français", "Español", "Deutsch", "العربية"};

    /**
     * Shows the language chooser with languageCode checked. A choice is applied and the activity
     * recreated in it.
     */
    public static void show(final Activity activity, String languageCode) {
        // indexOf gives -1 for a code missing from CODES, which opens the dialog with no item
        // checked.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.lbl_language)
                .setSingleChoiceItems(NAMES, Arrays.asList(CODES).indexOf(languageCode), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        applyLanguage(activity, CODES[which]);
                        activity.recreate();
                    }
                })
                .create().show();
    }

    /**
     * Makes languageCode the default locale and the locale of the app's resources.
     */
    public static void applyLanguage(Activity activity, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        // Editing a copy leaves the current Configuration object untouched until
        // updateConfiguration applies the new one.
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.setLocale(locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
        activity.getApplicationContext().getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }
}
