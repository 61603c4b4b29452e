/*
 * Downloads one feed over HTTP and shows part of it as formatted text in a scrollable view built
 * in code. onCreate creates the TextView, starts DownloadFilesTask with the feed URL and attaches
 * the view. The task reads the body on a worker thread, then cuts it up on the main thread. The
 * only state the activity and the task share is the view held in text.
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

public class RealActivity extends Activity{
    /**
     * Created in onCreate and written only by the task's onPostExecute.
     */
    TextView text;
	
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		String url = "http://www.sit.no/rss.ap?thisId=36447&lang=0&ma=on&ti=on&on=on&to=on&fr=on";
		this.text = new TextView(this);
        text.setMovementMethod(new ScrollingMovementMethod());
		
		new DownloadFilesTask().execute(url);
		// Attaching the view after execute works: onPostExecute is posted to the main thread and
		// cannot run before onCreate returns.
		this.setContentView(text);
	}
	
	class DownloadFilesTask extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... params) {
			Log.d("amin", "hei");
			HttpClient httpclient = new DefaultHttpClient();

			HttpContext localContext = new BasicHttpContext();
			HttpGet httpUriRequest = new HttpGet(params[0]);
			try {
				// Any failure here, including an unreachable host, skips the return; finally shuts
				// the client down and the method falls through to the fallback text.
				HttpResponse response = httpclient.execute(httpUriRequest,
						localContext);
				String result = "";
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(
								response.getEntity().getContent()));
				String line = null;
				while ((line = reader.readLine()) != null) {
					result += line;
				}
				return result;
			} catch (Exception e) {
				System.err.println(">>>>"+e.getMessage());
				e.printStackTrace();
			} finally {
				httpclient.getConnectionManager().shutdown();
			}
			
			try{
				return "<b>Noe feil med sit.no<br>";
			}catch (Exception e) {
				System.err.println(">>>>"+e.getMessage());
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			String tekst = "";
			String uke = "";

			try {

				// The end index is exclusive, so the last "<br>" itself is left out; a missing
				// marker gives -1 and substring throws.
				tekst = result.substring(result.indexOf("<b>"), result
						.lastIndexOf("<br>"));
				uke = result.substring(result.indexOf("<title>Uke"), result
						.lastIndexOf("</title>"));
			} catch (IndexOutOfBoundsException b) {
				tekst = "<font color='red'> Noen gikk galt! det kan være: <br>1. Sit.no er nede<br>2. Det er ferie nå og kantina stengt<font>";

			}

			finally {
				text.setText(Html.fromHtml(tekst));
				Toast.makeText(RealActivity.this.getApplicationContext(), "Viser for: "+Html.fromHtml(uke),Toast.LENGTH_SHORT).show();
			}

		}
	}

}
