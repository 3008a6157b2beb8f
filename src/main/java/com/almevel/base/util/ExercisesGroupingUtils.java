package com.almevel.base.util;

import android.text.TextUtils;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 试题篮: the questions a teacher picks for a test, kept in groups by question type.
 *
 * Type codes: a question's filterType is "Q" + its operType (QT001 = T001). Groups of a fixed
 * type are ordered 单选, 多选, 判断, 填空, 匹配, 完形填空, 复合, 解答 (sort 1 to 8); a group of any
 * other type gets sort 0 from getSort and goes after the others as a mixed group. A complex
 * question (完形填空 QT006 or 复合题 QT008) holds sub-questions, counts as one question per
 * sub-question and scores the sum of its sub-questions.
 */
public class ExercisesGroupingUtils {

    /** Score of a question that has none yet. */
    private static final float DEFAULT_SCORE = 5;
    /** Score of a 完形填空 sub-question that has none yet. */
    private static final float CLOZE_SUB_SCORE = 1;

    private static ExercisesGroupingUtils utils;

    /**
     * 题型编码与题型名称的对照
     */
    public static Map<String, String> map = new HashMap<>();

    static {
        init();
    }

    private final List<ResQuestionListBeans> basketList = new ArrayList<>();
    private boolean uploadingBasket;
    /** The id of the server's question basket (试题篮) these groups come from. */
    private String cartid;

    public static ExercisesGroupingUtils getInstence() {
        if (utils == null) {
            utils = new ExercisesGroupingUtils();
        }
        return utils;
    }

    /**
     * Puts the names of the fixed question types back into map.
     */
    public static void init() {
        map.put("T001", "单选题");
        map.put("T002", "多选题");
        map.put("T004", "判断题");
        map.put("T003", "填空题");
        map.put("T007", "填空题");
        map.put("T009", "匹配题");
        map.put("T010", "匹配题");
        map.put("T006", "完形填空");
        map.put("T008", "复合题");
        map.put("T005", "解答题");
    }

    /**
     * The type of a question for its filter type: QT001 gives T001.
     */
    public String getBeansType(String filterType) {
        if (filterType != null && filterType.startsWith("Q")) {
            return filterType.substring(1);
        }
        return filterType;
    }

    /**
     * The place of a type in the basket, 1 (单选) to 8 (解答); 0 for a type without a fixed place.
     */
    public int getSort(String operTypes) {
        String type = getBeansType(operTypes);
        if (type == null) {
            return 0;
        }
        switch (type) {
            case "T001":
                return 1;
            case "T002":
                return 2;
            case "T004":
                return 3;
            case "T003":
            case "T007":
                return 4;
            case "T009":
            case "T010":
                return 5;
            case "T006":
                return 6;
            case "T008":
                return 7;
            case "T005":
                return 8;
            default:
                return 0;
        }
    }

    public boolean isComplex(ResQuestionListBean bean) {
        return bean != null && ("QT006".equals(bean.getFilterType()) || "QT008".equals(bean.getFilterType()))
                && bean.getSubQuestions() != null;
    }

    public boolean isUploadingBasket() {
        return uploadingBasket;
    }

    public void setUploadingBasket(boolean uploadingBasket) {
        this.uploadingBasket = uploadingBasket;
    }

    public void setCartid(String cartid) {
        this.cartid = cartid;
    }

    public List<ResQuestionListBeans> getBasketList() {
        return basketList;
    }

    /**
     * Empties the basket. The cart id stays.
     */
    public void clearRecords() {
        basketList.clear();
    }

    /**
     * Makes the given groups the basket's content, in their order.
     */
    public void setBeansList(List<ResQuestionListBeans> list) {
        List<ResQuestionListBeans> groups = list == null ? new ArrayList<>() : new ArrayList<>(list);
        basketList.clear();
        basketList.addAll(groups);
    }

    /**
     * Drops the groups left empty and puts the others back in their sort order.
     */
    public void refreshBasket() {
        Iterator<ResQuestionListBeans> iterator = basketList.iterator();
        while (iterator.hasNext()) {
            if (StringUtils.isEmpty(iterator.next().getmDatas())) {
                iterator.remove();
            }
        }
        Collections.sort(basketList, (a, b) -> a.getSort() - b.getSort());
    }

    private static String keyOf(ResQuestionListBean bean) {
        return TextUtils.isEmpty(bean.getId()) ? bean.getQuestionId() : bean.getId();
    }

    private static boolean sameQuestion(ResQuestionListBean bean, String key) {
        return key != null && (key.equals(bean.getId()) || key.equals(bean.getQuestionId()));
    }

    public boolean containsKey(ResQuestionListBean bean) {
        return bean != null && getBeanById(keyOf(bean)) != null;
    }

