/*
 * Settings screen for a live wallpaper driven by a Unity player: it reads each option from the
 * default SharedPreferences, shows it through checkmarks, seek bars and dialogs, and on each
 * change writes the new value back. Every value is stored as a decimal integer string and read
 * back with Integer.parseInt. Each write is followed by
 * LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(key), so the wallpaper learns which
 * key to reload. onCreate wires every row in turn, and the handlers share the scratch fields
 * value, checkitem and temp. alertDialog1 and alertDialog3 hold whichever list dialog is currently
 * open so its item handler can dismiss it.
 */
package com.drarero.free.live.wallpaper.freeapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lostpolygon.unity.livewallpaper.LiveWallpaperUnityFacade;

/**
 * Activity whose rows each bind one preference key; controls hold no state of their own, and every
 * click handler re-reads the stored value before acting.
 */
public class ComplexeSetting extends Activity {


    /**
     * Clock size labels; the chosen row's index, 0 to 2, is the value stored under "Clock_size",
     * so the default "2" preselects " Large".
     */
    CharSequence[] valuessize = {" Small ", " Medium", " Large"};
    /**
     * Labels for the list picker in Aquarium_Change_dialogbox.
     */
    CharSequence[] valuesaquarium = {" Aquarium 1", " Aquarium 2",};
    int currentBackgroundNo = 0;
    /**
     * Labels for WaterColor_Change_dialogbox; row indexes 0 to 5 become the stored water colour
     * value.
     */
    CharSequence[] valuescolor = {" Color 1", " Color 2", " Color 3", " Color 4", " Color 5", " Color 6"};
    /**
     * Row to preselect in the power dialog, derived in powermanagement from the stored value.
     */
    int checkitem = 0;
    /**
     * Scratch integer reused by clocksize, WaterColor_change and powermanagement; each click
     * handler re-reads preferences into it right before use, so a value left by another row never
     * leaks into a dialog.
     */
    int value = 0;
    /**
     * Scratch value shared by every seek bar on this screen for its label. A bar saves from its own
     * progress when the drag ends, since a touch without a move leaves temp at another bar's value.
     */
    int temp = 10;
    /**
     * Power labels; the index picked in Powermanagement_dialogbox is saved as "0", "1" or "2".
     */
    CharSequence[] valuespower = {" Battery Saver ", " Balanced", "High Performance"};
    /**
     * Shared by the dialogs that assign them: alertDialog1 by the aquarium and water colour
     * pickers, alertDialog3 by the clock size and power pickers. Each is assigned before show(),
     * so the item handler always dismisses the dialog it belongs to.
     */
    AlertDialog alertDialog1, alertDialog3;
    private SharedPreferences mDefaultPreferences;

