// Stand-in for the ASP.NET SignalR 2 Java client (microsoft.aspnet.signalr.client), which is not served here.
package microsoft.aspnet.signalr.client.http;

import java.util.LinkedHashMap;
import java.util.Map;

/** One HTTP request of the connection; Credentials may add headers before it is sent. */
public class Request {
    private final String verb;
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String content;

    public Request(String verb, String url) {
        this.verb = verb;
        this.url = url;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getVerb() {
        return verb;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
