/*
 * Binds one TaskStudentModel into a task list row: subject icon, title, chapter, task type label,
 * description or screenshot, teacher, resource and question counts, deadline, and a status area.
 * Each branch sets visibility for the views it touches, so a row bound again does not keep state
 * from an earlier model. The status area shows either a text state for two groups of status codes
 * or a CompletedView ring. The ring's text and progress come from the score rate or, for tasks
 * without questions, from studied versus total resources. Subject names and colors are copied from
 * SubjectIconManager into static fields on each construction.
 */
package com.almevel.question.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.TaskStudentModel;
import com.almevel.base.util.Utils;
import com.almevel.mumuview.view.CompletedView;

import java.util.Locale;

import com.almevel.comm.util.DateFormats;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;

public class StudentTaskListItemView extends LinearLayout {

    /**
     * Static, so all instances share these arrays and each new view overwrites them with
     * SubjectIconManager's current values.
     */
    public static String[] subjectNames;
    public static int[] subjectColors;
    private ImageView subjectImage;
    private TextView nameText, chapterText, requirementText, teacherText, resourceCountText, questionCountText,
            stateText, deadlineText, stopText, typeText;
    private Context context;
    private View rootView;
    private CompletedView rateView;
    private ImageView screenImage;

    public StudentTaskListItemView(Context context) {
        this(context, null);
    }

