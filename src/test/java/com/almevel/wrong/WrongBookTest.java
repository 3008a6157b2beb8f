package com.almevel.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.main.AppServer;
import com.almevel.main.MainActivity;
import com.almevel.tbs.WordReadHelper;
import com.almevel.wrong.ui.classwrong.ClassWrongActivity;
import com.almevel.wrong.ui.classwrong.ClassWrongViewModel;
import com.almevel.wrong.ui.classwrong.redo.ClassWrongRedoActivity;
import com.almevel.wrong.ui.downloadpreview.DownloadPreviewActivity;
import com.almevel.wrong.ui.studentwrong.StudentWrongActivity;
import com.almevel.wrong.ui.test.WrongTestActivity;
import com.almevel.wrong.ui.wrongfilter.WrongFilterActivity;
import com.almevel.wrong.util.ChapterSelectionManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The wrong-question books of a class and of a student, their filter, redo and PDF, from the logins that reach them. */
@RunWith(RobolectricTestRunner.class)
public class WrongBookTest {

    private AppServer app;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
        ChapterSelectionManager.getInstance().reset();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private static Intent started(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        AppServer.waitUntil("the next screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** teacher01's class book from the home's task grid, on its 数学 class (the third entry). */
    private static ActivityController<ClassWrongActivity> mathBook() throws Exception {
        MainActivity main = AppServer.loginToMain("teacher01");
        int gridId = com.almevel.main.R.id.main_home_task_gridview;
        AppServer.waitUntil("the task grid", () -> main.findViewById(gridId) != null);
        ((AdapterView<?>) main.findViewById(gridId)).performItemClick(null, 4, 4);
        ActivityController<ClassWrongActivity> book = Robolectric.buildActivity(ClassWrongActivity.class, started(main)).setup();
        NiceSpinner spinner = book.get().findViewById(R.id.class_subject_sp);
        java.lang.reflect.Field viewModel = com.almevel.base.base.view.BaseMvvmActivity.class.getDeclaredField("viewModel");
        viewModel.setAccessible(true);
        ClassWrongViewModel model = (ClassWrongViewModel) viewModel.get(book.get());
        AppServer.waitUntil("the first class's questions", () -> model.getQuestionListData().getValue() != null);
        java.lang.reflect.Field listener = NiceSpinner.class.getDeclaredField("onItemSelectedListener");
        listener.setAccessible(true);
        spinner.setSelectedIndex(2);
        ((AdapterView.OnItemSelectedListener) listener.get(spinner)).onItemSelected(null, null, 2, 2);
        assertEquals("三年级(1)班 数学", spinner.getText().toString());
        return book;
    }

    private static List<String> rows(Activity screen, int listId) {
        ListView list = screen.findViewById(listId);
        List<String> ids = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            ids.add(((com.almevel.base.bean.ResQuestionListBean) list.getAdapter().getItem(i)).getQuestionId());
        }
        return ids;
    }

    private static void join(Activity screen, int listId, int row) {
        ListView list = screen.findViewById(listId);
        list.getAdapter().getView(row, null, list).findViewById(R.id.btn_consolidate_joined).performClick();
    }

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
        ClassWrongActivity book = mathBook().get();
        AppServer.waitUntil("q5 and q6", () -> rows(book, R.id.class_wrong_listview).size() == 2);
        assertEquals("[q5, q6]", rows(book, R.id.class_wrong_listview).toString());

        book.findViewById(R.id.class_wrong_ct_btn).performClick();
        assertNull(shadowOf(book).getNextStartedActivity());
        join(book, R.id.class_wrong_listview, 0);
        assertEquals("已选 1 题", book.<android.widget.TextView>findViewById(R.id.class_wrong_num_tv).getText().toString());
        book.findViewById(R.id.class_wrong_ct_btn).performClick();
        ClassWrongRedoActivity redo = Robolectric.buildActivity(ClassWrongRedoActivity.class, started(book)).setup().get();
        redo.findViewById(R.id.submit).performClick();
        AppServer.waitUntil("the redo task", () -> task("3", "q5") != null);
        JsonObject task = task("3", "q5");
        assertEquals("1001", task.get("teacherId").getAsString());
        assertEquals("[\"2001\",\"2002\"]", task.getAsJsonArray("classes").get(0).getAsJsonObject().get("studentIds").toString());
        assertFalse(task.get("sections").toString().contains("q6"));
        AppServer.waitUntil("the redo screen closing", redo::isFinishing);
    }

