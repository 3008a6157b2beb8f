/*
 * Drives the task service's teacher endpoints through an in-process AppServer, posting form bodies
 * and reading JSON replies that carry a numeric code and a result. The tests expect 2000 on
 * success, 4000 when a request is refused, and 4004 when nothing is left to mark. A new AppServer
 * is built before each test and stopped after it. The ids helper reduces teacher 1001's filtered
 * list to ordered "taskId:status" pairs, so one assertEquals checks which tasks appear, their
 * order and their states.
 */
package com.almevel.task;

import static org.junit.Assert.assertEquals;

import com.almevel.main.AppServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The task service's rules on the server replacement: publishing, the list's filters, states and marking. */
@RunWith(RobolectricTestRunner.class)
public class TaskApiTest {

    /**
     * Built anew in setUp for each test; post and ids both go through it.
     */
    private AppServer app;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
    }

    @After
    public void tearDown() {
        // Stopped after every test, including one whose assertion failed, so a server never
        // outlives its test.
        app.stop();
    }

    /**
     * Every call here targets the teacher routes, so callers pass only the tail, such as "list" or
     * "wrongQuestion/publishWrongReDo".
     */
    private JsonObject post(String path, String form) throws Exception {
        return app.post("api/task/teacher/" + path, form);
    }

    /**
     * Returns "" when the result array is empty. For example, two rows t3 (001) and t1 (009) give
     * "t3:001,t1:009".
     */
    private String ids(String filter) throws Exception {
        StringBuilder ids = new StringBuilder();
        // The teacher id is fixed at 1001, and the caller's filter is appended as further form
        // fields.
        for (JsonElement e : post("list", "teacherId=1001&" + filter).getAsJsonArray("result")) {
            JsonObject row = e.getAsJsonObject();
            // A comma goes in only before the second and later pairs, so there is never a leading
            // or trailing separator.
            ids.append(ids.length() == 0 ? "" : ",").append(row.get("taskId").getAsString()).append(':').append(row.get("status").getAsString());
        }
        return ids.toString();
    }

    /**
     * Encodes JSON and the "@@" separators as UTF-8 so their quotes, braces and at-signs survive
     * inside a form body.
     */
    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
    }

    @Test
    public void publishRefusesMissingRecipientsOrContentAndListsWhatItStores() throws Exception {
        // These fields are shared by all three publish attempts, which differ only in resources
        // and receivers.
        String form = "publisher=1001&taskType=1&subjectId=sub1&studyYear=2026-2027&studyPeriod=001&endTimeType=1D";
        // Resources but no classIds: refused.
        assertEquals(4000, post("published", form + "&resourceMap=sys01-C004%40%40").get("code").getAsInt());
        // A class but no resourceMap: refused as well.
        assertEquals(4000, post("published", form + "&classIds=" + enc("[{\"classId\":\"c1\"}]")).get("code").getAsInt());
        JsonObject sent = post("published", form + "&resourceMap=" + enc("sys01-C004@@p1-C007@@")
                + "&classIds=" + enc("[{\"classId\":\"c1\",\"groupInfo\":[{\"groupId\":\"grp2\",\"members\":[{\"studentId\":\"2002\"}]}]}]"));
        String taskId = sent.getAsJsonObject("result").get("taskId").getAsString();
        // The new task sits second with status 003, between the seeded t3 and t1.
        assertEquals("t3:001," + taskId + ":003,t1:009,t2:005", ids("studyYear=2026-2027"));
        assertEquals("t3:001", ids("status=001"));
        // taskType takes a comma-separated list; of the two types only t2 matches.
        assertEquals("t2:005", ids("taskType=11,12"));
        assertEquals("", ids("classId=c2"));
        JsonObject detail = post("getTaskDetail", "taskId=" + taskId).getAsJsonObject("result");
        assertEquals(1, detail.get("studentTotalCount").getAsInt());
        // Two questions, matching the two entries in the resourceMap sent above.
        assertEquals(2, detail.get("questionSize").getAsInt());
        // Collected with 2001's answer still waiting for marking, t1 has ended.
        assertEquals(2000, post("finishTask", "taskId=t1&teacherId=1001").get("code").getAsInt());
        // status also takes a comma-separated list. t1 now shows 005 instead of the 009 it had in
        // the year's list.
        assertEquals("t1:005", ids("taskType=1&status=005,009"));
    }

    @Test
    public void markingTheWaitingAnswerEndsTheMarkingAndCollectingEndsTheTask() throws Exception {
        // Only 2001's answer is waiting, so it is the first and only row.
        JsonArray toMark = post("getCorrecteByStudent", "taskId=t1").getAsJsonArray("result");
        assertEquals("2001", toMark.get(0).getAsJsonObject().get("studentId").getAsString());
        // A score of 11 is refused; the redo note below gives q4 as out of 10.
        assertEquals(4000, post("markingByStudent", "scoreList=" + enc("[{\"questionId\":\"q4\",\"score\":\"11\"}]") + "&taskId=t1&studentId=2001").get("code").getAsInt());
        assertEquals(2000, post("markingByStudent", "scoreList=" + enc("[{\"questionId\":\"q4\",\"score\":\"8\"}]") + "&taskId=t1&studentId=2001").get("code").getAsInt());
        // Once the one waiting answer is marked, asking again returns 4004.
        assertEquals(4004, post("getCorrecteByStudent", "taskId=t1").get("code").getAsInt());
        // The redo of t1 holds what 2001 got wrong: q1 (0 of 5) and q4 (8 of 10).
        String redo = "teacherId=1001&taskIds=%s&classIds=c1&endTime=2099-01-01+08:00";
        // t3 has nothing marked wrong in c1, so no redo can be built from it.
        assertEquals(4000, post("wrongQuestion/publishWrongReDo", String.format(redo, "t3")).get("code").getAsInt());
        String redoId = post("wrongQuestion/publishWrongReDo", String.format(redo, "t1")).getAsJsonObject("result").get("taskId").getAsString();
        JsonArray redone = post("getQuestionInfo", "taskId=" + redoId).getAsJsonObject("result").getAsJsonArray("resQuestionListBeans");
        // The redo keeps the wrong questions in order, so q4 is second after q1.
        assertEquals("q4", redone.get(1).getAsJsonObject().get("questionId").getAsString());
        assertEquals(2, redone.size());
        JsonObject student = post("getTaskDetailByStudent", "taskId=t1&classId=c1").getAsJsonObject("result")
                .getAsJsonArray("students").get(0).getAsJsonObject();
        assertEquals("008", student.get("status").getAsString());
        // Worked out: 0 + 8 out of 5 + 10 is 8/15, about 53%.
        assertEquals("53%", student.get("correctRate").getAsString());
        assertEquals("1", student.get("sourceCount").getAsString());
        // A reply of "1" for one student reminded in c1.
        assertEquals("1", post("open/remind", "taskId=t1&classId=c1").get("result").getAsString());
        assertEquals("t1:003", ids("taskType=1&status=003"));
        assertEquals(2000, post("finishTask", "taskId=t1&teacherId=1001").get("code").getAsInt());
        assertEquals("t1:005", ids("taskType=1&status=005"));
        // Once t1 is ended, a reminder is refused.
        assertEquals(4000, post("open/remind", "taskId=t1").get("code").getAsInt());
        assertEquals(2000, post("deleteTask", "taskId=t1&uid=1001").get("code").getAsInt());
        // After deleteTask, t1 is gone from a list that would otherwise include it.
        assertEquals("t3:001,t2:005", ids("taskType=1,12"));
    }
}
