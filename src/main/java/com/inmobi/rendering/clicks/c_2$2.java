/*
 * Builds an a_2 from a string and a map on a background thread and passes it to c_2.access$9000,
 * unless the g flag of a freshly filled h_2 is set. Unlike the sibling threads, a caught exception
 * is wrapped in a new e.a_2 and passed to the a method of the object returned by the core a_2.a().
 */
package com.inmobi.rendering.clicks;

import com.inmobi.commons.core.configs.h_2;

import java.util.Map;

final class c_2$2 extends Thread {
    final c_2 this$0;
    final String val$a;
    final Map val$b;
    final boolean val$c;

    c_2$2(c_2 owner, String str, Map map) {
        this.this$0 = owner;
        this.val$a = str;
        this.val$b = map;
        // Fixed to true, since the constructor takes no flag.
        this.val$c = true;
    }

    @Override
    public final void run() {
        try {
            h_2 config = new h_2();
            com.inmobi.commons.core.configs.b_2.a().a(config, null);
            if (config.g) {
                return;
            }
            // The last argument is one more than the current c_2.j.a.
            a_2 click = new a_2(this.val$a, this.val$b, this.val$c, c_2.j.a + 1);
            String tag = c_2.a;
            StringBuilder stringBuilder = new StringBuilder("Received click (");
            stringBuilder.append(click.b);
            stringBuilder.append(") for pinging over HTTP");
            c_2.access$9000(this.this$0, click);
        } catch (Exception e) {
            String tag = c_2.a;
            StringBuilder stringBuilder2 = new StringBuilder("SDK encountered unexpected error in pinging click; ");
            stringBuilder2.append(e.getMessage());
            com.inmobi.commons.core.a.a_2 reporter = com.inmobi.commons.core.a.a_2.a();
            com.inmobi.commons.core.e.a_2 event = new com.inmobi.commons.core.e.a_2(e);
            reporter.a(event);
        }
    }
}
