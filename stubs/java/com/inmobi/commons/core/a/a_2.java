/*
 * Stand-in for the InMobi SDK's event reporter (obfuscated names kept): keeps the events reported.
 */
package com.inmobi.commons.core.a;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public final List<com.inmobi.commons.core.e.a_2> b = new CopyOnWriteArrayList<>();

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(com.inmobi.commons.core.e.a_2 event) {
        b.add(event);
    }
}
