package com.almevel.question.group.exercises.preview;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.ResQuestionListBeans;

import java.util.List;


/**
 * Passes preview requests straight to PreviewRepository; results arrive through the base class's
 * returnData as a String.
 */
public class PreviewViewModel extends BaseViewModel<PreviewRepository,String> {


    public PreviewViewModel() {
        super(PreviewRepository.class);
    }

    public void startPreview(String source,List<String> contentList, String packType, List<String> packids,
                             String homeworkName, String examTime,List<ResQuestionListBeans> questionList){
        // Arguments are forwarded unchanged and in the same order.
        model.startPreview(source,contentList,packType,packids,homeworkName,examTime,questionList);
    }
}
