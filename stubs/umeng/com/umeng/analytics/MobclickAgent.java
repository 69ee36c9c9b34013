package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the vendor's analytics SDK: only the members the app calls; it logs what it is
 * asked and sends nothing.
 */
public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void onResume(Context context) {
		Log.d(TAG, "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause " + context.getClass().getSimpleName());
	}

	public static void onEvent(Context context, String eventId, String label) {
		Log.d(TAG, "onEvent " + eventId + " " + label);
	}
}
