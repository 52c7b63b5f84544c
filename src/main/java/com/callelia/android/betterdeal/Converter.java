/*
 * Static unit conversions, each multiplying or dividing the input by one fixed factor. Calculator
 * uses LitersToOunces, GramsToOunces and PoundsToOunces.
 */
package com.callelia.android.betterdeal;

public class Converter {
	
	public static double OuncesToPounds (double value)
	{
		// Example: 32 ounces give 2 pounds.
		return value / 16;
	}
	
	public static double OuncesToLiters (double value)
	{
		return value / 33.8140227;
	}

	public static double LitersToOunces (double value)
	{
		return value * 33.8140227;
	}

	public static double PoundsToOunces (double value)
	{
		return value * 16;
	}
	
	public static double OuncesToGrams (double value)
	{
		return value * 28.4;
	}

	public static double GramsToPounds (double value)
	{
		return value * 0.00220462262;
	}

	public static double GramsToOunces (double value)
	{
		return value * 0.035273962;
	}
	
	public static double KilogramsToPounds (double value)
	{
		return value * 2.20462262;
	}

	public static double PoundsToKilograms (double value)
	{
		return value * 0.45;
	}
}
