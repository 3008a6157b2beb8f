/*
 * Per-subject comment screen, opened from the summary grid with the subject bean as an extra. It
 * has two tabs, comment type "001" and "002", and each tab has its own fragment and backing list.
 * Switching tabs or changing the period reloads through the view model with the period value,
 * subject id and current type. A single returnData stream delivers replies, and onCommentsLoaded
 * routes each reply into the list for the current type and refreshes that tab's fragment.
 */
package com.almevel.evaluation.student.subject;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.StudentCommentSBySubjectIdBean;
import com.almevel.base.bean.StudentSubjectCommentScoreBean;
import com.almevel.base.util.StringUtils;
import com.almevel.evaluation.R;
import com.almevel.evaluation.databinding.EvaluateActivityStudentClassCommentBySubjectBinding;
import com.almevel.evaluation.student.subject.fragment.StudnetCommentCategorysFragment;

import java.util.ArrayList;
import java.util.List;

import com.almevel.evaluation.student.Customer;

public class StudentClassCommentBySubjectActivity extends BaseMvvmActivity<EvaluateActivityStudentClassCommentBySubjectBinding, StudentSubjectViewModel> implements StudnetCommentCategorysFragment.OnListFragmentInteractionListener {
    /**
     * Tab order: index 0 is the "001" fragment and index 1 the "002" fragment, matching toPos in
     * the tab change listener.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Handed by reference to the fragments and only refilled in place, so refreshAdapter shows
     * whatever this list currently holds.
     */
    private final List<StudentCommentSBySubjectIdBean> firstTypeList = new ArrayList<>();
    private final List<StudentCommentSBySubjectIdBean> secondTypeList = new ArrayList<>();
    private Customer.TabItem selectedTab;
    private StudentSubjectCommentScoreBean subject;
    private StudnetCommentCategorysFragment firstTypeFragment;
    private StudnetCommentCategorysFragment secondTypeFragment;
    /**
     * Comment type of the visible tab. It is both sent with requests and used to decide which list
     * a reply fills.
     */
    private String type = "001";

    @Override
    public StudentSubjectViewModel getViewModel() {
        return new ViewModelProvider(this).get(StudentSubjectViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.evaluate_activity_student_class_comment_by_subject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra comes from StudentClassCommentActivity; if it is absent, subject is null and
        // setTitle on the next lines throws a NullPointerException.
        subject = (StudentSubjectCommentScoreBean) getIntent().getSerializableExtra("subjectsBean");
        selectedTab = new Customer.TabItem("本学期", "4", true);
        showBack();
        setTitle(subject.getSubjectName());
        bindTitleRightButton();
        // Creates the fragments before the first request, so onCommentsLoaded always has a
        // fragment to refresh.
        initTabs();
        viewModel.loadComments(selectedTab.getValue(), subject.getSubjectId(), type);
        observeReturnData();
    }

    private void initTabs() {
        int contentSelColor = ResourcesCompat.getColor(getResources(), R.color.maincolor, null);
        int contentDefaultColor = ResourcesCompat.getColor(getResources(), R.color.black_54, null);
        dataBinding.subjectLayout.setScorllToNext(true);
        dataBinding.subjectLayout.setScorll(true);
        dataBinding.subjectLayout.setWhereTab(1);

        dataBinding.subjectLayout.setTabHeight(6, contentSelColor, true);
        // Sets type and recolors the labels before reloading, so the reply is routed to the tab
        // just opened. Positions other than 0 and 1 reload with the type unchanged.
        dataBinding.subjectLayout.setOnChangeFragmentListener((fromPos, toPos, fromView, toView) -> {
            if (toPos == 0) {
                type = "001";
                // fromView is the other tab here, so its label is looked up under e_tab_text2
                // while the new tab's label uses e_tab_text1.
                TextView fromText = fromView.findViewById(R.id.e_tab_text2);
                fromText.setTextColor(contentDefaultColor);
                TextView toText = toView.findViewById(R.id.e_tab_text1);
                toText.setTextColor(contentSelColor);
            } else if (toPos == 1) {
                type = "002";
                TextView fromText = fromView.findViewById(R.id.e_tab_text1);
                fromText.setTextColor(contentDefaultColor);
                TextView toText = toView.findViewById(R.id.e_tab_text2);
                toText.setTextColor(contentSelColor);
            }
            viewModel.loadComments(selectedTab.getValue(), subject.getSubjectId(), type);
        });
        setupFragments();
    }

    private void observeReturnData() {
        viewModel.returnData.observe(this, this::onCommentsLoaded);
    }

    private void onCommentsLoaded(List list) {
        // The reply is routed by the type that is current when it arrives, not the type it was
        // requested with.
        if ("001".equals(type)) {
            if (!StringUtils.isEmpty(list)) {
                // clear followed by addAll keeps the same list instance that the fragment holds,
                // instead of swapping in a new one.
                firstTypeList.clear();
                firstTypeList.addAll(list);
                firstTypeFragment.refreshAdapter();
            } else {
                firstTypeList.clear();
                firstTypeFragment.refreshAdapter();
            }
        }
        if ("002".equals(type)) {
            if (!StringUtils.isEmpty(list)) {
                secondTypeList.clear();
                secondTypeList.addAll(list);
                secondTypeFragment.refreshAdapter();
            } else {
                secondTypeList.clear();
                secondTypeFragment.refreshAdapter();
            }
        }
    }

    private void setupFragments() {
        firstTypeFragment = StudnetCommentCategorysFragment.newInstance(firstTypeList, 1);
        secondTypeFragment = StudnetCommentCategorysFragment.newInstance(secondTypeList,2);


        fragments.add(firstTypeFragment);
        fragments.add(secondTypeFragment);
        dataBinding.subjectLayout.setAdapter(fragments, R.layout.evaluate_layout_student_comment_by_subject_top, 515);
    }


    private void bindTitleRightButton() {
        TextView rightButton = findViewById(R.id.title_right_tv);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(view -> showPeriodPicker(rightButton, view));
    }

    private void showPeriodPicker(TextView rightButton, View view) {
        Customer customer = new Customer(rightButton, this, tabItem -> onPeriodSelected(rightButton, tabItem), Customer.TYPE_5);
        customer.setSelectedItem(selectedTab);
        customer.show(0, 10);
    }

    private void onPeriodSelected(TextView rightButton, Customer.TabItem tabItem) {
        rightButton.setText(tabItem.getName());
        selectedTab = tabItem;
        // Reloads only the visible tab's type; the other tab keeps the previous period's comments
        // until it is selected, because selecting a tab triggers its own reload.
        viewModel.loadComments(selectedTab.getValue(), subject.getSubjectId(), type);
    }

    @Override
    public void onListFragmentInteraction(StudentCommentSBySubjectIdBean item) {

    }
}
