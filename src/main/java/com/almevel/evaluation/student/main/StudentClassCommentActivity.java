/*
 * Student class evaluation summary screen: a top panel with total score, best subject, best
 * comment type and a praise/improve progress bar, plus a grid of per-subject scores. onCreate sets
 * the default period ("本学期", value "4"), wires the title's right button to a period picker, builds
 * the grid adapter and calls loadData. loadData registers LiveDatabus observers on the two
 * StudentMainViewModel keys and then asks the view model to fetch both data sets for the period's
 * value. onTopDataLoaded fills the panel and onSubjectsLoaded refills the list behind the grid.
 * Tapping a cell opens StudentClassCommentBySubjectActivity for that subject.
 */
package com.almevel.evaluation.student.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.StudentCommentDetailBean;
import com.almevel.base.bean.StudentSubjectCommentScoreBean;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.StringUtils;
import com.almevel.evaluation.R;
import com.almevel.evaluation.databinding.EvaluateActivityStudentClassCommentBinding;
import com.almevel.evaluation.student.subject.StudentClassCommentBySubjectActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.almevel.evaluation.student.Customer;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.comm.util.DateFormats;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.evaluation.student.main.adapter.SchoolSubjectAdapter;
import com.almevel.comm.util.ScreenUtil;

@Route(path = "/evaluate/student/main")
public class StudentClassCommentActivity extends BaseMvvmActivity<EvaluateActivityStudentClassCommentBinding, StudentMainViewModel> {

    /**
     * Shared with schoolSubjectAdapter by reference and never reassigned, only cleared and
     * refilled, so notifyDataSetChanged is enough for the grid to show new data.
     */
    private final List<StudentSubjectCommentScoreBean> subjectsBeanList = new ArrayList<>();
    /**
     * Currently chosen period: its value is sent with every request, and its name labels the date
     * line and the score caption.
     */
    private Customer.TabItem selectedTab;
    private StudentCommentDetailBean studentCommentDetailBean;
    private SchoolSubjectAdapter schoolSubjectAdapter;

    @Override
    public StudentMainViewModel getViewModel() {
        return new ViewModelProvider(this).get(StudentMainViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.evaluate_activity_student_class_comment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initView and loadData, because loadData reads selectedTab.getValue()
        // and would throw on null.
        selectedTab = new Customer.TabItem("本学期", "4", true);
        setTitle("课堂评价");
        showBack();
        bindTitleRightButton();
        // Runs before loadData so the adapter exists by the time onSubjectsLoaded calls
        // notifyDataSetChanged on it.
        initView();
        loadData();
    }

    private void bindTitleRightButton() {
        TextView rightButton = findViewById(R.id.title_right_tv);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(view -> showPeriodPicker(rightButton, view));
    }

    private void showPeriodPicker(TextView rightButton, View view) {
        // The picker callback relabels the button with the chosen period, stores it and reloads
        // both data sets.
        Customer customer = new Customer(rightButton, this, tabItem -> onPeriodSelected(rightButton, tabItem), Customer.TYPE_5);
        customer.setSelectedItem(selectedTab);
        customer.show(0, 10);
    }

    private void onPeriodSelected(TextView rightButton, Customer.TabItem tabItem) {
        rightButton.setText(tabItem.getName());
        selectedTab = tabItem;
        loadData();
    }

    private void loadData() {
        observeTopData();
        observeSubjectData();
        viewModel.loadData(selectedTab.getValue());
    }

    private void observeTopData() {
        // The typed channel under TOP_DATA_KEY delivers StudentCommentDetailBean values straight
        // to onTopDataLoaded.
        LiveDatabus.getInstance().with(StudentMainViewModel.TOP_DATA_KEY, StudentCommentDetailBean.class).observe(this, this::onTopDataLoaded);
    }

    private void observeSubjectData() {
        // This channel has no type argument, so onSubjectsLoaded receives Object and casts it to
        // the subject list.
        LiveDatabus.getInstance().with(StudentMainViewModel.SUBJECT_DATA_KEY).observe(this, this::onSubjectsLoaded);
    }

    private void initView() {
        schoolSubjectAdapter = new SchoolSubjectAdapter(subjectsBeanList, this);
        dataBinding.gridView.setAdapter(schoolSubjectAdapter);
        dataBinding.gridView.setOnItemClickListener((parent, view, pos, id) -> onSubjectItemClick(parent, view, pos, id));
    }

    private void onSubjectItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // pos indexes subjectsBeanList directly, which relies on the adapter showing that list in
        // its own order.
        StudentSubjectCommentScoreBean subjectsBean = subjectsBeanList.get(pos);
        Intent intent = new Intent(StudentClassCommentActivity.this, StudentClassCommentBySubjectActivity.class);
        // The bean travels under the key "subjectsBean", which
        // StudentClassCommentBySubjectActivity reads back with getSerializableExtra.
        intent.putExtra("subjectsBean", subjectsBean);
        startActivity(intent);
    }

