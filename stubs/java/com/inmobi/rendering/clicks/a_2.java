/*
 * Stand-in for the InMobi SDK's click (obfuscated names kept): its url (b), its extra data, whether
 * it is pinged in a WebView and the retries it has left.
 */
package com.inmobi.rendering.clicks;

import java.util.Map;

public final class a_2 {
    public final String b;
    public final Map<?, ?> c;
    public final boolean d;
    public final boolean e;
    public final int f;

    public a_2(String url, boolean followRedirects, boolean inWebView, int retries) {
        this(url, null, followRedirects, inWebView, retries);
    }

    public a_2(String url, Map<?, ?> extras, boolean followRedirects, int retries) {
        this(url, extras, followRedirects, false, retries);
    }

    private a_2(String url, Map<?, ?> extras, boolean followRedirects, boolean inWebView, int retries) {
        this.b = url;
        this.c = extras;
        this.e = followRedirects;
        this.d = inWebView;
        this.f = retries;
    }
}
