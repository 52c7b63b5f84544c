/*
 * Activity for describing one of two items, reused for both through the sequence extra. It fills
 * the fields from the ItemDescription passed in, locks preset fields, limits decimals as the user
 * types and checks input. It then writes the values back into that item. After the first item it
 * starts itself again with sequence 2, and after the second it starts Result with both items.
 */
package com.callelia.android.betterdeal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.admob.android.ads.AdManager;
import com.admob.android.ads.AdView;

public class Item extends Activity {

	/**
	 * 1 for the first item and 2 for the second; it decides which extra is read and which screen
	 * comes next.
	 */
	int itemSequence = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item);

		// Registers the emulator as an ad test device before the ad is requested.
		AdManager.setTestDevices( new String[] {
				"emulator",     // Android emulator
		} );

		final AdView ad = (AdView) findViewById( R.id.ad );
		ad.requestFreshAd();

		ItemDescription itemDesc = null;

		Intent currentIntent = getIntent();
		// A missing sequence extra counts as the first item.
		itemSequence = currentIntent.getIntExtra(Constants.XTRA_ITEM_SEQ,1);

		if (itemSequence == 1)
		{
			itemDesc = (ItemDescription)currentIntent.getSerializableExtra(Constants.XTRA_ITEM1);	
		}
		else if (itemSequence == 2)
		{
			itemDesc = (ItemDescription)currentIntent.getSerializableExtra(Constants.XTRA_ITEM2);	
		}
		// A missing item, or a sequence other than 1 or 2, shows only an error dialog; no
		// listeners are set up then.
		if (itemDesc == null)
		{
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setMessage("Serialization Error has occured")
			.setTitle("Error")
			.setNeutralButton("Ok", null)
			.setCancelable(true)
			.show();

		}
		else
		{
			TextView lblSequenceNumber = (TextView) findViewById(R.id.lblSequenceNumber);
			String describeItem;
			if (itemSequence == 1)
			{
				describeItem = "Describe the 1st Item"; 
			}
			else
			{
				describeItem = "Describe the 2nd Item";
			}	
			lblSequenceNumber.setText(describeItem);

			TextView lblItemType = (TextView) findViewById(R.id.lblItemType);
			TextView lblUnitName = (TextView) findViewById(R.id.lblUnitName);
			EditText txtItemCount = (EditText) findViewById(R.id.txtItemCount);
			EditText txtUnitCount = (EditText) findViewById(R.id.txtUnitCount);
			lblItemType.setText(itemDesc.getItemNumbersName());
			// A zero value shows an empty field so the user types a value instead of editing 0.
			if (itemDesc.getItemNumbersValue() != 0)
			{
				txtItemCount.setText(Integer.toString(itemDesc.getItemNumbersValue()));
			}
			else
			{
				txtItemCount.setText("");
			}
			lblUnitName.setText(itemDesc.getUnitsEachName());
			if (itemDesc.getUnitsEachValue() != 0)
			{
				txtUnitCount.setText(Double.toString(itemDesc.getUnitsEachValue()));
			}
			else
			{
				txtUnitCount.setText("");
			}

			EditText txtTotalCost = (EditText) findViewById(R.id.txtTotalCost);
			// The total cost field is filled only when it is above zero, so zero or a negative
			// price shows as empty.
			if (itemDesc.getTotalPrice() > 0)
			{
				txtTotalCost.setText(Double.toString(itemDesc.getTotalPrice()));
			}
			else
			{
				txtTotalCost.setText("");
			}

			Button btnNextItem = (Button) findViewById(R.id.btnNextItem);
			btnNextItem.setOnClickListener(btnNextItem_Click);

			if (itemSequence == 1)
			{
				btnNextItem.setText(Constants.MSG_NEXT_ITEM);
			}
			else
			{
				btnNextItem.setText(Constants.MSG_DETRM_DEAL);
			}

			// Locked values come from the preset and stay as set; SaveUiToBiz skips them too.
			txtItemCount.setEnabled(!itemDesc.getItemNumbersLocked());
			txtUnitCount.setEnabled(!itemDesc.getUnitsEachLocked());

			// With both counts locked, only the price is left to enter.
			if (itemDesc.getItemNumbersLocked() && itemDesc.getUnitsEachLocked())
			{
				txtTotalCost.requestFocus();
			}


			txtUnitCount.addTextChangedListener(new TextWatcher() {

				public void afterTextChanged(Editable edt) {
                  
					// Keeps at most two digits after the dot by deleting the third. "1.234" gives
					// dot position 1 and 3 decimals, so delete(4, 5) leaves "1.23". The delete
					// fires this watcher again, which handles any further extra digits.
					String temp = edt.toString();
					int posDot = temp.indexOf(".");
					// With no dot, or a dot first as in ".5", nothing is trimmed.
					if (posDot <= 0) return;
					if (temp.length() - posDot - 1 > 2)
					{
						edt.delete(posDot + 3, posDot + 4); 
					}
				}

				public void beforeTextChanged (CharSequence s, int start, int count, int after) {}

				public void onTextChanged (CharSequence s, int start, int before, int count) {} 

			});

			txtTotalCost.addTextChangedListener(new TextWatcher() {

				// Same two-decimal trimming as the unit count field, applied to the price.
				public void afterTextChanged(Editable edt) {
					String temp = edt.toString();
					int posDot = temp.indexOf(".");
					if (posDot <= 0) return;
					if (temp.length() - posDot - 1 > 2)
					{
						edt.delete(posDot + 3, posDot + 4); 
					}
				}

				public void beforeTextChanged (CharSequence s, int start, int count, int after) {}

				public void onTextChanged (CharSequence s, int start, int before, int count) {} 

			});
			
			txtTotalCost.setOnKeyListener(new View.OnKeyListener()
			{
		        public boolean onKey(View v, int keyCode, KeyEvent event)
		        {
		            boolean isConsume = false;
		            if (event.getAction() == KeyEvent.ACTION_DOWN)
		            {
		                if (keyCode == KeyEvent.KEYCODE_ENTER)
		                {
		                	
		                	//Same action as if GO or NEXT button was clicked
		                	goNext(v);
		                	isConsume = true; 
		                	//The true value means that we are done and don't need 
		                	//to notify anyone else.
		                }
		            }
		            return isConsume;
		        }
		    });

		}
	}
	
	
	
	/**
	 * Moves on only when every field passes Validate. The enter key and the button both use this
	 * path.
	 */
	private void goNext(View v)
	{
		if (this.Validate())
		{
			if (itemSequence == 1)
			{
				DescribeNextItemScreen(v);
			}
			else
			{
				CalculateBetterDealScreen(v);
			}
		}
	}

	/**
	 * Checks item count, unit count and total cost in that order. The first field that is empty or
	 * zero is shaken and the check stops there.
	 */
	private Boolean Validate()
	{
		EditText txtItemCount = (EditText) findViewById(R.id.txtItemCount);
		EditText txtUnitCount = (EditText) findViewById(R.id.txtUnitCount);
		EditText txtTotalCost = (EditText) findViewById(R.id.txtTotalCost);

		String temp = txtItemCount.getText().toString().trim();
		if (isEmpty(temp))
		{
			shakeControl(R.id.txtItemCount);
			return false;
		}

		if (Integer.parseInt(temp) == 0)
		{
			shakeControl(R.id.txtItemCount);
			return false;
		}

		temp = txtUnitCount.getText().toString().trim();
		if (isEmpty(temp))
		{
			shakeControl(R.id.txtUnitCount);
			return false;
		}

		if (parseOrZero(temp) == 0)
		{
			shakeControl(R.id.txtUnitCount);
			return false;
		}

		temp = txtTotalCost.getText().toString().trim();
		if (isEmpty(temp))
		{
			shakeControl(R.id.txtTotalCost);
			return false;
		}

		if (parseOrZero(temp) == 0)
		{
			shakeControl(R.id.txtTotalCost);
			return false;
		}

		return true;
	}

	/**
	 * Null counts as empty, as well as a zero-length string.
	 */
	public static boolean isEmpty(String s)
	{
		if (s == null) return true;
		return s.length() == 0;
	}

	/** Text that is no number, such as a lone ".", counts as zero so that its field is shaken. */
	private static double parseOrZero(String s)
	{
		try
		{
			return Double.parseDouble(s);
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/**
	 * Plays the shake animation on the given view to mark the field that needs input.
	 */
	private void shakeControl(int id) {
		Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
		findViewById(id).startAnimation(shake);
	}

	View.OnClickListener btnNextItem_Click = new View.OnClickListener() {
		public void onClick(View v) {
			
			goNext(v);
		}
	};

	/**
	 * Opens the screen describing the second item
	 */
	private void DescribeNextItemScreen(View v)
	{
		// Item1 is filled from the fields, while item2 is passed on as it arrived for the second
		// screen.
		Intent currentIntent = getIntent();

		ItemDescription item1 = (ItemDescription)currentIntent.getSerializableExtra(Constants.XTRA_ITEM1);	
		this.SaveUiToBiz(item1);

		ItemDescription item2 = (ItemDescription)currentIntent.getSerializableExtra(Constants.XTRA_ITEM2);	

		Intent intent1 = new Intent(v.getContext(), Item.class);
		intent1.putExtra(Constants.XTRA_ITEM1, item1);
		intent1.putExtra(Constants.XTRA_ITEM2, item2);
		// Sequence 2 makes the new screen edit item2 and go to Result next.
		intent1.putExtra(Constants.XTRA_ITEM_SEQ,2);
		startActivity(intent1);
	}

	private void CalculateBetterDealScreen(View v)
	{
		Intent currentIntent = getIntent();

		// Item2 gets the user's values, and item1 is passed through as the first screen saved it.
		ItemDescription item2 = (ItemDescription)currentIntent.getSerializableExtra(Constants.XTRA_ITEM2);	
		this.SaveUiToBiz(item2);

		ItemDescription item1 = (ItemDescription)currentIntent.getSerializableExtra(Constants.XTRA_ITEM1);	


		Intent intent1 = new Intent(v.getContext(), Result.class);
		intent1.putExtra(Constants.XTRA_ITEM1, item1);
		intent1.putExtra(Constants.XTRA_ITEM2, item2);
		startActivity(intent1);
	}

	/**
	 * Saves user provided field values to item desc
	 */
	private void SaveUiToBiz(ItemDescription itemDesc)
	{
		EditText txtTotalCost = (EditText) findViewById(R.id.txtTotalCost);
		// Parsed without trimming, unlike the check in Validate.
		Double totalCost = Double.parseDouble(txtTotalCost.getText().toString());

		// Locked values are left as they came, while the total price is always written.
		if (!itemDesc.getItemNumbersLocked())
		{
			EditText txtItemCount = (EditText) findViewById(R.id.txtItemCount);
			itemDesc.setItemNumbersValue(Integer.parseInt(txtItemCount.getText().toString()));
		}

		if (!itemDesc.getUnitsEachLocked())
		{
			EditText txtUnitCount = (EditText) findViewById(R.id.txtUnitCount);
			itemDesc.setUnitsEachValue(Double.parseDouble(txtUnitCount.getText().toString()));
		}

		itemDesc.setTotalPrice(totalCost);
	}

}
