/*
 * Shows a caller's list of UploadResInfo as image cells, each loaded as a URL from its file path,
 * with the cell's text always hidden. The teacher flag starts false, so the delete image is
 * visible until setTeacher(true) hides it, and setTeacher redraws at once. The adapter itself sets
 * no click action and never changes the list.
 */
package com.almevel.open.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.UploadResInfo;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.open.databinding.OpenItemOpenTaskImgListBinding;

import java.util.List;

/**
 * 老师（或学生）提交的图片网格：每格一张网络图片。老师的图片只能看，不显示删除键。
 */
public class TeacherPicAdapter extends BaseAdapter {

    private final Context context;
    private final List<UploadResInfo> pictures;
    private boolean teacher;

    public TeacherPicAdapter(Context context, List<UploadResInfo> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    public void setTeacher(boolean teacher) {
        this.teacher = teacher;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public UploadResInfo getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OpenItemOpenTaskImgListBinding item = convertView == null
                ? OpenItemOpenTaskImgListBinding.inflate(LayoutInflater.from(context), parent, false)
                : OpenItemOpenTaskImgListBinding.bind(convertView);
        // Paths are always loaded as URLs here; there is no local-file check as in
        // ImageResAdapter.
        ImageLoader.loadUrl(context, item.resPicImage, getItem(position).getFilePath());
        item.resPicDeteleImg.setVisibility(teacher ? View.GONE : View.VISIBLE);
        // Hidden on every bind, so a recycled cell never keeps its text visible.
        item.itemImageGridText.setVisibility(View.GONE);
        return item.getRoot();
    }
}
