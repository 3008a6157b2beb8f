/*
 * Lets the user pick one knowledge point for a question filter from a tree drawn by TreeAdapter.
 * The study phase and subject come from the TeaGiveLessons extra and go to PointViewModel. The
 * list it publishes on returnData reaches onPointsLoaded, which prepends a catch-all entry and
 * hands the list to the adapter. Tapping a node with children or hidden children expands or
 * collapses it. Tapping a leaf writes the choice to the shared ActivityManager, raises its refresh
 * flag and closes the screen.
 */
package com.almevel.question.group.group.filter.point;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.util.StringUtils;
import com.almevel.question.R;
import com.almevel.question.databinding.QuestionActivitySelectedPointBinding;
import com.almevel.question.util.ActivityManager;
import com.almevel.question.util.QuestionFilterSelected;

import java.util.ArrayList;
import java.util.List;

import com.almevel.question.adapter.TreeAdapter;

// 选择点后再activity中直接添加再内存中，finsh并通知更新
public class QuestionSelectedPointActivity extends BaseMvvmActivity<QuestionActivitySelectedPointBinding, PointViewModel> {

    /**
     * Copy of the last non-empty list shown, cleared on every delivery from the view model.
     */
    private final List<DirOrPointBean> items = new ArrayList<>();
    private TreeAdapter mAdapter;

    @Override
    public PointViewModel getViewModel() {
        return new ViewModelProvider(this).get(PointViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_activity_selected_point;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must supply a TeaGiveLessons under "lessons", because both the title and the
        // load request read it.
        TeaGiveLessons lessons = (TeaGiveLessons) getIntent().getSerializableExtra("lessons");

        showBack();
        setTitle(lessons.getStudyPhaseName() + lessons.getSubjectName());

        ((TextView) dataBinding.emptyLayout.findViewById(R.id.empty_tv)).setText("暂无知识点");
        dataBinding.pointListView.setEmptyView(dataBinding.emptyLayout);
        mAdapter = new TreeAdapter(this);
        dataBinding.pointListView.setAdapter(mAdapter);

        viewModel.loadPoints(lessons.getStudyPhase(), lessons.getSubjectId());
        //监听数据变化
        observeViewModel();
        setListeners();
    }

    /**
     * A null or empty result only clears items and leaves the adapter's nodes as they were.
     * Otherwise a synthetic "全部" node (level 2, sort 1, id "*", empty pid) is inserted at index 0
     * of the delivered list itself, so that list, items and the adapter all start with it.
     */
    private void onPointsLoaded(List beans) {
        items.clear();
        if (beans != null) {
            if (beans.size() > 0) {
                DirOrPointBean allBean = new DirOrPointBean();
                allBean.setLevel(2);
                allBean.setSort(1);
                allBean.setNodeName("全部");
                allBean.setNodeId("*");
                allBean.setPid("");
                beans.add(0, allBean);
                items.addAll(beans);
                mAdapter.setNodes(beans);
            }
        }
    }

    private void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
        DirOrPointBean dirOrPointBean = mAdapter.getNodes().get(position);
        // A node counts as a branch when its sub-tree list is non-empty or its children are
        // hidden; only other nodes are taken as a selection.
        if (!StringUtils.isEmpty(dirOrPointBean.getSubTreeList()) || dirOrPointBean.isHideChild()) {
            mAdapter.toggleNode(mAdapter.getNodeState(), dirOrPointBean);
        } else {
            ActivityManager.getInstance().setSelectedNode(dirOrPointBean);
            QuestionFilterSelected selected = new QuestionFilterSelected();
            selected.setPointBean(dirOrPointBean);
            // The choice is stored in the shared ActivityManager and the refresh flag is
            // set, so the screen underneath can pick up the new filter.
            ActivityManager.getInstance().setFilterSelected(selected);
            finish();
            ActivityManager.getInstance().setNeedRefresh(true);
        }
    }

    private void observeViewModel() {
        viewModel.returnData.observe(this, this::onPointsLoaded);
    }

    private void setListeners() {
        dataBinding.pointListView.setOnItemClickListener((parent, view, position, id) -> handleItemClick(parent, view, position, id));
    }
}
