/*
 * Robolectric tests drive the lesson-preparation screens against an AppServer built fresh before
 * each test and stopped after it. They check both what the screens show and the records in the
 * server's "prepare" store. Most tests start from openList, which logs in as teacher01, follows
 * the lesson-list route and hands back a chapter of book b1, and then from openLesson, which
 * builds the detail screen for one row. chooseChapter and pickImages stand in for screens the app
 * would open: they deliver an activity result straight to the screen that asked for it. Each step
 * that depends on a server reply polls with AppServer.waitUntil on a shown count or value before
 * the next tap.
 */
package com.almevel.main;

import static com.almevel.main.AppServer.find;
import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.mumuclass.lib_common.ConstInterface.ARouterPath;
import com.almevel.prepare.detail.PersonalLessonsFragment;
import com.almevel.prepare.detail.PrepareLessonsDetailsNewActivity;
import com.almevel.prepare.lessonlist.PrepareLessonsListActivity;
import com.almevel.prepare.reschoose.ChoosingResActivity;
import com.almevel.prepare.reschoose.PrepareLessonsResChooseActivity;
import com.almevel.res.respreview.ResPreviewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Lesson preparation: a textbook node's lessons, and a lesson's plan images and courseware. */
@RunWith(RobolectricTestRunner.class)
public class PrepareLessonsTest {

    /**
     * Created in setUp and stopped in tearDown, so each test works on the seed data of its own
     * server.
     */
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
     * Returns the records kept under key in the server's "prepare" store. Tests compare its size
     * with what a screen lists, and one test removes an entry from it directly so that a later
     * reload sees the record gone.
     */
    private JsonArray stored(String key) {
        return app.server.store().list("prepare", key);
    }

