/*
 * Shows one task row for a teacher inside a horizontal LinearLayout. The constructors all end in
 * the three-argument one, which stores the context, sets the orientation and inflates the row, so
 * every view field is bound before setView runs. setView copies a TaskTeacherModel into the views
 * and keeps it in taskModel, which both tap handlers read later. So setView must be called before
 * the user can tap. A delete tap sends a delete request and, on success, posts a TaskListChangeMsg
 * on EventBus so that list owners can refresh. A content tap opens details either through an
 * ARouter path or through TeacherTaskDetailActivity.
 */
package com.almevel.task.view;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.TaskTeacherModel;
import com.almevel.base.event.TaskListChangeMsg;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.task.R;
import com.almevel.task.detail.TeacherTaskDetailActivity;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.almevel.base.http.HttpClient;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.qcloud.timchat.utils.TimeUtil;
import com.almevel.comm.util.ToastUtil;

public class TeacherTaskItemView extends LinearLayout {


    private TextView classesTv;
    private TextView finishCountTv;
    private TextView resTv;
    private TextView memoTv;
    private TextView statusTv;
    private TextView chapterNameTv;
    private ImageView subjectImg;
    private TextView titleTv;
    private TextView timeTv;
    private TextView typeTv;
    private TextView correctStatusTv;

    private TextView deleteTv;
    private LinearLayout contentLayout;

    private Context context;
    private TaskTeacherModel taskModel;

    public TeacherTaskItemView(Context context) {
        this(context, null);
    }

    /**
     * Builds a drawable name from the fixed prefix plus the subject id and looks it up by name.
     * For example, subject "3" looks up "modul_mumu_task_subject_3". getIdentifier returns 0 when
     * no drawable has that name, and then the default subject drawable is used, so any subject id
     * yields a valid resource.
     */
    public static @DrawableRes
    int getSubjectDrawable(Context context, String subject) {
        int id = context.getResources().getIdentifier("modul_mumu_task_subject_" + subject, "drawable",
                context.getPackageName());
        if (id == 0) {
            id = R.drawable.modul_mumu_task_subject_deafult;
        }
        return id;
    }

    private void initViews() {
        // Passing this as the root attaches the inflated layout to this view. So view is this, and
        // the lookups below search its new children.
        View
                view = View.inflate(context, R.layout.task_item_task_list_teache, this);
        timeTv = view.findViewById(R.id.time);
        titleTv = view.findViewById(R.id.title_tv);
        classesTv = view.findViewById(R.id.classes);
        finishCountTv=view.findViewById(R.id.finish_count_tv);
        resTv = view.findViewById(R.id.res_tv);
        memoTv = view.findViewById(R.id.memo_tv);
        statusTv = view.findViewById(R.id.status_tv);
        chapterNameTv = view.findViewById(R.id.chapterNameTv);
        subjectImg = view.findViewById(R.id.subjectImg);
        typeTv = view.findViewById(R.id.type_tv);
        correctStatusTv = view.findViewById(R.id.correct_status_tv);

        deleteTv = view.findViewById(R.id.teacher_task_subject_detail_delete_tv);
        contentLayout = view.findViewById(R.id.teacher_task_subject_detail_content_layout);

        // Both listeners are attached once but read taskModel only when tapped, so a reused row
        // acts on the model from its latest setView call.
        deleteTv.setOnClickListener(v -> onDeleteClick(v));
        contentLayout.setOnClickListener(v -> onContentClick(v));
    }

    private void onDeleteClick(View v) {
        deleteTask();
        // The delete request is asynchronous; the swipe state is closed right after sending it,
        // without waiting for the reply.
        SwipeView.closeIfOpened(v);
    }

    private void onContentClick(View v) {
        // When closeIfOpened returns true, the tap is used up and no detail page opens.
        if (SwipeView.closeIfOpened(v)) {
            return;
        }
        // 类型 9、10 通过路由打开详情页
        if ("9".equals(taskModel.getTaskType())
                || "10".equals(taskModel.getTaskType())) {
            // Task types "9" and "10" go to the routed detail page with taskId as a string extra;
            // all other types go through toDetail.
            ARouter.getInstance()
                    .build("/open/teacher/detail_open")
                    .withString("taskId", taskModel.getTaskId())
                    .navigation();
        } else {
            toDetail();
        }
    }

    private void toDetail() {
        // Uses the context given to the constructor and passes only the task id; the detail screen
        // has to load everything else itself.
        Intent intent = new Intent(context, TeacherTaskDetailActivity.class);
        intent.putExtra("taskId", taskModel.getTaskId());
        context.startActivity(intent);
    }

