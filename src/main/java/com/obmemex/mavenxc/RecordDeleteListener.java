/*
 * Handles a tap on a recording's delete icon by asking for confirmation in a dialog built from the
 * activity's shared dialogBuilder; confirming hands this listener to ConfirmDeleteListener, which
 * reads adapter and position from it.
 */
package com.obmemex.mavenxc;

import android.content.DialogInterface;
import android.view.View;

public class RecordDeleteListener
implements View.OnClickListener {
    public final RecordsActivity.RecordAdapter adapter;
    public final int position;

    public RecordDeleteListener(RecordsActivity.RecordAdapter recordAdapter, int position) {
        this.adapter = recordAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        RecordsActivity activity = this.adapter.activity;
        activity.dialogBuilder.setTitle("Do you want to delete ".concat(activity.records.get(this.position).get("name").toString().concat(" ?")));
        // The builder is shared by all rows, so title and both buttons are set again on every tap
        // to match this row.
        this.adapter.activity.dialogBuilder.setPositiveButton("Delete", new ConfirmDeleteListener(this));
        this.adapter.activity.dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        });
        this.adapter.activity.dialogBuilder.create().show();
    }
}
