/*
 * Tests the SMS booking form of helseActivity. book fills in name, date and description, presses
 * Send, checks the confirmation dialog's title and answers it. A positive answer must send one
 * multipart SMS to 2097 whose joined parts read "SITLEGE", name, date and description, separated
 * by spaces, followed by a toast. A negative answer must send nothing.
 */
package sit.ntnu.helse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;

import com.android.internal.telephony.ISms;
import com.dalviza.sit.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelseActivityTest {
    /** Fills the form, presses Send and answers the dialog with the given button. */
    private static AlertDialog book(int answer, String beskrivelse) {
        // A phone that sends SMS has this service; SmsManager.divideMessage asks it for the SIM.
        ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default() {
            @Override
            public IBinder asBinder() {
                // ISms.Default returns null from asBinder, so a plain Binder gives the registry a
                // real object, while every other call keeps Default's empty answers.
                return new Binder();
            }
        });
        helseActivity activity = Robolectric.setupActivity(helseActivity.class);
        ((EditText) activity.findViewById(R.id.navn)).setText("Kari Nordmann");
        ((EditText) activity.findViewById(R.id.dato)).setText("12.01");
        ((EditText) activity.findViewById(R.id.beskrivelse)).setText(beskrivelse);
        activity.findViewById(R.id.Send).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Send SMS", shadowOf(dialog).getTitle().toString());
        dialog.getButton(answer).performClick();
        // Runs whatever the button's click posted to the main thread before the caller checks the
        // SMS and the toast.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void jaSendsTheBookingTo2097() {
        book(AlertDialog.BUTTON_POSITIVE, "Vondt i halsen");
        ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("2097", sms.getDestinationAddress());
        assertEquals(Arrays.asList("SITLEGE Kari Nordmann 12.01 Vondt i halsen"), sms.getParts());
        assertEquals("SMS sendt!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jaSendsALongBookingWholeInParts() {
        // With the 28-character prefix, the message is 28 + 38 × 6 = 256 characters, beyond the
        // 160 of a single GSM SMS, so it must be split.
        String beskrivelse = "Vondt i halsen og feber siden mandag. ".repeat(6);
        book(AlertDialog.BUTTON_POSITIVE, beskrivelse);
        List<String> parts = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getParts();
        assertTrue(parts.size() > 1);
        // Joining the parts with nothing between them must give back the whole message, so no text
        // may be lost or added at the splits.
        assertEquals("SITLEGE Kari Nordmann 12.01 " + beskrivelse, String.join("", parts));
    }

    @Test
    public void noSendsNothing() {
        // The default SmsManager outlives a test, so nothing sent means the last message is unchanged.
        ShadowSmsManager.TextMultipartParams before = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertFalse(book(AlertDialog.BUTTON_NEGATIVE, "Vondt i halsen").isShowing());
        // assertSame compares object identity, so even a new message identical to the old one
        // would be caught.
        assertSame(before, shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams());
    }
}
