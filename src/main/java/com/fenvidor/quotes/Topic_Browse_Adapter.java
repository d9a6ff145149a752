/*
 * Backs a list of topic buttons, each labelled with a topic name and given one of three border
 * drawables. The constructor precomputes a drawable for each position, so a topic keeps the same
 * border however its row is recycled. getView reuses a holder stored in the row's tag. It binds
 * the text, the border and a click listener that opens Quotes_browse with the topic name under the
 * extra key Topicnames.
 */
package com.fenvidor.quotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import java.util.ArrayList;

public class Topic_Browse_Adapter extends ArrayAdapter<Property_quotes>
{
	  Context context;
	  int layoutResourceId;
	 
	  ArrayList<Property_quotes> Topic = new ArrayList<Property_quotes>();
	  Controlname Control;
	  int[] Background;
	  
	
	  public Topic_Browse_Adapter(Context context, int layoutResourceId,
		      ArrayList<Property_quotes> Topic) {
		    super(context, layoutResourceId, Topic);
		    this.layoutResourceId = layoutResourceId;
		    this.context = context;
		    this.Topic = Topic;
		    // Rotate through the three border drawables for the topic buttons
		    Background = new int[Topic.size()];
	        // k picks the drawable (1 to 3) and i is the 1-based position. k advances after each
	        // item except when i is a multiple of 3, and it wraps from 4 back to 1. For six topics
	        // this gives borders 1, 2, 3, 3, 1, 2.
	        int k=1;
		    for(int i=1;i<=Topic.size();i++)
		    {
			     if(k==1)
		    	 {
		    		 Background[i-1] = R.drawable.browseborder1;
		    	 }
		    	 else if(k==2)
		    	 {
		    		 Background[i-1] = R.drawable.browseborder2;
		    	 }
		    	 else if(k==3)
		    	 {
		    		 Background[i-1] = R.drawable.browseborder3;
		    	 }
		    	 if(i%3!=0)
		    	 {
		    		 k++;
		    	 }
		    	 if(k>=4)
		    	 {
		    		 k =1;
		    	 }
			    
			    
		    }
		    
	  }
	 
	 
	 @Override
	 public View getView(final int position, View convertView, ViewGroup parent) 
	  {
       View row = convertView;
       if(row == null)
       {
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        row = inflater.inflate(layoutResourceId, parent, false);
        
        
        Control = new Controlname();
        Control.btntopic = row.findViewById(R.id.btntopiclistforbrows);
        Typeface Font = Typeface.createFromAsset(row.getContext().getAssets(), row.getContext().getResources().getString(R.string.Font));
        Control.btntopic.setTypeface(Font);
		Control.btntopic.setTextColor(Color.parseColor("#ffffff"));
        row.setTag(Control);
       }
       else
	   {
		   
		Control = (Controlname)row.getTag();
	   }
		
	    
	    
	  if(Topic!=null)
	  {
		 
	     // Topicname is final, so the listener opens the browse screen for this row's topic. The
	     // listener is replaced on every bind, so a recycled button never opens the topic it
	     // showed before.
	     final Property_quotes Topicname = Topic.get(position);
		 Control.btntopic.setText(Topicname.getTopic());
		 Control.btntopic.setBackgroundResource(Background[position]);
			
        Control.btntopic.setOnClickListener(new android.view.View.OnClickListener() {
        	
			public void onClick(View V) {
			   
				Intent i = new Intent(V.getContext(), Quotes_browse.class);
				i.putExtra("Topicnames", Topicname.getTopic());
				V.getContext().startActivity(i);
				((Activity) V.getContext()).overridePendingTransition(R.anim.rlslid_in, R.anim.rlslid_out);
			}
			
	      });
	    
	  }
	      return row;
	   }
	 
	 static class Controlname
	 {
	   Button btntopic;
	 }

}
