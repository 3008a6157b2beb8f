/*
 * Bridges the NetworkUtils listener to reflective callbacks. register scans an object's public
 * methods for those taking one NetWorkState and stores them under the object. It hooks the single
 * shared listener into NetworkUtils when the map goes from empty to filled. A change becomes WIFI,
 * GPRS or NONE, and post invokes each stored method whose wanted states include it. unregister
 * drops an object and unhooks the listener once none remain. init hands the application to Utils,
 * whose context NetworkUtils uses when the listener is hooked.
 */
package com.almevel.lib_liveplayer.util.networkmonitor;

import android.app.Application;

import com.almevel.base.util.Utils;
import com.almevel.lib_liveplayer.util.NetworkUtils;
import com.almevel.lib_liveplayer.util.networkmonitor.bean.NetWorkState;
import com.almevel.lib_liveplayer.util.networkmonitor.bean.NetWorkStateReceiverMethod;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tells registered objects the network state (WIFI, GPRS for any other connection, NONE) when it
 * changes: each public method of theirs that takes one NetWorkState is called.
 */
public class NetWorkMonitorManager {

    private static final NetWorkMonitorManager instance = new NetWorkMonitorManager();

    /**
     * The map is keyed by the registered object itself; ConcurrentHashMap lets post iterate while
     * another thread registers or unregisters.
     */
    private final Map<Object, List<NetWorkStateReceiverMethod>> receivers = new ConcurrentHashMap<>();
    private final NetworkUtils.OnNetworkStatusChangedListener listener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {
            post(NetWorkState.NONE);
        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            // Ethernet and unknown connections also become GPRS.
            post(networkType == NetworkUtils.NetworkType.NETWORK_WIFI ? NetWorkState.WIFI : NetWorkState.GPRS);
        }
    };

    public static NetWorkMonitorManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        Utils.init(application);
    }

    public void register(Object object) {
        List<NetWorkStateReceiverMethod> methods = new ArrayList<>();
        // getMethods covers public methods, inherited ones included; static ones are skipped
        // because each call is made on the object.
        for (Method method : object.getClass().getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (params.length == 1 && params[0] == NetWorkState.class && !Modifier.isStatic(method.getModifiers())) {
                NetWorkStateReceiverMethod receiver = new NetWorkStateReceiverMethod();
                receiver.setMethod(method);
                receiver.setObject(object);
                methods.add(receiver);
            }
        }
        // An object with no matching method is not stored. Registering the same object again
        // replaces its list. Emptiness is read before the put, so the shared listener is hooked
        // only on the first entry.
        if (!methods.isEmpty()) {
            boolean first = receivers.isEmpty();
            receivers.put(object, methods);
            if (first) {
                NetworkUtils.registerNetworkStatusChangedListener(listener);
            }
        }
    }

    public void unregister(Object object) {
        // An object that was never registered changes nothing.
        if (receivers.remove(object) != null && receivers.isEmpty()) {
            NetworkUtils.unregisterNetworkStatusChangedListener(listener);
        }
    }

    private void post(NetWorkState state) {
        for (List<NetWorkStateReceiverMethod> methods : receivers.values()) {
            for (NetWorkStateReceiverMethod receiver : methods) {
                // Thanks to the break, each method runs at most once per change, even if its
                // wanted states repeat the state.
                for (NetWorkState wanted : receiver.getNetWorkState()) {
                    if (wanted == state) {
                        try {
                            receiver.getMethod().invoke(receiver.getObject(), state);
                        } catch (ReflectiveOperationException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        }
    }
}
