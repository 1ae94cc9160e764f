/*
 * Robolectric test of the camera permission helpers. On a Marshmallow-or-later SDK the permission
 * starts ungranted, is requested with REQ_CODE_ASK_PERMISSIONS_CAMERA, and reads as granted once
 * the shadow application grants it.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest
{
	@Test
	public void cameraPermissionIsAskedWithCodeOneThenGranted() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		assertTrue(Utilities.isMarshmallowPlus());
		assertFalse(Utilities.isBeforeMarshallow());
		assertFalse(Utilities.hasCameraPermission(activity));

		Utilities.askCameraPermission(activity);
		// The request checked is the last one the shadow activity recorded, holding both the
		// request code and CAMERA as its first permission.
		assertEquals(Utilities.REQ_CODE_ASK_PERMISSIONS_CAMERA, shadowOf(activity).getLastRequestedPermission().requestCode);
		assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		assertTrue(Utilities.hasCameraPermission(activity));
	}
}
