package com.crashlytics.android.ndk;

/** Stand-in for the Crashlytics native crash-report kit that Fabric starts; it reports nothing. */
public class CrashlyticsNdk
{
}
