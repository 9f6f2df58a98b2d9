/*
 * Stand-in for an HTTP client class of a bundled SDK that no registry reachable here serves under
 * this name; the app only constructs it.
 */
package okhttp3;

public class w {
}
