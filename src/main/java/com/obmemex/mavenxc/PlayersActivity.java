/*
 * Lets the user choose which installed video player handles a stream type. onCreate builds a fixed
 * list of candidate players as maps with package, name and icon, removes those whose package is
 * not installed, and shows the rest in PlayerAdapter. The choice is stored as a package name in
 * the "player_type" preferences under playerKey; an empty package stands for the built-in player.
 * RecordsActivity reads the same file under "player_r" and falls back to its in-app player when
 * that value is empty.
 */
package com.obmemex.mavenxc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import app.ui.ListAppendHelper;
import app.ui.ToastHelper;

public class PlayersActivity extends AppCompatActivity {

    public TextView firstLabel;
    public TextView secondLabel;
    public TextView thirdLabel;
    public TextView fourthLabel;
    public ListView playerList;
    public SharedPreferences playerPrefs;
    
    /**
     * Stream type named in the confirmation toast, and playerKey the preference key the choice is
     * saved under; both are set in onCreate to the live values.
     */
    public String streamType = "";
    public String playerKey = "";
    /**
     * Held as a double but cast to int wherever it indexes players; used as the backward cursor of
     * the install check.
     */
    public double lastIndex = 0;
    /**
     * Scratch map for building list entries; after each append it is replaced by the map appendMap
     * returns, and the next entry is written into that.
     */
    public HashMap<String, Object> currentItem = new HashMap<>();
    public ArrayList<HashMap<String, Object>> players = new ArrayList<>();

    public PlayersActivity() {
        // Creates a timer that is never used
        new Timer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.players);
        
        LinearLayout headerRow = (LinearLayout) findViewById(R.id.linear1);
        LinearLayout sidePanel = (LinearLayout) findViewById(R.id.linear4);
        LinearLayout tabRow = (LinearLayout) findViewById(R.id.linear2);
        LinearLayout bottomBar = (LinearLayout) findViewById(R.id.linear5);
        LinearLayout tabStrip = (LinearLayout) findViewById(R.id.linear7);
        
        firstLabel = (TextView) findViewById(R.id.textview1);
        secondLabel = (TextView) findViewById(R.id.textview2);
        thirdLabel = (TextView) findViewById(R.id.textview3);
        fourthLabel = (TextView) findViewById(R.id.textview4);
        playerList = (ListView) findViewById(R.id.listview1);
        
        playerPrefs = getSharedPreferences("player_type", Activity.MODE_PRIVATE);
        
        firstLabel.setOnClickListener(new PlayersLiveTabListener(this));
        secondLabel.setOnClickListener(new PlayersSeriesTabListener(this));
        thirdLabel.setOnClickListener(new VodsTabClickListener(this));
        fourthLabel.setOnClickListener(new RecordsTabClickListener(this));
        
        playerList.setOnItemClickListener(new PlayerSelectListener(this));
        
        streamType = "live";
        playerKey = "player_l";
        
        // Build native player option
        currentItem = new HashMap<>();
        // The built-in entry has an empty package, which the install check below never removes and
        // which matches the empty default of the saved preference.
        currentItem.put("package", "");
        currentItem.put("name", "Native Player");
        currentItem.put("icon", "");
        currentItem = ListAppendHelper.appendMap(players, currentItem);
        
        // VLC Player
        currentItem.put("package", "org.videolan.vlc");
        currentItem.put("name", "VLC Media Player");
        currentItem.put("icon", "");
        currentItem = ListAppendHelper.appendMap(players, currentItem);
        
        // Exo Player
        currentItem.put("package", "com.moviestime.exoplayer");
        currentItem.put("name", "Exo Player");
        currentItem.put("icon", "");
        currentItem = ListAppendHelper.appendMap(players, currentItem);
        
        // BS Player
        currentItem.put("package", "com.bsplayer.bspandroid.free");
        currentItem.put("name", "BS Player");
        currentItem.put("icon", "");
        currentItem = ListAppendHelper.appendMap(players, currentItem);
        
        // X Player
        currentItem.put("package", "video.player.videoplayer");
        currentItem.put("name", "X Player");
        currentItem.put("icon", "");
        currentItem = ListAppendHelper.appendMap(players, currentItem);
        
