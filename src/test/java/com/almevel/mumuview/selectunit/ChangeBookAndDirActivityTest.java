package com.almevel.mumuview.selectunit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.User;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuview.R;
import com.almevel.server.SchoolServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ChangeBookAndDirActivityTest {

    private SchoolServer server;

    @Before
    public void startServer() throws Exception {
        GlobalVariable.getInstance().setContext(RuntimeEnvironment.getApplication());
        server = SchoolServer.startNew();
        for (String key : PropertiesUtil.URL_KEYS) {
            PropertiesUtil.saveUrl(key, server.baseUrl());
        }
    }

    @After
    public void stopServer() {
        server.stop();
        GlobalVariable.subjectId = null;
    }

    private static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    @Test
    public void teacherWithOneBookOfTheSubjectGetsItsChaptersAtOnce() throws Exception {
        User teacher = new User();
        teacher.setUid("1001");
        User.Identity identity = new User.Identity();
        identity.setIdentity(1);
        teacher.setIdentity(identity);
        GlobalVariable.getInstance().setUser(teacher);
        GlobalVariable.subjectId = "sub2";

        ChangeBookAndDirActivity activity = Robolectric.buildActivity(ChangeBookAndDirActivity.class).setup().get();
        View dirView = activity.findViewById(R.id.dir_view);
        TextView bookName = activity.findViewById(R.id.bookName_tv);
        // Teacher 1001 teaches one maths book, so it is chosen without showing the book list.
        waitUntil("the chapter tree under the book", () -> {
            ListView level = dirView.findViewById(R.id.dir_and_point_listview);
            return level != null && level.getAdapter() != null && level.getAdapter().getCount() == 2
                    && "数学 > 三年级上册".contentEquals(bookName.getText());
        });
        assertEquals(View.GONE, activity.findViewById(R.id.bookListView).getVisibility());
        assertEquals(View.VISIBLE, dirView.getVisibility());
    }
}
