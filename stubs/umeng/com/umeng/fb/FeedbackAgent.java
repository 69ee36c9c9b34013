package com.umeng.fb;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the vendor's feedback SDK: only the members the app calls; it logs the request
 * and opens no screen.
 */
public class FeedbackAgent {
	private Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
		Log.d("FeedbackAgent", "startFeedbackActivity from " + context.getClass().getSimpleName());
	}
}
