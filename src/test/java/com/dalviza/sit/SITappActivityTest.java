/*
 * Checks that each of SITappActivity's three buttons starts its own screen, pairing button ids
 * with activity classes by index. getNextStartedActivity removes the intent it returns, so each
 * assertion sees the intent from the click just made.
 */
package com.dalviza.sit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dalviza.middag.campusActivity;
import com.dalviza.trening.TreningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sit.ntnu.helse.helseActivity;

@RunWith(RobolectricTestRunner.class)
public class SITappActivityTest {
    @Test
    public void eachButtonStartsItsScreen() {
        SITappActivity activity = Robolectric.setupActivity(SITappActivity.class);
        int[] buttons = {R.id.Helse, R.id.middagButton, R.id.treningButton};
        Class<?>[] screens = {helseActivity.class, campusActivity.class, TreningActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
