/*
 * Builds a row of numbered question tabs that are grouped by operation type. The constructor walks
 * the list once. It gives each unnumbered question its 1-based position as a number, and it
 * records the first index where each type id appears. Binding shows a type label only on that
 * first item, so each type's name appears once, at its first occurrence. A question's type comes
 * from its parent bean when there is one. useTabStyle chooses between a per-question background
 * with white text numbered by position, and coloured text that shows the question's own number.
 * selectedPosition chooses which tab shows the indicator.
 */
package com.almevel.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;
import com.almevel.task.R;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.almevel.comm.listener.OnItemClickListener;
import com.almevel.comm.util.ScreenUtil;

public class TeacherTaskExerciseTabAdapter extends RecyclerView.Adapter<TeacherTaskExerciseTabAdapter.CustomViewHolder> {
    public int selectedPosition = 0;

    /**
     * True gives the background style with position numbers; false gives coloured text with the
     * stored question numbers.
     */
    public boolean useTabStyle;

    /**
     * Maps each type id to the index where it first appears. It is filled only in the constructor,
     * so it matches the list only as the list was at construction.
     */
    private final Map<String, Integer> firstPositionByType = new HashMap<>();

    private final Context context;

    private OnItemClickListener itemClickListener;

    private final List<ResQuestionListBean> questions;


    public TeacherTaskExerciseTabAdapter(Context context, List<ResQuestionListBean> questions) {
        this(context, questions, true);
    }

    public TeacherTaskExerciseTabAdapter(Context context, List<ResQuestionListBean> questions, boolean useTabStyle) {
        this.context = context;
        this.questions = questions;
        this.useTabStyle = useTabStyle;
        // Mirrors firstPositionByType so that only the first index is kept. Types A, A, B, A give
        // A→0 and B→2.
        Map<String, Integer> map = new HashMap<>();
        for (int i = 0; i < StringUtils.getListSize(questions); i++) {

            ResQuestionListBean bean = questions.get(i);
            String typeName;
            String typeId;

            if (TextUtils.isEmpty(bean.getQuestionNum())) {
                // Writes into the caller's beans: a blank number at index 2 becomes "3", and that
                // number later shows in non-tab style.
                bean.setQuestionNum(""+(i+1));
            }
            // A parent bean's type wins, so sub-questions are grouped under their parent's type.
            if (bean.getpBean() != null) {
                typeName = bean.getpBean().getOperTypeName();
                typeId = bean.getpBean().getOperType();
            } else {
                typeName = bean.getOperTypeName();
                typeId = bean.getOperType();
            }

            if (!map.containsKey(typeId)) {
                firstPositionByType.put(typeId, i);
                map.put(typeId, i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return questions == null ? 0 : questions.size();
    }


    @Override
    public void onBindViewHolder(@NonNull TeacherTaskExerciseTabAdapter.CustomViewHolder holder, int position) {

        // INVISIBLE rather than GONE, so the selected and unselected tabs keep the same height.
        if (selectedPosition == position) {
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.indicator.setVisibility(View.INVISIBLE);
        }
        ResQuestionListBean bean = questions.get(position);
        if (useTabStyle) {
            holder.numberView.setBackgroundResource(bean.getBgResouseId());
            holder.numberView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.numberView.setTextColor(context.getResources().getColor(R.color.statusBarColor));
        }

        String typeName;
        String typeId;
        // Same parent-first type lookup as in the constructor; the two must match for the map
        // lookup below to hit.
        if (bean.getpBean() != null) {
            typeName = bean.getpBean().getOperTypeName();
            typeId = bean.getpBean().getOperType();
        } else {
            typeName = bean.getOperTypeName();
            typeId = bean.getOperType();
        }

        holder.typeView.setText(typeName);
        // The Integer from the map is unboxed. That works because every type id seen in the
        // constructor is a key, as long as the list and the types have not changed since then.
        if (firstPositionByType.get(typeId) == position) {
            holder.typeView.setVisibility(View.VISIBLE);
        } else {
            holder.typeView.setVisibility(View.GONE);
        }
        String numberText;
        // Tab style always numbers by position, so position 4 shows "5" whatever the stored number
        // is; otherwise the stored number is used.
        if (!TextUtils.isEmpty(bean.getQuestionNum()) && !useTabStyle) {
            numberText = String.format("%s",questions.get(position).getQuestionNum());
        } else {
            numberText = String.format(Locale.getDefault(),"%d",position+1);
        }
        // 24dp in pixels is passed with the text to Utils.adjustTvTextSize before the text is set.
        int size = ScreenUtil.dp2px(context, 24.0F);
        Utils.adjustTvTextSize(holder.numberView, size, numberText);
        holder.numberView.setText(numberText);
    }


    @NonNull
    @Override
    public TeacherTaskExerciseTabAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.item_teacher_task_exercise_tab, null);
        return new CustomViewHolder(itemView);
    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView typeView;
        public TextView numberView;
        public View indicator;

        public CustomViewHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.test_ex_type);
            numberView = itemView.findViewById(R.id.tv_circle);
            indicator = itemView.findViewById(R.id.view);
            itemView.setOnClickListener(this);

        }


        /**
         * Reports the layout position, which can trail pending adapter changes.
         */
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(getLayoutPosition(), v);
            }
        }
    }
}
