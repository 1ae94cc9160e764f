package com.crashlytics.android;

/** Stand-in for the Crashlytics crash-report kit that Fabric starts; it reports nothing. */
public class Crashlytics
{
}
