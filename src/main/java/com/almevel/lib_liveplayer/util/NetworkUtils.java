/*
 * Reads the active connection into a NetworkType and passes connectivity changes on to a set of
 * listeners. The first registration records the current type and registers one receiver on the
 * context from Utils. Each broadcast reclassifies the network, and changed() tells listeners only
 * when the type differs from the last one. Removing the last listener unregisters that receiver,
 * so the next registration records the type afresh.
 */
package com.almevel.lib_liveplayer.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.almevel.base.util.Utils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The device's network: its current type, and listeners told when the connection changes
 * (connectivity broadcasts on the application context, registered while anyone listens).
 */
public class NetworkUtils {

    public enum NetworkType {
        NETWORK_WIFI,
        NETWORK_MOBILE,
        NETWORK_ETHERNET,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    public interface OnNetworkStatusChangedListener {
        void onDisconnected();

        void onConnected(NetworkType networkType);
    }

    /**
     * A copy-on-write set lets a listener add or remove itself during changed()'s loop without a
     * ConcurrentModificationException; a listener added twice is held once.
     */
    private static final Set<OnNetworkStatusChangedListener> listeners = new CopyOnWriteArraySet<>();
    private static BroadcastReceiver receiver;
    /**
     * The type last told, which changed() compares against; it is null until the first
     * registration.
     */
    private static NetworkType lastType;

    private NetworkUtils() {
    }

    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No manager, no active network, or a network that is not yet connected all count as
        // NETWORK_NO.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.NETWORK_MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            // Any other transport type maps to NETWORK_UNKNOWN, which listeners receive as a
            // connection.
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    public static synchronized void registerNetworkStatusChangedListener(OnNetworkStatusChangedListener listener) {
        Context context = Utils.getContext();
        // When Utils gives no context, nothing is registered and the listener is dropped without
        // notice.
        if (listener == null || context == null) {
            return;
        }
        listeners.add(listener);
        // Only one receiver exists however many listeners are added. lastType is seeded here so
        // that a broadcast carrying the type already in place is not reported as a change.
        if (receiver == null) {
            lastType = getNetworkType(context);
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    changed(getNetworkType(c));
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static synchronized void unregisterNetworkStatusChangedListener(OnNetworkStatusChangedListener listener) {
        listeners.remove(listener);
        Context context = Utils.getContext();
        // The receiver is removed only together with the last listener; removing a listener that
        // was never added just leaves the set as it was.
        if (listeners.isEmpty() && receiver != null && context != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /** Only a change of type is told; the same type again is not. */
    private static void changed(NetworkType type) {
        if (type == lastType) {
            return;
        }
        lastType = type;
        for (OnNetworkStatusChangedListener listener : listeners) {
            // Example: going from wifi to mobile calls onConnected(NETWORK_MOBILE) on every
            // listener, and going from mobile to none calls onDisconnected.
            if (type == NetworkType.NETWORK_NO) {
                listener.onDisconnected();
            } else {
                listener.onConnected(type);
            }
        }
    }
}
