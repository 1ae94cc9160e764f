/*
 * Sets up SDKBox, Crashlytics and Firebase Analytics when the activity is created, passes
 * lifecycle, back-press and activity-result events to SDKBox, and keeps the live instance in a
 * static field. The static methods reach the activity through that field to schedule and cancel
 * local notifications with AlarmManager, switch hardware acceleration, open another app or its
 * store page, report the OS release and device model, and send screen names and events to
 * Firebase. Each static method needs onCreate to have run first, since each reads sActivity.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jaredrummler.android.device.DeviceName;
import com.sdkbox.plugin.SDKBox;

import io.fabric.sdk.android.Fabric;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BaseAppActivity extends Cocos2dxActivity
{
    protected static final String TAG = BaseAppActivity.class.getSimpleName();
	/**
	 * Assigned in onCreate; until then every static method below would dereference null.
	 */
	protected static BaseAppActivity sActivity;

	/**
	 * These resource ids are copied into each notification intent as extras, so they must hold
	 * their values before showLocalNotification is called.
	 */
	public static int ic_launcher;
	public static int app_name;
	public static int ic_stat_notification;

	protected FirebaseAnalytics mFirebaseAnalytics;

	public BaseAppActivity()
	{
		super();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		SDKBox.init(this);
        Fabric.with(this, new Crashlytics(), new CrashlyticsNdk());

	    sActivity = this;
        
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
	}

    /**
     * The request code is the tag, and FLAG_UPDATE_CURRENT rewrites the extras of an existing
     * PendingIntent with that tag, so scheduling a tag again updates its message.
     */
    private static PendingIntent getPendingIntent(String message, int tag) {
        Log.d(TAG, "getPendingIntent(message: " + message + ", tag: " + tag + ")");
        // Alarm matching compares the request code (the tag) and the intent's component and action
        // but ignores extras, so cancel finds the alarm of that tag even with a null message.
        Intent i = new Intent(sActivity.getApplicationContext(), LocalNotificationReceiver.class);
        i.putExtra("notification_id",tag);
        i.putExtra("message",message);
        i.putExtra("ic_launcher",ic_launcher);
        i.putExtra("app_name",app_name);
        i.putExtra("ic_stat_notification",ic_stat_notification);
        return PendingIntent.getBroadcast(sActivity, tag, i, PendingIntent.FLAG_UPDATE_CURRENT);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// SDKBox sees the result first; the base activity only handles it when SDKBox returns
			// false.
			if (!SDKBox.onActivityResult(requestCode, resultCode, data))
				super.onActivityResult(requestCode, resultCode, data);
		} catch (Exception e) {}
	}

	@Override
	protected void onStart() {
		super.onStart();
		SDKBox.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SDKBox.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKBox.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDKBox.onPause();
	}

	@Override
	public void onBackPressed() {
		// The default back behaviour runs only when SDKBox does not consume the press.
		if (!SDKBox.onBackPressed())
			super.onBackPressed();
	}

	/**
	 * interval is seconds from now, e.g. 3600 fires an hour later; set with a matching
	 * PendingIntent replaces the earlier alarm for the same tag.
	 */
	public static void showLocalNotification(String message,int interval, int tag)
    {


        Log.d(TAG, "Schedule notification message: " + message + ", interval: " + interval + ", tag: " + tag);

        PendingIntent sender = getPendingIntent(message,tag);

        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.SECOND, interval);

        AlarmManager am = (AlarmManager) sActivity.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
    }

    public static void cancelLocalNotification(int tag) {
        Log.d(TAG, "Cancel pending notification");
        PendingIntent sender = getPendingIntent(null, tag);
        AlarmManager am = (AlarmManager) sActivity.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }

	public static void setHardwareAccelerated(final boolean _accelerated) {
		// Window flags are changed on the UI thread, so the call returns before the flag is
		// applied.
		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run(){
				Window window = sActivity.getWindow();
				Log.d(TAG, "Set hardware acceleration " + (_accelerated ? "enabled" : "disabled"));
				if (_accelerated) {
					window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
				} else {
					window.clearFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
				}
			}
		});
	}

	public static void openApplication(String bundle, String storeUrl) {
		Log.d(TAG, "openApplication(" + bundle + ", " + storeUrl + ")");

		// An installed package with a launcher entry is started; otherwise storeUrl is opened with
		// ACTION_VIEW by whatever app handles that URL.
		Intent launchIntent = sActivity.getPackageManager().getLaunchIntentForPackage(bundle);
		if (launchIntent != null) {
			sActivity.startActivity(launchIntent);
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
			sActivity.startActivity(intent);
		}
	}

	public static String getSystemVersion() {
		Log.d(TAG, "getSystemVersion()");
		return Build.VERSION.RELEASE;
	}

	public static String getDeviceModel() {
		Log.d(TAG, "getDeviceModel()");		
		return DeviceName.getDeviceName();
	}

	public static void firebase_setScreenName(String screenName) {
		Log.d(TAG, "firebase_setScreenName(" + screenName + ")");
        
		sActivity.mFirebaseAnalytics.setCurrentScreen(sActivity, screenName, null /* class override */);
	}

	public static void firebase_logEvent(String name, String params) {
		Log.d(TAG, "firebase_logEvent(" + name + ", " + params + ")");
        Bundle bundle = new Bundle();

        // params must be non-null; an empty string logs the event with no parameters. Pairs are
        // separated by "$" and key from value by "&", e.g. "level&3$mode&hard" gives level=3 and
        // mode=hard; a piece without "&" is skipped and text after a second "&" is dropped.
        if (!params.isEmpty()) {
            
            // split takes a regular expression, so "$" is escaped to match the literal character.
            String[] pairs = params.split("\\$");
            Log.d(TAG, pairs.toString());

            for (String s: pairs) {
                
                String[] keyVal = s.split("&");
                if (keyVal.length > 1) {
                    String key = keyVal[0];
                    String value = keyVal[1];
                    Log.d(TAG, key);
                    Log.d(TAG, value);
                    bundle.putString(key, value);
                }
            }
        }

		sActivity.mFirebaseAnalytics.logEvent(name, bundle);
	}
}
