/*
 * Header for a student's class record detail. The constructor inflates a fixed layout and caches
 * its text views. bindData writes a ClassRecordDetailsBean into them as a title, a time line and a
 * set of counts. The context passed in must be an Activity, because the three-argument constructor
 * casts it before inflating.
 */
package com.almevel.mumu_view.view;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.IdRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almevel.mumu_view.R;
import com.almevel.mumuclass.lib_common.entity.ClassRecordDetailsBean;

/**
 * @desc 学生课堂详情-头部
 */

public class StudentClassDetailTopView extends LinearLayout {
    private Activity activity;
    private View rootView;

    private TextView nameText;
    private TextView timeText;
    private TextView onlineCountText;
    private TextView onlineText;
    private TextView resCountText;
    private TextView resText;
    private TextView taskCountText;
    private TextView taskText;
    private TextView questionCountText;
    private TextView questionText;
    private TextView screenText;
    private TextView screenCountText;
    private TextView nameCountText;
    private TextView commentText;
    private TextView interactionText;
    private TextView toolsText;

    public StudentClassDetailTopView(Context context) {
        // The shorter constructors chain down to the three-argument one with null attributes and a
        // zero default style, so initialisation runs exactly once.
        this(context, null);
    }

    public StudentClassDetailTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudentClassDetailTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A context that is not an Activity, such as the application context, throws
        // ClassCastException here.
        activity = (Activity) context;

        initViews();
    }

    /**
     * The cast is unchecked and its type is inferred from the field it is assigned to. An id bound
     * to a different view class therefore fails with ClassCastException at the assignment, not
     * inside this method.
     */
    private  <T extends View> T findView(@IdRes int id) {
        return (T) rootView.findViewById(id);
    }

    private void initViews() {
        // Attaching to this view makes rootView this layout itself, so findView searches its
        // children.
        rootView = View.inflate(activity, R.layout.layout_record_detail_top, this);
        nameText = findView(R.id.module_class_record_hour_name_tv);
        timeText = findView(R.id.module_class_record_hour_time_tv);
        onlineCountText = findView(R.id.module_class_record_hour_online_count_tv);
        onlineText = findView(R.id.module_class_record_hour_online_tv);
        resCountText = findView(R.id.module_class_record_hour_res_count_tv);
        resText = findView(R.id.module_class_record_hour_res_tv);
        taskCountText = findView(R.id.module_class_record_hour_task_count_tv);
        taskText = findView(R.id.module_class_record_hour_task_tv);
        questionCountText = findView(R.id.module_class_record_hour_questoin_count_tv);
        questionText = findView(R.id.module_class_record_hour_questoin_tv);
        screenText = findView(R.id.module_class_record_hour_screen_tv);
        screenCountText = findView(R.id.module_class_record_hour_screen_count_tv);
        nameCountText = findView(R.id.module_class_record_hour_b1_tv);
        commentText = findView(R.id.module_class_record_hour_b2_tv);
        interactionText = findView(R.id.module_class_record_hour_b3_tv);
        toolsText = findView(R.id.module_class_record_hour_b4_tv);


    }

    public void bindData(ClassRecordDetailsBean data) {
        // With no period name the title is the history name alone; otherwise a history name "Math"
        // and period "Period 2" become "Math-Period 2".
        if (TextUtils.isEmpty(data.getLessonPeriodName())) {
            nameText.setText(data.getHistoryName());
            } else {
            nameText.setText(data.getHistoryName() + "-" + data.getLessonPeriodName());
        }
        // The time range and the class name share one line, separated by a single space.
        timeText.setText(String.format("%s %s", data.getStartToEndTime(), data.getClassName()));
        onlineCountText.setText(data.getOnLineCount());
        resCountText.setText(data.getResCount());
        taskCountText.setText(data.getTaskCount());
        questionCountText.setText(data.getQuestionCount());
        screenCountText.setText(data.getSnapshotCount());
        // Each bottom label is a fixed caption, a space and the count. A null count prints as
        // "null" under both String.format and string concatenation.
        nameCountText.setText(String.format("课堂点名 %s", data.getNameCount()));
        commentText.setText(String.format("课堂评价 %s", data.getCommentCount()));
        interactionText.setText(String.format("师生互动 %s", data.getInteractionCount()));
        toolsText.setText("工具使用 " +data.getToolsCount());
    }
}
