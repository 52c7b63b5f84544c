/*
 * Shows which of two items is the better buy: it reads both serialized item descriptions from the
 * launching Intent, asks a Calculator for the winner and puts the formatted verdict into a text
 * view. The advantage text switches between dollar and cent wording by the winner's cost per unit,
 * and the More button opens the preset list again.
 */
package com.callelia.android.betterdeal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.admob.android.ads.AdManager;
import com.admob.android.ads.AdView;

import java.text.DecimalFormat;

public class Result extends Activity
{
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);
        
        // test ADs
        AdManager.setTestDevices( new String[] {                 
                "emulator",
        } );
        
        AdView adView = (AdView)findViewById(R.id.ad);
        adView.requestFreshAd();

        
        Intent intent = getIntent();
        ItemDescription itemDesc1 = (ItemDescription) intent.getSerializableExtra(Constants.XTRA_ITEM1);
        ItemDescription itemDesc2 = (ItemDescription) intent.getSerializableExtra(Constants.XTRA_ITEM2);
        
        String resultText = createResultText(itemDesc1, itemDesc2);
        
        TextView txtView = (TextView) findViewById(R.id.lblResults);
        txtView.setText(resultText);
        
    	Button btnMore = (Button) findViewById(R.id.btnMore);
    	btnMore.setOnClickListener(btnMore_Click);   
        
    }
    
	/**
	 * Starts a new Presets screen on top of this one; this activity is not finished.
	 */
	View.OnClickListener btnMore_Click = new View.OnClickListener() {
		public void onClick(View v) {
			Intent mIntent = new Intent(v.getContext(), Presets.class);   		
			startActivity(mIntent);
		}
	};
	
	private String createResultText(ItemDescription Item1, ItemDescription Item2)
	{
		String result = "";
		Calculator calc = new Calculator();
		
		// DetermineWinner runs first, and the same Calculator is then passed to the helpers that
		// read its winner name, costs and percentage.
		Calculator.eWinner winner = calc.DetermineWinner(Item1, Item2);
		
		if(winner == Calculator.eWinner.draw)
			result = Constants.MSG_COST_IDENT;
		else
			result =
				String.format(Constants.MSG_RESULT_TXT,
						calc.getWinnerFriendlyName(),
						getAdvantageDesc(calc),
						getPercentBetterDesc(calc));
		
		return result;
		
	}
	
	private String getPercentBetterDesc(Calculator calc)
	{
		// The pattern "#.00" drops a leading zero, so 0.5 shows as .50.
		DecimalFormat df = new DecimalFormat("#.00");
		
		return String.format(Constants.MSG_PCT_BETTER, df.format(calc.PercentBetter()));			
	}
	
	private String getAdvantageDesc(Calculator calc)
	{
		DecimalFormat df = new DecimalFormat("0.00");

		String costReason = "";
		
		// Above 0.1 the costs are shown in dollars, at or below it in cents; a winner cost of 0.05
		// per unit takes the cent wording.
		if(calc.CostPerUnitWinnerDollar() > .1)
				costReason = String.format(Constants.MSG_VS_DOLLAR,
						df.format(calc.CostPerUnitWinnerDollar()),
						toSingular(calc.UnitOfMeasure()),
						df.format(calc.CostPerUnitLoserDollar()));
		else
				costReason = String.format(Constants.MSG_VS_CENTS,
						df.format(calc.CostPerUnitWinnerCent()),
						toSingular(calc.UnitOfMeasure()),
						df.format(calc.CostPerUnitLoserCent()));		
		
		
	
		return costReason;
	}
	
	/**
	 * Drops one trailing s or S, so "ounces" becomes "ounce", while a unit not ending in s is
	 * returned unchanged.
	 */
	private String toSingular(String s)
	{
		return (!(s.endsWith("s") || s.endsWith("S")))
				? s : s.substring(0, s.length()-1);		
	}

}
