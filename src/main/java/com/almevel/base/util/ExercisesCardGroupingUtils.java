/*
 * Groups answer-card items by question-type code into titled sections for display. A static
 * code-to-name map supplies each section's title, and init can refill it. getExercisesListByList
 * reads the map, routes each item into one of five section buckets, stamps the section title on
 * the item, and returns the non-empty sections in a fixed order. The instance holds no state of
 * its own, so the singleton only gives callers a shared object.
 */
package com.almevel.base.util;

import com.almevel.base.bean.ExerciseCardInfo;
import com.almevel.base.bean.ExerciseCardInfos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.almevel.comm.util.LogUtil;

/**
 * 答题卡分组数据转换
 *
 * 从后台获取后数据分组
 *
 */
public class ExercisesCardGroupingUtils {

    private static ExercisesCardGroupingUtils utils;

    /**
     * Creates the instance on the first call and returns the same one on every later call.
     */
    public static ExercisesCardGroupingUtils getInstence(){
        if (utils == null){
            utils = new ExercisesCardGroupingUtils();
        }
        return utils;
    }

    /**
     * 题型编码与题型名称的对照
     */
    public static Map<String, String> map = new HashMap<String, String>(){
        {
            // Seeded with five codes when the class loads; the map is public and mutable, so
            // titles read later reflect any changes made to it.
            put("QT001", "单选题");
            put("QT002", "多选题");
            put("QT004", "判断题");
            put("QT003", "填空题");
            put("QT005", "解答题");
        }
    };

    /**
     * Restores all five entries, overwriting any titles that were changed.
     */
    public static void init(){
        map.put("QT001", "单选题");
        map.put("QT002", "多选题");
        map.put("QT004", "判断题");
        map.put("QT003", "填空题");
        map.put("QT005", "解答题");
    }

    /**
     * Restores the entry for one code. An unknown code changes nothing, and a null type throws
     * NullPointerException from the string switch.
     */
    public static void init(String type){
        switch (type){
            case "QT001":
                map.put("QT001", "单选题");
                break;
            case "QT002":
                map.put("QT002", "多选题");
                break;
            case "QT004":
                map.put("QT004", "判断题");
                break;
            case "QT003":
                map.put("QT003", "填空题");
                break;
            case "QT005":
                map.put("QT005", "解答题");
                break;
        }
    }

    public List<ExerciseCardInfos> getExercisesListByList(List<ExerciseCardInfos> exercismodelList, List<ExerciseCardInfo> modelList) {
        // An empty input returns a fresh list and leaves exercismodelList untouched. Otherwise the
        // caller's list is cleared and refilled, so when one was passed the result is that same
        // object.
        if (StringUtils.isEmpty(modelList)) return new ArrayList<>();
        if (exercismodelList != null) {
            exercismodelList.clear();
        } else {
            exercismodelList = new ArrayList<>();
        }
        // Titles are read from map at call time, so a missing entry gives a section with a null
        // title.
        ExerciseCardInfos singleChoicels = new ExerciseCardInfos(map.get("QT001"));
        singleChoicels.setType("QT001");
        ExerciseCardInfos subjectivels = new ExerciseCardInfos(map.get("QT002"));
        subjectivels.setType("QT002");
        ExerciseCardInfos blankFillingls = new ExerciseCardInfos(map.get("QT003"));
        blankFillingls.setType("QT003");
        ExerciseCardInfos trueOrFalseQuestionls = new ExerciseCardInfos(map.get("QT004"));
        trueOrFalseQuestionls.setType("QT004");
        ExerciseCardInfos shortAnswerls = new ExerciseCardInfos(map.get("QT005"));
        shortAnswerls.setType("QT005");
        for (int i = 0; i < modelList.size(); i++) {
            ExerciseCardInfo model = modelList.get(i);
            // A null filter type throws NullPointerException here.
            switch (model.getFilterType()) {
                case "QT001":
                    singleChoicels.getmDatas().add(model);
                    model.setFilterTypeName(singleChoicels.getTitle());
                    break;
                case "QT002"://多选
                    subjectivels.getmDatas().add(model);
                    model.setFilterTypeName(subjectivels.getTitle());
                    break;
                case "QT004":
                    trueOrFalseQuestionls.getmDatas().add(model);
                    model.setFilterTypeName(trueOrFalseQuestionls.getTitle());
                    break;
                // QT007 items join the QT003 section and take its title; QT006 joins QT005 in the
                // same way.
                case "QT003":
                case "QT007":
                    blankFillingls.getmDatas().add(model);
                    model.setFilterTypeName(blankFillingls.getTitle());
                    break;
                case "QT005":
                case "QT006":
                    shortAnswerls.getmDatas().add(model);
                    model.setFilterTypeName(shortAnswerls.getTitle());
                    break;
                // Unknown codes are logged and left out of every section, and their filterTypeName
                // is not set.
                default:
                    LogUtil.log("题型出错");
                    break;
            }
        }
        // Sections are added in the order QT001, QT002, QT004, QT003, QT005, skipping empty ones.
        // For example, items typed QT006, QT001, QT007 give [QT001 (1), QT003 (1), QT005 (1)].
        if (!singleChoicels.getmDatas().isEmpty()) {
            exercismodelList.add(singleChoicels);
        }
        if (!subjectivels.getmDatas().isEmpty()) {
            exercismodelList.add(subjectivels);
        }
        if (!trueOrFalseQuestionls.getmDatas().isEmpty()) {
            exercismodelList.add(trueOrFalseQuestionls);
        }
        if (!blankFillingls.getmDatas().isEmpty()) {
            exercismodelList.add(blankFillingls);
        }
        if (!shortAnswerls.getmDatas().isEmpty()) {
            exercismodelList.add(shortAnswerls);
        }
        return exercismodelList;
    }
}
