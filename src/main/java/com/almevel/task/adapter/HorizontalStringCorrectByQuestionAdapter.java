/*
 * Shows one question's students in a horizontal RecyclerView, each with a name and a result badge
 * that compares that student's score with the question's total score. The constructor casts the
 * Context to TeacherCorrectActivity and reads the total from the question picked in that
 * activity's spinner, so the adapter must be built inside that activity after byQuestionList is
 * filled. selectedPosition, the student list and the total are public or settable state that
 * binding reads, and none of the setters triggers a redraw. Clicks report the item's layout
 * position to an optional listener.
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
import com.almevel.task.correct.TeacherCorrectActivity;

import java.util.List;

import com.almevel.comm.listener.OnItemClickListener;

public class HorizontalStringCorrectByQuestionAdapter extends RecyclerView.Adapter<HorizontalStringCorrectByQuestionAdapter.CustomViewHolder> {

    /**
     * Index of the highlighted item, read only while binding; a caller that changes it must also
     * notify the old and new rows, or the highlight will not move.
     */
    public int selectedPosition = 0;

    private final LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    private List<ResQuestionListBean.Student> students;
    private float totalScore;

    public HorizontalStringCorrectByQuestionAdapter(Context context, List<ResQuestionListBean.Student> students) {
        this.inflater = LayoutInflater.from(context);
        this.students = students;
        // A Context that is not a TeacherCorrectActivity makes this cast throw ClassCastException.
        TeacherCorrectActivity activity = (TeacherCorrectActivity) context;
        ResQuestionListBean bean = activity.byQuestionList.get(activity.getSprinnerSelect());
        // The total is read once here, so a later change of the spinner's question needs
        // setTotalScore, or badges keep comparing against the old total.
        totalScore = bean.getScoreTotal();
    }

    @Override
    public int getItemCount() {
        return students == null ? 0 : students.size();
    }

    public float getTotalScore() {
        return totalScore;
    }

    public List<ResQuestionListBean.Student> getStudents() {
        return students;
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalStringCorrectByQuestionAdapter.CustomViewHolder holder, int position) {
        holder.nameView.setSelected((selectedPosition == position));
        ResQuestionListBean.Student student = students.get(position);
        holder.nameView.setText(student.getStudentName());
        // Branch order decides the badge. With a total of 10: a score of 0 and status "002" hides
        // the badge, and INVISIBLE keeps its space; a score of 0 with any other status shows the
        // error image; a score of 4 shows "4"; a score of 10 or more shows the right image.
        if ((student.getStudentScore() == 0) && "002".equals(student.getStatus())) {
            holder.resultView.setVisibility(View.INVISIBLE);
        } else if ((student.getStudentScore() == 0)) {
            holder.resultView.setVisibility(View.VISIBLE);
            holder.resultView.setBackgroundResource(R.drawable.task_error_img);
            holder.resultView.setText("");
        } else if ((student.getStudentScore() > 0) &&(student.getStudentScore() < totalScore)) {
            holder.resultView.setVisibility(View.VISIBLE);
            holder.resultView.setBackgroundResource(R.drawable.task_select_score_dialog_bg);
            // The score is cast to int, which truncates, so 4.5 is shown as "4".
            holder.resultView.setText("" + (int) student.getStudentScore());
        } else {
            holder.resultView.setVisibility(View.VISIBLE);
            holder.resultView.setBackgroundResource(R.drawable.task_right_img);
            holder.resultView.setText("");
        }
    }

    @NonNull
    @Override
    public HorizontalStringCorrectByQuestionAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout_* attributes are dropped and RecyclerView
        // applies default layout params.
        View itemView = inflater.inflate(R.layout.task_horizontal_string_listview_item, null);
        return new CustomViewHolder(itemView);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }

    public void setStudents(List<ResQuestionListBean.Student> students) {
        this.students = students;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;
        public TextView resultView;

        /**
         * Looks up the name and badge views once per holder and makes the holder the click handler
         * for the whole item.
         */
        public CustomViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_circle);
            resultView = (TextView) itemView.findViewById(R.id.ex_result_iv);
            itemView.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getLayoutPosition is the position as last laid out, which can lag behind data
                // changes that have not been laid out yet.
                itemClickListener.onItemClick(getLayoutPosition(), v);
            }
        }
    }
}
