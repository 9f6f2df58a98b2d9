/*
 * Runs on its own thread, filling a new h_2 through b_2.a().a and returning early when its g flag
 * is set. Otherwise it builds an a_2 from the stored string and flag and passes it to
 * c_2.access$9000.
 */
package com.inmobi.rendering.clicks;

import com.inmobi.commons.core.configs.h_2;

public final class c_2$3 extends Thread {
    final c_2 val$c;
    final String val$a;
    final boolean val$b;

    public c_2$3(c_2 owner, String str, boolean flag) {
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
            // Passes true as the third argument, where the HTTP-labelled variant passes false;
            // errors here are swallowed without being reported.
            a_2 click = new a_2(this.val$a, this.val$b, true, c_2.j.a + 1);
            String tag = c_2.a;
            StringBuilder stringBuilder = new StringBuilder("Received click (");
            stringBuilder.append(click.b);
            stringBuilder.append(") for pinging in WebView");
            c_2.access$9000(this.val$c, click);
        } catch (Exception e) {
            String tag = c_2.a;
            StringBuilder stringBuilder2 = new StringBuilder("SDK encountered unexpected error in pinging click over WebView; ");
            stringBuilder2.append(e.getMessage());
        }
    }
}
