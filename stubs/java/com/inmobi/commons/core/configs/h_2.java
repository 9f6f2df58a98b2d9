/*
 * Stand-in for the InMobi SDK's click config (obfuscated names kept), which no registry reachable
 * here serves: g drops every click when set; a is the number of retries a click gets.
 */
package com.inmobi.commons.core.configs;

public class h_2 {
    public boolean g;
    public int a = 3;
}
