/*
 * Renders one row of a student's task list from a TaskStudentModel. The constructor loads subject
 * names and icons from SubjectResourceHelper into static arrays, then inflates the row layout and
 * caches its views. setView fills each view and chooses the task type label and which counts
 * appear. It also shows either a status text or a circular progress view, depending on the task's
 * status and type. setView sets visibility in both directions for the described, count, state,
 * progress and stop views, so one instance can be rebound to different tasks.
 */
package com.almevel.mumu_view.view;

import android.content.Context;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almevel.mumu_view.R;
import com.almevel.mumu_view.helper.SubjectResourceHelper;
import com.almevel.mumuclass.lib_common.base.GlobalVariable;
import com.almevel.mumuclass.lib_common.entity.TaskStudentModel;
import com.almevel.mumuclass.lib_common.utils.DateUtils;
import com.almevel.mumuclass.lib_common.utils.Utils;
import com.almevel.mumuclass.lib_common.view.CompletedView;

import java.util.Locale;

/**
 * @desc 学生状态任务列表
 */

public class StudentTaskListItemView extends LinearLayout {
    private View rootView;
    private Context context;

    private ImageView subjectImage;
    private TextView titleText;
    private TextView typeText;
    private TextView chapterText;
    private TextView describeText;
    private TextView teacherText;
    private TextView resCountText;
    private TextView questionCountText;
    private TextView stateText;
    private TextView deadlineText;
    private CompletedView rateView;
    private TextView stopText;


    /**
     * These arrays are static, so each new instance overwrites them for all instances with
     * whatever the helper returns for the latest context.
     */
    public static String[] subjectNames;
    public static int[] subjectIcons;

    public StudentTaskListItemView(Context context) {
        this(context,null);
    }

