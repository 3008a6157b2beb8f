/*
 * Shows one student's questions in a horizontal RecyclerView, each labelled with its question
 * number and a result badge that compares the student's score with that question's own total.
 * Binding reads the list and the public selectedPosition. setQuestions replaces the list without
 * notifying, so callers refresh the view themselves. Item clicks report the layout position to an
 * optional listener.
 */
package com.almevel.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.task.R;

import java.util.List;

import com.almevel.comm.listener.OnItemClickListener;

public class HorizontalStringCorrectByStudentAdapter extends RecyclerView.Adapter<HorizontalStringCorrectByStudentAdapter.CustomViewHolder> {

    /**
     * Highlighted index; only bindings made after a change use it, so callers notify the rows they
     * changed.
     */
    public int selectedPosition = 0;

    private final LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    private List<ResQuestionListBean> questions;

    public HorizontalStringCorrectByStudentAdapter(Context context, List<ResQuestionListBean> questions) {
        this.inflater = LayoutInflater.from(context);
        this.questions = questions;
    }

    @Override
    public int getItemCount() {
        return questions == null ? 0 : questions.size();
    }


    public List<ResQuestionListBean> getQuestions() {
        return questions;
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalStringCorrectByStudentAdapter.CustomViewHolder holder, int position) {
        holder.nameView.setSelected((selectedPosition == position));
        ResQuestionListBean bean = questions.get(position);
        // The question number is shown as text, not as a resource id.
        holder.nameView.setText(bean.getQuestionNum());
        // A zero score with status "002" hides the badge, and INVISIBLE keeps the item's width
        // steady; any other zero score shows the error image.
        if ((bean.getStudentScore() == 0) && "002".equals(bean.getStatus())) {
            holder.resultView.setVisibility(View.INVISIBLE);
        } else if ((bean.getStudentScore() == 0)) {
            holder.resultView.setVisibility(View.VISIBLE);
            holder.resultView.setBackgroundResource(R.drawable.task_error_img);
            holder.resultView.setText("");
        } else if ((bean.getStudentScore() > 0) &&(bean.getStudentScore() < bean.getScoreTotal())) {
            holder.resultView.setVisibility(View.VISIBLE);
            holder.resultView.setBackgroundResource(R.drawable.task_select_score_dialog_bg);
            // The int cast drops any fraction of the score.
            holder.resultView.setText("" + (int) bean.getStudentScore());
        } else {
            holder.resultView.setVisibility(View.VISIBLE);
            holder.resultView.setBackgroundResource(R.drawable.task_right_img);
            holder.resultView.setText("");
        }
    }

    @NonNull
    @Override
    public HorizontalStringCorrectByStudentAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no parent, the XML root's layout params are ignored and RecyclerView supplies
        // defaults.
        View itemView = inflater.inflate(R.layout.task_horizontal_string_listview_item, null);
        return new CustomViewHolder(itemView);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setQuestions(List<ResQuestionListBean> questions) {
        this.questions = questions;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;
        public TextView resultView;

        public CustomViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_circle);
            resultView = (TextView) itemView.findViewById(R.id.ex_result_iv);
            itemView.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            // The reported position can be stale if the data changed and no new layout pass has
            // run.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(getLayoutPosition(), v);
            }
        }
    }
}
