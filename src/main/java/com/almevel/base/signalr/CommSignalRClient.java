package com.almevel.base.signalr;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.User;
import com.almevel.base.signalr.bean.CommSignalrReceiveVO;
import com.almevel.base.util.LogHelper;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.comm.util.LogUtil;
import com.google.gson.Gson;

import java.util.List;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.Credentials;
import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport;

/**
 * The link to the teacher's PC: a SignalR connection to its hub "CommandHub" on its SignalR port
 * (9089, PropertiesUtil.signalrPort),
 * identified by the student's user id and class id. Every change of the link and every command
 * received goes to CommClientMsgHandler as a message (what: 1 received, 2/3 connected, 4 sent
 * with the command sent, 5 closed, 6 error, 7 reconnected, 8 reconnecting).
 */
public class CommSignalRClient implements CommSignalRConstant {

    private static final String TAG = "signalr";
    private static final String HUB = "CommandHub";

    private static volatile CommSignalRClient client;

    private final Handler handler;
    private final Logger logger = (message, level) -> {
        if (LogUtil.isDebug) {
            LogUtil.d(TAG, message == null ? "" : message);
            LogHelper.write(message);
        }
    };
    private HubConnection conn;
    private HubProxy proxy;
    private String host;
    private String lastConnectedHost;
    private volatile int count = 0;

    private CommSignalRClient() {
        handler = CommClientMsgHandler.getInstance(Looper.getMainLooper());
    }

    public static CommSignalRClient Client() {
        if (client == null) {
            synchronized (CommSignalRClient.class) {
                if (client == null) {
                    client = new CommSignalRClient();
                }
            }
        }
        return client;
    }

    private void send(int what, String obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * The class the PC must belong to: the logged-in student's first class, or null.
     */
    static String userClassId(User user) {
        if (user == null || user.getStudentInfo() == null) {
            return null;
        }
        List<ClassesBean> classes = user.getStudentInfo().getClasses();
        if (classes == null || classes.isEmpty() || classes.get(0) == null) {
            return null;
        }
        return classes.get(0).getClassId();
    }

    private boolean initConn() {
        User user = GlobalVariable.getInstance().getUser();
        final String classId = userClassId(user);
        if (TextUtils.isEmpty(host) || classId == null) {
            return false;
        }
        Platform.loadPlatformComponent(new AndroidPlatformComponent());
        final String userId = user.getUid();
        conn = new HubConnection("http://" + host + ":" + PropertiesUtil.signalrPort, "", true, logger);
        conn.getHeaders().put("userId", userId);
        conn.getHeaders().put("classId", classId);
        Credentials credentials = request -> {
            request.addHeader("userId", userId);
            request.addHeader("classId", classId);
        };
        conn.setCredentials(credentials);
        proxy = conn.createHubProxy(HUB);
        return true;
    }

    private void listen() {
        final HubConnection connection = conn;
        connection.connected(() -> {
            lastConnectedHost = host;
            GlobalVariable.getInstance().setConnectedIp(host);
            count = 0;
            send(MSG_CONNECTED, "CONNECTED");
        });
        connection.closed(() -> {
            GlobalVariable.getInstance().setConnectedIp("");
            send(MSG_STOP_CONNECTED, "DISCONNECTED!");
            recoveryCount();
        });
        connection.error(error -> {
            String errorMsg = error == null ? null : error.getMessage();
            if (errorMsg != null && errorMsg.contains("NegotiationException")) {
                errorMsg = "NegotiationException";
            } else if (errorMsg != null && errorMsg.contains("ConnectException")) {
                errorMsg = "ConnectException";
            }
            GlobalVariable.getInstance().setConnectedIp("");
            send(MSG_CONNECT_ERROR, errorMsg);
            recoveryCount();
        });
        connection.received(json -> {
            CommSignalrReceiveVO res = new Gson().fromJson(json, CommSignalrReceiveVO.class);
            if (res != null && res.getA() != null && !res.getA().isEmpty()) {
                send(MSG_RECEIVED, res.getA().get(0));
            }
        });
        connection.reconnected(() -> {
            lastConnectedHost = host;
            GlobalVariable.getInstance().setConnectedIp(host);
            send(MSG_DONE_RECONNECTED, "reconnected");
        });
        connection.reconnecting(() -> send(MSG_SHOW_STATA, "reconnecting"));
        connection.stateChanged((oldState, newState) ->
                logger.log("oldState: " + oldState + "  newState: " + newState, LogLevel.Information));
        connection.start(new ServerSentEventsTransport(logger)).done(obj -> {
            GlobalVariable.getInstance().setConnectedIp(host);
            send(MSG_DONE_CONNECTED, "Start Connecting!");
        });
    }

    /**
     * After three failed reconnects the class counts as over.
     */
    private void recoveryCount() {
        if (count >= 3) {
            GlobalVariable.getInstance().setClassRoom(false);
            count = 0;
        }
    }

    /**
     * Connects to the PC at host (an IP address).
     */
    public synchronized void conn(String host) {
        this.host = host;
        if (initConn()) {
            listen();
        }
    }

    /**
     * Connects again to the PC of the last connection, counting the attempts; false when there
     * was none.
     */
    public boolean reConn() {
        count++;
        if (TextUtils.isEmpty(lastConnectedHost)) {
            return false;
        }
        conn(lastConnectedHost);
        return true;
    }

    public boolean isConnected() {
        return conn != null && ConnectionState.Connected == conn.getState();
    }

    /**
     * False while a link is up or being set up (connecting, reconnecting).
     */
    public boolean isDisconnected() {
        return conn == null || ConnectionState.Disconnected == conn.getState();
    }

    /**
     * Sends a command (JSON text) to the PC.
     */
    public void sendMsg(String message) {
        if (proxy == null) {
            return;
        }
        proxy.invoke("send", message).done(obj -> send(MSG_SEND, message));
    }

    /**
     * Ends the link and stops looking for the PC.
     */
    public void stopConn() {
        stopConn(true);
    }

    /**
     * Ends the link; with stopUdp the discovery stays stopped until it is started again.
     */
    public void stopConn(boolean stopUdp) {
        if (stopUdp) {
            CommUDPClientManager.udp().setLastStop(true);
        }
        final HubConnection connection = conn;
        final HubProxy hubProxy = proxy;
        if (connection == null) {
            return;
        }
        new Thread(() -> {
            connection.stop();
            if (hubProxy != null) {
                hubProxy.removeSubscription(HUB);
            }
        }).start();
    }
}
