/*
 * Needs exactly two children. Measures the first at three quarters of the layout's width and the
 * second at full width, lays both out from the top-left corner, and each toggleMenu call flips
 * menuShown, showing the first child and sliding the second aside by the first child's width, or
 * reversing both.
 */
package com.fenvidor.quotes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the menu (first child) under the content (second child). toggleMenu slides the content
 * aside to show the menu, and back again.
 */
public class Slide_MainLayout extends ViewGroup {
	private boolean menuShown;

	public Slide_MainLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		// At 480 px wide the menu is measured at 360 px; integer division rounds down.
		getChildAt(0).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() * 3 / 4,
				MeasureSpec.EXACTLY), height);
		getChildAt(1).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
				MeasureSpec.EXACTLY), height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		View menu = getChildAt(0);
		menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
		getChildAt(1).layout(0, 0, right - left, bottom - top);
	}

	public void toggleMenu() {
		menuShown = !menuShown;
		View menu = getChildAt(0);
		menu.setVisibility(menuShown ? VISIBLE : INVISIBLE);
		// The content moves right by the menu width, 360 px in the example above, exposing the
		// menu; 0 puts it back over the menu.
		getChildAt(1).animate().translationX(menuShown ? menu.getWidth() : 0);
	}
}
