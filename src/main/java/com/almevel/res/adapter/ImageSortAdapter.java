package com.almevel.res.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almevel.base.bean.WK_MainModel;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.res.databinding.ResLayoutWkDragItemBinding;
import com.almevel.res.wk.imagesort.WK_ImgSortActivity;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * The pages of a micro-course in their order, the last entry ("自定义") being the tile that adds
 * pictures. While the pages shake (edit mode) each shows a mark that takes it out; a drag swaps
 * pages (swap).
 */
public class ImageSortAdapter extends RowsAdapter<WK_MainModel> {

    private final Context context;

    public ImageSortAdapter(Context context, List<WK_MainModel> pages) {
        super(pages);
        this.context = context;
    }

    /** The add tile stays last: only pages before it move. */
    public void swap(int from, int to) {
        int last = data.size() - 1;
        if (from != to && from >= 0 && to >= 0 && from < last && to < last) {
            Collections.swap(data, from, to);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResLayoutWkDragItemBinding item = convertView == null
                ? ResLayoutWkDragItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : ResLayoutWkDragItemBinding.bind(convertView);
        WK_MainModel page = getItem(position);
        boolean addTile = position == data.size() - 1;
        item.wkEndItemIv.setVisibility(addTile ? View.VISIBLE : View.GONE);
        item.wkDragImage.setVisibility(addTile ? View.INVISIBLE : View.VISIBLE);
        item.tvAppsName.setText(addTile ? page.getName() : String.valueOf(position + 1));
        if (!addTile) {
            if (!TextUtils.isEmpty(page.getHttpUrl())) {
                ImageLoader.loadUrl(context, item.wkDragImage, page.getHttpUrl());
            } else if (!TextUtils.isEmpty(page.getFilePath())) {
                ImageLoader.loadFile(context, new File(page.getFilePath()), item.wkDragImage);
            }
        }
        item.ivCancel.setVisibility(!addTile && WK_ImgSortActivity.isItemShake ? View.VISIBLE : View.GONE);
        item.ivCancel.setOnClickListener(v -> {
            data.remove(position);
            notifyDataSetChanged();
        });
        return item.getRoot();
    }
}
