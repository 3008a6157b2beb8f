package com.almevel.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.DataBean;
import com.almevel.base.util.Utils;
import com.almevel.task.databinding.TaskItemUploadResPicListBinding;
import com.almevel.task.view.DragGridAdapter;

import java.util.List;
import java.util.Locale;

/**
 * The resources chosen for a new task, in a TaskDragGrid: type icon and name; when deletable a
 * badge removes one from the choice (GlobalVariable.chooseMap, which the publish screens read
 * back) and updates the count label.
 */
public class ResourceGridAdapter extends DragGridAdapter<DataBean> {

    private final Context context;
    private final TextView countText;
    private boolean deletable;

    public ResourceGridAdapter(Context context, List<DataBean> resources, TextView countText) {
        super(resources);
        this.context = context;
        this.countText = countText;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TaskItemUploadResPicListBinding cell = convertView == null
                ? TaskItemUploadResPicListBinding.inflate(LayoutInflater.from(context), parent, false)
                : TaskItemUploadResPicListBinding.bind(convertView);
        DataBean resource = items.get(position);
        cell.itemImageGridText.setText(resource.getName());
        cell.uploadResPicImage.setImageResource(Utils.getDrawableId(resource.getFileType()));
        cell.uploadResPicSelectedImage.setVisibility(deletable ? View.VISIBLE : View.GONE);
        cell.uploadResPicSelectedImage.setOnClickListener(v -> onItemDeleted(items.indexOf(resource)));
        return cell.getRoot();
    }

    /** The delete badge of the item at position was tapped: it leaves the choice. */
    public void onItemDeleted(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        DataBean resource = items.remove(position);
        if (GlobalVariable.chooseMap != null) {
            GlobalVariable.chooseMap.remove(resource.getUid());
        }
        if (countText != null) {
            countText.setText(String.format(Locale.getDefault(), "已选取%d个", items.size()));
        }
        notifyDataSetChanged();
    }
}
