/*
 * Starts no kits, unlike the real Fabric.with.
 */
package io.fabric.sdk.android;

import android.content.Context;

/** Stand-in for the Fabric crash-report service: starting its kits does nothing here. */
public class Fabric
{
	public static void with(Context context, Object... kits) {}
}
