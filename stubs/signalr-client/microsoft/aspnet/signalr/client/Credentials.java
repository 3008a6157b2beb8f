// Stand-in for the ASP.NET SignalR 2 Java client (microsoft.aspnet.signalr.client), which is not served here.
package microsoft.aspnet.signalr.client;

import microsoft.aspnet.signalr.client.http.Request;

/** Adds the caller's credentials (headers) to every request the connection sends. */
public interface Credentials {
    void prepareRequest(Request request);
}
