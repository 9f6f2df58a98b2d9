/*
 * Decides whether the device is online using two checks that must both pass: a socket connection
 * to a host and port read from preferences, and a connected network reported by
 * ConnectivityManager. One static instance keeps the context given on first creation. The socket
 * check blocks the calling thread, including any retry sleeps.
 */
package com.ixlemex.biblewordsearch.e;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class NetworkChecker {
    private static NetworkChecker instance;
    private Context context;


    public NetworkChecker(Context context) {
        this.context = context;
    }

    /**
     * The context is used only when the instance is first created; later calls ignore their
     * argument.
     */
    public static NetworkChecker getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkChecker(context);
        }
        return instance;
    }

    /**
     * Returns null if getInstance has never been called.
     */
    public static NetworkChecker peekInstance() {
        return instance;
    }

    /**
     * Opens and closes a socket to the configured host and port, with defaults when preferences
     * hold none. Only a SocketTimeoutException is retried, after a 150 ms pause, up to 5 tries in
     * all. Any other IOException or an interrupted sleep ends the loop with false.
     */
    private boolean canReachHost() {
        boolean canConnect = false;
        for (int i = 0; i < 5; i++) {
            try {
                Socket socket = new Socket(AppPreferences.getInstance().getString("network_check_host", "8.8.8.8"),
                        AppPreferences.getInstance().getInt("network_check_port", 53));
                canConnect = true;
                try {
                    socket.close();
                } catch (IOException ex) {
                    // The host was already reached, so a failed close is ignored.
                }
                // Returns as soon as one connection succeeds.
                return canConnect;
            } catch (SocketTimeoutException e) {

                e.printStackTrace();
            } catch (IOException e) {

                e.printStackTrace();
                break;
            }
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
        return canConnect;
    }

    /**
     * True if any network known to ConnectivityManager is in the CONNECTED state; it is false when
     * the service or its list is null.
     */
    private boolean hasActiveNetwork() {
        boolean hasActiveNetwork = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (int i = 0; i < networkInfos.length; i++) {
                    NetworkInfo networkInfo = networkInfos[i];
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        hasActiveNetwork = true;
                        break;
                    }
                }
            }
        }
        return hasActiveNetwork;
    }

    /**
     * The && short-circuits, so the network state is only checked after the host was reached.
     */
    public boolean isOnline() {
        return canReachHost() && hasActiveNetwork();
    }
}
