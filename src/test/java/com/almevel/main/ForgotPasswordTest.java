/*
 * Walks the forgot-password flow from the login screen: the account, the question choice, a wrong
 * and then a right answer, the new password typed twice, and the success page. The test then logs
 * in with the old password, which is refused, and with the new one, which reaches the main screen.
 * The next helper polls for the started intent and builds whatever activity class it names, so
 * each step lands on the screen the app chose.
 */
package com.almevel.main;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.almevel.main.login.LoginActivity;
import com.almevel.mine.password.forgot.ForgotPWDSuccessActivity;
import com.almevel.mine.password.forgot.ForgotPwdMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The login screen's forgot link, recovery by the security question, and login with the new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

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
     * Loads the class named in the intent and builds it with setup(); asSubclass throws if that
     * class is not an Activity.
     */
    private static Activity next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        AppServer.waitUntil("the next screen", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    private static LoginActivity openLogin() {
        // Each call builds a new login screen with the isNull extra, the same flag the logout's
        // login intent carries.
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isNull", true)).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void answerResetsThePasswordForTheNextLogin() throws Exception {
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.wjmm_tv));
        Activity main = next(login);
        assertEquals(ForgotPwdMainActivity.class, main.getClass());

        type(main, R.id.name_edit, "teacher01");
        tap(main.findViewById(R.id.submit_btn));
        Activity choose = next(main);
        tap(choose.findViewById(R.id.submit_question));
        Activity verify = next(choose);

        // The wrong answer has to be refused with the server's message before the right one is
        // sent.
        type(verify, R.id.answer_edit, "第二小学");
        tap(verify.findViewById(R.id.submit_btn));
        AppServer.waitUntil("the server's message", () -> "答案错误".equals(ShadowToast.getTextOfLatestToast()));
        type(verify, R.id.answer_edit, "第一小学");
        tap(verify.findViewById(R.id.submit_btn));
        Activity change = next(verify);

        type(change, R.id.pwd_edit, "newpass1");
        type(change, R.id.pwd2_edit, "newpass1");
        tap(change.findViewById(R.id.submit_btn));
        Activity success = next(change);
        assertEquals(ForgotPWDSuccessActivity.class, success.getClass());
        tap(success.findViewById(R.id.action_button));
        assertTrue("返回登录 closes the page over the login", success.isFinishing());

        // The old password is tried first, on a new login screen, and must be refused.
        AppServer.submit(openLogin(), "teacher01", "123456");
        AppServer.waitUntil("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        LoginActivity again = openLogin();
        // The new password is entered on another new login screen and must lead to MainActivity.
        AppServer.submit(again, "teacher01", "newpass1");
        assertEquals(MainActivity.class, next(again).getClass());
    }
}
