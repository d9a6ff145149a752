/*
 * First-run welcome screen with two ways forward. The tour button opens Intro_screen, and the skip
 * button goes straight to Quotes and stores "Yes" in the intro table. Pressing back shows a custom
 * exit dialog instead of leaving. That dialog's buttons either move the user to the home screen or
 * open the app's store page.
 */
package com.fenvidor.quotes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Intro_home extends Activity {
	Database Data;
	private Typeface Font;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro_home);
		// The font file name comes from a string resource, and the typeface is applied to the exit
		// dialog's text.
		Font = Typeface.createFromAsset(getAssets(),getResources().getString(R.string.Font));
		
		Data = new Database(this);
		findViewById(R.id.btn_takeatour).setOnClickListener(new  android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent i = new Intent(Intro_home.this,Intro_screen.class);
				startActivity(i);
				overridePendingTransition(R.anim.rlslid_in, R.anim.rlslid_out);			}
		});
		findViewById(R.id.btn_skip).setOnClickListener(new  android.view.View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						Intent i = new Intent(Intro_home.this,Quotes.class);
						startActivity(i);
						overridePendingTransition(R.anim.rlslid_in, R.anim.rlslid_out);
						// Only the skip route writes the flag here; the tour route writes it from
						// Intro_screen's start button.
						Data.Introscreen_insert("Yes");
						}
		});
	}
	@Override
	public void onBackPressed() {
	// Because back is replaced by the dialog, pressing back never finishes this activity.
	Alertexit(); }
	private void Alertexit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
		LayoutInflater inflater = getLayoutInflater();
		View alertlayout = inflater.inflate(R.layout.alertdialog_exit, null);
		TextView title = alertlayout.findViewById(R.id.txtappname_exit);
		TextView message = alertlayout.findViewById(R.id.txtmessage_exit);
		final Button Yes = alertlayout.findViewById(R.id.btnyes_exit);
		Button Review = alertlayout.findViewById(R.id.btnreview_exit);
		// The whole inflated layout, buttons included, becomes the dialog's custom title, so the
		// buttons are wired by hand after show().
		builder.setCustomTitle(alertlayout);
		title.setTypeface(Font);
		message.setTypeface(Font);
		final AlertDialog alert = builder.create();
		alert.show();
		Yes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				// Starting the home screen puts the app in the background without finishing this
				// activity; the dialog is cancelled afterwards.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);		
				alert.cancel();
			}
		});
		Review.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The dialog stays open after the store page is launched.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fenvidor.quotes"));
				startActivity(browserIntent);
				}
			});
	}	
}
