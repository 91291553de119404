/*
 * Fills SeriesinfoActivity's shared dialog builder each time an episode is held. The positive
 * label depends on whether the episode appears in the stored downloads list, and the negative
 * label on whether the series appears in the stored history text. Pressing positive builds
 * downloadUrl and fileName from settings and episode fields, starts a new DownloadTask, disables
 * episodesList, and turns statusText into a cancel control that re-enables the list. Pressing
 * negative removes the series from the stored history list or appends a new entry, then saves the
 * list. All state is kept in fields of the activity.
 */
package com.obmemex.mavenxc;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.FileUtils;
import app.ui.MapStringReader;
import app.ui.MapValueCopier;
import app.ui.PreferenceListWriter;
import app.ui.ToastHelper;
import strings.StringLookup;

/**
 * A long press on an episode opens a three-button dialog. Positive starts a download, negative
 * adds or removes a history entry, neutral only closes.
 */
public class SeriesEpisodeLongClickListener implements AdapterView.OnItemLongClickListener {
    /**
     * Holds the lists, preference stores, views and dialog builder that the handlers read and
     * change; values written there outlive the press.
     */
    public final SeriesinfoActivity seriesInfoActivity;

    public SeriesEpisodeLongClickListener(SeriesinfoActivity seriesInfoActivity) {
        // Only the activity is stored. Its fields are read at press time, so they must be ready
        // before the first long press.
        this.seriesInfoActivity = seriesInfoActivity;
    }

