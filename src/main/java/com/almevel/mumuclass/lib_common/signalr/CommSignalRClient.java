/*
 * Maintains a single SignalR hub connection to a host at a configurable port, sending the user's
 * id and first class id on every request. A caller sets the host with init or conn(host). conn
 * then builds the HubConnection and proxy, registers the lifecycle callbacks and starts the
 * Server-Sent Events transport. Each callback reports to a Handler with a Message whose what code
 * names the event, and it updates the globally shared connected IP. reConn counts retries against
 * the last host that actually connected, and a later close or error clears the class-room flag
 * once three retries have been counted.
 */
package com.almevel.mumuclass.lib_common.signalr;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.almevel.android.samsung.util.LogHelper;
import com.almevel.mumuclass.lib_common.base.GlobalVariable;
import com.almevel.mumuclass.lib_common.entity.ClassesBean;
import com.almevel.mumuclass.lib_common.entity.User;
import com.almevel.mumuclass.lib_common.event.ConnectedEvent;
import com.almevel.mumuclass.lib_common.signalr.bean.CommSignalrReceiveVO;
import com.almevel.mumuclass.lib_common.utils.LogUtil;

import java.util.List;

import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.Credentials;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.MessageReceivedHandler;
import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.StateChangedCallback;
import microsoft.aspnet.signalr.client.http.Request;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport;

import org.greenrobot.eventbus.EventBus;

public class CommSignalRClient implements CommSignalRConstant {

    /**
     * Lazily created singleton; volatile so that the double-checked locking in Client publishes a
     * fully constructed instance.
     */
    private static volatile CommSignalRClient client = null;

    private static final String TAG = "signalr";

    /**
     * Both are replaced on every successful initConn call and stay null until the first one.
     */
    private HubConnection conn;
    private HubProxy proxy;
    @NonNull
    private String host;
    /**
     * Copied from host only in the connected and reconnected callbacks, so reConn retries a host
     * that really connected rather than the last one tried.
     */
    private String lastConectedHost;

    /**
     * Default port, replaced only by the four-argument init.
     */
    private int port = 9089;
    /**
     * Retry counter raised by reConn and reset to zero by recoveryCount once it reaches three.
     */
    private volatile int count = 0;
    private Handler handler;

    /**
     * Passed to the HubConnection and the transport, so it runs for the library's log lines as
     * well as the client's own calls, and every call posts a ConnectedEvent.
     */
    private Logger logger = new Logger() {
        @SuppressLint("LongLogTag")
        @Override
        public void log(String message, LogLevel level) {
            if (LogUtil.mOpen) {
                Log.d(TAG, "logger 消息回调");
                Log.d(TAG, message == null ? "" : message);
                Log.d(TAG, "当前状态： " + getState());
                LogHelper.write(message);
                LogHelper.write("当前状态： " + getState());
            }
            // The event is chosen from the connection state at logging time: Connected carries the
            // teacher and subject names from the global variables, while Connecting, Reconnecting
            // and every other state carry empty strings.
            if (ConnectionState.Connected == conn.getState()) {
                EventBus.getDefault().post(new ConnectedEvent(
                        42,
                        GlobalVariable.getInstance().getTeacherName(),
                        GlobalVariable.getInstance().getSubjectName())
                );
            } else if (ConnectionState.Connecting == conn.getState() || ConnectionState.Reconnecting == conn.getState()) {
                EventBus.getDefault().post(new ConnectedEvent(26, "", ""));
            } else {
                EventBus.getDefault().post(new ConnectedEvent(58, "", ""));
            }
        }
    };
    @NonNull
    private User user;

    /**
     * The user and the main-looper handler taken here can later be replaced by the four-argument
     * init.
     */
    private CommSignalRClient() {
        user = GlobalVariable.getInstance().getUser();
        handler = CommClientMsgHandler.getInstance(Looper.getMainLooper());
    }

    /**
     * 获得CommSignalRClient对象
     */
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

    /**
     * 监听连接关闭
     */
    private void OnClosed() {
        // Clearing the connected IP tells other code that nothing is connected, and recoveryCount
        // then drops the class-room flag if three retries were already counted.
        conn.closed(new Runnable() {
            @Override
            public void run() {
                logger.log("DISCONNECTED", LogLevel.Information);
                Message msg = new Message();
                msg.what = 5;
                msg.obj = "DISCONNECTED!";
                handler.sendMessage(msg);
                GlobalVariable.getInstance().setConnectedIp("");
                recoveryCount();
            }
        });
    }

