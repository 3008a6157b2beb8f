/*
 * Binds courseware entries to a grid in which the entries named add and camera are placeholders,
 * recognized by name. The list is expected to end with those two. State is shared through statics:
 * draggableCount is recomputed as size minus two on construction and on every refresh, and
 * PrepareLessonsDetailsNewConstant.isPost is set to true on each move or removal. Callers flip the
 * edit and drag-finished flags through the setters and refresh, and getView reads both flags.
 * Moves and removals edit the caller's list in place.
 */
package com.almevel.prepare.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almevel.base.bean.CoursewareBean;
import com.almevel.base.util.PrepareLessonsDetailsNewConstant;
import com.almevel.base.util.Utils;
import com.almevel.prepare.databinding.PrepareLayoutAppsItemBinding;

import java.util.List;
import java.util.Locale;

/**
 * The lesson's courseware as tiles, followed by the "add" and "camera" tiles. In edit mode the
 * courseware tiles show a delete mark and the two last tiles appear; every change marks the
 * order as waiting to be saved.
 */
public class CoursewareGridAdapter extends BaseAdapter {

    /** Positions below this one can be dragged: every tile but the add and camera tiles. */
    public static int draggableCount;

    private final Context context;
    private final List<CoursewareBean> coursewares;
    /**
     * Header text that each removal rewrites with the number of real tiles.
     */
    private final TextView countText;
    private boolean editMode;
    private boolean dragFinished;

    public CoursewareGridAdapter(Context context, List<CoursewareBean> coursewares, TextView countText) {
        this.context = context;
        this.coursewares = coursewares;
        this.countText = countText;
        // Assumes the two placeholders are already in the list. With fewer than two entries the
        // bound goes negative: an empty list gives -2.
        draggableCount = coursewares.size() - 2;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /** After a drop every tile is shown again in its own cell. */
    public void setDragFinished(boolean dragFinished) {
        this.dragFinished = dragFinished;
    }

    public void moveItem(int from, int to) {
        // The entry is removed first, so to is an index into the shortened list. For example,
        // moving 0 to 2 in [a,b,c,d] removes a to leave [b,c,d], then inserts it to give
        // [b,c,a,d].
        coursewares.add(to, coursewares.remove(from));
        PrepareLessonsDetailsNewConstant.isPost = true;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Recomputed on every refresh, including those started by moveItem and remove, so the
        // draggable bound always follows the current size.
        draggableCount = coursewares.size() - 2;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return coursewares.size();
    }

    @Override
    public CoursewareBean getItem(int position) {
        return coursewares.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PrepareLayoutAppsItemBinding binding = convertView == null
                ? PrepareLayoutAppsItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : (PrepareLayoutAppsItemBinding) convertView.getTag();
        View root = binding.getRoot();
        root.setTag(binding);
        if (dragFinished) {
            root.clearAnimation();
        }
        CoursewareBean item = coursewares.get(position);
        boolean add = "add".equals(item.getName());
        boolean camera = "camera".equals(item.getName());
        boolean tile = !add && !camera;
        // Placeholders are made INVISIBLE, not GONE, outside edit mode, so they keep their grid
        // cells and the tiles do not shift.
        root.setVisibility(tile || editMode ? View.VISIBLE : View.INVISIBLE);
        binding.appsAddIv.setVisibility(add ? View.VISIBLE : View.GONE);
        binding.appsAddImgIv.setVisibility(camera ? View.VISIBLE : View.GONE);
        binding.ivAppsIcon.setVisibility(tile ? View.VISIBLE : View.GONE);
        binding.ivCancel.setVisibility(tile && editMode ? View.VISIBLE : View.GONE);
        binding.tvAppsName.setSelected(false);
        binding.tvAppsName.setEnabled(true);
        // The two placeholders get fixed labels; every other tile shows its own name.
        binding.tvAppsName.setText(add ? "添加" : camera ? "拍照" : item.getName());
        if (tile) {
            binding.ivAppsIcon.setImageResource(Utils.getDrawableId(item.getFileType()));
            // The listener captures this bind's position. Each removal calls notifyDataSetChanged,
            // so rows are bound again with current positions before the next tap.
            binding.ivCancel.setOnClickListener(v -> remove(position));
        }
        return root;
    }

    private void remove(int position) {
        coursewares.remove(position);
        PrepareLessonsDetailsNewConstant.isPost = true;
        // The count leaves out the two placeholders: a list of five entries shows 3.
        countText.setText(String.format(Locale.getDefault(), "课件内容    %d", coursewares.size() - 2));
        notifyDataSetChanged();
    }
}
