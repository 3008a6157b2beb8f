/*
 * Starts a receiver thread when the start button is pressed. The typed group and port are first
 * stored through PropertiesUtil.saveClassroom, then read back and used to open a MulticastSocket,
 * which joins the group if the address is multicast. The thread appends each datagram's sender and
 * text to the screen on the UI thread. The volatile listener field is the only stop signal: a
 * thread keeps running only while listener still refers to it. Starting again therefore retires
 * the older thread, and onDestroy retires the current one.
 */
package com.almevel.test

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.almevel.base.util.PropertiesUtil
import com.almevel.test.databinding.ActivityUdpTestBinding
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.MulticastSocket
import java.net.SocketTimeoutException

/**
 * Listens where the classroom PC's announcements come (the group and port of the classroom
 * setting, which start stores) and shows each datagram that arrives.
 */
class UdpTestActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUdpTestBinding
    @Volatile
    private var listener: Thread? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUdpTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ipEt.setText(PropertiesUtil.udpIp)
        binding.portEt.setText(PropertiesUtil.udpPort.toString())
        binding.startBtn.setOnClickListener {
            try {
                PropertiesUtil.saveClassroom("udpIp", binding.ipEt.text.toString())
                PropertiesUtil.saveClassroom("udpPort", binding.portEt.text.toString())
            } catch (e: IllegalArgumentException) {
                Toast.makeText(this, "端口错误", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            listen(PropertiesUtil.udpIp, PropertiesUtil.udpPort)
        }
    }

    private fun listen(ip: String, port: Int) {
        binding.contentTv.text = "$ip:$port\n"
        val thread = Thread {
            try {
                MulticastSocket(port).use { socket ->
                    val group = InetAddress.getByName(ip)
                    if (group.isMulticastAddress) {
                        socket.joinGroup(group)
                    }
                    // The one-second timeout makes receive return regularly so the loop can notice
                    // a change to listener; without it, a quiet socket would block its thread
                    // indefinitely.
                    socket.soTimeout = 1000
                    // One buffer is reused for every datagram, which is why the text below is
                    // built from packet.length bytes and not from the whole array.
                    val packet = DatagramPacket(ByteArray(1024), 1024)
                    while (listener === Thread.currentThread()) {
                        try {
                            socket.receive(packet)
                        } catch (e: SocketTimeoutException) {
                            continue
                        }
                        // The bytes are decoded with the platform's default charset.
                        val line = "${packet.address.hostAddress}: ${String(packet.data, 0, packet.length)}\n"
                        runOnUiThread { binding.contentTv.append(line) }
                    }
                }
            } catch (e: Exception) {
                runOnUiThread { binding.contentTv.append("${e.message}\n") }
            }
        }
        // listener is set before start, so the new thread's first loop check already finds itself.
        // An older thread now sees a different value and leaves its loop at its next timeout or
        // datagram.
        listener = thread
        thread.start()
    }

    override fun onDestroy() {
        // Clearing listener makes the loop end within about a second, and use then closes the
        // socket as the thread leaves the block.
        listener = null
        super.onDestroy()
    }
}
