/*
 * Shows the teaching subjects for the school year and term chosen in the host
 * TeachingSettingActivity, and lets the user add a subject, mark one as major, or delete one. Each
 * request goes through the activity-scoped SettingSubjectViewModel, and results come back on
 * LiveDatabus channels keyed by that view model's event names. The arriving list is filtered to
 * the chosen term before it is shown. The loading flag, the remembered year and term, and the last
 * clicked row are shared between click handlers, reload paths and result observers. Because a
 * request is sent only while loading is false, reloads can be held back until a previous load's
 * result arrives or the fragment pauses.
 */
package com.almevel.mine.setting.teaching.setsubject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.event.SubjectOrClassChangeMsg;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.SaveDate;
import com.almevel.mine.R;
import com.almevel.mine.databinding.MineFragmentTeacherSetSubjectBinding;
import com.almevel.mine.setting.teaching.TeachingSettingActivity;
import com.almevel.mine.setting.teaching.addsubject.AddSubjectActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;
import com.almevel.comm.util.LogUtil;

public class SettingSubjectFragment extends BaseMvvmFragment<MineFragmentTeacherSetSubjectBinding, SettingSubjectViewModel> {

    /**
     * Request code used when opening AddSubjectActivity from the add button.
     */
    public static final int REQUEST_ADD_SUBJECT = 1;

