/*
 * Holds the description of one product to compare (a count of items, a size per item with its unit
 * name, lock flags for both, a total price and a display name) and also builds a pair of such
 * descriptions. A caller creates an instance, calls GenerateObjects with a preset name, then reads
 * the pair through Item1() and Item2(); until a matching preset has been generated both return
 * null. The class is Serializable so the pair can travel as Intent extras between activities.
 */
package com.callelia.android.betterdeal;

import java.io.Serializable;

public class ItemDescription implements Serializable
{

	/**
	 * Fixed value so the serialized form does not depend on the identifier Java would otherwise
	 * compute from the class shape.
	 */
	private static final long serialVersionUID = 5529774758549803584L;

	/**
	 * The pair built by GenerateObjects; the nested instances leave their own pair fields null, so
	 * the nesting is only one level deep.
	 */
	private  ItemDescription _Item1;
	private  ItemDescription _Item2;
	
    private String friendlyName;
	/**
	 * Defaults to 1; presets set 1 on the first item and 0 on the second, except the 6 pack
	 * preset, which sets 2.
	 */
	private int sequenceNumber=1;
	private String itemNumbersName;
	private int itemNumbersValue;
	/**
	 * Boxed, so it stays null until a preset or setter assigns it; every preset sets both lock
	 * flags on both items.
	 */
	private Boolean itemNumbersLocked;
	/**
	 * Size of one item in the unit named by unitsEachName; presets with unlocked sizes start it at
	 * 0.
	 */
	private double unitsEachValue;
	private String unitsEachName;		
	private Boolean unitsEachLocked;
	/**
	 * No preset sets the price, so generated items carry 0 here.
	 */
	private double totalPrice = 0;

	
	public String getFriendlyName() {
		return friendlyName;
	}
	public void setFriendlyName(String friendlyName) {
		this.friendlyName = friendlyName;
	}
	public int getSequenceNumber() {
		return sequenceNumber;
	}
	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}
	public String getItemNumbersName() {
		return itemNumbersName;
	}
	public void setItemNumbersName(String itemNumbersName) {
		this.itemNumbersName = itemNumbersName;
	}
	public int getItemNumbersValue() {
		return itemNumbersValue;
	}
	public void setItemNumbersValue(int itemNumbersValue) {
		this.itemNumbersValue = itemNumbersValue;
	}
	public Boolean getItemNumbersLocked() {
		return itemNumbersLocked;
	}
	public void setItemNumbersLocked(Boolean itemNumbersLocked) {
		this.itemNumbersLocked = itemNumbersLocked;
	}
	public double getUnitsEachValue() {
		return unitsEachValue;
	}
	public void setUnitsEachValue(double unitsEachValue) {
		this.unitsEachValue = unitsEachValue;
	}
	public String getUnitsEachName() {
		return unitsEachName;
	}
	public void setUnitsEachName(String unitsEachName) {
		this.unitsEachName = unitsEachName;
	}
	public Boolean getUnitsEachLocked() {
		return unitsEachLocked;
	}
	public void setUnitsEachLocked(Boolean unitsEachLocked) {
		this.unitsEachLocked = unitsEachLocked;
	}
	public double getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}
	
	
	public ItemDescription Item1()
	{
		return _Item1;
	}
	
	public ItemDescription Item2()
	{
		return _Item2;
	}
	
	
	/**
	 * Picks the populate method whose preset constant equals the argument; equals is called on the
	 * constant, so a null or unknown name matches nothing and leaves the current pair as it was. A
	 * match replaces both items with new instances.
	 */
	public void GenerateObjects(String preset)
	{	
		if(Constants.PST_PAPER_TOWELS.equals(preset))
			PopulatePaperTowels();
		else if(Constants.PST_6P_vs_2L.equals(preset))
			Populate6CanVs2Liter();
		else if(Constants.PST_LBS_vs_LBS.equals(preset))
			PopulateLbsVsLbs();	
		else if(Constants.PST_OZ_vs_GRAMS.equals(preset))
			PopulateOzVsGrams();
		else if(Constants.PST_OZ_vs_LBS.equals(preset))
			PopulateOzVsLbs();
		else if(Constants.PST_OZ_vs_OZ.equals(preset))
			PopulateOzVsOz();
		
	}
	
	/**
	 * Both items start as one item of 0 ounces with neither count nor size locked, so both stay
	 * editable.
	 */
	private void PopulateOzVsOz()
	{
		_Item1 = new ItemDescription();
		_Item1.setItemNumbersName("item(s)");
		_Item1.setItemNumbersValue(1);
		_Item1.setItemNumbersLocked(false);
		_Item1.setUnitsEachName(Constants.MSR_OUNCES);
		_Item1.setUnitsEachValue(0);
		_Item1.setUnitsEachLocked(false);
		_Item1.setFriendlyName("Item #1");
		_Item1.setSequenceNumber(1);
		
		_Item2 = new ItemDescription();
		_Item2.setItemNumbersName("item(s)");
		_Item2.setItemNumbersValue(1);
		_Item2.setItemNumbersLocked(false);
		_Item2.setUnitsEachName(Constants.MSR_OUNCES);
		_Item2.setUnitsEachValue(0);
		_Item2.setUnitsEachLocked(false);
		_Item2.setFriendlyName("Item #2");
		_Item2.setSequenceNumber(0);
	}
	
	/**
	 * Same as ounces versus ounces except that the second item's size is measured in grams.
	 */
	private void PopulateOzVsGrams()
	{
		_Item1 = new ItemDescription();
		_Item1.setItemNumbersName("item(s)");
		_Item1.setItemNumbersValue(1);
		_Item1.setItemNumbersLocked(false);
		_Item1.setUnitsEachName(Constants.MSR_OUNCES);
		_Item1.setUnitsEachValue(0);
		_Item1.setUnitsEachLocked(false);
		_Item1.setFriendlyName("Item #1");
		_Item1.setSequenceNumber(1);
		
		_Item2 = new ItemDescription();
		_Item2.setItemNumbersName("item(s)");
		_Item2.setItemNumbersValue(1);
		_Item2.setItemNumbersLocked(false);
		_Item2.setUnitsEachName(Constants.MSR_GRAMS);
		_Item2.setUnitsEachValue(0);
		_Item2.setUnitsEachLocked(false);
		_Item2.setFriendlyName("Item #2");
		_Item2.setSequenceNumber(0);
		
	}
	
	/**
	 * Same as ounces versus ounces except that the second item's size is measured in pounds.
	 */
	private void PopulateOzVsLbs()
	{
		_Item1 = new ItemDescription();
		_Item1.setItemNumbersName("item(s)");
		_Item1.setItemNumbersValue(1);
		_Item1.setItemNumbersLocked(false);
		_Item1.setUnitsEachName(Constants.MSR_OUNCES);
		_Item1.setUnitsEachValue(0);
		_Item1.setUnitsEachLocked(false);
		_Item1.setFriendlyName("Item #1");
		_Item1.setSequenceNumber(1);
		
		_Item2 = new ItemDescription();
		_Item2.setItemNumbersName("item(s)");
		_Item2.setItemNumbersValue(1);
		_Item2.setItemNumbersLocked(false);
		_Item2.setUnitsEachName(Constants.MSR_POUNDS);
		_Item2.setUnitsEachValue(0);
		_Item2.setUnitsEachLocked(false);
		_Item2.setFriendlyName("Item #2");
		_Item2.setSequenceNumber(0);		
	}
	
	/**
	 * Both sides are measured in pounds, otherwise set up like the ounce presets.
	 */
	private void PopulateLbsVsLbs()
	{
		_Item1 = new ItemDescription();
		_Item1.setItemNumbersName("item(s)");
		_Item1.setItemNumbersValue(1);
		_Item1.setItemNumbersLocked(false);
		_Item1.setUnitsEachName(Constants.MSR_POUNDS);
		_Item1.setUnitsEachValue(0);
		_Item1.setUnitsEachLocked(false);
		_Item1.setFriendlyName("Item #1");
		_Item1.setSequenceNumber(1);
		
		_Item2 = new ItemDescription();
		_Item2.setItemNumbersName("item(s)");
		_Item2.setItemNumbersValue(1);
		_Item2.setItemNumbersLocked(false);
		_Item2.setUnitsEachName(Constants.MSR_POUNDS);
		_Item2.setUnitsEachValue(0);
		_Item2.setUnitsEachLocked(false);		
		_Item2.setFriendlyName("Item #2");
		_Item2.setSequenceNumber(0);
	}
	
	/**
	 * Count and size are locked on each side: 6 cans of 12 ounces each (72 ounces in all) against
	 * 1 bottle of 2 liters, and the second item gets sequence number 2 rather than 0.
	 */
	private void Populate6CanVs2Liter()
	{
		_Item1 = new ItemDescription();
		_Item1.setItemNumbersName("cans");
		_Item1.setItemNumbersValue(6);
		_Item1.setItemNumbersLocked(true);	
		_Item1.setUnitsEachName(Constants.MSR_OUNCES);
		_Item1.setUnitsEachValue(12);
		_Item1.setUnitsEachLocked(true);
		_Item1.setFriendlyName("6 Pack");
		_Item1.setSequenceNumber(1);
		
		_Item2 = new ItemDescription();
		_Item2.setItemNumbersName("bottle");
		_Item2.setItemNumbersValue(1);
		_Item2.setItemNumbersLocked(true);
		_Item2.setUnitsEachName(Constants.MSR_LITERS);
		_Item2.setUnitsEachValue(2);
		_Item2.setUnitsEachLocked(true);
		_Item2.setFriendlyName("2 Liter Bottle");
		_Item2.setSequenceNumber(2);			
	}
	
	/**
	 * Like the ounce presets, but counted in rolls and sized in square feet, with display names
	 * that name paper towels.
	 */
	private void PopulatePaperTowels()
	{
		_Item1 = new ItemDescription();
		_Item1.setItemNumbersName("roll(s)");
		_Item1.setItemNumbersValue(1);
		_Item1.setItemNumbersLocked(false);	
		_Item1.setUnitsEachName(Constants.MSR_SQ_FT);
		_Item1.setUnitsEachValue(0);
		_Item1.setUnitsEachLocked(false);
		_Item1.setFriendlyName("Paper Towels #1");
		_Item1.setSequenceNumber(1);
		
		_Item2 = new ItemDescription();
		_Item2.setItemNumbersName("roll(s)");
		_Item2.setItemNumbersValue(1);
		_Item2.setItemNumbersLocked(false);	
		_Item2.setUnitsEachName(Constants.MSR_SQ_FT);
		_Item2.setUnitsEachValue(0);
		_Item2.setUnitsEachLocked(false);		
		_Item2.setFriendlyName("Paper Towels #2");
		_Item2.setSequenceNumber(0);			
	}
	
}
