/*
 * Lists a teacher's class comments per student and keeps the host TeacherClassEvaluationActivity
 * told of the list's height through setMaxViewPageHeight. setView binds the adapter to
 * studentList, installs a one-shot listener that reports the first non-zero list height, and
 * subscribes to the STUDENT_KEY bus channel. fetchStudentComments goes through the activity-scoped
 * EvaluateMainViewModel, and its result arrives on that channel. Each result refills the list,
 * refreshes the adapter and arms a second height listener that reports only while the activity's
 * position is 0.
 */
package com.almevel.evaluation.teacher.main.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.evaluate.TeacherClassCommentByStudent;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.evaluation.R;
import com.almevel.evaluation.databinding.EvaluateFragmentTeacherStudentBinding;
import com.almevel.evaluation.teacher.main.EvaluateMainViewModel;
import com.almevel.evaluation.teacher.main.TeacherClassEvaluationActivity;

import java.util.ArrayList;
import java.util.List;

import com.almevel.evaluation.teacher.main.adapter.TeacherCommentStudentAdapter;

public class TeacherCommentStudentFragment extends BaseMvvmFragment<EvaluateFragmentTeacherStudentBinding, EvaluateMainViewModel> {

    /**
     * The adapter holds this same final list, so updates must clear and refill it in place.
     */
    private final List<TeacherClassCommentByStudent> studentList = new ArrayList<>();

    private TeacherCommentStudentAdapter adapter;

    /**
     * Holds the latest data-driven height listener so that a newer result can detach it before
     * adding its own.
     */
    private ViewTreeObserver.OnPreDrawListener studentPreDrawListener;

    public static TeacherCommentStudentFragment newInstance() {
        return new TeacherCommentStudentFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.evaluate_fragment_teacher_student;
    }

    public void initView() {
        dataBinding.emptyView.setErrorMsg("还没有课堂评价呢~");
        adapter = new TeacherCommentStudentAdapter(getActivity(), studentList);
        dataBinding.allListView.setAdapter(adapter);
        dataBinding.allListView.setEmptyView(dataBinding.emptyView);
        // On the first pre-draw with a non-zero list height, this listener reports that height
        // whatever the activity's position is, then detaches. It is not stored in
        // studentPreDrawListener, so onStudentDataLoaded never removes it, and both listeners can
        // be active at once.
        dataBinding.allListView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (dataBinding.allListView.getHeight() > 0) {
                    ((TeacherClassEvaluationActivity) getActivity()).setMaxViewPageHeight(dataBinding.allListView.getHeight());
                    dataBinding.allListView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true;
            }
        });
    }

    @Override
    public void setView() {
        super.setView();
        initView();
        // The adapter must exist before the subscription starts, since onStudentDataLoaded calls
        // notifyDataSetChanged on it.
        observeStudentData();
    }

    @Override
    public EvaluateMainViewModel getViewModel() {
        return new ViewModelProvider(activity).get(EvaluateMainViewModel.class);
    }

    public void fetchStudentComments(String subjectId, String classId, String timeType) {
        loadStudentComments(subjectId, classId, timeType);
    }

    private void observeStudentData() {
        LiveDatabus.getInstance().with(EvaluateMainViewModel.STUDENT_KEY)
                .observe(this, this::onStudentDataLoaded);
    }

    private void onStudentDataLoaded(Object data) {
        // The bus delivers an untyped Object, which must be a List of TeacherClassCommentByStudent
        // for the cast and addAll to succeed.
        List<TeacherClassCommentByStudent> list = (List<TeacherClassCommentByStudent>) data;
        studentList.clear();
        studentList.addAll(list);
        adapter.notifyDataSetChanged();
        // This listener removes itself only once the activity's position is 0. Until then it
        // re-checks every frame, and each new result replaces any pending listener.
        if (studentPreDrawListener != null) {
            dataBinding.allListView.getViewTreeObserver().removeOnPreDrawListener(studentPreDrawListener);
        }
        dataBinding.allListView.getViewTreeObserver()
                .addOnPreDrawListener(studentPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        int position = ((TeacherClassEvaluationActivity) getActivity()).getPosition();
                        if (position == 0) {
                            ((TeacherClassEvaluationActivity) getActivity()).setMaxViewPageHeight(getMaxHeight());
                            dataBinding.allListView.getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                        return true;
                    }
                });
    }

    @Override
    public int getMaxHeight() {
        int height = 0;
        // When the empty view is showing, the reported height is 0. Otherwise it is the list's
        // current height.
        if (dataBinding.emptyView.getVisibility() == View.VISIBLE) {

        } else {
            height = dataBinding.allListView.getHeight();
        }
        return height;
    }

    public void loadStudentComments(String subjectId, String classId, String timeType) {
        // The request is skipped while viewModel is null. Loaded data comes back through the
        // STUDENT_KEY subscription.
        if (viewModel != null) {
            viewModel.loadStudentComments(subjectId, classId, timeType);
        }
    }
}
