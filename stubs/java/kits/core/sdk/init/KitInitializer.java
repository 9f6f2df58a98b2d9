/*
 * Stand-in for a crash-reporting kit's initializer, whose SDK no registry reachable here serves.
 * There is no reporting service: it only keeps the kits that were started.
 */
package kits.core.sdk.init;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kits.bundled.main.BundledKit;

public final class KitInitializer {
    private static final List<BundledKit> started = new ArrayList<>();

    private KitInitializer() {
    }

    public static synchronized void start(Context context, BundledKit... kits) {
        for (BundledKit kit : kits) {
            started.add(kit);
        }
    }
}
