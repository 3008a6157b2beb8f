/*
 * Test thread that runs a blocking TCP server on port 9099 and hands each accepted connection to a
 * new ServerThread, looping until binding or accept throws.
 */
package com.almevel.base.signalr;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class CommUDPServerTest extends Thread implements CommSignalRConstant {


    public void init() {
        try {
            ServerSocket serverSocket = new ServerSocket(9099);
            while (true) {
                Socket client = serverSocket.accept();
                System.out.println("与客户端连接成功！");
                new Thread(new ServerThread(client)).start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // No Runnable was passed to this Thread, so super.run() does nothing and init then blocks
        // this thread.
        super.run();
        init();
    }
}
