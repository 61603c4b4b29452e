/*
 * Downloads a URL with a new Apache HttpClient on each call and reads the body line by line in the
 * platform's default charset. Any exception is printed to stderr and turned into an empty string,
 * and the client's connections are shut down in every case.
 */
package com.dalviza.middag;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Fetches a page on the calling thread, the way the DownloadFilesTask classes do.
 */
public class Fetcher {
	/** Returns the page's lines joined without separators, or "" when it can't be fetched. */
	public static String fetch(String url) {
		HttpClient httpClient = new DefaultHttpClient();
		HttpContext localContext = new BasicHttpContext();
		HttpGet httpGet = new HttpGet(url);
		try {
			// The status code is never checked, so an error page's body is returned like any
			// other. A response with no entity makes getEntity() null, which ends in the catch.
			HttpResponse response = httpClient.execute(httpGet, localContext);
			String result = "";
			String line = "";
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(response.getEntity().getContent()));

			while ((line = reader.readLine()) != null) {
				result += line;
			}
			return result;
		} catch (Exception e) {
			System.err.println(">>>>" + e.getMessage());
			e.printStackTrace();
			return "";
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}
}
