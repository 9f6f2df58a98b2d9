/*
 * Stand-in for the InMobi SDK's click manager (obfuscated names kept), which no registry reachable
 * here serves: it keeps the clicks handed to it; there is no ad server to ping.
 * It has no nested or anonymous classes, so the click threads c_2$1..$3 keep their names.
 */
package com.inmobi.rendering.clicks;

import com.inmobi.commons.core.configs.h_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class c_2 {
    public static String a = "c_2";
    public static h_2 j = new h_2();

    public final List<a_2> b = new CopyOnWriteArrayList<>();

    public static void access$9000(c_2 manager, a_2 click) {
        manager.b.add(click);
    }
}
