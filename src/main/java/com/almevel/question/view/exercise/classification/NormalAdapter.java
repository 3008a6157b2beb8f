/*
 * Binds each column name to a ClassificationChoiceView built in code, together with the current
 * question and the column's position. The names list is held by reference, so a caller can change
 * it and then notify this adapter.
 */
package com.almevel.question.view.exercise.classification;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.bean.ResQuestionListBean;

import java.util.List;

public class NormalAdapter extends RecyclerView.Adapter<NormalAdapter.VH> {
    private ResQuestionListBean question;
    private List<String> names;
    public NormalAdapter(List<String> names) {
        this.names = names;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The question is whatever setQuestion last supplied, and it is null if setQuestion was
        // never called.
        holder.choiceView.setNames(names.get(position));
        holder.choiceView.setBean(question, position);
        //点击事件
        holder.choiceView.setOnClickListener(v -> {
        });
    }

    public void setQuestion(ResQuestionListBean question) {
        this.question = question;
    }

    /**
     * Replaces the list reference; the caller must still notify the adapter.
     */
    public void setNames(List<String> names) {
        this.names = names;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        ClassificationChoiceView view =
                new ClassificationChoiceView(parent.getContext());
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {
        public final ClassificationChoiceView choiceView;

        public VH(View v) {
            super(v);
            choiceView = (ClassificationChoiceView) v;
        }

    }
}
