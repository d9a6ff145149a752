/*
 * Backs a grid of topic checkboxes, one per Property_quotes entry, and keeps each row's checked
 * state in the public itemChecked array, indexed by list position, rather than in the recycled
 * views. getView reads that array to set each box and its text color. Each box's click listener
 * writes the new state back, so a screen that owns the adapter reads itemChecked to learn the
 * selection.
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
import android.widget.CheckBox;

import java.util.ArrayList;

public class Topic_Adapter extends ArrayAdapter<Property_quotes>
{
	  Context context;
	  int layoutResourceId;
	  ArrayList<Property_quotes> Topic = new ArrayList<Property_quotes>();
	  public boolean[] itemChecked;  
	  Controlname Control;
	  
	
	  public Topic_Adapter(Context context, int layoutResourceId,
		      ArrayList<Property_quotes> Topic) {
		    super(context, layoutResourceId, Topic);
		    this.layoutResourceId = layoutResourceId;
		    this.context = context;
		    this.Topic = Topic;
		    // One flag per topic, all false at start, sized once from the list's size at
		    // construction.
		    this.itemChecked = new boolean[Topic.size()];
	  }
	 
	 
	 @Override
	 public View getView(final int position, View convertView, ViewGroup parent) 
	  {
       View row = convertView;
       // A recycled row already carries its holder in its tag, so the inflation, font load and
       // lookup run only for newly created rows.
       if(row == null)
       {
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        row = inflater.inflate(layoutResourceId, parent, false);
        
        Control = new Controlname();
        Control.chktopic = row.findViewById(R.id.chktopicname);
        Typeface Font = Typeface.createFromAsset(row.getContext().getAssets(), row.getContext().getResources().getString(R.string.Font));
		Control.chktopic.setTypeface(Font);
		Control.chktopic.setTextColor(Color.parseColor("#ffffff"));
        row.setTag(Control);
       }
       else
	   {
		   
		Control = (Controlname)row.getTag();
	   }
		
	  
	if(Topic != null)
	{
		Property_quotes Topicname = Topic.get(position);
		Control.chktopic.setId(position);
		Control.chktopic.setText(Topicname.getTopic());
		// The state is restored from itemChecked because a recycled checkbox may still show the
		// state of the topic it displayed last. Checked text is drawn in the accent color and
		// unchecked text in white.
		Control.chktopic.setChecked(itemChecked[position]);
		if(Control.chktopic.isChecked())
		{
			Control.chktopic.setTextColor(Color.parseColor("#1ABC9C"));
		}
		else
		{
			Control.chktopic.setTextColor(Color.parseColor("#ffffff"));
		}
			
		// position is captured as final, so the listener updates the flag of the topic this row
		// shows now. A new listener replaces the old one each time the row is rebound.
		Control.chktopic.setOnClickListener(new android.view.View.OnClickListener() {
	
			public void onClick(View V) 
			{
				CheckBox Chkbox = (CheckBox)V;
				if(Chkbox.isChecked())
				{
					Chkbox.setTextColor(Color.parseColor("#1ABC9C"));
					itemChecked[position] = Chkbox.isChecked();	
				}
				else
				{
					Chkbox.setTextColor(Color.parseColor("#ffffff"));
					itemChecked[position] = false;
										
					
				}
				
			}
			
		});
		
	}	
	    
	  
	      return row;
	   }
	 
	 static class Controlname
	 {
	   CheckBox chktopic;
	   
	 }

}
