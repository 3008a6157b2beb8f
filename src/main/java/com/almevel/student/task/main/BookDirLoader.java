package com.almevel.student.task.main;

import android.app.Activity;

import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks for a textbook's chapter tree as soon as it is made and hands it to onDirLoaded with the
 * chapter to start from: the first one at the bottom of the tree. A book without chapters, or a
 * failed request, hands on nothing.
 */
public class BookDirLoader {

    public BookDirLoader(Activity activity, String bookId) {
        Map<String, String> params = new HashMap<>();
        params.put("bookId", bookId == null ? "" : bookId);
        HttpClient.post("external/chapterTree.api")
                .baseUrl(PropertiesUtil.question)
                .params(params)
                .execute(new BaseBallBack<List<DirOrPointBean>>(false) {
                    @Override
                    public void onSuccess2000(List<DirOrPointBean> tree) {
                        DirOrPointBean first = firstLeaf(tree);
                        if (first != null && !activity.isFinishing()) {
                            onDirLoaded(tree, first);
                        }
                    }
                });
    }

    private static DirOrPointBean firstLeaf(List<DirOrPointBean> nodes) {
        if (nodes == null || nodes.isEmpty()) {
            return null;
        }
        DirOrPointBean node = nodes.get(0);
        DirOrPointBean below = firstLeaf(node.getSubTreeList());
        return below == null ? node : below;
    }

    public void onDirLoaded(List<DirOrPointBean> list, DirOrPointBean point) {
    }
}
