package sit.ntnu.helse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;

import com.dalviza.sit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelseActivityTest {
    /** Fills the form, presses Send and answers the dialog with the given button. */
    private static AlertDialog book(int answer) {
        helseActivity activity = Robolectric.setupActivity(helseActivity.class);
        ((EditText) activity.findViewById(R.id.navn)).setText("Kari Nordmann");
        ((EditText) activity.findViewById(R.id.dato)).setText("12.01");
        ((EditText) activity.findViewById(R.id.beskrivelse)).setText("Vondt i halsen");
        activity.findViewById(R.id.Send).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Send SMS", shadowOf(dialog).getTitle().toString());
        dialog.getButton(answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void jaSendsTheBookingTo2097() {
        book(AlertDialog.BUTTON_POSITIVE);
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("2097", sms.getDestinationAddress());
        assertEquals("SITLEGE Kari Nordmann 12.01 Vondt i halsen", sms.getText());
        assertEquals("SMS sendt!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noSendsNothing() {
        // The default SmsManager outlives a test, so nothing sent means the last message is unchanged.
        ShadowSmsManager.TextSmsParams before = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertFalse(book(AlertDialog.BUTTON_NEGATIVE).isShowing());
        assertSame(before, shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
    }
}