    /**
     * Order matters: the window feature must be requested before setContentView or the platform
     * throws, the preferences must exist before any setup method reads them, and the setup methods
     * come after setContentView because they look up views in the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        setContentView(R.layout.complexsetting);
        unity_bubble();
        unityTouchEffect();
        WaterColor_change();
        unity_clock();
        unitylightrays();
        Fish_change();
        clocksize();
        powermanagement();

        // Both clock axes share one helper; because each call overwrites temp, after these two
        // lines temp holds the stored y position.
        unity_clock_position("Clock_position_x", (TextView) findViewById(R.id.text_clock_x_seek), (SeekBar) findViewById(R.id.seek_clock_x));
        unity_clock_position("Clock_position_y", (TextView) findViewById(R.id.text_clock_y_seek), (SeekBar) findViewById(R.id.seek_clock_y));
        rateus();
        morefun();
        share();
        about();
        reset();
    }

    /**
     * Opens the app's own store page by building the details URL from the runtime package name.
     */
    void rateus() {
        findViewById(R.id.layout_Rate).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
                    }
                }
        );
    }

    /**
     * Opens the developer listing on the store in whatever handles ACTION_VIEW.
     */
    void morefun() {
        findViewById(R.id.layout_More).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/developer?id=Example+Studio")));
                    }
                }
        );
    }

    /**
     * Shows the about layout in an untitled dialog whose confirm button only dismisses it.
     */
    void about() {
        findViewById(R.id.layout_about).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog dialog = new Dialog(ComplexeSetting.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.about);
                        dialog.findViewById(R.id.btn_conferm).setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();

                                    }
                                }
                        );
                        dialog.show();
                    }
                }
        );
    }

    /**
     * Binds one clock offset key to a label and a bar. Offsets run from -5 to 5 and the bar from 0
     * to 10, so progress is always offset + 5. For example, stored "-2" shows "-2" at progress 3;
     * dragging to 8 shows "3", and "3" is saved on release. The stored string must parse as an
     * int, or Integer.parseInt throws NumberFormatException here in onCreate.
     */
    @SuppressLint("SetTextI18n")
    void unity_clock_position(final String key, final TextView ftxt_position, SeekBar fseekbar_position) {
        temp = Integer.parseInt(mDefaultPreferences.getString(key, "0"));
        ftxt_position.setText(temp + "");
        fseekbar_position.setMax(10);
        fseekbar_position.setProgress(temp + 5);

        fseekbar_position.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the label follows the drag; nothing is written until the touch ends.
                temp = progress - 5;
                ftxt_position.setText(temp + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reads the bar itself rather than temp and subtracts the same 5 offset, so a
                // release without movement re-saves the bar's own position.
                mDefaultPreferences.edit().putString(key, String.valueOf(seekBar.getProgress() - 5)).apply();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(key);
            }
        });
    }

    /**
     * Custom water colour picker with ten radio rows. no selects the initially checked radio and
     * must be 0 to 9, or radiocolor[no] throws ArrayIndexOutOfBoundsException. Row k saves "k-1"
     * under "unity_Water_color", notifies the wallpaper and closes the dialog.
     */
    void alertdilogcolor(final int no) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.colorchange);
        final RadioButton radiocolor[] = new RadioButton[10];
        radiocolor[0] = (RadioButton) dialog.findViewById(R.id.radio_color_1);
        radiocolor[1] = (RadioButton) dialog.findViewById(R.id.radio_color_2);
        radiocolor[2] = (RadioButton) dialog.findViewById(R.id.radio_color_3);
        radiocolor[3] = (RadioButton) dialog.findViewById(R.id.radio_color_4);
        radiocolor[4] = (RadioButton) dialog.findViewById(R.id.radio_color_5);
        radiocolor[5] = (RadioButton) dialog.findViewById(R.id.radio_color_6);

        radiocolor[6] = (RadioButton) dialog.findViewById(R.id.radio_color_7);
        radiocolor[7] = (RadioButton) dialog.findViewById(R.id.radio_color_8);
        radiocolor[8] = (RadioButton) dialog.findViewById(R.id.radio_color_9);
        radiocolor[9] = (RadioButton) dialog.findViewById(R.id.radio_color_10);

        // Clears all ten radios before checking the current one, since radios placed in separate
        // row layouts are not grouped by a RadioGroup and would otherwise stay checked together.
        for (int i = 0; i < 10; i++) {
            radiocolor[i].setChecked(false);
        }
        radiocolor[no].setChecked(true);

        dialog.findViewById(R.id.layout_color_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = 0;
                for (i = 0; i < 10; i++) {

                    radiocolor[i].setChecked(false);
                }
                radiocolor[0].setChecked(false);

                for (i = 0; i < 6; i++) {
                    radiocolor[i].setChecked(false);
                }
                radiocolor[0].setChecked(true);
                // apply() queues the write asynchronously; the wallpaper is told about the change
                // right after, and the in-memory preferences already hold the new value by then.
                mDefaultPreferences.edit().putString("unity_Water_color", "0").apply();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Water_color");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.layout_color_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = 0;
                // Same pattern in each row below: clear all ten, check this row's radio, save its
                // index, notify, and dismiss.
                for (i = 0; i < 10; i++) {

                    radiocolor[i].setChecked(false);
                }

                radiocolor[1].setChecked(true);
                mDefaultPreferences.edit().putString("unity_Water_color", "1").apply();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Water_color");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.layout_color_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = 0;
                for (i = 0; i < 10; i++) {

                    radiocolor[i].setChecked(false);
                }

                radiocolor[2].setChecked(true);
                mDefaultPreferences.edit().putString("unity_Water_color", "2").apply();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Water_color");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.layout_color_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = 0;
                for (i = 0; i < 10; i++) {

                    radiocolor[i].setChecked(false);
                }
                radiocolor[3].setChecked(true);
                mDefaultPreferences.edit().putString("unity_Water_color", "3").apply();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Water_color");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.layout_color_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = 0;
                for (i = 0; i < 10; i++) {

                    radiocolor[i].setChecked(false);
                }
                radiocolor[4].setChecked(true);
                mDefaultPreferences.edit().putString("unity_Water_color", "4").apply();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Water_color");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.layout_color_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = 0;
                for (i = 0; i < 10; i++) {

                    radiocolor[i].setChecked(false);
                }
                radiocolor[5].setChecked(true);
                mDefaultPreferences.edit().putString("unity_Water_color", "5").apply();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Water_color");

                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.layout_color_7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                for (int i = 0; i < 10; i++) {

                    radiocolor[i].setChecked(false);
                }
                radiocolor[6].setChecked(true);
                mDefaultPreferences.edit().putString("unity_Water_color", "6").apply();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Water_color");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.layout_color_8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < 10; i++) {

                    radiocolor[i].setChecked(false);
                }

                radiocolor[7].setChecked(true);
                mDefaultPreferences.edit().putString("unity_Water_color", "7").apply();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Water_color");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.layout_color_9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < 10; i++) {

                    radiocolor[i].setChecked(false);
                }

                radiocolor[8].setChecked(true);
                mDefaultPreferences.edit().putString("unity_Water_color", "8").apply();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Water_color");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.layout_color_10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < 10; i++) {

                    radiocolor[i].setChecked(false);
                }

                radiocolor[9].setChecked(true);
                mDefaultPreferences.edit().putString("unity_Water_color", "9").apply();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Water_color");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Three-row aquarium picker over the key "unity Aquarium", with the space in the name kept as
     * written. no must be 0 to 2 to index radioaquarium. Each row saves its index with commit(),
     * which writes synchronously on the UI thread before the wallpaper is notified.
     */
    void alertdilogaquarium(final int no) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.aquariumchange);
        final RadioButton radioaquarium[] = new RadioButton[3];
        radioaquarium[0] = (RadioButton) dialog.findViewById(R.id.radio_aquarium_1);
        radioaquarium[1] = (RadioButton) dialog.findViewById(R.id.radio_aquarium_2);
        radioaquarium[2] = (RadioButton) dialog.findViewById(R.id.radio_aquarium_3);


        int i;
        for (i = 0; i < 3; i++) {
            radioaquarium[i].setChecked(false);
        }
        radioaquarium[no].setChecked(true);
        dialog.findViewById(R.id.layout_aquarium_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                for (int i = 0; i < 3; i++) {

                    radioaquarium[i].setChecked(false);
                }
                radioaquarium[0].setChecked(false);
                // Row 1 saves "0", row 2 "1" and row 3 "2".
                mDefaultPreferences.edit().putString("unity Aquarium", "0").commit();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity Aquarium");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.layout_aquarium_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int i;
                for (i = 0; i < 3; i++) {

                    radioaquarium[i].setChecked(false);
                }
                radioaquarium[1].setChecked(false);
                mDefaultPreferences.edit().putString("unity Aquarium", "1").commit();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity Aquarium");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.layout_aquarium_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                for (int i = 0; i < 3; i++) {

                    radioaquarium[i].setChecked(false);
                }
                radioaquarium[2].setChecked(false);
                mDefaultPreferences.edit().putString("unity Aquarium", "2").commit();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity Aquarium");
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows the fish selection layout in an untitled dialog; the first tick's click handler has an
     * empty body and the argument is not read.
     */
    void alert_dilog_fish(int no) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fish_selection);
        dialog.findViewById(R.id.tick_fish_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        dialog.show();
    }

    /**
     * Two-step reset: the reset row opens a confirmation dialog, confirm runs RestAllValues and
     * then dismisses, and cancel only dismisses.
     */
    void reset() {
        findViewById(R.id.layout_reset).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog dialog = new Dialog(ComplexeSetting.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.reset);
                        dialog.findViewById(R.id.layout_confirm).setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        RestAllValues();
                                        dialog.dismiss();
                                    }
                                }
                        );
                        dialog.findViewById(R.id.layout_cancel).setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                }
                        );
                        dialog.show();
                    }
                }
        );
    }

    /**
     * Shares a plain-text recommendation through the system chooser, with a store link built from
     * the package name. Any exception thrown while building or starting the intent is caught and
     * ignored, so on failure the tap has no visible effect.
     */
    void share() {
        findViewById(R.id.layout_share).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent i = new Intent(Intent.ACTION_SEND);
                            i.setType("text/plain");
                            i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                            String sAux = "\nLet me recommend you this application\n\n";
                            sAux = sAux + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "\n\n";
                            i.putExtra(Intent.EXTRA_TEXT, sAux);
                            startActivity(Intent.createChooser(i, "choose one"));
                        } catch (Exception e) {
                        }
                    }
                }
        );
    }

    /**
     * Writes the default for every wallpaper key and notifies after each one. It also updates the
     * checkmarks and clock bars on this screen directly, since those views were set up once in
     * onCreate and would otherwise keep showing old values.
     */
    @SuppressLint("SetTextI18n")
    void RestAllValues() {

        // Defaults match the toggle rows: clock on, light rays off, touch effect on, bubbles on;
        // each checkmark is made visible exactly when its value is "1".
        mDefaultPreferences.edit().putString("unity_clock", "1").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock");
        findViewById(R.id.clockshowhide_checkbox).setVisibility(View.VISIBLE);

        mDefaultPreferences.edit().putString("unity_Light_rays", "0").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Light_rays");
        findViewById(R.id.lightrays_checkbox).setVisibility(View.INVISIBLE);

        mDefaultPreferences.edit().putString("unity_bubble_onoff", "1").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_bubble_onoff");
        findViewById(R.id.toucheffect_checkbox).setVisibility(View.VISIBLE);

        mDefaultPreferences.edit().putString("unity_Aquarium_bubble", "1").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Aquarium_bubble");
        findViewById(R.id.bubble_checkbox).setVisibility(View.VISIBLE);

        // This key has no control on this screen, so only the stored value and the notification
        // change.
        mDefaultPreferences.edit().putString("unity_background_no", "0").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");

        //////////clock position x//////////////////
        TextView txt_x = (TextView) findViewById(R.id.text_clock_x_seek);
        SeekBar seekbar_x = (SeekBar) findViewById(R.id.seek_clock_x);
        // The label is set directly as well as the bar: setProgress(5) calls onProgressChanged
        // only when progress actually changes, so a bar already at 5 would otherwise leave the
        // label alone. Progress 5 is offset 0 under the +5 mapping.
        txt_x.setText("0");
        seekbar_x.setProgress(5);
        mDefaultPreferences.edit().putString("Clock_position_x", "0").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("Clock_position_x");

        //////////clock position y//////////////////
        TextView txt_y = (TextView) findViewById(R.id.text_clock_y_seek);
        SeekBar seekbar_y = (SeekBar) findViewById(R.id.seek_clock_y);
        txt_y.setText("0");
        seekbar_y.setProgress(5);
        mDefaultPreferences.edit().putString("Clock_position_y", "0").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("Clock_position_y");
        // "2" is the third entry of valuessize, so the clock size dialog will preselect " Large".
        mDefaultPreferences.edit().putString("Clock_size", "2").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("Clock_size");

        // Resets the per-fish counts the reset restores; fish_large_1 is set to "2" and the others
        // shown to "1".
        mDefaultPreferences.edit().putString("fish_small_1", "1").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("fish_small_1");
        mDefaultPreferences.edit().putString("fish_small_3", "1").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("fish_small_3");

        mDefaultPreferences.edit().putString("fish_medium_1", "1").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("fish_medium_1");
        mDefaultPreferences.edit().putString("fish_medium_2", "1").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("fish_medium_2");
        mDefaultPreferences.edit().putString("fish_medium_5", "1").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("fish_medium_5");
        mDefaultPreferences.edit().putString("fish_medium_6", "1").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("fish_medium_6");

        mDefaultPreferences.edit().putString("fish_large_1", "2").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("fish_large_1");
        mDefaultPreferences.edit().putString("fish_large_4", "1").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("fish_large_4");
        mDefaultPreferences.edit().putString("fish_large_6", "1").apply();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("fish_large_6");


        // These two writes use commit(), so they reach disk before the method returns, unlike the
        // apply() calls above; "unity_clock" is written a second time with the same value.
        mDefaultPreferences.edit().putString("unity_Water_color", "0").commit();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Water_color");
        mDefaultPreferences.edit().putString("unity_clock", "1").commit();
        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock");
        findViewById(R.id.clockshowhide_checkbox).setVisibility(View.VISIBLE);

    }

    /**
     * Wires the clock size row. The value read at setup is superseded because the click handler
     * reads again, so the dialog always opens on the latest saved size, for example after a reset.
     */
    void clocksize() {
        value = Integer.parseInt(mDefaultPreferences.getString("Clock_size", "2"));
        findViewById(R.id.layout_clocksize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                value = Integer.parseInt(mDefaultPreferences.getString("Clock_size", "2"));
                clocksize_dialogbox(value);
            }
        });
    }

    /**
     * checkeditem must be 0 to 2 to preselect a row in valuessize. The positive button is labelled
     * "Cancel" and its handler is empty, so pressing it only lets the dialog close. Tapping a row
     * saves that row's index and closes the dialog through alertDialog3.
     */
    public void clocksize_dialogbox(int checkeditem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Set Clock Size");
        builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setSingleChoiceItems(valuessize, checkeditem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                mDefaultPreferences.edit().putString("Clock_size", item + "").apply();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("Clock_size");
                alertDialog3.dismiss();
            }
        });
        // alertDialog3 must be assigned before show(), because the item handler above dismisses
        // through the field rather than its dialog parameter.
        alertDialog3 = builder.create();
        alertDialog3.show();
    }

    /**
     * Touch effect toggle stored under "unity_bubble_onoff", default on. The checkmark is VISIBLE
     * only for a stored 1, and any other integer counts as off. INVISIBLE keeps the checkmark's
     * space in the layout so the row does not shift.
     */
    void unityTouchEffect() {
        if (Integer.parseInt(mDefaultPreferences.getString("unity_bubble_onoff", "1")) == 1) {
            findViewById(R.id.toucheffect_checkbox).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.toucheffect_checkbox).setVisibility(View.INVISIBLE);
        }
        findViewById(R.id.layout_Toucheffect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle flips the stored value, not the view state, so screen and preference
                // cannot drift apart: "1" becomes "0", and anything else becomes "1".
                if (Integer.parseInt(mDefaultPreferences.getString("unity_bubble_onoff", "1")) == 1) {
                    mDefaultPreferences.edit().putString("unity_bubble_onoff", "0").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_bubble_onoff");
                    findViewById(R.id.toucheffect_checkbox).setVisibility(View.INVISIBLE);
                } else {
                    mDefaultPreferences.edit().putString("unity_bubble_onoff", "1").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_bubble_onoff");
                    findViewById(R.id.toucheffect_checkbox).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Light rays toggle with the same flip logic, but it defaults to off ("0") when the key is
     * absent.
     */
    void unitylightrays() {
        if (Integer.parseInt(mDefaultPreferences.getString("unity_Light_rays", "0")) == 1) {
            findViewById(R.id.lightrays_checkbox).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.lightrays_checkbox).setVisibility(View.INVISIBLE);
        }
        findViewById(R.id.layout_lightrays).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Integer.parseInt(mDefaultPreferences.getString("unity_Light_rays", "0")) == 1) {
                    mDefaultPreferences.edit().putString("unity_Light_rays", "0").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Light_rays");
                    findViewById(R.id.lightrays_checkbox).setVisibility(View.INVISIBLE);
                } else {
                    mDefaultPreferences.edit().putString("unity_Light_rays", "1").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Light_rays");
                    findViewById(R.id.lightrays_checkbox).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Aquarium bubbles toggle stored under "unity_Aquarium_bubble", defaulting to on; the flip
     * rule is the same as for the touch effect.
     */
    void unity_bubble() {
        if (Integer.parseInt(mDefaultPreferences.getString("unity_Aquarium_bubble", "1")) == 1) {
            findViewById(R.id.bubble_checkbox).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.bubble_checkbox).setVisibility(View.INVISIBLE);
        }
        findViewById(R.id.layout_bubble).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Integer.parseInt(mDefaultPreferences.getString("unity_Aquarium_bubble", "1")) == 1) {
                    mDefaultPreferences.edit().putString("unity_Aquarium_bubble", "0").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Aquarium_bubble");
                    findViewById(R.id.bubble_checkbox).setVisibility(View.INVISIBLE);
                } else {
                    mDefaultPreferences.edit().putString("unity_Aquarium_bubble", "1").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Aquarium_bubble");
                    findViewById(R.id.bubble_checkbox).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Clock visibility toggle stored under "unity_clock", defaulting to on, with the same
     * read-flip-save-notify steps.
     */
    void unity_clock() {
        if (Integer.parseInt(mDefaultPreferences.getString("unity_clock", "1")) == 1) {
            findViewById(R.id.clockshowhide_checkbox).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.clockshowhide_checkbox).setVisibility(View.INVISIBLE);
        }
        findViewById(R.id.layout_clockshowhide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Integer.parseInt(mDefaultPreferences.getString("unity_clock", "1")) == 1) {
                    mDefaultPreferences.edit().putString("unity_clock", "0").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock");
                    findViewById(R.id.clockshowhide_checkbox).setVisibility(View.INVISIBLE);

                } else {
                    mDefaultPreferences.edit().putString("unity_clock", "1").apply();
                    LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock");
                    findViewById(R.id.clockshowhide_checkbox).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fish choices are edited in the separate Add_fish activity rather than in a dialog here.
     */
    void Fish_change() {
        findViewById(R.id.layout_fish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ComplexeSetting.this, Add_fish.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Saves the picked row, 0 or 1 for the two entries in valuesaquarium, under the aquarium key.
     */
    public void Aquarium_Change_dialogbox(int checkeditem) {
        // Both this method and WaterColor_Change_dialogbox keep their dialog in alertDialog1; the
        // field is set before show() so the item handler can dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Change Aquarium");
        builder.setSingleChoiceItems(valuesaquarium, checkeditem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                mDefaultPreferences.edit().putString("unity Aquarium", item + "").commit();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity Aquarium");
                alertDialog1.dismiss();
            }
        });
        alertDialog1 = builder.create();
        alertDialog1.show();
    }

    /**
     * Opens the ten-colour custom dialog with the stored colour preselected; the stored value must
     * be 0 to 9 to index its radios, and it is re-read on each click so the dialog reflects the
     * latest save.
     */
    void WaterColor_change() {
        value = Integer.parseInt(mDefaultPreferences.getString("unity_Water_color", "0"));
        findViewById(R.id.layoutwatercolor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                value = Integer.parseInt(mDefaultPreferences.getString("unity_Water_color", "0"));
                alertdilogcolor(value);

            }
        });

    }

    /**
     * List-based colour picker over the six labels in valuescolor; the picked index, 0 to 5, is
     * saved with commit() under "unity_Water_color".
     */
    public void WaterColor_Change_dialogbox(int checkeditem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Change Water Color");
        builder.setSingleChoiceItems(valuescolor, checkeditem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                mDefaultPreferences.edit().putString("unity_Water_color", item + "").commit();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_Water_color");
                alertDialog1.dismiss();
            }
        });
        alertDialog1 = builder.create();
        alertDialog1.show();
    }

    /**
     * Power mode row, stored under "unity_clock_powermanament" with the spelling as written.
     */
    void powermanagement() {
        value = Integer.parseInt(mDefaultPreferences.getString("unity_clock_powermanament", "0"));
        findViewById(R.id.layout_powermangment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                value = Integer.parseInt(mDefaultPreferences.getString("unity_clock_powermanament", "0"));
                // Clamps the stored mode to a valid row of valuespower: 0 gives row 0, 1 gives row
                // 1, and any other integer, negative or larger, gives row 2. For example, a stored
                // "7" opens the dialog on "High Performance".
                if (value == 0) {
                    checkitem = 0;
                } else if (value == 1) {
                    checkitem = 1;
                } else {
                    checkitem = 2;
                }
                Powermanagement_dialogbox(checkitem);
            }
        });
    }

    /**
     * Binds one fish count, key "Fish_" + fishno_, to a label and a bar. Counts run from 1 to 5
     * and the bar from 0 to 4, so progress is count - 1. For example, stored "3" sets progress 2;
     * dragging to 4 shows "5", and "5" is saved on release.
     */
    @SuppressLint("SetTextI18n")
    void unity_fish(final int fishno_, final TextView ftxt_count, SeekBar fseekbar_count) {
        temp = Integer.parseInt(mDefaultPreferences.getString("Fish_" + fishno_, "1"));
        ftxt_count.setText(temp + "");
        fseekbar_count.setMax(4);
        fseekbar_count.setProgress(temp - 1);
        fseekbar_count.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                temp = progress + 1;
                ftxt_count.setText(temp + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saved only when the drag ends, from the bar's own progress.
                mDefaultPreferences.edit().putString("Fish_" + fishno_, String.valueOf(seekBar.getProgress() + 1)).apply();
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("Fish_" + fishno_);
                // Shows the key that was just saved as a short toast.
                Toast.makeText(getApplicationContext(), "Fish_" + fishno_, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same dialog shape as clocksize_dialogbox, including the "Cancel" positive button with an
     * empty handler. The picked row 0 to 2 is written as its own digit; any other index writes
     * nothing but still dismisses the dialog.
     */
    public void Powermanagement_dialogbox(int checkeditem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Power Management");
        builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setSingleChoiceItems(valuespower, checkeditem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        mDefaultPreferences.edit().putString("unity_clock_powermanament", "0").apply();
                        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_powermanament");
                        break;
                    case 1:
                        mDefaultPreferences.edit().putString("unity_clock_powermanament", "1").apply();
                        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_powermanament");
                        break;
                    case 2:
                        mDefaultPreferences.edit().putString("unity_clock_powermanament", "2").apply();
                        LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_powermanament");
                        break;
                    default:
                        break;
                }
                alertDialog3.dismiss();
            }
        });
        alertDialog3 = builder.create();
        alertDialog3.show();
    }

    /**
     * Only delegates to the default back behaviour, which finishes the activity; every control has
     * already handed its value to SharedPreferences when it changed, so nothing is saved here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
