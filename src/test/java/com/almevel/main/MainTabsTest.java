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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static int count(MainActivity main, int id) {
        ListAdapter adapter = ((AdapterView<ListAdapter>) main.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Test
    public void teacherHomeShowsSubjectsClassesAndTodaysFigures() throws Exception {
        MainActivity main = AppServer.loginToMain("teacher01");
        RecyclerView subjects = main.findViewById(R.id.main_home_subject_recylerview);
        AppServer.waitUntil("the teacher home", () -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 2
                && count(main, R.id.main_home_class_recylerview) == 2 && "+3".equals(text(main, R.id.teacher_class_task_count_tv))
                && "+2".equals(text(main, R.id.teacher_class_record_count_tv)) && "+3".equals(text(main, R.id.teacher_class_comment_count_tv)));
        assertEquals("王老师", text(main, R.id.textView_name));
    }

    @Test
    public void studentHomeShowsTheSubjectsOfTheStudentsClass() throws Exception {
        MainActivity main = AppServer.loginToMain("student01");
        AppServer.waitUntil("the student home", () -> count(main, R.id.student_subject_gridview) == 2
                && "+2".equals(text(main, R.id.student_classroom_task_count_tv)));
        assertEquals("李小明", text(main, R.id.textView_name));
    }

    @Test
    public void appsTabListsTheAppsAndOpensAWebApp() throws Exception {
        MainActivity main = AppServer.loginToMain("teacher01");
        ((ViewPager) main.findViewById(R.id.cv_content_view)).setCurrentItem(1);
        int list = com.almevel.mine.R.id.application_listview;
        AppServer.waitUntil("the app list", () -> main.findViewById(list) != null && count(main, list) == 3);
        AdapterView<?> apps = main.findViewById(list);
        apps.performItemClick(null, 0, 0);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("notice.html?accessToken="));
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
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
    }
}
