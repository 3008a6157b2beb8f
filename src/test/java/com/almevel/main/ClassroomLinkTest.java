package com.almevel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.signalr.CommSignalRClient;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.classroompc.ClassroomPc;
import com.almevel.main.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The classroom link: a student's device finds the class's PC (the stand-in on 127.0.0.1), links and obeys it. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomLinkTest {

    private AppServer app;
    private ClassroomPc pc;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
        // Started, and its port stored, before any login, so the client connects to this port.
        pc = ClassroomPc.start("c1");
        PropertiesUtil.saveClassroom("signalrPort", String.valueOf(pc.port()));
        // No PC answers the probes of this network: the PC's announcement is what links.
        PropertiesUtil.saveClassroom("scanNetwork", "127.0.1.1");
    }

    @After
    public void tearDown() {
        app.stop();
        pc.stop();
    }

    @Test
    public void studentFindsThePcReconnectsAndLogsOutOnCommand120() throws Exception {
        // Announced to the UDP address and port the app reads from PropertiesUtil.
        pc.announce(PropertiesUtil.udpIp, PropertiesUtil.udpPort);
        MainActivity main = AppServer.loginToMain("student01");
        AppServer.waitUntil("the link to the PC", () -> CommSignalRClient.Client().isConnected()
                && "127.0.0.1".equals(GlobalVariable.getInstance().getConnectedIp()));
        // Exactly one device registers, carrying student01's user id and class id.
        assertEquals(1, pc.devices().size());
        ClassroomPc.Device device = pc.devices().get(0);
        assertEquals("2001", device.userId);
        assertEquals("c1", device.classId);

        pc.dropStreams();
        // After the drop, the device's stream count has to reach 2 and the client has to be
        // connected again.
        AppServer.waitUntil("the reconnect", () -> device.streams == 2 && CommSignalRClient.Client().isConnected());

        pc.command("{\"cmd\":120}");
        Intent[] login = new Intent[1];
        AppServer.waitUntil("the login screen", () -> {
            // Drains every started activity on each poll and keeps the login intent if one is
            // among them, because other screens may start as well.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                    login[0] = next;
                }
            }
            // Also waits until the PC sees the device's connection aborted.
            return login[0] != null && device.aborted;
        });
        // The logout clears the user from memory and from storage and finishes the home.
        assertTrue(login[0].getBooleanExtra("isNull", false));
        assertNull(GlobalVariable.getInstance().getUser());
        assertEquals("", SaveDate.getInstance().getUser());
        assertTrue(main.isFinishing());
    }
}
