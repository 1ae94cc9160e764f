/*
 * Robolectric tests that starting AppActivity records it as BaseAppActivity.sActivity with
 * resource ids that resolve, and that a back press finishes it.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest
{
	@Test
	public void startPublishesTheActivityAndItsResourceIds() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		assertSame(activity, BaseAppActivity.sActivity);
		// The app_name resource resolves to "Cocos Game" in this build.
		assertEquals("Cocos Game", activity.getString(BaseAppActivity.app_name));
		assertNotNull(activity.getDrawable(BaseAppActivity.ic_launcher));
		assertNotNull(activity.getDrawable(BaseAppActivity.ic_stat_notification));
	}

	@Test
	public void backPressFinishesTheActivityAsSdkBoxLeavesIt() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// The SDKBox stub returns false here, leaving the press to the activity's own handling.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
