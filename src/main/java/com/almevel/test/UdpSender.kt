package com.almevel.test

import android.util.Log
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.MulticastSocket

/**
 * Sends a text datagram to a UDP address (a multicast group, or one machine) once a second, from
 * send until stopped is set again.
 */
object UdpSender {
    @Volatile
    var stopped = true

    fun send(ip: String, port: Int, msg: String) {
        Thread {
            try {
                MulticastSocket().use { socket ->
                    val data = msg.toByteArray()
                    val packet = DatagramPacket(data, data.size, InetAddress.getByName(ip), port)
                    do {
                        socket.send(packet)
                        Thread.sleep(1000)
                    } while (!stopped)
                }
            } catch (e: Exception) {
                Log.e("UdpSender", "send to $ip:$port failed", e)
            }
        }.start()
    }
}
