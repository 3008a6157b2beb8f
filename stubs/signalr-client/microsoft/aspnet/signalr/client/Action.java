// Stand-in for the ASP.NET SignalR 2 Java client (microsoft.aspnet.signalr.client), which is not served here.
package microsoft.aspnet.signalr.client;

/** A callback run with the result of a finished operation. */
public interface Action<E> {
    void run(E obj) throws Exception;
}
