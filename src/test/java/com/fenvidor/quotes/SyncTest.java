/*
 * Runs a local HTTP server in place of the quote web service and checks synchronizing from the
 * menus of Quotes and Quotes_browse: the app posts the last synced id, stores quotes with higher
 * ids, updates its lists and reports success, no news, failure or no connection.
 */
package com.fenvidor.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app reaches this server through -Dquotes.service.url, set in pom.xml. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
	private HttpServer server;
	/**
	 * Each request's form body in arrival order, so tests can count requests and read the id sent.
	 */
	private final List<String> posted = new ArrayList<String>();
	/**
	 * Quotes the server may return; only those above the posted id are sent.
	 */
	private final List<JSONObject> served = new ArrayList<JSONObject>();
	/**
	 * When set, every request is answered with status 500 and no body.
	 */
	private boolean failing;

	@Before
	public void serve() throws Exception {
		// Port 18080 on loopback must match the service URL given to the app; a busy port fails
		// setup.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
		server.createContext("/QuotesWebService.asmx/Synchroniz_Quotes", exchange -> {
			String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			posted.add(form);
			if (failing) {
				exchange.sendResponseHeaders(500, -1);
				exchange.close();
				return;
			}
			StringBuilder json = new StringBuilder("[");
			// The posted id is read after the first '='; with "Quotesid=10" and served ids 11 and
			// 12 both are returned, and with "Quotesid=12" the array is empty.
			for (JSONObject quote : served)
				if (quote.optLong("Quotes_id") > Long.parseLong(form.substring(form.indexOf('=') + 1)))
					json.append(json.length() > 1 ? "," : "").append(quote);
			byte[] body = json.append("]").toString().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void synchronizeStoresNewQuotesFromQuotesAndQuotesBrowse() throws Exception {
		Activity quotes = App.quotes();
		Database data = new Database(quotes);
		served.add(quote(11, "Life", "Life is short, art long."));
		served.add(quote(12, "Work", "Many hands make light work."));
		sync(quotes);
		// The bundled database ends at id 10, and after the two new quotes it holds 12.
		assertEquals("Quotesid=10", posted.get(0));
		assertEquals("Synchronized successfully. New quotes added.", App.message());
		assertEquals("12", data.Sync_lastid_get());
		assertEquals(12, data.Quorts_All_get().size());
		// The saved topics give six rows plus the new Life quote; the Work quote is stored but not
		// listed here.
		assertEquals(7, ((ListView) quotes.findViewById(R.id.listQuotes)).getCount());
		sync(quotes);
		assertEquals("Quotesid=12", posted.get(1));
		assertEquals("Database already up to date.", App.message());

		Activity browse = Robolectric.buildActivity(Quotes_browse.class,
				new Intent(quotes, Quotes_browse.class).putExtra("Topicnames", "Work")).setup().get();
		served.add(quote(13, "Work", "Pleasure in the job puts perfection in the work."));
		sync(browse);
		assertEquals("Quotesid=12", posted.get(2));
		assertEquals("Synchronized successfully. New quotes added.", App.message());
		assertEquals("13", data.Sync_lastid_get());
		// The Work screen lists its two bundled quotes and both synced Work quotes.
		assertEquals(4, ((ListView) browse.findViewById(R.id.listQuotes_bro)).getCount());

		for (Activity screen : new Activity[] { quotes, browse }) {
			App.online(screen, false);
			clickSynchronize(screen);
			assertEquals("Please Connect to the internet.", App.message());
		}
		// Offline clicks never reach the server, so the count stays at the three syncs.
		assertEquals(3, posted.size());
	}

	@Test
	public void failedSynchronizeSaysSoAndAddsNothing() throws Exception {
		Activity quotes = App.quotes();
		Database data = new Database(quotes);
		served.add(quote(11, "Life", "Life is short, art long."));
		sync(quotes);
		failing = true;
		Activity browse = Robolectric.buildActivity(Quotes_browse.class,
				new Intent(quotes, Quotes_browse.class).putExtra("Topicnames", "Life")).setup().get();
		for (Activity screen : new Activity[] { quotes, browse }) {
			sync(screen);
			assertEquals("Synchronization failed. Please try again.", App.message());
		}
		// One good sync and two failed ones; the failures leave the quote count and last id as
		// they were.
		assertEquals(3, posted.size());
		assertEquals(11, data.Quorts_All_get().size());
		assertEquals("11", data.Sync_lastid_get());
	}

	private static JSONObject quote(int id, String topic, String text) throws Exception {
		return new JSONObject().put("Quotes_id", String.valueOf(id)).put("Topic_name", topic)
				.put("Quotes", text).put("Auther", "Anonymous");
	}

	private static void clickSynchronize(Activity screen) {
		ListView menu = (ListView) screen.findViewById(R.id.activity_main_menu_listview);
		// Menu item 1 is Synchronize on both screens.
		menu.performItemClick(null, 1, 1);
	}

	/** Synchronizes and waits until the sync dialog closes. */
	private static void sync(Activity screen) throws InterruptedException {
		clickSynchronize(screen);
		Dialog progress = App.dialog();
		assertEquals(screen.getString(R.string.synchronizing), App.message());
		assertTrue(progress.isShowing());
		// Sleeping gives the request time to finish and idling the main looper lets its result
		// close the dialog; the wait is capped at 200 rounds of 25 ms, five seconds.
		for (int i = 0; i < 200 && progress.isShowing(); i++) {
			Thread.sleep(25);
			App.idle();
		}
		assertFalse(progress.isShowing());
	}
}
