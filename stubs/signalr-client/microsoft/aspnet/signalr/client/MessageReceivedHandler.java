// Stand-in for the ASP.NET SignalR 2 Java client (microsoft.aspnet.signalr.client), which is not served here.
package microsoft.aspnet.signalr.client;

import com.google.gson.JsonElement;

/** Receives every message the server pushes (for hubs: {"H":hub,"M":method,"A":[args]}). */
public interface MessageReceivedHandler {
    void onMessageReceived(JsonElement json);
}
