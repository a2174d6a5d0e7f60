/*
 * Shows the fishes placed in the wallpaper as a list, and keeps a count for each fish in the
 * default shared preferences. On first launch it seeds a default set of counts. It then builds one
 * Model row per counted fish and hands the list to a CustomAdapter, which shares the same
 * ArrayList and removes rows itself. Tapping the add button opens select_fish. When this activity
 * resumes with the static is_more_fish_add flag set, it appends a row for the static fish_no and
 * fish_size and increments the matching count. Each preference write is followed by
 * preferenceChanged with the same key.
 */
package com.drarero.free.live.wallpaper.freeapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.lostpolygon.unity.livewallpaper.LiveWallpaperUnityFacade;

import java.util.ArrayList;

public class Add_fish extends Activity {
    /**
     * Public and static, so it can be set from outside this instance; onResume consumes it and
     * resets it to false, so each request adds exactly one row.
     */
    public static boolean is_more_fish_add = false;
    /**
     * Zero-based fish index for the next added fish, used as an index into CustomAdapter.fish_img;
     * the preference key uses fish_no + 1.
     */
    public static int fish_no = 1;
    /**
     * Size index for the next added fish: 0 small, 1 medium, 2 large, matching the three
     * preference key families and the adapter's labels.
     */
    public static int fish_size = 1;
    CustomAdapter customAdapter;
    ListView listView;
    /**
     * This is the same list object the adapter reads and removes from, so a row removed there is
     * also gone here.
     */
    ArrayList<Model> ItemModelList;
    private SharedPreferences mDefaultPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.add_fish);

        listView = (ListView) findViewById(R.id.listview);

        ItemModelList = new ArrayList<Model>();

        mDefaultPreferences = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());

        // The adapter is created before the list is filled; because it holds the list by
        // reference, later additions appear after notifyDataSetChanged.
        customAdapter = new CustomAdapter(this.getApplicationContext(), ItemModelList);

        // First launch: seed the default set of fishes
        if (Integer.parseInt(mDefaultPreferences
                .getString("setFishes", "0")) == 0) {
            // setFishes defaults to "0" when the key is absent; storing "1" makes every later
            // launch skip this block and keep the counts the user has since changed.
            mDefaultPreferences
                    .edit().putString("setFishes","1").apply();
            LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(
                    "setFishes");

            // Each default is a count stored as a string; for example, fish_small_1 = "1" means
            // one small fish with image index 0.
            mDefaultPreferences
                    .edit().putString("fish_small_1", "1").apply();
            LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(
                    "fish_small_1");
            mDefaultPreferences
                    .edit().putString("fish_small_3", "1").apply();
            LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(
                    "fish_small_3");

            mDefaultPreferences
                    .edit().putString("fish_medium_1", "1").apply();
            LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(
                    "fish_medium_1");
            mDefaultPreferences
                    .edit().putString("fish_medium_2", "1").apply();
            LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(
                    "fish_medium_2");
            mDefaultPreferences
                    .edit().putString("fish_medium_5", "1").apply();
            LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(
                    "fish_medium_5");
            mDefaultPreferences
                    .edit().putString("fish_medium_6", "1").apply();
            LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(
                    "fish_medium_6");

            // A count above one seeds several identical rows: "2" here gives two Model(0, 2) rows.
            mDefaultPreferences
                    .edit().putString("fish_large_1", "2").apply();
            LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(
                    "fish_large_1");
            mDefaultPreferences
                    .edit().putString("fish_large_4", "1").apply();
            LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(
                    "fish_large_4");
            mDefaultPreferences
                    .edit().putString("fish_large_6", "1").apply();
            LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(
                    "fish_large_6");

        }

        // Rebuilds the rows from the stored counts, ordered by fish index and then small, medium,
        // large. The loop variables fish_no and fish_size shadow the static fields of the same
        // name, which stay untouched here.
        for (int fish_no=0; fish_no<16; fish_no++)
        {
            int fish_size =0;
            // Missing keys default to "0" and give no rows; for example, fish_medium_2 = "1"
            // yields one Model(1, 1).
            int fish_num = Integer.parseInt( mDefaultPreferences
                    .getString("fish_small_"+ (fish_no+1), "0"));
            if (fish_num !=0)
            for (int fish_count =0; fish_count<fish_num; fish_count++) {
                    Model md = new Model(fish_no, fish_size);
                    ItemModelList.add(md);
                    customAdapter.notifyDataSetChanged();
            }

            fish_size =1;
             fish_num = Integer.parseInt( mDefaultPreferences
                    .getString("fish_medium_"+ (fish_no+1), "0"));
            if (fish_num !=0)
                for (int fish_count =0; fish_count<fish_num; fish_count++) {
                    Model md = new Model(fish_no, fish_size);
                    ItemModelList.add(md);
                    customAdapter.notifyDataSetChanged();
                }

            fish_size =2;
             fish_num = Integer.parseInt( mDefaultPreferences
                    .getString("fish_large_"+ (fish_no+1), "0"));
            if (fish_num !=0)
                for (int fish_count =0; fish_count<fish_num; fish_count++) {
                    Model md = new Model(fish_no, fish_size);
                    ItemModelList.add(md);
                    customAdapter.notifyDataSetChanged();
                }
        }

        customAdapter.notifyDataSetChanged();

        // This class never reads an activity result; any chosen fish is picked up from the static
        // fields in onResume.
        findViewById(R.id.AdNewFish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Add_fish.this, select_fish.class);
                startActivity(intent);
            }
        });

        listView.setAdapter(customAdapter);

    }

    /**
     * Runs after onCreate and on every return to this screen. A pending addition is applied once:
     * the row is appended, the flag is cleared, and the count under the size's key is read
     * (default "0") and stored plus one. For example, fish_no 4 with fish_size 1 turns
     * fish_medium_5 from "1" into "2".
     */
    public  void onResume(){
            super.onResume();
            if (customAdapter!=null) {
            customAdapter.notifyDataSetChanged();
            if (is_more_fish_add) {
                Model md = new Model(fish_no, fish_size);
                ItemModelList.add(md);
                customAdapter.notifyDataSetChanged();
                is_more_fish_add=false;

                if (fish_size ==0) {
                    int fish_num = Integer.parseInt(mDefaultPreferences
                            .getString("fish_small_" + (fish_no + 1), "0"));

                    mDefaultPreferences
                            .edit().putString("fish_small_" + (fish_no + 1),
                            String.valueOf(fish_num + 1)).apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(
                            "fish_small_" + (fish_no + 1));
                }

                if (fish_size ==1) {
                    int fish_num = Integer.parseInt(mDefaultPreferences
                            .getString("fish_medium_" + (fish_no + 1), "0"));

                    mDefaultPreferences
                            .edit().putString("fish_medium_" + (fish_no + 1),
                            String.valueOf(fish_num + 1)).apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(
                            "fish_medium_" + (fish_no + 1));
                }

                if (fish_size ==2) {
                    int fish_num = Integer.parseInt(mDefaultPreferences
                            .getString("fish_large_" + (fish_no + 1), "0"));

                    mDefaultPreferences
                            .edit().putString("fish_large_" + (fish_no + 1),
                            String.valueOf(fish_num + 1)).apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(
                            "fish_large_" + (fish_no + 1));
                }
            }
        }
    }


}
