package com.dalviza.middag;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;
import android.widget.Toast;

public class KjelActivity extends Activity {
	TextView text; 
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text = new TextView(this);
        text.setMovementMethod(new ScrollingMovementMethod());
        setContentView(text);
        kjelhuset();
    }
    
    public void kjelhuset() {
    	String result = Fetcher.fetch("http://sit.no/content/31681/Pizzameny-pa-Kjelhuset");
    	try {
    		// This takes the last <table>, with its closing tag excluded. A page without one, or
    		// none at all when sit.no can't be reached, shows the red text instead.
    		String kjelhuset = result.substring(result.lastIndexOf("<table"), result.lastIndexOf("</table>"));
    		// Row ends become paragraph breaks so that rows stay apart when rendered.
    		text.setText(Html.fromHtml(kjelhuset.replaceAll("</tr>", "<p>")));
    		Toast.makeText(getApplicationContext(),"Viser for alle ukene",Toast.LENGTH_SHORT).show();
    	} catch (IndexOutOfBoundsException e) {
    		text.setText(Html.fromHtml("<font color='red'> Noen gikk galt! det kan være: <br>1. Sit.no er nede<font>"));
    	}
    }
}
