package com.almevel.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.almevel.base.bean.ResourceId;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.signalr.CommSignalRClient;
import com.almevel.base.signalr.CommUDPClientManager;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.main.databinding.MainActivityLoginBinding;
import com.almevel.main.login.LoginActivity;
import com.almevel.server.SchoolServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The server replacement for one test, the app pointed at it, and the app's own login. */
public final class AppServer {

    /** Where on 127.0.0.1 the classroom PC's announcements come: one port a run, as discovery binds it once. */
    static final int CLASSROOM_UDP_PORT = freePort(true);

    public final SchoolServer server;
    private static android.os.IBinder downloadService;

    public AppServer() throws Exception {
        server = SchoolServer.startNew();
        // ARouter's init runs once a JVM and keeps that test's Application for navigation() without
        // a context; screens this test opens that way must start from this test's Application.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        for (String key : PropertiesUtil.URL_KEYS) {
            PropertiesUtil.saveUrl(key, server.baseUrl());
        }
        // LiveDatabus lives as long as the JVM and earlier tests' screens are never destroyed:
        // this test gets a bus that no earlier screen observes.
        java.lang.reflect.Field bus = LiveDatabus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(LiveDatabus.getInstance())).clear();
        // The chapters chosen are kept in the settings, new each test; ResourceId reads them once a JVM.
        java.lang.reflect.Field loaded = ResourceId.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        loaded.set(null, false);
        java.lang.reflect.Field saved = ResourceId.class.getDeclaredField("saved");
        saved.setAccessible(true);
        ((java.util.List<?>) saved.get(null)).clear();
        // A student's discovery stays on this machine: no PC answers at the SignalR port unless a
        // test starts the stand-in there.
        PropertiesUtil.saveClassroom("udpIp", "127.0.0.1");
        PropertiesUtil.saveClassroom("udpPort", String.valueOf(CLASSROOM_UDP_PORT));
        PropertiesUtil.saveClassroom("scanNetwork", "127.0.0.1");
        PropertiesUtil.saveClassroom("signalrPort", String.valueOf(freePort(false)));
        // FileDownloader's service runs in its own process on a device; here one in this process answers its binding.
        Intent downloads = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        if (downloadService == null) {
            downloadService = Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(downloads);
        }
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(downloads, downloads.getComponent(), downloadService);
        // Its listeners are called at once, not batched 10 ms later: a test's clock only moves when told.
        FileDownloader.disableAvoidDropFrame();
    }

    public void stop() {
        CommUDPClientManager.udp().stopUdp();
        CommSignalRClient.Client().stopConn();
        server.stop();
    }

    private static int freePort(boolean udp) {
        try (DatagramSocket datagram = udp ? new DatagramSocket() : null;
             ServerSocket socket = udp ? null : new ServerSocket(0)) {
            return udp ? datagram.getLocalPort() : socket.getLocalPort();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (holds(condition)) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** A look at the server's lists while a request is changing them counts as not yet. */
    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (java.util.ConcurrentModificationException e) {
            return false;
        }
    }

    /**
     * A user's tap: only on a view that is shown with a size and that is on the screen (a scroll view
     * is scrolled to it first, as a user would). A screen still settling (replies arriving, layout
     * moving) is given a few seconds, as a user waits for it.
     */
    public static boolean tap(View view) {
        for (int i = 0; i < 250 && !onScreen(view); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " is off the screen", view.getGlobalVisibleRect(new Rect()));
        return view.performClick();
    }

    /** The first view of the given type in a view tree, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A list's row as the screen shows it, the list scrolled to it first as a user would. */
    public static View shownRow(AdapterView<?> list, int position) throws InterruptedException {
        list.setSelection(position);
        waitUntil("row " + position + " on the screen",
                () -> list.getFirstVisiblePosition() <= position && position <= list.getLastVisiblePosition());
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static boolean onScreen(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (!view.getGlobalVisibleRect(new Rect())) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getGlobalVisibleRect(new Rect());
    }

    /** Logs in through the login screen and builds the main screen it opens. */
    public static MainActivity loginToMain(String account) throws InterruptedException {
        return loginToMain(account, "123456");
    }

    public static MainActivity loginToMain(String account, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isNull", true)).setup().get();
        submit(login, account, password);
        Intent[] next = new Intent[1];
        waitUntil("the main screen", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** Builds the screen that from started last, waiting for it. */
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        waitUntil("the next screen", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        Class<T> type = (Class<T>) Class.forName(started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Opens the login screen and logs in with the given password; answers the login screen. */
    static LoginActivity login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isNull", true)).setup().get();
        submit(login, account, password);
        return login;
    }

    /** The stored account record of a user. */
    JsonObject account(String uid) {
        for (JsonElement record : server.store().list("users", "accounts")) {
            if (uid.equals(record.getAsJsonObject().getAsJsonObject("user").get("uid").getAsString())) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    /** A form POST to the server replacement, as another device would send it; answers the envelope. */
    public JsonObject post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static void submit(Activity login, String account, String password) {
        MainActivityLoginBinding binding = DataBindingUtil.findBinding(login.findViewById(R.id.login_submit));
        binding.usernameEdit.setText(account);
        binding.passwordEdit.setText(password);
        tap(login.findViewById(R.id.agreement_rb));
        tap(login.findViewById(R.id.login_submit));
    }
}
