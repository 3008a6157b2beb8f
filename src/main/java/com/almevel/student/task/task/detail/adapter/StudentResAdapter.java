/*
 * Lists a task's resources with a status tag, a name, a file-type icon and a selected or
 * unselected background. Status "005" shows a studied tag and the main colour name, "003" shows a
 * to-study tag, and any other status hides the tag. A tap forwards the item and its bound position
 * to the registered listener. The context taken in onCreateViewHolder is what onBindViewHolder
 * uses to look up colours.
 */
package com.almevel.student.task.task.detail.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.StudentTaskDetailBean;
import com.almevel.base.util.Utils;
import com.almevel.student.task.R;

import java.util.List;

public class StudentResAdapter extends RecyclerView.Adapter<StudentResAdapter.ResViewHolder>{
    private OnResItemClickListener listener;
    private final List<StudentTaskDetailBean.TaskDetailRes> resList;
    private StudentTaskDetailBean taskDetail;
    /**
     * Set in onCreateViewHolder. RecyclerView creates a holder before binding it, so bind always
     * finds this set.
     */
    private Context context;

    public StudentResAdapter(List<StudentTaskDetailBean.TaskDetailRes> resList, StudentTaskDetailBean taskDetail) {
        this.resList = resList;
        this.taskDetail = taskDetail;
    }

    private void onResClick(StudentTaskDetailBean.TaskDetailRes item, int position, View v) {
        // With no listener registered, taps do nothing.
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }


    @Override
    public int getItemCount() {
        return resList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ResViewHolder holder, int position) {
        StudentTaskDetailBean.TaskDetailRes item = resList.get(position);
        DataBean resInfo = item.getResourceInfo();
        // Made visible again first, because a recycled holder may have had its tag hidden by the
        // else branch.
        holder.stateTv.setVisibility(View.VISIBLE);
        // Start from the layout's name colour, because a recycled holder may have the studied one.
        holder.nameTv.setTextColor(holder.defaultNameColors);
        // Calling equals on the literal means a null status falls through to the else branch
        // instead of throwing.
        if ("005".equals(item.getResourceStatus())) {
            holder.stateTv.setText("已学习");
            holder.stateTv.setBackgroundResource(R.drawable.modul_class_task_res_studyed_bg);
            // The name colour is changed only here. Other statuses keep the layout's colour.
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.maincolor));
        } else if ("003".equals(item.getResourceStatus())) {
            holder.stateTv.setText("待学习");
            holder.stateTv.setBackgroundResource(R.drawable.modul_class_task_res_study_bg);
        } else {
            holder.stateTv.setVisibility(View.GONE);
        }

        // The background follows the item's own selected flag. Nothing in this adapter changes
        // that flag.
        if (item.isSelected()) {
            holder.itemLayout.setBackgroundResource(R.drawable.modul_student_task_res_item_shape_gray_p);
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.modul_student_task_res_item_shape_gray);
        }
        // The listener receives the position this row had at bind time.
        holder.itemLayout.setOnClickListener(v -> onResClick(item, position, v));

        // A missing resource info gives an empty name, and the icon is looked up with an empty
        // file type.
        String resName = "";
        if (resInfo != null) {
            resName = resInfo.getName();
        }

        holder.nameTv.setText(resName);
        holder.iconImg.setImageResource(Utils.getDrawableId(resInfo != null ? resInfo.getFileType() : ""));
    }

    @NonNull
    @Override
    public ResViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.task_layout_modul_student_task_res_item, parent, false);
        return new ResViewHolder(view);
    }


    public static class ResViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public ImageView iconImg;
        public TextView stateTv;
        public TextView nameTv;
        /**
         * Captured in the constructor, before any bind can recolour the name, so it keeps the
         * layout's original colours.
         */
        public ColorStateList defaultNameColors;

        public ResViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.item_layout);
            iconImg = view.findViewById(R.id.modul_class_task_res_list_item_img);
            stateTv = view.findViewById(R.id.modul_class_task_res_list_item_state_tv);
            nameTv = view.findViewById(R.id.modul_class_task_res_list_item_name_tv);
            defaultNameColors = nameTv.getTextColors();
        }
    }

    public interface OnResItemClickListener {
        void onItemClick(StudentTaskDetailBean.TaskDetailRes item, int position);
    }

    public void setOnResItemClickListener(OnResItemClickListener listener) {
        // Can be called at any time. Passing null turns click forwarding off.
        this.listener = listener;
    }
}
