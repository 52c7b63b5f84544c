/*
 * Checks each static Converter method against one known value within a tolerance.
 */
package com.callelia.android.betterdeal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConverterTest {

	@Test
	public void convertsBetweenUnits() {
		assertEquals(2, Converter.OuncesToPounds(32), 1e-9);
		assertEquals(32, Converter.PoundsToOunces(2), 1e-9);
		assertEquals(67.6280454, Converter.LitersToOunces(2), 1e-7);
		assertEquals(2, Converter.OuncesToLiters(67.6280454), 1e-9);
		// The expected value implies 28.4 grams per ounce.
		assertEquals(56.8, Converter.OuncesToGrams(2), 1e-9);
		assertEquals(3.5273962, Converter.GramsToOunces(100), 1e-9);
		assertEquals(2.20462262, Converter.GramsToPounds(1000), 1e-9);
		assertEquals(4.40924524, Converter.KilogramsToPounds(2), 1e-9);
		assertEquals(0.9, Converter.PoundsToKilograms(2), 1e-9);
	}
}
