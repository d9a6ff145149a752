/*
 * Swipeable intro tour shown in a ViewFlipper, with a start button that stores "Yes" through
 * Database.Introscreen_insert and then opens Quotes. onTouchEvent records the x position on
 * ACTION_DOWN and compares it with the x position on ACTION_UP. That comparison picks the flip
 * direction and its animations. Pressing back shows the same exit dialog as Intro_home.
 */
package com.fenvidor.quotes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class Intro_screen extends Activity{

	private ViewFlipper viewintro;
	/**
	 * The x position at the last ACTION_DOWN, compared with the ACTION_UP x position to tell which
	 * way the finger moved.
	 */
	private float lastX;
	private Typeface Font;
	Database Data;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_screen);
        Data = new Database(this);
        viewintro = findViewById(R.id.introfliper);
        Font = Typeface.createFromAsset(getAssets(),getResources().getString(R.string.Font));
        findViewById(R.id.btn_getstart).setOnClickListener(new  android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Same flag write as Intro_home's skip button, so both routes into Quotes store
				// it.
				Data.Introscreen_insert("Yes");
				Intent i = new Intent(Intro_screen.this,Quotes.class);
				startActivity(i);
				overridePendingTransition(R.anim.rlslid_in, R.anim.rlslid_out);
			}
		});
    }	
		@Override
		public boolean onTouchEvent(MotionEvent touchevent) {
				switch (touchevent.getAction()) {
				case MotionEvent.ACTION_DOWN: {
						lastX = touchevent.getX();
						break;
				}
				case MotionEvent.ACTION_UP: {
					float currentX = touchevent.getX();
					// Finger moved right, for example down at x=100 and up at x=300. Nothing
					// happens on child 0; otherwise showNext runs with the view sliding in from
					// the left.
					if (lastX < currentX) {
						if (viewintro.getDisplayedChild() == 0)
								break;
						viewintro.setInAnimation(this, R.anim.in_from_left);
						viewintro.setOutAnimation(this, R.anim.out_to_right);
						viewintro.showNext();
					}
					// Finger moved left, for example 300 to 100. Child 1 stays put; otherwise
					// showPrevious runs with the view sliding in from the right. Equal x values
					// match neither branch, so a tap flips nothing.
					if (lastX > currentX) {
						if (viewintro.getDisplayedChild() == 1)
							break;
						viewintro.setInAnimation(this, R.anim.in_from_right);
						viewintro.setOutAnimation(this, R.anim.out_to_left);
						viewintro.showPrevious();
					}
					break;
			}
		}
		// Returning false reports every touch event as not consumed by this activity.
		return false;
		}
		@Override
		public void onBackPressed() {
			Alertexit();
		}
		private void Alertexit() {
			AlertDialog.Builder builder = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
			LayoutInflater inflater = getLayoutInflater();
			View alertlayout = inflater.inflate(R.layout.alertdialog_exit, null);
			TextView title = alertlayout.findViewById(R.id.txtappname_exit);
			TextView message = alertlayout.findViewById(R.id.txtmessage_exit);
			final Button Yes = alertlayout.findViewById(R.id.btnyes_exit);
			Button Review = alertlayout.findViewById(R.id.btnreview_exit);
			// The dialog layout, buttons included, is installed as the custom title, and its
			// buttons are wired after show().
			builder.setCustomTitle(alertlayout);
			title.setTypeface(Font);
			message.setTypeface(Font);
			final AlertDialog alert = builder.create();
			alert.show();
			Yes.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_HOME);
					// Sends the user to the home screen without finishing this activity, then
					// cancels the dialog.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);		
					alert.cancel();
				}
			});
			Review.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fenvidor.quotes"));
					startActivity(browserIntent);
					}
				});
		}
}
