/*
 * Shows the EPG for the day after the one currently shown. Each click reloads the full program
 * list from epgPrefs, so filtering always starts from every stored program and not from the
 * previous day's subset. It then raises dayOffset by one, removes every program whose start date
 * differs from the resulting day, and rebinds programList and dateText. Only dayOffset carries
 * over between clicks; the other shared fields are overwritten each time.
 */
package com.obmemex.mavenxc;

import android.view.View;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class EpgNextDayClickListener implements View.OnClickListener {
        public final EpgActivity activity;

        public EpgNextDayClickListener(EpgActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Load full EPG data and adjust
            activity.programs = new Gson().fromJson(
                    activity.epgPrefs.getString("epg", ""),
                    new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()
            );
            activity.dayOffset = activity.dayOffset + 1.0;
            // The day shown: today moved by dayOffset days, so it rolls over month and year ends
            Calendar shownDay = (Calendar) activity.calendar.clone();
            // Cloning leaves activity.calendar untouched, so every click derives the day from that
            // fixed base plus the running offset.
            shownDay.add(Calendar.DAY_OF_MONTH, (int) activity.dayOffset);
            activity.lastIndex = activity.programs.size();
            // Walking from the last index down means a removal only shifts elements already
            // checked, so each remaining index still points at an unchecked program.
            activity.index = activity.lastIndex - 1.0;
            // Keep only the programs of the selected day
            for (int i = 0; i < (int) activity.lastIndex; i++) {
                // start holds seconds, scaled by 1000 to the milliseconds Calendar expects; a
                // start of 60 becomes 60000 ms.
                activity.dayCalendar.setTimeInMillis((long) (Double.parseDouble(activity.programs.get((int) activity.index).get("start").toString()) * 1000.0));
                activity.programDate = new SimpleDateFormat("yyy-MM-dd").format(activity.dayCalendar.getTime());

                // The day is parsed and cast to long, which drops any leading zero; the length
                // check below restores it so both strings follow the same year-MM-dd shape.
                activity.shownDate = new SimpleDateFormat("yyy-MM-").format(shownDay.getTime()).concat(String.valueOf((long) (Double.parseDouble(new SimpleDateFormat("dd").format(shownDay.getTime())))));
                // Pad a single-digit day with a leading zero
                if (activity.shownDate.length() == 9) {
                    activity.shownDate = new SimpleDateFormat("yyy-MM-").format(shownDay.getTime()).concat("0".concat(String.valueOf(((long) (Double.parseDouble(new SimpleDateFormat("dd").format(shownDay.getTime())))))));
                }
                // Both strings share one pattern, so contains works as an equality test on the
                // date.
                if (!activity.programDate.contains(activity.shownDate)) {
                    activity.programs.remove((int) activity.index);
                }
                activity.index--;
            }
            activity.programList.setAdapter(activity.new EpgListAdapter(activity.programs));
            ((BaseAdapter) activity.programList.getAdapter()).notifyDataSetChanged();
            activity.dateText.setText(new SimpleDateFormat("yyy-MM-dd").format(shownDay.getTime()));
        }
    }
