/*
 * Drives the fish list and its picker the way a user reaches them: launch the settings screen, tap
 * its fish row, then tap the add button. Tests check the rows the list adapter builds, the
 * fish_<size>_<n> counts in shared preferences and the events logged to the wallpaper. Picker
 * tests stop the list before the picker opens and restart it afterwards, because the pick reaches
 * the list only through Add_fish statics read on resume.
 */
package com.drarero.free.live.wallpaper.freeapp;

import static com.drarero.free.live.wallpaper.freeapp.ComplexeSettingTest.prefs;
import static com.drarero.free.live.wallpaper.freeapp.ComplexeSettingTest.told;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class Add_fishTest {

    /** Opens the fish list the way the app does: from the settings screen's fish row. */
    private static ActivityController<Add_fish> openFromSettings() throws Exception {
        Activity settings = ComplexeSettingTest.launch();
        settings.findViewById(R.id.layout_fish).performClick();
        // The started intent must name Add_fish and is then reused as is, so the list gets
        // whatever the settings screen put in it.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Add_fish.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Add_fish.class, intent).setup();
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.listview);
    }

    @Test
    public void firstOpenSeedsDefaultFishesOnce() throws Exception {
        Activity activity = openFromSettings().get();
        ListView listView = list(activity);

        // After the first open, setFishes is "1" and the list holds ten seeded rows in this order,
        // each with its size word and its fish_<n> drawable.
        assertEquals("1", prefs().getString("setFishes", null));
        int[] fishes = {1, 1, 1, 1, 2, 3, 4, 5, 6, 6};
        String[] sizes = {"Smaller", "Midium", "Large", "Large", "Midium", "Smaller", "Large", "Midium", "Midium", "Large"};
        assertEquals(10, listView.getAdapter().getCount());
        for (int i = 0; i < fishes.length; i++) {
            View row = listView.getAdapter().getView(i, null, listView);
            assertEquals(sizes[i], ((TextView) row.findViewById(R.id.fish_size)).getText().toString());
            int image = shadowOf(((ImageView) row.findViewById(R.id.pick_fish)).getDrawable()).getCreatedFromResId();
            assertEquals(activity.getResources().getIdentifier("fish_" + fishes[i], "drawable",
                    activity.getPackageName()), image);
        }

        // Fish 1 has two Large rows (indexes 2 and 3), so storing "0" under fish_large_1 and
        // reopening leaves 10 - 2 = 8 rows; the key still reading "0" shows the second open did
        // not seed again.
        prefs().edit().putString("fish_large_1", "0").commit();
        assertEquals(8, list(openFromSettings().get()).getAdapter().getCount());
        assertEquals("0", prefs().getString("fish_large_1", null));
    }

    @Test
    public void removeDropsRowAndLowersItsCount() throws Exception {
        ListView listView = list(openFromSettings().get());

        // Row 2 is one of fish 1's two Large rows: removing it drops the list to 9 and
        // fish_large_1 from 2 to 1, and that change is the last event logged.
        View row = listView.getAdapter().getView(2, null, listView);
        row.findViewById(R.id.imgRemove).performClick();

        assertEquals(9, listView.getAdapter().getCount());
        assertEquals("1", prefs().getString("fish_large_1", null));
        assertEquals("preferenceChanged fish_large_1", told().get(told().size() - 1));
    }

    private static select_fish openSelectFish(ActivityController<Add_fish> fishList) {
        fishList.get().findViewById(R.id.AdNewFish).performClick();
        Intent intent = shadowOf(fishList.get()).getNextStartedActivity();
        assertEquals(select_fish.class.getName(), intent.getComponent().getClassName());
        // Pausing and stopping the list mirrors it going behind the picker, so the later
        // restart().start().resume() runs the onResume that reads the pick.
        fishList.pause().stop();
        return Robolectric.buildActivity(select_fish.class, intent).setup().get();
    }

    @Test
    public void pickedFishAndSizeAddOneRow() throws Exception {
        ActivityController<Add_fish> fishList = openFromSettings();
        select_fish picker = openSelectFish(fishList);
        GridView grid = picker.findViewById(R.id.grid_fish);
        assertEquals(16, grid.getAdapter().getCount());

        // Grid position 2 becomes fish_no and dialog row 2 is the size code for Large; here the
        // new eleventh row shows Large and is counted under fish_large_3.
        grid.performItemClick(null, 2, 2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertTrue(picker.isFinishing());
        fishList.restart().start().resume();

        ListView listView = list(fishList.get());
        assertEquals(11, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(10, null, listView);
        assertEquals("Large", ((TextView) row.findViewById(R.id.fish_size)).getText().toString());
        assertEquals("1", prefs().getString("fish_large_3", null));
        assertTrue(told().contains("preferenceChanged fish_large_3"));
    }

    @Test
    public void backFromSelectFishAddsNothing() throws Exception {
        ActivityController<Add_fish> fishList = openFromSettings();
        select_fish picker = openSelectFish(fishList);
        // Preferences are copied before Back so the check after resume catches any write, not just
        // a changed row count.
        Map<String, ?> stored = new HashMap<>(prefs().getAll());

        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        fishList.restart().start().resume();

        assertEquals(10, list(fishList.get()).getAdapter().getCount());
        assertEquals(stored, prefs().getAll());
    }
}
