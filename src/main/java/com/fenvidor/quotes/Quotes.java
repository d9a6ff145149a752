/*
 * Shows the stored quotes in a swipe-to-refresh list beside a slide-out menu, and lets the user
 * share, sync, rate or leave. onCreate wires every view and listener, runs first-launch and
 * pending prompts read from Database, then binds the list through Bindquotes; the refresh gesture
 * and the sync task call Bindquotes again to reread the database. Sync runs Sync_quotes off the
 * main thread: it posts the last synced id, and its result handler inserts new rows, records the
 * newest id and closes the dialog that showDialog stored in the shared dialog field, so showDialog
 * must run before the task starts.
 */
package com.fenvidor.quotes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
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

public class Quotes extends Activity implements View.OnClickListener,
		SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Carries the sync response from doInBackground to onPostExecute; null means the request or
	 * the JSON parse threw.
	 */
	private JSONArray Quotes_array;
	private ListView lvMenu;
	Database Data;
	/**
	 * Menu labels from R.array.menu_items; onMenuItemClick matches these exact strings, so
	 * renaming an entry in the resource stops its branch from matching.
	 */
	private String[] lvMenuItems;
	Slide_MainLayout mainLayout;
	JSONParser jsonParser = new JSONParser();
	private Typeface Font, Fonthome;
	private ListView listquotes;
	private Quotes_Adapter Quotes_Adapter;
	private AdView adView;
	ConnectionDetector Connectiondetect;
	AlarmReceiver alarm = new AlarmReceiver();
	private TransparentProgressDialog progress;
	private Button serchquotes, setingtopic;
	private TextView txthome;
	/**
	 * Set by showDialog and dismissed by Sync_quotes.onPostExecute whatever the sync outcome.
	 */
	Dialog dialog;
	private SwipeRefreshLayout swipeLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Data = new Database(this);
		// Inflated with no parent so the custom Slide_MainLayout is the root view, kept for the
		// later toggleMenu calls.
		mainLayout = (Slide_MainLayout) getLayoutInflater().inflate(
				R.layout.quotes, null);
		setContentView(mainLayout);

		listquotes = findViewById(R.id.listQuotes);
		listquotes.setDivider(null);
		lvMenuItems = getResources().getStringArray(R.array.menu_items);
		lvMenu = findViewById(R.id.activity_main_menu_listview);
		lvMenu.setDivider(null);
		Connectiondetect = new ConnectionDetector(this);
		// Create an ArrayAdapter to display the strings
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(

		getApplicationContext(), android.R.layout.simple_list_item_1,
				lvMenuItems) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				TextView text = view.findViewById(android.R.id.text1);

				// Row 0 gets the accent colour, also when it is redrawn.
				if (position == 0) {
					text.setTextColor(Color.parseColor("#1ABC9C"));
				} else
					text.setTextColor(Color.BLACK);
				text.setTypeface(Font);
				view.setMinimumHeight(85);
				return view;
			}
		};
		lvMenu.setAdapter(adapter);
		lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				onMenuItemClick(parent, view, position, id);
			}
		});

		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(Service_Detail.ADVERTICE_ID);

		adView = this.findViewById(R.id.adView);
		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder().build();

		// Load ads into Banner Ads
		adView.loadAd(adRequest);
		txthome = findViewById(R.id.txthome);
		serchquotes = findViewById(R.id.btnserchquotes);
		setingtopic = findViewById(R.id.btnsetingtopic);
		// Spinner shown while the first bind runs; its class makes it non-cancelable.
		progress = new TransparentProgressDialog(this, R.drawable.spinner);

		serchquotes.setOnClickListener(this);
		setingtopic.setOnClickListener(this);
		Font = Typeface.createFromAsset(getAssets(),
				getResources().getString(R.string.Font));
		Fonthome = Typeface.createFromAsset(getAssets(),
				getResources().getString(R.string.Fonthome));
		txthome.setTypeface(Fonthome);
		txthome.setTextColor(Color.parseColor("#6c6c6c"));
		swipeLayout = findViewById(R.id.swipe_container);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorScheme(android.R.color.black,
				android.R.color.holo_green_light, android.R.color.black,
				android.R.color.holo_green_light);
		// A null alarm flag means the alarm was never set, so it is scheduled once and "Yes" is
		// stored to keep later launches from scheduling it again.
		if (Data.Alarm_get() == null) {
			alarm.setAlarm(this);
			Data.Alarm_insert("Yes");
		}
		// A pending notification message is shown once and then deleted, so the next launch does
		// not show it again.
		if (Data.Notification_get() != null) {
			Alert_Notification(Data.Notification_get());
			Data.Notification_delete();
		}

		// Shown before binding because Bindquotes dismisses it right after the adapter is set.
		progress.show();
		Bindquotes();

		// Rate_get holds either "Yes" once the user rated, or a counter string that Remind
		// increments; the prompt appears only when the counter is a multiple of 3, e.g. "3" shows
		// it and Remind then stores "4", which does not.
		if (!Data.Rate_get().equals("Yes")) {
			if (Integer.parseInt(Data.Rate_get()) % 3 == 0) {
				Alert_rate();
			}
		}

		// Tapping a quote opens a share chooser and also copies the same text to the clipboard:
		// the quote, "- " plus the author, then the shared-via line from R.string.link.
		listquotes.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long arg) {

				Property_quotes Property_Quotes = (Property_quotes) adapter
						.getItemAtPosition(position);
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(
						android.content.Intent.EXTRA_TEXT,
						"\n" + Property_Quotes.getQuotes() + "\n"
								+ "- " + Property_Quotes.getAuther()
								+ "\nShared via " + getResources().getString(R.string.link));
				startActivity(Intent.createChooser(intent, "Quotes, The Wise Owl"));


				// Below API 11 only android.text.ClipboardManager exists; ClipData and
				// android.content.ClipboardManager need Honeycomb or later.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
					clipboard
							.setText(Property_Quotes.getQuotes() + "\n"
									+  "- "
									+ Property_Quotes.getAuther()
									+ "\n"
									+ "Shared via "
									+ getResources().getString(
											R.string.link));
				} else {

					android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
					ClipData clip = ClipData
							.newPlainText(
									"",	Property_Quotes.getQuotes()	+ "\n"+ "- " + Property_Quotes.getAuther()+ "\n"
									+ "Shared via "+ getResources().getString(R.string.link));
					clipboard.setPrimaryClip(clip);
				}
				Toast.makeText(getApplicationContext(),
						"Quote copied to clipboard. Paste to share.",
						Toast.LENGTH_LONG).show();

			}
		});
	}

	/**
	 * Builds a new adapter from a fresh Data.Quorts_get() query, so rows inserted since the last
	 * call appear. The spinner is dismissed only after setAdapter returns; if anything in the
	 * block throws, the exception is ignored and the previous adapter stays in place.
	 */
	private void Bindquotes() {
		try {
			Quotes_Adapter = new Quotes_Adapter(this, R.layout.quotes_item,
					Data.Quorts_get());
			listquotes.setAdapter(Quotes_Adapter);
			progress.dismiss();
		} catch (Exception e) {

		}
	}

	/**
	 * The topic button opens or closes the slide menu; the search button opens Topic_Browse with
	 * the rlslid transition.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btnsetingtopic:
			mainLayout.toggleMenu();
			break;
		case R.id.btnserchquotes:
			startActivity(new Intent(this, Topic_Browse.class));
			overridePendingTransition(R.anim.rlslid_in, R.anim.rlslid_out);
			break;
		default:
			break;
		}

	}

	/**
	 * Dispatches on the label text at the clicked position, not on the index, so entries in
	 * R.array.menu_items can be reordered. A label "0" only toggles the menu; every other label
	 * runs its action and then toggles the menu, and each network action first checks connectivity
	 * and shows an alert instead when offline.
	 */
	private void onMenuItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		String selectedItem = lvMenuItems[position];
		// compareTo(...) == 0 is an exact, case-sensitive string match.
		if (selectedItem.compareTo("0") == 0)
			mainLayout.toggleMenu();
		else {
			if (selectedItem.compareTo("Personalize") == 0) {
				startActivity(new Intent(this, Topic_Update.class));
				overridePendingTransition(R.anim.lrslid_in, R.anim.lrslid_out);
			} else if (selectedItem.compareTo("Synchronize") == 0) {
				if (Connectiondetect.isConnectingToInternet()) {
					showDialog();
					// showDialog must come before execute because onPostExecute dismisses the
					// dialog that showDialog stores.
					new Sync_quotes().execute();
				} else {
					Alert("Please Connect to the internet.");
				}
			} else if (selectedItem.compareTo("Upload Quotes") == 0) {
				if (Connectiondetect.isConnectingToInternet()) {
					startActivity(new Intent(this, About.class));
					overridePendingTransition(R.anim.rlslid_in, R.anim.rlslid_out);
				} else {
					Alert("Please Connect to the internet.");
				}
			} else if (selectedItem.compareTo("Rate & Review") == 0) {
				if (Connectiondetect.isConnectingToInternet()) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("https://play.google.com/store/apps/details?id=com.fenvidor.quotes"));
					startActivity(browserIntent);
				} else {
					Alert("Please Connect to the internet.");
				}
			} else if (selectedItem.compareTo("Share with others") == 0) {
				
				// Shares the store link the same way a quote is shared: chooser plus clipboard
				// copy.
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(
						android.content.Intent.EXTRA_TEXT,
						"Shared via "
								+ getResources().getString(R.string.link)
								+ "\nhttps://play.google.com/store/apps/details?id=com.fenvidor.quotes");
				startActivity(Intent.createChooser(intent, "Quotes, The Wise Owl"));


				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
					clipboard
							.setText(	"Shared via " + getResources().getString(R.string.link)+ "\nhttps://play.google.com/store/apps/details?id=com.fenvidor.quotes");
				} else {
					android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
					ClipData clip = ClipData
							.newPlainText(
									"",
									"Shared via "
											+ getResources().getString(
													R.string.link)
											+ "\nhttps://play.google.com/store/apps/details?id=com.fenvidor.quotes");
					clipboard.setPrimaryClip(clip);
				}
				Toast.makeText(getApplicationContext(),
						"App link copied to clipboard. Paste to share.",
						Toast.LENGTH_LONG).show();
			}
			// Reached by every label except "0", including labels that matched no branch.
			mainLayout.toggleMenu();
		}
	}

	/**
	 * One-button message dialog; the custom layout is passed as the title view, and OK cancels the
	 * dialog it belongs to.
	 */
	private void Alert(final String Message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.alertdialog, null);
		TextView title = view.findViewById(R.id.txtappname);
		TextView message = view.findViewById(R.id.txtmessage);
		message.setText(Message);
		final Button ok = view.findViewById(R.id.btnok);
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

	/**
	 * Exit prompt. Yes sends a HOME intent so the launcher comes forward while this activity stays
	 * in its task; Review opens the store page and leaves the dialog open.
	 */
	private void Alert_exit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.alertdialog_exit, null);
		TextView title = view.findViewById(R.id.txtappname_exit);
		TextView message = view.findViewById(R.id.txtmessage_exit);
		final Button Yes = view.findViewById(R.id.btnyes_exit);
		final Button Review = view.findViewById(R.id.btnreview_exit);
		builder.setCustomTitle(view);
		title.setTypeface(Font);
		message.setTypeface(Font);
		final AlertDialog alert = builder.create();
		alert.show();

		Yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				alert.cancel();
			}
		});

		Review.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id=com.fenvidor.quotes"));
				startActivity(browserIntent);

			}
		});
	}

	/**
	 * Rate prompt. Rate stores "Yes", which stops all later prompts, but only after the store page
	 * opened while online; Remind bumps the counter so the multiple-of-3 check in onCreate fails
	 * for the next value.
	 */
	private void Alert_rate() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.alertdialog_review, null);
		TextView title = view.findViewById(R.id.txthowdofind);
		TextView message = view.findViewById(R.id.txtreviewtwxt);
		final Button Rate = view.findViewById(R.id.btnrate);
		final Button Remind = view.findViewById(R.id.btnremind);
		builder.setCustomTitle(view);
		title.setTypeface(Font);
		message.setTypeface(Font);
		final AlertDialog alert = builder.create();

		Rate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Connectiondetect.isConnectingToInternet()) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("https://play.google.com/store/apps/details?id=com.fenvidor.quotes"));
					startActivity(browserIntent);
					// cancel and Rate_insert run only on the online path; offline the prompt stays
					// open under the connection alert.
					alert.cancel();
					Data.Rate_insert("Yes");
				} else {
					Alert("Please Connect to the internet.");
				}
			}
		});
		Remind.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Parses the stored counter and writes back one more, e.g. "3" becomes "4".
				Data.Rate_insert(Integer.toString(Integer.parseInt(Data
						.Rate_get()) + 1));
				alert.cancel();
			}
		});
		alert.show();
	}

	/**
	 * Quote-of-the-day dialog for the message saved in Database; Share reads the TextView text, so
	 * the chooser and the clipboard get exactly what is displayed.
	 */
	private void Alert_Notification(final String Message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.alertdialog_quotesofday, null);
		TextView title = view.findViewById(R.id.txtappname_quday);
		final TextView message = view.findViewById(R.id.txtmessage_quday);
		message.setText(Message);
		final Button ok = view.findViewById(R.id.btnok_quday);
		final Button share = view.findViewById(R.id.btnshare_quday);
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
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(
						android.content.Intent.EXTRA_TEXT,
						"\n"+message.getText().toString()	+ "\nShared via "
								+ getResources().getString(R.string.link));
				startActivity(Intent.createChooser(intent, "Quotes, The Wise Owl"));
		
				
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
					clipboard
							.setText(message.getText().toString() + "\n"
									+ "Shared via "
									+ getResources().getString(R.string.link));
				} else {
					android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
					ClipData clip = ClipData.newPlainText("", message
							.getText().toString()
							+ "\n"
							+ "Shared via " + getResources().getString(R.string.link));
					clipboard.setPrimaryClip(clip);
				}
				Toast.makeText(getApplicationContext(),
						"Quote copied to clipboard. Paste to share.",
						Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Back never finishes the activity directly; it always opens the exit dialog.
	 */
	@Override
	public void onBackPressed() {
		Alert_exit();
	}

	/**
	 * Keeps the refresh indicator for 2000 ms, then hides it and rebinds from the local database;
	 * no network request is made here.
	 */
	@Override
	public void onRefresh() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				swipeLayout.setRefreshing(false);
				Bindquotes();
			}
		}, 2000);
	}

	/**
	 * Fetches quotes newer than the stored last id. doInBackground only performs the POST and
	 * parses the array; every database write and UI change happens in onPostExecute on the main
	 * thread.
	 */
	public class Sync_quotes extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			try {
				List<NameValuePair> Params = new ArrayList<NameValuePair>();
				Params.add(new BasicNameValuePair("Quotesid", Data
						.Sync_lastid_get()));
				// On any failure Quotes_array is cleared, so no earlier result is inserted again.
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
				// If Quotes_array is null, length() throws NullPointerException, which the catch
				// turns into the failure alert.
				for (int i = 0; i < Quotes_array.length(); i++) {
					JSONObject Jsonobject = Quotes_array.getJSONObject(i);
					Data.Quorts_insert(Jsonobject.getString("Topic_name"),
							Jsonobject.getString("Quotes"),
							Jsonobject.getString("Auther"));

					// Only the final element's Quotes_id is saved as the next sync starting point,
					// e.g. rows with ids 41, 42, 43 store "43".
					if (i == Quotes_array.length() - 1)
						Data.Sync_lastid_insert(Jsonobject
								.getString("Quotes_id"));
					// The list is rebound after each insert, so it follows the database as rows
					// are added.
					Bindquotes();
				}
				// An empty array is a successful response with nothing new; both branches close
				// the sync dialog.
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
	 * Builds the sync-in-progress dialog and stores it in dialog for onPostExecute to dismiss.
	 */
	private void showDialog() {

		View view = View.inflate(this, R.layout.alertdialog_syncronize, null);
		TextView title = view.findViewById(R.id.txtappname);
		TextView txtmessage = view.findViewById(R.id.txtmessage);
		title.setTypeface(Font);
		txtmessage.setTypeface(Font);
		dialog = new Dialog(this, R.style.TransparentProgressDialog);
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * Borderless, non-cancelable dialog that shows a single image, which spins while the dialog is
	 * shown.
	 */
	private class TransparentProgressDialog extends Dialog {

		private ImageView iv;

		public TransparentProgressDialog(Context context,
				int resourceIdOfImage) {
			super(context, R.style.TransparentProgressDialog);

			// Centers the dialog horizontally in the window
			{
				WindowManager.LayoutParams wlmp = getWindow().getAttributes();
				wlmp.gravity = Gravity.CENTER_HORIZONTAL;
				getWindow().setAttributes(wlmp);
			}

			setTitle(null);
			// The spinner cannot be dismissed by the user
			{
				setCancelable(false);
				setOnCancelListener(null);
			}

			LinearLayout layout = new LinearLayout(context);

			layout.setOrientation(LinearLayout.VERTICAL);

			LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			iv = new ImageView(context);

			// Adds the image to the layout
			{
				iv.setImageResource(resourceIdOfImage);

				layout.addView(iv, lParams);
			}

			// adds the layout to the view (or Dialog in this case)
			addContentView(layout, lParams);
		}

		/**
		 * Starts a new animation on every show: one full turn about the image centre every 3000 ms
		 * at constant speed, repeating without end.
		 */
		@Override
		public void show() {
			super.show();
			// run the endless rotation animation
			{
				RotateAnimation anim = new RotateAnimation(0.0f, 360.0f,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				LinearInterpolator interpolator = new LinearInterpolator();
				anim.setInterpolator(interpolator);

				anim.setRepeatCount(Animation.INFINITE);
				anim.setDuration(3000);

				iv.setAnimation(anim);
				iv.startAnimation(anim);
			}
		}
	}

}
