/*
 * Shows one card per self-study task in the shared task list and opens the task detail screen when
 * a card is tapped, unless the task's student status is "003". onCreateViewHolder inflates the
 * card layout, and the holder looks up its child views once. onBindViewHolder then fills the texts
 * and the pass-user flow layout, and picks the button's style and the lock overlay from the
 * student status string. A tap goes from the card's listener to openTaskDetail, which hands the
 * bound task bean to StudentTaskDetailActivity.start.
 */
package com.almevel.student.task.self.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.bean.StudentSelfTaskBeans;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.view.FlowLayout;
import com.almevel.student.task.R;
import com.almevel.student.task.task.detail.StudentTaskDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StudentSelfStudyItemAdapter extends RecyclerView.Adapter<StudentSelfStudyItemAdapter.ItemViewHolder> {
    private final Activity activity;
    /**
     * Held by reference, not copied, so changes the owner makes to this list only show after a
     * notify call on the adapter.
     */
    private final List<StudentSelfTaskBeans.TaskBean> tasks;

    public StudentSelfStudyItemAdapter(Activity activity, List<StudentSelfTaskBeans.TaskBean> tasks) {
        this.activity = activity;
        this.tasks = tasks;
    }

    private List<String> collectStudentHeads(StudentSelfTaskBeans.TaskBean taskBean) {
        List<String> heads = new ArrayList<>();
        // A task with no students gives an empty list rather than null, so callers can iterate the
        // result without a check.
        if (StringUtils.isEmpty(taskBean.getStudents())) {
            return heads;
        }

        for (int index = 0; index < taskBean.getStudents().size(); index++) {
            heads.add(taskBean.getStudents().get(index).getStudentHead());
        }
        return heads;
    }

    private void openTaskDetail(StudentSelfTaskBeans.TaskBean taskBean, View view) {
        // "003": task not yet opened for the student
        if (!taskBean.getStudentStatus().equals("003")) {
            // The activity given to the constructor is the launch context. The view parameter is
            // not read.
            StudentTaskDetailActivity.start(activity, taskBean);
        }
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The flow layout settings are applied again on every bind, before the layout receives the
        // task bean for this row.
        holder.passUserLayout.setFlag(true);
        holder.passUserLayout.setSpWidth(10);
        StudentSelfTaskBeans.TaskBean taskBean = tasks.get(position);
        holder.passUserLayout.setStudentSelfTaskBean(taskBean);
        // getTotal() goes through %d with the device locale, so it must be an integer type. A
        // total of 12 puts "12" into the sentence.
        holder.passTv.setText(String.format(Locale.getDefault(),"已有%d位同学通关", taskBean.getTotal()));
        holder.nameTv.setText(taskBean.getTitle());
        holder.chapterTv.setText(taskBean.getChapterName());
        holder.teacherTv.setText(taskBean.getCreatorName());
        holder.timeTv.setText(String.format("发布时间:%s", taskBean.getPublishTime()));
        // The lock is hidden and the button shown before the switch because holders are recycled.
        // Without this, a row last bound as "003" would keep its lock, and one bound under default
        // would keep a hidden button.
        holder.lockLayout.setVisibility(View.GONE);
        holder.actionBtn.setVisibility(View.VISIBLE);
        // Statuses other than 004, 009 and 003 have no button style, so the button is hidden for
        // them.
        switch (taskBean.getStudentStatus()) {
            case "004":
                holder.actionBtn.setBackgroundResource(R.drawable.task_student_self_study_item_bottom_blue_bg);
                holder.actionBtn.setText("已开启");
                break;

            case "009":
                holder.actionBtn.setBackgroundResource(R.drawable.task_student_self_study_item_bottom_yellow_bg);
                holder.actionBtn.setText("待批阅");
                break;

            case "003":
                holder.actionBtn.setBackgroundResource(R.drawable.task_student_self_study_item_bottom_grey_bg);
                holder.actionBtn.setText("未开启");
                holder.lockLayout.setVisibility(View.VISIBLE);
                break;

            default:
                holder.actionBtn.setVisibility(View.GONE);

        }
        // The lambda captures this bind's taskBean and replaces any earlier listener, so a
        // recycled card always opens the task it currently shows.
        holder.cardView.setOnClickListener(v -> openTaskDetail(taskBean, v));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the view itself, while layout params
        // still come from the parent.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.task_layout_student_self_study_card_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    public void refreshData(List<String> data) {
        // Rebinds every visible row from the list held since construction.
        notifyDataSetChanged();
    }

    /**
     * Holds the card's child views, found once when the holder is created.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private FlowLayout passUserLayout;
        private TextView nameTv;
        private TextView chapterTv;
        private TextView actionBtn;
        private TextView timeTv;
        private TextView teacherTv;
        private TextView passTv;
        private RelativeLayout lockLayout;
        private CardView cardView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Each id must exist in the card layout. A missing one leaves its field null, and the next
         * bind then fails on it.
         */
        private void bindViews(View itemView) {
            cardView = itemView.findViewById(R.id.cardView);
            passTv = itemView.findViewById(R.id.self_study_item_pass_tv);
            nameTv = itemView.findViewById(R.id.self_study_item_name_tv);
            chapterTv = itemView.findViewById(R.id.self_study_item_chapter_tv);
            actionBtn = itemView.findViewById(R.id.self_study_item_btn);
            timeTv = itemView.findViewById(R.id.self_study_item_time_tv);
            teacherTv = itemView.findViewById(R.id.self_study_item_teacher_tv);
            passUserLayout = itemView.findViewById(R.id.self_study_item_pass_user_layout);
            lockLayout = itemView.findViewById(R.id.lock_layout);
        }
    }
}
