/*
 * Only logs each call, whereas the real Firebase Analytics records and uploads the events.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for the Firebase Analytics service: each call is written to the log under the tag FirebaseAnalytics. */
public class FirebaseAnalytics
{
	private static final String TAG = "FirebaseAnalytics";

	public static FirebaseAnalytics getInstance(Context context) {
		return new FirebaseAnalytics();
	}

	public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
		Log.i(TAG, "setCurrentScreen " + screenName);
	}

	public void logEvent(String name, Bundle params) {
		Log.i(TAG, "logEvent " + name + " " + params);
	}
}
