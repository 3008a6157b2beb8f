package com.almevel.student;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;

import com.almevel.main.AppServer;
import com.almevel.main.MainActivity;
import com.almevel.student.task.R;
import com.almevel.base.bean.TaskStudentModel;
import com.almevel.question.view.exercise.ExerciseChooseView;
import com.almevel.student.task.task.detail.StudentTaskDetailActivity;
import com.almevel.student.task.task.list.StudentTaskListActivity;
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
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The student's tasks from the student's login: subject home, task list, doing and handing in a task. */
@RunWith(RobolectricTestRunner.class)
public class StudentTaskTest {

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

    /** The teacher sends class c1 a Chinese task of two questions (choice q1, blank q3) in this term; answers its id. */
    private String publish(String title) throws Exception {
        String sections = "[{\"operTypes\":\"T001\",\"operTypeName\":\"单选题\",\"packOrCartDetailTemplates\":[{\"questionId\":\"q1\",\"score\":5}]},"
                + "{\"operTypes\":\"T003\",\"operTypeName\":\"填空题\",\"packOrCartDetailTemplates\":[{\"questionId\":\"q3\",\"score\":5}]}]";
        JsonObject sent = app.post("api/task/teacher/published", "publisher=1001&taskType=1&subjectId=sub1&studyYear=2026-2027"
                + "&studyPeriod=001&endTimeType=1D&title=" + enc(title) + "&classIds=" + enc("[{\"classId\":\"c1\"}]")
                + "&sections=" + enc(sections));
        assertEquals(sent.toString(), 2000, sent.get("code").getAsInt());
        return sent.getAsJsonObject("result").get("taskId").getAsString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T started(Class<T> type) throws Exception {
        Intent[] next = new Intent[1];
        AppServer.waitUntil("the screen " + type.getSimpleName(),
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    @Test
    public void aStudentOpensTheSubjectFindsTheTaskAndHandsItIn() throws Exception {
        String taskId = publish("大青树下的小学练习");
        MainActivity main = AppServer.loginToMain("student01");
        AdapterView<?> subjects = main.findViewById(com.almevel.main.R.id.student_subject_gridview);
        AppServer.waitUntil("the subjects", () -> subjects.getAdapter() != null && subjects.getAdapter().getCount() == 2);
        subjects.performItemClick(null, 0, 0);
        com.almevel.student.task.main.StudentTaskSubjectDetailActivity home = started(com.almevel.student.task.main.StudentTaskSubjectDetailActivity.class);
        AppServer.waitUntil("the latest task", () -> home.findViewById(R.id.detail_practice_layout).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.detail_top_task_layout).performClick();
        ActivityController<StudentTaskListActivity> lists = Robolectric.buildActivity(StudentTaskListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        Activity list = lists.get();
        AdapterView<?> rows = list.findViewById(com.almevel.mumuview.R.id.list_view);
        AppServer.waitUntil("the task list", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        assertEquals("003", ((TaskStudentModel) rows.getAdapter().getItem(0)).getStatus());

        rows.performItemClick(null, 0, 0);
        StudentTaskDetailActivity detail = AppServer.next(list);
        ExpandableListView card = detail.findViewById(R.id.answer_card_exlayout);
        AppServer.waitUntil("the answer card", () -> card.getExpandableListAdapter() != null && card.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals("任务进行中", text(detail, R.id.title));
        openQuestion(card, 0);
        ((ExerciseChooseView) question(detail)).answerLayout.getChildAt(1).performClick();
        detail.findViewById(com.almevel.question.R.id.student_task_practice_next_tv).performClick();
        ((EditText) question(detail).findViewById(com.almevel.question.R.id.editText)).setText("泰戈尔");
        detail.findViewById(com.almevel.question.R.id.student_task_practice_next_tv).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppServer.waitUntil("the task handed in", () -> "任务已完成".equals(text(detail, R.id.title)));

        JsonObject stored = null;
        for (JsonElement e : app.server.store().list("task", "answers")) {
            if (taskId.equals(e.getAsJsonObject().get("taskId").getAsString())) {
                stored = e.getAsJsonObject();
            }
        }
        assertEquals("008", stored.get("status").getAsString());
        assertEquals("B", stored.getAsJsonArray("questions").get(0).getAsJsonObject().get("studentAnswer").getAsString());
        assertEquals(5f, stored.getAsJsonArray("questions").get(1).getAsJsonObject().get("studentScore").getAsFloat(), 0);
        lists.pause().resume();
        AppServer.waitUntil("the task done in the list", () -> "006".equals(((TaskStudentModel) rows.getAdapter().getItem(0)).getStatus()));
    }

    /** Taps the question's number on the task's answer card. */
    private static void openQuestion(ExpandableListView card, int position) {
        View grid = card.getExpandableListAdapter().getChildView(0, 0, true, null, card);
        GridView cells = grid.findViewById(R.id.modul_class_task_answer_card_stem_content_item_gridview);
        cells.getAdapter().getView(position, null, cells).performClick();
    }

    /** The exercise view the task screen shows now. */
    private static View question(Activity detail) {
        ViewGroup container = detail.findViewById(com.almevel.question.R.id.modul_student_task_pracitce_layout);
        return container.getChildAt(container.getChildCount() - 1);
    }
}
