/*
 * Checks how TreningActivity sets itself up. It verifies three tabs found by tag, each with its
 * label, icon resource and content view id. It also checks a WebView that opens the booking site
 * with JavaScript on and keeps followed links inside itself, and the opening-hours TextView filled
 * from the tider string.
 */
package com.dalviza.trening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.dalviza.sit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class TreningActivityTest {
    @Test
    public void opensWithItsThreeTabsAndLoadsTheBookingPage() {
        TreningActivity activity = Robolectric.setupActivity(TreningActivity.class);
        String[] tags = {"tab_test1", "tab_test2", "tab_test3"};
        String[] labels = {"Gruppetrening", "Åpningstider", "RRS"};
        int[] icons = {R.drawable.ic_tab_gruppe, R.drawable.ic_tab_tider, R.drawable.ic_tab_rss};
        int[] contents = {R.id.webview, R.id.textTid, R.id.rssT};
        for (int i = 0; i < tags.length; i++) {
            ShadowTabHost.ShadowTabSpec tab = shadowOf(((ShadowTabHost) shadowOf(activity.mTabHost)).getSpecByTag(tags[i]));
            assertEquals(labels[i], tab.getIndicatorLabel());
            // getCreatedFromResId gives the resource id the indicator drawable was loaded from,
            // which lets the test compare icons by id.
            assertEquals(icons[i], shadowOf(tab.getIndicatorIcon()).getCreatedFromResId());
            assertEquals(contents[i], tab.getContentViewId());
        }
        assertEquals("http://sit.ibooking.no/", shadowOf(activity.webview).getLastLoadedUrl());
        assertTrue(activity.webview.getSettings().getJavaScriptEnabled());
        String link = "http://sit.ibooking.no/timeplan";
        // A true result means the client handled the link itself. The next assert shows that it
        // did so by loading the link into the same WebView rather than handing it to another app.
        assertTrue(shadowOf(activity.webview).getWebViewClient().shouldOverrideUrlLoading(activity.webview, link));
        assertEquals(link, shadowOf(activity.webview).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.tider), ((TextView) activity.findViewById(R.id.textTid)).getText().toString());
    }
}
