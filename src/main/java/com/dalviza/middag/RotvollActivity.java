/*
 * Runs the same fetch-and-display flow as the other campus screens, for a different feed URL, but
 * takes its TextView from the basic layout instead of building one in code. onCreate inflates the
 * layout, looks up the view and starts DownloadFilesTask. The task reads the whole response on a
 * worker thread. Its onPostExecute then runs on the main thread and extracts the marked text for
 * the view and the "<title>Uke" part for a toast.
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

import com.dalviza.sit.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class RotvollActivity extends Activity{
    TextView text;
    
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which otherwise cannot find basicText and leaves text
        // null.
        setContentView(R.layout.basic);
        
        String url = "http://sit.no/rss.ap?thisId=38910&lang=0&ma=on&ti=on&on=on&to=on&fr=on";
        this.text = (TextView) findViewById(R.id.basicText);
        text.setMovementMethod(new ScrollingMovementMethod());
        
        new DownloadFilesTask().execute(url);//laster ned filen
        
        
    }
    class DownloadFilesTask extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... params) {
			Log.d("amin", "hei");
			HttpClient httpclient = new DefaultHttpClient();

			HttpContext localContext = new BasicHttpContext();
			HttpGet httpUriRequest = new HttpGet(params[0]);
			try {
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
				// finally still shuts the connection manager down after this return value is
				// built, so the body is fully read before the connection closes.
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

				// One try covers both cuts: if the marked text is found but no "<title>Uke"
				// exists, the catch overwrites tekst with the error text and uke stays empty.
				tekst = result.substring(result.indexOf("<b>"), result
						.lastIndexOf("<br>"));
				uke = result.substring(result.indexOf("<title>Uke"), result
						.lastIndexOf("</title>"));
			} catch (IndexOutOfBoundsException b) {
				tekst = "<font color='red'> Noen gikk galt! det kan være: <br>1. Sit.no er nede<br>2. Det er ferie nå og kantina stengt<font>";

			}

			finally {
				text.setText(Html.fromHtml(tekst));
				// uke keeps its leading "<title>" tag and is passed through Html.fromHtml before
				// being joined into the toast text.
				Toast.makeText(RotvollActivity.this.getApplicationContext(), "Viser for: "+Html.fromHtml(uke),Toast.LENGTH_SHORT).show();
			}

		}
	}
}
