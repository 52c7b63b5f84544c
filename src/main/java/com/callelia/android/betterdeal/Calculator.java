/*
 * Compares two described items by price per unit. DetermineWinner must run first: it picks a
 * shared unit of measure, works out each item's total units (converting to that unit where
 * needed), divides price by units and records the winner, the loser and the percent saved in
 * fields. The remaining public methods only read those fields, so their values describe the most
 * recent comparison.
 */
package com.callelia.android.betterdeal;

public class Calculator {

	/**
	 * Price of one unit of unitOfMeasure for each item, set on every DetermineWinner call.
	 */
	private double costPerUnitItem1;
	private double costPerUnitItem2;
	/**
	 * Winner and loser costs, set only when the two per-unit costs differ.
	 */
	private double costPerUnitWinner;
	private double costPerUnitLoser;
	/**
	 * Item count times size of each, expressed in unitOfMeasure.
	 */
	private double item1TotalUnits;
	private double item2TotalUnits;
	private String unitOfMeasure;
	/**
	 * Percent by which the winner's unit cost is below the loser's, set only when the costs
	 * differ.
	 */
	private double percentBetter;
	private String winnerFriendlyName;
	private String loserFriendlyName;


	public String getWinnerFriendlyName() {
		return winnerFriendlyName;
	}

	public void setWinnerFriendlyName(String winnerFriendlyName) {
		this.winnerFriendlyName = winnerFriendlyName;
	}

	public String getLoserFriendlyName() {
		return loserFriendlyName;
	}

	public void setLoserFriendlyName(String loserFriendlyName) {
		this.loserFriendlyName = loserFriendlyName;
	}

	//Enum that indicates which of the two item is the winner.
	public enum eWinner {
	    item1,
	    item2,
	    draw
	  }

	/**
	 * Returns item1 or item2 for the lower per-unit cost and draw when they are equal; the draw
	 * branch sets none of the winner, loser or percent fields. DetermineUnitOfMeasure must run
	 * before DetermineTotalUnits, because the totals are converted into the unit it chooses.
	 */
	public eWinner DetermineWinner(ItemDescription item1, ItemDescription item2)
	{
		eWinner winner;

		//Determin if Unit of meausure needs to be convertet for one of the items
		DetermineUnitOfMeasure(item1, item2);

		//Determine the UniTotalUnits for each item
		DetermineTotalUnits(item1, item2);

		//Calculated costPerUnit for each item
		costPerUnitItem1 = item1.getTotalPrice()/ item1TotalUnits;
		costPerUnitItem2 = item2.getTotalPrice()/ item2TotalUnits;

		if (costPerUnitItem1 < costPerUnitItem2)
		{
			costPerUnitWinner = costPerUnitItem1;
			costPerUnitLoser = costPerUnitItem2;
			winnerFriendlyName = item1.getFriendlyName();
			loserFriendlyName = item2.getFriendlyName();
			DeterminePercentBetter();
			winner = eWinner.item1;

		}
		else if (costPerUnitItem1 > costPerUnitItem2)
		{
			costPerUnitWinner = costPerUnitItem2;
			costPerUnitLoser = costPerUnitItem1;
			winnerFriendlyName = item2.getFriendlyName();
			loserFriendlyName = item1.getFriendlyName();
			DeterminePercentBetter();
			winner = eWinner.item2;
		}
		else
		{
			winner = eWinner.draw;
		}

		return winner;
	}

	private void DeterminePercentBetter()
	{
		// Example: winner 0.5 and loser 0.8 give 100 - (50 / 0.8) = 100 - 62.5 = 37.5.
		percentBetter = 100 - (costPerUnitWinner * 100/ costPerUnitLoser);
	}

