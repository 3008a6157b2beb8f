// Stand-in for the ASP.NET SignalR 2 Java client (microsoft.aspnet.signalr.client), which is not served here.
package microsoft.aspnet.signalr.client.transport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Response;

import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;

/**
 * The server-sent-events transport: one long GET whose "data:" lines are the server's messages.
 * The connection opens the request; this reads it until the server or stop() closes it.
 */
public class ServerSentEventsTransport {
    /** Receives each event's data. */
    public interface DataListener {
        void onData(String data);
    }

    private final Logger logger;
    private volatile Call current;

    public ServerSentEventsTransport(Logger logger) {
        this.logger = logger;
    }

    public String getName() {
        return "serverSentEvents";
    }

    /** Reads the open stream until it ends; each complete event goes to the listener. */
    public void read(Call call, Response response, DataListener listener) throws IOException {
        current = call;
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(response.body().byteStream(), StandardCharsets.UTF_8))) {
            StringBuilder data = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty()) {
                    if (data.length() > 0) {
                        String event = data.toString();
                        data.setLength(0);
                        log("SSE data: " + event);
                        listener.onData(event);
                    }
                } else if (line.startsWith("data:")) {
                    if (data.length() > 0) data.append('\n');
                    data.append(line.substring(5).trim());
                }
            }
        } finally {
            current = null;
            response.close();
        }
    }

    /** Closes the stream being read, if any. */
    public void abort() {
        Call call = current;
        if (call != null) call.cancel();
    }

    private void log(String message) {
        if (logger != null) logger.log(message, LogLevel.Verbose);
    }
}
