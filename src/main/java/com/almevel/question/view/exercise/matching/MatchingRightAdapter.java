/*
 * Shows a matching question's answer key as numbered rows, one row for each inner list. Each
 * choice is drawn with ClassificationRightAdapter's chip and margins, so both answer keys look
 * alike.
 */
package com.almevel.question.view.exercise.matching;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almevel.base.bean.ChoiceListBean;
import com.almevel.comm.views.XCFlowLayout;
import com.almevel.question.view.R;
import com.almevel.question.view.exercise.classification.ClassificationRightAdapter;

import java.util.List;
import java.util.Locale;

/**
 * The groups of a matching question, one numbered row a group with its choices.
 */
public class MatchingRightAdapter extends BaseAdapter {

    private final Context context;
    private final List<List<ChoiceListBean>> groups;

    public MatchingRightAdapter(Context context, List<List<ChoiceListBean>> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row is inflated anew, so its flow layout starts empty before the group's chips are
        // added.
        View view = View.inflate(context, R.layout.matching_right_view, null);
        ((TextView) view.findViewById(R.id.right_view_num_tv)).setText(String.format(Locale.getDefault(), "%d", position + 1));
        XCFlowLayout layout = view.findViewById(R.id.right_view_layout);
        // Every inner list must be non-null; an empty one gives a numbered row with no chips.
        // Numbers start at 1, so the third group is labelled 3.
        for (ChoiceListBean choice : groups.get(position)) {
            layout.addView(ClassificationRightAdapter.choiceView(context, choice), ClassificationRightAdapter.flowParams());
        }
        return view;
    }
}
