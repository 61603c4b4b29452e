/*
 * Builds its scrolling TextView in code instead of inflating a layout, then fetches a fixed RSS
 * URL with an AsyncTask. When the download ends, onPostExecute extracts the part between the first
 * "<b>" and the last "<br>" and shows it as HTML. It also toasts the week title it finds.
 */
package com.dalviza.middag;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class ElActivity extends Activity {
	/**
	 * Created in onCreate and filled by onPostExecute once the download ends.
	 */
	TextView text; 
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = "http://www.sit.no/rss.ap?thisId=40227&lang=0&ma=on&ti=on&on=on&to=on&fr=on";
        
        text = new TextView(this);
        text.setMovementMethod(new ScrollingMovementMethod());
        
        // It is safe to start the task before setContentView, because onPostExecute is posted to
        // the main thread, which is still busy inside onCreate.
        new DownloadFilesTask().execute(url);
        setContentView(text);
    }
    
    class DownloadFilesTask extends AsyncTask<String, Integer, String> {
        protected String doInBackground(String... urls) {
        	Log.d("ola", "hei");
        	HttpClient httpClient = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpGet httpGet = new HttpGet(urls[0]);
			try {              
			        HttpResponse response = httpClient.execute(httpGet, localContext);
			        String result = "";
			        String line = "";
			        BufferedReader reader = new BufferedReader(new InputStreamReader(
			            response.getEntity().getContent()));
			        
			        // Because readLine strips line endings, all lines are appended into a single
			        // string.
			        while ((line = reader.readLine()) != null) {
			            result += line;
			        }
			        return result;
			}catch(Exception e) {
				System.err.println(">>>>"+e.getMessage());
			    e.printStackTrace();
			    // This fallback lacks "<title>Uke", so the title cut throws and the red message is
			    // shown instead.
			    return "<b>Noe feil med sit.no<br>";
			} finally {
				// Releases the connections of the client made for this one request.
				httpClient.getConnectionManager().shutdown();
			}
        }

        protected void onPostExecute(String result)
        {
        	String tekst ="";
        	String uke ="";
        	try {
        		// indexOf returns -1 when "<b>" is absent, and substring then throws
        		// IndexOutOfBoundsException. For example, "x<b>Fisk<br>" gives "<b>Fisk".
        		tekst = result.substring(result.indexOf("<b>"), result.lastIndexOf("<br>"));
	        	uke = result.substring(result.indexOf("<title>Uke"), result.lastIndexOf("</title>"));
	        }  catch (IndexOutOfBoundsException e) {
	        	tekst = "<font color='red'> Noen gikk galt! det kan være: <br>1. Sit.no er nede<br>2. Det er ferie nå og kantina stengt<font>";
	        } finally {
	        	// Always runs. If a cut failed before uke was set, the toast reads only its label.
	        	text.setText(Html.fromHtml(tekst));
	        	Toast.makeText(getApplicationContext(),"Viser for: "+Html.fromHtml(uke),Toast.LENGTH_SHORT).show();
	        }
        } 
    }
}
