/*
 * Drives the student's task screens under Robolectric against an in-process AppServer that setUp
 * builds fresh for each test and tearDown stops. Most tests first put tasks into the server,
 * either by posting to the teacher's publish endpoint or by editing its store directly. They then
 * log in as student01 and walk through the screens by tapping. Each next screen is built from the
 * intent the previous one started, and waitUntil polls until the data has loaded. Results are
 * checked in screen text or in the store's answer records. The shared helpers chain in a fixed
 * order: publish, then subjectHome, then the task list, open and openQuestion, so a task must be
 * published before the student opens the screens that load it.
 */
package com.almevel.student;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.webkit.WebView;

import com.almevel.main.AppServer;
import com.almevel.main.MainActivity;
import com.almevel.main.msg.detail.MsgDetailActivity;
import com.almevel.mumuview.selectunit.ChangeBookAndDirActivityTest;
import com.almevel.mumuview.view.RefreshListLayout;
import com.almevel.student.task.R;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.StudentSelfTaskBeans;
import com.almevel.base.bean.StudentTaskDetailBean;
import com.almevel.base.bean.TaskStudentModel;
import com.almevel.base.util.ButtonUtils;
import com.almevel.question.view.exercise.ExerciseChooseView;
import com.almevel.student.task.consolidate.StudentConsolidateActivity;
import com.almevel.student.task.consolidate.preview.PreviewExercisesActivity;
import com.almevel.student.task.game.GameTaskActivity;
import com.almevel.student.task.main.StudentTaskSubjectDetailActivity;
import com.almevel.student.task.self.StudentSelfStudyActivity;
import com.almevel.student.task.shoot.StudentScreenshotsActivity;
import com.almevel.server.Call;
import com.almevel.student.task.self.StudentSelfStudyRecordActivity;
import com.almevel.student.task.task.detail.StudentTaskDetailActivity;
import com.almevel.student.task.task.detail.StudentTaskDetailOfPadActivity;
import com.almevel.student.task.task.list.StudentTaskListActivity;
import com.almevel.student.task.view.StudentTaskQeustionCardObjectivView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The student's tasks from the student's login: subject home, task list, doing and handing in a task. */
@RunWith(RobolectricTestRunner.class)
public class StudentTaskTest {

