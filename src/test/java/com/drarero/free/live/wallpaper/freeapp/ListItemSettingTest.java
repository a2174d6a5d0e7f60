/*
 * Tests the background list: five rows in a custom typeface, a check mark on the stored row, and a
 * tap that moves the mark, saves the row index and notifies the wallpaper.
 */
package com.drarero.free.live.wallpaper.freeapp;

import static com.drarero.free.live.wallpaper.freeapp.ComplexeSettingTest.prefs;
import static com.drarero.free.live.wallpaper.freeapp.ComplexeSettingTest.told;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListItemSettingTest {

    private static ListView open() {
        Activity activity = Robolectric.buildActivity(ListItemSetting.class).setup().get();
        // Idling the main looper lets queued work run so the list has laid out its child rows
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.list_book);
    }

    private static void assertCheckedRow(ListView listView, int checked) {
        // Reads the first five laid-out children, so all five rows must be on screen.
        for (int i = 0; i < 5; i++) {
            assertEquals("row " + i, i == checked ? View.VISIBLE : View.INVISIBLE,
                    listView.getChildAt(i).findViewById(R.id.check).getVisibility());
        }
    }

    @Test
    public void opensWithFiveRowsInTheFontAndStoredRowChecked() {
        ListView listView = open();

        assertEquals(5, listView.getChildCount());
        for (int i = 0; i < 5; i++) {
            TextView name = listView.getChildAt(i).findViewById(R.id.appname);
            assertEquals("B " + (i + 1), name.getText().toString());
            assertNotNull(name.getTypeface());
            assertNotEquals(Typeface.DEFAULT, name.getTypeface());
        }
        // With no stored background the first row is checked.
        assertCheckedRow(listView, 0);
    }

    @Test
    public void tappingRowMovesCheckSavesAndTellsWallpaper() {
        ListView listView = open();

        listView.getChildAt(3).performClick();

        assertCheckedRow(listView, 3);
        // Row 3 is saved twice: as the int background and as the string "3" under
        // unity_background_no.
        assertEquals(3, prefs().getInt("background", -1));
        assertEquals("3", prefs().getString("unity_background_no", null));
        // Exactly two events, with preferencesActivityTriggered logged before the tap's change;
        // reopening afterwards must check row 3 again from storage.
        assertEquals(Arrays.asList("preferencesActivityTriggered", "preferenceChanged unity_background_no"), told());
        assertCheckedRow(open(), 3);
    }
}
