/*
 * Builds a three-tab screen on the login layout: a web page tab, a scrollable opening-hours text
 * tab, and a third tab bound to the rssT view. onCreate registers the tabs first, then configures
 * the views they point to, and loads the page last. Link clicks stay inside the web view through
 * the inner client.
 */
package com.dalviza.trening;

import android.app.TabActivity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalviza.sit.R;

/**
 * En Activity med 3 steder man kan få informasjon om treningsinfo.
 *  
 */
public class TreningActivity extends TabActivity {

	TabHost mTabHost;

	TextView text;

	WebView webview;
	
    /**
     * Zoom controls take the full width and their own height, and are pinned to the bottom of the
     * content frame.
     */
    private static final FrameLayout.LayoutParams ZOOM_PARAMS =
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
	

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);

		Resources res = getResources();

		mTabHost = getTabHost();

		// Each tab's content is a view id that must exist in the login layout. Tab 0 is the web
		// view, which setCurrentTab(0) shows first.
		mTabHost.addTab(mTabHost.newTabSpec("tab_test1").setIndicator(
				"Gruppetrening", res.getDrawable(R.drawable.ic_tab_gruppe))
				.setContent(R.id.webview));

		mTabHost.addTab(mTabHost.newTabSpec("tab_test2").setIndicator(
				"Åpningstider", res.getDrawable(R.drawable.ic_tab_tider))
				.setContent(R.id.textTid));

		mTabHost.addTab(mTabHost.newTabSpec("tab_test3").setIndicator("RRS",
				res.getDrawable(R.drawable.ic_tab_rss)).setContent(R.id.rssT));

		mTabHost.setCurrentTab(0);

		// Åpningstider:
		text = (TextView) findViewById(R.id.textTid);
		// Without a movement method, a plain TextView would not scroll text longer than its
		// height.
		text.setMovementMethod(new ScrollingMovementMethod());

		// Gruppetrening:
		webview = (WebView) findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new TreningActivityClient());

        // Start fully zoomed out.
        webview.setInitialScale(1);

        // The zoom controls are added to the window's root content frame, so they would overlay
        // every tab. They are hidden right after being added.
        FrameLayout mContentView = (FrameLayout) this.getWindow()
				.getDecorView().findViewById(android.R.id.content);
		
		View zoom = webview.getZoomControls();
        mContentView.addView(zoom, ZOOM_PARAMS);
        zoom.setVisibility(View.GONE);
		
		webview.loadUrl("http://sit.ibooking.no/");
	}
	
	private class TreningActivityClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL in the same view and returning true keeps navigation inside this web
			// view.
			view.loadUrl(url);
			return true;
		}
	}

}
