/*
 * Exercises the settings screen and holds helpers the other tests share: prefs() reads the app's
 * default shared preferences, told() lists the events sent to the wallpaper in order, and launch()
 * starts whatever activity the manifest names as the launcher. Each test seeds preferences where
 * needed, launches, taps rows or dialog items, then checks the stored strings, the on-screen marks
 * and the matching preferenceChanged event. Stored values are strings such as "0" and "1", even
 * for numbers and indexes.
 */
package com.drarero.free.live.wallpaper.freeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComplexeSettingTest {

    /**
     * The same preferences file the screens use, so tests can seed values before launch and read
     * back what a tap wrote.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** What the wallpaper was told, in order, through the plug-in stand-in's log. */
    static List<String> told() {
        // Only entries logged under this exact tag count, kept in logging order; each message is
        // the event name, followed by the key for preferenceChanged.
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LiveWallpaperUnityFacade")) {
            events.add(item.msg);
        }
        return events;
    }

    /** Starts the app as a launcher would: through the manifest's MAIN/LAUNCHER entry. */
    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // Resolving the launcher through the package manager makes the test follow the manifest;
        // setup() then takes the activity through create, start, resume and visible.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Marks are checked in the order touch effect, light rays, bubble, clock, each as View.VISIBLE
     * or View.INVISIBLE.
     */
    private static void assertMarks(Activity activity, int touch, int light, int bubble, int clock) {
        assertEquals(touch, visibility(activity, R.id.toucheffect_checkbox));
        assertEquals(light, visibility(activity, R.id.lightrays_checkbox));
        assertEquals(bubble, visibility(activity, R.id.bubble_checkbox));
        assertEquals(clock, visibility(activity, R.id.clockshowhide_checkbox));
    }

    @Test
    public void launcherOpensSettingsWithDefaultMarks() throws Exception {
        Activity activity = launch();

        assertTrue(activity instanceof ComplexeSetting);
        assertTrue(activity.getApplication() instanceof AdmobApplication);
        // With nothing stored the marks are on, off, on, on, matching the "1", "0", "1", "1" the
        // toggle test starts from.
        assertMarks(activity, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE);
    }

    @Test
    public void marksShowStoredState() throws Exception {
        // Each value is the opposite of its default, so every mark must flip; the touch-effect
        // mark follows the unity_bubble_onoff key.
        prefs().edit().putString("unity_bubble_onoff", "0").putString("unity_Light_rays", "1")
                .putString("unity_Aquarium_bubble", "0").putString("unity_clock", "0").commit();
        Activity activity = launch();

        assertMarks(activity, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
    }

    @Test
    public void eachToggleFlipsItsKeyAndMark() throws Exception {
        Activity activity = launch();
        int[][] toggles = {
                {R.id.layout_Toucheffect, R.id.toucheffect_checkbox},
                {R.id.layout_lightrays, R.id.lightrays_checkbox},
                {R.id.layout_bubble, R.id.bubble_checkbox},
                {R.id.layout_clockshowhide, R.id.clockshowhide_checkbox}};
        String[] keys = {"unity_bubble_onoff", "unity_Light_rays", "unity_Aquarium_bubble", "unity_clock"};
        String[] before = {"1", "0", "1", "1"};

        for (int i = 0; i < keys.length; i++) {
            // Each row is tapped twice, first to the opposite of its default and then back, so for
            // light rays the stored value runs "1" then "0"; after each tap the key, the mark and
            // the last logged event must agree.
            for (String stored : new String[]{before[i].equals("1") ? "0" : "1", before[i]}) {
                activity.findViewById(toggles[i][0]).performClick();
                // The key is the assertion message, so a failure names the toggle that broke.
                assertEquals(keys[i], stored, prefs().getString(keys[i], null));
                assertEquals(keys[i], stored.equals("1") ? View.VISIBLE : View.INVISIBLE,
                        visibility(activity, toggles[i][1]));
                assertEquals("preferenceChanged " + keys[i], told().get(told().size() - 1));
            }
        }
    }

    @Test
    public void waterColourDialogShowsStoredColourAndSavesPickedRow() throws Exception {
        prefs().edit().putString("unity_Water_color", "3").commit();
        Activity activity = launch();

        activity.findViewById(R.id.layoutwatercolor).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] radios = {R.id.radio_color_1, R.id.radio_color_2, R.id.radio_color_3, R.id.radio_color_4,
                R.id.radio_color_5, R.id.radio_color_6, R.id.radio_color_7, R.id.radio_color_8,
                R.id.radio_color_9, R.id.radio_color_10};
        for (int i = 0; i < radios.length; i++) {
            // Stored "3" must check only the fourth radio button, so the stored value is a
            // zero-based row index.
            assertEquals(i == 3, ((RadioButton) dialog.findViewById(radios[i])).isChecked());
        }

        // Tapping the tenth colour row stores "9" and closes the dialog.
        dialog.findViewById(R.id.layout_color_10).performClick();
        assertEquals("9", prefs().getString("unity_Water_color", null));
        assertTrue(told().contains("preferenceChanged unity_Water_color"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void clockSizeDialogChecksStoredSizeSavesPickAndCancelSavesNothing() throws Exception {
        Activity activity = launch();

        activity.findViewById(R.id.layout_clocksize).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, alert.getListView().getCount());
        // With no stored Clock_size the dialog checks its third row, index 2, the same "2" the
        // reset test expects as the default.
        assertEquals(2, alert.getListView().getCheckedItemPosition());
        shadowOf(alert).clickOnItem(0);
        assertEquals("0", prefs().getString("Clock_size", null));
        assertTrue(told().contains("preferenceChanged Clock_size"));
        assertFalse(alert.isShowing());

        activity.findViewById(R.id.layout_clocksize).performClick();
        alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(0, alert.getListView().getCheckedItemPosition());
        // The positive button closes without saving; the main looper is idled because the
        // dismissal arrives as a posted message, not during the click.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
        assertEquals("0", prefs().getString("Clock_size", null));
    }

    @Test
    public void powerManagementPickSavesItsIndex() throws Exception {
        Activity activity = launch();

        activity.findViewById(R.id.layout_powermangment).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // With nothing stored row 0 is checked; picking row 2 stores "2", logs the change and
        // closes the list.
        assertEquals(0, alert.getListView().getCheckedItemPosition());
        shadowOf(alert).clickOnItem(2);

        assertEquals("2", prefs().getString("unity_clock_powermanament", null));
        assertTrue(told().contains("preferenceChanged unity_clock_powermanament"));
        assertFalse(alert.isShowing());
    }

    @Test
    public void clockBarsMapProgressToOffsetAndSaveWhenDragEnds() throws Exception {
        prefs().edit().putString("Clock_position_x", "-3").commit();
        Activity activity = launch();
        SeekBar barX = activity.findViewById(R.id.seek_clock_x);
        SeekBar barY = activity.findViewById(R.id.seek_clock_y);
        TextView labelX = activity.findViewById(R.id.text_clock_x_seek);
        TextView labelY = activity.findViewById(R.id.text_clock_y_seek);
        // Bar progress is the offset plus 5: stored -3 shows as progress 2 with label "-3", and Y
        // with nothing stored sits at 5, offset 0.
        assertEquals(2, barX.getProgress());
        assertEquals("-3", labelX.getText().toString());
        assertEquals(5, barY.getProgress());

        SeekBar.OnSeekBarChangeListener dragX = shadowOf(barX).getOnSeekBarChangeListener();
        // A drag started and stopped without moving writes back the same -3.
        dragX.onStartTrackingTouch(barX);
        dragX.onStopTrackingTouch(barX);
        assertEquals("-3", prefs().getString("Clock_position_x", null));
        dragX.onStartTrackingTouch(barX);
        // Moving to progress 9 shows 9 - 5 = 4 at once, while the stored value stays -3 until the
        // drag stops.
        barX.setProgress(9);
        assertEquals("4", labelX.getText().toString());
        assertEquals("-3", prefs().getString("Clock_position_x", null));
        dragX.onStopTrackingTouch(barX);
        assertEquals("4", prefs().getString("Clock_position_x", null));
        assertTrue(told().contains("preferenceChanged Clock_position_x"));

        SeekBar.OnSeekBarChangeListener dragY = shadowOf(barY).getOnSeekBarChangeListener();
        // Y is stopped with no start call, so saving depends only on onStopTrackingTouch; progress
        // 0 maps to -5.
        barY.setProgress(0);
        dragY.onStopTrackingTouch(barY);
        assertEquals("-5", labelY.getText().toString());
        assertEquals("-5", prefs().getString("Clock_position_y", null));
    }

    @Test
    public void rateMoreAndShareOpenTheirPages() throws Exception {
        Activity activity = launch();
        // Rate and Share must both point at this app's own store details page, built from its
        // package name.
        String storePage = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();

        activity.findViewById(R.id.layout_Rate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(storePage, rate.getDataString());

        activity.findViewById(R.id.layout_More).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));

        activity.findViewById(R.id.layout_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share wraps an ACTION_SEND intent in a chooser, and the shared text must contain the
        // store page.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(storePage));
    }

    @Test
    public void aboutDialogClosesFromItsButton() throws Exception {
        Activity activity = launch();

        activity.findViewById(R.id.layout_about).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The About dialog must close from its own confirm button.
        dialog.findViewById(R.id.btn_conferm).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void resetAsksFirstThenRestoresDefaults() throws Exception {
        // Four values are set away from their defaults so the two dialog paths can be told apart:
        // cancel must leave them, confirm must reset them.
        prefs().edit().putString("unity_Light_rays", "1").putString("unity_clock", "0")
                .putString("Clock_position_x", "3").putString("Clock_size", "0").commit();
        Activity activity = launch();
        SeekBar barX = activity.findViewById(R.id.seek_clock_x);

        activity.findViewById(R.id.layout_reset).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.layout_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1", prefs().getString("unity_Light_rays", null));
        assertEquals("3", prefs().getString("Clock_position_x", null));
        // Progress 8 is the stored offset 3 plus 5, so cancel left the bar alone too.
        assertEquals(8, barX.getProgress());

        activity.findViewById(R.id.layout_reset).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.layout_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("0", prefs().getString("unity_Light_rays", null));
        assertEquals("1", prefs().getString("unity_clock", null));
        assertEquals("0", prefs().getString("Clock_position_x", null));
        assertEquals("2", prefs().getString("Clock_size", null));
        // Confirm also stores fish_large_1 as "2", the two Large fish-1 rows the fish list seeds,
        // and updates the marks and the X bar (progress 5, label "0") without a relaunch.
        assertEquals("2", prefs().getString("fish_large_1", null));
        assertMarks(activity, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE);
        assertEquals(5, barX.getProgress());
        assertEquals("0", ((TextView) activity.findViewById(R.id.text_clock_x_seek)).getText().toString());
        assertTrue(told().contains("preferenceChanged Clock_position_x"));
    }
}
