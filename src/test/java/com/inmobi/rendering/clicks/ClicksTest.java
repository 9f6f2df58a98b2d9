/*
 * Calls run on the nested classes c_2$1, c_2$2 and c_2$3 directly on the test thread, then checks
 * the entries left in the manager's b list or in the b list of the a_2 reporter.
 */
package com.inmobi.rendering.clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.inmobi.commons.core.configs.b_2;

import org.junit.After;
import org.junit.Test;

import java.util.Collections;
import java.util.Map;

/** The click threads hand their click to the click manager unless the config drops clicks. */
public class ClicksTest {
    private final c_2 manager = new c_2();

    @After
    public void restoreConfig() {
        // Set back to false after each test, because one test sets it to true.
        b_2.a().current.g = false;
    }

    @Test
    public void eachThreadHandsOnItsClick() {
        // The boolean comes back inverted in d: c1 passes true and gets false, and c3 passes false
        // and gets true.
        new c_2$1(manager, "http://127.0.0.1/c1", true).run();
        Map<String, String> extras = Collections.singletonMap("k", "v");
        new c_2$2(manager, "http://127.0.0.1/c2", extras).run();
        new c_2$3(manager, "http://127.0.0.1/c3", false).run();

        assertEquals(3, manager.b.size());
        assertEquals("http://127.0.0.1/c1", manager.b.get(0).b);
        assertFalse(manager.b.get(0).d);
        assertEquals(c_2.j.a + 1, manager.b.get(0).f);
        // assertSame: the entry must keep the very map object that was passed in.
        assertSame(extras, manager.b.get(1).c);
        assertEquals("http://127.0.0.1/c3", manager.b.get(2).b);
        assertTrue(manager.b.get(2).d);
    }

    @Test
    public void clicksAreDroppedWhenTheConfigSaysSo() {
        b_2.a().current.g = true;
        new c_2$1(manager, "http://127.0.0.1/c1", true).run();
        new c_2$2(manager, "http://127.0.0.1/c2", Collections.emptyMap()).run();
        new c_2$3(manager, "http://127.0.0.1/c3", true).run();
        assertTrue(manager.b.isEmpty());
    }

    @Test
    public void onlyTheMapThreadReportsAFailure() {
        com.inmobi.commons.core.a.a_2 reporter = com.inmobi.commons.core.a.a_2.a();
        // The reporter comes from a() and may already hold entries, so only the growth from this
        // count is checked.
        int before = reporter.b.size();
        new c_2$1(null, "http://127.0.0.1/c1", true).run();
        new c_2$3(null, "http://127.0.0.1/c3", true).run();
        assertEquals(before, reporter.b.size());

        new c_2$2(null, "http://127.0.0.1/c2", Collections.emptyMap()).run();
        assertEquals(before + 1, reporter.b.size());
        assertEquals("NullPointerException", reporter.b.get(before).a);
    }
}
