/*
 * Exercises the student endpoints of the task service through an in-process AppServer. Tasks come
 * from StudentTaskTest.publish or from the teacher's publish endpoint. setUp gives each test a new
 * server and tearDown stops it. Form bodies are built by hand with JSON values URL-encoded by enc,
 * and post adds the student API prefix. Tests read a task's status from the student list with
 * state, hand in through handIn, and read per-question scores and statuses from the task detail.
 * Between them they cover status changes, marking on hand-in, pass rules and refused hand-ins.
 */
package com.almevel.student;

import static org.junit.Assert.assertEquals;

import com.almevel.main.AppServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The student's side of the task service: the states a task goes through, marking on hand-in, refusals. */
@RunWith(RobolectricTestRunner.class)
public class StudentTaskApiTest {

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
        // Form values need UTF-8 encoding because answers carry JSON punctuation and Chinese text.
        return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
    }

    private JsonObject post(String path, String form) throws Exception {
        return app.post("api/task/student/" + path, form);
    }

    /** The task's state in the student's list. */
    private String state(String studentId, String taskId) throws Exception {
        // Scans the student's task list for the matching taskId. The method returns null when the
        // task is not in that list.
        for (com.google.gson.JsonElement e : post("getStudentTasks", "studentId=" + studentId).getAsJsonArray("result")) {
            if (taskId.equals(e.getAsJsonObject().get("taskId").getAsString())) {
                return e.getAsJsonObject().get("status").getAsString();
            }
        }
        return null;
    }

    private JsonObject handIn(String studentId, String taskId, String answers) throws Exception {
        // usedTime is fixed at 30 for every hand-in.
        return post("saveAnswer", "studentId=" + studentId + "&taskId=" + taskId + "&usedTime=30&answers=" + enc(answers));
    }

    @Test
    public void aTaskGoesFromNotStartedThroughMarkingAndEndsForThoseWhoDidNotHandIn() throws Exception {
        // Publishes a 5-point single choice q1 and a 10-point written question q4.
        String taskId = StudentTaskTest.publish(app, "1", "sub1", "阅读", "[{\"operTypes\":\"T001\",\"operTypeName\":\"单选题\","
                + "\"packOrCartDetailTemplates\":[{\"questionId\":\"q1\",\"score\":5}]},{\"operTypes\":\"T005\",\"operTypeName\":\"解答题\","
                + "\"packOrCartDetailTemplates\":[{\"questionId\":\"q4\",\"score\":10}]}]");
        // Before the student opens the task its status is 003. Reading the detail moves it to 004,
        // and the list then shows 004 as well.
        assertEquals("003", state("2001", taskId));
        assertEquals("004", post("getTaskDetail", "studentId=2001&taskId=" + taskId).getAsJsonObject("result").get("studentStatus").getAsString());
        assertEquals("004", state("2001", taskId));

        handIn("2001", taskId, "[{\"questionId\":\"q1\",\"studentAnswer\":\"B\"},{\"questionId\":\"q4\",\"studentAnswer\":\"秋天\"}]");
        // The written answer waits for the teacher.
        assertEquals("009", state("2001", taskId));
        JsonObject detail = post("getTaskDetail", "studentId=2001&taskId=" + taskId).getAsJsonObject("result");
        // While marking is pending, the rate is "--" instead of a number.
        assertEquals("--", detail.get("correctRate").getAsString());
        app.post("api/task/teacher/markingByStudent", "taskId=" + taskId + "&teacherId=1001&studentId=2001&scoreList="
                + enc("[{\"questionId\":\"q4\",\"score\":5}]"));
        // Marking q4 at 5 moves the task to 006. The rate 66.7% equals (5 + 5) / 15, with q1's
        // answer B counted as right.
        assertEquals("006", state("2001", taskId));
        assertEquals("66.7%", post("getTaskDetail", "studentId=2001&taskId=" + taskId).getAsJsonObject("result").get("correctRate").getAsString());

        // Collected early: student02 never opened it.
        app.post("api/task/teacher/finishTask", "taskId=" + taskId + "&teacherId=1001");
        // After finishTask, student 2002, who never opened the task, is at 007. A later hand-in
        // from them is refused with code 4000.
        assertEquals("007", state("2002", taskId));
        assertEquals(4000, handIn("2002", taskId, "[]").get("code").getAsInt());

        // A timed test is not started by opening it (its answer card takes answers in "003" only); a choice has its options' count.
        String test = StudentTaskTest.publish(app, "11", "sub1", "小测", StudentTaskTest.CHOICE_AND_BLANK);
        JsonObject opened = post("getTaskDetail", "studentId=2001&taskId=" + test).getAsJsonObject("result");
        assertEquals("003", opened.get("studentStatus").getAsString());
        // optionSize comes back as the string "3" for the first question.
        assertEquals("3", opened.getAsJsonArray("questions").get(0).getAsJsonObject().get("optionSize").getAsString());
    }

    @Test
    public void objectiveAnswersAreMarkedOnHandInAndTheRestWait() throws Exception {
        // Publishes a 4-point multiple choice q2, a 6-point blank q3 and a 10-point written
        // question q4.
        String taskId = StudentTaskTest.publish(app, "1", "sub1", "字词", "[{\"operTypes\":\"T002\",\"operTypeName\":\"多选题\","
                + "\"packOrCartDetailTemplates\":[{\"questionId\":\"q2\",\"score\":4}]},{\"operTypes\":\"T003\",\"operTypeName\":\"填空题\","
                + "\"packOrCartDetailTemplates\":[{\"questionId\":\"q3\",\"score\":6}]},{\"operTypes\":\"T005\",\"operTypeName\":\"解答题\","
                + "\"packOrCartDetailTemplates\":[{\"questionId\":\"q4\",\"score\":10}]}]");
        // Choices in any order count; a blank is compared one by one; nothing for the written one.
        handIn("2001", taskId, "[{\"questionId\":\"q2\",\"studentAnswer\":\"C,A\",\"studentBlankAnswers\":[]},{\"questionId\":\"q3\",\"studentAnswer\":\"泰戈尔\","
                + "\"studentBlankAnswers\":[{\"singleAnswer\":\"泰戈尔\"}]}]");
        // Student 2002 answers q2 with A alone, fills q3 with a different word, and also answers
        // q4.
        handIn("2002", taskId, "[{\"questionId\":\"q2\",\"studentAnswer\":\"A\"},{\"questionId\":\"q3\",\"studentAnswer\":\"冰心\","
                + "\"studentBlankAnswers\":[{\"singleAnswer\":\"冰心\"}]},{\"questionId\":\"q4\",\"studentAnswer\":\"写了\"}]");
        JsonArray right = post("getTaskDetail", "studentId=2001&taskId=" + taskId).getAsJsonObject("result").getAsJsonArray("questions");
        JsonArray wrong = post("getTaskDetail", "studentId=2002&taskId=" + taskId).getAsJsonObject("result").getAsJsonArray("questions");
        // Scores follow question order q2, q3, q4. Student 2001 gets 4 and 6, and 0 for the
        // unmarked written answer. Student 2002 gets 0 for all three, including the partial
        // multiple-choice answer.
        assertEquals("4.0 6.0 0.0", scores(right));
        assertEquals("0.0 0.0 0.0", scores(wrong));
        assertEquals("001", right.get(1).getAsJsonObject().getAsJsonArray("studentBlankAnswers").get(0).getAsJsonObject().get("singleStatus").getAsString());
        assertEquals("002", wrong.get(1).getAsJsonObject().getAsJsonArray("studentBlankAnswers").get(0).getAsJsonObject().get("singleStatus").getAsString());
        // The status codes match the blanks' singleStatus codes: 001 for each of 2001's marked
        // answers and 002 for the written one that was not handed in.
        assertEquals("001 001 002", statuses(right));
    }

    /**
     * Joins each question's studentScore as a float, separated by single spaces. For example,
     * scores 4, 6 and 0 become "4.0 6.0 0.0".
     */
    private static String scores(JsonArray questions) {
        StringBuilder s = new StringBuilder();
        for (com.google.gson.JsonElement q : questions) {
            s.append(s.length() == 0 ? "" : " ").append(q.getAsJsonObject().get("studentScore").getAsFloat());
        }
        return s.toString();
    }

    /**
     * Builds the same space-separated string from each question's status.
     */
    private static String statuses(JsonArray questions) {
        StringBuilder s = new StringBuilder();
        for (com.google.gson.JsonElement q : questions) {
            s.append(s.length() == 0 ? "" : " ").append(q.getAsJsonObject().get("status").getAsString());
        }
        return s.toString();
    }

    @Test
    public void aSelfStudyTaskWithAScoreRatePassesOnlyOnceTheRateIsReached() throws Exception {
        // Publishes directly with taskType 12, passType 002 and passInfo mapping 001 to 0.8, for a
        // single 10-point question q5.
        JsonObject sent = app.post("api/task/teacher/published", "publisher=1001&taskType=12&subjectId=sub2&endTimeType=1D&classIds="
                + enc("[{\"classId\":\"c1\"}]") + "&passType=002&passInfo=" + enc("{\"001\":\"0.8\"}") + "&sections="
                + enc("[{\"operTypes\":\"T001\",\"operTypeName\":\"单选题\",\"packOrCartDetailTemplates\":[{\"questionId\":\"q5\",\"score\":10}]}]"));
        String taskId = sent.getAsJsonObject("result").get("taskId").getAsString();
        // Before any hand-in, isPass is 002.
        assertEquals("002", post("getTaskDetail", "studentId=2001&taskId=" + taskId).getAsJsonObject("result").get("isPass").getAsString());
        // Answer A leaves isPass at 002, while answer C sets it to 001. With one 10-point
        // question, only the scoring answer reaches the 0.8 rate.
        assertEquals("002", handIn("2001", taskId, "[{\"questionId\":\"q5\",\"studentAnswer\":\"A\"}]").getAsJsonObject("result").get("isPass").getAsString());
        assertEquals("001", handIn("2002", taskId, "[{\"questionId\":\"q5\",\"studentAnswer\":\"C\"}]").getAsJsonObject("result").get("isPass").getAsString());
    }

    @Test
    public void aHandInIsTakenOnceAndOnlyFromTheTasksReceivers() throws Exception {
        String taskId = StudentTaskTest.publish(app, "1", "sub1", "字词", StudentTaskTest.CHOICE_AND_BLANK);
        // A non-JSON answers value is refused with 4000 and does not use up the hand-in, since the
        // next valid one gets 2000.
        assertEquals(4000, post("saveAnswer", "studentId=2001&taskId=" + taskId + "&answers=oops").get("code").getAsInt());
        assertEquals(2000, handIn("2001", taskId, "[{\"questionId\":\"q1\",\"studentAnswer\":\"B\"}]").get("code").getAsInt());
        // A second hand-in from the same student is refused with 4000.
        assertEquals(4000, handIn("2001", taskId, "[{\"questionId\":\"q1\",\"studentAnswer\":\"A\"}]").get("code").getAsInt());
        // The teacher is no receiver of the task.
        assertEquals(4004, handIn("1001", taskId, "[]").get("code").getAsInt());
        // The task detail is also refused to a non-receiver, with code 4004.
        assertEquals(4004, post("getTaskDetail", "studentId=1001&taskId=" + taskId).get("code").getAsInt());
    }
}