    /**
     * The server of the running test; the static helpers take it as a parameter, and the tests
     * reach its data through app.server.store().
     */
    private AppServer app;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so every test starts from the same seeded store, with the two
        // subjects and the seeded tasks t1 and t2 that several assertions count on.
        app = new AppServer();
    }

    @After
    public void tearDown() {
        // Stops the server built in setUp, so each server lives for one test only.
        app.stop();
    }

    /**
     * Form-encodes a value as UTF-8, so the Chinese titles and the brackets, quotes and commas of
     * JSON arrays survive inside a form body; for example "[" is sent as "%5B".
     */
    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
    }

    /**
     * Two sections of one question each: a T001 choice on q1 and a T003 blank on q3, 5 points
     * apiece; a task built from it has an answer card of two groups, which is why several waits
     * expect getGroupCount() == 2.
     */
    static final String CHOICE_AND_BLANK = "[{\"operTypes\":\"T001\",\"operTypeName\":\"单选题\",\"packOrCartDetailTemplates\":[{\"questionId\":\"q1\",\"score\":5}]},"
            + "{\"operTypes\":\"T003\",\"operTypeName\":\"填空题\",\"packOrCartDetailTemplates\":[{\"questionId\":\"q3\",\"score\":5}]}]";

    /** A card test's answer card: one 单选题 of four options, B right, 5 points. */
    static final String ONE_CHOICE_CARD = "[{\"operTypes\":\"T001\",\"operTypeName\":\"一、选择题\",\"packOrCartDetailTemplates\":"
            + "[{\"questionId\":\"c1\",\"score\":5,\"cardInfo\":{\"filterType\":\"QT001\",\"filterTypeName\":\"单选题\",\"option\":4,\"answer\":[\"B\"]}}]}]";

    /** The teacher sends class c1 a task of the type and subject with those questions in this term; answers its id. */
    static String publish(AppServer app, String type, String subjectId, String title, String sections) throws Exception {
        // Type and subjectId go into the body unencoded, so callers must pass URL-safe values; the
        // title, class list and sections are encoded because they carry Chinese text and JSON.
        JsonObject sent = app.post("api/task/teacher/published", "publisher=1001&taskType=" + type + "&subjectId=" + subjectId
                + "&studyYear=2026-2027&studyPeriod=001&endTimeType=1D&title=" + enc(title) + "&classIds=" + enc("[{\"classId\":\"c1\"}]")
                + "&sections=" + enc(sections));
        // Code 2000 is the success code checked here; the whole response is the failure message,
        // so a refused publish shows what the server answered.
        assertEquals(sent.toString(), 2000, sent.get("code").getAsInt());
        // The new task's id, which tests use to find its answer record or to edit the task in the
        // store before the student opens it.
        return sent.getAsJsonObject("result").get("taskId").getAsString();
    }

    /** The subject home of the home grid's subject at position, as the student opens it. */
    static StudentTaskSubjectDetailActivity subjectHome(int position) throws Exception {
        // Position 0 of the grid holds the subject whose tasks are published with sub1, and
        // position 1 is 数学 (sub2), as the self-study tests use it.
        MainActivity main = AppServer.loginToMain("student01");
        AdapterView<?> subjects = main.findViewById(com.almevel.main.R.id.student_subject_gridview);
        // The seeded student has exactly two subjects; a click before the adapter is filled would
        // hit no row.
        AppServer.waitUntil("the subjects", () -> subjects.getAdapter() != null && subjects.getAdapter().getCount() == 2);
        // The row is clicked with no view, and the position is also passed as the row id.
        subjects.performItemClick(null, position, position);
        // The subject home is started from the application context, so its intent is taken from
        // the application's queue rather than from the main activity's.
        return started(StudentTaskSubjectDetailActivity.class);
    }

    /**
     * Throws if the id is absent or is not a TextView, which makes a wrong id fail the test at
     * once rather than compare null.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes exactly one
     * started screen. The one-element array lets the polling lambda hand the intent out, since a
     * lambda cannot assign a local variable.
     */
    static <T extends Activity> T started(Class<T> type) throws Exception {
        Intent[] next = new Intent[1];
        AppServer.waitUntil("the screen " + type.getSimpleName(),
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Fails with the expected class name if some other screen was started first.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // setup() runs create, start, resume and makes the screen visible, so the returned
        // activity has already sent its first requests.
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    @Test
    public void aStudentOpensTheSubjectFindsTheTaskAndHandsItIn() throws Exception {
        // Type "1" in sub1, so the task appears among the first subject's tasks next to the seeded
        // t1.
        String taskId = publish(app, "1", "sub1", "大青树下的小学练习", CHOICE_AND_BLANK);
        StudentTaskSubjectDetailActivity home = subjectHome(0);
        AppServer.waitUntil("the latest task", () -> home.findViewById(R.id.detail_practice_layout).getVisibility() == View.VISIBLE);
        // The resources of the subject's tasks: t1's picture.
        AdapterView<?> resources = home.findViewById(R.id.res_listview);
        // One resource, the picture studied in the seeded task t1.
        AppServer.waitUntil("the task resources", () -> resources.getAdapter() != null && resources.getAdapter().getCount() == 1);
        tap(home.findViewById(R.id.detail_top_task_layout));
        // The list's controller is kept so the test can later pause and resume it, as a return
        // from the task screen would.
        ActivityController<StudentTaskListActivity> lists = Robolectric.buildActivity(StudentTaskListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        Activity list = lists.get();
        AdapterView<?> rows = list.findViewById(com.almevel.mumuview.R.id.list_view);
        // Two rows: the task just published and the seeded t1, newest first.
        AppServer.waitUntil("the task list", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // A task the student has not opened yet is reported with status 003.
        assertEquals("003", ((TaskStudentModel) rows.getAdapter().getItem(0)).getStatus());
        // t1, handed in, opens with its studied picture and its answer card.
        open(rows, 1);
        // AppServer.next builds the screen that the list started, here t1's detail.
        StudentTaskDetailActivity handedIn = AppServer.next(list);
        ExpandableListView t1Card = handedIn.findViewById(R.id.answer_card_exlayout);
        AppServer.waitUntil("t1's answer card", () -> t1Card.getExpandableListAdapter() != null && t1Card.getExpandableListAdapter().getGroupCount() > 0);
        // t1's one resource counts as studied: one done out of one.
        assertEquals("已完成1/1", text(handedIn, R.id.detail_res_count_tv));

        open(rows, 0);
        StudentTaskDetailActivity detail = AppServer.next(list);
        ExpandableListView card = detail.findViewById(R.id.answer_card_exlayout);
        // Two groups, one per section of CHOICE_AND_BLANK.
        AppServer.waitUntil("the answer card", () -> card.getExpandableListAdapter() != null && card.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals("任务进行中", text(detail, R.id.title));
        openQuestion(card, 0);
        // Index 1 is the second option, which the stored answer checked below records as "B".
        tap(((ExerciseChooseView) question(detail)).answerLayout.getChildAt(1));
        // On the first of two questions the control moves to the second rather than handing in.
        tap(detail.findViewById(com.almevel.question.R.id.student_task_practice_next_tv));
        // The 填空题 alone: the 单选题 before it is no longer in the frame.
        assertEquals(1, ((ViewGroup) detail.findViewById(com.almevel.question.R.id.modul_student_task_pracitce_layout)).getChildCount());
        ((EditText) question(detail).findViewById(com.almevel.question.R.id.editText)).setText("泰戈尔");
        // On the last question the same control asks for confirmation before handing in.
        tap(detail.findViewById(com.almevel.question.R.id.student_task_practice_next_tv));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        AppServer.waitUntil("the task handed in", () -> "任务已完成".equals(text(detail, R.id.title)));

        // The store also holds the seeded answer records, so the one for this task is picked by
        // taskId; if none matched, stored stays null and the next line throws.
        JsonObject stored = null;
        for (JsonElement e : app.server.store().list("task", "answers")) {
            if (taskId.equals(e.getAsJsonObject().get("taskId").getAsString())) {
                stored = e.getAsJsonObject();
            }
        }
        // 008 is the status the server stores for the answer handed in here.
        assertEquals("008", stored.get("status").getAsString());
        assertEquals("B", stored.getAsJsonArray("questions").get(0).getAsJsonObject().get("studentAnswer").getAsString());
        // B matches the choice's key, so it earns the full 5 points; the blank earns its 5 as
        // well.
        assertEquals(5f, stored.getAsJsonArray("questions").get(0).getAsJsonObject().get("studentScore").getAsFloat(), 0);
        assertEquals(5f, stored.getAsJsonArray("questions").get(1).getAsJsonObject().get("studentScore").getAsFloat(), 0);
        // Pausing and resuming the kept list makes it load again, as it does on coming back from a
        // task.
        lists.pause().resume();
        // The row's status moves from 003 to 006 once the task is handed in.
        AppServer.waitUntil("the task done in the list", () -> "006".equals(((TaskStudentModel) rows.getAdapter().getItem(0)).getStatus()));
    }

    @Test
    public void theTaskListShowsEachTaskOnceAfterReturningFromItsSecondPage() throws Exception {
        // Ten new tasks plus the seeded t1 make eleven, one more than the list's first page of ten
        // rows.
        for (int i = 0; i < 10; i++) {
            publish(app, "1", "sub1", "练习" + i, CHOICE_AND_BLANK);
        }
        StudentTaskSubjectDetailActivity home = subjectHome(0);
        tap(home.findViewById(R.id.detail_top_task_layout));
        ActivityController<StudentTaskListActivity> lists = Robolectric.buildActivity(StudentTaskListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        RefreshListLayout layout = lists.get().findViewById(R.id.task_list_view);
        AdapterView<?> rows = layout.getListView();
        AppServer.waitUntil("the first page", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 10);
        layout.getRefreshListLayout().autoLoadMore();
        // Loading more adds the one remaining task: 10 + 1 = 11.
        AppServer.waitUntil("the second page", () -> rows.getAdapter().getCount() == 11);
        // Back from a task: the list is loaded again, with no task twice.
        lists.pause().resume();
        // The wait only ends once the count differs from 11, so the reload must start again from
        // the first page. A list that appended the reloaded page to the old rows would instead
        // hold 21 with ten tasks twice.
        AppServer.waitUntil("the list loaded again", () -> rows.getAdapter().getCount() != 11);
        // Set.add returns false for an id already seen, so any task shown twice fails the
        // assertion.
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            assertTrue(ids.add(((TaskStudentModel) rows.getAdapter().getItem(i)).getTaskId()));
        }
    }

    @Test
    public void theSubjectHomeShowsTheChaptersSelfStudyStep() throws Exception {
        // Position 1 is 数学, whose seeded chapter holds t2.
        StudentTaskSubjectDetailActivity home = subjectHome(1);
        // 秒的认识 has one self-study task, t2, passed.
        AppServer.waitUntil("the self-study figure", () -> "1/1".equals(text(home, R.id.detail_top_ratio_tv)));
    }

    @Test
    public void aCardTestIsAnsweredOnItsCardAndHandedIn() throws Exception {
        // Type "13" is the card test; its one section carries cardInfo, so the student answers on
        // the card rather than in exercise views.
        String taskId = publish(app, "13", "sub1", "课堂小测", ONE_CHOICE_CARD);
        StudentTaskDetailActivity detail = cardQuestionOpened();
        // The card's question offers its four options; B is tapped, then the card's 提交.
        ExpandableListView questions = detail.findViewById(R.id.student_task_qustion_card_listview);
        // The card's list shows its group row and the question row under it, so child 1 is the
        // question.
        ViewGroup options = questions.getChildAt(1).findViewById(R.id.card_objective_item_option_layout);
        // Four option cells, from "option":4 in the card info.
        assertEquals(4, options.getChildCount());
        // The second cell is B, the key, which the store records below with the full 5 points.
        tap(options.getChildAt(1).findViewById(R.id.card_objective_item_option_tv));
        tap(detail.findViewById(R.id.student_task_qustion_card_done_tv));
        // Handing in goes through a confirmation dialog; the positive button sends the answers.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        AppServer.waitUntil("the test handed in", () -> "任务已完成".equals(text(detail, R.id.title)));
        // find returns the answer record with this taskId, where the list loop of the first test
        // had to search by hand.
        JsonObject stored = app.server.store().find("task", "answers", "taskId", taskId);
        assertEquals("008", stored.get("status").getAsString());
        assertEquals("B", stored.getAsJsonArray("questions").get(0).getAsJsonObject().get("studentAnswer").getAsString());
        assertEquals(5f, stored.getAsJsonArray("questions").get(0).getAsJsonObject().get("studentScore").getAsFloat(), 0);
    }

    @Test
    public void aCardTestOffersScratchPaperOnItsCard() throws Exception {
        publish(app, "13", "sub1", "课堂小测", ONE_CHOICE_CARD);
        StudentTaskDetailActivity detail = cardQuestionOpened();
        // The test is still going on, so the card offers its 草稿纸 beside 提交.
        assertTrue(detail.findViewById(R.id.student_task_qustion_card_done_tv).isShown());
        assertTrue(detail.findViewById(R.id.student_task_qustion_card_scrap_tv).isShown());
    }

    @Test
    public void aJudgeAnswerTappedAgainOnTheCardIsNoLongerCountedDone() throws Exception {
        // A judge question (QT004) of two options with key "1"; two cells are shown for it.
        publish(app, "13", "sub1", "课堂小测", "[{\"operTypes\":\"T004\",\"operTypeName\":\"一、判断题\",\"packOrCartDetailTemplates\":"
                + "[{\"questionId\":\"c1\",\"score\":5,\"cardInfo\":{\"filterType\":\"QT004\",\"filterTypeName\":\"判断题\",\"option\":2,\"answer\":[\"1\"]}}]}]");
        StudentTaskDetailActivity detail = cardQuestionOpened();
        ViewGroup options = ((ExpandableListView) detail.findViewById(R.id.student_task_qustion_card_listview)).getChildAt(1)
                .findViewById(R.id.card_objective_item_option_layout);
        // The done-count text before any tap, the value that a taken-back choice must return to.
        String untouched = text(detail, R.id.student_task_qustion_card_count);
        // 正确 is chosen and counted done, then tapped again, which takes the choice back.
        tap(options.getChildAt(0).findViewById(R.id.card_objective_item_option_tv));
        // The first tap counts the question as answered, so the text has changed.
        assertNotEquals(untouched, text(detail, R.id.student_task_qustion_card_count));
        tap(options.getChildAt(0).findViewById(R.id.card_objective_item_option_tv));
        // The second tap on the same cell clears the choice, and the count returns to what it was
        // before.
        assertEquals(untouched, text(detail, R.id.student_task_qustion_card_count));
    }

    @Test
    public void aStartedTasksCardShowsTheOptionsOfAQuestionWithNoSavedAnswer() throws Exception {
        // Built without the server: a single-choice question with optionSize "4" and no saved
        // answer.
        ResQuestionListBean choice = new ResQuestionListBean();
        choice.setFilterType("QT001");
        choice.setOptionSize("4");
        StudentTaskDetailBean started = new StudentTaskDetailBean();
        // Student status 004, a task started but not handed in.
        started.setStudentStatus("004");
        // A bare activity supplies only the context the row needs to inflate.
        StudentTaskQeustionCardObjectivView row = new StudentTaskQeustionCardObjectivView(Robolectric.buildActivity(Activity.class).setup().get());
        row.setBean(choice, started);
        // The row still shows four cells although the question holds no answer.
        assertEquals(4, ((ViewGroup) row.findViewById(R.id.card_objective_item_option_layout)).getChildCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aQuestionShowsItsOptionsWholeOnADenseScreen() throws Exception {
        publish(app, "1", "sub1", "生字练习", CHOICE_AND_BLANK);
        StudentTaskDetailActivity detail = firstQuestionOpened();
        ViewGroup options = ((ExerciseChooseView) question(detail)).answerLayout;
        AppServer.waitUntil("the three options whole on the screen", () -> {
            Rect shown = new Rect();
            for (int i = 0; i < options.getChildCount(); i++) {
                // getGlobalVisibleRect returns false for a view wholly off screen, and a clipped
                // view's visible height is less than its own; either keeps the wait going.
                if (!options.getChildAt(i).getGlobalVisibleRect(shown) || shown.height() < options.getChildAt(i).getHeight()) {
                    return false;
                }
            }
            // An empty layout passes the loop, so the count check keeps the wait from ending
            // before the options exist; q1 offers three.
            return options.getChildCount() == 3;
        });
    }

    @Test
    public void aChoiceQuestionKeepsNextAtTheRight() throws Exception {
        publish(app, "1", "sub1", "生字练习", CHOICE_AND_BLANK);
        StudentTaskDetailActivity detail = firstQuestionOpened();
        // A 选择题 hides the answer icons between 上一题 and 下一题; 下一题 stays at the bar's right end.
        View next = detail.findViewById(com.almevel.question.R.id.student_task_practice_next_tv);
        Rect shown = new Rect();
        // The next control must end where the bar's padding begins: in a decor view 720 pixels
        // wide with 32 pixels of right padding, its right edge must be at 688.
        AppServer.waitUntil("下一题 at the right", () -> next.getGlobalVisibleRect(shown)
                && shown.right == detail.getWindow().getDecorView().getWidth() - ((View) next.getParent()).getPaddingRight());
    }

    @Test
    public void aTaskPastItsDeadlineKeepsItsAnswersUnpublished() throws Exception {
        String taskId = publish(app, "1", "sub1", "生字练习", CHOICE_AND_BLANK);
        // The task ended before the student handed it in: it is not graded.
        app.server.store().find("task", "tasks", "taskId", taskId).addProperty("finished", true);
        StudentTaskDetailActivity detail = firstQuestionOpened();
        // For a finished task the right-answer field reads 未公布 rather than the key.
        assertEquals("未公布", ((ExerciseChooseView) question(detail)).rightAnswerText.getText().toString());
    }

    @Test
    public void aCardTestCountsDownTheAnswerTimeTheTeacherChose() throws Exception {
        // A card-test type with the plain two-section questions; only the countdown is checked
        // here.
        String taskId = publish(app, "13", "sub1", "课堂小测", CHOICE_AND_BLANK);
        // 30 minutes, as the teacher's 作答时长 stores it; the screen keeps a minute to hand in.
        app.server.store().find("task", "tasks", "taskId", taskId).addProperty("answerTime", "30");
        StudentTaskDetailActivity detail = AppServer.next(newestTaskOpened());
        // The top label names the countdown once the timed detail has loaded.
        AppServer.waitUntil("the countdown", () -> "作答倒计时".equals(text(detail, R.id.detail_time_top)));
        // Robolectric's default graphics leave the window at visibility GONE, where a chronometer does not tick: shown, as on a device.
        detail.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        String left = text(detail, R.id.detail_time_bottom);
        // 30 minutes less the minute kept to hand in is 29:00; the pattern accepts 28:40 to 28:59,
        // so between 1 and 20 seconds may have passed before the read.
        assertTrue(left, left.matches("28:[45]\\d"));
    }

    /** The newest task's screen with the first of its two questions opened from its answer card. */
    private static StudentTaskDetailActivity firstQuestionOpened() throws Exception {
        // Requires the newest task to have two sections, such as CHOICE_AND_BLANK.
        StudentTaskDetailActivity detail = AppServer.next(newestTaskOpened());
        ExpandableListView card = detail.findViewById(R.id.answer_card_exlayout);
        AppServer.waitUntil("the answer card", () -> card.getExpandableListAdapter() != null && card.getExpandableListAdapter().getGroupCount() == 2);
        // Opens the first cell, so the exercise area shows the choice question.
        openQuestion(card, 0);
        return detail;
    }

    /** The newest task, a card test, opened; its card's first question shown. */
    private static StudentTaskDetailActivity cardQuestionOpened() throws Exception {
        // The list is kept only to take the detail screen it starts.
        Activity list = newestTaskOpened();
        StudentTaskDetailActivity detail = AppServer.next(list);
        ExpandableListView card = detail.findViewById(R.id.answer_card_exlayout);
        // A card test's answer card has one group, from the single section of ONE_CHOICE_CARD or
        // the judge test's card.
        AppServer.waitUntil("the answer card", () -> card.getExpandableListAdapter() != null && card.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals("任务进行中", text(detail, R.id.title));
        openQuestion(card, 0);
        ExpandableListView questions = detail.findViewById(R.id.student_task_qustion_card_listview);
        // Two children, the group row and its one question row, so callers may read child 1.
        AppServer.waitUntil("the card's question", () -> questions.getChildCount() == 2);
        return detail;
    }

    /** The first subject's task list, from its home, with its newest task (of two) tapped. */
    private static Activity newestTaskOpened() throws Exception {
        // Callers must have published exactly one sub1 task, since the list is expected to hold
        // that task and the seeded t1.
        StudentTaskSubjectDetailActivity home = subjectHome(0);
        tap(home.findViewById(R.id.detail_top_task_layout));
        Activity list = AppServer.next(home);
        AdapterView<?> rows = list.findViewById(com.almevel.mumuview.R.id.list_view);
        AppServer.waitUntil("the task list", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // Row 0 is the newest, the task just published.
        open(rows, 0);
        return list;
    }

    /**
     * Taps a row. The list drops a tap within a second of the last tap on it, and that may be an
     * earlier test's (the clock starts anew each test): a tap on no control comes first.
     */
    static void open(AdapterView<?> rows, int position) {
        // Registers a tap with no id, so the row click that follows counts as a separate tap
        // rather than a fast repeat.
        ButtonUtils.isFastDoubleClick(View.NO_ID);
        // The position is also the row id.
        rows.performItemClick(null, position, position);
    }

    /** Taps the question's number on the task's answer card. */
    private static void openQuestion(ExpandableListView card, int position) {
        // findViewById returns the first matching view in a depth-first search, so only the first
        // group's grid is reached; position counts cells within that grid.
        GridView cells = card.findViewById(R.id.modul_class_task_answer_card_stem_content_item_gridview);
        // The cell must already be laid out, or getChildAt returns null.
        tap(cells.getChildAt(position));
    }

    /** The exercise view the task screen shows now. */
    private static View question(Activity detail) {
        ViewGroup container = detail.findViewById(com.almevel.question.R.id.modul_student_task_pracitce_layout);
        // The last child is the question now shown; after moving on, the container holds only the
        // new question.
        return container.getChildAt(container.getChildCount() - 1);
    }

    @Test
    public void theChapterChosenOnASubjectHomeIsKeptAfterAnotherSubject() throws Exception {
        MainActivity main = AppServer.loginToMain("student01");
        AdapterView<?> subjects = main.findViewById(com.almevel.main.R.id.student_subject_gridview);
        AppServer.waitUntil("the subjects", () -> subjects.getAdapter() != null && subjects.getAdapter().getCount() == 2);
        // The first subject opens on its first chapter; the home's chapter label is awaited before
        // the next step.
        ActivityController<StudentTaskSubjectDetailActivity> chinese = subjectHome(subjects, 0, "1 大青树下的小学");
        // Picks lesson b1-u1-l2 of book b1 on this home, which shows as "2 花的学校".
        ChangeBookAndDirActivityTest.pickChapter(chinese.get(), "b1", "b1-u1-l2");
        // The screen is left and destroyed before the other subject is opened, so the chapter must
        // outlive this activity.
        leave(chinese);
        // Visiting 数学 in between checks that its chapter does not overwrite the first subject's.
        leave(subjectHome(subjects, 1, "秒的认识"));
        StudentTaskSubjectDetailActivity again = subjectHome(subjects, 0, "2 花的学校").get();
        AppServer.waitUntil("the latest task", () -> again.findViewById(R.id.detail_practice_layout).getVisibility() == View.VISIBLE);
        // Reopened, the first subject shows the chapter picked earlier rather than its first one.
        assertEquals("2 花的学校", text(again, com.almevel.mumuview.R.id.select_dir_tv));
    }

    /** The subject home of the home grid's row, once it shows the chapter. */
    private static ActivityController<StudentTaskSubjectDetailActivity> subjectHome(AdapterView<?> subjects, int row, String chapter) throws Exception {
        // Uses the row tap from the chapter tests rather than performItemClick.
        ChangeBookAndDirActivityTest.tapRow(subjects, row);
        Intent[] next = new Intent[1];
        // Same polling of the application's started intents as started, but the caller gets the
        // controller back so it can destroy the screen.
        AppServer.waitUntil("the subject home", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        ActivityController<StudentTaskSubjectDetailActivity> home = Robolectric.buildActivity(StudentTaskSubjectDetailActivity.class, next[0]).setup();
        // Returns only once the chapter label reads the expected text, so a wrong chapter fails by
        // timeout.
        AppServer.waitUntil("the chapter " + chapter, () -> chapter.equals(text(home.get(), com.almevel.mumuview.R.id.select_dir_tv)));
        return home;
    }

    /** Back to the home grid. */
    private static void leave(ActivityController<StudentTaskSubjectDetailActivity> home) {
        // Taps the home's own back control, as the student would.
        tap(home.get().findViewById(R.id.menu_back));
        // Robolectric does not drive the lifecycle when a screen finishes, so it is paused,
        // stopped and destroyed by hand.
        home.pause().stop().destroy();
    }

    @Test
    public void selfStudyOpensTheNextTaskAndKeepsThePassedOnesInTheHistory() throws Exception {
        // Opened, the first is not passed yet.
        app.post("api/task/student/getTaskDetail", "studentId=2001&taskId=" + twoSelfStudyTasks());
        StudentSelfStudyActivity self = selfStudy().get();
        RecyclerView cards = self.findViewById(R.id.self_study_step_recycler_view);
        // The seeded one is passed; of the two new ones the first opens (step 2), the next waits for it.
        assertEquals("2/3", text(self, R.id.self_study_step_tv));
        // card binds a fresh view holder, so the labels are read regardless of what is laid out.
        assertEquals("已开启", card(cards, 0));
        assertEquals("未开启", card(cards, 1));
        // The opened one states its pass condition in words.
        tap(cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView));
        StudentTaskDetailActivity detail = AppServer.next(self);
        // The pass rule set in twoSelfStudyTasks, passType 002 with value "1", reads as a 100%
        // correct rate.
        AppServer.waitUntil("the pass condition", () -> "习题正确率达到100%即可通关".equals(text(detail, R.id.detail_pass_info_tv)));

        // The bottom bar opens the history of passed tasks.
        tap(self.findViewById(R.id.student_self_study_bottom_layout));
        StudentSelfStudyRecordActivity history = Robolectric.buildActivity(StudentSelfStudyRecordActivity.class, shadowOf(self).getNextStartedActivity()).setup().get();
        AdapterView<?> done = history.findViewById(com.almevel.mumuview.R.id.list_view);
        AppServer.waitUntil("the history", () -> done.getAdapter() != null && done.getAdapter().getCount() == 1);
        // The seeded passed task, the only entry.
        assertEquals("时分秒自主学习", ((StudentSelfTaskBeans.TaskBean) done.getAdapter().getItem(0)).getTitle());
        // 历史任务记录 counts the passed tasks that the history lists.
        assertEquals("1", text(self, R.id.student_self_study_bottom_count_tv));
    }

    @Test
    public void theSelfStudyHistoryListsEachPassedTaskOnceAfterAPullUp() throws Exception {
        // The login gives the history screen a student, though it is opened directly by intent.
        AppServer.loginToMain("student01");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StudentSelfStudyRecordActivity.class).putExtra("subjectId", "sub2");
        RefreshListLayout layout = Robolectric.buildActivity(StudentSelfStudyRecordActivity.class, open).setup().get()
                .findViewById(R.id.self_study_record_listview);
        AdapterView<?> done = layout.getListView();
        AppServer.waitUntil("the history", () -> done.getAdapter() != null && done.getAdapter().getCount() == 1);
        // Asks for another page, though the history holds one entry only.
        layout.getRefreshListLayout().autoLoadMore();
        // The footer's animations run on the clock: it is moved on until the footer has closed again.
        AppServer.waitUntil("the pull-up done", () -> {
            // Each round moves the main looper's clock by 100 ms so the footer's animations can
            // finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return layout.getRefreshListLayout().getState() == RefreshState.None;
        });
        // Still one row, so the pull-up did not add the entry a second time.
        assertEquals(1, done.getAdapter().getCount());
    }

    /** Two self-study tasks of 数学 (sub2) on q5 (answer C), the first passed at a full score only; answers its id. */
    private String twoSelfStudyTasks() throws Exception {
        // One choice on q5 worth 10 points, shared by both tasks.
        String single = "[{\"operTypes\":\"T001\",\"operTypeName\":\"单选题\",\"packOrCartDetailTemplates\":[{\"questionId\":\"q5\",\"score\":10}]}]";
        // Type "12" is self-study; the first published is the one with the pass rule.
        String first = publish(app, "12", "sub2", "时间的计算闯关", single);
        publish(app, "12", "sub2", "加减法闯关", single);
        JsonObject condition = app.server.store().find("task", "tasks", "taskId", first);
        // The pass rule is added in the store after publishing and before the student loads the
        // task, so the student sees it.
        condition.addProperty("passType", "002");
        condition.addProperty("passInfo", "{\"001\":\"1\"}");
        return first;
    }

    /** 数学's self-study screen from its subject home, once it shows the two cards of twoSelfStudyTasks. */
    private static ActivityController<StudentSelfStudyActivity> selfStudy() throws Exception {
        // Position 1 is 数学 (sub2), where twoSelfStudyTasks publishes.
        StudentTaskSubjectDetailActivity home = subjectHome(1);
        tap(home.findViewById(R.id.detail_top_zzxx_layout));
        // The controller is returned so callers can pause and resume the screen to make it reload.
        ActivityController<StudentSelfStudyActivity> self = Robolectric.buildActivity(StudentSelfStudyActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        RecyclerView cards = self.get().findViewById(R.id.self_study_step_recycler_view);
        // Two cards, the published tasks; the seeded passed task shows only in the history.
        AppServer.waitUntil("the self-study cards", () -> cards.getAdapter().getItemCount() == 2);
        return self;
    }

    @Test
    public void aSelfStudyMessageOpensTheSubjectsSelfStudy() throws Exception {
        // A sub1 self-study task, which gives the task-message box its one message.
        publish(app, "12", "sub1", "生字自主学习", "[{\"operTypes\":\"T001\",\"operTypeName\":\"单选题\",\"packOrCartDetailTemplates\":[{\"questionId\":\"q1\",\"score\":10}]}]");
        MainActivity main = AppServer.loginToMain("student01");
        com.almevel.base.bean.MsgBoxBean box = new com.almevel.base.bean.MsgBoxBean();
        // Opens the message box with id "5", whose rows are the task messages.
        box.setBoxId("5");
        MsgDetailActivity.start(main, box);
        MsgDetailActivity messages = AppServer.next(main);
        AdapterView<?> rows = ((RefreshListLayout) messages.findViewById(com.almevel.main.R.id.msg_detail_list)).getListView();
        AppServer.waitUntil("the task messages", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        // The message's task is self-study, so the tap opens the subject's self-study screen.
        rows.performItemClick(null, 0, 0);
        StudentSelfStudyActivity self = started(StudentSelfStudyActivity.class);
        RecyclerView cards = self.findViewById(R.id.self_study_step_recycler_view);
        // One card, the task just published.
        AppServer.waitUntil("the self-study cards", () -> cards.getAdapter().getItemCount() == 1);
    }

    private static String card(RecyclerView cards, int position) {
        // A fresh holder of view type 0 is created and bound, so any position can be read whether
        // or not the list has laid it out.
        RecyclerView.ViewHolder holder = cards.getAdapter().createViewHolder(cards, 0);
        cards.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.self_study_item_btn)).getText().toString();
    }

    @Test
    public void aFailedSelfStudyTaskIsAnsweredAgainAndItsPassOpensTheNext() throws Exception {
        twoSelfStudyTasks();
        ActivityController<StudentSelfStudyActivity> self = selfStudy();
        RecyclerView cards = self.get().findViewById(R.id.self_study_step_recycler_view);
        tap(cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView));
        StudentTaskDetailActivity detail = AppServer.next(self.get());
        // A wrong, then (the dialog closed, the task opens again to answer) C, the right one.
        for (String[] attempt : new String[][]{{"0", "还没有通关，再接再厉"}, {"2", "恭喜你，通关了！"}}) {
            ExpandableListView card = detail.findViewById(R.id.answer_card_exlayout);
            // After the failure dialog closes, the task opens again to answer; each round waits
            // for the title and card before tapping.
            AppServer.waitUntil("the task to answer", () -> "任务进行中".equals(text(detail, R.id.title))
                    && card.getExpandableListAdapter() != null && card.getExpandableListAdapter().getGroupCount() == 1);
            openQuestion(card, 0);
            // The option is picked by index in the exercise's answer layout.
            tap(((ExerciseChooseView) question(detail)).answerLayout.getChildAt(Integer.parseInt(attempt[0])));
            tap(detail.findViewById(com.almevel.question.R.id.student_task_practice_next_tv));
            tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
            // The result dialog is the latest dialog once it carries the result text view.
            AppServer.waitUntil("the result", () -> ShadowDialog.getLatestDialog().findViewById(R.id.exr_tv) != null);
            assertEquals(attempt[1], ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.exr_tv)).getText().toString());
            // Closing the result dialog lets the task reopen for the next attempt.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.self_res_close_img));
        }
        // Pause and resume make the self-study screen load its cards again.
        self.pause().resume();
        // The passed first task leaves the cards, and the second, which waited for it, is now
        // open.
        AppServer.waitUntil("the next task opened", () -> cards.getAdapter().getItemCount() == 1 && "已开启".equals(card(cards, 0)));
    }

    /** The 提升练习 of 生字, the weak point of a task handed in with its choice wrong, from the subject home's 巩固提升. */
    private PreviewExercisesActivity improvement() throws Exception {
        String taskId = publish(app, "1", "sub1", "生字练习", CHOICE_AND_BLANK);
        // Handed in with the choice wrong: 生字 (k1-1) becomes a weak point.
        app.post("api/task/student/saveAnswer", "studentId=2001&taskId=" + taskId + "&usedTime=60&answers="
                + enc("[{\"questionId\":\"q1\",\"studentAnswer\":\"A\"},{\"questionId\":\"q3\",\"studentAnswer\":\"泰戈尔\"}]"));
        StudentTaskSubjectDetailActivity home = subjectHome(0);
        // One wrong question, the choice.
        AppServer.waitUntil("the wrong questions' count", () -> "1道".equals(text(home, R.id.detail_top_ctb_tv)));
        tap(home.findViewById(R.id.detail_top_xq_layout));
        StudentConsolidateActivity consolidate = Robolectric.buildActivity(StudentConsolidateActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ExpandableListView points = consolidate.findViewById(R.id.lv_knowledge);
        AppServer.waitUntil("the weak points", () -> points.getExpandableListAdapter().getGroupCount() == 1);
        // The group view is inflated directly with no reused view, so it is read without a layout
        // pass.
        View point = points.getExpandableListAdapter().getGroupView(0, false, null, points);
        assertEquals("生字", ((TextView) point.findViewById(R.id.group_tv_know)).getText().toString());
        ((CompoundButton) point.findViewById(R.id.cb_check)).setChecked(true);
        tap(consolidate.findViewById(R.id.btn_improve));
        return started(PreviewExercisesActivity.class);
    }

    @Test
    public void consolidationTurnsAWeakPointIntoATaskOfItsOwn() throws Exception {
        PreviewExercisesActivity preview = improvement();
        // Two groups in the preview of the generated exercise.
        assertEquals(2, ((ExpandableListView) preview.findViewById(R.id.preview_mListView)).getExpandableListAdapter().getGroupCount());
        // Submitting the preview creates the task and opens it.
        tap(preview.findViewById(R.id.preview_submit_bt));
        StudentTaskDetailActivity exercise = AppServer.next(preview);
        AppServer.waitUntil("the exercise", () -> "巩固练习".equals(text(exercise, R.id.detail_name_tv)));
        // taskType 4 lists the consolidation tasks; the first is the one just created.
        JsonObject row = app.post("api/task/student/getStudentTasks", "studentId=2001&taskType=4").getAsJsonArray("result").get(0).getAsJsonObject();
        // 004: created and started, not yet handed in.
        assertEquals("004", row.get("status").getAsString());
        // The new task has two questions, matching the preview.
        assertEquals(2, row.get("questionSize").getAsInt());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void onATabletTheImprovementShowsItsTimeUsedAfterHandInAndItsBackControlLeaves() throws Exception {
        PreviewExercisesActivity preview = improvement();
        tap(preview.findViewById(R.id.preview_submit_bt));
        StudentTaskDetailOfPadActivity pad = AppServer.next(preview);
        ExpandableListView card = pad.findViewById(R.id.answer_card_exlayout);
        AppServer.waitUntil("the answer card", () -> card.getExpandableListAdapter() != null && card.getExpandableListAdapter().getGroupCount() == 2);
        openQuestion(card, 0);
        // Moves the main looper's clock by 65 seconds while the first question is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        // The first tap moves to the second question, the second asks to hand in.
        tap(pad.findViewById(com.almevel.question.R.id.student_task_practice_next_tv));
        tap(pad.findViewById(com.almevel.question.R.id.student_task_practice_next_tv));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        AppServer.waitUntil("the time used", () -> pad.findViewById(R.id.title_time_2_tv).isShown());
        // 65 seconds read as minutes and seconds: 01:05.
        assertEquals("01:05", text(pad, R.id.title_time_2_tv));
        tap(pad.findViewById(R.id.title_back_layout));
        // The back control finishes the screen.
        assertTrue(pad.isFinishing());
    }

    @Test
    public void aGameTaskPlaysInItsPageAndEndsInTheTaskScreen() throws Exception {
        String single = "[{\"operTypes\":\"T001\",\"operTypeName\":\"单选题\",\"packOrCartDetailTemplates\":[{\"questionId\":\"q1\",\"score\":10}]}]";
        // Type "8" is a game task.
        String taskId = publish(app, "8", "sub1", "趣味答题", single);
        Activity list = newestTaskOpened();
        // Created only: on resume the screen tells the page to start (javascript:start()).
        GameTaskActivity game = Robolectric.buildActivity(GameTaskActivity.class, shadowOf(list).getNextStartedActivity()).create().get();
        WebView page = game.findViewById(R.id.game_content_webview);
        String url = shadowOf(page).getLastLoadedUrl();
        // The page address carries the task id, an empty package id, the student's id 2001 and the
        // client key.
        assertEquals(app.server.baseUrl() + "api/task/student/toGameTask?taskId=" + taskId + "&packageId=&studentId=2001&appKey=android", url);
        // A real HTTP request to the in-process server, which serves the page named in the
        // address.
        HttpURLConnection served = (HttpURLConnection) new URL(url).openConnection();
        assertEquals("text/html; charset=utf-8", served.getContentType());
        // The served page holds text from the seeded question.
        assertTrue(new String(served.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("不同的民族"));

        // The page's end hands over to the task screen through the bridge.
        ((GameTaskActivity.JavaScriptBridge) shadowOf(page).getJavascriptInterface("AndroidWebView")).finish();
        // The game screen hands over by starting the task detail screen.
        assertEquals(StudentTaskDetailActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClassScreenshotIsAnsweredWithAPictureFromTheClassTaskList() throws Exception {
        // A screenshot task as the classroom's PC leaves it: the screen picture to answer on.
        byte[] png = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        // putFile returns the file's path relative to the server's base address.
        String screen = app.server.store().putFile(new Call.Part("file", "screen.png", "image/png", png));
        // Type "10", a class screenshot, for class c1 with students 2001 and 2002 and answer types
        // A002,A003.
        JsonObject task = JsonParser.parseString("{\"taskId\":\"shot1\",\"teacherId\":\"1001\",\"taskType\":\"10\",\"title\":\"课堂截屏\","
                + "\"describe\":\"看图作答\",\"subjectId\":\"sub1\",\"subjectName\":\"语文\",\"chapterId\":\"\",\"chapterName\":\"\","
                + "\"studyYear\":\"2026-2027\",\"studyPeriod\":\"001\",\"packageId\":\"\",\"resources\":[],\"sections\":[],"
                + "\"classes\":[{\"classId\":\"c1\",\"className\":\"三年级(1)班\",\"studentIds\":[\"2001\",\"2002\"]}],"
                + "\"publishTime\":\"2026-12-01 09:00:00\",\"endTime\":\"2099-12-31 20:00:00\",\"finished\":false,\"answerType\":\"A002,A003\"}").getAsJsonObject();
        task.add("pictures", new com.google.gson.JsonArray());
        task.getAsJsonArray("pictures").add(app.server.baseUrl() + screen);
        // Added straight to the store's task list, without the publish endpoint.
        app.server.store().list("task", "tasks").add(task);

        MainActivity main = AppServer.loginToMain("student01");
        tap(main.findViewById(com.almevel.main.R.id.student_classroom_task_more_tv));
        StudentTaskListActivity list = started(StudentTaskListActivity.class);
        AdapterView<?> rows = list.findViewById(com.almevel.mumuview.R.id.list_view);
        // One row: the screenshot task is the only class task.
        AppServer.waitUntil("the class tasks", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        open(rows, 0);
        StudentScreenshotsActivity shot = AppServer.next(list);
        AppServer.waitUntil("the screenshot task", () -> "课堂截屏".equals(text(shot, R.id.title_tv)));
        // The answer-type label lists the kinds that A002,A003 allow.
        assertEquals("图片、手写、语音", text(shot, R.id.answer_type_tv));
        File question = new File(com.almevel.base.util.FileUtil.getDownLoadPath(), "screen.png");
        // The file is downloaded under its own name; the wait ends only when all its bytes are on
        // disk.
        AppServer.waitUntil("the question picture", () -> question.length() == png.length);

        File picture = File.createTempFile("answer", ".png");
        java.nio.file.Files.write(picture.toPath(), png);
        // Adds the temporary file as the answer picture.
        shot.addImage(java.util.Collections.singletonList(picture), true);
        tap(shot.findViewById(R.id.stu_to_work_btn));
        // The toast is the only sign of success on the screen.
        AppServer.waitUntil("handed in", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject answer = null;
        // The last record with taskId shot1 is kept; none would leave answer null and fail the
        // next line.
        for (JsonElement e : app.server.store().list("task", "answers")) {
            if ("shot1".equals(e.getAsJsonObject().get("taskId").getAsString())) {
                answer = e.getAsJsonObject();
            }
        }
        // 005 is the status stored for the handed-in screenshot answer.
        assertEquals("005", answer.get("status").getAsString());
        String url = answer.getAsJsonObject("open").getAsJsonArray("pictures").get(0).getAsString();
        // The answer picture is uploaded under the server's files/ path and keeps the temporary
        // file's name.
        assertTrue(url, url.startsWith(app.server.baseUrl() + "files/") && url.endsWith(picture.getName()));
    }

    @Test
    public void handingInWithAQuestionLeftOpenAsksAndCanGoBackToIt() throws Exception {
        String taskId = publish(app, "1", "sub1", "生字练习", CHOICE_AND_BLANK);
        // Logs in so the detail screen, opened directly below, has a student.
        AppServer.loginToMain("student01");
        TaskStudentModel model = new TaskStudentModel();
        // The model carries only the id and title; the screen loads the rest itself.
        model.setTaskId(taskId);
        model.setTitle("生字练习");
        StudentTaskDetailActivity detail = Robolectric.buildActivity(StudentTaskDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentTaskDetailActivity.class).putExtra("model", model)).setup().get();
        ExpandableListView card = detail.findViewById(R.id.answer_card_exlayout);
        AppServer.waitUntil("the answer card", () -> card.getExpandableListAdapter() != null && card.getExpandableListAdapter().getGroupCount() == 2);
        openQuestion(card, 0);
        // Answers the choice and leaves the blank open.
        tap(((ExerciseChooseView) question(detail)).answerLayout.getChildAt(1));
        tap(detail.findViewById(com.almevel.question.R.id.student_task_practice_next_tv));
        // The second tap is on the last question, so it asks to hand in.
        tap(detail.findViewById(com.almevel.question.R.id.student_task_practice_next_tv));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog counts the one question left without an answer.
        assertEquals("还有1道题未作答，确定提交吗？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        tap(confirm.getButton(AlertDialog.BUTTON_NEGATIVE));
        // Nothing is handed in; the open question is shown again.
        assertEquals("2/2", text(detail, R.id.detail_qustion_count));
        JsonObject answer = app.post("api/task/student/getTaskDetail", "studentId=2001&taskId=" + taskId).getAsJsonObject("result");
        // The server still reports 004, so the negative button sent nothing.
        assertEquals("004", answer.get("studentStatus").getAsString());
    }
}
