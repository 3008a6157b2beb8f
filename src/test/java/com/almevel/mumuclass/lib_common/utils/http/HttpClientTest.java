/*
 * Calls HttpClient.checkBind against a fresh local SchoolServer and checks which PostListenner
 * callback receives the response. A 2000 code reaches code2000 with the payload as JSON text and
 * no toast. Any other code reaches codeOther and toasts the server's message. A failed request
 * reaches error and toasts the network error text. setUp points the "interfaces" URL at the new
 * server. checkBind then polls the main looper until onFinish marks the Recorder finished.
 */
package com.almevel.mumuclass.lib_common.utils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.server.SchoolServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** The older client against the server replacement: the envelope's three outcomes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {

    private SchoolServer server;

    /**
     * The context is set before the URL is saved, and saveUrl runs after startNew so the client
     * targets this test's server.
     */
    @Before
    public void setUp() throws Exception {
        GlobalVariable.getInstance().setContext(RuntimeEnvironment.getApplication());
        server = SchoolServer.startNew();
        PropertiesUtil.saveUrl("interfaces", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Records which callback ran and what it got; done after onFinish. */
    private static final class Recorder extends PostListenner {
        /**
         * Written by whichever callback runs and read by the test after checkBind returns. If
         * several callbacks run, the last one to set it wins.
         */
        final AtomicReference<String> outcome = new AtomicReference<>();
        /**
         * volatile so the polling loop in checkBind sees the write made in onFinish.
         */
        volatile boolean finished;

        Recorder() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        protected void code2000(ResponseResult result) {
            outcome.set("2000 " + result.getResult());
        }

        @Override
        protected void codeOther(ResponseResult result) {
            // super runs first so the listener's default handling happens before the outcome is
            // recorded.
            super.codeOther(result);
            outcome.set(result.getCode() + " " + result.getMsg());
        }

        @Override
        protected void error() {
            super.error();
            outcome.set("error");
        }

        @Override
        protected void onFinish() {
            finished = true;
        }
    }

    /**
     * Polls at most 1000 rounds, idling the main looper and sleeping 20 ms each time, so it gives
     * up after roughly 20 seconds with "no answer". Work queued for the main thread only runs
     * during these idles.
     */
    private static Recorder checkBind(String account) throws InterruptedException {
        Recorder recorder = new Recorder();
        HttpClient.checkBind(RuntimeEnvironment.getApplication(), Collections.singletonMap("account", account), recorder);
        for (int i = 0; i < 1000 && !recorder.finished; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer", recorder.finished);
        return recorder;
    }

    @Test
    public void code2000HandsThePayloadAsJsonText() throws Exception {
        String outcome = checkBind("teacher01").outcome.get();
        assertTrue(outcome, outcome.startsWith("2000 {") && outcome.contains("\"hasBandMobile\":true"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherCodeShowsTheServersMessageAndAFailureShowsTheNetworkError() throws Exception {
        // Account "nobody" is answered with code 4004 and a message. The message is recorded as
        // "4004 <msg>" and is also the latest toast.
        assertEquals("4004 账号不存在", checkBind("nobody").outcome.get());
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        // With the server stopped, the same account that succeeds in the other test now fails at
        // the network level and reaches error.
        server.stop();
        assertEquals("error", checkBind("teacher01").outcome.get());
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
