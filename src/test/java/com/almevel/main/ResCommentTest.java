/*
 * Robolectric tests of the comment screens for a shared resource, each run against a fresh
 * AppServer. openComments walks from the library's shared list to the preview and then to the
 * comment list, building each screen from the intent the one before started. openWriting does the
 * same for the writing screen and keeps its intent in writingIntent, so the writing screen's
 * result can be handed back to the list. The tests cover submitting a comment, the screens opened
 * through their static start helpers, the 200-character limit and the comments the screen refuses.
 */
package com.almevel.main;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.ResCommentContentBean;
import com.almevel.res.R;
import com.almevel.res.comment.ResCommentActivity;
import com.almevel.res.comment.ResCommentListActivity;
import com.almevel.res.home.NewResActivity;
import com.almevel.res.respreview.ResPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    /** Opens the comments of the shared courseware from its preview, reached from the shared list. */
    private static ResCommentListActivity openComments() throws InterruptedException {
        // Reuses the library helpers of ResLibraryTest for the login, the chapter and the choice
        // of place.
        NewResActivity library = ResLibraryTest.openLibrary("teacher01");
        ResLibraryTest.pickChapter(library, "b1", "b1-u1-l1", "1 大青树下的小学");
        ResLibraryTest.choose(library.findViewById(R.id.res_locaiton_tv), "共享资源");
        AppServer.waitUntil("the shared list", () -> ResLibraryTest.rows(library, R.id.res_share_lv) == 1);
        ((ListView) library.findViewById(R.id.res_share_lv)).performItemClick(null, 0, 0);
        ResPreviewActivity preview = Robolectric.buildActivity(ResPreviewActivity.class,
                shadowOf(library).getNextStartedActivity()).setup().get();
        // viewTv in the preview starts the comment list through the application context, so its
        // intent is read from the application's shadow.
        tap(preview.findViewById(R.id.viewTv));
        Intent comments = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ResCommentListActivity.class, comments).setup().get();
    }

    private static int comments(Activity list) {
        ListView view = list.findViewById(R.id.mListView);
        // Returns -1 while the list has no adapter, so a wait for a count cannot pass before the
        // first reply has arrived.
        return view.getAdapter() == null ? -1 : view.getAdapter().getCount();
    }

    /**
     * Set by openWriting and needed by receiveResult, which must be given the intent that started
     * the writing screen.
     */
    private Intent writingIntent;

    private ResCommentActivity openWriting(ResCommentListActivity list) {
        tap(list.findViewById(R.id.right_tv));
        writingIntent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(ResCommentActivity.class, writingIntent).setup().get();
    }

    @Test
    public void aTeacherWritesACommentThatTheListThenShows() throws Exception {
        ResCommentListActivity list = openComments();
        AppServer.waitUntil("the seed's comment", () -> comments(list) == 1);

        ResCommentActivity writing = openWriting(list);
        ((EditText) writing.findViewById(R.id.res_comment_content)).setText("生字讲得清楚");
        tap(writing.findViewById(R.id.res_comment_submit));
        AppServer.waitUntil("the comment saved", writing::isFinishing);
        // The list gets the writing screen's own result code, as it would when the writing screen
        // closes.
        shadowOf(list).receiveResult(writingIntent, shadowOf(writing).getResultCode(), null);

        AppServer.waitUntil("the list with it", () -> comments(list) == 2);
        ListView view = list.findViewById(R.id.mListView);
        // The new comment comes first in the list, ahead of the seed's comment.
        assertEquals("生字讲得清楚", ((ResCommentContentBean) view.getAdapter().getItem(0)).getContent());
        // Once the teacher has a comment of her own, the list's right button switches to the label
        // for editing it.
        assertEquals("修改评价", ((TextView) list.findViewById(R.id.right_tv)).getText().toString());
    }

    @Test
    public void theWritingScreenOpenedByItsStartHelperShowsTheResource() throws Exception {
        ResCommentListActivity list = openComments();
        Intent from = list.getIntent();
        DataBean data = (DataBean) from.getSerializableExtra("data");
        // The helper is fed the extras of the list's own intent, with null as its fifth argument,
        // so the writing screen receives the same resource the list was opened for.
        ResCommentActivity.start(list, from.getStringExtra("userId"), from.getStringExtra("sharedId"), from.getStringExtra("name"), null, data);
        ResCommentActivity writing = Robolectric.buildActivity(ResCommentActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals(data.getCategoryName(), ((TextView) writing.findViewById(R.id.res_type_tv)).getText().toString());
    }

    @Test
    public void theListOpenedByItsStartHelperOpensTheWritingScreenWithTheResource() throws Exception {
        ResCommentListActivity shared = openComments();
        Intent from = shared.getIntent();
        DataBean data = (DataBean) from.getSerializableExtra("data");
        // This helper also takes resId, which the writing helper above does not.
        ResCommentListActivity.start(shared, from.getStringExtra("userId"), from.getStringExtra("sharedId"), from.getStringExtra("resId"), from.getStringExtra("name"), data);
        ResCommentListActivity list = Robolectric.buildActivity(ResCommentListActivity.class,
                shadowOf(shared).getNextStartedActivity()).setup().get();
        ResCommentActivity writing = openWriting(list);
        assertEquals(data.getCategoryName(), ((TextView) writing.findViewById(R.id.res_type_tv)).getText().toString());
    }

    @Test
    public void aCommentPastTwoHundredCharactersIsCutAndTheCounterSaysSo() throws Exception {
        ResCommentListActivity list = openComments();
        AppServer.waitUntil("the seed's comment", () -> comments(list) == 1);
        ResCommentActivity writing = openWriting(list);
        EditText text = writing.findViewById(R.id.res_comment_content);
        StringBuilder pasted = new StringBuilder();
        // 205 characters are set in one go, as a paste would.
        for (int i = 0; i < 205; i++) {
            pasted.append('字');
        }
        text.setText(pasted);

        // The field keeps only the first 200, and the counter reads the kept length against the
        // limit.
        assertEquals(200, text.length());
        assertEquals("200/200", ((TextView) writing.findViewById(R.id.res_comment_num_tv)).getText().toString());
    }

    @Test
    public void anEmptyOrUnchangedCommentIsNotSent() throws Exception {
        ResCommentListActivity list = openComments();
        AppServer.waitUntil("the seed's comment", () -> comments(list) == 1);
        ResCommentActivity writing = openWriting(list);
        EditText text = writing.findViewById(R.id.res_comment_content);
        text.setText("   ");
        // Text made only of spaces leaves submit disabled, so nothing can be sent.
        assertFalse(writing.findViewById(R.id.res_comment_submit).isEnabled());

        ResCommentContentBean mine = new ResCommentContentBean();
        mine.setId("cm1");
        mine.setContent("课件很实用");
        // A copy of the writing intent with "bean" holding an earlier comment of hers opens the
        // screen for editing it.
        Intent editing = new Intent(writing.getIntent()).putExtra("bean", mine);
        ResCommentActivity again = Robolectric.buildActivity(ResCommentActivity.class, editing).setup().get();
        // The screen starts with the earlier text, so submitting at once sends the same content:
        // the screen shows the toast and stays open.
        tap(again.findViewById(R.id.res_comment_submit));
        assertEquals("评价内容不能与上次评价一样", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }
}
