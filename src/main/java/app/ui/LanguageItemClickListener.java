/*
 * Applies the language picked from a list and stores its code. Then it reopens the main menu,
 * passing the saved server address, username and password so that screen gets the same account
 * values.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.LanguagesActivity;
import com.obmemex.mavenxc.MainMenuActivity;

public class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final LanguagesActivity languagesActivity;

    public LanguageItemClickListener(LanguagesActivity languagesActivity) {
        this.languagesActivity = languagesActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // commit() writes synchronously, so the new code is stored before the language is applied
        // and the main menu starts.
        languagesActivity.settingsPrefs.edit().putString("lang", languagesActivity.languages.get(position).get("code").toString()).commit();
        languagesActivity.titleText.performClick();
        LanguageDialogHelper.applyLanguage(languagesActivity ,languagesActivity.languages.get(position).get("code").toString());
        // Each value comes from infoPrefs and is an empty string when its key is missing. back is
        // sent as the string "true".
        languagesActivity.resultIntent.putExtra("server_url",languagesActivity.infoPrefs.getString("server_url",""));
        languagesActivity.resultIntent.putExtra("username",languagesActivity.infoPrefs.getString("username",""));
        languagesActivity.resultIntent.putExtra("password",languagesActivity.infoPrefs.getString("password",""));
        languagesActivity.resultIntent.putExtra("back","true");
        languagesActivity.resultIntent.setClass(languagesActivity.getApplicationContext(),MainMenuActivity.class);
        languagesActivity.startActivity(languagesActivity.resultIntent);
    }
}
