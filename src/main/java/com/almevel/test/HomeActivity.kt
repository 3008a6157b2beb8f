/*
 * Test launcher screen reached through the ARouter path /test/config. Its buttons open the
 * interface-config and UDP test activities, or toggle sending through the shared UdpSender state.
 */
package com.almevel.test

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.almevel.base.util.PropertiesUtil

@Route(path = "/test/config")
class HomeActivity:AppCompatActivity() {
    /**
     * It only calls super, so configuration changes get the default activity handling.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        findViewById<Button>(R.id.config_btn).setOnClickListener {
            startActivity(Intent(this,InterfaceConfigActivity::class.java))
        }
        findViewById<Button>(R.id.udp_btn).setOnClickListener {
            startActivity(Intent(this,UdpTestActivity::class.java))
        }


        // Toggles UDP multicast sending and the button label
        findViewById<Button>(R.id.send_udp_btn).setOnClickListener {
            // UdpSender.stopped is the only state the toggle reads. When it is true, a send starts
            // to the address and port read from PropertiesUtil and the flag is cleared. Otherwise
            // only the flag is set and the label is restored, so the button text follows the flag.
            if (UdpSender.stopped) {
                UdpSender.send(PropertiesUtil.udpIp, PropertiesUtil.udpPort, "from phone send msg")
                findViewById<Button>(R.id.send_udp_btn).text  = "stop udp"
                UdpSender.stopped = false
            }else {
                findViewById<Button>(R.id.send_udp_btn).text = "send udp"
                UdpSender.stopped = true
            }
        }
    }


}
