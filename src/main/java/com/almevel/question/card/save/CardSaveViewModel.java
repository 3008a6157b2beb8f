/*
 * Exposes a single save action that forwards a flag and a parameter map to CardSaveModel, whose
 * String results the activity observes.
 */
package com.almevel.question.card.save;

import com.almevel.base.base.viewmodel.BaseViewModel;

import java.util.Map;


public class CardSaveViewModel extends BaseViewModel<CardSaveModel,String> {
    public CardSaveViewModel(){
        super(CardSaveModel.class);
    }

    public void saveCard(boolean isShowLoading, Map<String, Object> map) {
        model.saveCard(isShowLoading,map);
    }
}
