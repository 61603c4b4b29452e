/*
 * Shows a form with name, date and description fields. Tapping Send reads the fields, asks for
 * confirmation, and on "Ja" sends the text built by getText as a multipart SMS to the fixed
 * number. Both the dialog callback and getText use the sm and number fields. Choosing "No" only
 * closes the dialog, so nothing is sent.
 */
package sit.ntnu.helse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dalviza.sit.R;

public class helseActivity extends Activity {
	private View.OnClickListener sendListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The fields are read on every click, so the latest edits are used. Making them final
			// lets the dialog callback capture them.
			EditText navnEdit = (EditText) findViewById(R.id.navn);
			final String navn = navnEdit.getText().toString();
			EditText datoEdit = (EditText) findViewById(R.id.dato);
			final String dato = datoEdit.getText().toString();
			EditText beskEdit = (EditText) findViewById(R.id.beskrivelse);
			final String beskrivelse = beskEdit.getText().toString();

			AlertDialog dialog = new AlertDialog.Builder(helseActivity.this)
					.create();
			dialog.setTitle("Send SMS");
			dialog.setMessage("Sikker at du vil sende SMS?(kr. 6,- pr. mottatt melding)");
			dialog.setIcon(R.drawable.icon);
			dialog.setButton("Ja", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// divideMessage splits text longer than one SMS into parts. The null intents
					// mean no sent or delivery callbacks are received.
					sm.sendMultipartTextMessage(number, null, 
							sm.divideMessage(getText(navn, dato, beskrivelse)), null, null);

					Context context = getApplicationContext();
					CharSequence text = "SMS sendt!";
					int duration = Toast.LENGTH_SHORT;

					Toast toast = Toast.makeText(context, text, duration);
					toast.show();
				}
			});
			dialog.setButton2("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	};

	SmsManager sm = SmsManager.getDefault();
	String number = "2097";

	/**
	 * For example, fields "A", "b" and "c" give "SITLEGE A b c". Empty fields still leave their
	 * separating spaces.
	 */
	public String getText(String navn, String dato, String beskrivelse) {
		return "SITLEGE " + navn + " " + dato + " " + beskrivelse;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helse);

		Button send = (Button) findViewById(R.id.Send);
		// onClick is only triggered after setContentView has run, so its findViewById calls find
		// the form fields.
		send.setOnClickListener(sendListner);

	}

}
