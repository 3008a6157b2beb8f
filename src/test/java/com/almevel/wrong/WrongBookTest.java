/*
 * Robolectric tests that drive the wrong-question screens against an in-process AppServer. Each
 * test logs in as the demo teacher or the demo student, taps through the book, filter, chapter
 * picker, redo, download and detail screens, and then checks what the list adapters hold or what
 * the server's store recorded. Robolectric records the next activity instead of starting it, so
 * each screen reached by a tap is rebuilt from the Intent that started captures. The last tests
 * post forms straight to the server's endpoints to check how filters combine and which requests
 * are refused, with no UI involved.
 */
package com.almevel.wrong;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.main.AppServer;
import com.almevel.main.MainActivity;
import com.almevel.question.group.exercises.detail.ChoosingExercisesLookDetailsActivity;
import com.almevel.tbs.WordReadHelper;
import com.almevel.wrong.ui.classwrong.ClassWrongActivity;
import com.almevel.wrong.ui.classwrong.redo.ClassWrongRedoActivity;
import com.almevel.wrong.ui.downloadpreview.DownloadPreviewActivity;
import com.almevel.wrong.ui.selectchapter.WrongQuestionSelectedChapterActivity;
import com.almevel.wrong.ui.studentwrong.StudentWrongActivity;
import com.almevel.wrong.ui.test.WrongTestActivity;
import com.almevel.wrong.ui.wrongfilter.WrongFilterActivity;
import com.almevel.wrong.util.ChapterSelectionManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The wrong-question books of a class and of a student, their filter, redo and PDF, from the logins that reach them. */
@RunWith(RobolectricTestRunner.class)
public class WrongBookTest {