    @Test
    public void filterByQuestionTypeNarrowsTheClassBook() throws Exception {
        ActivityController<ClassWrongActivity> controller = mathBook();
        ClassWrongActivity book = controller.get();
        AppServer.waitUntil("q5 and q6", () -> rows(book, R.id.class_wrong_listview).size() == 2);
        book.findViewById(R.id.class_wrong_select_tv).performClick();
        WrongFilterActivity filter = Robolectric.buildActivity(WrongFilterActivity.class, started(book)).setup().get();
        AdapterView<?> types = filter.findViewById(R.id.student_wrong_filter_type_gv);
        AppServer.waitUntil("全部, 单选题, 填空题", () -> types.getAdapter() != null && types.getAdapter().getCount() == 3);
        types.performItemClick(null, 2, 2);
        filter.findViewById(R.id.student_wrong_filter_sure_btn).performClick();
        assertTrue(filter.isFinishing());
        controller.pause().resume();
        AppServer.waitUntil("q6 alone", () -> rows(book, R.id.class_wrong_listview).toString().equals("[q6]"));
    }

    @Test
    public void downloadsTheChosenQuestionsAsAPdf() throws Exception {
        ClassWrongActivity book = mathBook().get();
        AppServer.waitUntil("q5 and q6", () -> rows(book, R.id.class_wrong_listview).size() == 2);
        join(book, R.id.class_wrong_listview, 1);
        book.findViewById(R.id.class_wrong_down_btn).performClick();
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) name.findViewById(R.id.dialog_download_title_et)).setText("数学错题");
        name.findViewById(R.id.dialog_download_sure_btn).performClick();
        Intent preview = started(book);
        assertEquals("[q6]", preview.getStringArrayListExtra("questionIds").toString());
        File pdf = new File(FileUtil.getDownLoadPath(), "数学错题.pdf");
        pdf.delete();
        Robolectric.buildActivity(DownloadPreviewActivity.class, preview).setup().get();
        // The preview renders it with PdfRenderer, which needs the device's native PDF library.
        AppServer.waitUntil("the PDF", () -> pdf.length() > 0);
        String text = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(text.startsWith("%PDF-1.4"));
        assertTrue(text.contains("/Type /Page ") && text.trim().endsWith("%%EOF"));
    }

    @Test
    public void demoTeacherLogsInFromTheTestScreenAndSeesTheDemoClass() throws Exception {
        WrongTestActivity test = Robolectric.buildActivity(WrongTestActivity.class).setup().get();
        test.findViewById(R.id.button).performClick();
        ClassWrongActivity book = Robolectric.buildActivity(ClassWrongActivity.class, started(test)).setup().get();
        assertEquals("1101", GlobalVariable.getInstance().getUser().getUid());
        assertEquals("2019-2020", SaveDate.getInstance().getStudyYear());
        AppServer.waitUntil("the demo class's wrong questions", () -> rows(book, R.id.class_wrong_listview).size() == 3);
    }

    @Test
    public void studentBookListsByStatusAndPublishesARedoForOneself() throws Exception {
        WrongTestActivity test = Robolectric.buildActivity(WrongTestActivity.class).setup().get();
        test.findViewById(R.id.button2).performClick();
        StudentWrongActivity book = Robolectric.buildActivity(StudentWrongActivity.class, started(test)).setup().get();
        AppServer.waitUntil("q1 and q3 to clear", () -> rows(book, R.id.student_wrong_listview).toString().equals("[q1, q3]"));
        com.almevel.wrong.view.StudentWrongTypePop status = book.findViewById(R.id.student_wrong_type_tv);
        status.changeListener.onChange("001");
        AppServer.waitUntil("q2 cleared", () -> rows(book, R.id.student_wrong_listview).toString().equals("[q2]"));
        status.changeListener.onChange("002");
        AppServer.waitUntil("q1 and q3 again", () -> rows(book, R.id.student_wrong_listview).size() == 2);
        join(book, R.id.student_wrong_listview, 1);
        book.findViewById(R.id.student_wrong_ct_btn).performClick();
        AppServer.waitUntil("the redo task", () -> task("3", "q3") != null);
        assertEquals("[\"2101\"]", task("3", "q3").getAsJsonArray("classes").get(0).getAsJsonObject().get("studentIds").toString());
    }

    @Test
    public void documentEngineIsSetUpAtTheStartAndHasNoCore() throws Exception {
        java.lang.reflect.Field context = WordReadHelper.class.getDeclaredField("appContext");
        context.setAccessible(true);
        assertEquals(RuntimeEnvironment.getApplication(), context.get(null));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(WordReadHelper.isX5Loaded());
    }

    private JsonArray list(String path, String form) throws Exception {
        JsonObject answer = app.post("api/wrongQuestion/" + path, form);
        assertEquals(answer.toString(), 2000, answer.get("code").getAsInt());
        return answer.getAsJsonArray("result");
    }

    private String ids(String path, String form) throws Exception {
        return values(path, form, "questionId");
    }

    private String values(String path, String form, String field) throws Exception {
        List<String> values = new ArrayList<>();
        list(path, form).forEach(q -> values.add(q.getAsJsonObject().get(field).getAsString()));
        return String.join(",", values);
    }

    @Test
    public void filtersCombineAndAnEmptySelectionIsRefused() throws Exception {
        String math = "teacher/getWrongQuestions", cls = "classId=c1&subjectId=sub2&";
        assertEquals("q5,q6", ids(math, cls));
        assertEquals("q5", ids(math, cls + "questionType=QT001"));
        assertEquals("q6", ids(math, cls + "chapterId=b2-u2,b1-u1"));
        assertEquals("", ids(math, cls + "pointId=m1&questionType=QT003"));
        assertEquals("", ids(math, cls + "errorCount=0.6"));
        assertEquals("", ids(math, cls + "studyYear=2019-2020"));
        assertEquals(0.5f, list(math, cls).get(0).getAsJsonObject().getAsJsonObject("percentMap").get("B").getAsFloat(), 0f);

        String mine = "student/getWrongQuestions", student = "studentId=2101&subjectId=sub1&studyYear=2019-2020&";
        assertEquals("q1,q3", ids(mine, student + "status=002"));
        assertEquals("q2", ids(mine, student + "status=001"));
        assertEquals("", ids(mine, student + "status=002&source=3"));
        assertEquals("全部,同步任务", values("student/getQuestionSourceByClassAndSubjectId", student + "status=002", "sourceName"));
        assertEquals(2000, app.post("api/wrongQuestion/student/changeQuestionErrorStatus", "studentId=2101&questionId=q3").get("code").getAsInt());
        assertEquals("q1", ids(mine, student + "status=002"));

        assertEquals(4000, app.post("api/wrongQuestion/teacher/publishWrongRedo", "teacherId=1001&classId=c1&subjectId=sub2&questionIds=").get("code").getAsInt());
        assertEquals(4000, app.post("api/wrongQuestion/teacher/downloadQuestions", "subjectId=sub2&title=x").get("code").getAsInt());
        assertEquals(4000, app.post("api/wrongQuestion/teacher/publishWrongRedo", "teacherId=1001&classId=c1&subjectId=sub2&questionIds=q5"
                + "&publishTime=2026-12-20 08:00&endTime=2026-12-20 07:00").get("code").getAsInt());
    }
}
