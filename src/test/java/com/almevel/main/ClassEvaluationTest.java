/*
 * Drives the class evaluation screens end to end against a new AppServer for each test. Comments
 * are written straight into the server's store with give, the app logs in through its own login
 * screen, and each screen is built from the intent the previous one started. Teacher tests read
 * totals, the best student and the best group after picking a period, class or subject on the
 * spinners. Item tests drag, swipe, sync and add items, then check the stored items, and student
 * tests follow the home's cards to the per-subject view. Waits go through AppServer.waitUntil and
 * settle, because replies arrive on other threads and some display is delayed.
 */
package com.almevel.main;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.bean.evaluate.TeacherClassCommentByGroup;

import com.almevel.evaluation.R;
import com.almevel.evaluation.student.main.StudentClassCommentActivity;
import com.almevel.evaluation.student.subject.StudentClassCommentBySubjectActivity;
import com.almevel.evaluation.student.subject.fragment.StudnetCommentCategorysFragment;
import com.almevel.evaluation.teacher.add.TeacherClassCommentAddActivity;
import com.almevel.evaluation.teacher.main.TeacherClassEvaluationActivity;
import com.almevel.evaluation.teacher.main.fragment.TeacherCommentGroupFragment;
import com.almevel.evaluation.teacher.main.fragment.TeacherCommentStudentFragment;
import com.almevel.evaluation.teacher.managed.TeacherClassCommentManagerActivity;
import com.almevel.mumuview.view.ErrorView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeMenuView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.angmarch.views.NiceSpinner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Class evaluation: the teacher's overview of a class, its items, the student's view. */
@RunWith(RobolectricTestRunner.class)
public class ClassEvaluationTest {

    /**
     * Positions in the period spinner, passed to setSelectedIndex.
     */
    private static final int TODAY = 0;
    private static final int THIS_WEEK = 1;
    private static final int LAST_WEEK = 2;

