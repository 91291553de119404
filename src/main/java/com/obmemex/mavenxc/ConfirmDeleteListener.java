package com.obmemex.mavenxc;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.ui.FileUtils;
import app.ui.PreferenceListWriter;

import com.google.gson.Gson;

/**
 * Runs when "Delete" is confirmed. It deletes the file, drops the entry, redraws the list and
 * saves the shortened list back under "records".
 */
public class ConfirmDeleteListener
implements DialogInterface.OnClickListener {
    public final RecordDeleteListener deleteListener;

    public ConfirmDeleteListener(RecordDeleteListener recordDeleteListener) {
        this.deleteListener = recordDeleteListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        String string = FileUtils.getExternalStorageRoot().concat("/SampleMedia/");
        RecordDeleteListener recordDeleteListener = this.deleteListener;
        // The file path is built from the entry's name before that entry is removed below, so this
        // order must stay.
        FileUtils.deleteRecursive(string.concat(recordDeleteListener.adapter.activity.records.get(recordDeleteListener.position).get("name").toString()));
        recordDeleteListener = this.deleteListener;
        recordDeleteListener.adapter.activity.records.remove(recordDeleteListener.position);
        recordDeleteListener = this.deleteListener;
        // A new adapter is needed so delete listeners are rebuilt with positions that match the
        // shortened list.
        recordDeleteListener.adapter.activity.recordList.setAdapter(recordDeleteListener.adapter.activity.new RecordAdapter(recordDeleteListener.adapter.activity.records));
        SharedPreferences.Editor editor = this.deleteListener.adapter.activity.recordPrefs.edit();
        recordDeleteListener = this.deleteListener;
        PreferenceListWriter.saveList(new Gson(), recordDeleteListener.adapter.activity.records, editor, "records");
    }
}
