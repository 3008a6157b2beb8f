/*
 * Singleton that starts and stops the device's search for the PC. startUdp schedules the shared
 * multicast listener and a CommHttpTask on two single-thread schedulers, and stopUdp cancels both.
 * Listener failures reach UdpError, which on alternate errors reconnects directly to the last
 * saved PC address. isLive marks a running search and isLastStop blocks new starts; startUdp and
 * stopUdp are synchronized so a start and a stop cannot interleave.
 */
package com.almevel.base.signalr;

import android.text.TextUtils;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.util.NetworkUtils;
import com.almevel.base.util.SaveDate;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.almevel.comm.util.LogUtil;

/**
 * ScheduledExecutorService 线程池
 */
public class CommUDPClientManager implements CommSignalRConstant {

    private static final String TAG = "CommUDPClientManager";

    private CommUDPClientManager() {

    }

    public static CommUDPClientManager udp() {
        return Inner.udp;
    }

    /**
     * Holder idiom: the JVM creates the instance on first access to Inner, which makes the lazy
     * singleton thread-safe without locking.
     */
    public static class Inner {
        private static final CommUDPClientManager udp = new CommUDPClientManager();

        private Inner() {}
    }

    private boolean isLive = false;
    private boolean isLastStop = false;
    private final AtomicInteger retryCount = new AtomicInteger();
    private final AtomicInteger localRetryCount = new AtomicInteger();


    /**
     * Acts only while live. Errors 1, 3, 5 and so on each retry the saved address, and errors 2,
     * 4, 6 reset the counter. With an address saved, the 21st attempt (error 41) makes localCount
     * 21, which is over 20, so the count resets and the saved address is cleared, ending direct
     * retries until a new address is saved.
     */
    private final CommUDPMulticastClient.ErrorListener UdpError = () -> {
        if (isLive) {
            int count = retryCount.incrementAndGet();
            if (count == 1) {
                final String address = (String) SaveDate.getInstance().getParam("connectedIp", "");
                int localCount = 0;
                if (!TextUtils.isEmpty(address)) {
                    CommConnUtils.startConn(address);
                    localCount = localRetryCount.incrementAndGet();
                }
                if (localCount > 20) {
                    localRetryCount.set(0);
                    SaveDate.getInstance().saveParam("connectedIp", "");
                }
            } else if (count == 2) {
                retryCount.set(0);
            }
        }
    };

    /**
     * Declared after UdpError because field initializers run in textual order; placed earlier, it
     * would be handed a null listener.
     */
    private CommUDPMulticastClient client = CommUDPMulticastClient.UDPClient(UdpError);

    private ScheduledExecutorService udpService;
    private ScheduledExecutorService httpService;

    private void startHttpConnect() {
        CommHttpTask task = new CommHttpTask();
        task.start();
    }

    public synchronized boolean isLive() {
        return isLive;
    }

    public void setLastStop(boolean lastStop) {
        isLastStop = lastStop;
    }

    /**
     * 启动udp服务
     */
    public synchronized void startUdp() {
        //如果已经连接则不启动
        if (CommSignalRClient.Client().isConnected()) {
            return;
        }
        //没登录不开启服务
        if (GlobalVariable.getInstance().getUser() == null) {
            return;
        }
        //有网络在连接
        final boolean netAva = NetworkUtils.isConnectNet(GlobalVariable.getInstance().getContext());
        LogUtil.info(TAG, "Check state: isLive :" + isLive + " isLastStop :" + isLastStop + " net :" + netAva);
        // Starts only when the search is not already running, setLastStop(true) has not blocked it
        // and the network is up; otherwise the call does nothing.
        if (!isLive && !isLastStop && netAva) {
            LogUtil.info(TAG, "Start UDP server.");
            isLive = true;

            LogUtil.info(TAG,  "Start UDP server.---udp connected");
            if (client == null) {
                client = CommUDPMulticastClient.UDPClient(UdpError);
            }
            udpService = Executors.newSingleThreadScheduledExecutor();
            // A delay of 0 runs the first pass at once; each later pass starts 2 s after the
            // previous one ends, and a pass can block for up to the socket's 3 s receive timeout.
            udpService.scheduleWithFixedDelay(client, 0, 2, TimeUnit.SECONDS);
            httpService = Executors.newSingleThreadScheduledExecutor();
            httpService.scheduleWithFixedDelay(new CommHttpTask(), 0, 2, TimeUnit.SECONDS);
        }
    }

    /**
     * 停止udp服务
     */
    public synchronized void stopUdp() {
        LogUtil.info(TAG, "Stop UDP server.");
        // Cleared first so that UdpError stops retrying. shutdownNow interrupts running passes,
        // while the multicast socket stays open for the next start.
        isLive = false;
        if (httpService != null) {
            httpService.shutdownNow();
            httpService = null;
        }
        if (udpService != null) {
            udpService.shutdownNow();
            udpService = null;
        }

    }
}
