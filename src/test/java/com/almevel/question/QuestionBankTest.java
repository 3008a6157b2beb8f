/*
 * Drives the question bank's screens in Robolectric from a logged-in teacher's home against an
 * in-process AppServer, and checks both what the screens show and what the server's store holds
 * afterwards. setUp gives each test a fresh server and resets two process-wide singletons, the
 * grouping utility's basket records and the activity manager's keep-records flag. Most tests enter
 * through openFromBasketGrid, which empties the stored carts, logs in as teacher01 and taps one
 * grid entry: the casts show position 0 and 1 open picking screens, 2 the packs list and 3 the
 * answer-card builder. Screens are reached with AppServer.next and slow loads awaited with
 * AppServer.waitUntil, while helpers such as row, shown, pick, saveCard and cardTotal wrap
 * repeated steps.
 */
package com.almevel.question;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.QuestionGroupBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.main.AppServer;
import com.almevel.main.MainActivity;
import com.almevel.mumuview.selectunit.ChangeBookAndDirActivityTest;
import com.almevel.mumuview.view.RefreshListLayout;
import com.almevel.question.card.add.QuestionAddCardActivity;
import com.almevel.question.group.chapter.TeaCreateExFromDirFragment;
import com.almevel.question.group.chapter.TeaCreateExercisesActivity;
import com.almevel.question.group.exercises.detail.ChoosingExercisesLookDetailsActivity;
import com.almevel.question.group.exercises.list.TeaCreateExercisesListActivity;
import com.almevel.question.group.group.QuestionGroupActivity;
import com.almevel.question.group.group.detail.QuestionGroupDetailActivity;
import com.almevel.question.record.QuestionMyRecordActivity;
import com.almevel.question.record.mine.QuestionMineActivity;
import com.almevel.question.group.exercises.preview.PreviewExercisesActivity;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The question bank's jobs from the teacher's home: picking, the basket, packs, records, cards. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

    /**
     * The server for the running test, built anew before each one.
     */
    private AppServer app;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
        // The grouping singleton keeps the basket between tests; clearing it makes counts such as
        // getBasketCount start at 0.
        ExercisesGroupingUtils.getInstence().clearRecords();
        // the records' filter starts over, as leaving the records screen does
        com.almevel.question.util.ActivityManager.getInstance().setKeepRecords(false);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Logs the teacher in with an empty basket and opens the basket grid's entry at position. */
    private <T extends android.app.Activity> T openFromBasketGrid(int position) throws Exception {
        // Every stored cart is removed before login, so the home's basket count reads "0", which
        // the wait below requires.
        com.google.gson.JsonArray carts = app.server.store().list("question", "carts");
        while (carts.size() > 0) {
            carts.remove(0);
        }
        MainActivity main = AppServer.loginToMain("teacher01");
        int gridId = com.almevel.main.R.id.main_home_test_basket_gridview;
        // Waits for the grid, the subjects loaded into GlobalVariable and the empty basket count,
        // so the tap comes after the home has loaded.
        AppServer.waitUntil("the home subjects and basket", () -> main.findViewById(gridId) != null
                && com.almevel.base.base.GlobalVariable.getInstance().getLessonsSubjectBeanList() != null
                && !com.almevel.base.base.GlobalVariable.getInstance().getLessonsSubjectBeanList().isEmpty()
                && "0".equals(((TextView) main.findViewById(com.almevel.main.R.id.main_home_test_basket)).getText().toString()));
        AdapterView<?> grid = main.findViewById(gridId);
        // The click carries no view; position serves as both the position and the id.
        grid.performItemClick(null, position, position);
        return AppServer.next(main);
    }

    private static RecyclerView.Adapter<?> questions(TeaCreateExercisesActivity pick) {
        // The adapter is null until the first load, so every wait on it checks for null before
        // counting.
        RecyclerView list = pick.findViewById(R.id.swipe_target);
        return list.getAdapter();
    }

    @Test
    public void picksQuestionsByChapterAndSavesTheBasketAsAPack() throws Exception {
        TeaCreateExercisesActivity pick = openFromBasketGrid(0);
        // The default book's first lesson holds two questions.
        AppServer.waitUntil("the first lesson's questions", () -> questions(pick) != null && questions(pick).getItemCount() == 2);
        assertEquals("三年级上册", ((TextView) pick.findViewById(R.id.select_period_tv)).getText().toString());
        assertEquals("1 大青树下的小学", ((TextView) pick.findViewById(R.id.select_point_tv)).getText().toString());
        RecyclerView list = pick.findViewById(R.id.swipe_target);
        // Joining the first row's question puts one question into the shared basket.
        tap(row(list, 0).findViewById(R.id.btn_consolidate_joined));
        assertEquals(1, ExercisesGroupingUtils.getInstence().getBasketCount());

        // Another book through the pickers: its chapter's question joins the basket under its subject.
        tap(pick.findViewById(R.id.select_period_layout));
        Activity books = AppServer.next(pick);
        // Book row 1 opens that book's chapters, whose unit row 1 is then chosen.
        ChangeBookAndDirActivityTest.tapRow(books.findViewById(R.id.select_book_lv), 1);
        Activity chapters = AppServer.next(books);
        ListView units = chapters.findViewById(R.id.chapter_lv);
        AppServer.waitUntil("数学's units", () -> units.getChildCount() == 2);
        ChangeBookAndDirActivityTest.tapRow(units, 1);
        ((TeaCreateExFromDirFragment) pick.getSupportFragmentManager().findFragmentById(R.id.create_exercises_layout)).refreshSectionData();
        AppServer.waitUntil("the unit's question", () -> questions(pick).getItemCount() == 1);
        assertEquals("二 万以内的加法和减法", ((TextView) pick.findViewById(R.id.select_point_tv)).getText().toString());
        tap(row(list, 0).findViewById(R.id.btn_consolidate_joined));
        // The basket groups by subject: the second question, from the other book, lands in group 1
        // under sub2.
        assertEquals("sub2", ExercisesGroupingUtils.getInstence().getQuestionListBeans().get(1).getSubjectId());

        tap(pick.findViewById(R.id.go_basket_btn));
        PreviewExercisesActivity basket = AppServer.next(pick);
        tap(basket.findViewById(R.id.preview_submit_bt));
        android.app.Dialog save = ShadowDialog.getLatestDialog();
        // The scope selector is filled asynchronously; saving before its three entries arrive
        // would fail.
        AppServer.waitUntil("the scopes and grades", () -> ((AdapterView<?>) save.findViewById(R.id.dialog_save_quesiton_scrop_eg)).getCount() == 3);
        ((EditText) save.findViewById(R.id.dialog_save_quesiton_title_et)).setText("第一课练习");
        tap(save.findViewById(R.id.dialog_save_quesiton_sure_btn));
        // Saving is finished once the basket screen starts its next activity.
        AppServer.waitUntil("the saved pack's list", () -> shadowOf(basket).peekNextStartedActivity() != null);
        JsonObject pack = app.server.store().find("question", "packs", "packName", "第一课练习");
        assertEquals("1001", pack.get("creator").getAsString());
        // bookIds gathers the books of both chosen chapters, b1 and b2.
        assertEquals("[\"b1\",\"b2\"]", pack.get("bookIds").toString());
        assertEquals("q1", pack.getAsJsonArray("questionOrderInfos").get(0).getAsJsonObject()
                .getAsJsonArray("packOrCartDetailTemplates").get(0).getAsJsonObject().get("questionId").getAsString());
    }

    @Test
    public void theHomesBasketIsTheTeachersBasketOnTheServerAndStaysThere() throws Exception {
        // This test skips openFromBasketGrid, so the server's seeded cart stays and the home's
        // count shows 1.
        MainActivity main = AppServer.loginToMain("teacher01");
        TextView basket = main.findViewById(com.almevel.main.R.id.main_home_test_basket);
        AppServer.waitUntil("the server's basket", () -> "1".equals(basket.getText().toString()));
        tap(basket);
        PreviewExercisesActivity preview = AppServer.next(main);
        ExpandableListView sections = preview.findViewById(R.id.preview_mListView);
        // The first section's first question is q1, read back from the server's cart.
        assertEquals("q1", ((ResQuestionListBean) sections.getExpandableListAdapter().getChild(0, 0)).getQuestionId());

        // the chapter screen uploads the basket when it is left
        ((AdapterView<?>) main.findViewById(com.almevel.main.R.id.main_home_test_basket_gridview)).performItemClick(null, 0, 0);
        TeaCreateExercisesActivity pick = AppServer.next(main);
        // Leaving the chapter screen uploads the basket; the wait ends once the grouping utility
        // no longer reports an upload in progress.
        pick.onBackPressed();
        AppServer.waitUntil("the upload", () -> !ExercisesGroupingUtils.getInstence().isUploadingBasket());
        assertTrue(app.server.store().list("question", "carts").toString().contains("\"q1\""));
    }

    @Test
    public void picksByKnowledgePointAmongTheTeachersFirstSubject() throws Exception {
        TeaCreateExercisesActivity pick = openFromBasketGrid(1);
        // Grid position 1 lists all four of the first subject's questions.
        AppServer.waitUntil("the subject's questions", () -> questions(pick) != null && questions(pick).getItemCount() == 4);
        // The point picker holds three nodes: node 2 lists one question, node 0 (全部) all four.
        pickPoint(pick, 2);
        AppServer.waitUntil("the point 阅读理解's question", () -> questions(pick).getItemCount() == 1);
        pickPoint(pick, 0);
        AppServer.waitUntil("全部: every question of the subject", () -> questions(pick).getItemCount() == 4);
    }

    @Test
    public void theChapterFiltersYearNarrowsTheList() throws Exception {
        TeaCreateExercisesActivity pick = openFromBasketGrid(0);
        AppServer.waitUntil("the first lesson's questions of 2026", () -> questions(pick) != null && questions(pick).getItemCount() == 2);
        tap(pick.findViewById(R.id.tea_ex_select_tv));
        Activity filter = AppServer.next(pick);
        AdapterView<?> years = filter.findViewById(R.id.question_filter_year_gv);
        int year2025 = 0;
        // The year grid is searched by name for 2025, so the test does not depend on where that
        // year sits.
        while (!"2025".equals(((com.almevel.base.bean.QuestionFilterBean) years.getItemAtPosition(year2025)).getName())) {
            year2025++;
        }
        ChangeBookAndDirActivityTest.tapRow(years, year2025);
        tap(filter.findViewById(R.id.question_filter_sure_btn));
        ((TeaCreateExFromDirFragment) pick.getSupportFragmentManager().findFragmentById(R.id.create_exercises_layout)).refreshSectionData();
        AppServer.waitUntil("the list of 2025", () -> questions(pick).getItemCount() == 0);
        // The count label follows the list, reading 共0题 for no questions.
        assertEquals("共0题", ((TextView) pick.findViewById(R.id.exercise_count)).getText().toString());
    }

    /** Picks the point picker's node at position; back on the list, it reloads as its onResume does. */
    private static void pickPoint(TeaCreateExercisesActivity pick, int position) throws Exception {
        TeaCreateExFromDirFragment list = (TeaCreateExFromDirFragment) pick.getSupportFragmentManager().findFragmentById(R.id.create_exercises_layout);
        // The picker's layout is looked up inside the fragment's point view.
        AppServer.tap(list.getView().findViewById(R.id.tea_ex_point_view).findViewById(R.id.select_point_layout));
        Activity points = AppServer.next(pick);
        ListView nodes = points.findViewById(R.id.point_list_view);
        AppServer.waitUntil("the points", () -> nodes.getAdapter() != null && nodes.getAdapter().getCount() == 3);
        nodes.performItemClick(null, position, position);
        list.refreshSectionData();
    }

    @Test
    public void scoreSettingChangesOneQuestionsScoreInTheBasket() throws Exception {
        TeaCreateExercisesActivity pick = openFromBasketGrid(0);
        AppServer.waitUntil("the first lesson's questions", () -> questions(pick) != null && questions(pick).getItemCount() == 2);
        RecyclerView list = pick.findViewById(R.id.swipe_target);
        tap(row(list, 0).findViewById(R.id.btn_consolidate_joined));
        tap(row(list, 1).findViewById(R.id.btn_consolidate_joined));
        tap(pick.findViewById(R.id.go_basket_btn));
        PreviewExercisesActivity basket = AppServer.next(pick);
        tap(basket.findViewById(R.id.preview_sroce_set_tv));
        Activity scores = AppServer.next(basket);
        ExpandableListView rows = scores.findViewById(R.id.question_score_set_listview);
        // Flat positions count group headers too, so the second question's packed position is
        // turned into the index getChildAt expects.
        int second = rows.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        tap(rows.getChildAt(second).findViewById(R.id.score_set_smaller_jia_btn));
        tap(rows.getChildAt(second).findViewById(R.id.score_set_smaller_jia_btn));
        // Each plus tap raises the second question from 5 to 7, but the basket total stays 5 + 5 =
        // 10 until the scores are saved.
        assertEquals(10f, ExercisesGroupingUtils.getInstence().getTotalScorce(), 0f);
        tap(scores.findViewById(R.id.question_score_set_save_tv));
        // After saving, the total is 5 + 7 = 12.
        assertEquals(12f, ExercisesGroupingUtils.getInstence().getTotalScorce(), 0f);
        assertEquals(7f, ExercisesGroupingUtils.getInstence().getBasketList().get(1).getmDatas().get(0).getScoreTotal(), 0f);
    }

    /** The list's row at position, scrolled to as a user would. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        // Off-screen rows have no view holder, so the list is scrolled and its holder awaited
        // before the row is returned.
        list.scrollToPosition(position);
        AppServer.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theSourcePopupsOfficialBankLeavesOutTheTeachersQuestions() throws Exception {
        TeaCreateExercisesActivity pick = openFromBasketGrid(1);
        AppServer.waitUntil("the subject's questions", () -> questions(pick) != null && questions(pick).getItemCount() == 4);
        // The source label is the first child of the source popup's anchor.
        TextView source = (TextView) ((ViewGroup) pick.findViewById(R.id.tea_ex_from_pop)).getChildAt(0);
        tap(source);
        // pop_public is the 官网题库 choice.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.pop_public));
        // 官网题库: the bank's own q1 and q2; the teacher's uploads q3 and q4 are left out.
        AppServer.waitUntil("the bank's questions", () -> questions(pick).getItemCount() == 2);
        assertEquals("官网题库", source.getText().toString());
        assertEquals("共2题", ((TextView) pick.findViewById(R.id.exercise_count)).getText().toString());
    }

    /** Logs the teacher in and opens 我的记录 from the home. */
    private static QuestionMyRecordActivity openRecords() throws Exception {
        MainActivity main = AppServer.loginToMain("teacher01");
        int mine = com.almevel.main.R.id.main_home_test_basket_mine_tv;
        AppServer.waitUntil("the home", () -> main.findViewById(mine) != null);
        tap(main.findViewById(mine));
        return AppServer.next(main);
    }

    @Test
    public void sharesAQuestionFromItsDetail() throws Exception {
        TeaCreateExercisesActivity pick = openFromBasketGrid(0);
        AppServer.waitUntil("the first lesson's questions", () -> questions(pick) != null && questions(pick).getItemCount() == 2);
        tap(row(pick.findViewById(R.id.swipe_target), 1));
        ChoosingExercisesLookDetailsActivity bank = AppServer.next(pick);
        View body = bank.findViewById(R.id.exserciseBodyView);
        // The label joins the row's number, the question type and its score.
        assertEquals("2、多选题 （本题5分）", ((TextView) body.findViewById(R.id.exercise_type_tv)).getText().toString());
        // A question of the bank's own (source "2") can be reported as wrong; the teacher shares her own.
        assertEquals(View.VISIBLE, bank.findViewById(R.id.start_error_tv).getVisibility());
        assertEquals(View.GONE, bank.findViewById(R.id.shareTv).getVisibility());

        // openRecords logs in again and starts from the home.
        QuestionMyRecordActivity records = openRecords();
        tap(records.findViewById(R.id.create_qustion_layout));
        QuestionMineActivity questions = AppServer.next(records);
        RecyclerView list = questions.findViewById(R.id.swipe_target);
        AppServer.waitUntil("the teacher's questions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        tap(row(list, 0));
        ChoosingExercisesLookDetailsActivity detail = AppServer.next(questions);
        assertEquals("1、填空题 （本题5分）", ((TextView) detail.findViewById(R.id.exserciseBodyView).findViewById(R.id.exercise_type_tv)).getText().toString());
        tap(detail.findViewById(R.id.shareTv));
        android.app.Dialog share = ShadowDialog.getLatestDialog();
        // Sharing with everyone is stored as commonShared "1".
        tap(share.findViewById(R.id.share_dajia_check));
        tap(share.findViewById(R.id.submit_btn));
        // The share is written asynchronously, so the wait polls the store for it.
        AppServer.waitUntil("the share", () -> app.server.store().find("question", "questionShares", "questionId", "q3") != null);
        assertEquals("1", app.server.store().find("question", "questionShares", "questionId", "q3").get("commonShared").getAsString());
    }

    @Test
    public void browsesPublicPacksAndOpensOne() throws Exception {
        QuestionGroupActivity groups = openFromBasketGrid(2);
        ListView packs = ((RefreshListLayout) groups.findViewById(R.id.group_listview)).getListView();
        // Only p2 is listed among the public packs.
        AppServer.waitUntil("the public packs", () -> packs.getAdapter() != null && packs.getAdapter().getCount() == 1);
        assertEquals("p2", ((QuestionGroupBean.DataListBean) packs.getAdapter().getItem(0)).getPackId());
        packs.performItemClick(null, 0, 0);
        QuestionGroupDetailActivity detail = AppServer.next(groups);
        ExpandableListView sections = detail.findViewById(R.id.preview_mListView);
        AppServer.waitUntil("the pack's sections", () -> sections.getExpandableListAdapter().getGroupCount() == 2);
        // The pack's first section holds one question.
        assertEquals(1, sections.getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void deletingAPackFromItsDetailTakesItOffMyPacks() throws Exception {
        QuestionMyRecordActivity records = openRecords();
        tap(records.findViewById(R.id.create_qustion_group_layout));
        QuestionGroupActivity groups = AppServer.next(records);
        ListView packs = ((RefreshListLayout) groups.findViewById(R.id.group_listview)).getListView();
        // The teacher's own packs hold one entry, p1.
        AppServer.waitUntil("my packs", () -> packs.getAdapter() != null && packs.getAdapter().getCount() == 1);
        packs.performItemClick(null, 0, 0);
        Activity detail = AppServer.next(groups);
        AppServer.waitUntil("the pack", () -> ((ExpandableListView) detail.findViewById(R.id.preview_mListView)).getExpandableListAdapter().getGroupCount() == 2);
        tap(detail.findViewById(R.id.add));
        // The popup lives in a separate window, not in the activity's views, so shown searches
        // every window.
        AdapterView<?> actions = (AdapterView<?>) shown(R.id.popup_group_edit_gridview);
        assertEquals("删除", actions.getItemAtPosition(2));
        actions.performItemClick(null, 2, 2);
        // Deleting asks for confirmation; this taps its sure button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_quesiton_group_sure_btn));
        AppServer.waitUntil("the pack gone from my list", () -> packs.getAdapter().getCount() == 0);
        // The pack is gone from the server's store, not only from the list.
        assertEquals(null, app.server.store().find("question", "packs", "packId", "p1"));
    }

    @Test
    public void recordsCountPacksAndListAndFilterTheTeachersQuestions() throws Exception {
        QuestionMyRecordActivity records = openRecords();
        TextView created = records.findViewById(R.id.record_create_quetison_group_count_tv);
        // The records show 1 pack and 2 questions created by the teacher.
        AppServer.waitUntil("the counts", () -> "1".equals(created.getText().toString())
                && "2".equals(((TextView) records.findViewById(R.id.record_create_quetison_count_tv)).getText().toString()));
        tap(records.findViewById(R.id.create_qustion_layout));
        QuestionMineActivity questions = AppServer.next(records);
        RecyclerView list = questions.findViewById(R.id.swipe_target);
        AppServer.waitUntil("the teacher's questions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        tap(questions.findViewById(R.id.question_select_tv));
        Activity filter = AppServer.next(questions);
        // Difficulty grid position 3 is the one the wait below names 中等.
        ChangeBookAndDirActivityTest.tapRow(filter.findViewById(R.id.question_filter_difficulty_gv), 3);
        tap(filter.findViewById(R.id.question_filter_sure_btn));
        // The list screen is resumed by hand so it reloads with the chosen filter.
        new Instrumentation().callActivityOnResume(questions);
        AppServer.waitUntil("the 中等 question alone", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("共1题", ((TextView) questions.findViewById(R.id.exercise_count)).getText().toString());
    }

    @Test
    public void selectingAllTheTeachersQuestionsLetsThemBeDeleted() throws Exception {
        QuestionMyRecordActivity records = openRecords();
        tap(records.findViewById(R.id.create_qustion_layout));
        QuestionMineActivity questions = AppServer.next(records);
        RecyclerView list = questions.findViewById(R.id.swipe_target);
        AppServer.waitUntil("the teacher's questions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        TextView manage = questions.findViewById(R.id.top_manager_btn);
        // The first tap enters management and turns the button into 全选; the second selects every
        // question, which enables delete.
        tap(manage);
        assertEquals("全选", manage.getText().toString());
        tap(manage);
        assertTrue(questions.findViewById(R.id.deleteTv).isEnabled());
        tap(questions.findViewById(R.id.deleteTv));
        // The confirmation names the count of selected questions, 2.
        assertEquals("确定删除选中的2道题吗？", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.dialog_quesiton_group_content_tv)).getText().toString());
    }

    @Test
    public void packHistoryDeletesAPack() throws Exception {
        TeaCreateExercisesActivity pick = openFromBasketGrid(0);
        tap(pick.findViewById(R.id.textbtn));
        TeaCreateExercisesListActivity history = AppServer.next(pick);
        ListView packs = ((RefreshListLayout) history.findViewById(R.id.tea_create_ex_listview)).getListView();
        // Header views come before the items, so the wait needs at least one item past them.
        AppServer.waitUntil("the built packs", () -> packs.getAdapter() != null && packs.getAdapter().getCount() > packs.getHeaderViewsCount());
        // first is the index of the first real item, right after the headers.
        int first = packs.getHeaderViewsCount();
        assertEquals("第一单元练习", ((DataBean) packs.getAdapter().getItem(first)).getName());
        // The long click is sent straight to the listener with no view, opening the item's options
        // dialog.
        packs.getOnItemLongClickListener().onItemLongClick(packs, null, first, first);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        AppServer.waitUntil("the deletion", () -> app.server.store().find("question", "packs", "packId", "p1") == null);
    }

    /** The view with id in the window added last that holds one (a popup's). */
    private static View shown(int id) throws Exception {
        // WindowManagerGlobal's private mViews holds the root view of every added window, popups
        // included.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(global);
        // Searching from the newest window backwards makes the popup opened last win over older
        // windows with the same id.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = roots.get(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        // null when no window holds the id.
        return null;
    }

    /** Opens the filter popup behind text on the save screen and picks its choice at position. */
    private static void pick(Activity save, int text, int position) throws Exception {
        tap(save.findViewById(text));
        AppServer.waitUntil("the choices", () -> {
            // Reflection failures from shown are rethrown unchecked and end the wait.
            try {
                AdapterView<?> grid = (AdapterView<?>) shown(R.id.selected_scope_gv);
                // The wait needs more than position entries so the item to click exists.
                return grid != null && grid.getCount() > position;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        ((AdapterView<?>) shown(R.id.selected_scope_gv)).performItemClick(null, position, position);
    }

    /** Adds a big question named title to the card and waits for the list to show count of them. */
    private static ListView addBigQuestion(QuestionAddCardActivity card, String title, int count) throws Exception {
        tap(card.findViewById(R.id.card_add_tv));
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edit_name_tv)).setText(title);
        tap(name.findViewById(R.id.dialog_edit_sure_btn));
        ListView sections = card.findViewById(R.id.card_add_lv);
        // The list's child count equals the number of big questions, so count is the expected
        // total after this one.
        AppServer.waitUntil("big question " + count, () -> sections.getChildCount() == count);
        return sections;
    }

    /** A new card of one big question holding one question of the type tab's, at its answers with the question's row shown. */
    private Activity cardAnswers(String title, int typeTab) throws Exception {
        QuestionAddCardActivity card = openFromBasketGrid(3);
        ListView sections = addBigQuestion(card, title, 1);
        // Child 1 of a big question's row opens its question-type screen.
        tap(((ViewGroup) sections.getChildAt(0)).getChildAt(1));
        Activity questions = AppServer.next(card);
        tap(questions.findViewById(typeTab));
        tap(questions.findViewById(R.id.submit_btn));
        // The card's sure button opens the answers screen.
        tap(card.findViewById(R.id.card_add_sure_btn));

        Activity answers = AppServer.next(card);
        ExpandableListView list = answers.findViewById(R.id.add_lv);
        // Two children: the big question's header and its one question row.
        AppServer.waitUntil("the card's question", () -> list.getChildCount() == 2);
        return answers;
    }

    /** The question row's choice at position on the answers screen. */
    private static TextView choice(Activity answers, int position) {
        // Choices start at child 1 of the question row: for a judge question 1 is √ and 2 is ×,
        // and for a single choice 2 saves answer B.
        return (TextView) ((ViewGroup) ((ExpandableListView) answers.findViewById(R.id.add_lv)).getChildAt(1)).getChildAt(position);
    }

    /** Submits the answers and saves the card as name for 小学, the second scope and the third grade; the pack stored. */
    private JsonObject saveCard(Activity answers, String name) throws Exception {
        tap(answers.findViewById(R.id.add_submit_bt));
        Activity save = AppServer.next(answers);
        tap(save.findViewById(R.id.card_save_subject_text));
        ((ListView) AppServer.next(save).findViewById(R.id.phase_list_view)).performItemClick(null, 0, 0);
        // The save screen is resumed by hand so it shows the picked phase.
        new Instrumentation().callActivityOnResume(save);
        ((EditText) save.findViewById(R.id.card_save_et)).setText(name);
        // Scope position 1 is stored as scope "2"; grade position 2 is the third grade.
        pick(save, R.id.card_save_scope_text, 1);
        pick(save, R.id.card_save_grade_text, 2);
        tap(save.findViewById(R.id.card_save_btn));
        // The pack is written asynchronously, so the wait polls the store by name.
        AppServer.waitUntil("the saved card", () -> app.server.store().find("question", "packs", "packName", name) != null);
        return app.server.store().find("question", "packs", "packName", name);
    }

    /** The card info of the pack's first question. */
    private static JsonObject firstCardInfo(JsonObject pack) {
        return pack.getAsJsonArray("questionOrderInfos").get(0).getAsJsonObject()
                .getAsJsonArray("packOrCartDetailTemplates").get(0).getAsJsonObject().getAsJsonObject("cardInfo");
    }

    @Test
    public void buildsAnAnswerCardWithItsAnswersAndSavesIt() throws Exception {
        Activity answers = cardAnswers("一、选择题", R.id.exercise_type_singlechoose);
        tap(choice(answers, 2));
        JsonObject pack = saveCard(answers, "题卡一");
        // A saved card is a pack of packType "1".
        assertEquals("1", pack.get("packType").getAsString());
        assertEquals("2", pack.get("scope").getAsString());
        assertEquals("[\"primary\"]", pack.getAsJsonArray("phaseCodes").toString());
        // Choice position 2 is stored as answer B.
        assertEquals("[\"B\"]", firstCardInfo(pack).getAsJsonArray("answer").toString());
    }

    @Test
    public void tappingTheChosenTypeAgainKeepsTheQuestionCountShown() throws Exception {
        QuestionAddCardActivity card = openFromBasketGrid(3);
        ListView sections = addBigQuestion(card, "一、选择题", 1);
        tap(((ViewGroup) sections.getChildAt(0)).getChildAt(1));
        Activity questions = AppServer.next(card);
        // Four plus taps raise the count from 1 to 5 questions.
        for (int i = 0; i < 4; i++) {
            tap(questions.findViewById(R.id.exercise_count_jia_btn));
        }
        tap(questions.findViewById(R.id.exercise_type_singlechoose));
        // Tapping the already chosen type keeps the count at 5.
        assertEquals("5", ((TextView) questions.findViewById(R.id.exercise_count_tv)).getText().toString());
        tap(questions.findViewById(R.id.submit_btn));
        // At 2 points each, 5 questions give 10 points.
        assertEquals("共5题，总分10分", cardTotal(card));
    }

    @Test
    public void savesAJudgeQuestionsAnswerOnACard() throws Exception {
        Activity answers = cardAnswers("一、判断题", R.id.exercise_type_judge);
        assertEquals("√", choice(answers, 1).getText().toString());
        assertEquals("×", choice(answers, 2).getText().toString());
        tap(choice(answers, 2));
        JsonObject info = firstCardInfo(saveCard(answers, "判断题卡"));
        // A judge question is stored with filterType QT004, and × as answer "0".
        assertEquals("QT004", info.get("filterType").getAsString());
        assertEquals("[\"0\"]", info.getAsJsonArray("answer").toString());
    }

    @Test
    public void aCardsSecondBigQuestionShowsAtOnceAndItsScoresCountTheCard() throws Exception {
        QuestionAddCardActivity card = openFromBasketGrid(3);
        addBigQuestion(card, "一、选择题", 1);
        ListView sections = addBigQuestion(card, "二、选择题", 2);
        // three questions in the first, two in the second
        for (int i = 0; i < 2; i++) {
            tap(((ViewGroup) sections.getChildAt(i)).getChildAt(1));
            Activity questions = AppServer.next(card);
            for (int more = i; more < 2; more++) {
                tap(questions.findViewById(R.id.exercise_count_jia_btn));
            }
            tap(questions.findViewById(R.id.submit_btn));
        }
        // Both big questions count toward the total: 5 questions at 2 points each make 10.
        assertEquals("共5题，总分10分", cardTotal(card));
    }

    /** The card's 确定, then its answers' 分数设置: the total that screen shows. */
    private static String cardTotal(QuestionAddCardActivity card) throws Exception {
        tap(card.findViewById(R.id.card_add_sure_btn));
        Activity answers = AppServer.next(card);
        // The total is read from the answers screen's score setting.
        tap(answers.findViewById(R.id.add_sroce_set_tv));
        Activity scores = AppServer.next(answers);
        return ((TextView) scores.findViewById(R.id.question_score_set_totle_tv)).getText().toString();
    }
}
