/*
 * Sets the launcher icon, app name and notification icon resource ids on BaseAppActivity's static
 * fields, then runs its onCreate.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

/**
 * The launcher activity: hands the resource ids that the notifications use to BaseAppActivity.
 */
public class AppActivity extends BaseAppActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		ic_launcher = R.mipmap.ic_launcher;
		app_name = R.string.app_name;
		ic_stat_notification = R.drawable.ic_stat_notification;
		super.onCreate(savedInstanceState);
	}
}
