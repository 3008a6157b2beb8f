/*
 * Header view for a class record detail screen that inflates its own layout and fills it from a
 * ClassRecordDetailsBean. The constructors chain to one that casts the context to Activity and
 * calls initViews. initViews inflates the layout, caches every child view and hides three
 * sections. bindDetails only writes texts into the cached views, so initViews must have run first.
 * It never changes visibility, which means the hidden sections stay hidden.
 */
package com.almevel.record.detail.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.almevel.base.bean.ClassRecordDetailsBean;
import com.almevel.record.R;

public class StudentClassDetailTopView extends LinearLayout {

    private TextView nameText;
    private TextView timeText;
    private TextView onlineCountText;
    private TextView resCountText;
    private TextView taskCountText;
    private TextView questionCountText;
    private TextView screenCountText;
    private TextView onlineText;
    private TextView resText;
    private TextView taskText;
    private TextView questionText;
    private TextView screenText;
    private Activity activity;
    private View rootView;

    private RelativeLayout lastLayout;
    private RelativeLayout questionCountLayout;
    private RelativeLayout toolsLayout;
    private TextView nameCountText;
    private TextView commentCountText;
    private TextView interactionCountText;
    private TextView toolsCountText;

    public StudentClassDetailTopView(Context context) {
        this(context, null);
    }

    public StudentClassDetailTopView(Context context,
                                     AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudentClassDetailTopView(Context context,
                                     AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Requires an Activity context; inflating this view with any other Context throws
        // ClassCastException here.
        activity = (Activity) context;
        initViews();
    }

    /**
     * The cast is unchecked, so a wrong target type only fails when the caller assigns the result,
     * as a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T findView(@IdRes int id) {
        return (T) rootView.findViewById(id);
    }

    private void initViews() {
        // Passing this as the root attaches the inflated layout to this LinearLayout, and the
        // children are then looked up under the returned root.
        rootView = View.inflate(activity, R.layout.record_layout_detail_top, this);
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
        lastLayout = findView(R.id.module_class_record_hour_last_layout);
        questionCountLayout = findView(R.id.module_class_record_hour_question_count_layout);
        toolsLayout = findView(R.id.module_class_record_hour_b4_layout);
        nameCountText = findView(R.id.module_class_record_hour_b1_tv);
        commentCountText = findView(R.id.module_class_record_hour_b2_tv);
        interactionCountText = findView(R.id.module_class_record_hour_b3_tv);
        toolsCountText = findView(R.id.module_class_record_hour_b4_tv);
        // These three sections start hidden, and no code here makes them visible again, even
        // though bindDetails still fills texts for them.
        lastLayout.setVisibility(View.GONE);
        questionCountLayout.setVisibility(View.GONE);
        toolsLayout.setVisibility(View.GONE);
    }

    /**
     * The bean must be non-null. ClassRecordDetailActivity checks for null before calling this.
     */
    public void bindDetails(ClassRecordDetailsBean detailsBean) {
        // With an empty lesson period only the history name is shown; otherwise both are joined by
        // a dash, for example "Math" and "P1" give "Math-P1".
        if (TextUtils.isEmpty(detailsBean.getLessonPeriodName())) {
            nameText.setText(detailsBean
                    .getHistoryName());
        } else {
            nameText.setText(
                    String.format("%s-%s"
                            , detailsBean.getHistoryName()
                            , detailsBean.getLessonPeriodName()));
        }
        // Time range and class name are separated by one space, for example "08:00-08:45 Class 3".
        timeText.setText(String.format("%s %s"
                , detailsBean.getStartToEndTime()
                , detailsBean.getClassName())
        );
        onlineCountText.setText(detailsBean.getOnLineCount());
        resCountText.setText(detailsBean.getResCount());
        taskCountText.setText(detailsBean.getTaskCount());
        questionCountText.setText(detailsBean.getQuestionCount());
        screenCountText.setText(detailsBean.getSnapshotCount());
        // Each label is followed by its count; String.format prints "null" when a count is null.
        nameCountText
                .setText(String.format("课堂点名 %s", detailsBean.getNameCount()));
        commentCountText
                .setText(String.format("课堂评价 %s", detailsBean.getCommentCount()));
        interactionCountText
                .setText(String.format("师生互动 %s", detailsBean.getInteractionCount()));
        toolsCountText
                .setText(String.format("工具使用 %s", detailsBean.getToolsCount()));
    }
}