    /**
     * position indexes episodeItems and is final, so the button listeners, which run later, read
     * the same episode.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // downloadLabel is used as the positive button's label. It starts at this default and is
        // replaced if the episode is found below.
        seriesInfoActivity.downloadLabel = StringLookup.lookup(-49762850642130L);
        // Any exception in the scan, including a missing field or bad JSON, is swallowed and
        // leaves the default label.
        try {
            // The stored text is parsed only when it contains this marker.
            if (seriesInfoActivity.downloadsPrefs.getString(StringLookup.lookup(-49835865086162L),
                    StringLookup.lookup(-49865929857234L)).contains(StringLookup.lookup(-49870224824530L))) {
                // downloadItems is replaced by a fresh parse on every press, so the scan always
                // sees what is stored now.
                seriesInfoActivity.downloadItems = new Gson().fromJson(
                        seriesInfoActivity.downloadsPrefs.getString(StringLookup.lookup(-49878814759122L),
                                StringLookup.lookup(-49908879530194L)),
                        new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                // downloadCount is the entry count and downloadIndex the last index. Nothing is removed,
                // so the backward walk only sets the label, and the scan continues after a match.
                seriesInfoActivity.downloadCount = seriesInfoActivity.downloadItems.size();
                // downloadIndex is a double: with 3 entries it takes 2.0, 1.0 and 0.0, and it is
                // cast to int at each lookup.
                seriesInfoActivity.downloadIndex = seriesInfoActivity.downloadItems.size() - 1.0;
                for (int i = 0; i < (int)seriesInfoActivity.downloadCount; i++) {
                    // Fields are compared as strings. A missing field makes toString throw, which
                    // ends the scan and keeps whatever label was set so far, including a label
                    // from an earlier match.
                    if (seriesInfoActivity.episodeItems.get(position).get(StringLookup.lookup(-49913174497490L)).toString().equals(
                            seriesInfoActivity.downloadItems.get((int)seriesInfoActivity.downloadIndex).get(StringLookup.lookup(-49938944301266L)).toString())) {
                        // Several matches only set the same label again.
                        seriesInfoActivity.downloadLabel = StringLookup.lookup(-49960419137746L);
                    }
                    // After the last pass the index stands at -1.0, which no lookup uses.
                    seriesInfoActivity.downloadIndex = seriesInfoActivity.downloadIndex - 1.0;
                }
            }
        } catch (Exception e) {
        }

        // historyLabel becomes the negative button's label. It is chosen by whether the history text
        // contains this series' intent extra.
        seriesInfoActivity.historyLabel = seriesInfoActivity.historyPrefs.getString(
                StringLookup.lookup(-50020548679890L),
                StringLookup.lookup(-50033433581778L)).contains(
                seriesInfoActivity.getIntent().getStringExtra(StringLookup.lookup(-50037728549074L)))
                ? StringLookup.lookup(-50059203385554L)
                : StringLookup.lookup(-50153692666066L);

        // The listener body runs only when the button is pressed, so settings and episode fields
        // are read at that moment, not when the dialog is built.
        seriesInfoActivity.episodeDialog.setPositiveButton(seriesInfoActivity.downloadLabel,
                new DialogInterface.OnClickListener() {
                    // A missing episode field makes toString throw inside this listener, and
                    // nothing here catches it.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The target directory under external storage is created on first use.
                        if (!FileUtils.isExistingDirectory(FileUtils.getExternalStorageRoot().concat(
                                StringLookup.lookup(-48358396336338L)))) {
                            // This runs only when the check above reports no such directory.
                            FileUtils.createDirectories(FileUtils.getExternalStorageRoot().concat(
                                    StringLookup.lookup(-48409935943890L)));
                        }

                        StringLookup.lookup(-48461475551442L);
                        // downloadUrl combines three settings values, separators and two episode
                        // fields, with one substring replaced in the first field. It is the
                        // argument passed to the download task.
                        seriesInfoActivity.downloadUrl = seriesInfoActivity.settingsPrefs.getString(
                                StringLookup.lookup(-48478655420626L),
                                StringLookup.lookup(-48525900060882L))
                                .concat(StringLookup.lookup(-48530195028178L))
                                .concat(seriesInfoActivity.settingsPrefs.getString(
                                        StringLookup.lookup(-48568849733842L),
                                        StringLookup.lookup(-48607504439506L)))
                                .concat(StringLookup.lookup(-48611799406802L))
                                .concat(seriesInfoActivity.settingsPrefs.getString(
                                        StringLookup.lookup(-48620389341394L),
                                        StringLookup.lookup(-48659044047058L)))
                                .concat(StringLookup.lookup(-48663339014354L))
                                .concat(MapStringReader.getDecodedString(-48671928948946L,
                                        seriesInfoActivity.episodeItems.get(position))
                                        .replace(StringLookup.lookup(-48684813850834L),
                                        StringLookup.lookup(-48697698752722L)))
                                .concat(StringLookup.lookup(-48701993720018L))
                                .concat(seriesInfoActivity.episodeItems.get(position)
                                        .get(StringLookup.lookup(-48710583654610L)).toString());

                        // Declared final before the listener so the status-text click below can
                        // cancel this exact task.
                        final SeriesinfoActivity.DownloadTask downloadTask = seriesInfoActivity.new DownloadTask();

                        // fileName is composed with the same layout as downloadUrl from its own set
                        // of keys.
                        seriesInfoActivity.fileName = seriesInfoActivity.settingsPrefs.getString(
                                StringLookup.lookup(-48796483000530L),
                                StringLookup.lookup(-48843727640786L))
                                .concat(StringLookup.lookup(-48848022608082L))
                                .concat(seriesInfoActivity.settingsPrefs.getString(
                                        StringLookup.lookup(-48886677313746L),
                                        StringLookup.lookup(-48925332019410L)))
                                .concat(StringLookup.lookup(-48929626986706L))
                                .concat(seriesInfoActivity.settingsPrefs.getString(
                                        StringLookup.lookup(-48938216921298L),
                                        StringLookup.lookup(-48976871626962L)))
                                .concat(StringLookup.lookup(-48981166594258L))
                                .concat(MapStringReader.getDecodedString(-48989756528850L,
                                        seriesInfoActivity.episodeItems.get(position))
                                        .replace(StringLookup.lookup(-49002641430738L),
                                        StringLookup.lookup(-49015526332626L)))
                                .concat(StringLookup.lookup(-49019821299922L))
                                .concat(seriesInfoActivity.episodeItems.get(position)
                                        .get(StringLookup.lookup(-49028411234514L)).toString());

                        // episodeTitle and fileName are only stored on the activity; the task call
                        // receives downloadUrl alone.
                        seriesInfoActivity.episodeTitle = MapStringReader.getDecodedString(-49114310580434L,
                                seriesInfoActivity.episodeItems.get(position));

                        // A new task object is made for each press and started with the composed
                        // URL.
                        downloadTask.execute(seriesInfoActivity.downloadUrl);
                        // statusText is made visible here and hidden again by its click listener
                        // below.
                        seriesInfoActivity.statusText.setVisibility(View.VISIBLE);

                        // The toast confirms the start with a decoded episode field and a fixed
                        // suffix; it does not wait for the download.
                        ToastHelper.showToast(seriesInfoActivity.getApplicationContext(),
                                MapStringReader.getDecodedString(-49140080384210L,
                                        seriesInfoActivity.episodeItems.get(position)).concat(
                                        StringLookup.lookup(-49165850187986L)));

                        // The list stays disabled while a download runs, so a second episode
                        // cannot start. Only the status-text click below enables it again.
                        seriesInfoActivity.episodesList.setEnabled(false);
                        // A new listener replaces the previous one, so tapping statusText cancels
                        // only the task started by this press.
                        seriesInfoActivity.statusText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // true lets cancel interrupt the task's thread if it is already
                                // running.
                                downloadTask.cancel(true);
                                // After cancelling, the text is hidden, the list is enabled again,
                                // and the text is reset so the next download starts from the fixed
                                // label.
                                seriesInfoActivity.statusText.setVisibility(View.GONE);
                                seriesInfoActivity.episodesList.setEnabled(true);
                                seriesInfoActivity.statusText.setText(
                                        StringLookup.lookup(-48354101369042L));
                            }
                        });
                    }
                });

        // The action decides again from the stored text at press time, so it follows the current
        // history even if the label is out of date.
        seriesInfoActivity.episodeDialog.setNegativeButton(seriesInfoActivity.historyLabel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new map per press, so an entry already saved in the history list is
                        // not changed.
                        seriesInfoActivity.historyEntry = new HashMap<>();
                        // Only one field of the episode is copied into the entry; the other two
                        // values come from the launch intent.
                        MapValueCopier.copyValue(-49294699206866L,
                                seriesInfoActivity.episodeItems.get(position),
                                seriesInfoActivity.historyEntry,
                                StringLookup.lookup(-49273224370386L));

                        // getStringExtra returns null when the extra is absent, and HashMap stores
                        // that null as the value.
                        seriesInfoActivity.historyEntry.put(StringLookup.lookup(-49320469010642L),
                                seriesInfoActivity.getIntent().getStringExtra(StringLookup.lookup(-49346238814418L)));

                        seriesInfoActivity.historyEntry.put(StringLookup.lookup(-49402073389266L),
                                seriesInfoActivity.getIntent().getStringExtra(StringLookup.lookup(-49445023062226L)));

                        // historyItems is re-parsed from storage on each press, so earlier
                        // in-memory changes are replaced by what was saved.
                        seriesInfoActivity.historyItems = new Gson().fromJson(
                                seriesInfoActivity.historyPrefs.getString(
                                        StringLookup.lookup(-49487972735186L),
                                        StringLookup.lookup(-49500857637074L)),
                                new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());

                        // If the series is already in history, every matching entry is removed.
                        // Otherwise the new entry is appended.
                        if (seriesInfoActivity.historyPrefs.getString(
                                StringLookup.lookup(-49505152604370L),
                                StringLookup.lookup(-49518037506258L)).contains(
                                seriesInfoActivity.getIntent().getStringExtra(StringLookup.lookup(-49522332473554L)))) {
                            // Walks from the last index down. With 3 entries the passes check 2, 1
                            // and 0, and removing 2 does not shift 1 or 0.
                            seriesInfoActivity.index = seriesInfoActivity.historyItems.size() - 1.0;
                            // count is fixed before any removal, so every original entry gets one
                            // pass.
                            seriesInfoActivity.count = seriesInfoActivity.historyItems.size();
                            for (int i = 0; i < (int)seriesInfoActivity.count; i++) {
                                // Entries are removed when one decoded field is equal to the
                                // extra, while the branch was chosen by a substring test on the
                                // whole text. A pass can therefore remove no entry, and the list
                                // is written back either way.
                                if (MapStringReader.getDecodedString(-49543807310034L,
                                        seriesInfoActivity.historyItems.get((int)seriesInfoActivity.index)).equals(
                                        seriesInfoActivity.getIntent().getStringExtra(StringLookup.lookup(-49565282146514L)))) {
                                    // The (int) cast makes this the by-index remove.
                                    seriesInfoActivity.historyItems.remove((int)seriesInfoActivity.index);
                                }
                                // Each pass steps down by one, whether or not an entry was
                                // removed.
                                seriesInfoActivity.index = seriesInfoActivity.index - 1.0;
                            }
                            // The whole list is written back under one key and replaces the stored
                            // text.
                            SharedPreferences.Editor editor = seriesInfoActivity.historyPrefs.edit();
                            PreferenceListWriter.saveList(
                                    new Gson(),
                                    seriesInfoActivity.historyItems,
                                    editor,
                                    StringLookup.lookup(-49586756982994L));

                            // The button was created earlier with the old historyLabel. This new value
                            // only labels the dialog built on the next long press.
                            seriesInfoActivity.historyLabel = StringLookup.lookup(-49599641884882L);
                        }
                        else {
                            // The new entry goes at the end, and the whole list then replaces the
                            // stored text.
                            seriesInfoActivity.historyItems.add(seriesInfoActivity.historyEntry);
                            SharedPreferences.Editor editor = seriesInfoActivity.historyPrefs.edit();
                            PreferenceListWriter.saveList(
                                    new Gson(),
                                    seriesInfoActivity.historyItems,
                                    editor,
                                    StringLookup.lookup(-49672656328914L));

                            // As in the removal branch, this label only affects the dialog built
                            // on the next press.
                            seriesInfoActivity.historyLabel = StringLookup.lookup(-49685541230802L);
                        }
                    }
                });

        // AlertDialog buttons dismiss the dialog after their listener runs, so this empty listener
        // just closes it.
        seriesInfoActivity.episodeDialog.setNeutralButton(StringLookup.lookup(-50226707110098L),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // episodeDialog is one builder reused on every long press. All three buttons are rebound
        // before create(), so listeners from the previous press are replaced.
        seriesInfoActivity.episodeDialog.create().show();

        // Consuming the long press stops a normal item click from also firing.
        return true;
    }
}
