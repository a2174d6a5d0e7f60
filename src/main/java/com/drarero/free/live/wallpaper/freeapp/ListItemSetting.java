/*
 * Lets the user pick one of five wallpaper backgrounds from a list, marking the current choice
 * with a check image. The selected index comes from the string preference unity_background_no. A
 * tap stores the new index both as the int preference background and as that string, then tells
 * the wallpaper events proxy. The inner adapter records each row's check view by position, so the
 * previous check can be hidden when another row is tapped.
 */
package com.drarero.free.live.wallpaper.freeapp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lostpolygon.unity.livewallpaper.LiveWallpaperUnityFacade;

public class ListItemSetting extends Activity {

    Context context;
    /**
     * SP and mDefaultPreferences both come from the default shared preferences of the application
     * context; editor writes through SP.
     */
    SharedPreferences SP;
    ImageView[] checkBox;
    private SharedPreferences mDefaultPreferences;
    /**
     * Empty, so no row gets an icon image.
     */
    int[] icon = {};
String[] backgroundnames = {"B 1", "B 2", "B 3", "B 4", "B 5",  };
    ListView listview;
    SharedPreferences.Editor editor;
    /**
     * Zero-based index of the chosen background, kept in step with the unity_background_no
     * preference on each tap.
     */
    int valuse_Background;
    private AdmobApplication admobApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // removes the title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        context = this;
        setContentView(R.layout.moregames);
        SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = SP.edit();
        editor.commit();

        mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Stored as a string; a missing key gives "0", the first background.
        valuse_Background = Integer.parseInt(
                mDefaultPreferences.getString("unity_background_no", "0"));

        listview = (ListView) findViewById(R.id.list_book);

        TextView textview_title = (TextView) findViewById(R.id.title);
        Typeface tf = Typeface.createFromAsset(getAssets(),"AGENCYB.TTF");
        textview_title.setTypeface(tf);

        listview.setAdapter(new names_Adapter(backgroundnames, icon));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    class names_Adapter extends BaseAdapter {
        String[] data_name;
        int[] data_imgview;

        names_Adapter() {
        }

        names_Adapter(String[] name, int[] icons) {
            data_name = name;
            data_imgview = icons;
            // One slot per row position; a slot stays null until that row has been drawn, which
            // the click handler checks before use.
            checkBox =new ImageView[name.length];
        }

        public int getCount() {
            return data_name.length;
        }

        public String getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is unused, so checkBox always
            // holds the newest view for each position.
            View row = getLayoutInflater().inflate(R.layout.listinfo, parent, false);

            TextView textview_name = (TextView) row.findViewById(R.id.appname);

            Typeface tf = Typeface.createFromAsset(getAssets(),"AGENCYB.TTF");
            textview_name.setTypeface(tf);

            ImageView imageview_icon = (ImageView) row.findViewById(R.id.icon);
            textview_name.setText(data_name[position]);
            // The icon list may be shorter than the name list
            if (position < data_imgview.length) {
                imageview_icon.setImageResource(data_imgview[position]);
            }

            final ImageView  check = (ImageView) row.findViewById(R.id.check);
            checkBox[position] = check;

            // Only the row at the saved index shows its check when drawn; the other rows keep the
            // layout's default visibility.
            if (valuse_Background == position)
            {
                check.setVisibility(View.VISIBLE);
            }
            row.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Hides the check of the previously chosen row if that row has been drawn,
                    // then shows this row's check.
                    if (checkBox[valuse_Background] != null)  checkBox[valuse_Background].setVisibility(View.INVISIBLE);
                    check.setVisibility(View.VISIBLE);

                    // Both the int preference background and the string unity_background_no hold
                    // the index. commit writes synchronously, so the new value is stored before
                    // preferenceChanged is sent.
                    editor.putInt("background", position);
                    editor.commit();
                    valuse_Background = position;

                    LiveWallpaperUnityFacade.getEventsProxy().preferencesActivityTriggered();

                    mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    mDefaultPreferences.edit().putString(
                            "unity_background_no",String.valueOf(position) ).commit();

                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(
                            "unity_background_no");
                }
            });
            return row;
        }
    }

}
