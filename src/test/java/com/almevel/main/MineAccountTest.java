/*
 * Works the account screens reached from the mine tab against a fresh AppServer per test: editing
 * name and gender, the forced flow for an account still on its first password, and cancelling an
 * account. The helpers log in, switch the pager to the mine tab and wait for its name view. Forms
 * are filled with type, and results are polled from the stored account that app.account looks up
 * by uid, or from the screen's error texts and toasts.
 */
package com.almevel.main;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.viewpager.widget.ViewPager;

import com.almevel.mine.bindphone.BindPhoneSafeActivity;
import com.almevel.mine.personal.PersonalActivity;
import com.almevel.mine.setting.about.AboutActivity;
import com.almevel.mine.setting.about.LogoutActivity;
import com.almevel.mine.setting.sys.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user's own account from the mine tab: personal info, the account upgrade, cancellation. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountTest {

    /**
     * The mine tab's name view: its presence shows the tab is built, and its text shows the user's
     * name.
     */
    private static final int MINE = com.almevel.mine.R.id.user_name;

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
     * Logs in again on every call, so a second call builds a new main screen that loads the name
     * anew.
     */
    private static MainActivity mineTab(String account) throws Exception {
        MainActivity main = AppServer.loginToMain(account);
        ((ViewPager) main.findViewById(R.id.cv_content_view)).setCurrentItem(2);
        AppServer.waitUntil("the mine tab", () -> main.findViewById(MINE) != null);
        return main;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * The binding screen swaps its steps inside content_layout; a step counts as showing while its
     * view is a child of that container.
     */
    private static boolean showing(Activity screen, int panel) {
        return ((ViewGroup) screen.findViewById(com.almevel.mine.R.id.content_layout)).indexOfChild(screen.findViewById(panel)) >= 0;
    }

    @Test
    public void nameAndGenderAreStoredAndShownOnTheMineTab() throws Exception {
        MainActivity main = mineTab("teacher01");
        tap(main.findViewById(com.almevel.mine.R.id.user_icon));
        PersonalActivity personal = AppServer.next(main);
        AppServer.waitUntil("the details", () -> personal.findViewById(com.almevel.mine.R.id.person_user_name_ll) != null);

        tap(personal.findViewById(com.almevel.mine.R.id.person_user_name_ll));
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        // The name dialog's input is found by walking the dialog's view tree rather than by id.
        EditText input = findEdit(name.getWindow().getDecorView());
        input.setText("王芳");
        tap(name.getButton(DialogInterface.BUTTON_POSITIVE));
        // Waits on the stored account, not the screen, so the test sees what the server saved.
        AppServer.waitUntil("the new name", () -> "王芳".equals(app.account("1001").getAsJsonObject("user").get("realName").getAsString()));

        tap(personal.findViewById(com.almevel.mine.R.id.person_sex_ll));
        AlertDialog gender = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the gender list is stored as gender "2".
        gender.getListView().performItemClick(null, 1, 1);
        AppServer.waitUntil("the new gender", () -> "2".equals(app.account("1001").getAsJsonObject("user")
                .getAsJsonObject("userDetails").get("gender").getAsString()));

        // A fresh login and mine tab show the new name coming back from the server, not from the
        // edited screen.
        MainActivity again = mineTab("teacher01");
        assertEquals("王芳", ((TextView) again.findViewById(MINE)).getText().toString());
    }

    /**
     * Depth-first search returning the first EditText it meets, or null when the tree holds none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void initialPasswordLeadsThroughPhoneBindingToANewPassword() throws Exception {
        MainActivity main = AppServer.loginToMain("student02");
        // student02 still has its first password, so the binding screen opens straight after the
        // main screen.
        BindPhoneSafeActivity safety = AppServer.next(main);
        // A wrong current password must be refused on the screen with 密码错误 before the right one,
        // 123456, is tried.
        type(safety, com.almevel.mine.R.id.verify_user_pass, "654321");
        tap(safety.findViewById(com.almevel.mine.R.id.verify_submit));
        AppServer.waitUntil("the refusal", () -> "密码错误".equals(((TextView) safety.findViewById(com.almevel.mine.R.id.verify_error_text)).getText().toString()));
        type(safety, com.almevel.mine.R.id.verify_user_pass, "123456");
        tap(safety.findViewById(com.almevel.mine.R.id.verify_submit));
        AppServer.waitUntil("the phone step", () -> showing(safety, com.almevel.mine.R.id.bind_phone_layout));

        type(safety, com.almevel.mine.R.id.bind_phone_phone_tv, "13900000009");
        tap(safety.findViewById(com.almevel.mine.R.id.bind_phone_code_btn));
        // Asking for a code stores mobileCode on account 2002; the test reads it from the store.
        AppServer.waitUntil("the code", () -> app.account("2002").has("mobileCode"));
        type(safety, com.almevel.mine.R.id.bind_phone_code_tv, app.account("2002").get("mobileCode").getAsString());
        tap(safety.findViewById(com.almevel.mine.R.id.bind_phone_submit));
        AppServer.waitUntil("the password step", () -> showing(safety, com.almevel.mine.R.id.change_pwd_layout));
        // Binding writes the new number to the user's mobile.
        assertEquals("13900000009", app.account("2002").getAsJsonObject("user").get("mobile").getAsString());

        // A wrong old password is tried first and must leave the flow on this step with 原密码错误.
        type(safety, com.almevel.mine.R.id.change_pwd_old_tv, "111111");
        type(safety, com.almevel.mine.R.id.change_pwd_new1_tv, "Abc12#x");
        type(safety, com.almevel.mine.R.id.change_pwd_new2_tv, "Abc12#x");
        tap(safety.findViewById(com.almevel.mine.R.id.change_pwd_submit));
        AppServer.waitUntil("the wrong old password", () -> "原密码错误".equals(
                ((TextView) safety.findViewById(com.almevel.mine.R.id.change_pwd_error_text)).getText().toString()));
        type(safety, com.almevel.mine.R.id.change_pwd_old_tv, "123456");
        tap(safety.findViewById(com.almevel.mine.R.id.change_pwd_submit));
        AppServer.waitUntil("the end", () -> showing(safety, com.almevel.mine.R.id.all_finished_layout));

        // The new password logs student02 into the main screen.
        assertEquals(MainActivity.class, AppServer.next(AppServer.login("student02", "Abc12#x")).getClass());
        // isModify for uid 2002 now reports the password as changed.
        assertTrue(app.post("v1/user/password/isModify", "uid=2002").get("data").getAsBoolean());
    }

    @Test
    public void cancelledAccountCannotLogInAgain() throws Exception {
        MainActivity main = mineTab("teacher01");
        tap(main.findViewById(com.almevel.mine.R.id.setting));
        SettingActivity settings = AppServer.next(main);
        tap(settings.findViewById(com.almevel.mine.R.id.about));
        AboutActivity about = AppServer.next(settings);
        tap(about.findViewById(com.almevel.mine.R.id.logout_account_layout));
        LogoutActivity logout = AppServer.next(about);
        tap(logout.findViewById(com.almevel.mine.R.id.logout_button));
        // Cancelling finishes the screen.
        AppServer.waitUntil("the login screen", () -> logout.isFinishing());
        // The account is gone from the store, so its old password is refused like any unknown
        // account.
        assertNull(app.account("1001"));
        AppServer.login("teacher01", "123456");
        AppServer.waitUntil("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
