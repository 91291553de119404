// Stand-in for ExoPlayer's TrackSelectionView (readable class, R8 member names): one checkable row
// to disable the renderer and one per track group of renderer n; a click updates the disabled flag
// (p) and the overrides (h) and reports both to the listener (q).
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
    public final SparseArray<DefaultTrackSelector.SelectionOverride> h = new SparseArray<>();
    /** allowMultipleOverrides. */
    public boolean j;
    public MappingTrackSelector.MappedTrackInfo m;
    public int n;
    public boolean p;
    public c_2 q;
    private boolean showDisableOption;
    private boolean allowAdaptiveSelections;

    /** TrackSelectionListener. */
    public interface c_2 {
        /** onTrackSelectionChanged. */
        void a(boolean isDisabled, List<DefaultTrackSelector.SelectionOverride> overrides);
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
        c();
    }

    public void setAllowMultipleOverrides(boolean allowMultipleOverrides) {
        this.j = allowMultipleOverrides;
    }

    public void setAllowAdaptiveSelections(boolean allowAdaptiveSelections) {
        this.allowAdaptiveSelections = allowAdaptiveSelections;
    }

    /** updateViews. */
    public void c() {
        removeAllViews();
        if (m == null) {
            return;
        }
        if (showDisableOption) {
            addRow("Off", p, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    p = true;
                    h.clear();
                    c();
                    report();
                }
            });
        }
        for (int group = 0; group < m.rendererTrackGroups[n].length; group++) {
            final int groupIndex = group;
            addRow(String.valueOf(group + 1), !p && h.get(group) != null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    p = false;
                    if (!j) {
                        h.clear();
                    }
                    h.put(groupIndex, new DefaultTrackSelector.SelectionOverride(groupIndex, 0));
                    c();
                    report();
                }
            });
        }
    }

    private void report() {
        if (q != null) {
            List<DefaultTrackSelector.SelectionOverride> overrides = new ArrayList<>();
            for (int index = 0; index < h.size(); index++) {
                overrides.add(h.valueAt(index));
            }
            q.a(p, overrides);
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