        // AC3 Player
        currentItem.put("package", "videoplayer.acvideo.com.acvideoplayer");
        currentItem.put("name", "AC3 Player");
        currentItem.put("icon", "");
        currentItem = ListAppendHelper.appendMap(players, currentItem);
        
        // FX Player
        currentItem.put("package", "tv.fipe.fplayer");
        currentItem.put("name", "FX player");
        currentItem.put("icon", "");
        currentItem = ListAppendHelper.appendMap(players, currentItem);
        
        // MX Player
        currentItem.put("package", "com.mxtech.videoplayer.ad");
        currentItem.put("name", "MX Player");
        currentItem.put("icon", "");
        currentItem = ListAppendHelper.appendMap(players, currentItem);
        
        // Samsung Player
        currentItem.put("package", "com.samsung.android.video");
        currentItem.put("name", "Samsung Player");
        currentItem.put("icon", "");
        currentItem = ListAppendHelper.appendMap(players, currentItem);
        
        // KM Player
        currentItem.put("package", "com.kmplayer");
        currentItem.put("name", "KM Player");
        currentItem.put("icon", "");
        
        // The last entry is added directly instead of through appendMap, so currentItem ends up
        // pointing at the map now stored in the list.
        players.add(currentItem);
        // lastIndex starts at the final position and the loop walks backwards, so removing an
        // entry never shifts one that is still to be checked; the loop runs once per original
        // entry. With ten entries where only positions 9 and 3 are missing, position 9 is removed
        // first, then 8 down to 0 are each checked once.
        lastIndex = players.size() - 1;
        
        // Remove uninstalled players
        int playerCount = players.size();
        for (int i = 0; i < playerCount; i++) {
            try {
                // getPackageInfo throws NameNotFoundException when no package of that name is
                // installed; the result is not used, only whether the call throws.
                this.getPackageManager().getPackageInfo(
                    players.get((int) lastIndex).get("package").toString(),
                    PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e) {
                // An empty package is never removed here, so the built-in entry stays in the list
                // even when its lookup fails.
                if (!players.get((int) lastIndex).get("package").toString().equals("")) {
                    players.remove((int) lastIndex);
                }
            }
            lastIndex = lastIndex - 1;
        }
        
        playerList.setAdapter(new PlayerAdapter(players));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public class PlayerAdapter extends BaseAdapter {
        public ArrayList<HashMap<String, Object>> items;

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates the player row layout only when no recycled row is passed in.
            LayoutInflater inflater = (LayoutInflater) getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = convertView;
            if (itemView == null) {
                itemView = inflater.inflate(R.layout.player, null);
            }
            
            LinearLayout rightSection = (LinearLayout) itemView.findViewById(R.id.linear2);
            LinearLayout mainSection = (LinearLayout) itemView.findViewById(R.id.linear1);
            LinearLayout leftSection = (LinearLayout) itemView.findViewById(R.id.linear3);
            TextView playerName = (TextView) itemView.findViewById(R.id.textview1);
            CheckBox selectBox = (CheckBox) itemView.findViewById(R.id.checkbox1);
            
            // Name, checked state and click action all read the activity's players field by
            // position, not items.
            playerName.setText(players.get(position).get("name").toString());
            
            // A row is checked when its package equals the saved value; with nothing saved the
            // default is empty, so the built-in entry shows as checked.
            String savedPlayer = playerPrefs.getString(playerKey, "");
            selectBox.setChecked(savedPlayer.equals(players.get(position).get("package").toString()));
            
            selectBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the tapped row's package synchronously under playerKey, announces it
                    // with a toast naming the stream type, then sets a fresh adapter so every row
                    // redraws and only the new choice stays checked.
                    playerPrefs.edit()
                        .putString(playerKey, players.get(position).get("package").toString())
                        .commit();
                    ToastHelper.showToast(getApplicationContext(),
                        players.get(position).get("name").toString()
                            .concat(" is now the deafult player for ")
                            .concat(streamType));
                    playerList.setAdapter(new PlayerAdapter(players));
                }
            });
            
            return itemView;
        }

        public PlayerAdapter(ArrayList<HashMap<String, Object>> data) {
            items = data;
        }
    }
}
