/*
 * Exposes two count requests that delegate to RecordModel, and names the bus keys the record
 * screen listens on.
 */
package com.almevel.question.record;

import com.almevel.base.base.viewmodel.BaseViewModel;


public class RecordViewModel extends BaseViewModel<RecordModel, String> {

    /**
     * Keys that QuestionMyRecordActivity observes on LiveDatabus.
     */
    public static final String packNumEvent = "getMyQuestionPackNum";
    public static final String questionNumEvent = "selectMyQuestionNum";

    public RecordViewModel() {
        super(RecordModel.class);
    }

    public void requestPackNum() {
        model.loadPackNum();
    }

    public void requestQuestionNum() {
        model.loadQuestionNum();
    }

}
