/*
 * Stand-in for a crash-reporting kit, whose SDK no registry reachable here serves: it reports nothing.
 */
package kits.bundled.main;

public class BundledKit {
}
