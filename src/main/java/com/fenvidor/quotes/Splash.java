package com.fenvidor.quotes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;

/**
 * Launcher: copies the bundled database on first run, counts the start for the rate prompt and
 * opens the intro for a new user, or the quotes once the intro is done.
 */
public class Splash extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Database Data = new Database(this);
		try {
			Data.createDataBase();
		} catch (IOException e) {
			throw new Error("ErrorCreatingDataBase");
		}
		if (!Data.Rate_get().equals("Yes")) {
			Data.Rate_insert(Integer.toString(Integer.parseInt(Data.Rate_get()) + 1));
		}
		if (Data.Introscreen_get() == null) {
			startActivity(new Intent(this, Intro_home.class));
		} else {
			startActivity(new Intent(this, Quotes.class));
		}
		finish();
	}
}
