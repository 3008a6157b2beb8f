/*
 * Checks the exercise basket, a singleton shared across tests, as three questions of different
 * types are scored and added, then looked up and removed by id. It is cleared first and last so no
 * other test sees its contents.
 */
package com.almevel.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.almevel.base.bean.ResQuestionListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExercisesGroupingUtilsTest {

    private static ResQuestionListBean question(String id, String filterType, ResQuestionListBean... subs) {
        ResQuestionListBean bean = new ResQuestionListBean();
        bean.setId(id);
        bean.setFilterType(filterType);
        if (subs.length > 0) {
            bean.setSubQuestions(new ArrayList<>(Arrays.asList(subs)));
        }
        return bean;
    }

    @Test
    public void basketGroupsByTypeInFixedOrderAndScoresComplexBySubQuestions() {
        ExercisesGroupingUtils basket = ExercisesGroupingUtils.getInstence();
        basket.clearRecords();
        ResQuestionListBean answer = question("a", "QT005");
        ResQuestionListBean cloze = question("c", "QT006", question("c1", "QT001"), question("c2", "QT001"));
        ResQuestionListBean single = question("s", "QT001");
        for (ResQuestionListBean bean : Arrays.asList(answer, cloze, single)) {
            basket.setItemScore(bean);
            basket.addToBasket(bean);
        }

        List<String> order = new ArrayList<>();
        basket.getBasketList().forEach(group -> order.add(group.getTitle()));
        // Groups come out in a fixed type order, the reverse of the order the questions were
        // added.
        assertEquals("[单选题, 完形填空, 解答题]", order.toString());
        // Four, not three: the cloze counts by its two sub-questions, 1 + 2 + 1.
        assertEquals(4, basket.getBasketCount());
        assertEquals(3, basket.getBasketGroupCount());
        assertEquals("12", basket.countScorce());
        // Numbering runs through the groups in their shown order: s is 1, c1 is 2, c2 is 3.
        assertEquals(3, basket.getQuestionNum(cloze.getSubQuestions().get(1), basket.getBasketList()));
        assertEquals(0, basket.getSort("T011"));

        // A new bean with the same id and type is found, so membership does not go by object
        // identity.
        assertTrue(basket.containsKey(question("c", "QT006")));
        basket.removeFromBasket("s");
        assertFalse(basket.containsKey(single));
        // Removing the only single-choice question empties its group, and the empty group is
        // dropped.
        assertEquals(2, basket.getBasketList().size());
        basket.clearRecords();
    }
}
