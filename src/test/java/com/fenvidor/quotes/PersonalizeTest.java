/*
 * Checks the interest editor reached through menu item 0 on Quotes: it ticks the saved topics,
 * saving at least three replaces the saved set and returns to a Quotes list of only those topics,
 * and fewer than three is refused with a message.
 */
package com.fenvidor.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalizeTest {
	@Test
	public void savingThreeTopicsReplacesTheSavedSet() {
		Activity update = open();
		GridView grid = (GridView) update.findViewById(R.id.gridtopiclist_update);
		List<String> ticked = new ArrayList<String>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			CheckBox topic = (CheckBox) grid.getChildAt(i);
			if (topic.isChecked()) {
				ticked.add(topic.getText().toString());
				assertEquals(Color.parseColor("#1ABC9C"), topic.getCurrentTextColor());
			}
		}
		// A new user starts with Courage, Life and Wisdom saved, shown ticked in the highlight
		// colour.
		assertEquals(Arrays.asList("Courage", "Life", "Wisdom"), ticked);
		// Grid order is Courage, Friendship, Life, Wisdom, Work: clicking 0 and 2 unticks Courage
		// and Life, and 1 and 4 tick Friendship and Work, leaving Friendship, Wisdom and Work.
		for (int i : new int[] { 0, 2 })
			grid.getChildAt(i).performClick();
		grid.getChildAt(1).performClick();
		grid.getChildAt(4).performClick();
		update.findViewById(R.id.btnsavetopic_update).performClick();

		Activity quotes = App.follow(update);
		ListView list = (ListView) quotes.findViewById(R.id.listQuotes);
		// Each of the three topics has two quotes, giving six rows.
		assertEquals(6, list.getCount());
		for (int i = 0; i < list.getCount(); i++)
			assertTrue(Arrays.asList("Friendship", "Wisdom", "Work")
					.contains(((Property_quotes) list.getItemAtPosition(i)).getTopic()));
		update.onBackPressed();
		assertTrue(App.follow(update) instanceof Quotes);
	}

	@Test
	public void fewerThanThreeTopicsAreRefused() {
		Activity update = open();
		((GridView) update.findViewById(R.id.gridtopiclist_update)).getChildAt(0).performClick();
		// Unticking Courage left two topics, so saving is refused, nothing starts and the saved
		// three stay.
		update.findViewById(R.id.btnsavetopic_update).performClick();
		assertEquals("Please select at least 3 interests to proceed.", App.message());
		assertNull(shadowOf(update).getNextStartedActivity());
		assertEquals(3, new Database(update).User_selected_topic_get().size());
	}

	private static Activity open() {
		Activity quotes = App.quotes();
		ListView menu = (ListView) quotes.findViewById(R.id.activity_main_menu_listview);
		menu.performItemClick(null, 0, 0);
		return App.follow(quotes);
	}
}
