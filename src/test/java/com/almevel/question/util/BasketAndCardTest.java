/*
 * Checks the answer card kept by ExercisesGroupingHolder and the upload of the question basket.
 * The first test loads two named groups into the singleton holder and adds two scored questions to
 * one group. It then reads the totals, the name of the group left empty, and the JSON that
 * FavoriteHelper builds from the card list, and clears the holder. The second test starts an
 * AppServer and fills the ExercisesGroupingUtils basket with two questions. It calls
 * FavoriteHelper.save, polls until the upload ends, then reads the stored cart back from the
 * server.
 */
package com.almevel.question.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.almevel.base.bean.ExerciseCardInfo;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.main.AppServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The answer card's totals and the basket's upload, which a later read of the server shows. */
@RunWith(RobolectricTestRunner.class)
public class BasketAndCardTest {

    /**
     * Builds a question whose card info and bean carry the same type and score. This lets the card
     * totals and the score in the exported JSON be checked against one value.
     */
    private static ResQuestionListBean cardQuestion(String type, float score) {
        ExerciseCardInfo info = new ExerciseCardInfo();
        info.setFilterType(type);
        info.setScore(score);
        ResQuestionListBean bean = new ResQuestionListBean();
        bean.setCardInfo(info);
        bean.setFilterType(type);
        bean.setScoreTotal(score);
        return bean;
    }

    @Test
    public void cardGroupsTotalTheirQuestionsAndNameAnEmptyGroup() {
        List<ResQuestionListBeans> card = new ArrayList<>();
        card.add(new ResQuestionListBeans("选择", 1));
        card.add(new ResQuestionListBeans("解答", 2));
        ExercisesGroupingHolder holder = ExercisesGroupingHolder.getInstance();
        // The holder works on this same list. The assertions on card after addQuestions and
        // clearTemp read changes that were made through the holder.
        holder.setQuestions(card);
        assertTrue(holder.hasChanges());
        // The screen adding questions gets a copy of its group.
        holder.addQuestions(new ResQuestionListBeans("选择", 1), Arrays.asList(cardQuestion("QT001", 2), cardQuestion("QT001", 2.5f)));
        // Two questions are added at 2 and 2.5 points. The count is 2 and the total is 2 + 2.5 =
        // 4.5, returned as the string "4.5".
        assertEquals(2, holder.getTotalCount());
        assertEquals("4.5", holder.getTotalScore());
        // Only the second group received no questions, so it is the one named as empty.
        assertEquals("解答", holder.getEmptyGroupName());
        // The two added questions must end up with different ids, although cardQuestion sets none.
        assertFalse(card.get(0).getmDatas().get(0).getId().equals(card.get(0).getmDatas().get(1).getId()));

        // The export has one section per group, with its questions under
        // packOrCartDetailTemplates. Entry 1 of the first section is the 2.5-point question, so
        // the order of addition is kept.
        JsonArray sections = JsonParser.parseString(FavoriteHelper.toQuestionOrderInfos(card)).getAsJsonArray();
        JsonObject first = sections.get(0).getAsJsonObject().getAsJsonArray("packOrCartDetailTemplates").get(1).getAsJsonObject();
        assertEquals(2.5f, first.get("score").getAsFloat(), 0f);
        assertEquals("QT001", first.getAsJsonObject("cardInfo").get("filterType").getAsString());

        // clearTemp empties the caller's list. The holder is a singleton, so clear is called
        // before the test ends.
        holder.clearTemp();
        assertTrue(card.isEmpty());
        holder.clear();
    }

    @Test
    public void basketIsStoredOnTheServerWhenAScreenIsLeft() throws Exception {
        AppServer app = new AppServer();
        try {
            ExercisesGroupingUtils basket = ExercisesGroupingUtils.getInstence();
            // The basket is a singleton. It is cleared before filling and again at the end, so
            // records from elsewhere cannot change the count of two.
            basket.clearRecords();
            for (String id : new String[]{"q1", "q2"}) {
                ResQuestionListBean bean = new ResQuestionListBean();
                bean.setId(id);
                bean.setQuestionId(id);
                bean.setFilterType("QT001");
                basket.setItemScore(bean);
                basket.addToBasket(bean);
            }
            // Saving leaves the upload running, which the next assertion sees before the test
            // waits for it to end.
            FavoriteHelper.save("1001");
            assertTrue(basket.isUploadingBasket());
            AppServer.waitUntil("the basket upload", () -> !basket.isUploadingBasket());
            // The cart is read back through the server's API, not from the basket, so both records
            // must have reached the server.
            JsonObject cart = app.post("external/getQuestionCart.api", "userId=1001").getAsJsonObject("result");
            assertEquals(2, cart.getAsJsonArray("questionList").size());
            basket.clearRecords();
        } finally {
            // The server is stopped even when an assertion fails.
            app.stop();
        }
    }
}
