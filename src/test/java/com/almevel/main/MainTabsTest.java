/*
 * Checks the main screen's tabs after AppServer.loginToMain against data seeded in a fresh
 * AppServer's store: the teacher and student homes, the apps list and the mine tab. Tabs are
 * switched by setting the ViewPager's current item, 1 for apps and 2 for mine. Values are polled
 * because they fill in after the screen opens. Web pages are read back over the server's base URL
 * to show the server really serves them.
 */
package com.almevel.main;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.almevel.mine.setting.sys.SettingActivity;
import com.almevel.mumuview.web.WebActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The main screen's tabs after a login, filled from the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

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
     * Needs the view to exist; callers only read views that their waits have already found.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static int count(MainActivity main, int id) {
        // A missing adapter counts as zero, so the waits can run before the lists are filled.
        ListAdapter adapter = ((AdapterView<ListAdapter>) main.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Test
    public void teacherHomeShowsSubjectsClassesAndTodaysFigures() throws Exception {
        // Today: a task published and a praise (2 points) given; the seed's tasks and comments are of other days.
        app.post("api/task/teacher/published", "publisher=1001&taskType=1&endTimeType=1D&resourceMap=sys01-C004&classIds=%5B%7B%22classId%22%3A%22c1%22%7D%5D");
        // deepCopy leaves the stored m1 untouched; the copy is stamped with the current time so
        // that it counts as today's comment.
        JsonObject praise = app.server.store().find("evaluate", "comments", "commentId", "m1").deepCopy();
        praise.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        app.server.store().list("evaluate", "comments").add(praise);
        MainActivity main = AppServer.loginToMain("teacher01");
        RecyclerView subjects = main.findViewById(R.id.main_home_subject_recylerview);
        AppServer.waitUntil("the teacher home", () -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 2
                && count(main, R.id.main_home_class_recylerview) == 2 && "+1".equals(text(main, R.id.teacher_class_task_count_tv))
                && "+4".equals(text(main, R.id.teacher_class_record_count_tv)) && "+2".equals(text(main, R.id.teacher_class_comment_count_tv)));
        assertEquals("王老师", text(main, R.id.textView_name));

        tap(main.findViewById(R.id.main_home_help));
        // The help button starts WebActivity with its address in EXTRA_URL; fetching that address
        // checks that the page is served.
        String help = shadowOf(main).getNextStartedActivity().getStringExtra(WebActivity.EXTRA_URL);
        assertTrue(help, new String(new URL(help).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h3>使用帮助</h3>"));
    }

    @Test
    public void studentHomeShowsTheSubjectsOfTheStudentsClass() throws Exception {
        // Today: a classroom exercise and a synchronous task; 作业 counts the classroom one, which 课堂任务 lists.
        for (String type : new String[]{"7", "1"}) {
            // Type 7 and type 1 tasks both go to c1; only the classroom one counts toward the
            // student's +1.
            app.post("api/task/teacher/published", "publisher=1001&taskType=" + type
                    + "&endTimeType=1D&resourceMap=sys01-C004&classIds=%5B%7B%22classId%22%3A%22c1%22%7D%5D");
        }
        MainActivity main = AppServer.loginToMain("student01");
        // Two subjects come from the student's class, and the classroom task count is +1.
        AppServer.waitUntil("the student home", () -> count(main, R.id.student_subject_gridview) == 2
                && "+1".equals(text(main, R.id.student_classroom_task_count_tv)));
        assertEquals("李小明", text(main, R.id.textView_name));
    }

    @Test
    public void appsTabListsTheAppsAndOpensAWebApp() throws Exception {
        MainActivity main = AppServer.loginToMain("teacher01");
        ((ViewPager) main.findViewById(R.id.cv_content_view)).setCurrentItem(1);
        // The list's id belongs to the mine module's R class, where the apps page layout lives.
        int list = com.almevel.mine.R.id.application_listview;
        AppServer.waitUntil("the app list", () -> main.findViewById(list) != null && count(main, list) == 3);
        AdapterView<?> apps = main.findViewById(list);
        apps.performItemClick(null, 0, 0);
        Intent web = shadowOf(main).getNextStartedActivity();
        String page = web.getStringExtra(WebActivity.EXTRA_URL);
        // The web app's address is the server's apps path with an accessToken query appended.
        assertTrue(page, page.startsWith(app.server.baseUrl() + "apps/notice.html?accessToken="));
        assertTrue(new String(new URL(page).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h3>校园通知</h3>"));
    }

    @Test
    public void mineTabShowsTheUserAndOpensSettings() throws Exception {
        MainActivity main = AppServer.loginToMain("teacher01");
        ((ViewPager) main.findViewById(R.id.cv_content_view)).setCurrentItem(2);
        int name = com.almevel.mine.R.id.user_name;
        AppServer.waitUntil("the mine tab", () -> main.findViewById(name) != null);
        assertEquals("王老师", text(main, name));
        tap(main.findViewById(com.almevel.mine.R.id.setting));
        Intent settings = shadowOf(main).getNextStartedActivity();
        // Only the started intent's target is checked; the settings screen itself is not built
        // here.
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
    }
}
