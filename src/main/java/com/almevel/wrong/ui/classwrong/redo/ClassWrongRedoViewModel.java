/*
 * Sends the caller's parameters to the wrong-question service with the loading flag on. The
 * returned PublishSuccessResult is posted to result, which the screen observes.
 */
package com.almevel.wrong.ui.classwrong.redo;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.PublishSuccessResult;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.wrong.util.WrongModel;

import java.util.Map;

/** Publishes a redo of the chosen wrong questions to the class; the new task comes back. */
public class ClassWrongRedoViewModel extends BaseViewModel<WrongModel, Object> {

    private final MutableLiveData<PublishSuccessResult> result = new MutableLiveData<>();

    public ClassWrongRedoViewModel() {
        super(WrongModel.class);
    }

    /**
     * Nothing is added to params; the caller supplies them all.
     */
    public void sendRedo(Map<String, String> params) {
        model.load(PropertiesUtil.wrong, "api/wrongQuestion/teacher/publishWrongRedo", params, true,
                model.new Into<PublishSuccessResult>(result) {
                });
    }

    public MutableLiveData<PublishSuccessResult> getResult() {
        return result;
    }
}
