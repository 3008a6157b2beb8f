package com.almevel.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.almevel.mine.setting.sys.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine tab after a login: the stored user's name, and the settings entry. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private AppServer app;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void mineTabShowsTheUserAndOpensSettings() throws Exception {
        MainActivity main = AppServer.loginToMain("teacher01");
        ((ViewPager) main.findViewById(R.id.cv_content_view)).setCurrentItem(2);
        int name = com.almevel.mine.R.id.user_name;
        AppServer.waitUntil("the mine tab", () -> main.findViewById(name) != null);
        assertEquals("王老师", ((TextView) main.findViewById(name)).getText().toString());
        main.findViewById(com.almevel.mine.R.id.setting).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
