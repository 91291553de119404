/*
 * Stores the settings screen's update response in updateReply, then wires two click handlers that
 * use it. One opens a link from the reply through the shared forwardIntent. The other builds and
 * shows a dialog whose title and buttons depend on a field of the reply. Both handlers read the
 * updateReply field when clicked, not when set, so a later response changes what they use.
 */
package com.obmemex.mavenxc;

import static strings.StringLookup.decode;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import app.ui.MapStringReader;

public class SettingsResponseCallback implements ApiRequester.ResponseCallback {
    public final SettingsActivity settingsActivity;

    public SettingsResponseCallback(SettingsActivity activity) {
        this.settingsActivity = activity;
    }

    @Override
    public void onFailure(String message, String error) {}

    @Override
    public void onSuccess(String message, String response) {
        // No try block here, unlike the menu callback, so a parse exception propagates out of
        // onSuccess before any listener is set.
        settingsActivity.updateReply = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());

        settingsActivity.appLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                settingsActivity.forwardIntent.setAction(decode(-58030662686930L));
                // toString is called on the looked-up value, so the reply must contain that key
                // when the layout is clicked.
                settingsActivity.forwardIntent.setData(Uri.parse(settingsActivity.updateReply.get(decode(-58146626803922L)).toString()));
                // setPackage limits the intent to a single decoded package rather than letting any
                // handler take it.
                settingsActivity.forwardIntent.setPackage(decode(-58185281509586L));
                settingsActivity.startActivity(settingsActivity.forwardIntent);
            }
        });

        settingsActivity.updateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // On a match, the dialog gets a positive button that opens a second link from the
                // reply plus a negative button; otherwise it gets a different title and only a
                // negative button.
                if (MapStringReader.getDecodedString(-58520288958674L, settingsActivity.updateReply).equals(decode(-58584713468114L))) {
                    settingsActivity.updateDialogBuilder.setTitle(decode(-58610483271890L));
                    settingsActivity.updateDialogBuilder.setPositiveButton(decode(-58803756800210L), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface _dialog, int _which) {
                            // forwardIntent is the same object the link handler fills, so action,
                            // data and package are all set again before each launch.
                            settingsActivity.forwardIntent.setAction(decode(-58271180855506L));
                            settingsActivity.forwardIntent.setData(Uri.parse(settingsActivity.updateReply.get(decode(-58387144972498L)).toString()));
                            settingsActivity.forwardIntent.setPackage(decode(-58434389612754L));
                            settingsActivity.startActivity(settingsActivity.forwardIntent);
                        }
                    });

                    settingsActivity.updateDialogBuilder.setNegativeButton(decode(-58859591375058L), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface _dialog, int _which) {}
                    });

                } else {
                    settingsActivity.updateDialogBuilder.setTitle(decode(-58889656146130L));

                    settingsActivity.updateDialogBuilder.setNegativeButton(decode(-59104404510930L), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface _dialog, int _which) {}
                    });
                }
                // The shared builder creates and shows a new dialog on every click.
                settingsActivity.updateDialogBuilder.create().show();
            }
        });
    }
}
