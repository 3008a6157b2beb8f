package com.almevel.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.almevel.evaluation.teacher.main.TeacherClassEvaluationActivity;
import com.almevel.server.SchoolServer;
import com.google.gson.JsonObject;

import org.angmarch.views.NiceSpinner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** Class evaluation: the teacher's overview of a class, its items, and the student's view. */
@RunWith(RobolectricTestRunner.class)
public class ClassEvaluationTest {

    private static final int[] PERIODS = {0, 1, 2, 3, 4};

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
    static void give(SchoolServer server, String studentId, String itemId, LocalDateTime time) {
        JsonObject item = server.store().find("evaluate", "items", "teacherCommentId", itemId);
        JsonObject comment = item.deepCopy();
        double score = item.get("score").getAsDouble();
        comment.addProperty("studentId", studentId);
        comment.addProperty("score", "002".equals(item.get("commentType").getAsString()) ? -score : score);
        comment.addProperty("time", time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        server.store().list("evaluate", "comments").add(comment);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets delayed work on the main looper run (the class list is shown 400 ms after it arrives). */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** From the teacher home's class shortcut, the evaluation of the class the last comment was given in. */
    private TeacherClassEvaluationActivity openTeacherEvaluation() throws Exception {
        MainActivity main = AppServer.loginToMain("teacher01");
        AppServer.waitUntil("the comment score", () -> "+3".equals(text(main, R.id.teacher_class_comment_count_tv)));
        main.findViewById(R.id.teacher_class_comment_layout).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("c1", intent.getStringExtra("classId"));
        TeacherClassEvaluationActivity screen = Robolectric.buildActivity(TeacherClassEvaluationActivity.class, intent).setup().get();
        AppServer.waitUntil("the classes", () -> !screen.classes.isEmpty());
        settle();
        return screen;
    }

    @Test
    public void aPraiseMovesTheClassTotalAndNamesTheBestStudent() throws Exception {
        TeacherClassEvaluationActivity screen = openTeacherEvaluation();
        int evaluate = com.almevel.evaluation.R.id.score_total_tv;
        AppServer.waitUntil("the term's total", () -> !text(screen, com.almevel.evaluation.R.id.commentinfo_time_tv).isEmpty());
        int before = Integer.parseInt(text(screen, evaluate));

        give(app.server, "2002", "e1", LocalDateTime.now());
        ((NiceSpinner) screen.findViewById(com.almevel.evaluation.R.id.spinner3)).setSelectedIndex(0);
        TeacherClassEvaluationActivity.refreshCommentData(screen);
        AppServer.waitUntil("today's total", () -> "王芳".equals(text(screen, com.almevel.evaluation.R.id.best_comment_student_name_tv)));
        assertEquals("2", text(screen, evaluate));
        ListView students = screen.findViewById(com.almevel.evaluation.R.id.all_listView);
        assertEquals(3, students.getAdapter().getCount());
    }
}
