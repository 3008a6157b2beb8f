package com.almevel.base.signalr;

import com.almevel.base.util.IpAddressUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks for the teacher's PC over HTTP, for networks where the PC's announcements do not arrive:
 * each run asks every address of the local network (see CommScanIPTask), after stopping the
 * previous round.
 */
public class CommHttpTask extends Thread {

    private static CommTryConnectTask scanner;

    @Override
    public void run() {
        if (CommSignalRClient.Client().isConnected() || !CommUDPClientManager.udp().isLive()) {
            return;
        }
        String prefix = IpAddressUtils.getIpPrefix();
        if (prefix.isEmpty()) {
            return;
        }
        List<CommScanIPTask> tasks = new ArrayList<>();
        for (int i = 1; i < 255; i++) {
            tasks.add(new CommScanIPTask(prefix, i));
        }
        synchronized (CommHttpTask.class) {
            if (scanner != null) {
                scanner.stopService();
            }
            scanner = new CommTryConnectTask(tasks);
            scanner.start();
        }
    }
}
