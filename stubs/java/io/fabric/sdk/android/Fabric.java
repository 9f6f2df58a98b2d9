/*
 * Stand-in for Fabric, the crash-reporting kits' initializer, whose SDK no registry reachable here
 * serves. There is no reporting service, so starting a kit does nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public final class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Crashlytics... kits) {
    }
}
