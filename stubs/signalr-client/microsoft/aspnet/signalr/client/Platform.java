// Stand-in for the ASP.NET SignalR 2 Java client (microsoft.aspnet.signalr.client), which is not served here.
package microsoft.aspnet.signalr.client;

public class Platform {
    private static PlatformComponent component;

    public static void loadPlatformComponent(PlatformComponent platformComponent) {
        component = platformComponent;
    }

    public static String getUserAgent() {
        return "SignalR (lang=Java; os=" + (component == null ? "java" : component.getOSName()) + ")";
    }
}
