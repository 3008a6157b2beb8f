package com.almevel.comm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.almevel.base.bean.UploadResInfo;
import com.almevel.comm.R;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;

import java.util.List;

/**
 * Uploaded or picked pictures as rows: the picture and its file name.
 */
public class UploadResAdapter extends BaseAdapter {

    private final Context context;
    private final List<UploadResInfo> files;

    public UploadResAdapter(Context context, List<UploadResInfo> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public UploadResInfo getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.prepare_item_personal_lessons_list_layout, parent, false);
        UploadResInfo file = files.get(position);
        ((TextView) view.findViewById(R.id.personal_text_view)).setText(file.getFileName());
        ImageLoader.load(context, (ImageView) view.findViewById(R.id.personal_image_view), file.getFilePath());
        return view;
    }
}
