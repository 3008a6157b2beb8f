package com.almevel.base.signalr;

import com.almevel.base.util.PropertiesUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks one address of the local network whether the teacher's PC answers there: an HTTP request
 * to its SignalR port. A PC that answers is connected to.
 */
public class CommScanIPTask implements Runnable, CommSignalRConstant {

    private static final int TIMEOUT = 1000;

    private final int index;
    private volatile String preAddress;

    /**
     * @param preAddress the network part with its dot, e.g. "192.168.1."
     * @param index      the host number, 1 to 254
     */
    public CommScanIPTask(String preAddress, int index) {
        this.preAddress = preAddress;
        this.index = index;
    }

    public String getPreAddress() {
        return preAddress;
    }

    public void setPreAddress(String preAddress) {
        this.preAddress = preAddress;
    }

    @Override
    public void run() {
        if (preAddress == null || preAddress.isEmpty() || CommSignalRClient.Client().isConnected()) {
            return;
        }
        String ip = preAddress + index;
        HttpURLConnection connection = null;
        try {
            URL url = new URL("http://" + ip + ":" + PropertiesUtil.signalrPort + "/signalr/negotiate?clientProtocol=1.5");
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                CommConnUtils.startConn(ip);
            }
        } catch (IOException e) {
            // nobody there
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
