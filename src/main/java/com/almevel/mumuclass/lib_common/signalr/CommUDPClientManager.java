/*
 * Owns a single background schedule that, every two seconds, either retries the hub connection or
 * listens for multicast announcements. startUdp does nothing when the hub is connected, there is
 * no user, a schedule is already live, setLastStop(true) was called, or the network is down.
 * Otherwise it runs CommReConnectedTask while a class is in progress and the multicast client at
 * other times. stopUdp shuts the schedule down and closes the multicast socket on another thread.
 */
package com.almevel.mumuclass.lib_common.signalr;

import com.almevel.mumuclass.lib_common.base.GlobalVariable;
import com.almevel.mumuclass.lib_common.utils.LogUtil;
import com.almevel.mumuclass.lib_common.utils.NetworkUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CommUDPClientManager implements CommSignalRConstant {
    private static final String TAG = "CommUDPClientManager";

    /**
     * Delay in seconds between the end of one run and the start of the next.
     */
    private static final int UDP_INTERVAL = 2;

    private boolean isLive = false;
    private boolean isLastStop = false;
    private ScheduledExecutorService service;

    /**
     * Handed to the multicast client, so a failure while setting up its socket restarts the whole
     * schedule.
     */
    private ErrorListener UdpError = new ErrorListener() {
        @Override
        public void onError() {
            // 多播初始化错误时，重启一次UDP接收
            stopUdp();
            startUdp();
        }
    };
    private CommUDPMulticastClient client = CommUDPMulticastClient.UDPClient(UdpError);

    private CommUDPClientManager() {
    }

    /**
     * The holder class creates the manager on the first udp() call.
     */
    private static class Inner {
        private static CommUDPClientManager udp = new CommUDPClientManager();
    }

    public static CommUDPClientManager udp() {
        return Inner.udp;
    }

    public void setLastStop(boolean lastStop) {
        isLastStop = lastStop;
    }

    /**
     * Synchronized so that the checks and the isLive update cannot interleave with stopUdp or with
     * another start.
     */
    public synchronized void startUdp() {
        if (CommSignalRClient.Client().isConnected() || GlobalVariable.getInstance().getUser() == null) {
            return;
        }
        boolean isConnectNet = NetworkUtils.isConnectNet(GlobalVariable.getInstance().getContext());
        LogUtil.i(TAG, "Check state: isLive :" + isLive + " isLastStop :" + isLastStop + " net :" + isConnectNet);
        if (isLive || isLastStop || !isConnectNet) return;
        LogUtil.i(TAG, "Start UDP server.");
        if (GlobalVariable.getInstance().isClassRoom()) {
            service = Executors.newSingleThreadScheduledExecutor();
            service.scheduleWithFixedDelay(new CommReConnectedTask(), 0, UDP_INTERVAL, TimeUnit.SECONDS);
        } else {
            //开启UDP接收监听 多播
            if (client == null) client = CommUDPMulticastClient.UDPClient(UdpError);
            service = Executors.newSingleThreadScheduledExecutor();
            service.scheduleWithFixedDelay(client, 0, UDP_INTERVAL, TimeUnit.SECONDS);
        }
        isLive = true;
    }

    public synchronized void stopUdp() {
        LogUtil.i(TAG, "Stop UDP server.");
        if (service != null) {
            service.shutdownNow();
            service = null;
        }
        isLive = false;
        //结束UDP接收监听 多播
        if (client != null) {
            closeClient();
        }
    }

    private void closeClient() {
        // 在子线程中关闭多播接收
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Runs on its own thread, so stopUdp does not wait for the socket to close.
                client.cloadRecive();
            }
        }.start();
    }

}
