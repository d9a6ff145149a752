package com.fenvidor.quotes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

/**
 * All topics as buttons; a tap opens the quotes of that topic.
 */
public class Topic_Browse extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.topic_browse);
		GridView gridtopic = findViewById(R.id.gridtopic_browse);
		gridtopic.setAdapter(new Topic_Browse_Adapter(this, R.layout.topic_browse_item,
				new Database(this).Topic_get()));
	}
}
