/*
 * Covers the intro screens: swiping the tour flips pages within bounds, Get started opens Quotes
 * and stores the intro as done, and back on the intro, tour and Quotes screens shows an exit
 * dialog whose review button opens the store page and whose yes button goes home.
 */
package com.fenvidor.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
	@Test
	public void tourSwipesBetweenPagesAndGetStartedOpensQuotes() {
		Activity home = App.start();
		home.findViewById(R.id.btn_takeatour).performClick();
		Activity tour = App.follow(home);
		ViewFlipper pages = (ViewFlipper) tour.findViewById(R.id.introfliper);
		swipe(tour, 250, 50);
		assertEquals(1, pages.getDisplayedChild());
		// A second leftward swipe stays on page 1, so the flipper does not wrap to the start.
		swipe(tour, 250, 50);
		assertEquals(1, pages.getDisplayedChild());
		swipe(tour, 50, 250);
		assertEquals(0, pages.getDisplayedChild());
		tour.findViewById(R.id.btn_getstart).performClick();
		assertTrue(App.follow(tour) instanceof Quotes);
		assertEquals("Yes", new Database(tour).Introscreen_get());
	}

	@Test
	public void backAsksBeforeExitOnIntroTourAndQuotes() {
		Activity home = App.start();
		home.findViewById(R.id.btn_takeatour).performClick();
		Activity tour = App.follow(home);
		for (Activity screen : new Activity[] { home, tour, App.quotes() }) {
			screen.onBackPressed();
			App.click(App.dialog(), R.id.btnreview_exit);
			Intent review = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, review.getAction());
			// The review link names the app by its package in the id query parameter.
			assertEquals("com.fenvidor.quotes", review.getData().getQueryParameter("id"));
			App.click(App.dialog(), R.id.btnyes_exit);
			Intent exit = shadowOf(screen).getNextStartedActivity();
			assertTrue(exit.hasCategory(Intent.CATEGORY_HOME));
			assertTrue(!App.dialog().isShowing());
		}
	}

	/**
	 * Sends a down at fromX and an up at toX, 50 ms apart on the same row, with no move events
	 * between; fromX above toX makes a leftward swipe.
	 */
	private static void swipe(Activity activity, float fromX, float toX) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, toX, 100, 0));
	}
}
