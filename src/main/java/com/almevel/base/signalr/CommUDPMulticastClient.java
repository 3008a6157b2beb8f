/*
 * Listens for the PC's UDP announcements and starts a SignalR link to the sender. One shared
 * instance holds the socket, a 256-byte packet and a Wi-Fi multicast lock. init opens the socket
 * and joins the group, run receives one packet per call and is scheduled repeatedly, and
 * closeReceive tears everything down so the next run reopens it. Receive failures, timeouts and
 * every second valid announcement go to the ErrorListener, but only while SignalR is not
 * connected.
 */
package com.almevel.base.signalr;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.util.PropertiesUtil;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.concurrent.atomic.AtomicInteger;

import com.almevel.comm.util.LogUtil;

public class CommUDPMulticastClient implements Runnable, CommSignalRConstant {

    private CommUDPMulticastClient(ErrorListener listener) {
        this.listener = listener;
        wifiManager = (WifiManager) GlobalVariable.getInstance().getContext().
            getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            // Android delivers multicast packets over Wi-Fi only while a multicast lock is held;
            // init acquires the lock after the socket is set up.
            lock = wifiManager.createMulticastLock(TAG);
        }
        init();
    }

    private static CommUDPMulticastClient udpClient;

    /**
     * Only the first call creates the instance, so the listeners of later callers are ignored;
     * setListener replaces the stored listener.
     */
    public static CommUDPMulticastClient UDPClient(ErrorListener listener) {
        if (udpClient == null) {
            udpClient = new CommUDPMulticastClient(listener);
        }
        return udpClient;
    }

    private final AtomicInteger receiverCount = new AtomicInteger();


    private void addCount() {
        receiverCount.incrementAndGet();
    }

    private MulticastSocket receiveMulticast;
    private InetAddress receiveAddress;


    private WifiManager wifiManager;
    private WifiManager.MulticastLock lock;
    private DatagramPacket packet;
    private ErrorListener listener;
    private static final int RECEIVE_LENGTH = 256;
    private static final String TAG = "CommUDPMulticastClient";

    /**
     * 初始化
     */
    private void init() {
        try {
            // The group of the classroom setting; a loopback address there (tests) takes the PC's
            // announcements sent to this machine, without joining a group.
            receiveAddress = InetAddress.getByName(PropertiesUtil.udpIp);
            // Any other unicast address is rejected, which sends control through the catch to
            // retry().
            if (!receiveAddress.isMulticastAddress() && !receiveAddress.isLoopbackAddress()) {
                throw new Exception("请使用多播地址");
            }
            receiveMulticast = new MulticastSocket(PropertiesUtil.udpPort);
            packet = new DatagramPacket(new byte[RECEIVE_LENGTH], RECEIVE_LENGTH);

            //设置超时时间3s
            receiveMulticast.setSoTimeout(3000);
            if (receiveAddress.isMulticastAddress()) {
                receiveMulticast.joinGroup(receiveAddress);
            }
            if (lock != null) {
                lock.acquire();
            }
        } catch (Exception e) {
            e.printStackTrace();
            retry();
        }
    }

    private void retry() {
        if (listener != null) {
            // No error is reported while a SignalR link is up, so an established link triggers no
            // reconnect.
            if (!CommSignalRClient.Client().isConnected()) {
                listener.onError();
            }
        }
    }

    private void setCount(int count) {
        receiverCount.set(count);
    }

    public synchronized void closeReceive() {
        if (receiveMulticast != null) {
            try {
                // An IOException from leaving the group is only printed; the finally block still
                // closes and clears the socket, so the next run() calls init again.
                receiveMulticast.leaveGroup(receiveAddress);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                receiveMulticast.disconnect();
                receiveMulticast.close();
                receiveMulticast = null;
            }
        }
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
    }

    @Override
    public void run() {
        //断开又连接的时候
        if (receiveMulticast == null) {
            // After closeReceive or a failed init the socket is null; if init fails again, this
            // pass ends quietly.
            init();
            if (receiveMulticast == null) {
                return;
            }
        }
        LogUtil.debug(TAG, "-----server  running-----");

        try {
            if (receiveMulticast.isClosed()) {
                return;
            }
            receiveMulticast.receive(packet);
            String address = packet.getAddress().toString();
            if (address.startsWith("/")) {
                LogUtil.debug(TAG, "server  " + address.substring(1));
            }
            // Offset and length limit the text to the bytes actually received, then trim strips
            // surrounding whitespace.
            String messager = new String(packet.getData(), packet.getOffset(), packet.getLength());
            messager = messager.trim();
            String[] dataArray = messager.split(":");
            // At least three colon-separated fields are needed: the text "a:b:c" splits into three
            // fields and passes, while a two-field message is dropped without being counted.
            if (dataArray.length < 3) {
                LogUtil.debug(TAG, "pc server data error");
                return;
            }
            addCount();
            // receiverCount becomes 1 on the first valid packet and 2 on the second, which fires
            // retry() and resets it to 0.
            if (receiverCount.get() > 1) {
                retry();
                setCount(0);
            }
            // The link goes to the PC that sent the announcement, not to an address its text names.
            dataArray[0] = packet.getAddress().getHostAddress();
            CommConnUtils.startSignalR(dataArray);
        } catch (IOException e) {
            e.printStackTrace();
            retry();
        }
    }

    public void setListener(ErrorListener listener) {
        this.listener = listener;
    }

    public interface ErrorListener {
        void onError();
    }

}
