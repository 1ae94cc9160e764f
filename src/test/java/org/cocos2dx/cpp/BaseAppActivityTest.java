/*
 * Robolectric tests of BaseAppActivity's static helpers, each run against a freshly started
 * AppActivity. They cover the hardware-acceleration window flag, opening another app or its store
 * page, device info, and the Firebase calls, whose effect is read back from the stub's log.
 */
package org.cocos2dx.cpp;

import static android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BaseAppActivityTest
{
	private AppActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/**
	 * Idles the main looper so that work the call queued there runs before the window flags are
	 * read; the mask leaves either FLAG_HARDWARE_ACCELERATED or 0.
	 */
	private int hardwareFlag(boolean accelerated) {
		BaseAppActivity.setHardwareAccelerated(accelerated);
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getWindow().getAttributes().flags & FLAG_HARDWARE_ACCELERATED;
	}

	@Test
	public void hardwareAccelerationIsSetThenCleared() {
		assertEquals(FLAG_HARDWARE_ACCELERATED, hardwareFlag(true));
		assertEquals(0, hardwareFlag(false));
	}

	@Test
	public void openApplicationLaunchesAnInstalledAppElseOpensTheStore() {
		// The test app's own package has a launch intent, which resolves to AppActivity; the
		// unknown package falls back to an ACTION_VIEW of the store URI.
		BaseAppActivity.openApplication("org.cocos2dx.cpp", "market://details?id=org.cocos2dx.cpp");
		assertEquals(AppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		BaseAppActivity.openApplication("com.example.missing", "market://details?id=com.example.missing");
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.missing", store.getDataString());
	}

	@Test
	public void systemVersionAndDeviceModel() {
		assertEquals("15", BaseAppActivity.getSystemVersion());
		assertEquals("Robolectric", BaseAppActivity.getDeviceModel());
	}

	@Test
	public void firebaseCallsReachAnalyticsWithTheParsedParameters() {
		BaseAppActivity.firebase_setScreenName("menu");
		// Parameters are "key&value" pairs joined by "$", so "level&3$mode&hard" gives level=3 and
		// mode=hard. An empty string gives an empty Bundle, and the "junk" pair, which has no "&",
		// is dropped.
		BaseAppActivity.firebase_logEvent("won", "level&3$mode&hard");
		BaseAppActivity.firebase_logEvent("opened", "");
		BaseAppActivity.firebase_logEvent("lost", "level&4$junk");
		List<String> logged = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
			logged.add(item.msg);
		}
		assertEquals(Arrays.asList("setCurrentScreen menu", "logEvent won Bundle[{mode=hard, level=3}]",
				"logEvent opened Bundle[{}]", "logEvent lost Bundle[{level=4}]"), logged);
	}
}
