/*
 * Binds a list of questions to RecyclerView rows, each showing a number in a circle, an
 * operation-type label and an underline for the selected row. The constructor numbers unnumbered
 * questions and records the first position of each operation type. onBindViewHolder reads that
 * index so the type label appears only on the first row of each type. When a question has a parent
 * bean, both places take its type from the parent. selectedPosition and colorMode are read at bind
 * time, and row clicks go to the registered OnItemClickListener.
 */
package com.almevel.question.group.group.preview.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;
import com.almevel.question.R;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.almevel.comm.listener.OnItemClickListener;
import com.almevel.comm.util.ScreenUtil;

public class TeacherTaskExerciseWithAllStudentTabAdapter extends RecyclerView.Adapter<TeacherTaskExerciseWithAllStudentTabAdapter.CustomViewHolder> {

    private OnItemClickListener itemClickListener;

    private Context context;
    public List<ResQuestionListBean> questionList;
    /**
     * Maps each operation type to the first list position holding it; filled only in the
     * constructor, from the list as it was then.
     */
    private Map<String, Integer> operTypeNameIndex = new HashMap<>();
    private Map<String, Integer> operTypeIndex = new HashMap<>();
    private boolean colorMode;
    public int selectedPosition = 0;

    public TeacherTaskExerciseWithAllStudentTabAdapter(Context context, List<ResQuestionListBean> data) {
        this.context = context;
        this.questionList = data;
        // Gives each question without a number its one-based position, so position 0 gets "1", and
        // records first positions: types A, A, B at positions 0 to 2 give A→0 and B→2.
        for (int i = 0; i < StringUtils.getListSize(data); i++) {
            ResQuestionListBean item = data.get(i);
            if (TextUtils.isEmpty(item.getQuestionNum())) {
                item.setQuestionNum(i + 1 + "");
            }
            String operTypeName;
            String operType;
            // Uses the same parent-first lookup as onBindViewHolder, so the keys stored here match
            // the keys looked up there.
            if (item.getpBean() != null) {
                operTypeName = item.getpBean().getOperTypeName();
                operType = item.getpBean().getOperType();
            } else {
                operTypeName = item.getOperTypeName();
                operType = item.getOperType();
            }
            if (operTypeIndex.containsKey(operType) == false) {
                operTypeNameIndex.put(operType, i);
                operTypeIndex.put(operType, i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return questionList == null ? 0 : questionList.size();
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {
        // selectedPosition is public and set from outside; INVISIBLE rather than GONE keeps the
        // underline's space, so rows keep one height.
        if (selectedPosition == position) {
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.lineView.setVisibility(View.INVISIBLE);
        }
        ResQuestionListBean bean = questionList.get(position);
        // In color mode each question supplies its own circle background and the text turns white;
        // otherwise only the text color is set.
        if (colorMode) {
            holder.circleText.setBackgroundResource(bean.getBgResouseId());
            holder.circleText.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.circleText.setTextColor(context.getResources().getColor(R.color.statusBarColor));
        }
        //有母卷时使用母卷的题型信息
        String operTypeName;
        String operType;
        if (bean.getpBean() != null) {
            operTypeName = bean.getpBean().getOperTypeName();
            operType = bean.getpBean().getOperType();
        } else {
            operTypeName = bean.getOperTypeName();
            operType = bean.getOperType();
        }
        holder.typeText.setText(operTypeName);
        // With types A, A, B the label is shown at positions 0 and 2 and hidden at 1, because only
        // the first position of each type is stored.
        if (operTypeNameIndex.get(operType) == position) {
            holder.typeText.setVisibility(View.VISIBLE);
        } else {
            holder.typeText.setVisibility(View.GONE);
        }
        String numStr;
        //展示numStr
        if (!TextUtils.isEmpty(bean.getQuestionNum()) && !colorMode) {
            numStr = String.format("%s", questionList.get(position).getQuestionNum());
        } else {
            numStr = String.format(Locale.getDefault(), "%d", position + 1);
        }
        Utils.adjustTvTextSize(holder.circleText, ScreenUtil.dp2px(context, 24.0F), numStr);
        holder.circleText.setText(numStr);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params on the layout's root are not applied.
        View v = View.inflate(context, R.layout.item_teacher_task_exercise_tab, null);
        return new CustomViewHolder(v);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView circleText;
        public TextView typeText;
        public View lineView;

        public CustomViewHolder(View itemView) {
            super(itemView);
            typeText = (TextView) itemView.findViewById(R.id.test_ex_type);
            circleText = (TextView) itemView.findViewById(R.id.tv_circle);
            lineView = itemView.findViewById(R.id.view);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getLayoutPosition gives the row's position as currently laid out, passed along
                // with the clicked view.
                itemClickListener.onItemClick(getLayoutPosition(), v);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Affects only rows bound afterwards, since the adapter is not notified here.
     */
    public void setColorMode(boolean colorMode) {
        this.colorMode = colorMode;
    }

}
