/*
 * Compound view for picking a study phase with a subject and a knowledge point, built on the same
 * layout as the book and chapter picker. The period row starts the period selection screen. The
 * point row starts the point screen with the cached lessons under the "lessons" extra, but only
 * after setDatas has loaded them. setDatas pulls the current lessons and node from ActivityManager
 * and renders them, so the host calls it after returning from either screen.
 */
package com.almevel.question.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.util.Utils;
import com.almevel.question.R;
import com.almevel.question.group.group.filter.phase.QuestionSelectedPeriodActivity;
import com.almevel.question.group.group.filter.point.QuestionSelectedPointActivity;

import com.almevel.question.util.ActivityManager;
import android.text.TextUtils;
import com.almevel.comm.util.ToastUtil;

/**
 * 选择学段和知识点
 */
public class SelectPeriodAndPoint extends LinearLayout {

    private LinearLayout periodLayout, pointLayout;
    private TextView periodText, pointText;
    /**
     * Set only by setDatas; because it is passed as an Intent extra, its type is Serializable or
     * Parcelable.
     */
    private TeaGiveLessons selectedLessons;


    public SelectPeriodAndPoint(Context context) {
        this(context, null);
    }

    public SelectPeriodAndPoint(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectPeriodAndPoint(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View mainView = View.inflate(getContext(), R.layout.question_layout_select_point, this);
        periodLayout = (LinearLayout) mainView.findViewById(R.id.select_period_layout);
        pointLayout = (LinearLayout) mainView.findViewById(R.id.select_point_layout);
        periodText = (TextView) mainView.findViewById(R.id.select_period_tv);
        pointText = (TextView) mainView.findViewById(R.id.select_point_tv);

        // The left labels keep the layout's own text here, unlike the book picker, which
        // overwrites them.
        periodLayout.setOnClickListener(view -> openPeriodSelect(view));
        pointLayout.setOnClickListener(view -> openPointSelect(view));
    }


    /**
     * 打开学段选择
     */
    private void openPeriodSelect(View view) {
        Activity activity = Utils.getActivity(this);
        Intent intent = new Intent(activity, QuestionSelectedPeriodActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开知识点选择
     */
    private void openPointSelect(View view) {
        // Checks the cached value, so a selection made elsewhere counts only after setDatas.
        if (selectedLessons != null) {
            Activity activity = Utils.getActivity(this);
            Intent intent = new Intent(activity, QuestionSelectedPointActivity.class);
            intent.putExtra("lessons", selectedLessons);
            activity.startActivity(intent);
        } else {
            ToastUtil.show("请先选择学科");
        }
    }


    /**
     * When ActivityManager.getInstance().getSelectedLessons() is null at the time setDatas runs,
     * the period text is shown empty.
     */
    private void refreshPeriodText() {
        if (selectedLessons == null) {
            periodText.setText("");
            return;
        }

        String subjectTitle = selectedLessons.getSubjectName();
        String phaseTitle = selectedLessons.getStudyPhaseName();
        // For example, phase "初中" with subject "数学" gives "初中数学". When TextUtils.isEmpty(phaseTitle)
        // holds, only the subject is shown.
        periodText.setText(TextUtils.isEmpty(phaseTitle) ? subjectTitle : phaseTitle + subjectTitle);
    }

    public void setDatas() {
        selectedLessons = ActivityManager.getInstance().getSelectedLessons();

        refreshPeriodText();

        DirOrPointBean selectedPoint = ActivityManager.getInstance().getSelectedNode();
        if (selectedPoint == null) {
            // No selected point shows the word meaning all, where the chapter picker shows empty
            // text.
            pointText.setText("全部");
        } else {
            pointText.setText(selectedPoint.getNodeName());
        }
    }
}
