/*
 * Tests Calculator on ItemDescription values built directly: it converts item 2's unit into item
 * 1's ounces, works out the cost per unit, picks the winner and gives names and percent better.
 * One Calculator is reused across DetermineWinner calls, so the getters must reflect the latest
 * call.
 */
package com.callelia.android.betterdeal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CalculatorTest {

	private static ItemDescription item(String name, int count, double unitsEach, String unit, double price) {
		ItemDescription item = new ItemDescription();
		item.setFriendlyName(name);
		item.setItemNumbersValue(count);
		item.setUnitsEachValue(unitsEach);
		item.setUnitsEachName(unit);
		item.setTotalPrice(price);
		return item;
	}

	@Test
	public void litersGramsAndPoundsAreConvertedIntoOuncesOfItemOne() {
		ItemDescription ounces = item("A", 2, 16, "ounces", 3.2);
		// Each factor is ounces per one unit of item 2's unit; the capitalised Grams is expected
		// to convert too.
		Object[][] cases = {
				{ "liters", 33.8140227 }, { "Grams", 0.035273962 }, { "pounds", 16.0 } };
		for (Object[] c : cases) {
			Calculator calc = new Calculator();
			calc.DetermineWinner(ounces, item("B", 1, 10, (String) c[0], 1));
			assertEquals("ounces", calc.UnitOfMeasure());
			// Item 1 gives 3.2 / (2×16) = 0.1 per ounce.
			assertEquals(0.1, calc.CostPerUnitItem1(), 1e-9);
			// Item 2 pays $1 for 10 units in ounces, e.g. for pounds 1/(10×16) = 0.00625.
			assertEquals((String) c[0], 1 / (10 * (Double) c[1]), calc.CostPerUnitItem2(), 1e-9);
		}
	}

	@Test
	public void theSameUnitOnBothSidesIsNotConverted() {
		Calculator calc = new Calculator();
		calc.DetermineWinner(item("A", 2, 5, "SQ FT", 1), item("B", 1, 10, "sq ft", 2));
		// The unit is reported as item 1 spells it, and a different case on item 2 still counts as
		// the same unit.
		assertEquals("SQ FT", calc.UnitOfMeasure());
		assertEquals(0.1, calc.CostPerUnitItem1(), 1e-9);
		assertEquals(0.2, calc.CostPerUnitItem2(), 1e-9);
	}

	@Test
	public void theLowerPricePerUnitWinsByItsPercent() {
		Calculator calc = new Calculator();
		assertEquals(Calculator.eWinner.item1,
				calc.DetermineWinner(item("A", 4, 1, "ounces", 1), item("B", 1, 2, "ounces", 1)));
		assertEquals("A", calc.getWinnerFriendlyName());
		assertEquals("B", calc.getLoserFriendlyName());
		assertEquals(25, calc.CostPerUnitWinnerCent(), 1e-9);
		assertEquals(0.5, calc.CostPerUnitLoserDollar(), 1e-9);
		assertEquals(50, calc.PercentBetter(), 1e-9);

		assertEquals(Calculator.eWinner.item2,
				calc.DetermineWinner(item("A", 1, 1, "ounces", 1), item("B", 1, 1, "ounces", 0.8)));
		assertEquals("B", calc.getWinnerFriendlyName());
		assertEquals(20, calc.PercentBetter(), 1e-9);
	}

	@Test
	public void equalPricesPerUnitAreADraw() {
		assertEquals(Calculator.eWinner.draw, new Calculator().DetermineWinner(
				item("A", 2, 8, "pounds", 4), item("B", 1, 16, "pounds", 4)));
	}
}
