/*
 * A compound layout that shows a task's name, chapter, requirement text and pass information,
 * drawn from a TaskStudentModel and a StudentTaskDetailBean. Tapping the requirement row hides the
 * content area and shows an embedded StudentTaskDesView with the full text. Closing that view
 * restores the content area, and both transitions are reported to an EnlargeDesListener. setData
 * must run before the row is tapped, because showDes reads both data objects. The listener must be
 * set before any tap or close, because neither path checks it for null. A detail task type of "12"
 * selects the task-sheet wording and turns on the pass-info row.
 */
package com.almevel.student.task.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.base.bean.StudentTaskDetailBean;
import com.almevel.base.bean.TaskStudentModel;
import com.almevel.student.task.R;

/**
 * @describe 做题板副内容view
 */

public class StudentTaskDesComView extends LinearLayout implements View.OnClickListener {

    private View rootView;// view实例
    private LinearLayout contentLayout;//内容
    private TextView nameView;//名称
    private TextView chapterView;//章节
    private LinearLayout rewardLayout;//任务要求区域
    private LinearLayout passInfoLayout;//通关信息
    private TextView titleView;//内容 任务单
    private TextView rewardView;//任务单/任务要求
    private TextView passInfoView;//通关信息
    private Context context;

    private StudentTaskDesView desView;//内容详情
    private TaskStudentModel taskModel;
    private StudentTaskDetailBean taskDetail;
    /**
     * The annotation is not enforced: the field stays null until setEnlargeDesListener is called.
     */
    @NonNull
    private EnlargeDesListener enlargeListener;
    /**
     * These are the two values meant for setLocation; location starts at LOCATION_DEFAULT.
     */
    public static final int LOCATION_DEFAULT = 0x7b;// 默认位置
    public static final int LOCATION_ALTERNATE = 0x7c;
    private int location = LOCATION_DEFAULT;

    public StudentTaskDesComView(Context context) {
        this(context, null);
    }

    public StudentTaskDesComView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudentTaskDesComView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * The cast target is inferred from the field being assigned, so a layout id of the wrong view
     * type fails with ClassCastException at that assignment.
     */
    @SuppressWarnings({"unchecked", "TypeParameterHidesVisibleType"})
    private <T extends View> T findView(@IdRes int id) {
        return (T) rootView.findViewById(id);
    }

    private void initView() {
        rootView = View.inflate(context, R.layout.task_layout_student_task_detail_pad_des, this);
        contentLayout = findView(R.id.student_task_des_content_layout);
        nameView = findView(R.id.student_task_detail_name_tv);
        chapterView = findView(R.id.student_task_detail_chapter_tv);
        rewardLayout = findView(R.id.student_task_detail_rwd_layout);
        passInfoLayout = findView(R.id.student_task_detail_pass_info_layout);
        titleView = findView(R.id.student_task_detail_taskname_tv);
        rewardView = findView(R.id.student_task_detail_rwd_tv);
        passInfoView = findView(R.id.student_task_detail_pass_info_tv);

        // Only the requirement row is clickable; it is the entry point for showDes.
        rewardLayout.setOnClickListener(this);
        initDesView();
    }

    private void initDesView() {
        desView = findView(R.id.student_task_des_layout);
        // Undoes showDes, swapping back to the content area, and then tells the listener the
        // enlarged view closed.
        desView.setCloseClickListener(new StudentTaskDesView.CloseListener() {
            @Override
            public void close() {
                contentLayout.setVisibility(VISIBLE);
                desView.setVisibility(GONE);
                enlargeListener.close();
            }
        });
    }

    private void bindData() {
        // TextUtils.isEmpty is true for both null and "", so a missing description hides the whole
        // requirement row.
        if(TextUtils.isEmpty( taskModel.getDescribe()) ){
            rewardLayout.setVisibility(GONE);
        }else{
            rewardLayout.setVisibility(VISIBLE);
            if ("12".equals(taskDetail.getTaskType())) {
                rewardView.setText("任务单");
            } else {
                rewardView.setText("任务要求");
            }
            titleView.setText(taskModel.getDescribe());
        }

        // Pass info applies only to type "12". A pass type of "001" shows fixed text. Otherwise
        // getPassInfo().toString() is shown; when it is null, the view keeps whatever text it had
        // before.
        if ("12".equals(taskDetail.getTaskType())) {
            passInfoLayout.setVisibility(VISIBLE);
            if ("001".equals(taskDetail.getPassType())) {
                passInfoView.setText("提交即可通关");
            } else {
                if (taskDetail.getPassInfo() != null) {
                    passInfoView.setText(taskDetail.getPassInfo().toString());
                }
            }
        } else {
            passInfoLayout.setVisibility(GONE);
        }

        // This type test reads taskModel, not taskDetail. For type "5" a non-empty book directory
        // replaces the title; for example, an empty directory falls back to getTitle().
        if ("5".equals(taskModel.getTaskType())) {
            nameView.setText(TextUtils.isEmpty(taskModel.getResBookDirectory()) ? taskModel.getTitle() : taskModel.getResBookDirectory());
        } else {
            nameView.setText(taskModel.getTitle());
        }
        chapterView.setText(taskModel.getChapterName());
    }

    private void showDes() {
        contentLayout.setVisibility(GONE);
        desView.setVisibility(VISIBLE);
        // The description is shown unconditionally here, even though bindData hides the row when
        // it is empty.
        desView.setDes(taskDetail, taskModel.getDescribe());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.student_task_detail_rwd_layout) {
            showDes();
            // The view swap happens first, so the listener is told only after the details panel is
            // visible.
            enlargeListener.onEnlarge();
        }
    }

    /**
     * Both arguments are dereferenced by bindData, so neither may be null; calling this again
     * overwrites both and rebinds every field.
     */
    public void setData(TaskStudentModel model, StudentTaskDetailBean detailBean) {
        this.taskModel = model;
        this.taskDetail = detailBean;
        bindData();
    }

    public void setEnlargeDesListener(@NonNull EnlargeDesListener listener) {
        this.enlargeListener = listener;
    }

    public interface EnlargeDesListener {
        void onEnlarge();
        void close();
    }

    public void setLocation(int location) {
        this.location = location;
    }
}
