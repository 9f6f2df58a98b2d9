/*
 * Runs on its own thread: it fills a new h_2 through b_2.a().a and stops if that h_2's g flag is
 * set. Otherwise it wraps the stored string and flag in an a_2 and passes it to c_2.access$9000.
 * Any exception ends the run without being rethrown or reported.
 */
package com.inmobi.rendering.clicks;

import com.inmobi.commons.core.configs.h_2;

public final class c_2$1 extends Thread {
    final c_2 val$c;
    final String val$a;
    final boolean val$b;

    public c_2$1(c_2 owner, String str, boolean flag) {
        this.val$c = owner;
        this.val$a = str;
        this.val$b = flag;
    }

    @Override
    public final void run() {
        try {
            h_2 config = new h_2();
            com.inmobi.commons.core.configs.b_2.a().a(config, null);
            if (config.g) {
                return;
            }
            // The third argument is false here, where the WebView variant passes true; the last is
            // one more than c_2.j.a.
            a_2 click = new a_2(this.val$a, this.val$b, false, c_2.j.a + 1);
            String tag = c_2.a;
            StringBuilder stringBuilder = new StringBuilder("Received click (");
            stringBuilder.append(click.b);
            stringBuilder.append(") for pinging over HTTP");
            c_2.access$9000(this.val$c, click);
        } catch (Exception e) {
            String tag = c_2.a;
            StringBuilder stringBuilder2 = new StringBuilder("SDK encountered unexpected error in pinging click; ");
            stringBuilder2.append(e.getMessage());
        }
    }
}
