/*
 * Keeps the SignalR link alive: unless the last command recorded in GlobalVariable was class over,
 * it calls reConn on the shared client whenever that client reports it is not connected. While the
 * client is connected, run() does nothing, so scheduling it repeatedly is fine.
 */
package com.almevel.mumuclass.lib_common.signalr;

import androidx.annotation.NonNull;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.signalr.CommSignalRClient;

public class CommReConnectedTask implements Runnable {
    interface ChangeConnectListener{
        void changed();
    }
    @NonNull
    ChangeConnectListener changeConnectListener;
    @Override
    public void run() {
        if (GlobalVariable.getInstance().getLastCMD() != CMDType.T2S_CLASS_OVER) {
            CommSignalRClient client  = CommSignalRClient.Client();
            if (!client.isConnected()) {
                client.reConn();
            }
        }
    }
    public void setChangeConnectListener(@NonNull ChangeConnectListener changeConnectListener){
        this.changeConnectListener = changeConnectListener;
    }
}
