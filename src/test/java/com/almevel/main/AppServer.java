package com.almevel.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.main.databinding.MainActivityLoginBinding;
import com.almevel.main.login.LoginActivity;
import com.almevel.server.SchoolServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The server replacement for one test, the app pointed at it, and the app's own login. */
final class AppServer {

    final SchoolServer server;

    AppServer() throws Exception {
        server = SchoolServer.startNew();
        for (String key : PropertiesUtil.URL_KEYS) {
            PropertiesUtil.saveUrl(key, server.baseUrl());
        }
        startFromThisTest();
    }

    /**
     * ARouter and LiveDatabus live as long as the JVM, and earlier tests' screens are never
     * destroyed. Route from this test's Application (routes navigated without a context start
     * their screens from ARouter's one), and give this test a bus that no earlier screen observes.
     */
    private static void startFromThisTest() throws ReflectiveOperationException {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Field bus = LiveDatabus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(LiveDatabus.getInstance())).clear();
    }

    void stop() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Logs in through the login screen and builds the main screen it opens. */
    static MainActivity loginToMain(String account) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isNull", true)).setup().get();
        submit(login, account, "123456");
        Intent[] next = new Intent[1];
        waitUntil("the main screen", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    static void submit(Activity login, String account, String password) {
        MainActivityLoginBinding binding = DataBindingUtil.findBinding(login.findViewById(R.id.login_submit));
        binding.usernameEdit.setText(account);
        binding.passwordEdit.setText(password);
        login.findViewById(R.id.agreement_rb).performClick();
        login.findViewById(R.id.login_submit).performClick();
    }
}
