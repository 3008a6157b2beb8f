/*
 * Starts a SchoolServer for each test, points the "interfaces" URL at it, and runs the real
 * HttpClient and DownloadRequest against it. Callbacks write what they receive into atomics, and
 * await pumps the main looper until the request has finished. The tests check four cases. A
 * code-2000 login yields a User bean, and a wrong password reaches otherCode with the server's
 * code and message. JsonCallback reads the payload as the callback's own generic type. A download
 * that gets an error envelope reports it instead of writing a file.
 */
package com.almevel.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.SchoolYearBean;
import com.almevel.base.bean.User;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.server.SchoolServer;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.FuziApiResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The app's client against the server replacement: both ends of the envelope. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {

    private SchoolServer server;

    @Before
    public void setUp() throws Exception {
        // The context is set first so app code that reads GlobalVariable during a request finds
        // the test Application.
        GlobalVariable.getInstance().setContext(RuntimeEnvironment.getApplication());
        server = SchoolServer.startNew();
        // The URL is saved under "interfaces" so that requests without an explicit baseUrl, like
        // every HttpClient.post below, go to this server.
        PropertiesUtil.saveUrl("interfaces", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void code2000ReachesOnSuccess2000WithTheBean() {
        // The atomics give the anonymous callbacks somewhere to store results that the test reads
        // once await returns.
        AtomicReference<User> user = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        AtomicBoolean finished = new AtomicBoolean();
        HttpClient.post("api/login").params(login("teacher01", "123456")).execute(new BaseBallBack<User>() {
            @Override
            public void onSuccess2000(User data) {
                user.set(data);
            }

            @Override
            public void otherCode(String msg, int code, boolean showMsg) {
                error.set(code + " " + msg);
            }

            @Override
            public void onFinish() {
                finished.set(true);
            }
        });
        // await returns only after onFinish. By then, whichever of onSuccess2000 or otherCode
        // applies has already run.
        await(finished);
        assertNull(error.get());
        // "1001", identity 1 and a non-empty token are what the server returns for teacher01 with
        // the right password.
        assertEquals("1001", user.get().getUid());
        assertEquals(1, user.get().getIdentity().getIdentity());
        assertTrue(user.get().getToken().length() > 0);
    }

    @Test
    public void otherCodeGetsTheServersMessageAndCode() {
        AtomicReference<String> error = new AtomicReference<>();
        AtomicBoolean success = new AtomicBoolean();
        AtomicBoolean finished = new AtomicBoolean();
        // The callback is built with false, and the assertion below expects that same value back
        // as showMsg.
        HttpClient.post("api/login").params(login("teacher01", "wrong")).execute(new BaseBallBack<User>(false) {
            @Override
            public void onSuccess2000(User data) {
                success.set(true);
            }

            @Override
            public void otherCode(String msg, int code, boolean showMsg) {
                error.set(code + " " + msg + " " + showMsg);
            }

            @Override
            public void onFinish() {
                finished.set(true);
            }
        });
        await(finished);
        // The code, message and flag are joined with spaces, so 4001, the server's message and
        // false give this one string.
        assertEquals("4001 账号或密码错误 false", error.get());
        assertTrue(!success.get());
    }

    @Test
    public void jsonCallbackReadsThePayloadAsItsCallbacksType() {
        AtomicReference<List<SchoolYearBean>> years = new AtomicReference<>();
        AtomicBoolean finished = new AtomicBoolean();
        Map<String, String> params = new HashMap<>();
        params.put("schoolId", "s1");
        // The callback is typed for a list of beans, while the JsonCallback around it is declared
        // with Object.
        BaseBallBack<List<SchoolYearBean>> callBack = new BaseBallBack<List<SchoolYearBean>>() {
            @Override
            public void onSuccess2000(List<SchoolYearBean> data) {
                years.set(data);
            }

            @Override
            public void onFinish() {
                finished.set(true);
            }
        };
        // The raw cast lets the typed callback be passed in, and the trailing {} makes an
        // anonymous subclass. The asserts check that the payload still arrives as SchoolYearBean
        // objects.
        HttpClient.post("/v1/school/studydate/list").params(params)
                .execute(new JsonCallback<FuziApiResult<Object>, Object>((BaseBallBack) callBack) {
                });
        await(finished);
        assertEquals(5, years.get().size());
        // Five school years come back; the third one, at index 2, is "2024-2025".
        assertEquals("2024-2025", years.get().get(2).getStudyYear());
    }

    @Test
    public void downloadGettingAnEnvelopeReportsItsCodeInsteadOfSavingIt() {
        AtomicReference<String> error = new AtomicReference<>();
        AtomicBoolean finished = new AtomicBoolean();
        // The download points at the login endpoint, so the reply is a JSON envelope rather than a
        // file.
        DownloadRequest request = new DownloadRequest(server.baseUrl() + "api/login");
        request.setSavePath(RuntimeEnvironment.getApplication().getCacheDir().getPath());
        request.setFileName("a.pdf");
        // With a wrong password, the envelope carries code 4001, which must reach onError.
        request.addParams(login("teacher01", "wrong")).execute(new DownloadCallback<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
            }

            @Override
            public void onComplete(String path) {
                finished.set(true);
            }

            @Override
            public void onError(ApiException e) {
                error.set(e.getCode() + " " + e.getMessage());
                finished.set(true);
            }
        });
        await(finished);
        assertEquals("4001 账号或密码错误", error.get());
        // No a.pdf may be left in the cache directory after an error reply.
        assertTrue(!new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.pdf").exists());
    }

    private static Map<String, String> login(String account, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("userNo", account);
        params.put("password", password);
        return params;
    }

    /** Replies come back on the main looper; run it until the callback has finished. */
    private static void await(AtomicBoolean finished) {
        // The deadline is 10 seconds. Each pass idles the main looper so posted replies run, then
        // sleeps 10 ms so network threads can post more.
        long end = System.currentTimeMillis() + 10_000;
        while (!finished.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the method returns early, skipping the final
                // check.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // If the deadline passes without the callback finishing, the test fails with this message.
        assertTrue("no reply in time", finished.get());
    }
}
