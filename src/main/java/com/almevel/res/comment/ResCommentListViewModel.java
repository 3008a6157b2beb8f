/*
 * Loads one page of comments through the nested model. The model posts to the comment endpoint on
 * the interfaces base URL and writes the answer into the LiveData this view model exposes. On
 * onSuccess2000 the beans are posted. On any other code, the base callback handles the message
 * first and then null is posted. loadComplete runs from onFinish.
 */
package com.almevel.res.comment;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.model.BaseModel;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.ResCommentContentBeans;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of the comments on a shared resource with the user's own (commentList); null when the
 * page could not be loaded.
 */
public class ResCommentListViewModel extends BaseViewModel<ResCommentListViewModel.CommentListModel, Object> {

    private final MutableLiveData<ResCommentContentBeans> commentList = new MutableLiveData<>();

    public ResCommentListViewModel() {
        super(CommentListModel.class);
    }

    public MutableLiveData<ResCommentContentBeans> getCommentList() {
        return commentList;
    }

    public void loadCommentList(String userId, String resId, String sharedId, String shareType, String pageNum, String pageSize) {
        // The model writes into this view model's own commentList, so observers of getCommentList
        // see each load's result, with the latest replacing the earlier one.
        model.loadCommentList(userId, resId, sharedId, shareType, pageNum, pageSize, commentList);
    }

    public static class CommentListModel extends BaseModel {

        void loadCommentList(String userId, String resId, String sharedId, String shareType, String pageNum, String pageSize,
                             MutableLiveData<ResCommentContentBeans> result) {
            Map<String, String> params = new HashMap<>();
            params.put("userId", userId);
            params.put("sharedId", sharedId);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            // The request carries userId, sharedId, pageNum and pageSize only.
            addDisposable(HttpClient.post(HttpApiConst.BASE_RES_GETSHAREDFILECOMMENT_URL).baseUrl(PropertiesUtil.interfaces).params(params)
                    .execute(new BaseBallBack<ResCommentContentBeans>() {
                        @Override
                        public void onSuccess2000(ResCommentContentBeans beans) {
                            result.setValue(beans);
                        }

                        @Override
                        public void otherCode(String msg, int code, boolean showMsg) {
                            super.otherCode(msg, code, showMsg);
                            // Posting null after the base handling lets observers tell a failed
                            // page apart from a page with no comments.
                            result.setValue(null);
                        }

                        @Override
                        public void onFinish() {
                            // loadComplete is tied to onFinish rather than to either result
                            // callback.
                            loadComplete();
                        }
                    }));
        }
    }
}
