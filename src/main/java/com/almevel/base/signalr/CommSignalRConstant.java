/*
 * Shared integer codes for connection and message states, the UDP multicast groups and ports, and
 * a SignalR port. Classes implement this interface to use the names without qualification.
 */
package com.almevel.base.signalr;

public interface CommSignalRConstant {
    int IPMSG = 0x789;
    int CONNECT = 0x888;
    int CLOSE = 0x890;
    /**
     * 接收消息正常
     */
    int MSG_RECEIVED = 1;
    /**
     * 连接到PC端
     */
    int MSG_CONNECTED = 2;
    /**
     * 完成连接
     */
    int MSG_DONE_CONNECTED = 3;
    int MSG_SEND = 4;
    /**
     * 停止连接
     */
    int MSG_STOP_CONNECTED = 5;
    /**
     * 连接出错
     */
    int MSG_CONNECT_ERROR = 6;

    /**
     * 重新连接
     */
    int MSG_DONE_RECONNECTED = 7;

    int MSG_SHOW_STATA = 8;


    String UDP_IP = "234.5.6.8";
    int UDP_PORT = 9088;
    int SIGNALR_PORT = 9089;


    String UDP_IP2 = "234.15.16.18";
    int UDP_PORT2 = 12334;
    String UDP_IP3 = "234.25.26.28";
    int UDP_PORT3 = 13345;
    int test = 8483;
}