    /**
     * Counts an adapter-less list as 0, so a wait can poll a list before the first reply has given
     * it an adapter.
     */
    private static int count(Activity activity, int id) {
        AdapterView<?> list = activity.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The lesson list as the route opens it, with the first chapter of book b1 chosen in its directory view. */
    private static PrepareLessonsListActivity openList() throws InterruptedException {
        MainActivity main = AppServer.loginToMain("teacher01");
        // The route only records an intent on main; Robolectric starts nothing itself, so the next
        // line takes that intent from main's shadow and builds the screen by hand.
        ARouter.getInstance().build(ARouterPath.PATH_RES_MUMU_TASK_PREPARELESSONS).navigation(main);
        PrepareLessonsListActivity list = Robolectric.buildActivity(PrepareLessonsListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The list loads the lessons of the chosen chapter only, so it stays empty until
        // chooseChapter has run; for b1-u1-l1 the seed gives two lessons.
        chooseChapter(list);
        AppServer.waitUntil("the node's lessons", () -> count(list, com.almevel.prepare.R.id.lv_lessons) == 2);
        return list;
    }

    /** Picks the first chapter of book b1 in the screen's directory view, as the chapter chooser hands it back. */
    private static void chooseChapter(Activity screen) {
        // The tap makes the screen start its chapter chooser; receiveResult below answers that
        // started intent with a ResourceId under the extra "data".
        tap(screen.findViewById(com.almevel.prepare.R.id.select_dir_layout));
        ResourceId chapter = new ResourceId();
        chapter.setSubjectId("sub1");
        chapter.setSubjectName("语文");
        chapter.setBookId("b1");
        chapter.setBookName("三年级上册");
        chapter.setDirId("b1-u1-l1");
        chapter.setContent("1 大青树下的小学");
        // getNextStartedActivity takes the most recent intent the screen started, so no other
        // screen may be started between the tap and this line.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", chapter));
    }

    private static void addLesson(Activity list, String name) {
        tap(list.findViewById(com.almevel.prepare.R.id.add_btn));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's text field is found by type, so the dialog must hold exactly the one
        // EditText the name goes into.
        find(dialog.getWindow().getDecorView(), EditText.class).setText(name);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static PrepareLessonsDetailsNewActivity openLesson(PrepareLessonsListActivity list, int position) {
        ListView lessons = list.findViewById(com.almevel.prepare.R.id.lv_lessons);
        // The click carries no row view and uses the position as the id; the list reacts by
        // starting the detail screen, whose intent the next line consumes.
        lessons.performItemClick(null, position, position);
        return Robolectric.buildActivity(PrepareLessonsDetailsNewActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** Picks the given pictures the way the image picker hands them back. */
    private static void pickImages(PrepareLessonsDetailsNewActivity detail, int n) throws Exception {
        // the plan's images first: their list, arriving after an upload, would replace the uploaded ones
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            // Only the plan fragment is waited on; a non-null lessons value means its first load
            // has arrived.
            if (fragment instanceof PersonalLessonsFragment) {
                AppServer.waitUntil("the plan's images", () -> ((PersonalLessonsFragment) fragment).getViewModel().getLessons().getValue() != null);
            }
        }
        // right_tv opens a dialog whose select entry starts the image picker; that picker's intent
        // is the one answered at the end of this method.
        tap(detail.findViewById(com.almevel.prepare.R.id.right_tv));
        tap(ShadowDialog.getLatestDialog().findViewById(com.almevel.prepare.R.id.select));
        ArrayList<UploadResInfo> picked = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Each picture is a real 40 by 30 JPEG in the cache directory, named plan0.jpg,
            // plan1.jpg and so on, so the upload has bytes and the server records a size for it.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            UploadResInfo info = new UploadResInfo();
            info.setFilePath(file.getAbsolutePath());
            info.setFileName(file.getName());
            picked.add(info);
        }
        // The list goes back under the extra "imgs", the key the detail screen reads the picked
        // files from.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("imgs", picked));
    }

    /**
     * Returns null when the detail screen holds no PersonalLessonsFragment; the tests that call it
     * assume one is present.
     */
    private static PersonalLessonsFragment planFragment(PrepareLessonsDetailsNewActivity detail) {
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonalLessonsFragment) {
                return (PersonalLessonsFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void lessonListCreatesAndDeletesALesson() throws Exception {
        PrepareLessonsListActivity list = openList();
        addLesson(list, "第三课时 练习");
        AppServer.waitUntil("the new lesson", () -> count(list, com.almevel.prepare.R.id.lv_lessons) == 3);
        ListView lessons = list.findViewById(com.almevel.prepare.R.id.lv_lessons);
        // getView builds row 2, the added lesson, directly from the adapter, so its texts can be
        // read without waiting for layout.
        View row = lessons.getAdapter().getView(2, null, lessons);
        assertEquals("第三课时 练习", ((TextView) row.findViewById(com.almevel.prepare.R.id.tv_less_name)).getText().toString());
        assertEquals("第3课时", ((TextView) row.findViewById(com.almevel.prepare.R.id.tv_less_reriod)).getText().toString());

        // An empty lesson goes at once; one holding courseware (the first) is confirmed first.
        lessons.getOnItemLongClickListener().onItemLongClick(lessons, row, 2, 2);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the long-click menu is the delete entry, both for the empty lesson here and
        // for the first lesson below.
        menu.getListView().performItemClick(null, 0, 0);
        AppServer.waitUntil("the deletion", () -> count(list, com.almevel.prepare.R.id.lv_lessons) == 2);
        // The store is back to the two seeded lessons, so the deletion reached the server and not
        // only the list.
        assertEquals(2, stored("lessons").size());

        lessons.getOnItemLongClickListener().onItemLongClick(lessons, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The menu's dialog is kept so the wait can tell when the confirmation dialog has replaced
        // it.
        Dialog second = ShadowDialog.getLatestDialog();
        AppServer.waitUntil("the confirmation", () -> ShadowDialog.getLatestDialog() != second);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppServer.waitUntil("the deletion", () -> count(list, com.almevel.prepare.R.id.lv_lessons) == 1);
        // Deleting the first lesson also removed the courseware records it held.
        assertEquals(0, stored("coursewares").size());
    }

    @Test
    public void lessonDetailKeepsAPlanImageAndAChosenCourseware() throws Exception {
        PrepareLessonsListActivity list = openList();
        // Row 1, the second seeded lesson, is the one the later store lookup finds under prepareId
        // p2.
        PrepareLessonsDetailsNewActivity detail = openLesson(list, 1);
        int images = com.almevel.prepare.R.id.fragment_personal_lessons_list_view;
        int grid = com.almevel.prepare.R.id.userGridView;
        pickImages(detail, 1);
        AppServer.waitUntil("the uploaded image", () -> count(detail, images) == 1);
        // its row gives the size of the file stored (a small JPEG: bytes)
        TextView size = AppServer.shownRow(detail.findViewById(images), 0).findViewById(com.almevel.res.R.id.upload_res_video_size_tv);
        // The row shows the stored size followed by "B", for example 1234 stored gives "1234B".
        assertEquals(stored("pics").get(0).getAsJsonObject().get("size").getAsString() + "B", size.getText().toString());

        ((ViewPager) detail.findViewById(com.almevel.prepare.R.id.perpare_lessons_details_view_pager)).setCurrentItem(1);
        AppServer.waitUntil("the courseware tab", () -> detail.findViewById(grid) != null && count(detail, grid) == 2);
        // With right_tv tapped, a tap on tile 0 starts the resource chooser instead of opening a
        // courseware.
        tap(detail.findViewById(com.almevel.prepare.R.id.right_tv));
        AdapterView<?> tiles = detail.findViewById(grid);
        tiles.performItemClick(null, 0, 0);
        Intent choose = shadowOf(detail).getNextStartedActivity();
        PrepareLessonsResChooseActivity chooser = Robolectric.buildActivity(PrepareLessonsResChooseActivity.class, choose).setup().get();
        int resources = com.almevel.prepare.R.id.res_choose_listView;
        AppServer.waitUntil("the teacher's resources of the chapter", () -> count(chooser, resources) == 1);
        // The exercise packages list must also have loaded before choosing, even though only the
        // resource list is used.
        AppServer.waitUntil("the teacher's exercise packages", () -> count(chooser, com.almevel.prepare.R.id.lv_exercise) > 0);
        ListView resourceList = chooser.findViewById(resources);
        // getChildAt needs a laid-out row, which can come later than the adapter count.
        AppServer.waitUntil("its row shown", () -> resourceList.getChildCount() == 1);
        tap(resourceList.getChildAt(0).findViewById(com.almevel.prepare.R.id.checkbox));
        tap(chooser.findViewById(com.almevel.prepare.R.id.mSure));
        assertTrue(chooser.isFinishing());
        // The chooser's result is answered with RESULT_OK and no data; the grid then shows the
        // chosen item at once, going from 2 tiles to 3 without a wait.
        shadowOf(detail).receiveResult(choose, Activity.RESULT_OK, null);
        assertEquals(3, count(detail, grid));
        // The second tap on right_tv saves the new order, which the server confirms with the toast
        // waited for below.
        tap(detail.findViewById(com.almevel.prepare.R.id.right_tv));
        AppServer.waitUntil("the saved order", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // A new detail screen for the same row reloads image and coursewares from the server, so
        // the counts below prove they were kept.
        PrepareLessonsDetailsNewActivity reopened = openLesson(list, 1);
        AppServer.waitUntil("the kept image", () -> count(reopened, images) == 1);
        ((ViewPager) reopened.findViewById(com.almevel.prepare.R.id.perpare_lessons_details_view_pager)).setCurrentItem(1);
        AppServer.waitUntil("the kept courseware", () -> reopened.findViewById(grid) != null && count(reopened, grid) == 3);
        // require fetches the p2 courseware record, whose file id is the teacher's upload that was
        // chosen in the chooser.
        JsonObject saved = app.server.store().require("prepare", "coursewares", "prepareId", "p2");
        assertEquals("up01", saved.get("resInternalFileId").getAsString());

        // A tap on the courseware opens it in the preview.
        ((AdapterView<?>) reopened.findViewById(grid)).performItemClick(null, 0, 0);
        Intent[] preview = new Intent[1];
        // The preview is started through the application context, so it is read from the
        // application's shadow; the one-element array carries the intent out of the lambda.
        AppServer.waitUntil("the preview", () -> (preview[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        ResPreviewActivity shown = Robolectric.buildActivity(ResPreviewActivity.class, preview[0]).setup().get();
        assertEquals("大青树下的小学 板书照片", ((TextView) shown.findViewById(com.almevel.res.R.id.title)).getText().toString());
    }

    @Test
    public void planImagesStayListedWhenTheirTabsViewIsMadeAgain() throws Exception {
        PrepareLessonsDetailsNewActivity detail = openLesson(openList(), 1);
        int images = com.almevel.prepare.R.id.fragment_personal_lessons_list_view;
        pickImages(detail, 1);
        AppServer.waitUntil("the uploaded image", () -> count(detail, images) == 1);
        // as a pager does with a page it keeps: the fragment stays, its view goes and comes back
        PersonalLessonsFragment plan = planFragment(detail);
        // commitNow applies the detach and the attach synchronously, so the fragment's view is
        // destroyed and made again before the wait starts.
        detail.getSupportFragmentManager().beginTransaction().detach(plan).commitNow();
        detail.getSupportFragmentManager().beginTransaction().attach(plan).commitNow();
        AppServer.waitUntil("the image listed again", () -> count(detail, images) == 1);
        // Making the view again lists the image without uploading it a second time.
        assertEquals(1, stored("pics").size());
    }

    @Test
    public void aReloadWithNoPlanImagesLeftShowsTheEmptyView() throws Exception {
        PrepareLessonsDetailsNewActivity detail = openLesson(openList(), 1);
        pickImages(detail, 1);
        AppServer.waitUntil("the uploaded image", () -> count(detail, com.almevel.prepare.R.id.fragment_personal_lessons_list_view) == 1);
        PersonalLessonsFragment plan = planFragment(detail);
        // The current list object is kept so the wait can tell when the reload has delivered a new
        // one.
        Object shown = plan.getViewModel().getLessons().getValue();
        // the image is deleted elsewhere, then the list is pulled
        stored("pics").remove(0);
        // onRefresh runs the same reload a pull on the list would run.
        plan.onRefresh();
        AppServer.waitUntil("the reloaded list", () -> plan.getViewModel().getLessons().getValue() != shown);
        assertEquals(View.VISIBLE, plan.getView().findViewById(com.almevel.prepare.R.id.error_ev).getVisibility());
    }

    @Test
    public void resourcePickerWorksFromItsRouteAlone() throws Exception {
        MainActivity main = AppServer.loginToMain("teacher01");
        // The shared chooseMap is set to null so the picker starts from its route extras alone.
        GlobalVariable.chooseMap = null;
        // The picker is started for a result, request code 1, so its result code can be read from
        // its shadow at the end.
        ARouter.getInstance().build("/prepare/chooseRes").withInt("yearType", 9).navigation(main, 1);
        ChoosingResActivity picker = Robolectric.buildActivity(ChoosingResActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        chooseChapter(picker);
        int resources = com.almevel.prepare.R.id.res_choose_listView;
        AppServer.waitUntil("the chapter's resources", () -> picker.findViewById(resources) != null && count(picker, resources) == 1);
        // Next stays disabled until at least one resource is checked.
        assertTrue(!picker.findViewById(com.almevel.prepare.R.id.next).isEnabled());
        ListView list = picker.findViewById(resources);
        AppServer.waitUntil("its row shown", () -> list.getChildCount() == 1);
        tap(list.getChildAt(0).findViewById(com.almevel.prepare.R.id.checkbox));
        assertEquals("已选择1个", ((TextView) picker.findViewById(com.almevel.prepare.R.id.chooseCount)).getText().toString());
        tap(picker.findViewById(com.almevel.prepare.R.id.next));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void ninePlanImagesAtMostAndNoEmptyLessonName() throws Exception {
        PrepareLessonsListActivity list = openList();
        // A name of two spaces is refused with the toast and nothing is stored, so the store keeps
        // its two lessons.
        addLesson(list, "  ");
        AppServer.waitUntil("the refusal", () -> "内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, stored("lessons").size());

        PrepareLessonsDetailsNewActivity detail = openLesson(list, 1);
        pickImages(detail, 9);
        AppServer.waitUntil("nine images", () -> count(detail, com.almevel.prepare.R.id.fragment_personal_lessons_list_view) == 9);
        // After nine uploads the current dialog is kept, to show that the next tap on right_tv
        // opens no new chooser.
        Dialog chooser = ShadowDialog.getLatestDialog();
        tap(detail.findViewById(com.almevel.prepare.R.id.right_tv));
        assertEquals("图片最多选择9张", ShadowToast.getTextOfLatestToast());
        assertEquals(chooser, ShadowDialog.getLatestDialog());
        // No picker is started once nine images are listed.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
