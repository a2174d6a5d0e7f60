package com.drarero.free.live.wallpaper.freeapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Shows the 16 fish; a tap on one asks for its size. The pick is handed back to Add_fish through
 * its statics, which its onResume reads, and this screen closes. Back without a pick adds nothing.
 */
public class select_fish extends Activity {
    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.select_fish);

        gridView = (GridView) findViewById(R.id.grid_fish);
        gridView.setAdapter(new BaseAdapter() {
            public int getCount() {
                return CustomAdapter.fish_img.length;
            }

            public Object getItem(int position) {
                return CustomAdapter.fish_img[position];
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView fish = new ImageView(select_fish.this);
                fish.setImageResource(CustomAdapter.fish_img[position]);
                return fish;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fishsize_dialogbox(position);
            }
        });
    }

    /**
     * The three sizes use CustomAdapter's words; the row index is the size code 0..2.
     */
    void fishsize_dialogbox(final int fishno) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Fish Size");
        builder.setItems(CustomAdapter.fish_size, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                Add_fish.fish_no = fishno;
                Add_fish.fish_size = item;
                Add_fish.is_more_fish_add = true;
                finish();
            }
        });
        builder.show();
    }
}
