/*
 * Lists the basket's sections and reorders or drops them in place. getView binds each row's text
 * and buttons, swap exchanges two neighbours and renumbers the sorts, and the delete button takes
 * a section out. The adapter keeps no list of its own: every call asks ExercisesGroupingUtils for
 * the basket list. Each edit sets changed and calls notifyDataSetChanged, so all rows rebind with
 * their new positions.
 */
package com.almevel.question.group.group.structure;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.question.R;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The basket's sections in order (question_item_struture_p_layout): each with its number of
 * questions, "上移"/"下移" to change the order (the sort numbers follow), and "删除" for a section
 * that holds no question.
 */
public class StructureAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Set by every swap or removal and never cleared in this class, so it stays true once any edit
     * was made.
     */
    private boolean changed;

    public StructureAdapter(Context context) {
        this.context = context;
    }

    public List<ResQuestionListBeans> getGroupList() {
        return ExercisesGroupingUtils.getInstence().getBasketList();
    }

    /** Whether the order changed or a section went. */
    public boolean hasChanges() {
        return changed;
    }

    @Override
    public int getCount() {
        return getGroupList().size();
    }

    @Override
    public Object getItem(int position) {
        return getGroupList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.question_item_struture_p_layout, null);
        }
        List<ResQuestionListBeans> groups = getGroupList();
        ResQuestionListBeans group = groups.get(position);
        // A section whose question list is null counts as empty, so it shows 0 and gets the delete
        // button. For example, position 0 titled 选择题 with 3 questions shows "1. 选择题（3题）".
        int count = group.getmDatas() == null ? 0 : group.getmDatas().size();
        ((TextView) convertView.findViewById(R.id.exercises_number)).setText(String.format(Locale.getDefault(),
                "%d. %s（%d题）", position + 1, group.getTitle(), count));
        TextView up = convertView.findViewById(R.id.item_up_tv);
        TextView down = convertView.findViewById(R.id.item_down_tv);
        TextView remove = convertView.findViewById(R.id.btn_consolidate_remove);
        up.setText("上移");
        down.setText("下移");
        remove.setText("删除");
        // The first row has no up button and the last row has no down button, so swap's target
        // index always stays inside the list.
        up.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        down.setVisibility(position < groups.size() - 1 ? View.VISIBLE : View.GONE);
        remove.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        // Listeners are set on every bind because a recycled row would otherwise keep the position
        // captured for the row it showed before.
        up.setOnClickListener(v -> swap(groups, position, position - 1));
        down.setOnClickListener(v -> swap(groups, position, position + 1));
        remove.setOnClickListener(v -> {
            groups.remove(position);
            changed = true;
            notifyDataSetChanged();
        });
        return convertView;
    }

    private void swap(List<ResQuestionListBeans> groups, int from, int to) {
        Collections.swap(groups, from, to);
        changed = true;
        // After the exchange, the sorts become 1..n in list order. For example, A,B,C sorted 1,2,3
        // with down pressed on A become B,A,C sorted 1,2,3.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setSort(i + 1);
        }
        notifyDataSetChanged();
    }
}
