/*
 * Serves an expandable list from two parallel lists: titles gives each group's label and groups
 * gives its files. Both must keep the same order, and titles needs at least as many entries as
 * groups. Group rows show the title's icon and file count; child rows draw their check mark from
 * the file's isSelected. The adapter never changes a selection itself: a tap only reports group
 * and child positions to OnChildCheckListener, and the mark changes only once isSelected changes
 * and the list is redrawn.
 */
package com.almevel.res.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.Utils;
import com.almevel.res.databinding.ResItemUploadResDocChildListBinding;
import com.almevel.res.databinding.ResItemUploadResDocGroupListBinding;

import java.util.List;

/**
 * The local documents in groups of a type (titles[i] names groups[i]): a group row with the
 * type's icon and name, child rows with each file's name, size, date and check box.
 */
public class DocumentExpandAdapter extends BaseExpandableListAdapter {

    /** Told that the check box of a document was tapped. */
    public interface OnChildCheckListener {
        /**
         * The positions are those at bind time and index titles and groups as they were when the
         * row was last drawn.
         */
        void onCheck(int groupPosition, int childPosition);
    }

    private final Context context;
    private final List<String> titles;
    private final List<List<UploadResInfo>> groups;
    /**
     * Optional; while none is set, taps on a check mark do nothing.
     */
    private OnChildCheckListener onChildCheckListener;

    public DocumentExpandAdapter(Context context, List<String> titles, List<List<UploadResInfo>> groups) {
        this.context = context;
        this.titles = titles;
        this.groups = groups;
    }

    public void setOnChildCheckListener(OnChildCheckListener onChildCheckListener) {
        this.onChildCheckListener = onChildCheckListener;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public UploadResInfo getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so ids shift when files are added or
        // removed. A child id alone does not tell apart files in different groups.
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
        ResItemUploadResDocGroupListBinding item = convertView == null
                ? ResItemUploadResDocGroupListBinding.inflate(LayoutInflater.from(context), parent, false)
                : ResItemUploadResDocGroupListBinding.bind(convertView);
        String title = getGroup(groupPosition);
        item.uploadDocGroupImage.setImageResource(Utils.getDrawableId(title));
        // For example, a title "pdf" with three files reads "pdf (3)", and the same title string
        // picks the group icon through Utils.getDrawableId.
        item.uploadDocGroupTv.setText(title + " (" + getChildrenCount(groupPosition) + ")");
        return item.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ResItemUploadResDocChildListBinding item = convertView == null
                ? ResItemUploadResDocChildListBinding.inflate(LayoutInflater.from(context), parent, false)
                : ResItemUploadResDocChildListBinding.bind(convertView);
        UploadResInfo doc = getChild(groupPosition, childPosition);
        // The child's icon comes from the file's own type, while the group's icon comes from the
        // group title.
        item.uploadResDocChildImage.setImageResource(Utils.getDrawableId(doc.getFileType()));
        item.uploadResDocChildNameTv.setText(doc.getFileName());
        item.uploadResDocChildSizeTv.setText(FileUtil.FormetFileSize(doc.getSize()));
        item.uploadResDocChildTimeTv.setText(doc.getDate());
        item.uploadResDocChildSelectedImage.setImageResource(TypeIcons.check(doc.isSelected()));
        item.uploadResDocChildSelectedImage.setOnClickListener(v -> {
            if (onChildCheckListener != null) {
                onChildCheckListener.onCheck(groupPosition, childPosition);
            }
        });
        return item.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
