/*
 * Walks the main module's screens as a logged-in user, against a fresh AppServer for each test.
 * The scenarios are confirming another device's login by scanning a QR code, paging and deleting
 * in the message box, and locking, unlocking, resetting and copying student accounts from a
 * class's management screen. Each test seeds or reads the server's store through
 * app.server.store(), app.post or app.account, taps views, and moves to the next screen with
 * AppServer.next. It polls with AppServer.waitUntil because answers arrive after the taps return.
 * Assertions then compare what the screens show with the store's contents.
 */
package com.almevel.main;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.almevel.base.bean.MsgBoxDetailBean;
import com.almevel.base.bean.TableUserInfo;
import com.almevel.main.barcode.core.CaptureActivity;
import com.almevel.mumuview.view.RefreshListLayout;
import com.almevel.main.login.CodeLoginActivity;
import com.almevel.main.login.LoginActivity;
import com.almevel.main.msg.detail.MsgDetailActivity;
import com.almevel.main.myclass.detail.TeacherClassContactsActivity;
import com.almevel.main.myclass.list.MyClassListActivity;
import com.almevel.main.myclass.manager.TeacherClassManageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The main module's screens after a teacher's login: QR-code login, message box, classes. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    private AppServer app;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The class's 学生管理 from its contacts, with its two students listed. */
    private static TeacherClassManageActivity manageOpened(TeacherClassContactsActivity contacts) throws Exception {
        // Waits for the entry to exist and be visible before tapping it, since it only appears
        // once the class's data has loaded.
        AppServer.waitUntil("the students", () -> contacts.findViewById(R.id.studentManage_tv) != null
                && contacts.findViewById(R.id.studentManage_tv).getVisibility() == android.view.View.VISIBLE);
        tap(contacts.findViewById(R.id.studentManage_tv));
        TeacherClassManageActivity manage = AppServer.next(contacts);
        ListView students = manage.findViewById(R.id.mListView);
        // Two is the number of students in the seeded class; callers tap rows by index only after
        // this wait.
        AppServer.waitUntil("the class's students", () -> students.getAdapter().getCount() == 2);
        return manage;
    }

    private static int count(Activity screen, int id) {
        AdapterView<?> list = screen.findViewById(id);
        // A list with no adapter yet counts as empty, so polling lambdas can call this before any
        // data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** An NV21 camera frame showing the text as a QR code. */
    private static byte[] qrFrame(String text, int size) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // NV21 holds size*size luma bytes followed by half as many chroma bytes; for 240 that is
        // 57600 + 28800 = 86400 bytes.
        byte[] frame = new byte[size * size * 3 / 2];
        // 128 is the neutral chroma value, which keeps the frame grey; the luma part is
        // overwritten in the loop.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Dark modules become luma 0 and light ones 255; matrix.get takes x before y,
                // while the frame is row-major, hence y*size+x.
                frame[y * size + x] = matrix.get(x, y) ? 0 : (byte) 255;
            }
        }
        return frame;
    }

    @Test
    public void scannedCodeConfirmsTheOtherDevicesLogin() throws Exception {
        // Requests a login code as the other device would, before the teacher logs in here.
        String code = app.post("api/login/qrCode", "").getAsJsonObject("data").get("code").getAsString();
        MainActivity main = AppServer.loginToMain("teacher01");
        // The camera permission is granted before the tap, so the capture screen can open without
        // a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppServer.waitUntil("the home", () -> main.findViewById(R.id.btn_qr) != null);
        tap(main.findViewById(R.id.btn_qr));
        CaptureActivity capture = AppServer.next(main);

        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        // The preview size matches the 240-pixel frame, so the frame is read with the right width
        // and height.
        parameters.setPreviewSize(240, 240);
        camera.setParameters(parameters);
        // One frame is fed straight to the preview callback in place of a live camera; decoding it
        // opens the confirmation screen.
        capture.onPreviewFrame(qrFrame(code, 240), camera);
        CodeLoginActivity confirm = AppServer.next(capture);
        tap(confirm.findViewById(R.id.login_yes));
        AppServer.waitUntil("the confirmation", confirm::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // checkCode is what the other device polls; after confirmation it reports confirmed and
        // the teacher's uid, 1001.
        JsonObject state = app.post("api/login/checkCode", "code=" + code).getAsJsonObject("data");
        assertTrue(state.get("confirmed").getAsBoolean());
        assertEquals("1001", state.getAsJsonObject("user").get("uid").getAsString());

        // The code is used up: confirming it again is refused and the page stays.
        CodeLoginActivity again = Robolectric.buildActivity(CodeLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CodeLoginActivity.class).putExtra("code", code)).setup().get();
        tap(again.findViewById(R.id.login_yes));
        AppServer.waitUntil("the refusal", () -> "二维码已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void messageBoxPagesAndDeletes() throws Exception {
        // Seeds 21 messages for user 1001 in box 4 before login, so the first page of 20 is full
        // and the rest spill onto a second page.
        JsonArray messages = app.server.store().list("home", "messages");
        for (int i = 0; i < 21; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("id", "x" + i);
            message.addProperty("userId", "1001");
            message.addProperty("boxId", "4");
            message.addProperty("content", "通知" + i);
            messages.add(message);
        }
        MainActivity main = AppServer.loginToMain("teacher01");
        AppServer.waitUntil("the notice", () -> main.findViewById(R.id.notice_layout) != null
                && "集体备课".equals(((TextView) main.findViewById(R.id.notice_title)).getText().toString()));
        tap(main.findViewById(R.id.notice_layout));
        MsgDetailActivity box = AppServer.next(main);
        ListView list = ((RefreshListLayout) box.findViewById(R.id.msg_detail_list)).getListView();
        AppServer.waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
        // Row 0 holds 通知20, the last one added, so the box lists its newest message first.
        assertEquals("通知20", ((MsgBoxDetailBean) list.getAdapter().getItem(0)).getContent());
        ((RefreshListLayout) box.findViewById(R.id.msg_detail_list)).getRefreshListLayout().autoLoadMore();
        // 23 = 20 + 3: the second page brings the one seeded message not shown yet, plus two more
        // that the store already held for this box.
        AppServer.waitUntil("the second page", () -> list.getAdapter().getCount() == 23);

        // Long-pressing row 0, the message with id x20, opens the dialog whose delete view is
        // tapped next.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete));
        AppServer.waitUntil("the deletion", () -> list.getAdapter().getCount() == 22);
        // Checks that the deletion reached the store and did not just shorten the list.
        assertEquals(null, app.server.store().find("home", "messages", "id", "x20"));
    }

    @Test
    public void selectAllAfterALockSelectsTheWholeClassAgain() throws Exception {
        MainActivity main = AppServer.loginToMain("teacher01");
        AppServer.waitUntil("the home classes", () -> count(main, R.id.main_home_class_recylerview) > 0);
        ((AdapterView<?>) main.findViewById(R.id.main_home_class_recylerview)).performItemClick(null, 0, 0);
        TeacherClassContactsActivity contacts = AppServer.next(main);
        TeacherClassManageActivity manage = manageOpened(contacts);
        ListView students = manage.findViewById(R.id.mListView);
        TextView selectAll = manage.findViewById(R.id.right_tv);

        // The first tap selects both students, so the lock applies to the whole class.
        tap(selectAll);
        tap(manage.findViewById(R.id.lock_tv));
        AppServer.waitUntil("the lock", () -> "账号已锁定".equals(ShadowToast.getTextOfLatestToast()));
        // After the lock the button reads 全选 again, so the next tap has to select the whole class
        // anew instead of clearing it.
        assertEquals("全选", selectAll.getText().toString());
        tap(selectAll);
        assertEquals("全不选", selectAll.getText().toString());
        for (int i = 0; i < 2; i++) {
            // Both rows' check boxes must be ticked again after the second select-all.
            assertTrue(((CheckBox) AppServer.shownRow(students, i).findViewById(R.id.select_check)).isChecked());
        }
    }

    @Test
    public void headTeacherLocksAndResetsStudentAccounts() throws Exception {
        // The home lists four classes and shows 更多 from five up: the teacher teaches three more.
        JsonArray taught = app.server.store().find("home", "teaching", "teacherId", "1001").getAsJsonArray("classIds");
        // Adds classes c4 to c6 to the school and to teacher 1001's classIds, so with the seeded
        // two the teacher has the five that the class list shows.
        for (int i = 4; i <= 6; i++) {
            JsonObject added = new JsonObject();
            added.addProperty("classId", "c" + i);
            added.addProperty("className", "三年级(" + i + ")班");
            app.server.store().list("school", "classes").add(added);
            taught.add("c" + i);
        }
        MainActivity main = AppServer.loginToMain("teacher01");
        // The home stops at four classes even though five are taught; 更多 leads to all of them.
        AppServer.waitUntil("the home classes", () -> count(main, R.id.main_home_class_recylerview) == 4);
        tap(main.findViewById(R.id.main_home_class_more));
        MyClassListActivity classes = AppServer.next(main);
        AppServer.waitUntil("the class list", () -> count(classes, R.id.my_class_listview) == 5);
        ((ListView) classes.findViewById(R.id.my_class_listview)).performItemClick(null, 0, 0);
        TeacherClassContactsActivity contacts = AppServer.next(classes);
        TeacherClassManageActivity manage = manageOpened(contacts);
        ListView students = manage.findViewById(R.id.mListView);

        // Row 1 is account 2002, student02, the student whose lock, reset and copy are checked
        // below.
        tap(students.getChildAt(1));
        tap(manage.findViewById(R.id.lock_tv));
        AppServer.waitUntil("the lock", () -> "账号已锁定".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.account("2002").get("locked").getAsBoolean());
        // The correct password is now refused with the lock message.
        AppServer.login("student02", "123456");
        AppServer.waitUntil("the refusal", () -> "账号已被锁定，请联系班主任".equals(ShadowToast.getTextOfLatestToast()));

        tap(students.getChildAt(1));
        tap(manage.findViewById(R.id.unlock_tv));
        AppServer.waitUntil("the unlock", () -> "解锁成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(students.getChildAt(1));
        tap(manage.findViewById(R.id.reset_tv));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The reset replaces 123456 with a new password; the test reads that password back from
        // the store.
        AppServer.waitUntil("the reset", () -> !"123456".equals(app.account("2002").get("password").getAsString()));
        String password = app.account("2002").get("password").getAsString();
        // Waits for the reloaded list to show the new password in row 1, so the copy below does
        // not use the old one.
        AppServer.waitUntil("the reloaded students", () -> password.equals(
                ((TableUserInfo) students.getAdapter().getItem(1)).getPassword()));
        tap(students.getChildAt(1));
        tap(manage.findViewById(R.id.copy_tv));
        ClipboardManager clipboard = (ClipboardManager) manage.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is name, account and password joined by commas, ending in a newline.
        assertEquals("张小红,student02," + password + "\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The password taken from the store logs student02 into the main screen.
        LoginActivity login = AppServer.login("student02", password);
        assertEquals(MainActivity.class, AppServer.next(login).getClass());
    }
}