    private void onSubjectsLoaded(Object data) {
        List<StudentSubjectCommentScoreBean> list = (List<StudentSubjectCommentScoreBean>) data;
        // Clearing first means an empty result empties the grid instead of leaving the previous
        // period's subjects in place.
        subjectsBeanList.clear();
        if (!StringUtils.isEmpty(list)) {
            subjectsBeanList.addAll(list);
            dataBinding.gridView.setVisibility(View.VISIBLE);
            dataBinding.emptyView.setVisibility(View.GONE);
        } else {
            dataBinding.gridView.setVisibility(View.GONE);
            dataBinding.emptyView.setVisibility(View.VISIBLE);
        }
        schoolSubjectAdapter.notifyDataSetChanged();
    }

    private void onTopDataLoaded(StudentCommentDetailBean bean) {
        studentCommentDetailBean = bean;
        // A null result stores null but leaves the panel and its visibility as they were, since
        // setViewData is skipped.
        if (studentCommentDetailBean == null) return;
        dataBinding.contentScrollView.setVisibility(View.VISIBLE);
        setViewData();
    }

    private void setViewData() {
        setTimeAndTotalScore();
        setBestSubjects();
        setProgress();
        setAvatar();
    }

    private void setTimeAndTotalScore() {
        // For the "今天" period the label shows today's date from DateFormats.DATE_FORMAT. Other
        // periods use the server's period text, giving for example "<period text>(本学期)".
        if ("今天".equals(selectedTab.getName())) {
            dataBinding.topDataText.setText(String.format("%s(%s)", DateFormats.DATE_FORMAT.format(new Date()), (selectedTab.getName())));
        } else {
            dataBinding.topDataText.setText(String.format("%s(%s)", studentCommentDetailBean.getStudyPeriodTime(), (selectedTab.getName())));
        }

        dataBinding.topDataDesText.setText(String.format("%s得分", (selectedTab.getName())));
        // Scores longer than three characters are shown as "999" with the overflow marker
        if (("" + studentCommentDetailBean.getCommentScore()).length() > 3) {
            // For example, a score of 1234 gives "1234", whose length is 4, so the panel shows
            // "999" plus the overflow image. A score of -12 gives "-12", whose length is 3, so it
            // is shown as is.
            dataBinding.scoreText.setText("999");
            dataBinding.scoreImage.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dataBinding.scorePlusText.getLayoutParams();
            layoutParams.leftMargin = ScreenUtil.dp2px(this, 5.0F);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dataBinding.scorePlusText.getLayoutParams();
            // The margin is reset explicitly because the layout params object persists across
            // reloads, and an earlier overflowing score would otherwise leave the 5dp offset in
            // place.
            layoutParams.leftMargin = 0;
            dataBinding.scoreImage.setVisibility(View.GONE);
            dataBinding.scoreText.setText(String.format(Locale.getDefault(), "%s", studentCommentDetailBean.getCommentScore()));
        }
    }

    private void setBestSubjects() {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing name falls back to
        // "暂无数据".
        dataBinding.bestStudentText.setText(TextUtils.isEmpty(studentCommentDetailBean.getBestSubjectName()) ? "暂无数据" : studentCommentDetailBean.getBestSubjectName());
        dataBinding.bestTypeText.setText(TextUtils.isEmpty(studentCommentDetailBean.getBestCommentName()) ? "暂无数据" : studentCommentDetailBean.getBestCommentName());
    }

    private void setProgress() {
        int bestScore = studentCommentDetailBean.getBestScore();
        int needScore = studentCommentDetailBean.getNeedScore();
        // Zero is shown without a sign, while any other value gets a "+" prefix; for example, 8
        // becomes "+8".
        if (bestScore == 0) {
            dataBinding.praiseScoreText.setText("0");
        } else {
            dataBinding.praiseScoreText.setText(String.format(Locale.getDefault(), "+%d", bestScore));
        }
        dataBinding.improveScoreText.setText(String.format(Locale.getDefault(), "%d", needScore));
        // Percent is best / (best + |need|) * 100, truncated; for example, best 8 and need -2 give
        // 8 / 10 = 80. When both are 0 the float division yields NaN, and casting NaN to int gives
        // 0.
        int scorePercent = (int) (((float) bestScore / (float) (bestScore + Math.abs(needScore))) * 100);
        dataBinding.contentTopBar.setProgress(scorePercent);
    }

    private void setAvatar() {
        if (TextUtils.isEmpty(studentCommentDetailBean.getBestCommentImage())) {
            dataBinding.bestTypeImage.setImageResource(R.drawable.icon_comment_best_null_head);
        } else {
            ImageLoader.loadImage(this, dataBinding.bestTypeImage, studentCommentDetailBean.getBestCommentImage());
        }
        // The subject id only decides whether a best subject exists; the icon itself is looked up
        // by the subject's name.
        if (TextUtils.isEmpty(studentCommentDetailBean.getBestSubjectId())) {
            dataBinding.bestSubjectImage.setImageResource(R.drawable.icon_comment_best_null_head);
        } else {
            dataBinding.bestSubjectImage.setImageResource(SubjectIconHelper.getInstance().getIconRes(studentCommentDetailBean.getBestSubjectName()));
        }
    }
}
