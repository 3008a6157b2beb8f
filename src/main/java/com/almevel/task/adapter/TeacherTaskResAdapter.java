/*
 * Shows the resources attached to a task in its detail view: for each entry it unwraps the
 * DataBean and shows its name, category name and a type icon chosen from its file type. Tap
 * handling is not set here, so a listener on the list itself decides what a tap does.
 */
package com.almevel.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.TeacherTaskResInfo;
import com.almevel.base.util.Utils;
import com.almevel.task.databinding.TaskItemTeacherTaskDetialResBinding;

/** The task's resources in its detail: type icon and name; a tap previews it (the fragment's listener). */
public class TeacherTaskResAdapter extends BaseAdapter {

    private final Context context;
    private final TeacherTaskResInfo info;

    public TeacherTaskResAdapter(Context context, TeacherTaskResInfo info) {
        this.context = context;
        this.info = info;
    }

    @Override
    public int getCount() {
        // A null info or a null resource list counts as zero rows, so getItem and getView are
        // never asked for a row in that case.
        return info == null || info.getResources() == null ? 0 : info.getResources().size();
    }

    @Override
    public DataBean getItem(int position) {
        // Returns the wrapped DataBean, not the entry itself; getView uses this same method, so a
        // listener that calls getItem sees the resource the row shows.
        return info.getResources().get(position).getResourceInfo();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TaskItemTeacherTaskDetialResBinding binding = convertView == null
                ? TaskItemTeacherTaskDetialResBinding.inflate(LayoutInflater.from(context), parent, false)
                : TaskItemTeacherTaskDetialResBinding.bind(convertView);
        DataBean resource = getItem(position);
        binding.resName.setText(resource.getName());
        // The status line shows the resource's category name.
        binding.statusTv.setText(resource.getCategoryName());
        binding.typeImg.setImageResource(Utils.getDrawableId(resource.getFileType()));
        return binding.getRoot();
    }
}
