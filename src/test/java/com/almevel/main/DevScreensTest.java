/*
 * Checks the developer config screen reached through the router path /test/config. It must show
 * the current server address and store a new one that the next request uses. The test types a
 * second server's address, stops the first server and logs in; the login can reach the main screen
 * only through the second server.
 */
package com.almevel.main;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.main.login.LoginActivity;
import com.almevel.server.SchoolServer;
import com.almevel.test.HomeActivity;
import com.almevel.test.InterfaceConfigActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The developer screens (/test/config): the server addresses. */
@RunWith(RobolectricTestRunner.class)
public class DevScreensTest {

    private AppServer app;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void configScreenStoresAnAddressThatTheNextRequestUses() throws Exception {
        // A second server, so that a successful login proves the new address was used; the finally
        // block stops it whatever the outcome.
        SchoolServer other = SchoolServer.startNew();
        try {
            ARouter.getInstance().build("/test/config").navigation();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
            tap(home.findViewById(R.id.config_btn));
            // AppServer.next builds the screen the config button started.
            InterfaceConfigActivity config = AppServer.next(home);
            EditText field = config.findViewById(R.id.interface_url_et);
            assertEquals(app.server.baseUrl(), field.getText().toString());
            field.setText(other.baseUrl());
            tap(config.findViewById(R.id.sure_btn));

            // With the first server down, a login can succeed only against the address just
            // stored.
            app.stop();
            LoginActivity login = AppServer.login("teacher01", "123456");
            Intent[] next = new Intent[1];
            // The main screen's intent is the proof of success; a failed login starts nothing and
            // this wait times out.
            AppServer.waitUntil("the main screen", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
            assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        } finally {
            other.stop();
        }
    }
}
