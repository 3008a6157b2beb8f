/*
 * Lists a teacher's class comments grouped by comment type and reports the list's height to the
 * host TeacherClassEvaluationActivity through setMaxViewPageHeight. setView binds the adapter to
 * typeList and subscribes to the TYPE_KEY bus channel. fetchTypeComments asks the activity-scoped
 * EvaluateMainViewModel to load data, and results arrive on that channel. Each result refills
 * typeList, refreshes the adapter and arms a pre-draw listener that sends getMaxHeight once the
 * activity's position is 1.
 */
package com.almevel.evaluation.teacher.main.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.evaluate.TeacherClassCommentByType;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.evaluation.R;
import com.almevel.evaluation.databinding.EvaluateFragmentTeacherTypeBinding;
import com.almevel.evaluation.teacher.main.EvaluateMainViewModel;
import com.almevel.evaluation.teacher.main.TeacherClassEvaluationActivity;

import java.util.ArrayList;
import java.util.List;

import com.almevel.evaluation.teacher.main.adapter.TeacherCommentTypeAdapter;

public class TeacherCommentTypeFragment extends BaseMvvmFragment<EvaluateFragmentTeacherTypeBinding, EvaluateMainViewModel> {

    /**
     * The adapter keeps a reference to this list, so it is only cleared and refilled in place.
     */
    private List<TeacherClassCommentByType> typeList = new ArrayList<>();

    private TeacherCommentTypeAdapter adapter;

    /**
     * Holds the pending height listener from the previous result. It is null until data first
     * arrives.
     */
    private ViewTreeObserver.OnPreDrawListener heightListener;

    public static TeacherCommentTypeFragment newInstance() {
        return new TeacherCommentTypeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.evaluate_fragment_teacher_type;
    }

    public void initView() {
        dataBinding.emptyView.setErrorMsg("还没有课堂评价呢~");
        adapter = new TeacherCommentTypeAdapter(getActivity(), typeList);
        dataBinding.allListView.setAdapter(adapter);
        dataBinding.allListView.setEmptyView(dataBinding.emptyView);
    }

    @Override
    public void setView() {
        super.setView();
        initView();
        // The adapter must be created first, because onTypeDataLoaded calls notifyDataSetChanged
        // on it.
        observeTypeData();
    }

    @Override
    public EvaluateMainViewModel getViewModel() {
        return new ViewModelProvider(activity).get(EvaluateMainViewModel.class);
    }

    public void fetchTypeComments(String subjectId, String classId, String timeType) {
        loadTypeComments(subjectId, classId, timeType);
    }

    private void observeTypeData() {
        LiveDatabus.getInstance().with(EvaluateMainViewModel.TYPE_KEY)
                .observe(this, this::onTypeDataLoaded);
    }

    private void onTypeDataLoaded(Object data) {
        // The bus value is an untyped Object and must be a List of TeacherClassCommentByType for
        // the cast to hold.
        List<TeacherClassCommentByType> list = (List<TeacherClassCommentByType>) data;
        typeList.clear();
        typeList.addAll(list);
        adapter.notifyDataSetChanged();
        // The height is read after layout. This listener removes itself only once the activity's
        // position is 1. Until then it re-checks every frame, and each result replaces the
        // previous listener.
        if (heightListener != null) {
            dataBinding.allListView.getViewTreeObserver().removeOnPreDrawListener(heightListener);
        }
        heightListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        int position = ((TeacherClassEvaluationActivity) getActivity()).getPosition();
                        if (position == 1) {
                            ((TeacherClassEvaluationActivity) getActivity()).setMaxViewPageHeight(getMaxHeight());
                            dataBinding.allListView.getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                        return true;
                    }
                };
        dataBinding.allListView.getViewTreeObserver().addOnPreDrawListener(heightListener);
    }

    @Override
    public int getMaxHeight() {
        int height = 0;
        // With no rows the empty view is visible and 0 is reported. Otherwise the list's laid-out
        // height is reported.
        if (dataBinding.emptyView.getVisibility() == View.VISIBLE) {

        } else {
            height = dataBinding.allListView.getHeight();
        }
        return height;
    }

    public void loadTypeComments(String subjectId, String classId, String timeType) {
        // Nothing is requested while viewModel is null. Any result is delivered to
        // onTypeDataLoaded through the bus.
        if (viewModel != null) {
            viewModel.loadTypeComments(subjectId, classId, timeType);
        }
    }
}
