package org.cocos2dx.lib;

import android.app.Activity;

/** Stand-in for the cocos2d-x engine's activity, which the game's native code runs in: a plain Activity here. */
public class Cocos2dxActivity extends Activity
{
}