    public StudentTaskListItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudentTaskListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        subjectNames = SubjectIconManager.getInstance().getSubjectNames();
        subjectColors = SubjectIconManager.getInstance().getSubjectColors();
        initView();
    }

    /**
     * The cast is unchecked; pairing an id with the wrong field type throws ClassCastException
     * where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T findView(@IdRes int id) {
        return (T) rootView.findViewById(id);
    }

    private void initView() {
        rootView = inflate(context, R.layout.item_student_task_list_content, this);
        subjectImage = findView(R.id.student_task_subject_detail_subect_img);
        nameText = findView(R.id.student_task_subject_detail_name_tv);
        chapterText = findView(R.id.student_task_subject_detail_chapter_tv);
        requirementText = findView(R.id.student_task_subject_detail_requirement_tv);
        teacherText = findView(R.id.student_task_subject_detail_teacher_tv);
        resourceCountText = findView(R.id.student_task_subject_detail_res_count_tv);
        questionCountText = findView(R.id.student_task_subject_detail_count_tv);
        stateText = findView(R.id.student_task_subject_detail_state_tv);
        deadlineText = findView(R.id.student_task_subject_detail_jzrq_tv);
        stopText = findView(R.id.student_task_subject_stop_tv);
        rateView = findView(R.id.item_student_task_rate);
        typeText = findView(R.id.student_task_type_name_tv);
        screenImage = findView(R.id.screen_img);
    }


    public void setView(TaskStudentModel model) {

        // The icon resource is looked up by subject name.
        subjectImage.setImageResource(SubjectIconManager.getInstance().getSubjectIcon(model.getSubjectName()));

        nameText.setText(model.getTitle());

        chapterText.setVisibility(View.VISIBLE);
        chapterText.setText(model.getChapterName());
        typeText.setText(getTaskTypeName(model.getTaskType()));
        if (!TextUtils.isEmpty(model.getDescribe())) {
            // The screenshot replaces the description only for type "10" with a non-empty screen
            // URL, and only when a description exists; without a description, both are hidden.
            if("10".equals(model.getTaskType()) &&!TextUtils.isEmpty(model.getScreenUrl())){
                //截屏的时候显示截屏
                requirementText.setVisibility(GONE);
                screenImage.setVisibility(VISIBLE);
                ImageLoader.load(context,screenImage,model.getScreenUrl());
            }else {
                requirementText.setVisibility(VISIBLE);
                screenImage.setVisibility(GONE);
                requirementText.setText(model.getDescribe());
            }

        } else {
            requirementText.setVisibility(GONE);
            screenImage.setVisibility(GONE);
        }

        // An empty name clears the text; otherwise the word for teacher is appended unless the
        // name already contains it or the user's identity value is 2, e.g. "X" becomes "X老师".
        if (TextUtils.isEmpty(model.getTeacherName()))
            teacherText.setText("");
        else
            teacherText.setText(model.getTeacherName().contains("老师") || GlobalVariable.getInstance().getUser().getIdentity().getIdentity() == 2 ? model.getTeacherName() : String.format("%s老师", model.getTeacherName()));

        // Hidden for zero resources and for type "9"; otherwise 3 resources show the label
        // followed by 3.
        if (model.getResourceSize() == 0 || "9".equals(model.getTaskType())) {
            resourceCountText.setVisibility(View.GONE);
        } else {
            resourceCountText.setVisibility(View.VISIBLE);
            resourceCountText.setText(String.format(Locale.getDefault(), "资源%d", model.getResourceSize()));
        }

        if (model.getQuestionSize() == 0) {
            questionCountText.setVisibility(View.GONE);
        } else {
            questionCountText.setVisibility(View.VISIBLE);
            questionCountText.setText(String.format(Locale.getDefault(), "习题%d", model.getQuestionSize()));
        }

        // Type "3" hides both counts whatever the checks above decided, so this step must stay
        // after them.
        if ("3".equals(model.getTaskType())) {
            resourceCountText.setVisibility(View.GONE);
            questionCountText.setVisibility(View.GONE);
        }

        String endTime = model.getEndTime();
        if (TextUtils.isEmpty(endTime)) {
            deadlineText.setText("无");
        } else {
            // Non-empty end times go through DateFormats.formatTime; an empty value shows the
            // placeholder meaning none.
            deadlineText.setText(DateFormats.formatTime(endTime));
        }

        // Statuses "003" or "004" and "007" or "008" show a colored text state instead of the
        // ring; any other status shows the ring.
        if ("003".equals(model.getStatus()) || "004".equals(model.getStatus())) {
            stateText.setVisibility(View.VISIBLE);
            rateView.setVisibility(View.GONE);
            stateText.setText("待完成");
            stateText.setTextColor(context.getResources().getColor(R.color.maincolor));
        } else if ("007".equals(model.getStatus()) || "008".equals(model.getStatus())) {
            stateText.setVisibility(View.VISIBLE);
            rateView.setVisibility(View.GONE);
            stateText.setText("已过期");
            stateText.setTextColor(context.getResources().getColor(R.color.gray_99));
        } else {
            stateText.setVisibility(View.GONE);
            rateView.setVisibility(View.VISIBLE);
            rateView.setType(2);
            rateView.setHidden(true);
            // Both conditions apply only to tasks with questions: a dash rate, or showResultType
            // and finishStatus both "002", give dashes and zero progress.
            if ((model.getQuestionSize() != 0 && "--".equals(model.getStudentRate()))
                    || (model.getQuestionSize() != 0 && "002".equals(model.getShowResultType()) && "002".equals(model.getFinishStatus()))) {
                rateView.setText("--", "得分率");
                rateView.setProgress(0);
            } else {
                String scoreInfo = model.getStudentRate();
                // A rate that is null or unparseable leaves score at 0.
                float score=0.0f;
                try{
                    score=Float.parseFloat(scoreInfo);
                }catch (NumberFormatException | NullPointerException e){

                }
                // With no questions, progress is the ratio of studied resources. For example, 3 of
                // 4 gives "3/4" and 75. Types "9" and "10" show "1/1" text with a full ring.
                if (model.getQuestionSize() == 0) {
                    if ("9".equals(model.getTaskType()) || "10".equals(model.getTaskType())) {
                        rateView.setText("1/1","完成情况");
                        rateView.setProgress(100);
                    } else {
                        rateView.setText(String.format(Locale.getDefault(), "%d/%d", model.getStudySource(), model.getResourceSize()), "完成情况");
                        // Float division before scaling keeps 3/4 at 75 instead of truncating to
                        // 0; with 0 of 0 the result is NaN, which the int cast turns into 0.
                        rateView.setProgress((int) ((float) model.getStudySource() / (float) model.getResourceSize() * 100));
                    }
                } else {
                    if (TextUtils.isEmpty(scoreInfo)) {

                        rateView.setText("0%", "得分率");
                        rateView.setProgress(0);
                    } else {
                        // The rate is a fraction: 0.5 becomes 50, shown through
                        // Utils.getScoreString with a percent sign and used as 50 for progress.
                        score *= 100;
                        rateView.setText(String.format(Locale.getDefault(), "%s%%", Utils.getScoreString(score)), "得分率");
                        rateView.setProgress((int) score);
                    }
                }
            }

        }

        // The stop marker depends only on the status name text, not on the status codes checked
        // above.
        if ("已截止".equals(model.getTaskStatusName())) {
            stopText.setVisibility(View.VISIBLE);
        } else {
            stopText.setVisibility(View.GONE);
        }
    }

    /**
     * taskType must be non-null, since a String switch throws NullPointerException on null;
     * unlisted types give an empty label, and "3"/"5", "4"/"6" and "11"/"13" each share a label.
     */
    private String getTaskTypeName(String taskType) {
        String typeName = "";
        switch (taskType) {
            case "1":
                typeName = "同步任务";
                break;
            case "2":
                typeName = "个性提分";
                break;
            case "3":
                typeName = "错题重做";
                break;
            case "4":
                typeName = "巩固练习";
                break;
            case "5":
                typeName = "错题重做";
                break;
            case "6":
                typeName = "巩固练习";
                break;
            case "7":
                typeName = "课堂练习";
                break;
            case "8":
                typeName = "趣味答题";
                break;
            case "9":
                typeName = "开放任务";
                break;//开放任务
            case "10":
                typeName = "截屏答题";
                break;//截屏答题
            case "11":
            case "13":
                typeName = "题卡测验";
                break;
            case "12":
                typeName = "自主练习";
                break;//自主练习
        }
        return typeName;
    }

}
