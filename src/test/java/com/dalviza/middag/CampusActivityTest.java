/*
 * Checks that clicking a row of campusActivity's list starts the matching campus screen, on the
 * full list and after the list's text filter has narrowed it to one row. The helper clicked fires
 * an item click and reads the class of the activity that click started, through Robolectric's
 * shadow.
 */
package com.dalviza.middag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CampusActivityTest {
    private static String clicked(campusActivity activity, int position) {
        ListView list = activity.getListView();
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void clickedCampusOpensItsScreenWhetherFilteredOrNot() throws Exception {
        campusActivity activity = Robolectric.setupActivity(campusActivity.class);
        ListView list = activity.getListView();
        assertEquals(DragvollActivity.class.getName(), clicked(activity, 1));
        assertEquals(DMMHActivity.class.getName(), clicked(activity, list.getCount() - 1));

        list.setFilterText("Dra");
        // Filtering runs off the main thread and posts its result back. The loop therefore sleeps
        // and drains the main looper until one row remains, and gives up after 200 rounds (about
        // five seconds) so that the asserts below report the failure.
        for (int i = 0; i < 200 && list.getCount() != 1; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Dragvoll", list.getItemAtPosition(0));
        assertEquals(DragvollActivity.class.getName(), clicked(activity, 0));
    }
}
