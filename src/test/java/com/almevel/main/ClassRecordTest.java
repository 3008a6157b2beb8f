/*
 * Drives the class-record screens under Robolectric against a local server. Each test logs in
 * through AppServer and opens the record list the way the home does, then filters it, opens a
 * session's detail, joins a live lesson or replays an ended one. The helpers read row names
 * straight from the list adapter and poll with AppServer.waitUntil, because replies arrive on
 * background threads. Every record list opened here is kept in a static list and destroyed in
 * tearDown, so a list left listening cannot react to the next test's replies. Live-lesson signals
 * are fed by reflection into the screen's private message handler.
 */
package com.almevel.main;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almevel.lib_liveplayer.live.LivePlayActivity;
import com.almevel.lib_liveplayer.live.ReplayActivity;
import com.almevel.lib_liveplayer.player.CustomJiaoziPlayer;
import com.almevel.lib_liveplayer.res.ResViewActivity;
import com.almevel.lib_liveplayer.view.AnswerSheetDialog;
import com.almevel.base.bean.ResourceId;
import com.almevel.record.detail.ClassRecordDetailActivity;
import com.almevel.record.list.ClassRecordActivity;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The class records, reached from the home's class-record row: filters, a session's detail, a live
 * lesson and a replay. Chat and stream are the IM and TRTC stand-ins, which cannot connect: what the
 * live gateway does is checked on the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassRecordTest {

    /**
     * A new one per test; its server field is read to inspect the stored live-room lists and to
     * build addresses.
     */
    private AppServer app;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
    }

    @After
    public void tearDown() {
        // Runs before app.stop(), so the lists are destroyed while their server is still up.
        closeRecords();
        app.stop();
    }

    /**
     * Static because openRecords is a static helper that other helpers call; closeRecords empties
     * it after each test.
     */
    private static final List<ActivityController<ClassRecordActivity>> opened = new ArrayList<>();

    /** The record lists listen on the app-wide LiveDatabus: one left open would answer the next test's replies. */
    static void closeRecords() {
        for (ActivityController<ClassRecordActivity> records : opened) {
            // Walks each controller through pause, stop and destroy in lifecycle order, so the
            // activity's destroy callbacks run and it stops listening.
            records.pause().stop().destroy();
        }
        // Clearing keeps the next teardown from destroying the same controllers a second time.
        opened.clear();
    }

    /**
     * Casts without a check, so the id must name a TextView in that tree: a wrong type throws
     * ClassCastException and a missing id throws NullPointerException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the decor view, so ids anywhere in the window are found, the title bar
     * included.
     */
    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The record list opened from the home the way the home opens it. */
    static ClassRecordActivity openRecords(String account, int countId, int rowId) throws Exception {
        // countId and rowId are the home's count label and the row to tap; they differ between the
        // teacher home and the student home.
        MainActivity main = AppServer.loginToMain(account);
        // The count label starts with "+" once the home has its records, and the row is tapped
        // only after that.
        AppServer.waitUntil("the home's record count", () -> text(main, countId).startsWith("+"));
        tap(main.findViewById(rowId));
        // The router's interceptors run on another thread before the screen is started.
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand back the intent it polled, since a lambda can
        // only capture effectively final locals. The first activity started on the application is
        // taken to be the record list.
        AppServer.waitUntil("the record list", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // setup() runs create, start and resume, so the list sends its first request here.
        ActivityController<ClassRecordActivity> records = Robolectric.buildActivity(ClassRecordActivity.class, next[0]).setup();
        // Registered so tearDown destroys it.
        opened.add(records);
        return records.get();
    }

    static ListView list(Activity records) {
        // The list view id comes from the shared view module's resources, not from the record
        // module's.
        return records.findViewById(com.almevel.mumuview.R.id.list_view);
    }

    static List<String> names(Activity records) {
        ListAdapter adapter = list(records).getAdapter();
        List<String> names = new ArrayList<>();
        // A null adapter, as before the first reply, yields an empty list instead of an exception.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Inflates a fresh row for each position without a recycled view, so the names follow
            // the adapter's data even when nothing has been laid out.
            View row = adapter.getView(i, null, list(records));
            names.add(text(row, com.almevel.record.R.id.item_student_record_name_tv));
        }
        return names;
    }

    /**
     * Compares the whole ordered list, so order and count must both match: waiting for two names
     * keeps failing while a third is still shown.
     */
    static void waitForNames(Activity records, String... expected) throws InterruptedException {
        List<String> wanted = java.util.Arrays.asList(expected);
        // The description string is built once, when the wait starts, so a failure message shows
        // the names as they were at the start, not at the timeout.
        AppServer.waitUntil("the records " + wanted + " (shown: " + names(records) + ")", () -> wanted.equals(names(records)));
    }

    /** Taps the filter and picks the popup's entry of that name. */
    private static void pick(Activity records, int filterId, String entry) {
        tap(records.findViewById(filterId));
        // Takes the most recent popup on the application, so the filter tap must show its popup
        // before this line runs.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Expects the entries to be direct children of the content view's first child; any other
        // layout fails the casts.
        ViewGroup entries = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (entry.equals(((TextView) entries.getChildAt(i)).getText().toString())) {
                tap(entries.getChildAt(i));
                return;
            }
        }
        // Failing here keeps a renamed entry from surfacing later as a misleading timeout in
        // waitForNames.
        throw new AssertionError("no entry " + entry);
    }

    @Test
    public void teacherFiltersTheRecordsAndOpensASession() throws Exception {
        // The teacher home's count label and class-record row.
        ClassRecordActivity records = openRecords("teacher01", R.id.teacher_class_record_count_tv, R.id.teacher_class_record_layout);
        // The home's subject (数学), this term: today's two live lessons, the running one first.
        waitForNames(records, "秒的认识", "万以内的加法");
        // The taught lessons' reply sets the subject again, so it must have arrived before a pick.
        AppServer.waitUntil("the subject options", () -> "数学".equals(text(records, com.almevel.record.R.id.title_right_tv)));

        // Each pick changes the same list: all subjects gives five sessions, the date filter then
        // drops one, and the class filter drops another.
        pick(records, com.almevel.record.R.id.title_right_tv, "全部");
        waitForNames(records, "秒的认识", "花的学校", "万以内的加法", "大青树下的小学", "铺满金色巴掌的水泥道");
        pick(records, com.almevel.record.R.id.student_record_data_tv, "今天");
        waitForNames(records, "秒的认识", "花的学校", "万以内的加法", "大青树下的小学");
        pick(records, com.almevel.record.R.id.record_class_tv, "三年级(1)班");
        waitForNames(records, "秒的认识", "万以内的加法", "大青树下的小学");

        // The first unit of the Chinese book: the sessions of its lessons only.
        ResourceId unit = new ResourceId();
        unit.setDirId("b1-u1");
        unit.setBookId("b1");
        unit.setContent("第一单元");
        Intent picked = new Intent().putExtra("data", unit);
        tap(records.findViewById(com.almevel.record.R.id.student_record_select_dir));
        Intent picker = shadowOf(records).getNextStartedActivity();
        shadowOf(records).receiveResult(picker, Activity.RESULT_OK, picked);
        waitForNames(records, "大青树下的小学");

        // A click with a null view still runs the list's item click listener, which starts the
        // detail screen.
        list(records).performItemClick(null, 0, 0);
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(ClassRecordDetailActivity.class.getName(), open.getComponent().getClassName());
        ClassRecordDetailActivity detail = Robolectric.buildActivity(ClassRecordDetailActivity.class, open).setup().get();
        android.widget.AbsListView operations = detail.findViewById(com.almevel.record.R.id.record_detail_listview);
        // The detail loads its operations asynchronously; four rows are awaited before the header
        // counts are read.
        AppServer.waitUntil("the session's operations", () -> operations.getAdapter().getCount() == 4);
        assertEquals("大青树下的小学-第一课时", text(detail, com.almevel.record.R.id.module_class_record_hour_name_tv));
        assertEquals("2", text(detail, com.almevel.record.R.id.module_class_record_hour_res_count_tv));
        assertEquals("1", text(detail, com.almevel.record.R.id.module_class_record_hour_task_count_tv));
        assertEquals("1", text(detail, com.almevel.record.R.id.module_class_record_hour_screen_count_tv));
        // The first operation row is inflated straight from the adapter to read its name.
        View first = operations.getAdapter().getView(0, null, operations);
        assertEquals("大青树下的小学.pptx", text(first, com.almevel.record.R.id.item_record_detail_name_tv));
    }

    @Test
    public void aStudentSeesTheRecordsOfTheOwnClassOnlyAndNoClassFilter() throws Exception {
        // The student home uses a different count label and taps its "more" view instead of a
        // whole row.
        ClassRecordActivity records = openRecords("student01", R.id.student_classroom_record_count_tv, R.id.student_classroom_record_more_tv);
        waitForNames(records, "秒的认识", "万以内的加法");
        // Students get no class filter at all; it is gone from the layout, not just empty.
        assertEquals(View.GONE, records.findViewById(com.almevel.record.R.id.record_class_tv).getVisibility());
        AppServer.waitUntil("the subject options", () -> "数学".equals(text(records, com.almevel.record.R.id.title_right_tv)));
        pick(records, com.almevel.record.R.id.title_right_tv, "全部");
        waitForNames(records, "秒的认识", "万以内的加法", "大青树下的小学", "铺满金色巴掌的水泥道");
        pick(records, com.almevel.record.R.id.student_record_data_tv, "今天");
        // 花的学校 was taught in class 2.
        waitForNames(records, "秒的认识", "万以内的加法", "大青树下的小学");
    }

    /**
     * String.valueOf turns a missing toast into "null", so the prefix check fails quietly instead
     * of throwing.
     */
    private static void waitForToast(String prefix) throws InterruptedException {
        AppServer.waitUntil("the toast " + prefix + " (last: " + ShadowToast.getTextOfLatestToast() + ")",
                () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(prefix));
    }

    /** The screen the record row at position opens, after the token and address requests. */
    private static Intent openRow(int position) throws Exception {
        // Always student01, whose list shows the running lesson at position 0 and the ended one at
        // position 1.
        ClassRecordActivity records = openRecords("student01", R.id.student_classroom_record_count_tv, R.id.student_classroom_record_more_tv);
        waitForNames(records, "秒的认识", "万以内的加法");
        list(records).performItemClick(null, position, position);
        Intent[] next = new Intent[1];
        // Polled because the row click first requests a token and an address, and the screen
        // starts only after both return.
        AppServer.waitUntil("the next screen", () -> (next[0] = shadowOf(records).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A teacher's signal as the lesson chat hands it to the screen (the IM stand-in never joins the chat). */
    private static void signal(LivePlayActivity screen, String message) throws Exception {
        // processMessage is private; renaming it or changing its parameter types breaks these
        // tests at run time, not at compile time.
        Method process = LivePlayActivity.class.getDeclaredMethod("processMessage", V2TIMGroupMemberInfo.class, String.class);
        process.setAccessible(true);
        // The member info is passed as null, so the handler has to cope without a sender for these
        // signals.
        process.invoke(screen, null, message);
    }

    @Test
    public void aStudentJoinsRaisesAHandSignsInAnswersAndOpensTheMaterials() throws Exception {
        LivePlayActivity screen = Robolectric.buildActivity(LivePlayActivity.class, openRow(0)).setup().get();
        assertEquals("秒的认识(直播)", ((TextView) screen.findViewById(R.id.tv_title_portrait)).getText().toString());
        // Joining records the user in the server's live inRoom list; the check looks for course L1
        // and user 2001 in the stored JSON text.
        assertTrue(app.server.store().list("live", "inRoom").toString().contains("\"courseId\":\"L1\",\"userId\":\"2001\""));
        // The chat login is expected to fail, and the test carries on regardless.
        waitForToast("登录聊天室失败");

        // Signals are JSON with a type and a code; code 4 is sent before the hand tap, which is
        // then expected to reach the server's hands list even though the chat message fails.
        signal(screen, "{\"type\":2,\"code\":4}");
        tap(screen.findViewById(R.id.iv_handsup_linkmic_portrait));
        AppServer.waitUntil("the raised hand", () -> app.server.store().list("live", "hands").size() == 1);
        waitForToast("举手消息发送失败");

        // Code 1 with text "30" shows the sign-in dialog synchronously, so it is checked on the
        // next line with no wait.
        signal(screen, "{\"type\":2,\"code\":1,\"text\":\"30\"}");
        assertTrue(screen.signinDialog.isShowing());
        tap(screen.signinDialog.findViewById(R.id.btn_signin));
        waitForToast("签到失败");

        // Code 40 carries a JSON string nested in text, escaped twice: once for Java and once for
        // the outer JSON.
        signal(screen, "{\"type\":2,\"code\":40,\"text\":\"{\\\"questionType\\\":1,\\\"optionCount\\\":4,\\\"answerTime\\\":60}\"}");
        AnswerSheetDialog sheet = (AnswerSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals("单选题", sheet.appCompatTextViewTitle.getText().toString());
        RecyclerView options = sheet.recyclerViewAnswerOption;
        // Robolectric lays nothing out on its own, so the RecyclerView is measured and laid out by
        // hand to create its four option rows. The same is done after the tap, so the selection
        // shows on the rebound child.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 200);
        assertEquals(4, options.getChildCount());
        tap(options.getChildAt(1));
        options.measure(0, 0);
        options.layout(0, 0, 1000, 200);
        assertTrue(options.getChildAt(1).isSelected());
        tap(sheet.appCompatButtonSubmit);
        waitForToast("答题发送失败");
        // The sheet stays open after the send fails.
        assertTrue(sheet.isShowing());

        tap(screen.findViewById(R.id.iv_matetrial_portrait));
        // The materials screen is built from the intent the material button started.
        ResViewActivity materials = Robolectric.buildActivity(ResViewActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView list = materials.findViewById(R.id.res_list_rv);
        // Waits for the adapter count and for laid-out children, because the tap needs a real
        // child view.
        AppServer.waitUntil("the lesson's materials", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        tap(list.getChildAt(1));
        // Tapping the second material shows its file name as a toast.
        assertEquals("练习题.pdf", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStudentReplaysAnEndedLesson() throws Exception {
        // Row 1 is the ended lesson, which opens the replay screen instead of the live one.
        Intent intent = openRow(1);
        ReplayActivity replay = Robolectric.buildActivity(ReplayActivity.class, intent).setup().get();
        CustomJiaoziPlayer player = replay.findViewById(R.id.replay_view);
        // The URL itself is the assertion message, so a failure shows the actual value.
        assertTrue(intent.getStringExtra("video_url"), intent.getStringExtra("video_url").endsWith("/record/L2.mp4"));
        // The player must be given exactly the URL from the intent.
        assertEquals(intent.getStringExtra("video_url"), player.jzDataSource.getCurrentUrl().toString());
        assertEquals("万以内的加法(直播)", ((TextView) replay.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theGatewayRefusesAnUnknownToken() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the live screen directly, skipping the record list, with a token the server does
        // not know.
        LivePlayActivity.startLivePlay(from, app.server.baseUrl() + "live/L1.flv", "L1", "秒的认识", "not-a-token", app.server.baseUrl());
        Robolectric.buildActivity(LivePlayActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        // The gateway's refusal shows up as a toast starting with this prefix.
        waitForToast("获取密钥失败");
    }
}
