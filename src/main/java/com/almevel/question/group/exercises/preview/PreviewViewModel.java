/*
 * Passes a pack preview request, with its name, phase codes, book ids, scope, grade and question
 * list, unchanged to PreviewRepository through the inherited model field; this view model keeps no
 * state of its own.
 */
package com.almevel.question.group.exercises.preview;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.ResQuestionListBeans;

import java.util.List;


public class PreviewViewModel extends BaseViewModel<PreviewRepository,String> {


    public PreviewViewModel() {
        super(PreviewRepository.class);
    }

    public void startPreview(String packName,List<String> phaseCodes, String packId, List<String> bookIds,
                             String scope, String appliedGrade,List<ResQuestionListBeans> questionList){
        model.startPreview(packName,phaseCodes,packId,bookIds,scope,appliedGrade,questionList);
    }
}
