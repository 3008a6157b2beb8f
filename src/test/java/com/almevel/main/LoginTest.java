/*
 * Drives the login screen under Robolectric against an AppServer that is built before each test
 * and stopped after it. Each test builds LoginActivity with the isNull extra and submits an
 * account and password through AppServer.submit. It then polls for the started screen or the
 * latest toast, because the server's answer arrives after submit returns. A good login must leave
 * the user in SaveDate and GlobalVariable, and a refused or empty one must leave the screen open
 * with nothing stored.
 */
package com.almevel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.base.base.GlobalVariable;
import com.almevel.base.util.SaveDate;
import com.almevel.main.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start: the route to the login screen, and login against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Built anew in setUp and stopped in tearDown, so no test sees server state left by another.
     */
    private AppServer app;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * setup runs the activity up to the resumed state, with isNull set to true just as the route
     * test passes it.
     */
    private LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isNull", true)).setup().get();
    }

    @Test
    public void routeOpensTheLoginScreenWithItsExtras() {
        LoginActivity from = openLogin();
        // Navigates from an open login screen, so the started intent is recorded on that
        // activity's shadow.
        ARouter.getInstance().build("/main/login").withBoolean("isNull", true).navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isNull", false));
    }

    @Test
    public void goodPasswordStoresTheUserAndOpensTheMainScreen() throws Exception {
        LoginActivity login = openLogin();
        AppServer.submit(login, "teacher01", "123456");
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the one-element array keeps
        // the intent from the poll that found it.
        AppServer.waitUntil("the main screen", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Checks the stored user JSON text for uid 1001 rather than parsing it.
        assertTrue(SaveDate.getInstance().getUser().contains("\"uid\":\"1001\""));
        assertEquals(1, GlobalVariable.getInstance().getUser().getIdentity().getIdentity());
        assertEquals("teacher01", SaveDate.getInstance().getPhone());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity login = openLogin();
        AppServer.submit(login, "teacher01", "654321");
        // Any toast is enough to stop waiting, since this test shows none before the server's
        // answer.
        AppServer.waitUntil("the message", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // An empty stored user string shows that the refused login saved nothing.
        assertEquals("", SaveDate.getInstance().getUser());
    }

    @Test
    public void emptyPasswordIsNotSent() {
        LoginActivity login = openLogin();
        AppServer.submit(login, "teacher01", "");
        // Asserted with no wait: the empty password is rejected before any request, so the toast
        // is already there.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
