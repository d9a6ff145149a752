/*
 * Binds quote objects to list rows, showing each quote and its author in white over a background
 * drawable chosen per row. The constructor works out one background per position ahead of time.
 * getView reuses recycled rows through a ViewHolder kept in the row's tag, so inflation, view
 * lookup and font setup happen only for new rows.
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

public class Quotes_Browsed_Adapter extends ArrayAdapter<Property_quotes> {
	Context context;
	int layoutResourceId;
	ViewHolder holder = null;
	ArrayList<Property_quotes> Quotes = new ArrayList<Property_quotes>();
	/**
	 * One drawable id per list position, filled once in the constructor, so its length is the list
	 * size at construction time.
	 */
	int Background[];

	public Quotes_Browsed_Adapter(Context context, int layoutResourceId,
			ArrayList<Property_quotes> Quotes) {
		super(context, layoutResourceId, Quotes);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.Quotes = Quotes;
		// Cycle through the five backgrounds, one per row
		Background = new int[Quotes.size()];
		// Each entry follows the one before it in the order quert1 to quert5 and then wraps. For
		// seven quotes, the positions get quert1, quert2, quert3, quert4, quert5, quert1, quert2.
		// An empty list leaves the array empty.
		for (int i = 0; i < Quotes.size(); i++) {
			if (i == 0) {
				Background[i] = R.drawable.quert1;
			} else {
				if (Background[i - 1] == R.drawable.quert1) {
					Background[i] = R.drawable.quert2;
				} else if (Background[i - 1] == R.drawable.quert2) {
					Background[i] = R.drawable.quert3;
				} else if (Background[i - 1] == R.drawable.quert3) {
					Background[i] = R.drawable.quert4;
				} else if (Background[i - 1] == R.drawable.quert4) {
					Background[i] = R.drawable.quert5;
				} else if (Background[i - 1] == R.drawable.quert5) {
					Background[i] = R.drawable.quert1;
				}
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			// Inflating through the Activity's inflater needs the context given to the constructor
			// to be an Activity, or this cast fails.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new ViewHolder();
			holder.txtquotes = row.findViewById(R.id.txtquotes_list);
			holder.txtauther = row.findViewById(R.id.txtquotes_auther_list);
			holder.linear_quotes = row.findViewById(R.id.linear_quotes);
			final Typeface Font = Typeface.createFromAsset(row.getContext()
					.getAssets(), row.getContext().getResources()
					.getString(R.string.Font));
			holder.txtquotes.setTypeface(Font);
			holder.txtauther.setTypeface(Font);
			holder.txtauther.setTextSize(17);
			row.setTag(holder);

		} else {
			holder = (ViewHolder) row.getTag();
		}

		if (Quotes != null) {
			Property_quotes Quotesname = Quotes.get(position);

			holder.txtquotes.setText(Quotesname.getQuotes());
			holder.txtauther.setText(Quotesname.getAuther());
			holder.txtquotes.setTextColor(Color.parseColor("#ffffff"));
			holder.txtauther.setTextColor(Color.parseColor("#ffffff"));
			// The array is indexed by position, so a position keeps the same background however
			// rows are recycled.
			holder.linear_quotes.setBackgroundResource(Background[position]);
		}

		return row;
	}

	static class ViewHolder {

		TextView txtquotes;
		TextView txtauther;
		LinearLayout linear_quotes;
	}

}