    /**
     * 通道建立连接
     */
    private void OnConnected() {
        conn.connected(new Runnable() {
            @Override
            public void run() {
                logger.log("CONNECTED", LogLevel.Information);
                // Recording the host here is what gives reConn a target; a host that never
                // connected is not remembered.
                lastConectedHost = host;
                //已连接的PC的ip设置给全局变量
                GlobalVariable.getInstance().setConnectedIp(host);
                Message msg = new Message();
                msg.what = 2;
                msg.obj = "CONNECTED";
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 发生错误
     */
    private void OnError() {
        conn.error(new ErrorCallback() {
            @Override
            public void onError(Throwable error) {
                error.printStackTrace();
                Message msg = new Message();
                msg.what = 6;
                String errorMsg = error.getMessage();
                // Messages containing either exception name are reduced to that name, so the
                // handler gets a short token; other messages, null included, pass through
                // unchanged.
                if (errorMsg != null && errorMsg.contains("NegotiationException")) {
                    errorMsg = "NegotiationException";
                } else if (errorMsg != null && errorMsg.contains("ConnectException")) {
                    errorMsg = "ConnectException";
                }
                msg.obj = errorMsg;
                handler.sendMessage(msg);
                GlobalVariable.getInstance().setConnectedIp("");
                recoveryCount();
            }
        });
    }

    /**
     * 一旦在异步块中打开持久连接，就会执行消息接收处理程序
     */
    private void OnReceived() {
        conn.received(new MessageReceivedHandler() {
            @Override
            public void onMessageReceived(JsonElement json) {
                LogUtil.d(TAG, "注册收到消息received: " + json.toString());
                CommSignalrReceiveVO res = new Gson().fromJson(json, new TypeToken<CommSignalrReceiveVO>() {
                }.getType());
                // Only the first element of the A list is forwarded, as a what 1 message; a null
                // or empty list is dropped.
                if (res.getA() != null && res.getA().size() > 0) {
                    String obj = res.getA().get(0);
                    subMsg(obj);
                }
            }
        });
    }

    /**
     * 重连成功
     */
    private void OnReconnected() {
        conn.reconnected(new Runnable() {
            @Override
            public void run() {
                logger.log("reconnected", LogLevel.Information);
                lastConectedHost = host;
                //已连接的PC的ip设置给全局变量
                GlobalVariable.getInstance().setConnectedIp(host);
                Message msg = new Message();
                msg.what = 7;
                msg.obj = "reconnected";
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 重连传输失败时，设置重连
     */
    private void OnReconnecting() {
        conn.reconnecting(new Runnable() {
            @Override
            public void run() {
                logger.log("reconnecting", LogLevel.Information);
            }
        });

    }

    /**
     * 链接启动事件
     */
    private void OnStart() {
        // The done action sets the connected IP and sends what 3; no action is attached for a
        // failed start.
        conn.start(new ServerSentEventsTransport(logger))
                .done(new Action<Void>() {
                    @Override
                    public void run(Void obj) throws Exception {
                        logger.log("Done Connecting!", LogLevel.Information);
                        //已连接的PC的ip设置给全局变量
                        GlobalVariable.getInstance().setConnectedIp(host);
                        Message msg = new Message();
                        msg.what = 3;
                        msg.obj = "Start Connecting!";
                        handler.sendMessage(msg);
                    }
                });
    }

    /**
     * 状态的改变
     */
    private void OnStateChanged() {
        conn.stateChanged(new StateChangedCallback() {

            @Override
            public void stateChanged(ConnectionState oldState, ConnectionState newState) {
                LogHelper.write("oldState: " + oldState.toString() + "  newState:  " + newState.toString());
            }
        });
    }

    /**
     * 初始化连接
     */
    private boolean initConn() {
        // Each early return leaves conn untouched, so conn() registers no callbacks when the host
        // is empty, the user is null or the class list is empty or starts with null.
        if (TextUtils.isEmpty(host)) return false;
        String anotherHost = "http://" + host + ":" + port;
        if (user == null) {
            Log.d(TAG, "user is null");
            return false;
        }
        // The Android platform component is loaded before the HubConnection is created.
        Platform.loadPlatformComponent(new AndroidPlatformComponent());
        final String userId = user.getUid();
        List<ClassesBean> list = user.getStudentInfo().getClasses();
        if (list == null || list.size() < 1 || list.get(0) == null) {
            return false;
        }

        // Only the first class is used; its id identifies the student to the hub.
        String classId = list.get(0).getClassId();

        conn = new HubConnection(anotherHost, "", true, logger);
        final String classID = classId;
        // The ids are set both as connection headers and, through the Credentials below, on each
        // outgoing request.
        conn.getHeaders().put("userId", userId);
        conn.getHeaders().put("classId", classID);

        Credentials credentials = new Credentials() {
            @Override
            public void prepareRequest(Request request) {
                request.addHeader("userId", userId);
                request.addHeader("classId", classID);
            }
        };
        conn.setCredentials(credentials);
        // sendMsg and receiveMsg both go through this proxy for the hub named CommandHub.
        proxy = conn.createHubProxy("CommandHub");
        return true;
    }

    /**
     * 订阅方法
     */
    private void receiveMsg() {
        LogUtil.d(TAG, "注册订阅方法");
        // The handler object is subscribed through its messageReceived method, and stopConn
        // removes the subscription under that same name.
        proxy.subscribe(new Object() {
            public void messageReceived(String message) {
                LogUtil.d(TAG, "收到消息： " + message);
                logger.log(message, LogLevel.Information);
            }
        });
    }

    /**
     * Called only from the close and error callbacks; below three counted retries it does nothing.
     */
    private void recoveryCount() {
        if (count >= 3) {
            // 此处去掉的是上课状态
            GlobalVariable.getInstance().setClassRoom(false);
            count = 0;
        }
    }

    /**
     * 描述:处理订阅消息.
     */
    private void subMsg(String obj) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * 连接
     */
    public void conn() {
        // The error, connected and closed callbacks are registered before start and the received,
        // reconnected, reconnecting and state callbacks after it.
        if (initConn()) {
            receiveMsg();
            OnError();
            OnConnected();
            OnClosed();
            OnStart();
            OnReceived();
            OnReconnected();
            OnReconnecting();
            OnStateChanged();
        }
    }

    /**
     * Overrides the stored host, then builds a fresh connection to it.
     */
    public void conn(@NonNull String host) {
        this.host = host;
        conn();
    }

    /**
     * 获取连接状态
     */
    public String getState() {
        // Returns an empty string before the first successful initConn.
        return conn != null ? conn.getState().toString() : "";
    }

    /**
     * Only stores the host; nothing connects until conn is called.
     */
    public CommSignalRClient init(String host) {
        this.host = host;
        return this;
    }

    /**
     * The port, user and handler set here are the ones later conn calls use, replacing the values
     * from the constructor.
     */
    public CommSignalRClient init(String host,
                                  int port, User user, Handler handler) {
        this.host = host;
        this.port = port;
        this.user = user;
        this.handler = handler;
        return this;
    }

    /**
     * 判断是否连接
     */
    public boolean isConnected() {
        return conn != null && ConnectionState.Connected == conn.getState();
    }

    /**
     * 重新连接，并累加连接次数
     */
    public boolean reConn() {
        // count rises even when false is returned because no host has connected yet; otherwise the
        // call reconnects through conn(host), which builds a new HubConnection.
        count++;
        if (TextUtils.isEmpty(lastConectedHost)) {
            return false;
        } else {
            conn(lastConectedHost);
            return true;
        }
    }

    /**
     * 发送消息方法
     */
    public void sendMsg(String message) {
        // Does nothing before the first successful initConn.
        if (proxy == null) return;
        // Invokes the hub method send; once it completes, the handler gets what 4.
        proxy.invoke("send", message).done(new Action<Void>() {
            @Override
            public void run(Void aVoid) throws Exception {
                logger.log("SEND", LogLevel.Information);
                Message msg = new Message();
                msg.what = 4;
                msg.obj = "SEND!";
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 结束连接
     */
    public void stopConn() {
        // Also sets the global stop flag, which keeps multicast announcements from starting a new
        // connection.
        stopConn(true);
    }

    protected void stopConn(boolean isStopUdp) {
        if (isStopUdp) {
            GlobalVariable.getInstance().setStopUdp(true);
        }
        // Stopping runs on a new thread so the caller is not blocked, and the subscription is
        // removed after the connection stops.
        new Thread() {
            @Override
            public void run() {
                if (conn != null) {
                    conn.stop();
                    if (proxy != null) {
                        proxy.removeSubscription("messageReceived");
                    }
                }
            }
        }.start();
    }
}
