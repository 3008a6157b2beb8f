/*
 * Loads a question pack's detail by asking the CardDetailRepository model to fetch it for a pack
 * id, with ExercisesNewDetail as the result type.
 */
package com.almevel.question.card.detail;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.ExercisesNewDetail;


public class CardDetailViewModel extends BaseViewModel<CardDetailRepository, ExercisesNewDetail> {

    public CardDetailViewModel() {
        super(CardDetailRepository.class);
    }

    public void loadDetail(String packId) {
        model.fetchDetail(packId);
    }
}
