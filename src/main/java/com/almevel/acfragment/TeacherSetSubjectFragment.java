/*
 * Lists the logged-in teacher's subjects, each followed by its textbook. They are fetched from the
 * server into rows, the list the adapter shows. refresh runs when the view is made and whenever
 * the host calls it.
 */
package com.almevel.acfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.almevel.activity.AccountManager;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.mumuclass.lib_common.utils.SortTreeMap;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 授课设置 学科: the subjects the teacher teaches, each with its textbook.
 */
public class TeacherSetSubjectFragment extends BaseFragment {

    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        refresh();
        return listView;
    }

    @Override
    public void refresh() {
        // There is nothing to draw into until onCreateView has made the adapter.
        if (adapter == null) {
            return;
        }
        SortTreeMap<String, String> params = new SortTreeMap<>();
        params.put("teacherId", AccountManager.getUser(getActivity()).getUid());
        HttpClient.getTeachSubjectList(getActivity(), params, new PostListenner(getActivity()) {
            @Override
            protected void code2000(ResponseResult result) {
                super.code2000(result);
                // The whole result is read as a list of subjects; null gives no rows.
                List<GiveLessonsSubjectBean> subjects = JsonUtils.listFromJson(result.getResult(), GiveLessonsSubjectBean.class);
                rows.clear();
                if (subjects != null) {
                    for (GiveLessonsSubjectBean subject : subjects) {
                        // Two spaces join the names: subject 数学 with book 人教版 gives "数学  人教版". A
                        // null book gives just "数学", while an empty book still adds the two
                        // spaces.
                        rows.add(subject.getBookName() == null ? subject.getSubjectName()
                                : subject.getSubjectName() + "  " + subject.getBookName());
                    }
                }
                // Redraws from the refilled rows; rows change only in this handler.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
