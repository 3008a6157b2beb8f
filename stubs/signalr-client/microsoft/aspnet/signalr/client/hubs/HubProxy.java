// Stand-in for the ASP.NET SignalR 2 Java client (microsoft.aspnet.signalr.client), which is not served here.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import microsoft.aspnet.signalr.client.SignalRFuture;

/** One hub of the connection: calls its server methods and routes its client calls. */
public class HubProxy {
    private final HubConnection connection;
    private final String hubName;
    private final Map<String, Object[]> subscriptions = new ConcurrentHashMap<>();

    HubProxy(HubConnection connection, String hubName) {
        this.connection = connection;
        this.hubName = hubName;
    }

    public String getHubName() {
        return hubName;
    }

    /** Each public method of the handler receives the client calls of the same name. */
    public void subscribe(Object handler) {
        for (Method method : handler.getClass().getDeclaredMethods()) {
            if (Modifier.isPublic(method.getModifiers())) {
                method.setAccessible(true);
                subscriptions.put(method.getName().toLowerCase(Locale.ROOT), new Object[]{handler, method});
            }
        }
    }

    public void removeSubscription(String eventName) {
        subscriptions.remove(eventName.toLowerCase(Locale.ROOT));
    }

    /** Calls the hub's server method with the arguments; the future ends with the server's answer. */
    public SignalRFuture<Void> invoke(String method, Object... args) {
        return connection.invokeHub(hubName, method, args);
    }

    /** A client call from the server: runs the subscribed method, arguments converted to its types. */
    void onEvent(String eventName, JsonArray args) {
        Object[] subscription = subscriptions.get(eventName.toLowerCase(Locale.ROOT));
        if (subscription == null) return;
        Method method = (Method) subscription[1];
        Class<?>[] types = method.getParameterTypes();
        Object[] values = new Object[types.length];
        Gson gson = new Gson();
        for (int i = 0; i < types.length; i++) {
            JsonElement arg = args != null && i < args.size() ? args.get(i) : null;
            values[i] = arg == null ? null : gson.fromJson(arg, types[i]);
        }
        try {
            method.invoke(subscription[0], values);
        } catch (Exception e) {
            connection.onError(e);
        }
    }
}
