/*
 * Stand-in for the InMobi SDK's error event (obfuscated names kept): the exception's type and message.
 */
package com.inmobi.commons.core.e;

public final class a_2 {
    public final String a;
    public final String b;

    public a_2(Exception e) {
        this.a = e.getClass().getSimpleName();
        this.b = e.getMessage();
    }
}
