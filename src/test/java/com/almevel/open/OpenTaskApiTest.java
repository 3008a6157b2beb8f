/*
 * Posts forms straight to the open-task endpoints of AppServer and checks the codes and status
 * strings they return, using student 2001 and class c1 throughout. A publish without a description
 * is refused with 4000. A submit is refused when its only text is blank or when it uses an answer
 * type the task did not ask for, and marking is refused before any answer exists. A real answer is
 * accepted once and moves both statuses, after which marking succeeds. On a second task that the
 * teacher finishes, a late submit is refused.
 */
package com.almevel.open;

import static org.junit.Assert.assertEquals;

import com.almevel.main.AppServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The open tasks' rules on the server replacement: what a submit needs, and the states on both sides. */
@RunWith(RobolectricTestRunner.class)
public class OpenTaskApiTest {

    private AppServer app;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Form values are URL-encoded as UTF-8 so the JSON and the Chinese text survive inside the
     * form body.
     */
    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
    }

    private JsonObject post(String path, String form) throws Exception {
        return app.post("api/task/" + path, form);
    }

    private String studentStatus(String taskId) throws Exception {
        // Reads result.studentStatus from the student's view of the task; if the field is absent
        // the call throws and the test fails.
        return post("student/open/studentOpenTaskDetail", "studentId=2001&taskId=" + taskId).getAsJsonObject("result").get("studentStatus").getAsString();
    }

    private String taskStatus(String taskId) throws Exception {
        return post("teacher/open/getTaskDetail", "classId=c1&taskId=" + taskId).getAsJsonObject("result").get("status").getAsString();
    }

    private JsonObject submit(String taskId, String resMap) throws Exception {
        return post("student/open/saveAnswerOfEmptyFile", "studentId=2001&taskId=" + taskId + "&resMap=" + enc(resMap));
    }

    @Test
    public void anAnswerNeedsContentIsSentOnceAndNotAfterTheEnd() throws Exception {
        // The base form has no description. The first publish sends it as is and expects 4000; the
        // later publishes append one.
        String form = "publisher=1001&answerType=A001&endTimeType=1D&classIds=" + enc("[{\"classId\":\"c1\"}]");
        assertEquals(4000, post("teacher/open/publishOfEmptyFile", form).get("code").getAsInt());
        String taskId = post("teacher/open/publishOfEmptyFile", form + "&description=" + enc("写一句话"))
                .getAsJsonObject("result").get("taskId").getAsString();

        assertEquals("003", taskStatus(taskId));
        assertEquals("004", studentStatus(taskId));
        // A url made only of spaces counts as no content, so this submit is refused.
        assertEquals(4000, submit(taskId, "{\"A001\":[{\"url\":\"  \",\"date\":\"\"}]}").get("code").getAsInt());
        assertEquals(4000, submit(taskId, "{\"A002\":[{\"url\":\"a.png\",\"date\":\"\"}]}").get("code").getAsInt());
        String comment = "commentInfo=" + enc("{\"taskId\":\"" + taskId + "\",\"studentId\":\"2001\",\"desc\":\"好\",\"score\":\"5\"}");
        // Marking before the student has submitted is refused.
        assertEquals(4000, post("teacher/open/markByStudent", comment).get("code").getAsInt());

        assertEquals(2000, submit(taskId, "{\"A001\":[{\"url\":\"春天来了\",\"date\":\"\"}]}").get("code").getAsInt());
        // A second submit of the same task is refused once the first has succeeded.
        assertEquals(4000, submit(taskId, "{\"A001\":[{\"url\":\"再交一次\",\"date\":\"\"}]}").get("code").getAsInt());
        assertEquals("005", studentStatus(taskId));
        // After the answer the task's status goes from "003" to "009", and the successful mark
        // brings it back to "003".
        assertEquals("009", taskStatus(taskId));
        assertEquals(2000, post("teacher/open/markByStudent", comment).get("code").getAsInt());
        assertEquals("003", taskStatus(taskId));

        String other = post("teacher/open/publishOfEmptyFile", form + "&description=" + enc("再写一句"))
                .getAsJsonObject("result").get("taskId").getAsString();
        // Finishing the task before anyone answers sets the student's status to "008", and a
        // submit afterwards is refused.
        assertEquals(2000, post("teacher/finishTask", "teacherId=1001&taskId=" + other).get("code").getAsInt());
        assertEquals("008", studentStatus(other));
        assertEquals(4000, submit(other, "{\"A001\":[{\"url\":\"晚了\",\"date\":\"\"}]}").get("code").getAsInt());
    }
}
