/*
 * Holds shared string values: unit names that Calculator compares ignoring case, format templates
 * for price and result messages, preset labels, and the intent extra keys that carry
 * ItemDescription objects and the screen sequence between activities.
 */
package com.callelia.android.betterdeal;

public class Constants {

	//Constants for Measuring Specific Pricing description
	
	public final static String MSR_OUNCES = "ounces"; 
	public final static String MSR_SQ_FT = "SQ FT";
	public final static String MSR_LITERS = "liters";
	public final static String MSR_GRAMS = "grams";
	public final static String MSR_POUNDS = "pounds";
	
	//Constants for Pricing Description Messages
	
	public final static String MSG_VS_CENTS = "%s cents per %s vs %s cents";
	public final static String MSG_VS_DOLLAR = "$%s per %s vs $%s";
	public final static String MSG_COST_IDENT = "The cost is identical";
	public final static String MSG_PCT_BETTER = "It is %s%% better.";
	public final static String MSG_DETRM_DEAL = "Let's determine the better deal";
	public final static String MSG_NEXT_ITEM = "Let's describe the next item";
	/**
	 * Takes three values: the winner name, then two more lines.
	 */
	public final static String MSG_RESULT_TXT = "%s\n is a better deal.\n\n %s\n %s";
	
	
	//Constants for Pricing Description Presets
	
	public final static String PST_PAPER_TOWELS = "Paper Towels";
	public final static String PST_OZ_vs_OZ = "Ounces vs Ounces";
	public final static String PST_OZ_vs_GRAMS = "Ounces vs Grams";
	public final static String PST_OZ_vs_LBS = "Ounces vs Pounds";
	public final static String PST_LBS_vs_LBS = "Lbs vs Lbs";
	public final static String PST_6P_vs_2L = "6 Pack vs 2 Liter Bottle";
	
	//Constants for Passing Item Description to intents
	
	public final static String XTRA_ITEM1 = "com.callelia.android.betterdeal.item1";
	public final static String XTRA_ITEM2 = "com.callelia.android.betterdeal.item2";
	public static final String XTRA_ITEM_SEQ = "com.callelia.android.betterdeal.itemsequence";

}
