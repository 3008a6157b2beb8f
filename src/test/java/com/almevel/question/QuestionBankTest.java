package com.almevel.question;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.main.AppServer;
import com.almevel.main.MainActivity;
import com.almevel.question.group.chapter.TeaCreateExercisesActivity;
import com.almevel.question.group.exercises.preview.PreviewExercisesActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The question bank's jobs from the teacher's home: picking, the basket, packs, records, cards. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

    private AppServer app;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
        ExercisesGroupingUtils.getInstence().clearRecords();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Logs the teacher in and opens the basket grid's entry at position. */
    private static <T extends android.app.Activity> T openFromBasketGrid(int position) throws Exception {
        MainActivity main = AppServer.loginToMain("teacher01");
        int gridId = com.almevel.main.R.id.main_home_test_basket_gridview;
        AppServer.waitUntil("the home subjects", () -> main.findViewById(gridId) != null
                && com.almevel.base.base.GlobalVariable.getInstance().getLessonsSubjectBeanList() != null
                && !com.almevel.base.base.GlobalVariable.getInstance().getLessonsSubjectBeanList().isEmpty());
        AdapterView<?> grid = main.findViewById(gridId);
        grid.performItemClick(null, position, position);
        return AppServer.next(main);
    }

    private static RecyclerView.Adapter<?> questions(TeaCreateExercisesActivity pick) {
        RecyclerView list = pick.findViewById(R.id.swipe_target);
        return list.getAdapter();
    }

    @Test
    public void picksQuestionsByChapterAndSavesTheBasketAsAPack() throws Exception {
        TeaCreateExercisesActivity pick = openFromBasketGrid(0);
        AppServer.waitUntil("the first lesson's questions", () -> questions(pick) != null && questions(pick).getItemCount() == 2);
        RecyclerView list = pick.findViewById(R.id.swipe_target);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_consolidate_joined).performClick();
        assertEquals(1, ExercisesGroupingUtils.getInstence().getBasketCount());

        pick.findViewById(R.id.go_basket_btn).performClick();
        PreviewExercisesActivity basket = AppServer.next(pick);
        basket.findViewById(R.id.preview_submit_bt).performClick();
        android.app.Dialog save = ShadowDialog.getLatestDialog();
        AppServer.waitUntil("the scopes and grades", () -> ((AdapterView<?>) save.findViewById(R.id.dialog_save_quesiton_scrop_eg)).getCount() == 3);
        ((EditText) save.findViewById(R.id.dialog_save_quesiton_title_et)).setText("第一课练习");
        save.findViewById(R.id.dialog_save_quesiton_sure_btn).performClick();
        AppServer.waitUntil("the saved pack", () -> app.server.store().find("question", "packs", "packName", "第一课练习") != null);
        JsonObject pack = app.server.store().find("question", "packs", "packName", "第一课练习");
        assertEquals("1001", pack.get("creator").getAsString());
        assertEquals("q1", pack.getAsJsonArray("questionOrderInfos").get(0).getAsJsonObject()
                .getAsJsonArray("packOrCartDetailTemplates").get(0).getAsJsonObject().get("questionId").getAsString());
    }
}