    /**
     * Binds every view from the model and keeps the model for the click handlers. Each branch
     * below sets both visibility and text, so a reused row shows no leftover state from an earlier
     * task.
     */
    public void setView(final TaskTeacherModel model) {
        this.taskModel = model;
        titleTv.setText(model.getTitle());
        classesTv.setText(model.getClassInfo());
        typeTv.setText(model.getTaskTypeName());

        try {
            // publishTime is parsed with TimeUtil.dateTimeFormat and shown as TimeUtil's relative
            // or short form. If parsing fails, the raw string is shown instead.
            Date date = TimeUtil.dateTimeFormat.parse(model.getPublishTime());
            String time = TimeUtil.formatTime(date.getTime());
            timeTv.setText(time);
        } catch (ParseException e) {
            e.printStackTrace();
            timeTv.setText(model.getPublishTime());
        }

        // Type "9" hides the resource and question counts. The text is still filled in below, so
        // it is correct if the row is later reused for another type.
        if ("9".equals(model.getTaskType())) {
            resTv.setVisibility(View.GONE);
        } else {
            resTv.setVisibility(View.VISIBLE);
        }
        // For 2 resources and 5 questions this shows "资源(2)个\t\t习题(5)道". The %d format needs both
        // getters to return integer types.
        resTv.setText(String.format(Locale.getDefault(), "资源(%d)个\t\t习题(%d)道", model.getResourceSize(), model.getQuestionSize()));

        // A null or empty description hides the memo line completely instead of showing a blank
        // line.
        if (!TextUtils.isEmpty(model.getDescribe())) {
            memoTv.setText(model.getDescribe());
            memoTv.setVisibility(View.VISIBLE);
        } else {
            memoTv.setVisibility(View.GONE);
        }
        statusTv.setText(model.getStatusName());
        // "005" clears the selected state and hides the correction label. "009" selects the
        // status and shows the label.
        if ("005".equals(model.getStatus())) {
            statusTv.setSelected(false);
            statusTv.setBackgroundResource(R.drawable.task_select_task_status_bg);
            correctStatusTv.setVisibility(View.GONE);
        } else if ("009".equals(model.getStatus())) {
            //批阅中
            statusTv.setBackgroundResource(R.drawable.task_select_task_status_bg);
            correctStatusTv.setVisibility(View.VISIBLE);
            statusTv.setSelected(true);
        } else {
            statusTv.setBackgroundResource(R.drawable.task_select_task_status_bg);
            correctStatusTv.setVisibility(View.GONE);
            statusTv.setSelected(true);
        }
        // The finish status is applied after the status branch and wins over it. "002" forces
        // selected and "001" forces unselected; any other value keeps what the status branch
        // chose. For example, status "005" with finish "002" ends up selected.
        if ("002".equals(model.getFinishStatus())) {
            statusTv.setSelected(true);
        } else if ("001".equals(model.getFinishStatus())) {
            statusTv.setSelected(false);
        }

        chapterNameTv.setText(model.getChapterName());
        int res = getSubjectDrawable(context, model.getSubjectId());
        subjectImg.setImageResource(res);
        // Renders the submit value in colour #5bc9c1, then a slash, then getNoSubmit() plus
        // getSubmit() as the total.
        finishCountTv.setText(Html.fromHtml("<font color='#5bc9c1'>" + model.getSubmit() + "</font>/" + (model.getNoSubmit() + model.getSubmit())));
    }

    public TeacherTaskItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. The context is stored before initViews because the inflation
     * uses it.
     */
    public TeacherTaskItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(HORIZONTAL);
        initViews();
    }

    private void deleteTask() {

        // The request carries the current user's uid from GlobalVariable together with the id of
        // the bound task.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("uid", GlobalVariable.getInstance().getUser().getUid());
        paramsMap.put("taskId", taskModel.getTaskId());

        HttpClient.newRequest("api/task/teacher/deleteTask")
                .baseUrl(PropertiesUtil.task)
                .params(paramsMap)
                .execute(new BaseBallBack<String>() {
                    // Only the success callback is overridden, so any other outcome is left to
                    // BaseBallBack's own handling. On success the row does not remove itself; it
                    // relies on subscribers of TaskListChangeMsg to reload the list.
                    @Override
                    public void onSuccess2000(String entity) {
                        ToastUtil.show("删除成功");
                        EventBus.getDefault().post(new TaskListChangeMsg());
                    }
                });
    }

}
