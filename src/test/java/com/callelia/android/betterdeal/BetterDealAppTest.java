/*
 * Drives the app end to end under Robolectric, following the intents the activities start
 * themselves. Each chain begins with the package's launcher intent. launch opens Presets, pick
 * clicks a row and opens the Item screen that click started, describe types into the three fields,
 * and compare runs two Item screens through to Result. The shadow records each started intent
 * once, and next consumes it, so a call to next must follow the click that started the screen. The
 * tests cover list filtering, the decimal limit, field checks, the Enter key, result text, the
 * More button and the error dialog for a missing extra.
 */
package com.callelia.android.betterdeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.admob.android.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The app's jobs, run from the launcher through the activities' own intents. */
@RunWith(RobolectricTestRunner.class)
public class BetterDealAppTest {

	/** Starts the activity that an intent names, as Android does. */
	private static Activity open(Intent intent) throws Exception {
		// The class comes from the intent's explicit component, so an intent without a component
		// would throw a NullPointerException here.
		Class<? extends Activity> screen =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, postCreate, resume and visible, so views are laid out and
		// focus is placed before the test reads them.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static Activity next(Activity from) throws Exception {
		// getNextStartedActivity removes the intent it returns, so each started screen can be
		// opened only once, and a second read gives null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was opened", intent);
		return open(intent);
	}

	private static Presets launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Casting the launcher activity checks that the manifest launches Presets; any other
		// activity gives a ClassCastException.
		return (Presets) open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	private static Item pick(Presets presets, String preset) throws Exception {
		ListView list = presets.getListView();
		for (int i = 0; i < list.getCount(); i++) {
			// Rows are matched by the adapter item equal to the label, so after filtering only the
			// visible rows can be picked.
			if (preset.equals(list.getItemAtPosition(i))) {
				shadowOf(list).performItemClick(i);
				return (Item) next(presets);
			}
		}
		throw new AssertionError("no preset " + preset);
	}

	private static TextView view(Activity screen, int id) {
		return (TextView) screen.findViewById(id);
	}

	private static String text(Activity screen, int id) {
		return view(screen, id).getText().toString();
	}

	/** Fills item count, unit count and total cost; null leaves a field as it is. */
	private static void describe(Item item, String... values) {
		int[] ids = { R.id.txtItemCount, R.id.txtUnitCount, R.id.txtTotalCost };
		for (int i = 0; i < ids.length; i++) {
			// values needs at least three entries, or an ArrayIndexOutOfBoundsException is thrown.
			if (values[i] != null) view(item, ids[i]).setText(values[i]);
		}
	}

	/** Describes both items of a preset and opens Result. */
	private static Activity compare(String preset, String[] first, String[] second) throws Exception {
		Item item1 = pick(launch(), preset);
		describe(item1, first);
		item1.findViewById(R.id.btnNextItem).performClick();
		// Item 2 is opened from the intent item 1 started, which carries item 1's saved
		// description, as the Enter test shows.
		Item item2 = (Item) next(item1);
		describe(item2, second);
		item2.findViewById(R.id.btnNextItem).performClick();
		return next(item2);
	}

