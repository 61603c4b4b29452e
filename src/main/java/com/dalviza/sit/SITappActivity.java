/*
 * Shows the main screen with three buttons, each of which starts another activity through an
 * explicit Intent: helseActivity, campusActivity or TreningActivity.
 */
package com.dalviza.sit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalviza.middag.campusActivity;
import com.dalviza.trening.TreningActivity;

import sit.ntnu.helse.helseActivity;

public class SITappActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The main layout must be inflated first; findViewById below returns null for the three
        // buttons otherwise.
        setContentView(R.layout.main);
        
        Button helseButton = (Button) findViewById(R.id.Helse);
        // The listener fields are already set here, because field initializers run when the
        // activity is constructed, before onCreate.
        helseButton.setOnClickListener(helseListner);
        
        Button middagButton = (Button) findViewById(R.id.middagButton);
        middagButton.setOnClickListener(middagListner);
        
        Button treningButton = (Button) findViewById(R.id.treningButton);
        treningButton.setOnClickListener(treningListner);
     
    }
    
    /**
     * Each listener builds its Intent from SITappActivity.this, since this inside the anonymous
     * class is the listener, not a Context.
     */
    final private View.OnClickListener helseListner = new View.OnClickListener() {
        public void onClick(View v) {
        	Intent myIntent = new Intent(SITappActivity.this, helseActivity.class);
            SITappActivity.this.startActivity(myIntent);
        	
        }
    };
    
    final private View.OnClickListener middagListner = new View.OnClickListener() {
        public void onClick(View v) {
        	Intent myIntent = new Intent(SITappActivity.this, campusActivity.class);
            SITappActivity.this.startActivity(myIntent);
        }
    };
    
    final private View.OnClickListener treningListner = new View.OnClickListener() {
        public void onClick(View v) {
        	Intent myIntent = new Intent(SITappActivity.this, TreningActivity.class);
            SITappActivity.this.startActivity(myIntent);
        }
    };
}
