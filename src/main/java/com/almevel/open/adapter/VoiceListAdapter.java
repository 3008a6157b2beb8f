/*
 * Shows a caller's list of voice resources, one player view per row, each bound to its item's file
 * path. The delete control appears only when showDelete and editable are both true. Because
 * editable starts true, showDelete alone decides until setEditable(false) is called. A delete
 * reports the row position and leaves removal and redraw to the listener.
 */
package com.almevel.open.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.UploadResInfo;
import com.almevel.open.databinding.OpenItemOpenTaskVoiceBinding;

import java.util.List;

/**
 * 语音列表：每行一个播放器（点一下播放，再点停止）。showDelete 时播放器上有删除键，点它把位置交给
 * {@link OnDeleteListener}；editable 为 false 时不可删除。
 */
public class VoiceListAdapter extends BaseAdapter {

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    private final Context context;
    private final List<UploadResInfo> voices;
    private boolean showDelete;
    /**
     * Starts true so that a screen which never calls setEditable is controlled by showDelete
     * alone.
     */
    private boolean editable = true;
    private OnDeleteListener onDeleteListener;

    public VoiceListAdapter(Context context, List<UploadResInfo> voices) {
        this.context = context;
        this.voices = voices;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return voices == null ? 0 : voices.size();
    }

    @Override
    public UploadResInfo getItem(int position) {
        return voices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** A new player a row, so a recycled row never plays another row's voice. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OpenItemOpenTaskVoiceBinding item = OpenItemOpenTaskVoiceBinding.inflate(LayoutInflater.from(context), parent, false);
        item.player.bindSource(getItem(position).getFilePath());
        // For example, showDelete true with editable false hides the delete control.
        item.player.setDelete(showDelete && editable);
        item.player.setDeleteVoiceListener(() -> {
            if (onDeleteListener != null) {
                // This is the position captured at bind time. After removing an item the caller
                // must notifyDataSetChanged so later rows are rebound with their new positions.
                onDeleteListener.onDelete(position);
            }
        });
        return item.getRoot();
    }
}
