/*
 * Runs when the user confirms a recording deletion: it deletes the recording's file, drops its
 * entry from the records list, redraws the list and writes the list back to preferences, all
 * through the fields of the RecordDeleteListener it was built with.
 */
package com.obmemex.mavenxc;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.ui.FileUtils;
import app.ui.PreferenceListWriter;

import com.google.gson.Gson;

public class ConfirmDeleteListener
implements DialogInterface.OnClickListener {
    public final RecordDeleteListener deleteListener;

    public ConfirmDeleteListener(RecordDeleteListener recordDeleteListener) {
        this.deleteListener = recordDeleteListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        String folder = FileUtils.getExternalStorageRoot().concat("/SampleMedia/");
        // The name is read before the entry is removed on the next line, since removal shifts
        // every later position.
        FileUtils.deleteRecursive(folder.concat(deleteListener.adapter.activity.records.get(deleteListener.position).get("name").toString()));
        deleteListener.adapter.activity.records.remove(deleteListener.position);
        deleteListener.adapter.activity.recordList.setAdapter(deleteListener.adapter.activity.new RecordAdapter(deleteListener.adapter.activity.records));
        SharedPreferences.Editor editor = deleteListener.adapter.activity.recordPrefs.edit();
        PreferenceListWriter.saveList(new Gson(), deleteListener.adapter.activity.records, editor, "records");
    }
}
