/*
 * Every hook is empty, and both boolean hooks always return false.
 */
package com.sdkbox.plugin;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for the SDKBox ads and billing plug-in host: no plug-in is loaded, so it handles nothing. */
public class SDKBox
{
	public static void init(Activity activity) {}
	public static void onStart() {}
	public static void onStop() {}
	public static void onResume() {}
	public static void onPause() {}

	public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public static boolean onBackPressed() {
		return false;
	}
}
