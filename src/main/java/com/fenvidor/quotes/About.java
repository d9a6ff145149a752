package com.fenvidor.quotes;

import android.app.Activity;
import android.os.Bundle;

/**
 * Tells how quotes reach the collection.
 */
public class About extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
