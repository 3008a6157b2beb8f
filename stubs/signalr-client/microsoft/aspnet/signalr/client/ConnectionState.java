// Stand-in for the ASP.NET SignalR 2 Java client (microsoft.aspnet.signalr.client), which is not served here.
package microsoft.aspnet.signalr.client;

public enum ConnectionState {
    Connecting, Connected, Reconnecting, Disconnected
}
