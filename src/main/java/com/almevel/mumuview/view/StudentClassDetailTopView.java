/*
 * Header for a class record detail page. The constructor inflates the layout and looks up each
 * text view once, and three sections (the last row, the question-count row and the b4 row) are
 * hidden there. bindRecord then fills the labels and counters from one ClassRecordDetailsBean. The
 * context passed in must be an Activity, because the constructor casts it.
 */
package com.almevel.mumuview.view;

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
import com.almevel.mumuview.R;

public class StudentClassDetailTopView extends LinearLayout {
    private Activity activity;
    private View root;
    private TextView hourNameTv;
    private TextView hourTimeTv;
    private TextView onlineCountTv;
    private TextView onlineTv;
    private TextView resCountTv;
    private TextView resTv;
    private TextView taskCountTv;
    private TextView taskTv;
    private TextView questionCountTv;
    private TextView questionTv;
    private TextView screenCountTv;
    private TextView screenTv;
    private RelativeLayout lastLayout;
    private RelativeLayout questionCountLayout;
    private RelativeLayout b4Layout;
    private TextView b1Tv;
    private TextView b2Tv;
    private TextView b3Tv;
    private TextView b4Tv;

    public StudentClassDetailTopView(Context context) {
        this(context, null);
    }

    public StudentClassDetailTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudentClassDetailTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Throws ClassCastException when the view is built with a context that is not an Activity,
        // such as an application context.
        activity = (Activity) context;
        initViews();
    }


    /**
     * The view type is inferred from the field being assigned, so no cast is written; a mismatch
     * between the layout and the field type fails with ClassCastException at that assignment.
     */
    private <T extends View> T findView(@IdRes int id) {
        return root.findViewById(id);
    }

    private void initViews() {
        // Inflating with this as parent attaches the layout to this view, so root is this view
        // itself and the lookups search its new children.
        root = View.inflate(activity, R.layout.layout_record_detail_top, this);
        hourNameTv = findView(R.id.module_class_record_hour_name_tv);
        hourTimeTv = findView(R.id.module_class_record_hour_time_tv);
        onlineCountTv = findView(R.id.module_class_record_hour_online_count_tv);
        onlineTv = findView(R.id.module_class_record_hour_online_tv);
        resCountTv = findView(R.id.module_class_record_hour_res_count_tv);
        resTv = findView(R.id.module_class_record_hour_res_tv);
        taskCountTv = findView(R.id.module_class_record_hour_task_count_tv);
        taskTv = findView(R.id.module_class_record_hour_task_tv);
        questionCountTv = findView(R.id.module_class_record_hour_questoin_count_tv);
        questionTv = findView(R.id.module_class_record_hour_questoin_tv);
        screenTv = findView(R.id.module_class_record_hour_screen_tv);
        screenCountTv = findView(R.id.module_class_record_hour_screen_count_tv);


        lastLayout = findView(R.id.module_class_record_hour_last_layout);
        questionCountLayout = findView(R.id.module_class_record_hour_question_count_layout);
        b4Layout = findView(R.id.module_class_record_hour_b4_layout);
        b1Tv = findView(R.id.module_class_record_hour_b1_tv);
        b2Tv = findView(R.id.module_class_record_hour_b2_tv);
        b3Tv = findView(R.id.module_class_record_hour_b3_tv);
        b4Tv = findView(R.id.module_class_record_hour_b4_tv);

        // bindRecord never changes visibility, so these three layouts stay hidden whatever record
        // is bound.
        lastLayout.setVisibility(View.GONE);
        questionCountLayout.setVisibility(View.GONE);
        b4Layout.setVisibility(View.GONE);

    }


    public void bindRecord(ClassRecordDetailsBean bean) {
        // An empty lesson period shows the history name alone; otherwise the two are joined with a
        // dash, for example "语文" and "第一节" give "语文-第一节".
        if (TextUtils.isEmpty(bean.getLessonPeriodName())) {
            hourNameTv.setText(bean.getHistoryName());
        } else {
            hourNameTv.setText(String.format("%s-%s", bean.getHistoryName(), bean.getLessonPeriodName()));
        }
        // The time range and the class name share one line, separated by a space.
        hourTimeTv.setText(String.format("%s %s", bean.getStartToEndTime(), bean.getClassName()));
        onlineCountTv.setText(bean.getOnLineCount());
        resCountTv.setText(bean.getResCount());
        taskCountTv.setText(bean.getTaskCount());
        questionCountTv.setText(bean.getQuestionCount());
        screenCountTv.setText(bean.getSnapshotCount());

        // Each bottom item pairs a fixed label with its count, for example "课堂点名 3".
        b1Tv.setText(String.format("课堂点名 %s", bean.getNameCount()));
        b2Tv.setText(String.format("课堂评价 %s", bean.getCommentCount()));
        b3Tv.setText(String.format("师生互动 %s", bean.getInteractionCount()));
        b4Tv.setText(String.format("工具使用 %s", bean.getToolsCount()));


    }


}
