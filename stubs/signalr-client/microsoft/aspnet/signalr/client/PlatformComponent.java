// Stand-in for the ASP.NET SignalR 2 Java client (microsoft.aspnet.signalr.client), which is not served here.
package microsoft.aspnet.signalr.client;

/** What the running platform tells the client (its name goes into the User-Agent). */
public interface PlatformComponent {
    String getOSName();
}
