/*
 * End-to-end tests of open tasks that run the app's screens against AppServer. Tasks are
 * published, and sometimes answered or commented, by posting forms directly. The screens are then
 * reached by logging in and navigating through ARouter or by tapping, with routed and
 * AppServer.next building the activity that was started. Assertions read widgets and the server's
 * stored records. stored finds student 2001's answer record. sharedPage follows the link a screen
 * hands to the share chooser and fetches the page behind it. pick answers an image picker with a
 * 4×4 PNG written to the screen's cache directory.
 */
package com.almevel.open;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.base.bean.TaskStudentModel;
import com.almevel.base.bean.TaskTeacherModel;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.main.AppServer;
import com.almevel.main.MainActivity;
import com.almevel.mumuview.view.RatingBar;
import com.almevel.open.student.answer.StudentOpenTaskAneserActivity;
import com.almevel.open.student.detail.StudentOpenTaskDetailActivity;
import com.almevel.open.teacher.comment.TeacherOpenTaskCommentActivity;
import com.almevel.open.teacher.create.TaskCreateOpenActivity;
import com.almevel.open.teacher.detail.TeacherOpenTaskDetailActivity;
import com.almevel.open.teacher.lookstudentdetail.OpenTaskTeacherLookStudentsDetailsActivity;
import com.almevel.open.teacher.share.TeacherShareOpenTaskActivity;
import com.almevel.task.list.TaskListActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Open tasks: the student answers one and sees the teacher's comment; the teacher reviews the
 * answers of a class, comments one and shares the class's report. Each screen is reached the way
 * its caller routes to it.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenTaskTest {

    private AppServer app;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
    }

    /** An open task for class 1 (students 2001 and 2002), published now by teacher01; its id. */
    private String publish() throws Exception {
        // Answer types A001 and A002, which the student screens show as "文字、图片".
        return publish("A001,A002");
    }

    private String publish(String answerType) throws Exception {
        // Teacher 1001, the description, endTimeType 1D and class c1 are fixed. Only result.taskId
        // is kept from the reply.
        JsonObject sent = app.post("api/task/teacher/open/publishOfEmptyFile", "publisher=1001&description=" + enc("观察月亮的变化并记录")
                + "&answerType=" + answerType + "&endTimeType=1D&classIds=" + enc("[{\"classId\":\"c1\"}]"));
        return sent.getAsJsonObject("result").get("taskId").getAsString();
    }

    private JsonObject answer(String taskId, String text) throws Exception {
        // The answer is always student 2001's, as A001 text with an empty date. text is placed
        // into the JSON unescaped, so it must not hold a quote or backslash.
        return app.post("api/task/student/open/saveAnswerOfEmptyFile", "taskId=" + taskId + "&studentId=2001&resMap="
                + enc("{\"A001\":[{\"url\":\"" + text + "\",\"date\":\"\"}]}"));
    }

    private JsonObject stored(String taskId) {
        // Scans the store's task/answers list and returns the first record for this task and
        // student 2001. It returns null when the student has no record yet, and the
        // nothing-to-hand-in test relies on that while it waits.
        for (JsonElement e : app.server.store().list("task", "answers")) {
            JsonObject a = e.getAsJsonObject();
            if (taskId.equals(a.get("taskId").getAsString()) && "2001".equals(a.get("studentId").getAsString())) {
                return a;
            }
        }
        return null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T routed(String what) throws Exception {
        // A one-slot array lets the lambda keep the intent it found, since a lambda cannot assign
        // a local variable.
        Intent[] next = new Intent[1];
        AppServer.waitUntil(what, () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The activity class is loaded by the name in the started intent and built with that same
        // intent, so it sees the caller's extras. The cast is unchecked, so T must match the
        // screen that was routed to.
        Class<T> type = (Class<T>) Class.forName(next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** The page behind the link the screen hands to the share panel (the link ends with linkEnd). */
    private static String sharedPage(Activity screen, String linkEnd) throws Exception {
        // The screen starts a chooser whose wrapped EXTRA_INTENT carries the shared text. The link
        // is the text's last line: for "A\nB" it is "B". Text with no newline is used whole,
        // because lastIndexOf returns -1.
        Intent sent = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        String link = text.substring(text.lastIndexOf('\n') + 1);
        assertTrue(link, link.endsWith(linkEnd));
        // Opens the link and reads the whole response body as UTF-8.
        return new String(new URL(link).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Answers the picker the screen started with one picture (a small PNG in its cache). */
    private static void pick(Activity screen) throws Exception {
        // A real image file is written first, because the picker result carries only the file's
        // path and name.
        File png = new File(screen.getCacheDir(), "moon.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UploadResInfo picture = new UploadResInfo();
        picture.setFilePath(png.getAbsolutePath());
        picture.setFileName(png.getName());
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // The picker's result is RESULT_OK with an "imgs" extra holding a list of one
        // UploadResInfo.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("imgs", new ArrayList<>(Collections.singletonList(picture))));
    }

    /** The student's open task as the task list routes to it. */
    private static StudentOpenTaskDetailActivity openAsStudent(String taskId) throws Exception {
        // Logging in as student01 comes first. The task model that follows carries only the task
        // id and the subject name.
        AppServer.loginToMain("student01");
        TaskStudentModel task = new TaskStudentModel();
        task.setTaskId(taskId);
        task.setSubjectName("语文");
        ARouter.getInstance().build("/open/student/open").withSerializable("task", task).navigation();
        return routed("the open task");
    }

    @Test
    public void aStudentAnswersWithTextAfterAnEmptyAnswerIsNotSent() throws Exception {
        String taskId = publish();
        StudentOpenTaskDetailActivity detail = openAsStudent(taskId);
        // The requirements line shows both answer types once the detail has loaded.
        AppServer.waitUntil("the requirements", () -> text(detail, R.id.open_task_answer_type_tv).equals("文字、图片"));
        assertEquals("观察月亮的变化并记录", ((TextView) detail.findViewById(R.id.open_task_question_content_layout)
                .findViewById(R.id.stu_open_task_content_tv)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.stu_open_task_to_work_layout).getVisibility());

        tap(detail.findViewById(R.id.stu_open_task_to_work_btn));
        StudentOpenTaskAneserActivity answer = AppServer.next(detail);
        EditText words = answer.findViewById(R.id.stu_open_task_anwser_word_et);
        assertEquals(View.VISIBLE, words.getVisibility());
        assertEquals(View.VISIBLE, answer.findViewById(R.id.stu_open_task_anwser_pic_btn).getVisibility());
        assertEquals(View.GONE, answer.findViewById(R.id.stu_open_task_anwser_voice_btn).getVisibility());
        // Uploading with neither text nor a picture leaves the screen open, and the stored status
        // stays at "004".
        tap(answer.findViewById(R.id.open_task_upload_btn));
        assertFalse(answer.isFinishing());
        assertEquals("004", stored(taskId).get("status").getAsString());

        words.setText("月亮从月牙变成了满月");
        tap(answer.findViewById(R.id.open_task_upload_btn));
        AppServer.waitUntil("the answer sent", answer::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = stored(taskId);
        assertEquals("005", stored.get("status").getAsString());
        assertEquals("月亮从月牙变成了满月", stored.getAsJsonObject("open").get("desc").getAsString());

        // After sending, the answer screen starts a fresh detail screen. That screen shows the
        // student's own answer and hides the to-work area.
        StudentOpenTaskDetailActivity again = AppServer.next(answer);
        AppServer.waitUntil("the own answer", () -> again.findViewById(R.id.open_task_answer_content_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.stu_open_task_to_work_layout).getVisibility());
        assertEquals("月亮从月牙变成了满月", ((TextView) again.findViewById(R.id.open_task_answer_content_layout)
                .findViewById(R.id.stu_open_task_content_tv)).getText().toString());
    }

    @Test
    public void aStudentAnswersWithAPictureFromTheAlbum() throws Exception {
        String taskId = publish();
        StudentOpenTaskDetailActivity detail = openAsStudent(taskId);
        AppServer.waitUntil("the requirements", () -> text(detail, R.id.open_task_answer_type_tv).equals("文字、图片"));
        tap(detail.findViewById(R.id.stu_open_task_to_work_btn));
        StudentOpenTaskAneserActivity answer = AppServer.next(detail);
        tap(answer.findViewById(R.id.stu_open_task_anwser_pic_btn));
        // The picture button opens a dialog whose select option starts the picker that pick then
        // answers.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.select));
        pick(answer);
        tap(answer.findViewById(R.id.open_task_upload_btn));
        AppServer.waitUntil("the answer sent", answer::isFinishing);
        JsonObject open = stored(taskId).getAsJsonObject("open");
        // With no text entered, desc is stored as an empty string and the picture as a URL whose
        // content can be read back.
        assertEquals("", open.get("desc").getAsString());
        String picture = open.getAsJsonArray("pictures").get(0).getAsString();
        assertTrue(picture, new URL(picture).openStream().readAllBytes().length > 0);
    }

    @Test
    public void aStudentClosesTheRecorderWithTheVoiceButtonAndStillHandsIn() throws Exception {
        // Types A001 and A003 give the text and voice inputs, shown as "文字、语音".
        String taskId = publish("A001,A003");
        StudentOpenTaskDetailActivity detail = openAsStudent(taskId);
        AppServer.waitUntil("the requirements", () -> text(detail, R.id.open_task_answer_type_tv).equals("文字、语音"));
        tap(detail.findViewById(R.id.stu_open_task_to_work_btn));
        StudentOpenTaskAneserActivity answer = AppServer.next(detail);
        View voice = answer.findViewById(R.id.stu_open_task_anwser_voice_btn);
        View upload = answer.findViewById(R.id.open_task_upload_btn);
        // The voice button toggles. The first tap shows the recorder and hides upload; the second
        // hides the recorder and shows upload again.
        tap(voice);
        assertEquals(View.VISIBLE, answer.findViewById(R.id.record_layout).getVisibility());
        assertEquals(View.GONE, upload.getVisibility());
        tap(voice);
        assertEquals(View.GONE, answer.findViewById(R.id.record_layout).getVisibility());
        assertEquals(View.VISIBLE, upload.getVisibility());

        ((EditText) answer.findViewById(R.id.stu_open_task_anwser_word_et)).setText("今晚是满月");
        tap(upload);
        AppServer.waitUntil("the answer sent", answer::isFinishing);
        assertEquals("今晚是满月", stored(taskId).getAsJsonObject("open").get("desc").getAsString());
    }

    @Test
    public void aStudentSeesTheTeachersComment() throws Exception {
        String taskId = publish();
        answer(taskId, "满月");
        // The comment, with score 4 and empty voice fields, is posted directly before the student
        // opens the task.
        assertEquals(2000, app.post("api/task/teacher/open/markByStudent", "commentInfo=" + enc("{\"taskId\":\"" + taskId
                + "\",\"studentId\":\"2001\",\"desc\":\"观察得很仔细\",\"score\":\"4\",\"voice\":\"\",\"voiceTime\":\"\"}")).get("code").getAsInt());
        StudentOpenTaskDetailActivity detail = openAsStudent(taskId);
        AppServer.waitUntil("the comment", () -> detail.findViewById(R.id.open_task_answer_comment_layout).getVisibility() == View.VISIBLE);
        assertEquals("观察得很仔细", text(detail, R.id.memo_text));
        // The rating bar must show exactly 4, matching the posted score.
        assertEquals(4f, ((RatingBar) detail.findViewById(R.id.home_work_comment_star)).getStar(), 0f);

        // The top-right button shares. The link ends with the task and student ids, and the page
        // holds the answer and the comment as paragraphs.
        tap(detail.findViewById(R.id.right_tv));
        String shown = sharedPage(detail, "shareStudentTask/" + taskId + "/2001");
        assertTrue(shown, shown.contains("<p>满月</p>") && shown.contains("<p>观察得很仔细</p>"));
    }

    @Test
    public void aTaskWithNothingToHandInIsDoneOnceTheStudentLooksAtIt() throws Exception {
        // An empty answerType gives a task with nothing to hand in.
        String taskId = publish("");
        StudentOpenTaskDetailActivity detail = openAsStudent(taskId);
        // Opening the detail alone is expected to create the student's record with status "008".
        // stored returns null until that happens.
        AppServer.waitUntil("the task looked at", () -> stored(taskId) != null && "008".equals(stored(taskId).get("status").getAsString()));
        assertEquals("无需作答", text(detail, R.id.open_task_answer_type_tv));
        assertEquals(View.GONE, detail.findViewById(R.id.stu_open_task_to_work_layout).getVisibility());
    }

    /** The teacher's detail of the task as the task list routes to it, its first row's state shown. */
    private static TeacherOpenTaskDetailActivity openAsTeacher(String taskId, String firstState) throws Exception {
        // Only the taskId string is passed on the route, unlike the student side, which passes a
        // task model.
        AppServer.loginToMain("teacher01");
        ARouter.getInstance().build("/open/teacher/detail_open").withString("taskId", taskId).navigation();
        TeacherOpenTaskDetailActivity detail = routed("the open task's detail");
        // The list is in the first page of the pager, which is built once the task's classes arrive.
        AppServer.waitUntil("the class's students", () -> {
            ListView students = detail.findViewById(R.id.open_task_teacher_completed_lv);
            // Loaded means two rows, for students 2001 and 2002, and the first row's state text
            // equals firstState.
            return students != null && students.getAdapter() != null && students.getAdapter().getCount() == 2
                    && firstState.equals(state(students, 0));
        });
        return detail;
    }

    private static String state(ListView students, int position) {
        // Builds a fresh row view from the adapter instead of reading a shown child, so the text
        // reflects the adapter's current data whether or not that row is on screen.
        View row = students.getAdapter().getView(position, null, students);
        return ((TextView) row.findViewById(R.id.item_open_task_teacher_look_student_state_tv)).getText().toString();
    }

    @Test
    public void theTeacherReviewsAnAnswerAndCommentsWithAQuickPhrase() throws Exception {
        String taskId = publish();
        answer(taskId, "满月");
        // Student 2001 has answered, so the first row waits for a comment while the second row
        // still offers a reminder.
        TeacherOpenTaskDetailActivity detail = openAsTeacher(taskId, "待点评");
        ListView students = detail.findViewById(R.id.open_task_teacher_completed_lv);
        assertEquals("提醒", state(students, 1));
        assertEquals("三年级(1)班", ((TextView) detail.findViewById(R.id.classSpinner)).getText().toString());

        // The item click reaches the list's listener with no row view and opens the first
        // student's answer.
        students.performItemClick(null, 0, 0);
        OpenTaskTeacherLookStudentsDetailsActivity look = AppServer.next(detail);
        assertEquals("李小明", text(look, R.id.title));
        AppServer.waitUntil("the answer", () -> look.findViewById(R.id.teacher_open_task_content_tv) != null
                && "满月".equals(text(look, R.id.teacher_open_task_content_tv)));

        tap(look.findViewById(R.id.comment_btn));
        TeacherOpenTaskCommentActivity comment = AppServer.next(look);
        // The phrase button opens a bottom dialog of quick phrases; choosing position 1 fills the
        // comment text with that phrase.
        tap(comment.findViewById(R.id.temlate_btn));
        ListView phrases = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list_bottom_lv);
        phrases.performItemClick(null, 1, 1);
        assertEquals("非常好，请继续保持！", text(comment, R.id.memo_text));
        tap(comment.findViewById(R.id.submit_bt));
        AppServer.waitUntil("the comment saved", comment::isFinishing);

        JsonObject stored = stored(taskId);
        assertEquals("008", stored.get("status").getAsString());
        assertEquals("非常好，请继续保持！", stored.getAsJsonObject("comment").get("desc").getAsString());
        // No stars are set in this test, yet the stored score is "5".
        assertEquals("5", stored.getAsJsonObject("comment").get("score").getAsString());
        // state rebuilds the row from the adapter, so this sees the state after the comment screen
        // has finished.
        assertEquals("已点评", state(students, 0));
    }

    @Test
    public void theTeacherRemindsTheClassThenCollectsTheTask() throws Exception {
        String taskId = publish();
        TeacherOpenTaskDetailActivity detail = openAsTeacher(taskId, "提醒");
        // 进行中 in white on the main colour
        assertEquals(Color.WHITE, ((TextView) detail.findViewById(R.id.status_tv)).getCurrentTextColor());
        // Reminding the whole class updates the second row to "已提醒" and hides the remind button.
        tap(detail.findViewById(R.id.notice_all_btn));
        AppServer.waitUntil("the students reminded", () -> "已提醒".equals(state(detail.findViewById(R.id.open_task_teacher_completed_lv), 1)));
        assertEquals(View.GONE, detail.findViewById(R.id.notice_all_btn).getVisibility());

        tap(detail.findViewById(R.id.finish_btn));
        // The finish button asks for confirmation, and btn_2 of that dialog confirms it.
        // Afterwards the finish button hides and the store marks the task finished.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_2));
        AppServer.waitUntil("the task collected", () -> detail.findViewById(R.id.finish_btn).getVisibility() == View.GONE);
        assertEquals("已收取任务", ShadowToast.getTextOfLatestToast());
        assertTrue(app.server.store().find("task", "tasks", "taskId", taskId).get("finished").getAsBoolean());
    }

    @Test
    public void theTeacherSharesTheClassReportWithParents() throws Exception {
        String taskId = publish();
        TeacherOpenTaskDetailActivity detail = openAsTeacher(taskId, "提醒");
        assertEquals("分享报告", text(detail, R.id.right_tv));
        tap(detail.findViewById(R.id.right_tv));
        TeacherShareOpenTaskActivity share = AppServer.next(detail);
        // The share screen loads the report in a web view whose path ends with the task id, c1, 3
        // and "search".
        String page = shadowOf((android.webkit.WebView) share.findViewById(R.id.open_task_share_webview)).getLastLoadedUrl();
        assertTrue(page, page.endsWith("api/task/teacher/share/toShareOpenTask/" + taskId + "/c1/3/search"));
        // the button shows once the page has loaded; Robolectric's web view loads nothing, so the test finishes the page
        android.webkit.WebView web = share.findViewById(R.id.open_task_share_webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        // Submitting shares the same report under "view". That page lists each student with their
        // state and shows the submitted count out of two.
        tap(share.findViewById(R.id.submit_bt));
        String shown = sharedPage(share, "toShareOpenTask/" + taskId + "/c1/3/view");
        assertTrue(shown, shown.contains("<td>李小明</td><td>未提交</td>") && shown.contains("已提交 0 / 2"));
    }

    @Test
    public void theTeacherPublishesFromTheHomeWithAPictureAndFindsItInTheList() throws Exception {
        MainActivity main = AppServer.loginToMain("teacher01");
        AbsListView grid = main.findViewById(com.almevel.main.R.id.main_home_task_gridview);
        AppServer.waitUntil("the task grid", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 6);
        // Position 6 of the home grid opens the open-task publish screen; the earlier wait for
        // more than six items makes sure that cell exists.
        grid.performItemClick(null, 6, 6);
        TaskCreateOpenActivity create = routed("the publish screen");
        // Class 1 has two students; class 2 none.
        AppServer.waitUntil("the receivers", () -> text(create, R.id.receiver_count).equals("发送对象(2人)"));
        tap(create.findViewById(R.id.submit));
        assertEquals("请输入任务要求", ShadowToast.getTextOfLatestToast());

        tap(create.findViewById(R.id.bt_img));
        pick(create);
        // One picked picture gives one item in the image list.
        assertEquals(1, ((AbsListView) create.findViewById(R.id.open_task_img_list)).getAdapter().getCount());
        ((EditText) create.findViewById(R.id.memo_text)).setText("画一画今晚的月亮");
        tap(create.findViewById(R.id.submit));
        AppServer.waitUntil("sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        TaskListActivity list = AppServer.next(create);
        ListView rows = list.findViewById(com.almevel.task.R.id.mListView);
        TaskTeacherModel[] listed = new TaskTeacherModel[1];
        // Rows are rescanned on each poll for the title "语文开放任务". listed[0] keeps the last match,
        // and the wait ends once any row has matched.
        AppServer.waitUntil("the open task listed", () -> {
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
                TaskTeacherModel row = (TaskTeacherModel) rows.getAdapter().getItem(i);
                listed[0] = "语文开放任务".equals(row.getTitle()) ? row : listed[0];
            }
            return listed[0] != null;
        });
        JsonObject task = app.server.store().find("task", "tasks", "taskId", listed[0].getTaskId());
        // taskType "9", the description and the picture count are checked in the server's stored
        // task, not in what the list shows.
        assertEquals("9", task.get("taskType").getAsString());
        assertEquals("画一画今晚的月亮", task.get("describe").getAsString());
        assertEquals(1, task.getAsJsonArray("pictures").size());
        // Both students of class 1 are stored as the class's receivers, in order.
        assertEquals("[\"2001\",\"2002\"]", task.getAsJsonArray("classes").get(0).getAsJsonObject().get("studentIds").toString());
        // The teacher's main subject: the class's students find it under 语文.
        JsonElement mine = app.post("api/task/student/getStudentTasks", "studentId=2002&subjectId=sub1&studyYear=2026-2027")
                .getAsJsonArray("result").get(0);
        // The first task listed for student 2002 under sub1 and that study year must be the one
        // just published.
        assertEquals(listed[0].getTaskId(), mine.getAsJsonObject().get("taskId").getAsString());
    }
}
