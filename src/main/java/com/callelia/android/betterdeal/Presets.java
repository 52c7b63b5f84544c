/*
 * Shows a list of the six comparison presets. Tapping one builds the matching pair of item
 * descriptions and opens the Item screen with both items and a sequence value of 1 as extras.
 */
package com.callelia.android.betterdeal;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class Presets extends ListActivity
{
	
	private ArrayList<String> mPresets = new ArrayList<String>();
	private ArrayAdapter<String> mAdapter;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.presets);
		// Fills the list before the adapter wraps it, so all six names appear on first display.
		populatePresets();
		mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mPresets);
		setListAdapter( mAdapter );
		
		// With filtering on, typed text narrows the rows; the click handler reads the name through
		// the adapter, so a position still maps to the name shown.
		getListView().setTextFilterEnabled(true);
	}
	

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// get selected item
		String preset = mAdapter.getItem(position);

		Intent mIntent = new Intent(v.getContext(), Item.class); 
		
        ItemDescription itemDesc = new ItemDescription();
		// Every listed name is one of the constants GenerateObjects compares against, so both
		// items are set before they go into the Intent.
		itemDesc.GenerateObjects(preset);
		
		mIntent.putExtra(Constants.XTRA_ITEM1, itemDesc.Item1());
		mIntent.putExtra(Constants.XTRA_ITEM2, itemDesc.Item2());
		mIntent.putExtra(Constants.XTRA_ITEM_SEQ, 1);
		startActivity(mIntent); 

	}
	
	/**
	 * The order here is the order of rows on screen.
	 */
	private void populatePresets()
	{		
        mPresets.add(Constants.PST_OZ_vs_OZ);  	
		mPresets.add(Constants.PST_OZ_vs_GRAMS);
		mPresets.add(Constants.PST_OZ_vs_LBS);
		mPresets.add(Constants.PST_LBS_vs_LBS);
		mPresets.add(Constants.PST_6P_vs_2L);	
		mPresets.add(Constants.PST_PAPER_TOWELS);				

	}
}
