/*
 * main runs this class through JUnit so that Robolectric can set up Android, and exits with 0 on
 * success and 1 otherwise. The single test prints the activity's title, then walks the content
 * view depth first and prints every TextView's text in layout order.
 */
package com.dalviza.sit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric, the host, launches SITappActivity and this prints what its screen shows.
 * Run by `mvn -q test-compile exec:exec`; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() {
        SITappActivity activity = Robolectric.setupActivity(SITappActivity.class);
        System.out.println(activity.getTitle());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // Button extends TextView, so button labels are printed too. Leaf views that are not
        // TextViews print nothing.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
