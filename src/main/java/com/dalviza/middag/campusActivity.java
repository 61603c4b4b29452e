/*
 * Lists campus names and opens the screen that belongs to the tapped name. The adapter shows the
 * campus array with type-to-filter enabled. onListItemClick turns the tapped entry back into its
 * array index before choosing an activity by that index.
 */
package com.dalviza.middag;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class campusActivity extends ListActivity {
	
	/**
	 * Order matters: onListItemClick maps each clicked name to an activity by its index in this
	 * array.
	 */
	private String[] campus= {"Gloshaugen", "Dragvoll","Tyholt", "Kalvskinnet","Moholt", "Ranheimveien","Rotvoll", "DMMH"};
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,campus));
        
        ListView lv =getListView();
        // Filtering makes on-screen positions differ from array indexes, which is why
        // onListItemClick looks the name up again.
        lv.setTextFilterEnabled(true);
        
       
    }
    /**
     * The clicked name's index in campus, not its place in the filtered list, picks the screen;
     * reordering or adding names needs matching branches here.
     */
    protected void onListItemClick(ListView l, View v, int position, long id){
    	// Example: with the list filtered down to "Rotvoll" alone, position 0 becomes 6; a name
    	// not found gives -1 and no screen opens.
    	position = java.util.Arrays.asList(campus).indexOf(l.getItemAtPosition(position));
    	if(position == 0) {
    		Intent myIntent = new Intent(this, GlosActivity.class);
    		this.startActivity(myIntent);
    	}
    	if(position == 1) {
    		Intent myIntent = new Intent(this, DragvollActivity.class);
    		this.startActivity(myIntent);
    	}
    	if(position == 2) {
    		Intent myIntent = new Intent(this, TyholtActivity.class);
    		this.startActivity(myIntent);
    	}
    	if(position == 3) {
    		Intent myIntent = new Intent(this, KalvskinnetActivity.class);
    		this.startActivity(myIntent);
    	}
    	if(position == 4) {
    		Intent myIntent = new Intent(this, MoholtActivity.class);
    		this.startActivity(myIntent);
    	}
    	if(position == 5) {
    		Intent myIntent = new Intent(this, RanheimActivity.class);
    		this.startActivity(myIntent);
    	}
    	if(position == 6) {
    		Intent myIntent = new Intent(this, RotvollActivity.class);
    		this.startActivity(myIntent);
    	}
    	if(position == 7) {
    		Intent myIntent = new Intent(this, DMMHActivity.class);
    		this.startActivity(myIntent);
    	}
    	
    	
    	// super gets the array index, not the list position, because position was reassigned
    	// above.
    	super.onListItemClick(l, v, position, id);
    }
    
}
