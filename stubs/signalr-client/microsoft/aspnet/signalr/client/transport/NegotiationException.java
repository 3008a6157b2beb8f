// Stand-in for the ASP.NET SignalR 2 Java client (microsoft.aspnet.signalr.client), which is not served here.
package microsoft.aspnet.signalr.client.transport;

/** The negotiate request failed or its answer could not be read. */
public class NegotiationException extends Exception {
    public NegotiationException(String message, Throwable cause) {
        super(message, cause);
    }
}
