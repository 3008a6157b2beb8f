package com.almevel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.ResCommentContentBean;
import com.almevel.res.R;
import com.almevel.res.comment.ResCommentActivity;
import com.almevel.res.comment.ResCommentListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Comments on a shared resource: the list, writing one's own, and what the screen refuses. */
@RunWith(RobolectricTestRunner.class)
public class ResCommentTest {

    private AppServer app;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The seed's shared courseware, as a list hands it on. */
    private static DataBean sharedCourseware() {
        DataBean bean = new DataBean();
        bean.setUid("shr01");
        bean.setSharedId("shr01");
        bean.setName("大青树下的小学 我的课件");
        bean.setFileType("T010");
        bean.setCategoryName("课件");
        bean.setUploadTime("2026-12-05 15:00:00");
        return bean;
    }

    /** Opens the comment list by its route with the preview's extras. */
    private static ResCommentListActivity openComments(Activity from, DataBean bean) {
        ARouter.getInstance().build("/res/resCommentList")
                .withString("userId", "1001")
                .withString("sharedId", bean.getSharedId())
                .withString("resId", bean.getUid())
                .withString("name", bean.getName())
                .withString("shareType", "COMMON")
                .withSerializable("data", bean)
                .navigation(from);
        return Robolectric.buildActivity(ResCommentListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static int comments(Activity list) {
        ListView view = list.findViewById(R.id.mListView);
        return view.getAdapter() == null ? -1 : view.getAdapter().getCount();
    }

    private Intent writingIntent;

    private ResCommentActivity openWriting(ResCommentListActivity list) {
        list.findViewById(R.id.right_tv).performClick();
        writingIntent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(ResCommentActivity.class, writingIntent).setup().get();
    }

    @Test
    public void aTeacherWritesACommentThatTheListThenShows() throws Exception {
        MainActivity main = AppServer.loginToMain("teacher01");
        ResCommentListActivity list = openComments(main, sharedCourseware());
        AppServer.waitUntil("the seed's comment", () -> comments(list) == 1);

        ResCommentActivity writing = openWriting(list);
        ((EditText) writing.findViewById(R.id.res_comment_content)).setText("生字讲得清楚");
        writing.findViewById(R.id.res_comment_submit).performClick();
        AppServer.waitUntil("the comment saved", writing::isFinishing);
        shadowOf(list).receiveResult(writingIntent, shadowOf(writing).getResultCode(), null);

        AppServer.waitUntil("the list with it", () -> comments(list) == 2);
        ListView view = list.findViewById(R.id.mListView);
        assertEquals("生字讲得清楚", ((ResCommentContentBean) view.getAdapter().getItem(0)).getContent());
        assertEquals("修改评价", ((TextView) list.findViewById(R.id.right_tv)).getText().toString());
    }

    @Test
    public void anEmptyOrUnchangedCommentIsNotSent() throws Exception {
        MainActivity main = AppServer.loginToMain("teacher01");
        ResCommentListActivity list = openComments(main, sharedCourseware());
        AppServer.waitUntil("the seed's comment", () -> comments(list) == 1);
        ResCommentActivity writing = openWriting(list);
        EditText text = writing.findViewById(R.id.res_comment_content);
        text.setText("   ");
        assertFalse(writing.findViewById(R.id.res_comment_submit).isEnabled());

        ResCommentContentBean mine = new ResCommentContentBean();
        mine.setId("cm1");
        mine.setContent("课件很实用");
        Intent editing = new Intent(writing.getIntent()).putExtra("bean", mine);
        ResCommentActivity again = Robolectric.buildActivity(ResCommentActivity.class, editing).setup().get();
        again.findViewById(R.id.res_comment_submit).performClick();
        assertEquals("评价内容不能与上次评价一样", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }
}
