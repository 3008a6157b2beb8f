/*
 * Listens on a multicast group for announcements from a PC and starts the hub connection to the
 * sender when the announced class matches the student's first class. Each run call does one
 * blocking receive on the shared socket, splits the text on colons and passes the sender address
 * and fields to startSignalR. CommUDPClientManager schedules run repeatedly. Socket setup failures
 * go to the ErrorListener, and receive failures restart the manager's schedule.
 */
package com.almevel.mumuclass.lib_common.signalr;

import com.almevel.mumuclass.lib_common.base.GlobalVariable;
import com.almevel.mumuclass.lib_common.entity.ClassesBean;
import com.almevel.mumuclass.lib_common.entity.User;
import com.almevel.mumuclass.lib_common.utils.LogUtil;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.List;

/**
 * UDP多播
 */
public class CommUDPMulticastClient implements CommSignalRConstant, Runnable {
    private static final String TAG = "CommUDPMulticastClient";

    /**
     * Size of the single reusable buffer; a longer datagram is cut to this length.
     */
    private static final int RECEIVE_LENGTH = 1024;

    private InetAddress receiveAddress;
    private MulticastSocket receiveMulticast;
    private DatagramPacket dp;

    /**
     * Only the first UDPClient call creates the instance, so its listener stays in place unless
     * setListener replaces it.
     */
    private static CommUDPMulticastClient udpClient;

    private ErrorListener listener;

    private CommUDPMulticastClient(ErrorListener listener) {
        this.listener = listener;
        init();
    }

    public static CommUDPMulticastClient UDPClient(ErrorListener listener) {
        if (udpClient == null) {
            udpClient = new CommUDPMulticastClient(listener);
        }
        return udpClient;
    }

    /**
     * Binds port 9088 and joins the group; on failure the listener is called only while the hub is
     * not connected.
     */
    private void init() {
        try {
            receiveAddress = InetAddress.getByName("234.5.6.8");
            if (!receiveAddress.isMulticastAddress()) {
                throw (new Exception("请使用多播地址"));
            }
            receiveMulticast = new MulticastSocket(9088);
            dp = new DatagramPacket(new byte[RECEIVE_LENGTH], RECEIVE_LENGTH);
            // 加入一个多播组（组播是一组共同监听同一个多播IP和端口的主机）
            receiveMulticast.joinGroup(receiveAddress);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null && !CommSignalRClient.Client().isConnected()) {
                listener.onError();
            }
        }
    }

    private void startSignalR(String serverIP, String[] datas) {
        String pcIP = datas[0];
        String pcData = datas[1];
        String pcClassId = datas[2];

        LogUtil.i(TAG, "-----Check UDP packet info!-----");
        LogUtil.i(TAG, "receive pc data ip " + pcIP + " classid " + pcClassId);

        User user = GlobalVariable.getInstance().getUser();
        // The stop flag set by stopConn keeps announcements from reconnecting.
        if (user == null || GlobalVariable.getInstance().isStopUdp())
            return;
        List<ClassesBean> list = user.getStudentInfo().getClasses();
        if (list == null || list.size() < 1 || list.get(0) == null) return;
        String classId = list.get(0).getClassId();
        if (!classId.equals(pcClassId)) {
            LogUtil.i(TAG, "student's classID " + classId + " PC's classID " + pcClassId);
            return;
        }

        CommSignalRClient client = CommSignalRClient.Client();
        if (!client.isConnected())
            client.conn(serverIP);
    }

    /**
     * Nulling the field makes the next run call build a new socket.
     */
    public synchronized void cloadRecive() {
        if (receiveMulticast != null) {
            receiveMulticast.disconnect();
            receiveMulticast.close();
            receiveMulticast = null;
        }
    }

    @Override
    public void run() {
        if (receiveMulticast == null) {
            init();
        }
        LogUtil.d(TAG, "-----server  running-----");
        try {
            // Read once into a local, so the checks and the receive use the same socket even if
            // cloadRecive nulls the field meanwhile.
            MulticastSocket socket = receiveMulticast;
            if (socket != null && !socket.isClosed()) {
                socket.receive(dp);
                String serverIP = dp.getAddress().toString();
                // InetAddress.toString gives "hostname/address", with an empty hostname when none
                // is known, so the leading slash is removed to leave the bare IP.
                if (serverIP.startsWith("/")) {
                    serverIP = serverIP.substring(1);
                    LogUtil.d(TAG, "server  " + serverIP);
                }
                String data = new String(dp.getData(), dp.getOffset(), dp.getLength());
                // trim drops surrounding whitespace, and packets with fewer than three fields are
                // logged and ignored.
                String[] datas = data.trim().split(":");
                if (datas != null && datas.length >= 3) {
                    startSignalR(serverIP, datas);
                } else {
                    LogUtil.d(TAG, "pc server data error");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An I/O failure restarts the manager's schedule, which closes this socket so that a
            // later run reinitializes it.
            CommUDPClientManager.udp().stopUdp();
            CommUDPClientManager.udp().startUdp();
        }
    }

    public void setListener(ErrorListener listener) {
        this.listener = listener;
    }
}
