/*
 * Sets up a tabbed screen from the glos layout with four tabs. Each tab launches its own activity
 * through an Intent and has a text label and an icon. The first tab, Hangaren, is selected at
 * start.
 */
package com.dalviza.middag;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TabHost;

import com.dalviza.sit.R;

public class GlosActivity extends TabActivity 
{
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // The layout is set before getTabHost, so the tab host is looked up in this layout.
        setContentView(R.layout.glos);
        
        Resources res =getResources();
        TabHost tabHost = getTabHost();
        // The intent and spec variables are reassigned for each tab. Each addTab receives a fresh
        // Intent naming the activity to run as that tab's content.
        Intent intent = new Intent().setClass(this, HangarActivity.class);
        TabHost.TabSpec spec = tabHost.newTabSpec("Hangaren").setIndicator("Hangaren",res.getDrawable(R.drawable.ic_tab_hangar)).setContent(intent);
        tabHost.addTab(spec);
        
        intent = new Intent().setClass(this, RealActivity.class);
        spec = tabHost.newTabSpec("Realfag").setIndicator("Realfag",res.getDrawable(R.drawable.ic_tab_real)).setContent(intent);
        tabHost.addTab(spec);
        
        intent = new Intent().setClass(this, ElActivity.class);
        spec = tabHost.newTabSpec("Elbygget").setIndicator("Elbygget",res.getDrawable(R.drawable.ic_tab_el)).setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent().setClass(this, KjelActivity.class);
        spec = tabHost.newTabSpec("Kjelbygget").setIndicator("Kjelbygget",res.getDrawable(R.drawable.ic_tab_kjel)).setContent(intent);
        tabHost.addTab(spec);
        
        // Index 0 is the first tab added, so HangarActivity opens first.
        tabHost.setCurrentTab(0);
    }
}