    /**
     * The question in the basket with this id (or question id), or null.
     */
    public ResQuestionListBean getBeanById(String id) {
        for (ResQuestionListBeans group : basketList) {
            for (ResQuestionListBean item : nonNull(group.getmDatas())) {
                if (sameQuestion(item, id)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Adds the question to the group of its type, making the group when the basket has none.
     */
    public void addToBasket(ResQuestionListBean bean) {
        if (bean == null || containsKey(bean)) {
            return;
        }
        String type = TextUtils.isEmpty(bean.getOperType()) ? getBeansType(bean.getFilterType()) : bean.getOperType();
        ResQuestionListBeans group = null;
        for (ResQuestionListBeans item : basketList) {
            if (type != null && type.equals(item.getType())) {
                group = item;
                break;
            }
        }
        if (group == null) {
            group = new ResQuestionListBeans();
            group.setType(type);
            String title = map.get(type);
            group.setTitle(title != null ? title : bean.getOperTypeName());
            int sort = getSort(type);
            if (sort == 0) {
                int last = getSort("T005");
                for (ResQuestionListBeans item : basketList) {
                    last = Math.max(last, item.getSort());
                }
                sort = last + 1;
                group.setMix(true);
            }
            group.setSort(sort);
            group.setmDatas(new ArrayList<>());
            basketList.add(group);
            Collections.sort(basketList, (a, b) -> a.getSort() - b.getSort());
        }
        group.getmDatas().add(bean);
    }

    public void removeFromBasket(ResQuestionListBean bean) {
        if (bean != null) {
            removeFromBasket(keyOf(bean));
        }
    }

    /**
     * Takes the question with this id out of the basket; a group left empty goes too.
     */
    public void removeFromBasket(String questionId) {
        Iterator<ResQuestionListBeans> groups = basketList.iterator();
        while (groups.hasNext()) {
            List<ResQuestionListBean> items = groups.next().getmDatas();
            if (items == null) {
                continue;
            }
            items.removeIf(item -> sameQuestion(item, questionId));
            if (items.isEmpty()) {
                groups.remove();
            }
        }
    }

    /**
     * The questions in the basket, in order, complex ones as one.
     */
    public List<ResQuestionListBean> getQuestionListBeans() {
        List<ResQuestionListBean> list = new ArrayList<>();
        for (ResQuestionListBeans group : basketList) {
            list.addAll(nonNull(group.getmDatas()));
        }
        return list;
    }

    /**
     * The number of questions in the basket, complex ones as one.
     */
    public int getBasketGroupCount() {
        return getQuestionListBeans().size();
    }

    /**
     * The number of questions in the basket, a complex one counting once per sub-question.
     */
    public int getBasketCount() {
        int count = 0;
        for (ResQuestionListBean bean : getQuestionListBeans()) {
            count += isComplex(bean) ? bean.getSubQuestions().size() : 1;
        }
        return count;
    }

    /**
     * The number a question gets in the groups: questions are counted in order, a complex one
     * once per sub-question; 0 when it is not there.
     */
    public int getQuestionNum(ResQuestionListBean bean, List<ResQuestionListBeans> groups) {
        int num = 0;
        for (ResQuestionListBeans group : nonNull(groups)) {
            for (ResQuestionListBean item : nonNull(group.getmDatas())) {
                if (isComplex(item)) {
                    for (ResQuestionListBean sub : item.getSubQuestions()) {
                        num++;
                        if (sub == bean) {
                            return num;
                        }
                    }
                } else {
                    num++;
                    if (item == bean) {
                        return num;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * The sum of the sub-questions' scores.
     */
    public float getComplexScore(ResQuestionListBean bean) {
        float score = 0;
        if (bean != null && bean.getSubQuestions() != null) {
            for (ResQuestionListBean sub : bean.getSubQuestions()) {
                score += sub.getScoreTotal();
            }
        }
        return score;
    }

    /**
     * The score the question has in the basket once setItemScore has run on it.
     */
    public float getBeanScore(ResQuestionListBean bean) {
        if (isComplex(bean)) {
            float score = 0;
            for (ResQuestionListBean sub : bean.getSubQuestions()) {
                if (sub.getScoreTotal() > 0) {
                    score += sub.getScoreTotal();
                } else {
                    score += "QT006".equals(bean.getFilterType()) ? CLOZE_SUB_SCORE : DEFAULT_SCORE;
                }
            }
            return score;
        }
        return bean.getScoreTotal() > 0 ? bean.getScoreTotal() : DEFAULT_SCORE;
    }

    /**
     * Gives the question its score: a complex one the sum of its sub-questions (each unscored one
     * scored first), any other the default score when it has none.
     */
    public void setItemScore(ResQuestionListBean bean) {
        if (bean == null) {
            return;
        }
        if (isComplex(bean)) {
            if ("QT006".equals(bean.getFilterType())) {
                setClozeSubBeansScore(bean.getSubQuestions());
            } else {
                setSubBeansScore(bean.getSubQuestions());
            }
            bean.setScoreTotal(getComplexScore(bean));
        } else if (bean.getScoreTotal() <= 0) {
            bean.setScoreTotal(DEFAULT_SCORE);
        }
    }

    /**
     * Gives each unscored sub-question of a 复合题 the default score.
     */
    public void setSubBeansScore(List<ResQuestionListBean> subQuestions) {
        for (ResQuestionListBean sub : nonNull(subQuestions)) {
            if (sub.getScoreTotal() <= 0) {
                sub.setScoreTotal(DEFAULT_SCORE);
            }
        }
    }

    /**
     * Gives each unscored sub-question of a 完形填空 one point.
     */
    public void setClozeSubBeansScore(List<ResQuestionListBean> subQuestions) {
        for (ResQuestionListBean sub : nonNull(subQuestions)) {
            if (sub.getScoreTotal() <= 0) {
                sub.setScoreTotal(CLOZE_SUB_SCORE);
            }
        }
    }

    /**
     * The total score of the basket.
     */
    public float getTotalScorce() {
        float total = 0;
        for (ResQuestionListBean bean : getQuestionListBeans()) {
            total += isComplex(bean) ? getComplexScore(bean) : bean.getScoreTotal();
        }
        return total;
    }

    /**
     * The total score of the basket as text, without trailing zeros.
     */
    public String countScorce() {
        return Utils.getFormatFloat(getTotalScorce());
    }

    /**
     * Clears the 材料 mark that the structure screens put on complex questions.
     */
    public void clearComplexGroup() {
        for (ResQuestionListBean bean : getQuestionListBeans()) {
            bean.setComplexGroup(false);
        }
    }

    private static <T> List<T> nonNull(List<T> list) {
        return list == null ? Collections.emptyList() : list;
    }
}
