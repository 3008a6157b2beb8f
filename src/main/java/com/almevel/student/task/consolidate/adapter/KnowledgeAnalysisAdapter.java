/*
 * Shows the knowledge points as the groups of an expandable list, each a leaf row with no
 * children. The check state lives on each point, not on the row, so recycled rows redraw correctly
 * and the caller can read the choices back from its own list. Until setHasData(true) the group
 * count is zero, so the list is not read at all. onCheckedChanged is empty; a subclass can
 * override it to react after a point's state has been stored.
 */
package com.almevel.student.task.consolidate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.almevel.base.bean.AnalyKonwStudentInfo;
import com.almevel.student.task.databinding.TaskFragmentModuleAnalyKnowGroupBinding;

import java.util.List;

/**
 * The student's weak knowledge points: a row a point (a check box, its name and the student's
 * score rate on it). Checking or unchecking one calls onCheckedChanged. The list is the caller's
 * own and is shown once setHasData(true) says it holds the analysis.
 */
public class KnowledgeAnalysisAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<AnalyKonwStudentInfo> points;
    private boolean hasData;

    public KnowledgeAnalysisAdapter(Context context, List<AnalyKonwStudentInfo> points) {
        this.context = context;
        this.points = points;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public void onCheckedChanged() {
    }

    @Override
    public int getGroupCount() {
        // While hasData is false this is 0, so the list never asks for a row and points is not
        // indexed.
        return hasData ? points.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // No group has children, so expanding a row shows nothing under it.
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return points.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions and hasStableIds is false, so the list does not rely on them across
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is rebound rather than inflated again.
        TaskFragmentModuleAnalyKnowGroupBinding row = convertView == null
                ? TaskFragmentModuleAnalyKnowGroupBinding.inflate(LayoutInflater.from(context), parent, false)
                : TaskFragmentModuleAnalyKnowGroupBinding.bind(convertView);
        AnalyKonwStudentInfo point = points.get(groupPosition);
        row.groupTvKnow.setText(point.getKnowledgeName());
        // A null rate prints as "得分率 --"; any other value prints through %s, so a rate of 85
        // prints as "得分率 85".
        row.tvPoint.setText(String.format("得分率 %s", point.getCorrectRate() == null ? "--" : point.getCorrectRate()));
        // The old listener is removed first. Otherwise setChecked on a recycled row would fire the
        // listener bound to the point it showed before, writing this state into that point and
        // calling onCheckedChanged.
        row.checkBox.setOnCheckedChangeListener(null);
        row.checkBox.setChecked(point.isChecked());
        row.checkBox.setOnCheckedChangeListener((button, checked) -> {
            // The state is stored on the point before the hook runs, so an override of
            // onCheckedChanged already sees it.
            point.setChecked(checked);
            onCheckedChanged();
        });
        return row.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
