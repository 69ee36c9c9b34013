package com.umeng.message;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the vendor's push SDK: only the members the app calls; it logs what it is asked
 * and receives nothing.
 */
public class PushAgent {
	private static PushAgent instance;

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	public void onAppStart() {
		Log.d("PushAgent", "onAppStart");
	}
}
