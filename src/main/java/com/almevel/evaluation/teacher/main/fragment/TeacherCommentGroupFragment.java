/*
 * Shows a teacher's class comments grouped by group in a list, and reports the list's height to
 * the host TeacherClassEvaluationActivity through setMaxViewPageHeight. setView builds the adapter
 * over groupList and then subscribes to the GROUP_KEY bus channel. fetchGroupComments asks the
 * activity-scoped EvaluateMainViewModel to load data, and the result comes back on that channel
 * rather than as a return value. Each result refills groupList, refreshes the adapter and arms a
 * pre-draw listener. That listener sends getMaxHeight to the activity once the activity's position
 * is 2.
 */
package com.almevel.evaluation.teacher.main.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.evaluate.TeacherClassCommentByGroup;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.livedatabus.SuccessStateEvent;
import com.almevel.evaluation.R;
import com.almevel.evaluation.databinding.EvaluateFragmentTeacherTypeBinding;
import com.almevel.evaluation.teacher.main.EvaluateMainViewModel;
import com.almevel.evaluation.teacher.main.TeacherClassEvaluationActivity;

import java.util.ArrayList;
import java.util.List;

import com.almevel.comm.util.JsonUtil2;
import com.almevel.evaluation.teacher.main.adapter.TeacherCommentGroupAdapter;

public class TeacherCommentGroupFragment extends BaseMvvmFragment<EvaluateFragmentTeacherTypeBinding, EvaluateMainViewModel> {

    /**
     * This is the same list instance handed to the adapter in initView. It is only cleared and
     * refilled, never reassigned, so the adapter keeps seeing the current rows.
     */
    private List<TeacherClassCommentByGroup> groupList = new ArrayList<>();

    private TeacherCommentGroupAdapter adapter;

    /**
     * Holds the pending height listener from the last refresh, so the next refresh can detach it
     * before adding a new one. It is null until the first result arrives.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    public static TeacherCommentGroupFragment newInstance() {
        return new TeacherCommentGroupFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.evaluate_fragment_teacher_type;
    }

    public void initView() {
        dataBinding.emptyView.setErrorMsg("还没有课堂评价呢~");
        //适配器
        adapter = new TeacherCommentGroupAdapter(getActivity(), groupList);
        dataBinding.allListView.setAdapter(adapter);
        dataBinding.allListView.setEmptyView(dataBinding.emptyView);
    }

    @Override
    public void setView() {
        super.setView();
        // initView must run before observeGroupData, because any delivered result reaches
        // refreshGroupList, which uses the adapter created in initView.
        initView();
        observeGroupData();
    }

    @Override
    public EvaluateMainViewModel getViewModel() {
        // The provider is scoped to the host activity, so the group, student and type fragments in
        // the same activity share one EvaluateMainViewModel.
        return new ViewModelProvider(activity).get(EvaluateMainViewModel.class);
    }

    public void fetchGroupComments(String subjectId, String classId, String timeType) {
        loadGroupComments(subjectId, classId, timeType);
    }

    private void observeGroupData() {
        LiveDatabus.getInstance().with(EvaluateMainViewModel.GROUP_KEY, SuccessStateEvent.class)
                .observe(this, this::onGroupResult);
    }

    private void onGroupResult(SuccessStateEvent result) {
        // A non-empty success string is a JSON array parsed into groups. A non-empty failure
        // string swaps the empty-view message and clears the list. If both are empty, nothing
        // changes.
        if (!TextUtils.isEmpty(result.getSuccess())) {
            List<TeacherClassCommentByGroup> list = JsonUtil2.parseArray(result.getSuccess(), TeacherClassCommentByGroup.class);
            groupList.clear();
            groupList.addAll(list);
            refreshGroupList();
        } else if (!TextUtils.isEmpty(result.getFailed())) {
            dataBinding.emptyView.setErrorMsg("暂无分组");
            groupList.clear();
            refreshGroupList();
        }
    }

    private void refreshGroupList() {
        adapter.notifyDataSetChanged();
        // The height is read in pre-draw, after layout, so it reflects the new rows. The listener
        // removes itself only once the activity's position is 2. Until then it re-checks every
        // frame, and each refresh replaces the previous listener.
        if (preDrawListener != null) {
            dataBinding.allListView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        int position = ((TeacherClassEvaluationActivity) getActivity()).getPosition();
                        if (position == 2) {
                            ((TeacherClassEvaluationActivity) getActivity()).setMaxViewPageHeight(getMaxHeight());
                            dataBinding.allListView.getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                        // Returning true lets the frame draw whether or not the height was
                        // reported.
                        return true;
                    }
                };
        dataBinding.allListView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    public int getMaxHeight() {
        int height = 0;
        // When the empty view shows because there are no rows, the reported height is 0. Otherwise
        // it is the list's laid-out height.
        if (dataBinding.emptyView.getVisibility() == View.VISIBLE) {

        } else {
            height = dataBinding.allListView.getHeight();
        }
        return height;
    }

    public void loadGroupComments(String subjectId, String classId, String timeType) {
        // Nothing is requested while viewModel is null. The result arrives later through the
        // GROUP_KEY subscription.
        if (viewModel != null) {
            viewModel.loadGroupComments(subjectId, classId, timeType);
        }
    }
}
