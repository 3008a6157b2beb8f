/*
 * Sends the user's comment through the nested model. The model posts userId, sharedId and the
 * comment JSON to the edit-comment endpoint, showing a loading state first and calling
 * loadComplete in onFinish. Only onSuccess2000 writes saveResult; other codes are left to
 * BaseBallBack's own handling, so observers get no value for them.
 */
package com.almevel.res.comment;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.model.BaseModel;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves the user's comment on a shared resource; saveResult gets the comment's id once the server
 * has kept it. A refusal (an empty text) is shown as the server's message.
 */
public class ResCommentViewModel extends BaseViewModel<ResCommentViewModel.CommentModel, Object> {

    private final MutableLiveData<String> saveResult = new MutableLiveData<>();

    public ResCommentViewModel() {
        super(CommentModel.class);
    }

    public MutableLiveData<String> getSaveResult() {
        return saveResult;
    }

    /** comment: the JSON of ResCommentBean. */
    public void saveComment(String userId, String sharedId, String shareType, String comment) {
        // The model writes into this view model's saveResult, so observers of getSaveResult
        // receive the new comment's id.
        model.saveComment(userId, sharedId, shareType, comment, saveResult);
    }

    public static class CommentModel extends BaseModel {

        void saveComment(String userId, String sharedId, String shareType, String comment, MutableLiveData<String> result) {
            Map<String, String> params = new HashMap<>();
            params.put("userId", userId);
            params.put("sharedId", sharedId);
            params.put("comment", comment);
            // The onLoading call made before the request is paired with loadComplete in onFinish.
            onLoading("");
            addDisposable(HttpClient.post(HttpApiConst.BASE_RES_EDITCOMMENT_URL).baseUrl(PropertiesUtil.interfaces).params(params)
                    .execute(new BaseBallBack<String>() {
                        @Override
                        public void onSuccess2000(String id) {
                            // The value posted is the id string the server returns.
                            result.setValue(id);
                        }

                        @Override
                        public void onFinish() {
                            loadComplete();
                        }
                    }));
        }
    }
}
