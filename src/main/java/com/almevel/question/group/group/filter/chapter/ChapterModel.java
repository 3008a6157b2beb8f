/*
 * Posts the book id to the chapter-tree endpoint with the loading view shown. The tree arrives
 * through the base model's Loaded callback rather than as a return value.
 */
package com.almevel.question.group.group.filter.chapter;

import com.almevel.base.bean.DirOrPointBean;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;

import java.util.List;
import java.util.Map;

/** A textbook's chapter tree (returnData). */
public class ChapterModel extends QuestionBaseModel {

    public void requestChapters(String bookId) {
        Map<String, Object> params = userParams();
        params.put("bookId", bookId);
        post(HttpApiConst.QUESITON_CHAPTERTREE_URL, params, new Loaded<List<DirOrPointBean>>(true) {
        });
    }
}
