/*
 * Shows the locally stored quotes for one topic, named by the launching intent, in a
 * swipe-to-refresh list with a slide-out side menu and an ad banner. onCreate wires the views,
 * loads two fonts, shows a spinning progress dialog and calls Bindquotes, which reads the topic's
 * quotes from Database into a Quotes_Browsed_Adapter. Tapping a quote opens a share chooser and
 * also copies the same text to the clipboard. The menu's Synchronize entry runs Sync_quotes, which
 * posts the last synced id to the sync endpoint. It then inserts the returned quotes into
 * Database, stores the new last id and rebinds the list.
 */
package com.fenvidor.quotes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Quotes_browse extends Activity implements View.OnClickListener,
		SwipeRefreshLayout.OnRefreshListener {
	private Button btnhome_bro;
	private TextView txttopicnames_bro;
	private Typeface Font;
	private Typeface Fonthome;
	private String Topic_name;
	private Button setingtopic;
	private AdView adView;
	private SwipeRefreshLayout swipeLayout;
	private ListView listquotes;
	private Database Data;
	/**
	 * Result of the last sync request, written on the background thread and read in onPostExecute;
	 * it is null when the request or its parsing failed.
	 */
	private JSONArray Quotes_array = null;

	private Quotes_Browsed_Adapter Quotes_Adapter;
	JSONParser jsonParser = new JSONParser();
	ConnectionDetector Connectiondetect;
	Slide_MainLayout mainLayout;
	private String[] lvMenuItems;
	private ListView lvMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Data = new Database(this);

		mainLayout = (Slide_MainLayout) getLayoutInflater().inflate(
				R.layout.quotes_browse, null);
		setContentView(mainLayout);

		lvMenuItems = getResources().getStringArray(R.array.menu_items);
		lvMenu = findViewById(R.id.activity_main_menu_listview);
		lvMenu.setDivider(null);
		Connectiondetect = new ConnectionDetector(this);
		// Menu rows draw the first item in the accent color and the rest in black, all in Font.
		// getView reads the Font field when rows are drawn, and onCreate assigns it further down.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				getApplicationContext(), android.R.layout.simple_list_item_1,
				lvMenuItems) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Get the row view for the current item
				View view = super.getView(position, convertView, parent);

				TextView text = view.findViewById(android.R.id.text1);
				if (position == 0) {
					text.setTextColor(Color.parseColor("#1ABC9C"));
				} else {
					text.setTextColor(Color.BLACK);
				}
				text.setTypeface(Font);
				// Set the height of the Item View
				view.setMinimumHeight(85);

				return view;
			}
		};
		lvMenu.setAdapter(adapter);
		// Set a click listener for list view menu item
		lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				onMenuItemClick(parent, view, position, id);
			}
		});

		adView = new AdView(Quotes_browse.this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(Service_Detail.ADVERTICE_ID);

		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		listquotes = findViewById(R.id.listQuotes_bro);
		listquotes.setDivider(null);
		txttopicnames_bro = findViewById(R.id.txttopicnames_bro);
		btnhome_bro = findViewById(R.id.btnhome_bro);
		setingtopic = findViewById(R.id.btnsetingtopic_bro);
		// Created before Bindquotes runs, since Bindquotes dismisses it once the adapter is set.
		progress = new TransparentProgressDialog(this, R.drawable.spinner);

		btnhome_bro.setOnClickListener(this);
		setingtopic.setOnClickListener(this);

		Fonthome = Typeface.createFromAsset(getAssets(),
				getResources().getString(R.string.Fonthome));
		Font = Typeface.createFromAsset(getAssets(),
				getResources().getString(R.string.Font));
		txttopicnames_bro.setTypeface(Fonthome);

		txttopicnames_bro.setTextColor(Color.parseColor("#6c6c6c"));
		// The launching intent must carry a Topicnames string. Without extras or without that key,
		// this line or the next one throws.
		Topic_name = getIntent().getExtras().getString("Topicnames");
		txttopicnames_bro.setText(Topic_name.toUpperCase());

		swipeLayout = findViewById(R.id.swipe_container);
		swipeLayout.setOnRefreshListener(Quotes_browse.this);
		swipeLayout.setColorScheme(android.R.color.black,
				android.R.color.holo_green_light, android.R.color.black,
				android.R.color.holo_green_light);
		progress.show();
		Bindquotes();
		listquotes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id) {
				Property_quotes Property_Quotes = (Property_quotes) adapter
						.getItemAtPosition(position);
				// The shared text is a newline, the quote, a newline, "- " and the author, then a
				// newline and "Shared via" with the link string resource. The clipboard copy is
				// the same text without the leading newline.
				Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, "\n"
						+ Property_Quotes.getQuotes() + "\n- "
						+ Property_Quotes.getAuther() + "\nShared via "
						+ getResources().getString(R.string.link));
				startActivity(Intent.createChooser(intent, "Quotes, The Wise Owl"));
				// Before Honeycomb only the older text-only clipboard API exists, while later
				// versions take a ClipData with an empty label.
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
					android.text.ClipboardManager clipboard = (android.text.ClipboardManager)
					getSystemService(Context.CLIPBOARD_SERVICE); 
					clipboard.setText(Property_Quotes.getQuotes()+"\n"+"- "+Property_Quotes.getAuther()+"\n"+"Shared via "+getResources().getString(R.string.link));
				} else {
					android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
					        getSystemService(Context.CLIPBOARD_SERVICE);
					android.content.ClipData clip = android.content.ClipData.newPlainText("",Property_Quotes.getQuotes()+"\n"+"- "+Property_Quotes.getAuther()+"\n"+"Shared via "+getResources().getString(R.string.link));
					clipboard.setPrimaryClip(clip);
				}
				 Toast.makeText(getApplicationContext(), "Quote copied to clipboard. Paste to share.", Toast.LENGTH_LONG)
			         .show();
			}
		});
	}

	private void Bindquotes() {
		try {
			// Reads the quotes for Topic_name from the local database and sets a new adapter, so
			// each call rebuilds the list and its background cycle from the start.
			Quotes_Adapter = new Quotes_Browsed_Adapter(this,
					R.layout.quotes_item, Data.Quorts_get_Browsed(Topic_name));
			listquotes.setAdapter(Quotes_Adapter);
			progress.dismiss();
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnsetingtopic_bro:
			// The settings button opens or closes the side menu.
			mainLayout.toggleMenu();
			break;
		case R.id.btnhome_bro:
			// Home starts the Quotes activity with the lrslid animations and leaves this one on
			// the back stack.
			Intent qut = new Intent(this, Quotes.class);
			startActivity(qut);
			overridePendingTransition(R.anim.lrslid_in, R.anim.lrslid_out);
			break;
		}
	}

	private void onMenuItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Branches match on the item's text from the menu_items array, so renaming an entry in
		// that resource changes which branch it reaches. An item whose text is "0" only toggles
		// the menu.
		String selectedItem = lvMenuItems[position];

		if (selectedItem.compareTo("0") == 0) {
			mainLayout.toggleMenu();
		} else {
			if (selectedItem.compareTo("Personalize") == 0) {
				Intent topic = new Intent(Quotes_browse.this, Topic_Update.class);
				startActivity(topic);
				overridePendingTransition(R.anim.lrslid_in, R.anim.lrslid_out);
			} else if (selectedItem.compareTo("Synchronize") == 0) {
				// Sync starts only when the connection check passes. The dialog opened here is
				// dismissed in Sync_quotes.onPostExecute after the result alert is shown.
				if (Connectiondetect.isConnectingToInternet()) {
					showDialog();
						new Sync_quotes().execute();
				} else {
					Alert("Please Connect to the internet.");
				}
			} else if (selectedItem.compareTo("Upload Quotes") == 0) {
				if (Connectiondetect.isConnectingToInternet()) {
					startActivity(new Intent(Quotes_browse.this, About.class));
					overridePendingTransition(R.anim.rlslid_in,
							R.anim.rlslid_out);
				} else {
					Alert("Please Connect to the internet.");
				}
			} else if (selectedItem.compareTo("Rate & Review") == 0) {
				if (Connectiondetect.isConnectingToInternet()) {
					Intent browserIntent = new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=com.fenvidor.quotes"));
					startActivity(browserIntent);
				} else {
					Alert("Please Connect to the internet.");
				}

			} else if (selectedItem.compareTo("Share with others") == 0) {
				// Shares an app link rather than a quote, using the link string resource plus the
				// store address, then copies the same text to the clipboard.
				Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(
						Intent.EXTRA_TEXT,
						"Shared via "
								+ getResources().getString(R.string.link)
								+ "\nhttps://play.google.com/store/apps/details?id=com.fenvidor.quotes");
				startActivity(Intent.createChooser(intent,"Quotes, The Wise Owl"));
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
					android.text.ClipboardManager clipboard = (android.text.ClipboardManager)
					getSystemService(Context.CLIPBOARD_SERVICE); 
					clipboard.setText("Shared via "+ getResources().getString(R.string.link)
							+ "\nhttps://play.google.com/store/apps/details?id=com.fenvidor.quotes");
				} else {
					android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
					        getSystemService(Context.CLIPBOARD_SERVICE);
					android.content.ClipData clip = android.content.ClipData.newPlainText("","Shared via "
							+ getResources().getString(R.string.link)
							+ "\nhttps://play.google.com/store/apps/details?id=com.fenvidor.quotes");
					clipboard.setPrimaryClip(clip);
				}
			     
				 Toast.makeText(getApplicationContext(), "App link copied to clipboard. Paste to share.", Toast.LENGTH_LONG)
			         .show();
			}
			// Each action except the "0" item toggles the side menu afterwards, including when an
			// offline alert was shown.
			mainLayout.toggleMenu();
		}
	}

	// ===================Alert Dialog Box================

	private void Alert(String Message) {
		// Builds a dialog whose whole body is the custom title view from the alertdialog layout,
		// and the OK button inside it cancels the dialog. The listener is attached after show
		// through the final reference to the created dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this,
				AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		View view = getLayoutInflater().inflate(R.layout.alertdialog, null);
		final TextView title = view.findViewById(R.id.txtappname);
		final TextView message = view.findViewById(R.id.txtmessage);
		message.setText(Message);
		Button ok = view.findViewById(R.id.btnok);
		builder.setCustomTitle(view);
		title.setTypeface(Font);
		message.setTypeface(Font);
		final AlertDialog alert = builder.create();
		alert.show();
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alert.cancel();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back opens Topic_Browse with the lrslid animations and does not call super, so this
		// method does not finish the activity.
		Intent i = new Intent(this, Topic_Browse.class);
		startActivity(i);
		overridePendingTransition(R.anim.lrslid_in, R.anim.lrslid_out);
	}

	@Override
	public void onRefresh() {
		// Waits 2000 ms, then stops the refresh spinner and rebinds the list from the local
		// database; nothing is fetched from the network here.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				swipeLayout.setRefreshing(false);
				Bindquotes();
			}

		}, 2000);
	}

	// ====================Sync Quotes===============
	public class Sync_quotes extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			try {
				// The request posts the stored last synced id as the Quotesid field.
				List<NameValuePair> Params = new ArrayList<NameValuePair>();
				Params.add(new BasicNameValuePair("Quotesid", Data
						.Sync_lastid_get()));
				// The response is turned into a string and parsed as a JSON array. Any exception
				// leaves Quotes_array null, and onPostExecute then reports a failed sync when it
				// calls length.
				Quotes_array = new JSONArray(jsonParser.makeHttpRequest(
						Service_Detail.SYNChRONIZ, "POST", Params).toString());
			} catch (Exception e) {
				Quotes_array = null;
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				// Topic_name, Quotes and Auther are read for every object, and Quotes_id only for
				// the last. If a key is missing, getString throws and the catch shows the failure
				// alert, after earlier objects have already been inserted.
				for (int i = 0; i < Quotes_array.length(); i++) {
					JSONObject Jsonobject = Quotes_array.getJSONObject(i);
					Data.Quorts_insert(Jsonobject.getString("Topic_name"),
							Jsonobject.getString("Quotes"),
							Jsonobject.getString("Auther"));
					// Only the last object's Quotes_id is stored as the new sync marker. For three
					// returned quotes, the id at index 2 is saved.
					if (i == Quotes_array.length() - 1) {
						Data.Sync_lastid_insert(Jsonobject
								.getString("Quotes_id"));
					}
					Bindquotes();
				}

				// An empty array inserts nothing and leaves the stored marker unchanged.
				if (Quotes_array.length() == 0) {
					Alert("Database already up to date.");
					dialog.dismiss();
				} else {
					Alert("Synchronized successfully. New quotes added.");
					dialog.dismiss();
				}
			} catch (Exception e) {
				Alert("Synchronization failed. Please try again.");
				dialog.dismiss();
			}
		}
	}

	/**
	 * Spinner shown during the first bind and created in onCreate.
	 */
	private TransparentProgressDialog progress;
	/**
	 * Sync dialog built by showDialog and dismissed in Sync_quotes.onPostExecute.
	 */
	Dialog dialog;

	private void showDialog() {
		final View view = View.inflate(this, R.layout.alertdialog_syncronize,
				null);
		TextView title = view.findViewById(R.id.txtappname);
		TextView txtmessage = view.findViewById(R.id.txtmessage);
		title.setTypeface(Font);
		txtmessage.setTypeface(Font);
		dialog = new Dialog(this, R.style.TransparentProgressDialog);
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * A dialog showing one image that spins while it is shown. It cannot be cancelled, so it stays
	 * until dismiss is called.
	 */
	private class TransparentProgressDialog extends Dialog {
		private ImageView iv;

		public TransparentProgressDialog(Context context, int resourceIdOfImage) {
			super(context, R.style.TransparentProgressDialog);
			WindowManager.LayoutParams wlmp = getWindow().getAttributes();
			wlmp.gravity = Gravity.CENTER_HORIZONTAL;
			getWindow().setAttributes(wlmp);
			setTitle(null);
			setCancelable(false);
			setOnCancelListener(null);
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			iv = new ImageView(context);
			iv.setImageResource(resourceIdOfImage);
			layout.addView(iv, params);
			addContentView(layout, params);
		}

		@Override
		public void show() {

			super.show();
			// Rotates the image a full turn about its center every 3000 ms, repeating without end.
			// A new animation is built on each show.
			RotateAnimation anim = new RotateAnimation(0.0f, 360.0f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			anim.setInterpolator(new LinearInterpolator());
			anim.setRepeatCount(Animation.INFINITE);
			anim.setDuration(3000);
			iv.setAnimation(anim);
			iv.startAnimation(anim);
		}
	}
}
