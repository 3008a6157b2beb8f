package com.almevel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
    public void studentHomeShowsTheSubjectsOfTheStudentsClass() throws Exception {
        MainActivity main = AppServer.loginToMain("student01");
        AppServer.waitUntil("the student home", () -> count(main, R.id.student_subject_gridview) == 2
                && "+2".equals(text(main, R.id.student_classroom_task_count_tv)));
        assertEquals("李小明", text(main, R.id.textView_name));
    }
}