    public StudentTaskListItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StudentTaskListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        subjectNames = SubjectResourceHelper.getInstance(context).getSubjectNames();
        subjectIcons = SubjectResourceHelper.getInstance(context).getSubjectIcons();
        initViews();
    }

    private  <T extends View> T findView(@IdRes int id) {
        return (T) rootView.findViewById(id);
    }

    private void initViews() {
        rootView = View.inflate(context, R.layout.item_student_task_list_content, this);
        subjectImage = findView(R.id.student_task_subject_detail_subect_img);
        titleText = findView(R.id.student_task_subject_detail_name_tv);
        chapterText = findView(R.id.student_task_subject_detail_chapter_tv);
        describeText = findView(R.id.student_task_subject_detail_requirement_tv);
        teacherText = findView(R.id.student_task_subject_detail_teacher_tv);
        resCountText = findView(R.id.student_task_subject_detail_res_count_tv);
        questionCountText = findView(R.id.student_task_subject_detail_count_tv);
        stateText = findView(R.id.student_task_subject_detail_state_tv);
        deadlineText = findView(R.id.student_task_subject_detail_jzrq_tv);
        stopText = findView(R.id.student_task_subject_stop_tv);
        rateView = findView(R.id.item_student_task_rate);
        typeText = findView(R.id.student_task_type_name_tv);
    }

    /**
     * Several codes share a name ("4" and "6", "3" and "5"), and an unknown code yields an empty
     * label. A null taskType throws NullPointerException, because a switch on a String calls its
     * hashCode.
     */
    private String typeNameOf(String taskType) {
        String type = "";
        switch (taskType) {
            case "1":
                type = "同步任务";
                break;
            case "3":
                type = "错题重做";
                break;
            case "2":
                type = "个性提分";
                break;
            case "8":
                type = "趣味答题";
                break;
            case "6":
                type = "巩固练习";
                break;
            case "4":
                type = "巩固练习";
                break;
            case "10":
                type = "截屏答题";
                break;
            case "9":
                type = "开放任务";
                break;
            case "5":
                type = "错题重做";
                break;
            case "11":
                type = "题卡测验";
                break;
            case "12":
                type = "自主练习";
                break;
            case "7":
                type = "课堂练习";
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * 设置信息
     */
    public void setView(TaskStudentModel info) {
        // The icon is looked up by subject name through the helper on each bind, not read from the
        // static arrays.
        subjectImage.setImageResource(SubjectResourceHelper.getInstance(context).getSubjectIcon(info.getSubjectName()));
        titleText.setText(info.getTitle());
        chapterText.setText(info.getChapterName());
        typeText.setText(typeNameOf(info.getTaskType()));
        // The description is removed from layout when empty instead of being shown blank.
        if (TextUtils.isEmpty(info.getDescribe())) {
            describeText.setVisibility(GONE);
        } else {
            describeText.setVisibility(VISIBLE);
            describeText.setText(info.getDescribe());
        }
        //老师名称
        if (TextUtils.isEmpty(info.getTeacherName())) {
            teacherText.setText("");
        } else {
            // The "teacher" suffix is appended only when the name lacks it and the current user's
            // identity value is not 2. This line needs a current user with an identity, since both
            // are dereferenced without checks.
            if (info.getTeacherName().contains("老师") || GlobalVariable.getInstance().getUser().getIdentity().getIdentity() == 2) {
                teacherText.setText(info.getTeacherName());
            } else {
                teacherText.setText(info.getTeacherName() + "老师");
            }
        }

        //资源
        if (info.getResourceSize() == 0 || "9".equals(info.getTaskType())) {
            resCountText.setVisibility(GONE);
        } else {
            resCountText.setVisibility(VISIBLE);
            resCountText.setText(String.format(Locale.getDefault(), "资源%d", info.getResourceSize()));
        }

        if (info.getQuestionSize() == 0) {
            questionCountText.setVisibility(GONE);
        } else {
            questionCountText.setVisibility(VISIBLE);
            questionCountText.setText(String.format(Locale.getDefault(), "习题%d", info.getQuestionSize()));
        }
        // Type "3" hides both counts, overriding the two checks above.
        if ("3".equals(info.getTaskType())) {
            resCountText.setVisibility(GONE);
            questionCountText.setVisibility(GONE);
        }
        //截止日期
        String endTime = info.getEndTime();
        // An empty end time shows a fixed "none" label instead of being formatted.
        if (TextUtils.isEmpty(endTime)) {
            deadlineText.setText("无");
        } else {
            deadlineText.setText(DateUtils.formatYMDHHmm(endTime));
        }

        String status = info.getStatus();
        // Statuses "003"/"004" and "007"/"008" show a coloured text label and hide the progress
        // view. Every other status shows the progress view instead.
        if ("003".equals(status) || "004".equals(status)) {
            stateText.setVisibility(VISIBLE);
            rateView.setVisibility(GONE);
            stateText.setText("待完成");
            stateText.setTextColor(context.getResources().getColor(R.color.maincolor));
        } else if ("007".equals(status) || "008".equals(status)) {
            stateText.setVisibility(VISIBLE);
            rateView.setVisibility(GONE);
            stateText.setText("已过期");
            stateText.setTextColor(context.getResources().getColor(R.color.gray_99));
        } else {
            stateText.setVisibility(GONE);
            rateView.setVisibility(VISIBLE);
            rateView.setType(2);
            rateView.hideOval(true);
            // && binds tighter than ||, so this reads: questions exist and the rate is "--", or
            // questions exist and both the result type and the finish status are "002". Either
            // case shows "--" with zero progress.
            if (info.getQuestionSize() != 0 && "--".equals(info.getStudentRate()) || //得分
                    (info.getQuestionSize() != 0 && "002".equals(info.getShowResultType()) && "002".equals(info.getFinishStatus()))) {
                rateView.setText("--", "得分率");
                rateView.setProgress(0);
            } else {
                String rate = info.getStudentRate();
                float rateFloat = 0;
                // A null or non-numeric rate leaves rateFloat at 0 instead of throwing.
                try {
                    rateFloat = Float.valueOf(rate);
                } catch (NumberFormatException | NullPointerException e) {

                }

                // With no questions, the view shows completion instead of the score rate.
                if (info.getQuestionSize() == 0) {
                    if ("9".equals(info.getTaskType()) || "10".equals(info.getTaskType())) {//开放任务或者截屏答题
                        rateView.setText("1/1", "完成情况");
                        rateView.setProgress(100);
                    } else {
                        // For example, studySource 3 and resourceSize 4 show "3/4" and give
                        // progress 75.
                        rateView.setText(String.format(Locale.getDefault(), "%d/%d", info.getStudySource(), info.getResourceSize()), "完成情况");
                        // This float division never throws. 0/0 gives NaN, which casts to 0, while n/0
                        // gives Infinity, which casts to Integer.MAX_VALUE. Types "9" and "10" show
                        // "1/1" with full progress.
                        rateView.setProgress((int) ((float) info.getStudySource() / (float) info.getResourceSize() * 100));
                    }
                } else {
                    // An empty rate shows "0%". Otherwise the rate is read as a fraction, so
                    // "0.85" gives temp 85 for both the text and the progress, and the int cast
                    // drops any decimals. A non-empty rate that fails to parse ends up as temp 0.
                    if (TextUtils.isEmpty(rate)) {
                        rateView.setText("0%", "得分率");
                        rateView.setProgress(0);
                    } else {
                        float temp = 100 * rateFloat;
                        rateView.setText(String.format(Locale.getDefault(), "%s%%", Utils.getScoreString(temp)), "得分率");
                        rateView.setProgress((int) temp);
                    }

                }
            }

        }

        // This compares the status name text, not a status code, so the stop marker appears only
        // for that exact label.
        if ("已截止".equals(info.getTaskStatusName())){
            stopText.setVisibility(VISIBLE);
        }else {
            stopText.setVisibility(GONE);
        }
    }
}
