/*
 * Fetches the chapter tree of a book from the question service and moves resources on the
 * interfaces service. Each result is announced on LiveDatabus rather than through the view model's
 * own data: the tree goes out under "getChapterEvent" and the moved ids under "moveTop". The view
 * model only forwards calls to the nested model. A move shows a loading state before posting and
 * calls loadComplete in onFinish.
 */
package com.almevel.res.move;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chapter tree of the book ("getChapterEvent", a list of DirOrPointBean) and the move itself
 * ("moveTop" once the server has moved the resources).
 */
public class ResMoveViewModel extends BaseViewModel<ResMoveViewModel.MoveModel, Object> {

    public ResMoveViewModel() {
        super(MoveModel.class);
    }

    public void getChapter(String bookId) {
        model.getChapter(bookId);
    }

    /** resIds joined with ","; category one of the C00x codes. */
    public void moveResource(String resIds, String dirId, String category) {
        model.moveResource(resIds, dirId, category);
    }

    public static class MoveModel extends BaseModel {

        void getChapter(String bookId) {
            Map<String, String> params = new HashMap<>();
            params.put("bookId", bookId);
            addDisposable(HttpClient.post(HttpApiConst.QUESITON_CHAPTERTREE_URL).baseUrl(PropertiesUtil.question).params(params)
                    .execute(new BaseBallBack<List<DirOrPointBean>>() {
                        @Override
                        public void onSuccess2000(List<DirOrPointBean> tree) {
                            // A null tree is posted as an empty list, so observers can iterate
                            // without a null check.
                            LiveDatabus.getInstance().with("getChapterEvent").setValue(tree == null ? new ArrayList<>() : tree);
                        }
                    }));
        }

        void moveResource(String resIds, String dirId, String category) {
            Map<String, String> params = new HashMap<>();
            params.put("userId", GlobalVariable.getInstance().getUser().getUid());
            // resIds stays the joined string, for example "a,b" for two resources, so all of them
            // move in one request under the current user's uid.
            params.put("resIds", resIds);
            params.put("dirId", dirId);
            params.put("category", category);
            // This loading state is cleared in onFinish; the chapter request sets none.
            onLoading("");
            addDisposable(HttpClient.post(HttpApiConst.BASE_RES_MOVEFILERESOURCE_URL).baseUrl(PropertiesUtil.interfaces).params(params)
                    .execute(new BaseBallBack<Object>() {
                        @Override
                        public void onSuccess2000(Object moved) {
                            // The posted value is the resIds string that was sent, not the
                            // server's answer, so observers learn which ids moved.
                            LiveDatabus.getInstance().with("moveTop").setValue(resIds);
                        }

                        @Override
                        public void onFinish() {
                            loadComplete();
                        }
                    }));
        }
    }
}
