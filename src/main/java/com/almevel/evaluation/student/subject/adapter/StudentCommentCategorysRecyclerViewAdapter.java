/*
 * Shows a student's comment categories in a RecyclerView, one row per bean with a score, a name
 * and a circular icon, or a single empty-state row when the list has no entries. getItemCount and
 * getItemViewType together turn an empty list into exactly one TYPE_EMPTY position.
 * onCreateViewHolder inflates that position as a plain holder, and onBindViewHolder skips it. The
 * list and display mode come from the constructor, and a row tap hands that row's bean to the
 * listener.
 */
package com.almevel.evaluation.student.subject.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.bean.StudentCommentSBySubjectIdBean;
import com.almevel.comm.views.CircleImageView;
import com.almevel.evaluation.R;
import com.almevel.evaluation.student.subject.fragment.StudnetCommentCategorysFragment;

import java.util.List;

import com.almevel.mumuclass.lib_common.utils.ImageLoader;

/**
 * 学生内容评价适配器
 */
public class StudentCommentCategorysRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes; TYPE_EMPTY is returned only when the list is empty, so it never mixes with
     * item rows.
     */
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_ITEM = 1;

    /**
     * The caller's list reference is kept as is, so changes the caller makes to it appear after a
     * notify call.
     */
    private final List<StudentCommentSBySubjectIdBean> items;
    private final StudnetCommentCategorysFragment.OnListFragmentInteractionListener listener;
    /**
     * A value of 1 formats scores as praise and 2 as needs improvement; see onBindViewHolder.
     */
    private final int displayMode;

    public StudentCommentCategorysRecyclerViewAdapter(int displayMode, List<StudentCommentSBySubjectIdBean> items,
                                                      StudnetCommentCategorysFragment.OnListFragmentInteractionListener listener) {
        this.items = items;
        this.listener = listener;
        this.displayMode = displayMode;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_EMPTY) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_empty_view, parent, false);
            view.setVisibility(View.VISIBLE);
            // An anonymous holder is enough because the empty row has no views to bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.evaluate_fragment_student_commentcategorysbean, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so with no items the single position reported by
        // getItemCount is the empty row.
        if (items.size() == 0) {
            return TYPE_EMPTY;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Empty-row holders fail this check, so position 0 of an empty list is never looked up in
        // items.
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            final StudentCommentSBySubjectIdBean bean = items.get(position);
            itemHolder.bean = items.get(position);

            // 1: praise (orange, "+" prefix), 2: needs improvement (green)
            if (displayMode == 1) {
                // The score gets a plus prefix, e.g. a score of 3 reads +3.
                itemHolder.numberText.setText(String.format("+%s", bean.getScore()));
                itemHolder.numberText.setTextColor(Color.parseColor("#FF6600"));
            } else if (displayMode == 2) {
                // Any mode other than 1 or 2 leaves the score text and color as the holder already
                // had them.
                itemHolder.numberText.setText(bean.getScore());
                itemHolder.numberText.setTextColor(Color.parseColor("#499191"));
            }

            itemHolder.contentText.setText(bean.getCommentName());
            ImageLoader.load(itemHolder.rootView.getContext(), itemHolder.typeImage
                    , bean.getCommentImage(), R.drawable.default_img, R.drawable.default_img);

            // The click reads itemHolder.bean at tap time, so a recycled holder reports the bean
            // it was last bound to; with a null listener the tap does nothing.
            itemHolder.rootView.setOnClickListener(view -> {
                if (null != listener) {
                    listener.onListFragmentInteraction(itemHolder.bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One slot is kept for the empty view, e.g. an empty list yields a count of 1 and a list
        // of 4 yields 4.
        if (items.size() == 0) {
            return 1;
        } else {
            return items.size();
        }
    }

    /**
     * Looks up the row's views once per inflation; bean is rewritten on each bind.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public final TextView numberText;
        public final TextView contentText;
        public final CircleImageView typeImage;
        public StudentCommentSBySubjectIdBean bean;

        public ItemViewHolder(View view) {
            super(view);
            this.rootView = view;
            numberText = view.findViewById(R.id.item_number);
            contentText = (TextView) view.findViewById(R.id.content);
            typeImage = view.findViewById(R.id.item_student_comment_type_img);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + contentText.getText() + "'";
        }
    }
}
