/*
 * Thread that runs one round of IP probing. It points each CommScanIPTask it submits at the
 * device's current IP prefix and hands it to a shared pool while the UDP manager is live. It then
 * shuts the pool down, so the pool accepts no further work.
 */
package com.almevel.base.signalr;

import com.almevel.base.util.StringUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.almevel.base.util.IpAddressUtils;
import com.almevel.comm.util.LogUtil;

/**
 * 循环扫描IP线程
 */
public class CommTryConnectTask extends Thread implements CommSignalRConstant {

    private List<CommScanIPTask> scanIPTasks;
    /**
     * A fixed pool starts a new thread for each task until 255 exist, so up to 255 probes run at
     * once and any extra ones wait in the queue.
     */
    private ExecutorService service = Executors.newFixedThreadPool(255);

    public CommTryConnectTask(List<CommScanIPTask> scanIPTasks) {
        this.scanIPTasks = scanIPTasks;
    }

    @Override
    public void run() {
        String ipPrefix = IpAddressUtils.getIpPrefix();
        try {
            for (int index = 0; index < StringUtils.getListSize(scanIPTasks); index++) {
                // Checked before each submission, so once the UDP manager stops, the remaining
                // tasks are skipped.
                if (CommUDPClientManager.udp().isLive() && !service.isShutdown()) {
                    CommScanIPTask scanIPTask = scanIPTasks.get(index);
                    // The prefix is rewritten only when it differs, so tasks reused across rounds
                    // follow a change of network.
                    if (!ipPrefix.equals(scanIPTask.getPreAddress())) {
                        scanIPTask.setPreAddress(ipPrefix);
                    }
                    service.execute(scanIPTask);
                }
            }
            // The pool's threads end once this round's probes are done.
            service.shutdown();

        } catch (Exception e) {
            LogUtil.error("扫描线程池异常: " + e);
        }
    }

    /**
     * 停止循环扫描服务
     */
    public void stopService() {
        if (service != null) {
            service.shutdownNow();
            service = null;
        }
    }
}
