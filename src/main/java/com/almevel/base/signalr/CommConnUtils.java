package com.almevel.base.signalr;

import android.text.TextUtils;

import com.almevel.base.base.GlobalVariable;
import com.almevel.comm.util.LogUtil;

/**
 * Starts the link to a teacher's PC that discovery found.
 */
public class CommConnUtils {

    private static final String TAG = "CommConnUtils";

    private CommConnUtils() {
    }

    /**
     * Connects to the PC at this address unless a link is up or being set up already (the scan
     * and the announcements may both find the PC).
     */
    public static synchronized void startConn(String address) {
        if (TextUtils.isEmpty(address) || GlobalVariable.getInstance().getUser() == null) {
            return;
        }
        CommSignalRClient client = CommSignalRClient.Client();
        if (client.isDisconnected()) {
            LogUtil.i(TAG, "connect to " + address);
            client.conn(address);
        }
    }

    /**
     * Handles a PC's announcement "pcIP:data:classId": connects when the PC teaches the
     * student's class.
     */
    public static void startSignalR(String[] dataArray) {
        if (dataArray == null || dataArray.length < 3) {
            return;
        }
        String pcIp = dataArray[0].trim();
        String pcClassId = dataArray[2].trim();
        String classId = CommSignalRClient.userClassId(GlobalVariable.getInstance().getUser());
        if (classId == null || !classId.equals(pcClassId)) {
            LogUtil.i(TAG, "student's classID " + classId + " PC's classID " + pcClassId);
            return;
        }
        startConn(pcIp);
    }
}