    /**
     * Created before each test and stopped after it, so every test starts from a new server store.
     */
    private AppServer app;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The item given to the student at the time, as the classroom stores it. */
    private void give(String studentId, String itemId, LocalDateTime time) {
        // The item is found among the classroom's stored items by its teacherCommentId.
        JsonObject item = app.server.store().find("evaluate", "items", "teacherCommentId", itemId);
        // A copy, so the stored item keeps its own score and fields.
        JsonObject comment = item.deepCopy();
        double score = item.get("score").getAsDouble();
        comment.addProperty("studentId", studentId);
        // Type "002" items count against the student: an item of score 1 is stored as -1.
        comment.addProperty("score", "002".equals(item.get("commentType").getAsString()) ? -score : score);
        comment.addProperty("time", time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // Written straight into the store, not through the app.
        app.server.store().list("evaluate", "comments").add(comment);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets delayed work on the main looper run (class lists are shown 400 ms after they arrive). */
    private static void settle() {
        // 500 ms covers the 400 ms delay with room to spare, and only work due within that window
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Reads the next start recorded on the Application, where the routes opened from the home
     * screen are found.
     */
    private static Intent nextRoute() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** From the teacher home's class shortcut: the evaluation of the class the last comment was given in. */
    private static TeacherClassEvaluationActivity openTeacherEvaluation() throws Exception {
        return openTeacherEvaluationScreen().get();
    }

    private static ActivityController<TeacherClassEvaluationActivity> openTeacherEvaluationScreen() throws Exception {
        MainActivity main = AppServer.loginToMain("teacher01");
        // Waits for the home's comment figure, which begins with "+" once its data is in, before
        // using the shortcut.
        AppServer.waitUntil("the comment score", () -> text(main, com.almevel.main.R.id.teacher_class_comment_count_tv).startsWith("+"));
        tap(main.findViewById(com.almevel.main.R.id.teacher_class_comment_layout));
        Intent intent = nextRoute();
        assertEquals("c1", intent.getStringExtra("classId"));
        // The controller is returned so that openItemManager can pause and stop this screen later.
        ActivityController<TeacherClassEvaluationActivity> controller = Robolectric.buildActivity(TeacherClassEvaluationActivity.class, intent).setup();
        TeacherClassEvaluationActivity screen = controller.get();
        // Three waits in order: the class list, the delayed display, then the term label that
        // shows the first figures have arrived.
        AppServer.waitUntil("the classes", () -> !screen.classes.isEmpty());
        settle();
        AppServer.waitUntil("the term's figures", () -> !text(screen, R.id.commentinfo_time_tv).isEmpty());
        return controller;
    }

    /** From the evaluation screen's 管理 (right_tv): the item manager, both classes loaded. */
    private static TeacherClassCommentManagerActivity openItemManager() throws Exception {
        ActivityController<TeacherClassEvaluationActivity> evaluation = openTeacherEvaluationScreen();
        tap(evaluation.get().findViewById(R.id.right_tv));
        // The evaluation screen goes to the background before the manager, started by its tap, is
        // built.
        evaluation.pause().stop();
        TeacherClassCommentManagerActivity manager = Robolectric.buildActivity(TeacherClassCommentManagerActivity.class,
                shadowOf(evaluation.get()).getNextStartedActivity()).setup().get();
        // Both classes must be loaded, because the sync test uses the second class as its target.
        AppServer.waitUntil("the classes", () -> manager.classes.size() == 2);
        settle();
        return manager;
    }

    /** Picks the period as the period spinner does and waits for its total. */
    private static String totalOf(TeacherClassEvaluationActivity screen, int period, String label) throws Exception {
        ((NiceSpinner) screen.findViewById(R.id.spinner3)).setSelectedIndex(period);
        // The index set in code is followed by an explicit refresh. The wait then matches the
        // period's label suffix, such as "(今天)", so an older total is not read.
        TeacherClassEvaluationActivity.refreshCommentData(screen);
        AppServer.waitUntil(label, () -> text(screen, R.id.commentinfo_time_tv).endsWith("(" + label + ")"));
        return text(screen, R.id.score_total_tv);
    }

    /**
     * Names of one class's items of one type, read from the store in their sort order, so the
     * reorder and sync checks do not depend on the screen.
     */
    private List<String> itemNames(String classId, String type) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : app.server.store().list("evaluate", "items")) {
            JsonObject item = e.getAsJsonObject();
            if (classId.equals(item.get("classId").getAsString()) && type.equals(item.get("commentType").getAsString())) {
                items.add(item);
            }
        }
        items.sort((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt());
        List<String> names = new ArrayList<>();
        items.forEach(item -> names.add(item.get("commentName").getAsString()));
        return names;
    }

    @Test
    public void aPraiseMovesTheClassTotalAndNamesTheBestStudent() throws Exception {
        // Given before the screen opens, so the baseline already includes it.
        give("2001", "e2", LocalDateTime.now());
        TeacherClassEvaluationActivity screen = openTeacherEvaluation();
        int before = Integer.parseInt(totalOf(screen, TODAY, "今天"));
        // Given after the baseline and then refreshed; e1 is worth 2, so the total must rise by
        // exactly 2.
        give("2002", "e1", LocalDateTime.now());
        TeacherClassEvaluationActivity.refreshCommentData(screen);
        // Waits on the best student's name, which changes to 2002's with this praise.
        AppServer.waitUntil("the praise", () -> "张小红".equals(text(screen, R.id.best_comment_student_name_tv)));
        assertEquals(String.valueOf(before + 2), text(screen, R.id.score_total_tv));
        assertEquals("积极发言", text(screen, R.id.best_comment_type_name_tv));
        ListView students = pageOf(screen, TeacherCommentStudentFragment.class).findViewById(R.id.all_listView);
        // Both students of the class are listed.
        AppServer.waitUntil("the students", () -> students.getAdapter().getCount() == 2);
    }

    @Test
    public void periodsRunFromMondayAndLastWeekEndsOnSunday() throws Exception {
        // The Monday of the current week: Sunday 23:59 before it falls in last week, and Monday
        // 00:00 falls in this week.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        give("2002", "e1", monday.minusDays(1).atTime(23, 59));
        give("2001", "e2", monday.atStartOfDay());
        give("2001", "e1", LocalDateTime.now());
        TeacherClassEvaluationActivity screen = openTeacherEvaluation();
        // This week holds e2 at Monday 00:00 and e1 now, 1 + 2 = 3; the Sunday e1 is left out.
        assertEquals("3", totalOf(screen, THIS_WEEK, "本周"));
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        // The label spans Monday to the Sunday six days later.
        assertEquals(day.format(monday) + "-" + day.format(monday.plusDays(6)) + "(本周)", text(screen, R.id.commentinfo_time_tv));
        // Last week holds only the Sunday e1 given to 2002, which is 2.
        assertEquals("2", totalOf(screen, LAST_WEEK, "上周"));
        assertEquals("张小红", text(screen, R.id.best_comment_student_name_tv));
    }

    @Test
    public void groupsSumTheirMembersAndAClassWithoutGroupsSaysSo() throws Exception {
        give("2001", "e1", LocalDateTime.now());
        // e4 counts -1 here: 2001's +2 and 2002's -1 give a class total of 1.
        give("2002", "e4", LocalDateTime.now());
        TeacherClassEvaluationActivity screen = openTeacherEvaluation();
        assertEquals("1", totalOf(screen, TODAY, "今天"));
        assertEquals("第一小组", text(screen, R.id.best_comment_group_name_tv));
        ListView groups = pageOf(screen, TeacherCommentGroupFragment.class).findViewById(R.id.all_listView);
        AppServer.waitUntil("the groups", () -> groups.getAdapter().getCount() == 1);
        TeacherClassCommentByGroup group = (TeacherClassCommentByGroup) groups.getAdapter().getItem(0);
        // One group holding both students, its score the sum of theirs.
        assertEquals(2, group.getStudentCount());
        assertEquals("1", group.getScore());

        ((NiceSpinner) screen.findViewById(R.id.spinner2)).setSelectedIndex(1);
        TeacherClassEvaluationActivity.refreshCommentData(screen);
        ErrorView noGroups = pageOf(screen, TeacherCommentGroupFragment.class).findViewById(R.id.empty2);
        // The group page shows its empty message and no rows.
        AppServer.waitUntil("the class without groups", () -> "暂无分组".contentEquals(noGroups.getErrorMsg()) && groups.getAdapter().getCount() == 0);
    }

    @Test
    public void aSubjectTaughtInFewerClassesShowsItsClassOverAnyPeriod() throws Exception {
        give("2001", "e1", LocalDateTime.now());
        TeacherClassEvaluationActivity screen = openTeacherEvaluation();
        ((NiceSpinner) screen.findViewById(R.id.spinner2)).setSelectedIndex(1);
        TeacherClassEvaluationActivity.refreshCommentData(screen);
        // 数学 is taught in the first class only
        int maths = 0;
        // Finds the index of 数学 in the subject list by its name.
        while (!"数学".equals(screen.subjects.get(maths).getSubjectName())) {
            maths++;
        }
        ((NiceSpinner) screen.findViewById(R.id.spinner1)).setSelectedIndex(maths);
        // Called right after the selection, the same pattern as refreshCommentData for the period.
        TeacherClassEvaluationActivity.loadClassesForSubject(screen, screen.subjects.get(maths).getSubjectId());
        AppServer.waitUntil("the subject's classes", () -> screen.classes.size() == 1);
        // Nothing given today counts for this subject in its class.
        assertEquals("0", totalOf(screen, TODAY, "今天"));
        settle();
        // The class spinner now shows the subject's only class, not the second class picked
        // earlier.
        assertEquals("三年级(1)班", text(screen, R.id.spinner2));
    }

    /**
     * The view of the first fragment of the given type on the screen; a missing page fails the
     * test.
     */
    private static View pageOf(FragmentActivity screen, Class<? extends Fragment> page) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    @Test
    public void itemsAreReorderedByDraggingAndSyncedToTheOtherClass() throws Exception {
        give("2001", "e1", LocalDateTime.now());
        TeacherClassCommentManagerActivity manager = openItemManager();
        SwipeRecyclerView praise = manager.findViewById(R.id.comment_recyclerView);
        // The class's three praise items, then the delayed display.
        AppServer.waitUntil("the praise items", () -> praise.getAdapter() != null && praise.getAdapter().getItemCount() == 3);
        settle();

        // Moves the top row to the bottom.
        drag(praise, 0, 2);
        // The dragged item ends last and the other two move up, as stored on the server.
        AppServer.waitUntil("the new order", () -> itemNames("c1", "001").equals(Arrays.asList("认真听讲", "乐于助人", "积极发言")));

        tap(manager.findViewById(R.id.btn_sync));
        // Confirms the dialog that the sync button opens.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        // The second class's praise items now match the first class's in name and order.
        AppServer.waitUntil("the synced class", () -> itemNames("c2", "001").equals(itemNames("c1", "001")));
        assertEquals(Arrays.asList("上课走神", "作业未完成"), itemNames("c1", "002"));
        // The sync touched only praise: c1's type "002" items are unchanged and c2 gets none.
        assertTrue(itemNames("c2", "002").isEmpty());
    }

    @Test
    public void deletingAPraiseItemLeavesTheImprovementItemsShown() throws Exception {
        give("2001", "e2", LocalDateTime.now());
        TeacherClassCommentManagerActivity manager = openItemManager();
        // Each page has its own list under the same id, so each list is reached through its own
        // fragment.
        RecyclerView praise = manager.fragments.get(0).getView().findViewById(R.id.comment_recyclerView);
        RecyclerView improvement = manager.fragments.get(1).getView().findViewById(R.id.comment_recyclerView);
        AppServer.waitUntil("the items", () -> praise.getAdapter() != null && praise.getAdapter().getItemCount() == 3
                && improvement.getAdapter() != null && improvement.getAdapter().getItemCount() == 2);
        settle();

        // The first praise row; its swipe menu holds the delete button.
        SwipeMenuLayout row = (SwipeMenuLayout) praise.findViewHolderForAdapterPosition(0).itemView;
        // swipes the row to the left to show its menu
        float y = row.getTop() + row.getHeight() / 2f;
        // Starts 10 px from the right edge and moves 25 px left every 20 ms for six steps, 150 px
        // in all by the release at 140 ms.
        float x = row.getWidth() - 10;
        long time = SystemClock.uptimeMillis();
        praise.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 6; step++) {
            praise.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, x - step * 25, y, 0));
        }
        praise.dispatchTouchEvent(MotionEvent.obtain(time, time + 140, MotionEvent.ACTION_UP, x - 150, y, 0));
        settle();
        View delete = null;
        // Looks for the menu view that has buttons; its first child is the delete button.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof SwipeMenuView && ((ViewGroup) row.getChildAt(i)).getChildCount() > 0) {
                delete = ((ViewGroup) row.getChildAt(i)).getChildAt(0);
            }
        }
        // the menu's button has no resource name for tap() to report, so it is checked and clicked here
        assertTrue("the delete button is shown", delete.isShown() && delete.getGlobalVisibleRect(new Rect()));
        delete.performClick();
        // Confirms the deletion with the dialog's positive button.
        tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        AppServer.waitUntil("the deleted row", () -> praise.getAdapter().getItemCount() == 2);
        // The first item is gone and the other two keep their order.
        assertEquals(Arrays.asList("认真听讲", "乐于助人"), itemNames("c1", "001"));
        settle();
        // The type "002" list still has its two rows.
        assertEquals(2, improvement.getAdapter().getItemCount());
    }

    /** Drags row from over row to, a row at a time, and lets it go. */
    private static void drag(RecyclerView list, int from, int to) {
        // The row's view holder must already be on the screen; its centre is where the press
        // lands.
        RecyclerView.ViewHolder held = list.findViewHolderForAdapterPosition(from);
        float x = held.itemView.getWidth() / 2f;
        float y = held.itemView.getTop() + held.itemView.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        ((SwipeRecyclerView) list).startDrag(held);
        // One step per row: a move to the next row's centre and 1 px past it, then settle, so each
        // swap is handled before the next one starts.
        for (int row = from + 1; row <= to; row++) {
            float rowY = y + (row - from) * held.itemView.getHeight();
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, rowY, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, rowY + 1, 0));
            settle();
        }
        // Releasing ends the drag, and settle lets the resulting save run.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    @Test
    public void anAddedItemIsStoredWithItsIconKeyPointAndScore() throws Exception {
        // The add screen is opened directly with the type, class and subject it reads, after a
        // teacher has logged in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherClassCommentAddActivity.class)
                .putExtra("commentType", "001").putExtra("classId", "c1").putExtra("subjectId", "sub1");
        AppServer.loginToMain("teacher01");
        TeacherClassCommentAddActivity add = Robolectric.buildActivity(TeacherClassCommentAddActivity.class, intent).setup().get();
        tap(add.findViewById(R.id.comment_head_img));
        Intent picker = shadowOf(add).getNextStartedActivity();
        // Answers the icon picker with a drawable resource id as pathId.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("pathId", R.drawable.evaluate_icon_comment_3));
        ((TextView) add.findViewById(R.id.coment_name_edit)).setText("书写工整");
        tap(add.findViewById(R.id.comment_help_tv));
        AppServer.waitUntil("the key points", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Picks the first key point.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        tap(add.findViewById(R.id.comment_score_tv));
        // The third score choice gives the score of 3 checked below.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        tap(add.findViewById(R.id.commit_btn));

        // The screen finishes once the item is saved.
        AppServer.waitUntil("the stored item", add::isFinishing);
        JsonObject item = app.server.store().find("evaluate", "items", "commentName", "书写工整");
        // The first key point is stored as the item's category.
        assertEquals("k1", item.get("categoryId").getAsString());
        assertEquals(3, item.get("score").getAsInt());
        // A sort of 4 places the new item after the class's existing praise items.
        assertEquals(4, item.get("sort").getAsInt());
        // The chosen icon is stored as an inline PNG data URI.
        assertTrue(item.get("commentImage").getAsString().startsWith("data:image/png;base64,"));
    }

    @Test
    public void theStudentSeesTheTeachersPraiseOnTheHomeAndPerSubject() throws Exception {
        // e1, worth 2, given now to the student who logs in below.
        give("2001", "e1", LocalDateTime.now());
        MainActivity main = AppServer.loginToMain("student01");
        // today's praise only: the seed's comments are of other days
        AppServer.waitUntil("the home's score", () -> "+2".equals(text(main, com.almevel.main.R.id.student_classroom_task_comment_count_tv)));
        // the 我的评价 card: 得分 2 分
        assertEquals("2", text(main, com.almevel.main.R.id.student_evaluate_scorce_tv));
        tap(main.findViewById(com.almevel.main.R.id.student_classroom_comment_more_tv));
        // The overview is built from the route that the more link started.
        StudentClassCommentActivity overview = Robolectric.buildActivity(StudentClassCommentActivity.class, nextRoute()).setup().get();
        // The best-subject field shows 语文 and is waited on as the sign that the term's data has
        // arrived.
        AppServer.waitUntil("the term's score", () -> "语文".equals(text(overview, R.id.student_comment_best_student_tv)));
        assertEquals("积极发言", text(overview, R.id.student_comment_best_type_tv));
        GridView subjects = overview.findViewById(R.id.student_comment_gridview);
        AppServer.waitUntil("the subjects", () -> subjects.getAdapter().getCount() == 2);

        // Clicks the first subject as the grid would.
        subjects.performItemClick(null, 0, 0);
        StudentClassCommentBySubjectActivity subject = Robolectric.buildActivity(StudentClassCommentBySubjectActivity.class,
                shadowOf(overview).getNextStartedActivity()).setup().get();
        // The praise page's root view is the list itself.
        RecyclerView praise = (RecyclerView) pageOf(subject, StudnetCommentCategorysFragment.class);
        // One praise row, with its count shown.
        AppServer.waitUntil("the praise", () -> praise.getAdapter().getItemCount() == 1 && praise.findViewById(R.id.item_number) != null);
        assertEquals("积极发言", ((TextView) praise.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void theHomesEvaluationCardOpensTheStudentsEvaluation() throws Exception {
        MainActivity main = AppServer.loginToMain("student01");
        tap(main.findViewById(com.almevel.main.R.id.student_evaluate_check_btn));
        // The check button and the more link both open the student evaluation screen.
        assertEquals(StudentClassCommentActivity.class.getName(), nextRoute().getComponent().getClassName());
        tap(main.findViewById(com.almevel.main.R.id.student_evaluate_more_tv));
        assertEquals(StudentClassCommentActivity.class.getName(), nextRoute().getComponent().getClassName());
    }
}