    /**
     * The same list instance is handed to subjectAdapter and is only cleared, filled or trimmed in
     * place, so the adapter always sees the current contents.
     */
    private final List<GiveLessonsSubjectBean> subjectList = new ArrayList<>();
    private SubjectAdapter subjectAdapter;
    /**
     * Year and term of the last load started by initState; comparing them with the host's current
     * choice decides whether the view must reload. refreshFragment updates only the year.
     */
    private String studyYear = "";
    private String studyPeriod = "";
    /**
     * Row view and bean of the last clicked subject. The delete-result observer reads both, so the
     * click handlers set them before calling the view model.
     */
    private View clickedView;
    private GiveLessonsSubjectBean selectedSubject;
    /**
     * Set to true after initState starts a load and cleared when the subject list arrives or on
     * pause; while it is true, requestSubjects sends nothing.
     */
    private boolean loading = false;

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        // Stops the pull-to-refresh spinner once the base class reports that loading is done.
        dataBinding.refreshSrl.finishRefresh();
    }

    /**
     * Removes the bean only after the collapse animation ends, so the row stays in the adapter
     * while it shrinks.
     */
    private void removeSubjectWithAnimation(View view, GiveLessonsSubjectBean bean) {
        //执行动画
        collapseView(view, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // If a reload emptied the list during the 300 ms animation, there is nothing left
                // to remove.
                if (subjectList.size() == 0) {
                    return;
                }
                subjectList.remove(bean);
                subjectAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void collapseView(final View view, Animation.AnimationListener listener) {
        final int measuredHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Height shrinks linearly to zero: with a measured height of 120 px and
                // interpolatedTime 0.25, the height becomes 120 - 30 = 90 px.
                layoutParams.height = measuredHeight - (int) (measuredHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    @Override
    public void refreshFragment() {
        // Only the year is refreshed here; the term check in initState still compares against the
        // old term.
        studyYear = getChooseType();
        requestSubjects();
    }

    private String getChooseType() {
        // Requires the host activity to be a TeachingSettingActivity; any other host throws
        // ClassCastException.
        return ((TeachingSettingActivity) getActivity()).getChooseType();
    }

    private String getStudyPeriod() {
        return ((TeachingSettingActivity) getActivity()).getStudyPeriod();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_teacher_set_subject;
    }

    @NewInstance
    public static SettingSubjectFragment newInstance() {
        return new SettingSubjectFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy. Because the subscriber is sticky,
        // the last posted SubjectOrClassChangeMsg is also delivered at registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setView() {
        super.setView();
        initState();

        // Observers are bound to the view lifecycle, so they are added again on each setView and
        // dropped with the view.
        LiveDatabus.getInstance().with(SettingSubjectViewModel.EVENT_GET_SUBJECTS).observe(getViewLifecycleOwner(), (Object data) -> {
            // Rebuilds the list with only the entries whose term code equals the host's current
            // term.
            List<GiveLessonsSubjectBean> lessonsSubjectBeans = (List<GiveLessonsSubjectBean>) data;
            subjectList.clear();
            for (int i = 0; i < lessonsSubjectBeans.size(); i++) {
                //只添加所选学期的信息
                if (getStudyPeriod().equals(lessonsSubjectBeans.get(i).getStudyPeriod())) {
                    subjectList.add(lessonsSubjectBeans.get(i));
                }
            }
            // Tells the adapter whether the shown year and term match the saved current ones.
            subjectAdapter.setCurrentSemester(isCurrentSemester());
            subjectAdapter.notifyDataSetChanged();
            loading = false;
        });

        LiveDatabus.getInstance().with(SettingSubjectViewModel.EVENT_SET_LESSON, Integer.class).observe(getViewLifecycleOwner(), position -> {
            // Sets the major flags on the local list instead of reloading it.
            Toast.makeText(getContext(), "设置主授科目成功", Toast.LENGTH_SHORT).show();
            // position is the position in subjectList of the subject that becomes the major one.
            setMajorSubject(position);
        });

        LiveDatabus.getInstance().with(SettingSubjectViewModel.EVENT_DELETE_SUBJECT, Integer.class).observe(getViewLifecycleOwner(), data -> {
            Toast.makeText(getContext(), "删除授课科目成功", Toast.LENGTH_SHORT).show();
            // Relies on clickedView and selectedSubject set by onSubjectPositionClick before
            // removeSubject was called.
            removeSubjectWithAnimation(clickedView, selectedSubject);
            ResourceId.deleteByBookId(selectedSubject.getBookId());
            subjectAdapter.notifyDataSetChanged();
            // Beyond updating the local list, notifies other receivers. This fragment's own
            // subscriber reacts to the posted message only when
            // TeachingSettingActivity.isClassDel() is set.
            getActivity().sendBroadcast(new Intent("getSchoolInfo"));
            EventBus.getDefault().post(new SubjectOrClassChangeMsg());

        });

        dataBinding.addSubjectBt.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AddSubjectActivity.class);
            startActivityForResult(intent, REQUEST_ADD_SUBJECT);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add screen reports RESULT_OK; a cancelled return leaves the list
        // as it is.
        if (resultCode == Activity.RESULT_OK) {
            requestSubjects();
        }
    }

    private void initState() {
        String type = getChooseType();
        String period = getStudyPeriod();
        initView();
        // Reloads when the host year is non-empty and differs from the stored year, or when the
        // term differs. On the first call both stored values are "", so host year "Y" with term
        // "001" triggers a load. An empty host year with a changed term still reloads.
        if ((!TextUtils.isEmpty(type) && !studyYear.equals(type)) || !period.equals(studyPeriod)) {
            studyYear = type;
            studyPeriod = period;
            // loading is set after the call, so this request itself passes the gate and later ones
            // wait for its result.
            requestSubjects();
            loading = true;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clears the flag so that a load left unanswered while paused does not block later
        // reloads.
        loading = false;
    }

    private void requestSubjects() {
        // The add button state is updated even when the request is skipped by the loading gate.
        updateAddButtonState();
        String type = getChooseType();
        String period = getStudyPeriod();
        if (loading) {
            return;
        }
        viewModel.requestSubjects(type, period);
    }

    private void updateAddButtonState() {
        // The add button is enabled only when both the chosen year and term equal the saved
        // current ones.
        if (!getChooseType().equals(SaveDate.getInstance().getStudyYear())) {
            dataBinding.addSubjectBt.setEnabled(false);
        } else if (!getStudyPeriod().equals(SaveDate.getInstance().getStudyPeriod())) {
            dataBinding.addSubjectBt.setEnabled(false);
        } else {
            dataBinding.addSubjectBt.setEnabled(true);
        }
    }

    private void initView() {
        dataBinding.refreshSrl.setEnableLoadMore(false);
        dataBinding.refreshSrl.setRefreshHeader(new MaterialHeader(getActivity()));
        ((TextView) dataBinding.emptyView.findViewById(R.id.empty_tv)).setText("暂无任教科目");

        // Row clicks route to the view model: a plain row click requests marking the subject as
        // major, and a positional click requests deletion.
        subjectAdapter = new SubjectAdapter(getContext(), subjectList) {
            @Override
            public void onSubjectViewClick(GiveLessonsSubjectBean subject, View v) {
                LogUtil.log("sm");
                clickedView = v;
                selectedSubject = subject;
                String chooseType = getChooseType();
                String studyPeriod = getStudyPeriod();
                viewModel.setLessonSubject(subject, chooseType, studyPeriod);
            }

            @Override
            public void onSubjectPositionClick(GiveLessonsSubjectBean subject, int position) {
                selectedSubject = subject;
                // getChildAt counts only visible children, so the adapter position is shifted by
                // the first visible one: position 7 with first visible 5 gives child 2.
                clickedView = dataBinding.teaSetSubjectLv.getChildAt(position - dataBinding.teaSetSubjectLv.getFirstVisiblePosition());
                viewModel.removeSubject(subject, position);
            }
        };

        dataBinding.refreshSrl.setOnRefreshListener(refreshLayout -> {
            onRefreshRequested(refreshLayout);
        });
        dataBinding.teaSetSubjectLv.setAdapter(subjectAdapter);
        // The list shows the empty view whenever the adapter has no rows.
        dataBinding.teaSetSubjectLv.setEmptyView(dataBinding.emptyView);
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        requestSubjects();
    }

    private boolean isCurrentSemester() {
        String type = getChooseType();
        String period = getStudyPeriod();
        // True only when both year and term match the saved current values.
        if (type.equals((SaveDate.getInstance().getStudyYear()))) {
            if (period.equals(SaveDate.getInstance().getStudyPeriod())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置主授科目
     *
     * @param position
     */
    private void setMajorSubject(int position) {
        // Alias, not a copy, so the flag changes land in the adapter's list.
        List<GiveLessonsSubjectBean> list = subjectList;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIsMajor("0");
        }
        // Every entry is reset to "0" first, so exactly one subject ends up marked "1".
        list.get(position).setIsMajor("1");
        subjectAdapter.notifyDataSetChanged();
    }

    @Override
    public SettingSubjectViewModel getViewModel() {
        // Scoped to the activity, so fragments in the same activity share one view model instance.
        return new ViewModelProvider(getActivity()).get(SettingSubjectViewModel.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SubjectOrClassChangeMsg event) {
        if (TeachingSettingActivity.isClassDel()) {
            refreshFragment();
            // The flag is cleared after refreshing, so a later message without a new class
            // deletion does not refresh again.
            TeachingSettingActivity.setClassDel(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes observers registered on returnData with the fragment itself as owner.
        viewModel.returnData.removeObservers(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