	private void DetermineTotalUnits(ItemDescription item1, ItemDescription item2)
	{
		//determine total units for item 1
		if (item1.getUnitsEachName().equalsIgnoreCase(unitOfMeasure))
		{
			// Example: 6 items of 12 each give 72 units.
			item1TotalUnits = item1.getItemNumbersValue() * item1.getUnitsEachValue();
		}
		else
		{
			// Example: pounds against ounces, 2 items of 1.5 pounds give 3, which converts to 48
			// ounces.
			item1TotalUnits = ConvertValues(item1.getUnitsEachName(), unitOfMeasure, 
					item1.getItemNumbersValue() * item1.getUnitsEachValue());
		}

		//determine total units for item 2
		if (item2.getUnitsEachName().equalsIgnoreCase(unitOfMeasure))
		{
			item2TotalUnits = item2.getItemNumbersValue() * item2.getUnitsEachValue();
		}
		else
		{
			item2TotalUnits = ConvertValues(item2.getUnitsEachName(), unitOfMeasure, 
					item2.getItemNumbersValue() * item2.getUnitsEachValue());
		}
	}

	/**
	 * Converts only liters, grams or pounds into ounces. Any other pair returns the value
	 * unchanged.
	 */
	private double ConvertValues(String convertFrom, String convertTo, double valueToConvert)
	{
		double convertedValue;

		convertedValue = valueToConvert;

		if (convertFrom.equalsIgnoreCase(Constants.MSR_LITERS) && convertTo.equalsIgnoreCase(Constants.MSR_OUNCES))
		{
			convertedValue = Converter.LitersToOunces(valueToConvert);
		}

		if (convertFrom.equalsIgnoreCase(Constants.MSR_GRAMS) && convertTo.equalsIgnoreCase(Constants.MSR_OUNCES))
		{
			convertedValue = Converter.GramsToOunces(valueToConvert);
		}

		if (convertFrom.equalsIgnoreCase(Constants.MSR_POUNDS) && convertTo.equalsIgnoreCase(Constants.MSR_OUNCES))
		{
			convertedValue = Converter.PoundsToOunces(valueToConvert);
		}

		return convertedValue;
	}

	private void DetermineUnitOfMeasure(ItemDescription item1, ItemDescription item2){


		// Names are matched ignoring case, and a match keeps item1's spelling. Ounces for item1
		// paired with liters, grams or pounds for item2 gives ounces. Any other pair leaves
		// unitOfMeasure as it was before the call.
		if (item1.getUnitsEachName().equalsIgnoreCase(item2.getUnitsEachName()))
		{
			unitOfMeasure = item1.getUnitsEachName();
		}
		else
			if (item1.getUnitsEachName().equalsIgnoreCase(Constants.MSR_OUNCES) && item2.getUnitsEachName().equalsIgnoreCase(Constants.MSR_LITERS))
			{
				unitOfMeasure = Constants.MSR_OUNCES;
			}
			else
				if (item1.getUnitsEachName().equalsIgnoreCase(Constants.MSR_OUNCES) && item2.getUnitsEachName().equalsIgnoreCase(Constants.MSR_GRAMS))
				{
					unitOfMeasure = Constants.MSR_OUNCES;
				}
				else
					if (item1.getUnitsEachName().equalsIgnoreCase(Constants.MSR_OUNCES) && item2.getUnitsEachName().equalsIgnoreCase(Constants.MSR_POUNDS))
					{
						unitOfMeasure = Constants.MSR_OUNCES;
					}
	}

	public double CostPerUnitItem1()
	{
		return costPerUnitItem1;
	}

	public double CostPerUnitItem2()
	{
		return costPerUnitItem2;
	}

	public double CostPerUnitWinnerDollar()
	{
		return costPerUnitWinner;
	}

	public double CostPerUnitLoserDollar()
	{
		return costPerUnitLoser;
	}

	public double CostPerUnitWinnerCent()
	{
		// Unit cost times 100; 0.125 gives 12.5.
		return costPerUnitWinner * 100;
	}

	public double CostPerUnitLoserCent()
	{
		return costPerUnitLoser * 100;
	}

	public String UnitOfMeasure()
	{
		return unitOfMeasure;
	}

	public double PercentBetter()
	{
		return percentBetter;
	}
}
