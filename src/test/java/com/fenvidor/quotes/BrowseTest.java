/*
 * Walks the topic path: the search button on Quotes opens a grid of every topic, a tapped topic
 * opens Quotes_browse with only that topic's quotes, and that screen shares quotes, refreshes,
 * runs its slide menu and navigates home and back.
 */
package com.fenvidor.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
	@Test
	public void topicGridOpensTheQuotesOfOneTopic() {
		Activity quotes = App.quotes();
		quotes.findViewById(R.id.btnserchquotes).performClick();
		Activity topics = App.follow(quotes);
		GridView grid = (GridView) topics.findViewById(R.id.gridtopic_browse);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < grid.getChildCount(); i++)
			names.add(((Button) grid.getChildAt(i)).getText().toString());
		// Topics appear in alphabetical order, so child 1 below is Friendship.
		assertEquals(Arrays.asList("Courage", "Friendship", "Life", "Wisdom", "Work"), names);
		assertTrue(grid.getChildAt(0).getBackground() != null);

		grid.getChildAt(1).performClick();
		Activity browse = App.follow(topics);
		// The header shows the topic name in upper case.
		assertEquals("FRIENDSHIP", ((TextView) browse.findViewById(R.id.txttopicnames_bro)).getText().toString());
		ListView list = (ListView) browse.findViewById(R.id.listQuotes_bro);
		assertEquals(2, list.getCount());
		for (int i = 0; i < list.getCount(); i++)
			assertEquals("Friendship", ((Property_quotes) list.getItemAtPosition(i)).getTopic());

		Property_quotes first = (Property_quotes) list.getItemAtPosition(0);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent share = shadowOf(browse).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// A tapped quote is shared as a newline, the quote, then a newline and a dash before the
		// author; the clipboard gets the same text without the first newline.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("\n" + first.getQuotes() + "\n- "));
		assertEquals(share.getStringExtra(Intent.EXTRA_TEXT).substring(1), QuotesTest.clipboard(browse));

		// A quote added straight to the database shows only after a refresh, and the list is read
		// after two seconds of looper time, going from 2 rows to 3.
		new Database(browse).Quorts_insert("Friendship", "Friendship is love without his wings.", "Lord Byron");
		((Quotes_browse) browse).onRefresh();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(3, list.getCount());

		View menu = browse.findViewById(R.id.activity_main_menu_listview);
		browse.findViewById(R.id.btnsetingtopic_bro).performClick();
		assertTrue(menu.isShown());
		((ListView) menu).performItemClick(null, 0, 0);
		// Menu item 0 opens Topic_Update and closes the menu.
		assertEquals(Topic_Update.class.getName(), shadowOf(browse).getNextStartedActivity().getComponent().getClassName());
		assertTrue(!menu.isShown());

		browse.findViewById(R.id.btnhome_bro).performClick();
		assertEquals(Quotes.class.getName(), shadowOf(browse).getNextStartedActivity().getComponent().getClassName());
		browse.onBackPressed();
		// Back from this screen opens Topic_Browse again instead of Quotes.
		assertTrue(App.follow(browse) instanceof Topic_Browse);
	}
}
