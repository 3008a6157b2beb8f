/*
 * Shows a caller-owned list of UploadResInfo as image cells, loading each from a local file when
 * its path exists on disk and otherwise treating the path as a URL. The deletable flag and the
 * listener field are read on every bind or click, so setDeletable redraws at once and a listener
 * set later still takes effect on the next click. The adapter never removes an item itself: the
 * listener must change the list and call notifyDataSetChanged.
 */
package com.almevel.open.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.UploadResInfo;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.open.databinding.OpenItemOpenTaskListPicDeleteBinding;

import java.io.File;
import java.util.List;

/**
 * 图片列表（网格）：每格一张本地或网络图片；可删除时角上有删除键，点它交给
 * {@link OnDeleteListener}。列表是调用方的，改动后 notifyDataSetChanged 即可。
 */
public class ImageResAdapter extends BaseAdapter {

    public interface OnDeleteListener {
        void onDelete(UploadResInfo image);
    }

    private final List<UploadResInfo> images;
    private boolean deletable;
    private OnDeleteListener onDeleteListener;

    public ImageResAdapter(List<UploadResInfo> images) {
        this.images = images;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which keeps getItem and getView from being reached for it.
        return images == null ? 0 : images.size();
    }

    @Override
    public UploadResInfo getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell's views are bound again instead of inflating a new layout.
        OpenItemOpenTaskListPicDeleteBinding item = convertView == null
                ? OpenItemOpenTaskListPicDeleteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : OpenItemOpenTaskListPicDeleteBinding.bind(convertView);
        UploadResInfo image = getItem(position);
        String path = image.getFilePath();
        // A null path, or one naming no file on this device, falls through to loadUrl; a server
        // address fails exists() and is loaded as a URL.
        if (path != null && new File(path).exists()) {
            ImageLoader.loadFile(parent.getContext(), new File(path), item.picImg);
        } else {
            ImageLoader.loadUrl(parent.getContext(), item.picImg, path);
        }
        item.picDeleteIv.setVisibility(deletable ? View.VISIBLE : View.GONE);
        // The listener is set on every bind, so a recycled cell reports the item it now shows, not
        // the one it showed before.
        item.picDeleteIv.setOnClickListener(v -> {
            if (onDeleteListener != null) {
                onDeleteListener.onDelete(image);
            }
        });
        return item.getRoot();
    }
}
