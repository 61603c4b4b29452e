/*
 * Runs the canteen screens against SitServer, an HTTP server on loopback port 80 that is started
 * once for the class and stopped after it. The tests check each screen's text: the week's days and
 * dishes, the red error text, the Kjelhuset pizza lines, and the four tabs of GlosActivity. The
 * helper shown waits for a download to reach a TextView. All tests share the one server, so the
 * test that stops it starts a new one in its finally.
 */
package com.dalviza.middag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalviza.sit.R;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import standin.SitServer;

@RunWith(RobolectricTestRunner.class)
public class MiddagTest {
    private static HttpServer sit;

    @BeforeClass
    public static void startSit() throws Exception {
        sit = SitServer.start();
    }

    @AfterClass
    public static void stopSit() {
        sit.stop(0);
    }

    /** Lets the download task finish and its result reach the screen. */
    private static String shown(TextView text) throws InterruptedException {
        // Polls until the TextView has any text, sleeping 25 ms and running pending main-looper
        // tasks each round, for at most 200 rounds (about five seconds). On timeout it returns
        // whatever is there, usually empty, so the caller's assert fails instead of hanging.
        for (int i = 0; i < 200 && text.length() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return text.getText().toString();
    }

    @Test
    public void menuScreenShowsTheWeeksDaysAndDishes() throws Exception {
        DragvollActivity dragvoll = Robolectric.setupActivity(DragvollActivity.class);
        // The expected text follows this canteen's data file under stubs/menus, so editing that
        // file means editing this string.
        assertEquals("Mandag\nLapskaus\nTirsdag\nPasta carbonara\nOnsdag\nFalafel med couscous\n"
                + "Torsdag\nFiskeboller i hvit saus\nFredag\nHamburger", shown(dragvoll.text));
        // Both sides read the clock. SitServer writes the current ISO week into the item title, so
        // this check can fail only if the test runs across a week boundary.
        assertEquals("Viser for: Uke " + LocalDate.now().get(IsoFields.WEEK_OF_WEEK_BASED_YEAR),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closedCanteenShowsTheRedText() throws Exception {
        ElActivity el = Robolectric.setupActivity(ElActivity.class);
        // When SitServer has no menu file for a canteen, it sends a feed with no item. The screen
        // must then show the red text, and the toast must show the prefix with nothing after it.
        assertTrue(shown(el.text).startsWith("Noen gikk galt!"));
        // If the text carries no ForegroundColorSpan, colours[0] throws, and the test ends as an
        // error rather than a failed assertion.
        ForegroundColorSpan[] colours = ((Spanned) el.text.getText()).getSpans(0, el.text.length(), ForegroundColorSpan.class);
        assertEquals(Color.RED, colours[0].getForegroundColor());
        assertEquals("Viser for: ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void glosHasFourCanteenTabs() {
        TabHost tabs = Robolectric.setupActivity(GlosActivity.class).getTabHost();
        String[] labels = {"Hangaren", "Realfag", "Elbygget", "Kjelbygget"};
        int[] icons = {R.drawable.ic_tab_hangar, R.drawable.ic_tab_real, R.drawable.ic_tab_el, R.drawable.ic_tab_kjel};
        Class<?>[] screens = {HangarActivity.class, RealActivity.class, ElActivity.class, KjelActivity.class};
        for (int i = 0; i < labels.length; i++) {
            // Tabs are looked up by tag, and each tag equals its label, so this check does not
            // depend on tab order.
            ShadowTabHost.ShadowTabSpec tab = shadowOf(((ShadowTabHost) shadowOf(tabs)).getSpecByTag(labels[i]));
            assertEquals(labels[i], tab.getIndicatorLabel());
            assertEquals(icons[i], shadowOf(tab.getIndicatorIcon()).getCreatedFromResId());
            assertEquals(screens[i].getName(), tab.getContentAsIntent().getComponent().getClassName());
        }
    }

    @Test
    public void kjelShowsEachPizzaOnItsOwnLine() throws Exception {
        // The text is read right after setupActivity, without shown(), so the test relies on the
        // pizza page being loaded by the time the activity is created.
        KjelActivity kjel = Robolectric.setupActivity(KjelActivity.class);
        List<String> lines = Arrays.asList(kjel.text.getText().toString().split("\n"));
        for (String pizza : Files.readAllLines(Paths.get("stubs", "pizza.txt"))) {
            // SitServer turns each ';' into a cell break followed by a space, so each screen line
            // is expected to be the file line with ';' replaced by ' '.
            assertTrue(pizza, lines.contains(pizza.replace(";", " ")));
        }
        assertEquals("Viser for alle ukene", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void kjelWithoutTheMenuPageShowsTheRedText() throws Exception {
        // Stopping the shared server makes the fetch fail. The finally block starts a new server
        // so that later tests and stopSit still find one.
        sit.stop(0);
        try {
            KjelActivity kjel = Robolectric.setupActivity(KjelActivity.class);
            assertTrue(kjel.text.getText().toString().startsWith("Noen gikk galt!"));
        } finally {
            sit = SitServer.start();
        }
    }
}
