/*
 * Stand-in for the Crashlytics kit, whose SDK no registry reachable here serves: it reports nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}
