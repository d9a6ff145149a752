/*
 * Exercises the main Quotes screen: its list of quotes from the saved topics, sharing a tapped
 * quote, delayed refresh, the slide menu and each of its items online and offline, and the rate
 * prompt that comes on some starts until the user rates.
 */
package com.fenvidor.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {
	@Test
	public void listsSavedTopicsAndSharesATappedQuote() {
		Activity quotes = App.quotes();
		ListView list = (ListView) quotes.findViewById(R.id.listQuotes);
		Set<String> topics = new HashSet<String>();
		for (int i = 0; i < list.getCount(); i++)
			topics.add(((Property_quotes) list.getItemAtPosition(i)).getTopic());
		assertEquals(new HashSet<String>(Arrays.asList("Courage", "Life", "Wisdom")), topics);
		// Three default topics with two quotes each give six rows.
		assertEquals(6, list.getCount());
		assertNotEquals(list.getChildAt(0).getBackground(), null);

		Property_quotes first = (Property_quotes) list.getItemAtPosition(0);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent shared = shadowOf(quotes).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// Shared text is the quote, a dash line with the author, and a line naming the link from
		// R.string.link; the share intent adds a leading newline.
		String text = first.getQuotes() + "\n- " + first.getAuther() + "\nShared via "
				+ quotes.getString(R.string.link);
		assertEquals("\n" + text, shared.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(text, clipboard(quotes));
		assertEquals("Quote copied to clipboard. Paste to share.", ShadowToast.getTextOfLatestToast());

		new Database(quotes).User_topic_insert("Work");
		((Quotes) quotes).onRefresh();
		// Refresh applies after exactly 2000 ms: at 1999 ms the list still has six rows, and one
		// more millisecond adds Work's two quotes for eight.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
		assertEquals(6, list.getCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(8, list.getCount());
	}

	@Test
	public void menuSlidesOpenAndRunsItsItems() {
		Activity quotes = App.quotes();
		View menu = quotes.findViewById(R.id.activity_main_menu_listview);
		View button = quotes.findViewById(R.id.btnsetingtopic);
		button.performClick();
		// One second of looper time lets the slide animation finish before the translation is
		// read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(menu.isShown());
		// The content view slides right by the width of the view holding the menu list.
		assertEquals(((View) menu.getParent()).getWidth(), ((View) button.getParent().getParent()).getTranslationX(), 0);
		button.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(!menu.isShown());

		// Menu items: 0 edits topics, 1 synchronizes, 2 opens About, 3 opens the store page and 4
		// shares the app link, which is also copied to the clipboard.
		assertEquals(Topic_Update.class.getName(), menuItem(quotes, 0).getComponent().getClassName());
		Intent about = menuItem(quotes, 2);
		assertEquals(About.class.getName(), about.getComponent().getClassName());
		Robolectric.buildActivity(About.class, about).setup();
		assertEquals("https://play.google.com/store/apps/details?id=com.fenvidor.quotes",
				menuItem(quotes, 3).getDataString());
		Intent share = menuItem(quotes, 4).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.fenvidor.quotes"));
		assertEquals(share.getStringExtra(Intent.EXTRA_TEXT), clipboard(quotes));

		App.online(quotes, false);
		// Offline, items 1 to 3 start nothing and show the connect message instead, which must be
		// dismissed before the next item.
		for (int item : new int[] { 1, 2, 3 }) {
			assertNull(menuItem(quotes, item));
			assertEquals("Please Connect to the internet.", App.message());
			App.click(App.dialog(), R.id.btnok);
		}
	}

	@Test
	public void ratePromptComesEveryThirdStartUntilRated() {
		// Starts are counted by Splash: this is the first, and the prompt first appears at the
		// third.
		App.quotes();
		assertNull(ratePrompt());
		App.start();
		assertNull(ratePrompt());
		Activity third = App.start();
		App.click(ratePrompt(), R.id.btnremind);
		// Remind stores 4, so the next start counts 5 with no prompt and the one after counts 6
		// and prompts again.
		assertEquals("4", new Database(third).Rate_get());
		App.start();
		assertNull(ratePrompt());
		Activity sixth = App.start();
		App.online(sixth, false);
		Dialog prompt = ratePrompt();
		App.click(prompt, R.id.btnrate);
		assertEquals("Please Connect to the internet.", App.message());
		App.online(sixth, true);
		// Once online, rating opens the store and stores Yes, after which Splash stops counting
		// and no later start prompts.
		App.click(prompt, R.id.btnrate);
		assertEquals(Intent.ACTION_VIEW, shadowOf(sixth).getNextStartedActivity().getAction());
		assertEquals("Yes", new Database(sixth).Rate_get());
		for (int i = 0; i < 3; i++) {
			App.start();
			assertNull(ratePrompt());
		}
	}

	private static Intent menuItem(Activity activity, int position) {
		ListView menu = (ListView) activity.findViewById(R.id.activity_main_menu_listview);
		// Returns the activity intent the click started, or null when the item started none.
		menu.performItemClick(menu.getChildAt(position), position, position);
		App.idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static Dialog ratePrompt() {
		Dialog prompt = App.dialog(R.id.btnrate);
		return prompt != null && prompt.isShowing() ? prompt : null;
	}

	static String clipboard(Activity activity) {
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
	}
}
