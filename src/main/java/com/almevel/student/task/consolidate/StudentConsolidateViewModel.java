/*
 * Forwards the fragment's statistics and exercise requests to StudentConsolidateModel.
 */
package com.almevel.student.task.consolidate;

import com.almevel.base.base.viewmodel.BaseViewModel;


public class StudentConsolidateViewModel extends BaseViewModel<StudentConsolidateModel, String> {

    /**
     * AnalyFragmentStu observes the LiveDatabus channels under these two keys to receive the
     * results.
     */
    public static final String chapterStatisticsEvent = "getChapterStatistics";
    public static final String exercisesEvent = "getExercises";

    public StudentConsolidateViewModel() {
        super(StudentConsolidateModel.class);
    }

    public void loadChapterStatistics(String subjectId) {
        model.getChapterStatistics(subjectId);
    }
    public void loadExercises(String subjectId, String knowledgeIds) {
        model.getExercises(subjectId,knowledgeIds);
    }
}