	@Test
	public void startListsThePresetsAndTypingNarrowsThem() throws Exception {
		Presets start = launch();
		ListView list = start.getListView();
		String[] presets = { "Ounces vs Ounces", "Ounces vs Grams", "Ounces vs Pounds", "Lbs vs Lbs",
				"6 Pack vs 2 Liter Bottle", "Paper Towels" };
		assertEquals(presets.length, list.getCount());
		for (int i = 0; i < presets.length; i++) assertEquals(presets[i], list.getItemAtPosition(i));

		// The keys go to the focused list, whose text filter narrows the rows; the filter runs
		// asynchronously, so the loop below polls for it.
		list.requestFocus();
		for (int key : new int[] { KeyEvent.KEYCODE_L, KeyEvent.KEYCODE_B, KeyEvent.KEYCODE_S }) {
			list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
			list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
		}
		// Polls at most 250 times at 20 ms (about 5 seconds), idling the main looper each round so
		// posted filter results apply, and stops once one row is left.
		for (int i = 0; i < 250 && list.getCount() != 1; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(1, list.getCount());
		assertEquals("Lbs vs Lbs", list.getItemAtPosition(0));
		shadowOf(list).performItemClick(0);
		assertEquals("pounds", text(next(start), R.id.lblUnitName));
	}

	@Test
	public void pickingAPresetDescribesTheFirstItem() throws Exception {
		Presets presets = launch();
		// This preset fixes the count and size, so those fields are filled and disabled and focus
		// moves to the cost.
		Item item = pick(presets, "6 Pack vs 2 Liter Bottle");
		assertEquals("Describe the 1st Item", text(item, R.id.lblSequenceNumber));
		assertEquals("cans", text(item, R.id.lblItemType));
		assertEquals("ounces", text(item, R.id.lblUnitName));
		assertEquals("6", text(item, R.id.txtItemCount));
		assertEquals("12.0", text(item, R.id.txtUnitCount));
		assertEquals("", text(item, R.id.txtTotalCost));
		assertFalse(view(item, R.id.txtItemCount).isEnabled());
		assertFalse(view(item, R.id.txtUnitCount).isEnabled());
		assertTrue(view(item, R.id.txtTotalCost).isFocused());
		assertEquals("Let's describe the next item", text(item, R.id.btnNextItem));
		assertTrue(item.findViewById(R.id.ad) instanceof AdView);

		// Picking again from the same Presets screen works because pick consumes only the intent
		// its own click started.
		item = pick(presets, "Ounces vs Grams");
		assertEquals("item(s)", text(item, R.id.lblItemType));
		assertEquals("1", text(item, R.id.txtItemCount));
		assertEquals("", text(item, R.id.txtUnitCount));
		assertTrue(view(item, R.id.txtUnitCount).isEnabled());
	}

	@Test
	public void numbersKeepAtMostTwoDecimals() throws Exception {
		Item item = pick(launch(), "Ounces vs Ounces");
		// null leaves the preset's item count in place.
		describe(item, null, "1.23456", "10.999");
		assertEquals("1.23", text(item, R.id.txtUnitCount));
		// Extra decimals are cut, not rounded: 10.999 gives 10.99, not 11.00.
		assertEquals("10.99", text(item, R.id.txtTotalCost));
		describe(item, null, ".123", null);
		// Text that starts with the dot is expected to stay as typed, unlike 1.23456 above.
		assertEquals(".123", text(item, R.id.txtUnitCount));
		// A plain number class without the decimal flag means the item count takes whole numbers
		// only.
		assertEquals(InputType.TYPE_CLASS_NUMBER, view(item, R.id.txtItemCount).getInputType());
	}

	@Test
	public void anEmptyOrZeroFieldIsShakenAndTheScreenStays() throws Exception {
		Item item = pick(launch(), "Ounces vs Ounces");
		// Each row pairs with the field at the same index of shaken; an empty field, a zero and a
		// lone dot are all refused.
		String[][] entries = { { "", "8", "2" }, { "1", "0", "2" }, { "1", ".", "2" }, { "1", "8", "" }, { "1", "8", "." } };
		int[] shaken = { R.id.txtItemCount, R.id.txtUnitCount, R.id.txtUnitCount, R.id.txtTotalCost, R.id.txtTotalCost };
		for (int i = 0; i < entries.length; i++) {
			describe(item, entries[i]);
			// Clearing first means that an animation found after the click must come from this
			// click, not from an earlier row.
			item.findViewById(shaken[i]).clearAnimation();
			item.findViewById(R.id.btnNextItem).performClick();
			assertNotNull(String.join("|", entries[i]), item.findViewById(shaken[i]).getAnimation());
			assertNull(shadowOf(item).getNextStartedActivity());
		}
	}

	@Test
	public void enterInTheCostSavesItemOneAndDescribesTheSecond() throws Exception {
		Item item1 = pick(launch(), "Ounces vs Pounds");
		describe(item1, "2", "16", "4.5");
		TextView cost = view(item1, R.id.txtTotalCost);
		// Enter, pressed and released in the cost field, acts as the next button.
		cost.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		cost.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

		Intent intent = shadowOf(item1).getNextStartedActivity();
		// The second read must be null, so the key pair started one screen, not one per event.
		assertNull("one Enter opens one screen", shadowOf(item1).getNextStartedActivity());
		ItemDescription saved = (ItemDescription) intent.getSerializableExtra(Constants.XTRA_ITEM1);
		assertEquals(2, saved.getItemNumbersValue());
		assertEquals(16, saved.getUnitsEachValue(), 0);
		assertEquals(4.5, saved.getTotalPrice(), 0);

		Item item2 = (Item) open(intent);
		assertEquals("Describe the 2nd Item", text(item2, R.id.lblSequenceNumber));
		assertEquals("pounds", text(item2, R.id.lblUnitName));
		assertEquals("Let's determine the better deal", text(item2, R.id.btnNextItem));
	}

	@Test
	public void theResultShowsTheBetterDeal() throws Exception {
		// Item 1 costs 5/10 = $0.50 an ounce and item 2 costs 4/10 = $0.40, and (0.50-0.40)/0.50 =
		// 20%. In the 6-pack case, 3/72 = 4.17 cents and 2/67.63 = 2.96 cents give
		// (0.04167-0.02957)/0.04167 = 29.02%, shown in cents.
		assertEquals("Item #2\n is a better deal.\n\n $0.40 per ounce vs $0.50\n It is 20.00% better.",
				text(compare("Ounces vs Ounces", new String[] { "1", "10", "5" }, new String[] { "1", "10", "4" }), R.id.lblResults));
		// 6 cans of 12 ounces for $3 against 2 liters (67.63 ounces) for $2.
		assertEquals("2 Liter Bottle\n is a better deal.\n\n 2.96 cents per ounce vs 4.17 cents\n It is 29.02% better.",
				text(compare("6 Pack vs 2 Liter Bottle", new String[] { null, null, "3" }, new String[] { null, null, "2" }), R.id.lblResults));
		// 2×1 lb for $3 and 1×2 lb for $3 are both $1.50 a pound, so the draw text appears.
		assertEquals("The cost is identical",
				text(compare("Lbs vs Lbs", new String[] { "2", "1", "3" }, new String[] { "1", "2", "3" }), R.id.lblResults));
	}

	@Test
	public void moreOpensThePresetsAgain() throws Exception {
		// $2/50 = 0.04 against $3/80 = 0.0375 per unit; the test only checks the More button.
		Activity result = compare("Paper Towels", new String[] { "1", "50", "2" }, new String[] { "2", "40", "3" });
		assertEquals("More", text(result, R.id.btnMore));
		result.findViewById(R.id.btnMore).performClick();
		// More starts Presets again with all six rows.
		assertEquals(6, ((Presets) next(result)).getListView().getCount());
	}

	@Test
	public void anItemWithoutItsDescriptionShowsTheError() throws Exception {
		// Opening Item with no extras leaves no serialized description to read, and the screen
		// reports this in an alert dialog.
		open(new Intent(RuntimeEnvironment.getApplication(), Item.class));
		assertEquals("Serialization Error has occured",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
