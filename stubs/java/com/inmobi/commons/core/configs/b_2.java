/*
 * Stand-in for the InMobi SDK's config component (obfuscated names kept): holds the current click
 * config and copies it into the config object that a caller hands in.
 */
package com.inmobi.commons.core.configs;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    /** The config in force, as the SDK's server last sent it. */
    public final h_2 current = new h_2();

    public static b_2 a() {
        return INSTANCE;
    }

    /** Fills config from the one in force; the listener would hear of later updates (none come here). */
    public void a(h_2 config, Object listener) {
        synchronized (current) {
            config.g = current.g;
            config.a = current.a;
        }
    }
}
