// Stand-in for ExoPlayer's TrackSelectionView: one checkable row to disable the renderer and one per
// track group of the renderer at rendererIndex; a click updates the disabled flag (isDisabled) and
// the overrides and reports both to the listener.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.ArrayList;
import java.util.List;

public class TrackSelectionView extends LinearLayout {
    /** Overrides by group index. */
    public final SparseArray<DefaultTrackSelector.SelectionOverride> overrides = new SparseArray<>();
    public boolean allowMultipleOverrides;
    public MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    public int rendererIndex;
    public boolean isDisabled;
    public TrackSelectionListener listener;
    private boolean showDisableOption;
    private boolean allowAdaptiveSelections;

    public interface TrackSelectionListener {
        void onTrackSelectionChanged(boolean isDisabled, List<DefaultTrackSelector.SelectionOverride> overrides);
    }

    public TrackSelectionView(Context context) {
        this(context, null);
    }

    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setShowDisableOption(boolean showDisableOption) {
        this.showDisableOption = showDisableOption;
        updateViews();
    }

    public void setAllowMultipleOverrides(boolean allowMultipleOverrides) {
        this.allowMultipleOverrides = allowMultipleOverrides;
    }

    public void setAllowAdaptiveSelections(boolean allowAdaptiveSelections) {
        // Stored but never read, so adaptive multi-track overrides are never formed here.
        this.allowAdaptiveSelections = allowAdaptiveSelections;
    }

    /**
     * Public here, and needs mappedTrackInfo and rendererIndex set first, whereas the library
     * fills them through init.
     */
    public void updateViews() {
        removeAllViews();
        if (mappedTrackInfo == null) {
            return;
        }
        if (showDisableOption) {
            addRow("Off", isDisabled, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isDisabled = true;
                    overrides.clear();
                    updateViews();
                    report();
                }
            });
        }
        for (int group = 0; group < mappedTrackInfo.rendererTrackGroups[rendererIndex].length; group++) {
            final int groupIndex = group;
            // One row per group, and a click always overrides track 0 of that group, whereas the
            // library lists each track as its own row and can hold several tracks per override.
            addRow(String.valueOf(group + 1), !isDisabled && overrides.get(group) != null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isDisabled = false;
                    if (!allowMultipleOverrides) {
                        overrides.clear();
                    }
                    overrides.put(groupIndex, new DefaultTrackSelector.SelectionOverride(groupIndex, 0));
                    updateViews();
                    report();
                }
            });
        }
    }

    private void report() {
        if (listener != null) {
            List<DefaultTrackSelector.SelectionOverride> selected = new ArrayList<>();
            for (int index = 0; index < overrides.size(); index++) {
                selected.add(overrides.valueAt(index));
            }
            listener.onTrackSelectionChanged(isDisabled, selected);
        }
    }

    private void addRow(String text, boolean checked, View.OnClickListener listener) {
        CheckedTextView row = new CheckedTextView(getContext());
        row.setText(text);
        row.setChecked(checked);
        row.setFocusable(true);
        row.setOnClickListener(listener);
        addView(row);
    }
}
