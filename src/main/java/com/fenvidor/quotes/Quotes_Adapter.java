/*
 * Binds Property_quotes items to rows of white quote and author text over a coloured background.
 * The constructor computes one background drawable per position up front; getView reuses rows
 * through a Controlname holder kept in the view tag and fills in the text and the precomputed
 * background.
 */
package com.fenvidor.quotes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class Quotes_Adapter extends ArrayAdapter<Property_quotes> {
	Context context;
	/**
	 * One drawable id per position, sized from the list passed to the constructor.
	 */
	int[] Background;
	int layoutResourceId;
	ArrayList<Property_quotes> Quotes = new ArrayList<Property_quotes>();

	/**
	 * Holder for the row currently being bound; getView reassigns it on every call.
	 */
	Controlname Control;

	public Quotes_Adapter(Context context, int layoutResourceId,
			ArrayList<Property_quotes> Quotes) {
		super(context, layoutResourceId, Quotes);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.Quotes = Quotes;
		// Cycle the row backgrounds through quert1..quert5
		Background = new int[Quotes.size()];
		// Each entry follows its predecessor in a five-step cycle, so position i gets quert number
		// (i mod 5) + 1, e.g. position 7 gets quert3.
		for (int i = 0; i < Quotes.size(); i++) {
			if (i == 0) {
				Background[i] = R.drawable.quert1;
			} else {
				if (Background[i - 1] == R.drawable.quert1) {
					Background[i] = R.drawable.quert2;
				} else if (Background[i - 1] == R.drawable.quert2)
					Background[i] = R.drawable.quert3;
				else if (Background[i - 1] == R.drawable.quert3)
					Background[i] = R.drawable.quert4;
				else if (Background[i - 1] == R.drawable.quert4)
					Background[i] = R.drawable.quert5;
				else if (Background[i - 1] == R.drawable.quert5)
					Background[i] = R.drawable.quert1;
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A new row inflates the layout, loads the font and caches its three views in the tag; a
		// recycled row only reads the cached holder, so this setup runs once per inflated row.
		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			Control = new Controlname();
			Control.txtquotes = row.findViewById(R.id.txtquotes_list);
			Control.txtauther = row.findViewById(R.id.txtquotes_auther_list);
			Control.linear_quotes = row.findViewById(R.id.linear_quotes);
			Typeface Font = Typeface.createFromAsset(row.getContext()
					.getAssets(),
					row.getContext().getResources().getString(R.string.Font));
			Control.txtquotes.setTypeface(Font);

			Control.txtauther.setTypeface(Font);

			Control.txtauther.setTextSize(17);

			row.setTag(Control);
		} else {

			Control = (Controlname) row.getTag();
		}
		// Text, colours and background are set on every call because a recycled row still shows
		// its previous position.
		if (Quotes != null) {
			Property_quotes Quotesname = Quotes.get(position);

			Control.txtquotes.setText(Quotesname.getQuotes());
			Control.txtauther.setText( Quotesname.getAuther());
			Control.txtquotes.setTextColor(Color.parseColor("#ffffff"));
			Control.txtauther.setTextColor(Color.parseColor("#ffffff"));
			Control.linear_quotes.setBackgroundResource(Background[position]);
		}
		return row;
	}

	/**
	 * View holder stored as each row's tag.
	 */
	static class Controlname {
		TextView txtauther;
		LinearLayout linear_quotes;
		TextView txtquotes;
		
	}
}
