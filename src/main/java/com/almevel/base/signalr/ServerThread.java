/*
 * Serves one TCP connection as a line echo. Each line read is sent back prefixed with "echo:"
 * until the client ends the stream, sends an empty line or sends "bye", and the socket is closed
 * in every case.
 */
package com.almevel.base.signalr;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Socket;

import com.almevel.comm.util.LogUtil;

public class ServerThread implements Runnable {

    private Socket client = null;

    public ServerThread(Socket socket) {
        this.client = socket;
    }

    @Override
    public void run() {
        try {
            // 获取Socket的输出流，用来发送数据到客户端
            PrintStream out = new PrintStream(client.getOutputStream());
            // 获取Socket的输入流，用来接收从客户端发送过来的数据
            BufferedReader buf = new BufferedReader(new InputStreamReader(client.getInputStream()));
            boolean flag = true;
            while (flag) {
                // 接收从客户端发送过来的数据
                String line = buf.readLine();
                // This runs before the checks, so the end of the stream is logged as the text
                // null.
                LogUtil.log("server"+line);
                if (line == null || "".equals(line)) {
                    flag = false;
                } else {
                    if ("bye".equals(line)) {
                        flag = false;
                    } else {
                        // 将接收到的字符串前面加上echo，发送到对应的客户端
                        out.println("echo:" + line);
                        out.flush();
                    }
                }
            }
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // 关闭Socket（同时关闭其输入输出流）
                client.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
