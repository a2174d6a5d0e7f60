/*
 * Backs the fish list screen: each row shows a fish image and a size label taken from a Model in a
 * list shared with its activity. The remove icon on a row lowers that fish's count in the default
 * shared preferences and notifies the wallpaper events proxy of the key. It then deletes the Model
 * and redraws. Counts are kept as decimal strings under fish_small_N, fish_medium_N and
 * fish_large_N, where N is the fish index plus one.
 */
package com.drarero.free.live.wallpaper.freeapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lostpolygon.unity.livewallpaper.LiveWallpaperUnityFacade;

import java.util.ArrayList;

public class CustomAdapter extends BaseAdapter {
    Context context;
    ArrayList<Model> itemModelList;
    private SharedPreferences mDefaultPreferences;

    /**
     * Keeps the given list by reference, so removals made here change the caller's list too.
     */
    public CustomAdapter(Context context, ArrayList<Model> modelList) {
        this.context = context ;
        itemModelList =modelList;
        mDefaultPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
    }

    @Override
    public int getCount() {
        return itemModelList.size() ;
    }

    @Override
    public Object getItem(int position) {
        return itemModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift when an earlier row is removed.
        return position;
    }

    /**
     * Indexed by Model.getFish_nmber(), so fish numbers must lie in 0 to 15.
     */
    static int[] fish_img = {R.drawable.fish_1,R.drawable.fish_2,R.drawable.fish_3,R.drawable.fish_4,R.drawable.fish_5,R.drawable.fish_6,R.drawable.fish_7,
            R.drawable.fish_8,R.drawable.fish_9,R.drawable.fish_10,R.drawable.fish_11,R.drawable.fish_12,R.drawable.fish_13,R.drawable.fish_14,
            R.drawable.fish_15,R.drawable.fish_16};

    /**
     * Row labels indexed by Model.getFish_Size(), which must be 0, 1 or 2.
     */
    static String[] fish_size = {"Smaller", "Midium", "Large"};
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated every time; convertView is not reused
        View view;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.item, null);

        TextView tvfish_size = (TextView) view.findViewById(R.id.fish_size);
        ImageView imgRemove = (ImageView) view.findViewById(R.id.imgRemove);
        ImageView imgFish = (ImageView) view.findViewById(R.id.pick_fish);

        // Model does not override equals, so contains and remove below match this exact object;
        // two rows with the same fish and size stay separate entries.
        final Model m = itemModelList.get(position);
        tvfish_size.setText(fish_size[m.getFish_Size()]) ;
        imgFish.setImageResource(fish_img[ m.getFish_nmber()]);

        imgRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on this row's own model, not its position: a second tap before the list
                // redraws finds the model already gone and changes nothing.
                if (!itemModelList.contains(m)) return;

                // The three size branches differ only in key prefix. For example, removing a small
                // row for fish index 1 turns a stored "3" under fish_small_2 into "2". For a size
                // outside 0 to 2, no preference changes, but the row is still removed.
                if (m.getFish_Size() == 0) {
                    int fish_num = Integer.parseInt(mDefaultPreferences
                            .getString("fish_small_" + (m.getFish_nmber() + 1), "0"));

                    mDefaultPreferences
                            .edit().putString("fish_small_" + (m.getFish_nmber() + 1),
                            String.valueOf(fish_num - 1)).apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(
                            "fish_small_" + (m.getFish_nmber() + 1));
                }

                if (m.getFish_Size() == 1) {
                    int fish_num = Integer.parseInt(mDefaultPreferences
                            .getString("fish_medium_" + (m.getFish_nmber() + 1), "0"));

                    mDefaultPreferences
                            .edit().putString("fish_medium_" + (m.getFish_nmber() + 1),
                            String.valueOf(fish_num - 1)).apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(
                            "fish_medium_" + (m.getFish_nmber() + 1));
                }

                if (m.getFish_Size() == 2) {
                    int fish_num = Integer.parseInt(mDefaultPreferences
                            .getString("fish_large_" + (m.getFish_nmber() + 1), "0"));

                    mDefaultPreferences
                            .edit().putString("fish_large_" + (m.getFish_nmber() + 1),
                            String.valueOf(fish_num - 1)).apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(
                            "fish_large_" + (m.getFish_nmber() + 1));
                }

                // The row is removed only after the preference write; notifyDataSetChanged then
                // redraws the list without it.
                itemModelList.remove(m);
                notifyDataSetChanged();
            }
        });

        return view;
    }
}
