package com.almevel.question.util;

import com.almevel.base.util.StringUtils;

import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.ExercisesNewDetail;
import com.almevel.base.bean.QuestionGroupBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the question bank hands to the task being created: the packs chosen for it (by pack id),
 * the pack picked in the group list or just saved from the basket, and the answer card opened for
 * publishing. A pack or card fixed this way locks the task's exercise choice. clear() when the
 * task screen is done.
 */
public class QuestionManager {

    private static final QuestionManager INSTANCE = new QuestionManager();

    private final Map<String, DataBean> packageMap = new LinkedHashMap<>();
    private QuestionGroupBean.DataListBean selectedPack;
    private String packageId;
    private ExercisesNewDetail detail;

    private QuestionManager() {
    }

    public static QuestionManager getInstance() {
        return INSTANCE;
    }

    /** The packs chosen for the task, by pack id. */
    public Map<String, DataBean> getPackageMap() {
        return packageMap;
    }

    /** The same packs as getPackageMap, as the card and game task screens name them. */
    public Map<String, DataBean> getSelectedMap() {
        return packageMap;
    }

    /** The pack picked in the group list; null when none is. */
    public QuestionGroupBean.DataListBean getCurrentPackage() {
        return selectedPack;
    }

    /** The pack picked in the group list is the task's pack (category C007), as the task screens read it. */
    public void setSelectedPack(QuestionGroupBean.DataListBean selectedPack) {
        this.selectedPack = selectedPack;
        packageMap.clear();
        if (selectedPack != null) {
            DataBean pack = onlyPack(selectedPack.getPackId(), selectedPack.getPackName());
            pack.setQuestionCount(selectedPack.getQuestionSize());
            pack.setTotalScore(selectedPack.getTotalScore());
            pack.setResumes(selectedPack.getResumes());
        }
    }

    /** Makes the pack of that id the task's only pack (category C007), as the task screens read it. */
    private DataBean onlyPack(String packId, String name) {
        DataBean pack = new DataBean();
        pack.setUid(packId);
        pack.setCategory("C007");
        pack.setName(name);
        packageMap.clear();
        packageMap.put(packId, pack);
        return pack;
    }

    /** The id of the picked pack, else of the pack just saved from the basket; null when neither. */
    public String getSelectedPackId() {
        return selectedPack != null ? selectedPack.getPackId() : packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    /** The answer card opened for publishing; null when none is. */
    public ExercisesNewDetail getPreset() {
        return detail;
    }

    /** The card or pack opened for publishing is also the task's pack, as setSelectedPack's is. */
    public void setDetail(ExercisesNewDetail detail) {
        this.detail = detail;
        if (detail != null) {
            DataBean pack = onlyPack(detail.getPackId(), detail.getPackName());
            pack.setQuestions(detail.getQuestions());
            pack.setQuestionCount(StringUtils.getListSize(detail.getQuestions()));
        }
    }

    public void clear() {
        packageMap.clear();
        selectedPack = null;
        packageId = null;
        detail = null;
    }
}
