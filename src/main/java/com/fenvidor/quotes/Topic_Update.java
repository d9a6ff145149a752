/*
 * Lets the user change their chosen topics. It lists all topics as checkboxes, pre-checks the ones
 * already stored as the user's selection, and on save replaces the stored selection once at least
 * three are checked. onCreate shows a spinning progress dialog, then Bindtopicgrid builds the
 * adapter, and Bindselecttopicgrid marks the saved topics and dismisses the dialog. The checked
 * state lives in the adapter's itemChecked array, which Getfavourite_topic reads when the save
 * button is pressed.
 */
package com.fenvidor.quotes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Topic_Update extends Activity implements View.OnClickListener {
	private Database Data;
	private Button btnsave;
	private TextView txtselectintresttopic;
	private Typeface Font;
	private GridView gridtopic;
	private Topic_Adapter Topic_Adapter;
	private TransparentProgressDialog progress;
	private AdView adView;
	/**
	 * Topic names gathered from the checked rows at save time, cleared and rebuilt on each press.
	 */
	private ArrayList<String> Favourite_topic = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.topic_update);
		Data = new Database(this);
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(Service_Detail.ADVERTICE_ID);
		adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		progress = new TransparentProgressDialog(this, R.drawable.spinner);
		Font = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.Font));
		gridtopic = findViewById(R.id.gridtopiclist_update);
		btnsave = findViewById(R.id.btnsavetopic_update);
		btnsave.setOnClickListener(this);
		txtselectintresttopic = findViewById(R.id.txtselectintresttopic_update);
		txtselectintresttopic.setTypeface(Font);
		txtselectintresttopic.setTextColor(Color.parseColor("#1ABC9C"));
		progress.show();
		Bindtopicgrid();
	}

	public void Bindtopicgrid() 
	{
		try 
		{
			Topic_Adapter = new Topic_Adapter(Topic_Update.this, R.layout.topic_item, Data.Topic_get());
			gridtopic.setAdapter(Topic_Adapter);
			Bindselecttopicgrid();
		} 
		catch (Exception e) 
		{

		}

	}

	public void Bindselecttopicgrid() 
	{
		try 
		{
			ArrayList<Property_quotes> Topiclist = Data.User_selected_topic_get();
			// Every topic is compared with every saved topic by name. A topic is marked as soon as
			// it matches any saved entry, and duplicates in the saved list only set the same flag
			// again.
			for (int i = 0; i < Data.Topic_get().size(); i++) 
			{
				Property_quotes all = Topic_Adapter.getItem(i);
				for (int j = 0; j < Topiclist.size(); j++) 
				{

					Property_quotes allselected = Topiclist.get(j);

					if (all.Topic.equals(allselected.Topic)) 
					{
						Topic_Adapter.itemChecked[i] = true;
					}
				}

			}
			// Redraws the grid so the newly set flags show as checked boxes.
			Topic_Adapter.notifyDataSetChanged();
			progress.dismiss();
           
		} 
		catch (Exception e) 
		{

		}
	}

	private void Getfavourite_topic() 
	{
		// The dialog is left showing here, and onClick dismisses it on both of its branches.
		progress.show();
		Favourite_topic.clear();
		// Names are collected in position order, and contains keeps a name that appears at two
		// positions from being saved twice.
		for (int i = 0; i < Topic_Adapter.itemChecked.length; i++) 
		{
			if (Topic_Adapter.itemChecked[i]) 
			{
				Property_quotes Topic = Topic_Adapter.getItem(i);
				if (!(Favourite_topic.contains(Topic.Topic))) 
				{
					Favourite_topic.add(Topic.Topic);
				}
			}
		}
	}

	private void Alert(String Message)
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(Topic_Update.this, AlertDialog.THEME_HOLO_LIGHT);
		View view = getLayoutInflater().inflate(R.layout.alertdialog, null);
		TextView title = view.findViewById(R.id.txtappname);
		TextView message = view.findViewById(R.id.txtmessage);
		message.setText(Message);
		Button ok = view.findViewById(R.id.btnok);
		// The inflated layout, which holds the title, the message and the OK button, is used as
		// the dialog's custom title. OK cancels the dialog created from it.
		builder.setCustomTitle(view);
		title.setTypeface(Font);
		message.setTypeface(Font);
		final  AlertDialog alert = builder.create();
		alert.show();
		ok.setOnClickListener(new View.OnClickListener() 
		{

			public void onClick(View v) 
			{
				alert.cancel();				
			}

		});

	}

	public void onBackPressed() 
	{
        // super is not called, so back opens Quotes with the slide transition instead of the
        // default finish of this activity.
        startActivity(new Intent(this, Quotes.class));
		overridePendingTransition(R.anim.rlslid_in, R.anim.rlslid_out);	
	}

	public void onClick(View v) 
	{
		Getfavourite_topic();
		// With fewer than three distinct checked names, the stored selection is left untouched and
		// a message is shown instead. With three or more, all stored user topics are deleted
		// before the new names are inserted one by one.
		if (Favourite_topic.size() >= 3) 
		{
			Data.User_topic_delete();
			for (int i = 0; i < Favourite_topic.size(); i++) 
			{				
				Data.User_topic_insert(Favourite_topic.get(i));
			}
			progress.dismiss();
			startActivity(new Intent(this, Quotes.class));		
			overridePendingTransition(R.anim.rlslid_in, R.anim.rlslid_out);
		} 
		else 
		{
			progress.dismiss();
			Alert("Please select at least 3 interests to proceed.");
		}

	}

	private class TransparentProgressDialog extends Dialog 
	{

		private ImageView iv;

		public TransparentProgressDialog(Context context, int resourceIdOfImage) 
		{
			super(context, R.style.TransparentProgressDialog);
			WindowManager.LayoutParams wlmp = getWindow().getAttributes();
			wlmp.gravity = Gravity.CENTER_HORIZONTAL;
			getWindow().setAttributes(wlmp);
			setTitle(null);
			// Not cancelable, so back presses cannot close it, and it stays up until dismiss is
			// called.
			setCancelable(false);
			setOnCancelListener(null);
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			iv = new ImageView(context);
			iv.setImageResource(resourceIdOfImage);
			layout.addView(iv, params);
			addContentView(layout, params);
		}

		@Override
		public void show() 
		{
			super.show();
			// Each show starts a fresh rotation of the image about its centre, one full turn every
			// 3000 ms, repeating with no count limit.
			RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			anim.setInterpolator(new LinearInterpolator());
			anim.setRepeatCount(Animation.INFINITE);
			anim.setDuration(3000);
			iv.setAnimation(anim);
			iv.startAnimation(anim);
		}
	}




}
