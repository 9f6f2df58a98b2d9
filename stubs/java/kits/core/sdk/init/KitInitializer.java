/*
 * Stand-in for a crash-reporting kit's initializer, whose SDK no registry reachable here serves.
 * There is no reporting service, so starting a kit does nothing.
 */
package kits.core.sdk.init;

import android.content.Context;

import kits.bundled.main.BundledKit;

public final class KitInitializer {
    private KitInitializer() {
    }

    public static void start(Context context, BundledKit... kits) {
    }
}
