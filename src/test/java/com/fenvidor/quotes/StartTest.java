/*
 * A fresh install opens Intro_home, skipping it opens Quotes, and the next launch goes straight to
 * Quotes.
 */
package com.fenvidor.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void newUserSeesIntroThenQuotesOnceSkipped() {
		Activity first = App.start();
		assertTrue(first instanceof Intro_home);
		first.findViewById(R.id.btn_skip).performClick();
		assertTrue(App.follow(first) instanceof Quotes);
		assertTrue(App.start() instanceof Quotes);
		// Splash adds one to the stored count on each of the two starts.
		assertEquals("2", new Database(first).Rate_get());
	}
}
