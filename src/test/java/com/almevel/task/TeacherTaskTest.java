/*
 * Walks the teacher's task screens under Robolectric against an in-process AppServer. Each test
 * logs in, opens screens either from the app's own navigation or by building activities with
 * explicit intents, waits for server replies with AppServer.waitUntil, and then checks what is
 * shown and what the server's store holds. Started activities are taken from the application's
 * next-started queue and built by hand, and picker results are handed back to the screen that
 * opened them. Shared static state (the detail model, the question manager) is cleared so that one
 * test cannot prefill or lock screens in a later one.
 */
package com.almevel.task;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.base.bean.QuestionGroupBean;
import com.almevel.base.bean.TaskTeacherModel;
import com.almevel.main.AppServer;
import com.almevel.main.MainActivity;
import com.almevel.mumuview.selectunit.ChangeBookAndDirActivityTest;
import com.almevel.mumuview.view.RefreshListLayout;
import com.almevel.open.teacher.share.TeacherShareOpenTaskActivity;
import com.almevel.server.SchoolServer;
import com.almevel.student.task.main.StudentTaskSubjectDetailActivity;
import com.almevel.prepare.reschoose.ChoosingResActivity;
import com.almevel.question.card.detail.QuestionCardDetailActivity;
import com.almevel.question.group.exercises.preview.PreviewExercisesActivity;
import com.almevel.question.group.exercises.select.TaskCreateExercisesListActivity;
import com.almevel.question.group.group.QuestionGroupActivity;
import com.almevel.task.analysis.TeacherAnalysisActivity;
import com.almevel.task.correct.TeacherCorrectActivity;
import com.almevel.task.classgroup.ClassGroupChooseActivity;
import com.almevel.task.create.TaskCreateActivity;
import com.almevel.task.create.card.TaskCreateCardActivity;
import com.almevel.task.create.passthrough.TaskCreatePassThroughActivity;
import com.almevel.task.create.errorredo.TaskCreateErrorRedoActivity;
import com.almevel.task.detail.TeacherTaskDetailActivity;
import com.almevel.task.detail.singlestudent.TeacherTaskDetailByStudentSingleStudentActivity;
import com.almevel.task.detail.singlestudentexercise.TeacherTaskDetailByStudentSingleStudentExercisesActivity;
import com.almevel.task.error.exerciselist.TeacherErrorExercisesListActivity;
import com.almevel.task.error.tasklist.TeacherErrorTaskListActivity;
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
import org.robolectric.android.controller.ActivityController;
import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The teacher's tasks from the teacher's login: the list and a task's detail, publishing, marking. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTaskTest {

    /**
     * A fresh server per test; storedTask, answer and the store size checks read its store
     * directly.
     */
    private AppServer app;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
        // A detail left open by an earlier test would otherwise prefill the publish screen as a re-send.
        TeacherTaskDetailActivity.detialModel = null;
    }

    @After
    public void tearDown() {
        // Stops the server even when a test failed part way through.
        app.stop();
    }

    /**
     * Polls the application-wide shadow until some screen has been started, then returns that
     * intent. Reading it removes it from the queue, so the next call sees the following screen.
     * The one-slot array lets the lambda hand the intent out, since a lambda cannot assign a local
     * variable.
     */
    private static Intent nextFromApp() throws InterruptedException {
        Intent[] next = new Intent[1];
        AppServer.waitUntil("the next screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Returns an empty list while the adapter is still unset, so waitUntil can poll this before
     * the list's reply has arrived.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each adapter item is cast to TaskTeacherModel; an adapter holding any other type
            // would throw here.
            titles.add(((TaskTeacherModel) adapter.getItem(i)).getTitle());
        }
        return titles;
    }

    private JsonObject answer(String taskId, String studentId) {
        // Scans every stored answer in the task store and returns the first one whose taskId and
        // studentId both match, or null. Callers chain .get on the result, so a missing answer
        // ends the test with a NullPointerException.
        for (JsonElement e : app.server.store().list("task", "answers")) {
            JsonObject a = e.getAsJsonObject();
            if (taskId.equals(a.get("taskId").getAsString()) && studentId.equals(a.get("studentId").getAsString())) {
                return a;
            }
        }
        return null;
    }

    @Test
    public void listFromTheHomeOpensATaskAndRemindsWhoHasNotSubmitted() throws Exception {
        // A student used the device before: her subject home took her book and chapter, which are not the teacher's.
        MainActivity student = AppServer.loginToMain("student01");
        AdapterView<?> subjects = student.findViewById(com.almevel.main.R.id.student_subject_gridview);
        // Waits for the two subjects to arrive before tapping the first one.
        AppServer.waitUntil("her subjects", () -> subjects.getAdapter() != null && subjects.getAdapter().getCount() == 2);
        ChangeBookAndDirActivityTest.tapRow(subjects, 0);
        Activity subject = Robolectric.buildActivity(StudentTaskSubjectDetailActivity.class, nextFromApp()).setup().get();
        android.widget.TextView chapter = subject.findViewById(com.almevel.mumuview.R.id.select_dir_tv);
        // Waits until her chapter title is shown, proving that the student's book and chapter were
        // stored before the teacher logs in.
        AppServer.waitUntil("her chapter", () -> "1 大青树下的小学".contentEquals(chapter.getText()));
        // The teacher logs in on the same device; his list must still show his own three seeded
        // tasks.
        MainActivity main = AppServer.loginToMain("teacher01");
        tap(main.findViewById(com.almevel.main.R.id.task_list_tv));
        TaskListActivity list = Robolectric.buildActivity(TaskListActivity.class, nextFromApp()).setup().get();
        ListView listView = list.findViewById(R.id.mListView);
        // The failure message includes the titles seen so far, which helps tell an empty list from
        // the wrong tasks.
        AppServer.waitUntil("the three seeded tasks (shown: " + titles(listView) + ")", () -> titles(listView).size() == 3);
        // The second row holds t1, as the intent checked below confirms.
        assertEquals("第一单元同步练习", titles(listView).get(1));

        // The list is scrolled to the second task, as a user would, and its row is tapped.
        tap(AppServer.shownRow(listView, 1).findViewById(R.id.teacher_task_subject_detail_content_layout));
        // The row opens the detail from the list activity itself, so the intent is read from that
        // activity's shadow rather than the application's.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("t1", open.getStringExtra("taskId"));
        TeacherTaskDetailActivity detail = Robolectric.buildActivity(TeacherTaskDetailActivity.class, open).setup().get();
        View correct = detail.findViewById(R.id.crrect_btn);
        View remind = detail.findViewById(R.id.notice_all_btn);
        // 2001's answer waits for marking; 2002 has not started.
        AppServer.waitUntil("the marking button and the reminder", () -> detail.task_viewpager.getAdapter() != null && correct.getVisibility() == View.VISIBLE && remind.getVisibility() == View.VISIBLE);
        // the task's one class names the screen
        assertEquals("三年级(1)班", ((android.widget.TextView) detail.findViewById(R.id.title)).getText().toString());
        tap(remind);
        // The reply reloads the students: with 2002 reminded nobody is left to remind.
        AppServer.waitUntil("2002 reminded", () -> remind.getVisibility() == View.GONE);
        // The reminder is recorded on 2002's stored answer as "001".
        assertEquals("001", answer("t1", "2002").get("isRemind").getAsString());

        // The title bar's right text opens the share page.
        AppServer.tap(detail.findViewById(R.id.right_tv));
        TeacherShareOpenTaskActivity share = Robolectric.buildActivity(TeacherShareOpenTaskActivity.class, nextFromApp()).setup().get();
        String page = shadowOf((WebView) share.findViewById(com.almevel.open.R.id.open_task_share_webview)).getLastLoadedUrl();
        // The URL the web view last loaded is fetched again and read as UTF-8. This checks the
        // HTML the server serves, not what the web view rendered.
        String shown = new String(new URL(page).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The row for the waiting answer, a submitted count of one out of two, and a getParams
        // script hook must all be in the page.
        assertTrue(shown, shown.contains("<td>李小明</td><td>待批阅</td>") && shown.contains("已提交 1 / 2") && shown.contains("getParams"));
    }

    /**
     * A publish screen from its entry in the home's task grid with a lesson chosen in the chapter picker and its
     * one picture (up01); c1 (two students) is chosen, c2 has none.
     */
    private static <T extends Activity> T publishScreenWithAPicture(int entry, Class<T> type) throws Exception {
        // entry is the position in the home task grid. In these tests 0 opens the pass-through
        // screen, 1 the synchronised task and 2 the answer card.
        MainActivity main = AppServer.loginToMain("teacher01");
        ChangeBookAndDirActivityTest.tapRow(main.findViewById(com.almevel.main.R.id.main_home_task_gridview), entry);
        ActivityController<T> screen = Robolectric.buildActivity(type, nextFromApp()).setup();
        T create = screen.get();
        View submit = create.findViewById(R.id.submit);

        // A lesson must be chosen first; the resource picker opens on it.
        ChangeBookAndDirActivityTest.pickChapter(create, "b1", "b1-u1-l1");
        // The resource picker (/prepare/chooseRes) opens on the chosen lesson and keeps its choice where this screen reads it.
        tap(create.findViewById(R.id.res_choose));
        Intent choose = nextFromApp();
        ChoosingResActivity picker = Robolectric.buildActivity(ChoosingResActivity.class, choose).setup().get();
        // Waits until exactly the one resource has arrived, so that the first row is up01.
        AppServer.waitUntil("the lesson's resources", () -> {
            ListView res = picker.findViewById(com.almevel.prepare.R.id.res_choose_listView);
            return res != null && res.getAdapter() != null && res.getAdapter().getCount() == 1;
        });
        ListView res = picker.findViewById(com.almevel.prepare.R.id.res_choose_listView);
        // Ticks the picture's checkbox; next then confirms the choice.
        tap(res.getChildAt(0).findViewById(com.almevel.prepare.R.id.checkbox));
        tap(picker.findViewById(com.almevel.prepare.R.id.next));
        // Hands the picker's result to the publish screen by hand with RESULT_OK and no data.
        shadowOf(create).receiveResult(choose, Activity.RESULT_OK, null);
        // Pausing and resuming makes the screen read the kept choice again, as it would on return
        // from the picker.
        screen.pause().resume();
        ListView classes = create.findViewById(R.id.classListView);
        // The button is enabled in the layout: wait for the classes' reply to have counted c1's students.
        AppServer.waitUntil("the receivers", () -> classes.getAdapter() != null && classes.getAdapter().getCount() == 2 && submit.isEnabled());
        return create;
    }

    private JsonObject storedTask(String title) {
        // Returns the first stored task with this exact title, or null. The titles differ between
        // tests, so a match means this test's send.
        for (JsonElement e : app.server.store().list("task", "tasks")) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Sends the screen's task under this title and returns what the server stored. */
    private JsonObject send(Activity create, String title) throws InterruptedException {
        ((android.widget.EditText) create.findViewById(R.id.title_text)).setText(title);
        // send needs a screen that can already be sent; with nothing chosen to receive it, no
        // toast appears and waitUntil stops with a timeout.
        tap(create.findViewById(R.id.submit));
        // The success toast is the only signal the reply has been handled; the store is read only
        // after it.
        AppServer.waitUntil("sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        return storedTask(title);
    }

    @Test
    public void publishASelfStudyTaskAndItIsStored() throws Exception {
        // Grid entry 0 gives the pass-through screen, stored as taskType 12 with passType 001.
        TaskCreatePassThroughActivity create = publishScreenWithAPicture(0, TaskCreatePassThroughActivity.class);
        JsonObject task = send(create, "自学课文");
        assertEquals("12", task.get("taskType").getAsString());
        assertEquals("[\"up01\"]", task.get("resources").toString());
        assertEquals("001", task.get("passType").getAsString());
    }

    @Test
    public void publishAnAnswerCardTestAndItIsStored() throws Exception {
        TaskCreateCardActivity create = publishScreenWithAPicture(2, TaskCreateCardActivity.class);
        // Opens the answer-time picker; its second row is stored as an answerTime of 30.
        tap(create.findViewById(R.id.exercise_doing_time_clickview));
        ChangeBookAndDirActivityTest.tapRow(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 1);
        JsonObject task = send(create, "课堂小测");
        assertEquals("13", task.get("taskType").getAsString());
        assertEquals("[\"up01\"]", task.get("resources").toString());
        assertEquals("30", task.get("answerTime").getAsString());
    }

    @Test
    public void anAnswerCardSentFromItsDetailIsTheCardTestsPack() throws Exception {
        // Only the login matters here; the card screen is opened directly with pack p1.
        AppServer.loginToMain("teacher01");
        QuestionGroupBean.DataListBean p1 = new QuestionGroupBean.DataListBean();
        p1.setPackId("p1");
        p1.setPackType("1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuestionCardDetailActivity.class).putExtra("package", p1);
        Activity card = Robolectric.buildActivity(QuestionCardDetailActivity.class, open).setup().get();
        android.widget.TextView count = card.findViewById(com.almevel.question.R.id.card_detail_list_bottom_num_tv);
        // The bottom count text is filled once the card's questions reply is in; before that, the
        // basket button would find no questions.
        AppServer.waitUntil("the card's questions", () -> count.getText().length() > 0);
        tap(card.findViewById(com.almevel.question.R.id.card_detail_list_bottom_go_basket_btn));
        // The basket button opens the card publish screen with the pack already chosen.
        TaskCreateCardActivity create = Robolectric.buildActivity(TaskCreateCardActivity.class, nextFromApp()).setup().get();
        // The card is the test's questions: no exercise list to choose from.
        assertEquals("总分10分,2题", ((android.widget.TextView) create.findViewById(R.id.exercise_tv)).getText().toString());
        ChangeBookAndDirActivityTest.pickChapter(create, "b1", "b1-u1-l1");
        ListView classes = create.findViewById(R.id.classListView);
        // Waits for both classes and an enabled submit, as publishScreenWithAPicture does, because
        // this screen had no picture step.
        AppServer.waitUntil("the receivers", () -> classes.getAdapter() != null && classes.getAdapter().getCount() == 2 && create.findViewById(R.id.submit).isEnabled());
        JsonObject task = send(create, "题卡测试");
        assertEquals("13", task.get("taskType").getAsString());
        // The stored task carries the card's pack id.
        assertEquals("p1", task.get("packageId").getAsString());
    }

    @Test
    public void publishASynchronisedTaskAndItIsStored() throws Exception {
        TaskCreateActivity create = publishScreenWithAPicture(1, TaskCreateActivity.class);
        JsonObject task = send(create, "读课文");
        assertEquals("[\"up01\"]", task.get("resources").toString());
        // Only c1 is sent, because c2 has no students and cannot be chosen.
        assertEquals("c1", task.getAsJsonArray("classes").get(0).getAsJsonObject().get("classId").getAsString());
        assertEquals(1, task.getAsJsonArray("classes").size());
    }

    @Test
    public void aTaskForPartOfAClassGoesToTheStudentsChosenInItsGroups() throws Exception {
        TaskCreateActivity create = publishScreenWithAPicture(1, TaskCreateActivity.class);
        ListView classes = create.findViewById(R.id.classListView);
        // Clicking c1's row opens its group chooser; the view argument may be null because the
        // screen uses only the position.
        classes.performItemClick(null, 0, 0);
        Intent choose = shadowOf(create).getNextStartedActivity();
        ClassGroupChooseActivity groups = Robolectric.buildActivity(ClassGroupChooseActivity.class, choose).setup().get();
        android.widget.ExpandableListView list = groups.findViewById(R.id.exp_listview);
        // c1's group 第一小组 holds 2001 and 2002, both checked since the whole class was.
        AppServer.waitUntil("c1's groups", () -> list.getExpandableListAdapter().getGroupCount() == 1);
        list.expandGroup(0);
        // With the one group expanded, flat position 0 is the group header, 1 is 2001 and 2 is
        // 2002, so this unticks 2002.
        list.performItemClick(null, 2, 0);
        tap(groups.findViewById(R.id.submit));
        // The chooser's result code and intent are passed back by hand, as the picker's were.
        shadowOf(create).receiveResult(choose, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        assertEquals("发送对象(1人)", ((android.widget.TextView) create.findViewById(R.id.receiver_count)).getText().toString());
        // Only 2001 is stored under c1's studentIds.
        assertEquals("[\"2001\"]", send(create, "小组朗读").getAsJsonArray("classes").get(0).getAsJsonObject().get("studentIds").toString());
    }

    /** Chooses the teacher's pack p1 (two questions) through the exercise chooser of a publish screen. */
    private static void choosePackP1(Activity create) throws Exception {
        // Opens the exercise kinds screen for the publish screen.
        tap(create.findViewById(R.id.exercise_choose));
        TaskCreateExercisesListActivity kinds = Robolectric.buildActivity(
                TaskCreateExercisesListActivity.class, nextFromApp()).setup().get();
        android.widget.TextView created = kinds.findViewById(com.almevel.question.R.id.select_create_tv);
        // Waits for the teacher's own pack count to read "1", meaning p1 is the only pack.
        AppServer.waitUntil("the pack counts", () -> "1".equals(created.getText().toString()));
        tap(kinds.findViewById(com.almevel.question.R.id.select_create_layout));
        QuestionGroupActivity packs = Robolectric.buildActivity(
                QuestionGroupActivity.class, shadowOf(kinds).getNextStartedActivity()).setup().get();
        ListView list = ((RefreshListLayout) packs.findViewById(com.almevel.question.R.id.group_listview)).getListView();
        // Waits for laid-out rows, because getChildAt(0) needs a drawn row, not just adapter
        // items.
        AppServer.waitUntil("the teacher's packs", () -> list.getChildCount() > 0);
        // The select button adds p1 to the current choice, which the publish screen reads on
        // resume.
        tap(list.getChildAt(0).findViewById(com.almevel.question.R.id.question_group_select_btn));
    }

    @Test
    public void aPackChosenFromTheTeachersPacksIsPublishedWithTheTask() throws Exception {
        TaskCreateActivity create = publishScreenWithAPicture(1, TaskCreateActivity.class);
        choosePackP1(create);
        // Back on the publish screen: p1's two questions; the pack's settings show once its flags' reply is in.
        create.onResume();
        assertEquals("已选取2道", ((android.widget.TextView) create.findViewById(R.id.exercise_tv)).getText().toString());
        // The settings block is the parent of the answer-time row; it stays hidden until the
        // pack's flags reply arrives.
        View settings = (View) create.findViewById(R.id.show_answer_time_clickview).getParent();
        AppServer.waitUntil("the pack's flags", () -> settings.getVisibility() == View.VISIBLE);
        JsonObject task = send(create, "第一单元习题");
        // The stored task carries the chosen pack's id.
        assertEquals("p1", task.get("packageId").getAsString());
    }

    @Test
    public void aPictureTakenOffAgainInTheChooserIsNotSent() throws Exception {
        TaskCreateActivity create = publishScreenWithAPicture(1, TaskCreateActivity.class);
        // The chooser opens again on the chosen picture; it is taken off and the chooser left with back.
        tap(create.findViewById(R.id.res_choose));
        ChoosingResActivity picker = Robolectric.buildActivity(ChoosingResActivity.class, nextFromApp()).setup().get();
        AppServer.waitUntil("the lesson's resources", () -> {
            ListView res = picker.findViewById(com.almevel.prepare.R.id.res_choose_listView);
            // Waits for laid-out children, not adapter count, because the checkbox is found on a
            // drawn row.
            return res != null && res.getAdapter() != null && res.getChildCount() == 1;
        });
        ListView res = picker.findViewById(com.almevel.prepare.R.id.res_choose_listView);
        // The row opens checked with the earlier choice, so this tap unticks it.
        tap(res.getChildAt(0).findViewById(com.almevel.prepare.R.id.checkbox));
        // Leaving with back keeps nothing from the picker.
        picker.onBackPressed();
        // p1 from the teacher's packs keeps the task sendable without a resource.
        choosePackP1(create);
        create.onResume();
        // The resource label now reads zero chosen.
        assertEquals("已选取0个", ((android.widget.TextView) create.findViewById(R.id.task_res)).getText().toString());
        // The stored resources are an empty array.
        assertEquals("[]", send(create, "只做习题").get("resources").toString());
        // The sent screen is not destroyed here, so its pack would lock the exercise chooser of later tests.
        com.almevel.question.util.QuestionManager.getInstance().clear();
    }

    @Test
    public void aClassWithoutStudentsCannotBeChosenAndWithoutReceiversNothingIsSent() throws Exception {
        TaskCreateActivity create = publishScreenWithAPicture(1, TaskCreateActivity.class);
        ListView classes = create.findViewById(R.id.classListView);
        // c2 is the second row; its checkbox is the row's first child.
        CheckBox c2 = (CheckBox) ((ViewGroup) classes.getChildAt(1)).getChildAt(0);
        tap(c2);
        // A class with no students does not stay checked, and a toast explains why.
        assertFalse(c2.isChecked());
        assertEquals("班级无学生,无法发布任务", ShadowToast.getTextOfLatestToast());
        // Unticks c1's whole class, leaving no receivers at all.
        tap(((ViewGroup) classes.getChildAt(0)).getChildAt(0));
        // c1's row is redrawn with nobody chosen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The row's third child is the count label: 0 chosen out of c1's two students.
        assertEquals("0/2人", ((android.widget.TextView) ((ViewGroup) classes.getChildAt(0)).getChildAt(2)).getText().toString());
        View submit = create.findViewById(R.id.submit);
        assertFalse(submit.isEnabled());
        // Counts the stored tasks before the tap so that the tap can be shown to add none.
        int stored = app.server.store().list("task", "tasks").size();
        tap(submit);
        assertEquals("请选择发送对象", ShadowToast.getTextOfLatestToast());
        // The count is unchanged, so nothing was stored.
        assertEquals(stored, app.server.store().list("task", "tasks").size());
    }

    @Test
    public void markingTheWaitingAnswerStoresTheScoreAndEndsTheMarking() throws Exception {
        AppServer.loginToMain("teacher01");
        // Opens t1's detail directly by its id instead of going through the list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TeacherTaskDetailActivity.class).putExtra("taskId", "t1");
        TeacherTaskDetailActivity detail = Robolectric.buildActivity(TeacherTaskDetailActivity.class, open).setup().get();
        View correct = detail.findViewById(R.id.crrect_btn);
        // The button shows once the detail has arrived and built the pager.
        AppServer.waitUntil("the marking button", () -> detail.task_viewpager.getAdapter() != null && correct.getVisibility() == View.VISIBLE);
        tap(correct);
        Intent next = shadowOf(detail).getNextStartedActivity();
        // The marking screen is opened to mark by question.
        assertEquals(TeacherCorrectActivity.CORRECT_QUESTION, next.getIntExtra("type", 0));
        TeacherCorrectActivity marking = Robolectric.buildActivity(TeacherCorrectActivity.class, next).setup().get();
        // The marking buttons come with the fragment the question list's reply shows.
        View[] full = new View[1];
        // A one-slot array carries the button out of the lambda; it is only tapped once it is
        // shown.
        AppServer.waitUntil("the answer to mark", () -> (full[0] = marking.findViewById(R.id.tea_correcting_correct_bt)) != null && full[0].isShown());
        tap(full[0]);
        // Status 008 on 2001's answer means the score reply was stored.
        AppServer.waitUntil("the score stored", () -> "008".equals(answer("t1", "2001").get("status").getAsString()));
        // q4 is the answer's second question; the full-score button gives it 10, its full mark.
        JsonObject q4 = answer("t1", "2001").getAsJsonArray("questions").get(1).getAsJsonObject();
        assertEquals(10f, q4.get("studentScore").getAsFloat(), 0f);
        // The dialog appears once nothing is left to mark; confirming it closes the marking
        // screen.
        AppServer.waitUntil("the all-marked dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AppServer.waitUntil("the marking closed", marking::isFinishing);
    }

    @Test
    public void oneStudentsResultFromTheDetailIsSteppedThroughPageByPage() throws Exception {
        AppServer.loginToMain("teacher01");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TeacherTaskDetailActivity.class).putExtra("taskId", "t1");
        TeacherTaskDetailActivity detail = Robolectric.buildActivity(TeacherTaskDetailActivity.class, open).setup().get();
        // The student list is inside the pager's page, so the pager must exist before it can be
        // looked up.
        AppServer.waitUntil("the detail's pager", () -> detail.task_viewpager.getAdapter() != null);
        ListView students = detail.task_viewpager.findViewById(R.id.listview);
        // Waits for both adapter items and drawn rows, since the first row's time label is read
        // next.
        AppServer.waitUntil("t1's students", () -> students.getAdapter().getCount() == 2 && students.getChildCount() == 2);
        // 420 seconds shown as 7 minutes 00 seconds.
        assertEquals("用时 7分00秒", ((android.widget.TextView) students.getChildAt(0).findViewById(R.id.time_tv)).getText().toString());
        // Clicking the first row opens 2001's result.
        students.performItemClick(null, 0, 0);
        TeacherTaskDetailByStudentSingleStudentActivity result = Robolectric.buildActivity(TeacherTaskDetailByStudentSingleStudentActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // 2001 answered q1 wrong; q4 waits for marking; 2002 has not submitted, so there is no other student to step to.
        ListView sheet = result.findViewById(R.id.task_mListView);
        // Two rows: q1 and q4.
        assertEquals(2, sheet.getAdapter().getCount());
        // 2001 studied the task's one resource and answered in 420 seconds.
        assertEquals("1/1", ((android.widget.TextView) result.findViewById(R.id.res_complate_tv)).getText().toString());
        assertEquals("7分00秒", ((android.widget.TextView) result.findViewById(R.id.question_complate_time_tv)).getText().toString());
        View q4 = sheet.getAdapter().getView(1, null, sheet);
        assertEquals("待批阅", ((android.widget.TextView) q4.findViewById(R.id.exercise_scroe)).getText().toString());
        // With no other submitted student, the next button is disabled.
        assertFalse(result.findViewById(R.id.next_btn).isEnabled());
        // Clicking q4 opens the question pages on that question.
        sheet.performItemClick(q4, 1, 1);
        TeacherTaskDetailByStudentSingleStudentExercisesActivity pages = Robolectric.buildActivity(TeacherTaskDetailByStudentSingleStudentExercisesActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        assertEquals(2, pages.myViewPager.getCount());
        // The pager starts on q4, the second of two pages, at index 1.
        assertEquals(1, pages.myViewPager.getCurrentItem());
    }

    @Test
    public void aMatchingAnswerWithTwoEqualRowsShowsBothRows() {
        // A bare activity is enough to host the exercise view, which is built directly without any
        // server.
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        com.almevel.base.bean.ResQuestionListBean matching = new com.almevel.base.bean.ResQuestionListBean();
        matching.setQuestionId("m1");
        matching.setFilterType("QT009");
        matching.setContent("连线");
        List<com.almevel.base.bean.ChoiceListBean> choices = new ArrayList<>();
        // Four options, A1, B1, A2 and B2, whose values are the option with a "v" prefix.
        for (String option : new String[]{"A1", "B1", "A2", "B2"}) {
            com.almevel.base.bean.ChoiceListBean choice = new com.almevel.base.bean.ChoiceListBean();
            choice.setOption(option);
            choice.setValue("v" + option);
            choices.add(choice);
        }
        matching.setChoiceList(choices);
        // The correct answer has two rows, A1B1 and A2B2.
        matching.setAnswer(java.util.Arrays.asList("A1B1", "A2B2"));
        // The student gave the same pairs on both rows: the teacher sees both rows.
        matching.setStudentAnswer("A1B1,A1B1");
        // The view is built with student id 2001 and the question.
        View view = new com.almevel.task.view.TeacherTaskExerciseView(activity, matching, "2001");
        ViewGroup rows = view.findViewById(R.id.answer_blank);
        // Both student rows are drawn even though they are equal.
        assertEquals(2, rows.getChildCount());
    }

    @Test
    public void classWrongQuestionsByTaskArePublishedAsARedo() throws Exception {
        AppServer.loginToMain("teacher01");
        // The route is opened by path through ARouter, with c1 as its class.
        ARouter.getInstance().build("/task/teacher/listError").withString("classId", "c1").navigation();
        TeacherErrorTaskListActivity tasks = Robolectric.buildActivity(TeacherErrorTaskListActivity.class, nextFromApp()).setup().get();
        ListView list = tasks.findViewById(R.id.mListView);
        // Of the first subject taught (语文), only t1 has a marked wrong answer in c1: 2001's q1.
        AppServer.waitUntil("the tasks with wrong answers", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Selecting the one task and submitting opens its wrong questions.
        list.performItemClick(null, 0, 0);
        tap(tasks.findViewById(R.id.submit));
        Intent next = shadowOf(tasks).getNextStartedActivity();
        TeacherErrorExercisesListActivity wrong = Robolectric.buildActivity(TeacherErrorExercisesListActivity.class, next).setup().get();
        android.widget.ExpandableListView groups = wrong.findViewById(R.id.mListView);
        // One group, for q1, is expected before submitting.
        AppServer.waitUntil("the wrong question", () -> groups.getExpandableListAdapter().getGroupCount() == 1);
        tap(wrong.findViewById(R.id.submit));
        TaskCreateErrorRedoActivity redo = Robolectric.buildActivity(TaskCreateErrorRedoActivity.class, shadowOf(wrong).getNextStartedActivity()).setup().get();
        // The redo screen is sent with its defaults.
        tap(redo.findViewById(R.id.submit));
        AppServer.waitUntil("published", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // Keeps the last stored task of type 3, the redo; stays null if none was stored.
        JsonObject task = null;
        for (JsonElement e : app.server.store().list("task", "tasks")) {
            if ("3".equals(e.getAsJsonObject().get("taskType").getAsString())) {
                task = e.getAsJsonObject();
            }
        }
        // The redo's first section starts with q1.
        assertEquals("q1", task.getAsJsonArray("sections").get(0).getAsJsonObject().getAsJsonArray("packOrCartDetailTemplates")
                .get(0).getAsJsonObject().get("questionId").getAsString());
    }

    @Test
    public void aWeakPointOfTheClassIsPublishedAsAConsolidationExercise() throws Exception {
        MainActivity main = AppServer.loginToMain("teacher01");
        AdapterView<?> grid = main.findViewById(com.almevel.main.R.id.main_home_task_gridview);
        // Grid position 5 opens the class analysis screen.
        grid.performItemClick(null, 5, 5);
        TeacherAnalysisActivity analysis = Robolectric.buildActivity(TeacherAnalysisActivity.class, nextFromApp()).setup().get();
        // The points list lives in the first fragment's view.
        View points = analysis.fragments.get(0).getView();
        ListView list = points.findViewById(R.id.mListView);
        // 语文 in 三年级(1)班: 2001 got q1 (生字) wrong; q4 is not marked yet.
        AppServer.waitUntil("the class's points", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The row text pairs the point with a 0% rate, because 2001's only marked answer on it,
        // q1, was wrong.
        assertEquals("生字　正确率 0%", ((android.widget.TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        // Selecting the point and submitting fills the question basket.
        list.performItemClick(null, 0, 0);
        tap(points.findViewById(R.id.submit));
        PreviewExercisesActivity basket = Robolectric.buildActivity(PreviewExercisesActivity.class, nextFromApp()).setup().get();
        tap(basket.findViewById(com.almevel.question.R.id.preview_submit_bt));
        // AppServer.next builds the screen that the basket's submit started.
        TaskCreateErrorRedoActivity publish = AppServer.next(basket);
        tap(publish.findViewById(R.id.submit));
        AppServer.waitUntil("published", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // Keeps the last stored task of type 4, the consolidation exercise; stays null if none was
        // stored.
        JsonObject task = null;
        for (JsonElement e : app.server.store().list("task", "tasks")) {
            if ("4".equals(e.getAsJsonObject().get("taskType").getAsString())) {
                task = e.getAsJsonObject();
            }
        }
        assertEquals("c1", task.getAsJsonArray("classes").get(0).getAsJsonObject().get("classId").getAsString());
        // The bank's questions on 生字: q1 and q3.
        List<String> ids = new ArrayList<>();
        for (JsonElement section : task.getAsJsonArray("sections")) {
            section.getAsJsonObject().getAsJsonArray("packOrCartDetailTemplates").forEach(q -> ids.add(q.getAsJsonObject().get("questionId").getAsString()));
        }
        assertEquals("[q1, q3]", ids.toString());
    }
}
