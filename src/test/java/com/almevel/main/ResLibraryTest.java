/*
 * Robolectric tests of the resource library screen, whose static helpers ResCommentTest also uses.
 * libraryScreen replaces the default EventBus, logs in, follows the "/res/reslist" route and
 * builds NewResActivity with its lifecycle controller. pickChapter and choose drive the chapter
 * picker and the place popup, and rows reads how many rows a list's adapter holds. The tests cover
 * paging of official resources, the refresh header, moving an upload, filtering by chapter, a
 * class resource row and what a student sees.
 */
package com.almevel.main;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.adapter.EClassResListAdapter;
import com.almevel.base.bean.DataBean;
import com.almevel.mumuview.selectunit.ChangeBookAndDirActivityTest;
import com.almevel.res.home.NewResActivity;
import com.almevel.res.move.ResMoveLocationActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The resource library, reached by its route after a login: places, chapters, pages. */
@RunWith(RobolectricTestRunner.class)
public class ResLibraryTest {

    private AppServer app;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Logs in and opens "/res/reslist" the way the home screens do. */
    static NewResActivity openLibrary(String account) throws InterruptedException {
        return libraryScreen(account).get();
    }

    /** The library as openLibrary opens it, with its lifecycle (a screen opened over it pauses it). */
    static ActivityController<NewResActivity> libraryScreen(String account) throws InterruptedException {
        // the screens of earlier tests stay subscribed to the default bus: this test starts a new one
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // Setting the static field to null makes EventBus.getDefault build a new instance on
            // its next call.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MainActivity main = AppServer.loginToMain(account);
        ARouter.getInstance().build("/res/reslist").navigation(main);
        Intent started = shadowOf(main).getNextStartedActivity();
        // setup runs create, start and resume; the controller is returned so tests can pause and
        // resume the screen.
        return Robolectric.buildActivity(NewResActivity.class, started).setup();
    }

    /** Picks the chapter through the book-and-chapter view's picker; the view then shows its name. */
    static void pickChapter(Activity library, String bookId, String dirId, String name) throws InterruptedException {
        // The picking itself is done by the helper of ChangeBookAndDirActivityTest; only the name
        // shown afterwards is checked here.
        ChangeBookAndDirActivityTest.pickChapter(library, bookId, dirId);
        assertEquals(name, ((TextView) library.findViewById(com.almevel.res.R.id.select_dir_tv)).getText().toString());
    }