    /**
     * Built fresh for each test. Its store is read by task and by the remark check, and its post
     * method backs list.
     */
    private AppServer app;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
        // The selection manager is a process-wide singleton, so a lesson picked in one test would
        // otherwise narrow the lists of later tests.
        ChapterSelectionManager.getInstance().reset();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Polls until the given activity asks to start another and returns that Intent.
     * getNextStartedActivity removes the intent it returns, so each call consumes one launch and a
     * second call waits for a new one.
     */
    private static Intent started(Activity from) throws InterruptedException {
        // A one-element array lets the lambda store the intent, since a captured local must be
        // effectively final.
        Intent[] next = new Intent[1];
        AppServer.waitUntil("the next screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The demo teacher's class book from the home's task grid, with its three wrong questions. */
    private static ActivityController<ClassWrongActivity> demoBook() throws Exception {
        MainActivity main = AppServer.loginToMain("demo_user_1", "PASSWORD_PLACEHOLDER");
        int gridId = com.almevel.main.R.id.main_home_task_gridview;
        // The grid exists only once the home screen has loaded after login, so clicking earlier
        // would find no view.
        AppServer.waitUntil("the task grid", () -> main.findViewById(gridId) != null);
        ((AdapterView<?>) main.findViewById(gridId)).performItemClick(null, 4, 4);
        // The click on grid position 4 only records an intent. Building ClassWrongActivity from it
        // with setup runs create, start and resume, which sends the book's list request.
        ActivityController<ClassWrongActivity> book = Robolectric.buildActivity(ClassWrongActivity.class, started(main)).setup();
        // Returns only once exactly three rows are in, so every caller starts from q1, q2 and q3
        // in that order.
        AppServer.waitUntil("q1, q2 and q3", () -> rows(book.get(), R.id.class_wrong_listview).size() == 3);
        return book;
    }

    /**
     * Reads question ids from the adapter rather than from child views, so rows that are not laid
     * out still count. Before an adapter is set the loop does not run and the list is empty, which
     * lets waitUntil keep polling.
     */
    private static List<String> rows(Activity screen, int listId) {
        ListView list = screen.findViewById(listId);
        List<String> ids = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            ids.add(((com.almevel.base.bean.ResQuestionListBean) list.getAdapter().getItem(i)).getQuestionId());
        }
        return ids;
    }

    /**
     * Taps the join button inside the view that AppServer.shownRow gives for that row, which adds
     * the question to the chosen set.
     */
    private static void join(Activity screen, int listId, int row) throws InterruptedException {
        tap(AppServer.shownRow(screen.findViewById(listId), row).findViewById(R.id.btn_consolidate_joined));
    }

    /**
     * Returns the first stored task whose taskType matches and whose sections JSON mentions the id
     * anywhere as text. It returns null when there is none, which the waits poll on.
     */
    private JsonObject task(String taskType, String questionId) {
        for (JsonElement e : app.server.store().list("task", "tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (taskType.equals(task.get("taskType").getAsString()) && task.get("sections").toString().contains(questionId)) {
                return task;
            }
        }
        return null;
    }

    @Test
    public void classBookListsTheWrongQuestionsAndPublishesARedoOfTheChosenOnes() throws Exception {
        ClassWrongActivity book = demoBook().get();
        assertEquals("[q1, q2, q3]", rows(book, R.id.class_wrong_listview).toString());

        // With nothing chosen yet, the redo button must start no screen.
        tap(book.findViewById(R.id.class_wrong_ct_btn));
        assertNull(shadowOf(book).getNextStartedActivity());
        join(book, R.id.class_wrong_listview, 0);
        // Joining row 0 (q1) turns the counter to one chosen question.
        assertEquals("已选 1 题", book.<android.widget.TextView>findViewById(R.id.class_wrong_num_tv).getText().toString());
        tap(book.findViewById(R.id.class_wrong_ct_btn));
        ClassWrongRedoActivity redo = Robolectric.buildActivity(ClassWrongRedoActivity.class, started(book)).setup().get();
        // Submitting is asynchronous, so the task is polled for rather than read at once.
        tap(redo.findViewById(R.id.submit));
        AppServer.waitUntil("the redo task", () -> task("3", "q1") != null);
        JsonObject task = task("3", "q1");
        // The redo goes out under teacher 1101, to a class whose student list is just 2101, and it
        // leaves out the q2 that was not chosen.
        assertEquals("1101", task.get("teacherId").getAsString());
        assertEquals("[\"2101\"]", task.getAsJsonArray("classes").get(0).getAsJsonObject().get("studentIds").toString());
        assertFalse(task.get("sections").toString().contains("q2"));
        // The redo screen closes itself only after the publish has gone through.
        AppServer.waitUntil("the redo screen closing", redo::isFinishing);
    }

    @Test
    public void filterByQuestionTypeNarrowsTheClassBook() throws Exception {
        ActivityController<ClassWrongActivity> controller = demoBook();
        ClassWrongActivity book = controller.get();
        tap(book.findViewById(R.id.class_wrong_select_tv));
        WrongFilterActivity filter = Robolectric.buildActivity(WrongFilterActivity.class, started(book)).setup().get();
        AdapterView<?> years = filter.findViewById(R.id.student_wrong_filter_year_gv);
        AdapterView<?> types = filter.findViewById(R.id.student_wrong_filter_type_gv);
        // The class filter offers five terms and four types, and it must wait for both adapters
        // since either can still be null right after setup.
        AppServer.waitUntil("the current term and 全部, 单选题, 多选题, 填空题", () -> years.getAdapter() != null && years.getAdapter().getCount() == 5
                && types.getAdapter() != null && types.getAdapter().getCount() == 4);
        // The term preselected is position 4, the last of the five.
        assertEquals(4, ((com.almevel.wrong.ui.adapter.StudyDateAdapter) years.getAdapter()).getSelectedPosition());
        // Position 3 among 全部, 单选题, 多选题, 填空题 is 填空题, and q3 is the only 填空题 in the book.
        types.performItemClick(null, 3, 3);
        tap(filter.findViewById(R.id.student_wrong_filter_sure_btn));
        assertTrue(filter.isFinishing());
        // The book refetches on resume, so pausing and resuming mimics coming back from the closed
        // filter.
        controller.pause().resume();
        AppServer.waitUntil("q3 alone", () -> rows(book, R.id.class_wrong_listview).toString().equals("[q3]"));
    }

    @Test
    public void downloadsTheChosenQuestionsAsAPdf() throws Exception {
        ClassWrongActivity book = demoBook().get();
        // Row 2 is q3, so only q3 is chosen for the download.
        join(book, R.id.class_wrong_listview, 2);
        tap(book.findViewById(R.id.class_wrong_down_btn));
        // The latest dialog is the name prompt that the download button opens. The text typed into
        // it becomes the file name.
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) name.findViewById(R.id.dialog_download_title_et)).setText("语文错题");
        tap(name.findViewById(R.id.dialog_download_sure_btn));
        // Confirming starts the preview screen, and its intent carries just the chosen ids.
        Intent preview = started(book);
        assertEquals("[q3]", preview.getStringArrayListExtra("questionIds").toString());
        File pdf = new File(FileUtil.getDownLoadPath(), "语文错题.pdf");
        // Deleting any earlier file means a length above zero can only come from this preview's
        // write.
        pdf.delete();
        Robolectric.buildActivity(DownloadPreviewActivity.class, preview).setup().get();
        // The preview renders it with PdfRenderer, which needs the device's native PDF library.
        AppServer.waitUntil("the PDF", () -> pdf.length() > 0);
        // ISO-8859-1 maps every byte to one char, so the binary PDF can be searched as text
        // without losing bytes.
        String text = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(text.startsWith("%PDF-1.4"));
        // Requires at least one page object and a proper trailer, not just a header.
        assertTrue(text.contains("/Type /Page ") && text.trim().endsWith("%%EOF"));
    }

    @Test
    public void demoAccountsLogInFromTheTestScreen() throws Exception {
        WrongTestActivity test = Robolectric.buildActivity(WrongTestActivity.class).setup().get();
        // The first button logs in the demo teacher and opens the class book, storing both the
        // user and the term.
        tap(test.findViewById(R.id.button));
        assertEquals(ClassWrongActivity.class.getName(), started(test).getComponent().getClassName());
        assertEquals("1101", GlobalVariable.getInstance().getUser().getUid());
        assertEquals("2019-2020", SaveDate.getInstance().getStudyYear());
        // The second button logs in the student, and the global user is overwritten to 2101.
        tap(test.findViewById(R.id.button2));
        assertEquals(StudentWrongActivity.class.getName(), started(test).getComponent().getClassName());
        assertEquals("2101", GlobalVariable.getInstance().getUser().getUid());
    }

    /** The student's book as the subject page opens it, after the student's login, with q1 and q3 to clear. */
    private static ActivityController<StudentWrongActivity> studentBook() throws Exception {
        // The book's requests carry the study year, so the test waits until the login has replaced
        // the stored term.
        MainActivity main = AppServer.loginToMain("demo_user_2", "PASSWORD_PLACEHOLDER");
        AppServer.waitUntil("the current term", () -> "2026-2027".equals(SaveDate.getInstance().getStudyYear()));
        // The route records a launch that started(main) then picks up. Its extras give the subject
        // sub1 that the student requests use.
        ARouter.getInstance().build("/wrong/student/listError").withString("subjectId", "sub1")
                .withString("subjectName", "语文").withString("pashCode", "primary").navigation();
        ActivityController<StudentWrongActivity> book = Robolectric.buildActivity(StudentWrongActivity.class, started(main)).setup();
        AppServer.waitUntil("q1 and q3 to clear", () -> rows(book.get(), R.id.student_wrong_listview).toString().equals("[q1, q3]"));
        return book;
    }

    /** The filter as the student's book opens it, once its terms and types (全部, 单选题, 填空题) have arrived. */
    private static ActivityController<WrongFilterActivity> studentFilter(StudentWrongActivity book) throws Exception {
        // Taps the book's filter entry and waits for the screen's adapters. The student's filter
        // offers three types, one fewer than the class filter.
        tap(book.findViewById(R.id.student_wrong_select_tv));
        ActivityController<WrongFilterActivity> filter = Robolectric.buildActivity(WrongFilterActivity.class, started(book)).setup();
        AdapterView<?> years = filter.get().findViewById(R.id.student_wrong_filter_year_gv);
        AdapterView<?> types = filter.get().findViewById(R.id.student_wrong_filter_type_gv);
        // Unlike the class filter's wait, this one reads the adapters without a null check, so it
        // relies on them being set during setup.
        AppServer.waitUntil("the terms and types", () -> years.getAdapter().getCount() > 0 && types.getAdapter().getCount() == 3);
        return filter;
    }

    @Test
    public void studentBookFiltersByTypeAndLessonAndAResetHolds() throws Exception {
        ActivityController<StudentWrongActivity> controller = studentBook();
        StudentWrongActivity book = controller.get();
        // Position 2 among 全部, 单选题, 填空题 is 填空题, which leaves only q3.
        WrongFilterActivity filter = studentFilter(book).get();
        ((AdapterView<?>) filter.findViewById(R.id.student_wrong_filter_type_gv)).performItemClick(null, 2, 2);
        tap(filter.findViewById(R.id.student_wrong_filter_sure_btn));
        controller.pause().resume();
        AppServer.waitUntil("填空题 q3 alone", () -> rows(book, R.id.student_wrong_listview).toString().equals("[q3]"));

        // reset, then the first lesson from the chapter picker: the reset type stays when the filter comes back
        ActivityController<WrongFilterActivity> again = studentFilter(book);
        // Resetting clears the type chosen earlier, so the later lesson choice is applied alone.
        tap(again.get().findViewById(R.id.student_wrong_filter_reset_btn));
        tap(again.get().findViewById(R.id.student_wrong_filter_chapter_switch_tv));
        WrongQuestionSelectedChapterActivity picker = Robolectric.buildActivity(WrongQuestionSelectedChapterActivity.class, started(again.get())).setup().get();
        ExpandableListView chapters = picker.findViewById(R.id.select_chapter_lv);
        // Three children are shown: the book row and the lessons of q1 and q3.
        AppServer.waitUntil("the book and the lessons of q1 and q3", () -> chapters.getChildCount() == 3);
        // Child 1 is the first lesson, the one that holds q1.
        tap(chapters.getChildAt(1));
        tap(picker.findViewById(R.id.select_chapter_sure_tv));
        // Cycling the filter lets it pick up the lesson chosen in the picker before it is
        // confirmed.
        again.pause().resume();
        tap(again.get().findViewById(R.id.student_wrong_filter_sure_btn));
        controller.pause().resume();
        AppServer.waitUntil("q1 of the first lesson", () -> rows(book, R.id.student_wrong_listview).toString().equals("[q1]"));
        // the closed filter's lesson holds on the next reload (已消错 and back)
        again.pause().stop().destroy();
        showStatus(book, R.id.pop_yxc);
        AppServer.waitUntil("q2 cleared", () -> rows(book, R.id.student_wrong_listview).toString().equals("[q2]"));
        showStatus(book, R.id.pop_dxc);
        AppServer.waitUntil("q1 again", () -> rows(book, R.id.student_wrong_listview).toString().equals("[q1]"));
    }

    /** Picks the status (pop_yxc 已消错, pop_dxc 待消错) in the book's status popup. */
    private static void showStatus(StudentWrongActivity book, int entry) {
        // typeText of the status view opens the popup as a dialog, and the entry is then tapped in
        // that latest dialog.
        tap(((com.almevel.wrong.view.StudentWrongTypePop) book.findViewById(R.id.student_wrong_type_tv)).typeText);
        tap(ShadowDialog.getLatestDialog().findViewById(entry));
    }

    @Test
    public void studentBookListsByStatusAndPublishesARedoForOneself() throws Exception {
        StudentWrongActivity book = studentBook().get();
        showStatus(book, R.id.pop_yxc);
        AppServer.waitUntil("q2 cleared", () -> rows(book, R.id.student_wrong_listview).toString().equals("[q2]"));
        showStatus(book, R.id.pop_dxc);
        AppServer.waitUntil("q1 and q3 again", () -> rows(book, R.id.student_wrong_listview).size() == 2);
        // Row 1 of the pending list is q3.
        join(book, R.id.student_wrong_listview, 1);
        // The student's redo button publishes at once, with no redo screen in between.
        tap(book.findViewById(R.id.student_wrong_ct_btn));
        AppServer.waitUntil("the redo task", () -> task("3", "q3") != null);
        // A redo the student publishes lists the student as its only recipient.
        assertEquals("[\"2101\"]", task("3", "q3").getAsJsonArray("classes").get(0).getAsJsonObject().get("studentIds").toString());
    }

    @Test
    public void statusSwitchEmptiesTheShownRowsBeforeTheReply() throws Exception {
        StudentWrongActivity book = studentBook().get();
        ListView list = book.findViewById(R.id.student_wrong_listview);
        showStatus(book, R.id.pop_yxc);
        // the next layout of the list, before the 已消错 reply has arrived
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        assertEquals(0, list.getChildCount());
        AppServer.waitUntil("q2 cleared", () -> rows(book, R.id.student_wrong_listview).toString().equals("[q2]"));
    }

    @Test
    public void studentOpensAWrongQuestionWithItsAnswerAndRemarksOnIt() throws Exception {
        StudentWrongActivity book = studentBook().get();
        ListView list = book.findViewById(R.id.student_wrong_listview);
        // The listener is called directly with position 1 (q3), so no row view is needed.
        list.getOnItemClickListener().onItemClick(list, null, 1, 1);
        ChoosingExercisesLookDetailsActivity detail = Robolectric.buildActivity(ChoosingExercisesLookDetailsActivity.class, started(book)).setup().get();
        // The detail fills in only after its record request, and the source text is what signals
        // that it has loaded.
        AppServer.waitUntil("the record of q3", () -> detail.findViewById(com.almevel.question.R.id.exercise_source_cotent_html) != null
                && "同步任务".equals(detail.<TextView>findViewById(com.almevel.question.R.id.exercise_source_cotent_html).getText().toString()));
        // A question with no remark yet shows 无.
        assertEquals("无", detail.<TextView>findViewById(com.almevel.question.R.id.exercise_remark_cotent_html).getText().toString());
        android.view.View body = detail.findViewById(com.almevel.question.R.id.exserciseBodyView);
        assertEquals("2、填空题 （本题5分）", body.<TextView>findViewById(com.almevel.question.R.id.exercise_type_tv).getText().toString());
        android.view.ViewGroup chapters = body.findViewById(com.almevel.question.R.id.exercise_chapter_cotent_html);
        android.view.ViewGroup points = body.findViewById(com.almevel.question.R.id.exercise_point_cotent_html);
        assertEquals("2 花的学校 生字", ((TextView) chapters.getChildAt(0)).getText() + " " + ((TextView) points.getChildAt(0)).getText());
        // The remark row opens an AlertDialog whose custom panel holds the input as its first
        // child.
        tap(detail.findViewById(com.almevel.question.R.id.exercise_remark_layout));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) ((android.view.ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("作者记混了");
        // The positive button saves the remark to the store.
        tap(((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AppServer.waitUntil("the remark stored", () -> app.server.store().list("wrong", "remarks").toString().contains("作者记混了"));
        JsonObject remark = app.server.store().list("wrong", "remarks").get(0).getAsJsonObject();
        // The stored remark ties student 2101 to q3.
        assertEquals("2101 q3", remark.get("studentId").getAsString() + " " + remark.get("questionId").getAsString());

        // 消错 takes it off the questions to clear
        android.view.View clear = detail.findViewById(com.almevel.question.R.id.xc_tv);
        tap(clear);
        // The clear button hides itself once the status change succeeds.
        AppServer.waitUntil("q3 cleared", () -> clear.getVisibility() == android.view.View.GONE);
        // Querying the pending status (002) from the server confirms q3 has left it and only q1
        // remains.
        assertEquals("q1", ids("student/getWrongQuestions", "studentId=2101&subjectId=sub1&studyYear=2026-2027&status=002"));
    }

    @Test
    public void documentEngineIsSetUpAtTheStartAndHasNoCore() throws Exception {
        // Reads the private static context by reflection, since the helper exposes no getter for
        // it.
        java.lang.reflect.Field context = WordReadHelper.class.getDeclaredField("appContext");
        context.setAccessible(true);
        assertEquals(RuntimeEnvironment.getApplication(), context.get(null));
        // Idling the main looper runs the queued setup work before the core check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(WordReadHelper.isX5Loaded());
    }

    /**
     * Posts the form to an api/wrongQuestion endpoint and returns its result array. A code other
     * than 2000 fails with the whole answer as the message.
     */
    private JsonArray list(String path, String form) throws Exception {
        JsonObject answer = app.post("api/wrongQuestion/" + path, form);
        assertEquals(answer.toString(), 2000, answer.get("code").getAsInt());
        return answer.getAsJsonArray("result");
    }

    private String ids(String path, String form) throws Exception {
        return values(path, form, "questionId");
    }

    /**
     * Joins one field of each result with commas, so an empty result gives an empty string.
     */
    private String values(String path, String form, String field) throws Exception {
        List<String> values = new ArrayList<>();
        list(path, form).forEach(q -> values.add(q.getAsJsonObject().get(field).getAsString()));
        return String.join(",", values);
    }

    @Test
    public void filtersCombineAndAnEmptySelectionIsRefused() throws Exception {
        // The class form ends with an ampersand so that extra filters can be appended straight
        // after it.
        String book = "teacher/getWrongQuestions", cls = "classId=c3&subjectId=sub1&";
        assertEquals("q1,q2,q3", ids(book, cls));
        // QT001 matches q1 alone.
        assertEquals("q1", ids(book, cls + "questionType=QT001"));
        // chapterId takes a comma-separated list, and q3 matches one of its entries.
        assertEquals("q3", ids(book, cls + "chapterId=b1-u1-l2,b2-u1"));
        // A point and a type that no single question shares give nothing, so filters combine with
        // AND.
        assertEquals("", ids(book, cls + "pointId=k1-2&questionType=QT003"));
        assertEquals("", ids(book, cls + "studyYear=2024-2025"));
        // The first question's percentMap gives answer A a share of 1.0.
        assertEquals(1f, list(book, cls).get(0).getAsJsonObject().getAsJsonObject("percentMap").get("A").getAsFloat(), 0f);

        String mine = "student/getWrongQuestions", student = "studentId=2101&subjectId=sub1&studyYear=2026-2027&";
        // Status 002 lists the questions still to clear and 001 the cleared ones.
        assertEquals("q1,q3", ids(mine, student + "status=002"));
        assertEquals("q2", ids(mine, student + "status=001"));
        assertEquals("", ids(mine, student + "status=002&source=3"));
        // The source list for the pending questions starts with 全部, followed by the one source
        // they have.
        assertEquals("全部,同步任务", values("student/getQuestionSourceByClassAndSubjectId", student + "status=002", "sourceName"));
        String record = "api/task/student/wrongQuestion/getWrongQuestions", q2 = "studentId=2101&questionId=q2&status=";
        // The record endpoint answers by status, so q2 has no pending record but does have a
        // cleared one whose first blank answer is A.
        assertEquals(0, app.post(record, q2 + "002").getAsJsonArray("result").size());
        assertEquals("A", app.post(record, q2 + "001").getAsJsonArray("result").get(0).getAsJsonObject()
                .getAsJsonArray("blankAnswerVOS").get(0).getAsJsonObject().get("singleAnswer").getAsString());
        // Changing q3's status moves it out of the pending list.
        assertEquals(2000, app.post("api/wrongQuestion/student/changeQuestionErrorStatus", "studentId=2101&questionId=q3").get("code").getAsInt());
        assertEquals("q1", ids(mine, student + "status=002"));

        // A redo with an empty questionIds list is refused with 4000.
        assertEquals(4000, app.post("api/wrongQuestion/teacher/publishWrongRedo", "teacherId=1101&classId=c3&subjectId=sub1&questionIds=").get("code").getAsInt());
        // A download with no questionIds at all is refused.
        assertEquals(4000, app.post("api/wrongQuestion/teacher/downloadQuestions", "subjectId=sub1&title=x").get("code").getAsInt());
        // A redo whose end time falls an hour before its publish time is refused, even though it
        // names a question.
        assertEquals(4000, app.post("api/wrongQuestion/teacher/publishWrongRedo", "teacherId=1101&classId=c3&subjectId=sub1&questionIds=q1"
                + "&publishTime=2026-12-20 08:00&endTime=2026-12-20 07:00").get("code").getAsInt());
    }
}