    /** Opens the popup of a picker and taps its entry. */
    static void choose(View picker, String entry) {
        // Tapping the picker's first child opens its popup, the most recent one known to the
        // application's shadow.
        tap(((ViewGroup) picker).getChildAt(0));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The entries sit three levels deep in the popup's content view, one TextView per entry,
        // matched by their text.
        ViewGroup entries = (ViewGroup) ((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (entry.equals(((TextView) entries.getChildAt(i)).getText().toString())) {
                tap(entries.getChildAt(i));
                return;
            }
        }
        // Reached only when no entry has the given text.
        throw new AssertionError("no entry " + entry);
    }

    static int rows(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        // -1 means the list is not in the layout or has no adapter yet, which a wait can tell
        // apart from an empty list.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    @Test
    public void officialResourcesOfAChapterComeInPagesOfTwelve() throws Exception {
        ActivityController<NewResActivity> screen = libraryScreen("teacher01");
        NewResActivity library = screen.get();
        pickChapter(library, "b1", "b1-u1-l1", "1 大青树下的小学");
        choose(library.findViewById(com.almevel.res.R.id.res_locaiton_tv), "官网资源");
        int list = com.almevel.res.R.id.res_official_lv;
        // The first page holds 12 rows.
        AppServer.waitUntil("the first page", () -> rows(library, list) == 12);

        ((SmartRefreshLayout) library.findViewById(com.almevel.res.R.id.refresh_srl_class)).autoLoadMore();
        // Two seconds of main-looper time let the load-more run its delayed steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 14 rows means the second page added 2.
        AppServer.waitUntil("the second page", () -> rows(library, list) == 14);
        // the order picker starts at "most liked": the seed's twice-liked courseware leads
        ListView rows = library.findViewById(list);
        assertEquals("大青树下的小学 课件", ((DataBean) rows.getAdapter().getItem(0)).getName());

        // back from a resource's preview (the list's footer has settled): the first page again, and the next one after it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Pausing and resuming, as a return from a preview does, reloads the list from its first
        // page, back to 12 rows.
        screen.pause().resume();
        AppServer.waitUntil("the first page again", () -> rows(library, list) == 12);
        ((SmartRefreshLayout) library.findViewById(com.almevel.res.R.id.refresh_srl_class)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppServer.waitUntil("the second page again", () -> rows(library, list) == 14);
        // to the school's resources and back
        choose(library.findViewById(com.almevel.res.R.id.res_locaiton_tv), "校本资源");
        choose(library.findViewById(com.almevel.res.R.id.res_locaiton_tv), "官网资源");
        AppServer.waitUntil("the first page", () -> rows(library, list) == 12);
    }

    @Test
    public void aPulledListWithAFullPageStopsRefreshing() throws Exception {
        NewResActivity library = openLibrary("teacher01");
        pickChapter(library, "b1", "b1-u1-l1", "1 大青树下的小学");
        choose(library.findViewById(com.almevel.res.R.id.res_locaiton_tv), "官网资源");
        AppServer.waitUntil("the first page", () -> rows(library, com.almevel.res.R.id.res_official_lv) == 12);
        // a full page ends no list, so only the refresh itself closes the header
        SmartRefreshLayout refresh = library.findViewById(com.almevel.res.R.id.refresh_srl_class);
        refresh.autoRefresh();
        // Three seconds of looper time let the refresh reply arrive and the header close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void aTeachersUploadMovesToAnotherChapterAndCategory() throws Exception {
        NewResActivity library = openLibrary("teacher01");
        pickChapter(library, "b1", "b1-u1-l1", "1 大青树下的小学");
        int list = com.almevel.res.R.id.res_mine_lv;
        AppServer.waitUntil("the teacher's upload", () -> rows(library, list) == 1);
        ListView uploads = library.findViewById(list);
        AppServer.waitUntil("its row shown", () -> uploads.getChildCount() == 1);
        // menu_iv opens the row's menu, and move_layout in that menu starts the move screen.
        tap(uploads.getChildAt(0).findViewById(com.almevel.res.R.id.menu_iv));
        tap(uploads.getChildAt(0).findViewById(com.almevel.res.R.id.move_layout));
        ResMoveLocationActivity move = Robolectric.buildActivity(ResMoveLocationActivity.class,
                shadowOf(library).getNextStartedActivity()).setup().get();

        int tree = com.almevel.res.R.id.dir_and_point_listview;
        // The tree first shows the book's two units.
        AppServer.waitUntil("the book's units", () -> rows(move, tree) == 2);
        ListView chapters = move.findViewById(tree);
        // Opening the unit at index 1 and then tapping its first entry selects chapter b1-u2-l1,
        // as the store check below confirms.
        chapters.performItemClick(null, 1, 1);
        chapters.performItemClick(null, 0, 0);
        ((NiceSpinner) move.findViewById(com.almevel.res.R.id.res_move_location_spinner)).setSelectedIndex(1);
        tap(move.findViewById(com.almevel.res.R.id.res_move_submit));

        // The move screen closes and the library's upload list for the old chapter empties.
        AppServer.waitUntil("the list without it", () -> move.isFinishing() && rows(library, list) == 0);
        JsonObject moved = app.server.store().find("res", "resources", "uid", "up01");
        assertEquals("b1-u2-l1", moved.get("dirId").getAsString());
        assertEquals("教案", moved.get("categoryName").getAsString());
    }

    @Test
    public void myUploadsAfterAChapterPickedAreThatChaptersOnly() throws Exception {
        ActivityController<NewResActivity> screen = libraryScreen("teacher01");
        // the picker opens over the library, which takes the chapter when it shows again
        screen.pause();
        pickChapter(screen.get(), "b1", "b1-u1-l2", "2 花的学校");
        screen.resume();
        ListView uploads = screen.get().findViewById(com.almevel.res.R.id.res_mine_lv);
        AppServer.waitUntil("the chapter's one upload", () -> uploads.getAdapter().getCount() == 1
                && "花的学校 朗读录音".equals(((DataBean) uploads.getAdapter().getItem(0)).getName()));
    }

    @Test
    public void aClassResourceRowShowsTheResourceAndWhetherItWasStudied() {
        DataBean resource = new DataBean();
        resource.setName("大青树下的小学 课件");
        resource.setFileType("T001");
        List<DataBean> resources = new ArrayList<>();
        resources.add(resource);
        // The adapter is created as an anonymous subclass and asked for row 0 with no parent view.
        View row = new EClassResListAdapter(RuntimeEnvironment.getApplication(), resources) { }.getView(0, null, null);
        assertEquals("大青树下的小学 课件", ((TextView) row.findViewById(com.almevel.template.R.id.name_tv)).getText().toString());
        // With no study record set, the row shows the not-studied label.
        assertEquals("未学习", ((TextView) row.findViewById(com.almevel.template.R.id.study_status_tv)).getText().toString());
    }

    @Test
    public void aStudentFirstSeesTheResourcesSetInHerTasks() throws Exception {
        NewResActivity library = openLibrary("student01");
        pickChapter(library, "b1", "b1-u1-l1", "1 大青树下的小学");
        // of her class's tasks only the published one has resources in this chapter
        AppServer.waitUntil("the task resources", () -> rows(library, com.almevel.res.R.id.res_mine_lv) == 1);
        ListView tasks = library.findViewById(com.almevel.res.R.id.res_mine_lv);
        assertEquals("大青树下的小学 插图", ((DataBean) tasks.getAdapter().getItem(0)).getName());
        // The bottom bar is hidden for a student.
        assertEquals(View.GONE, library.findViewById(com.almevel.res.R.id.res_bottom_layout).getVisibility());
    }
}
