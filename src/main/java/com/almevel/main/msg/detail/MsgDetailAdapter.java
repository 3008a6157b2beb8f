/*
 * Shows a notice box's messages, one row per entry of a list the caller owns. Each row keeps its
 * binding in its root view's tag, so a recycled row is refilled without inflating again. The
 * content is rendered as HTML, and null content is shown as empty.
 */
package com.almevel.main.msg.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.MsgBoxDetailBean;
import com.almevel.main.databinding.MainItemDetailMessageBinding;

import java.util.List;

/**
 * One row per message: sender, time and content.
 */
public class MsgDetailAdapter extends BaseAdapter {

    private final Context context;
    private final List<MsgBoxDetailBean> items;

    public MsgDetailAdapter(Context context, List<MsgBoxDetailBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MsgBoxDetailBean getItem(int position) {
        return items.get(position);
    }

    /**
     * The row's id is its position: the screen reads items by it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row always comes from this adapter, so its tag holds the binding stored
        // below.
        MainItemDetailMessageBinding binding = convertView == null
                ? MainItemDetailMessageBinding.inflate(LayoutInflater.from(context), parent, false)
                : (MainItemDetailMessageBinding) convertView.getTag();
        // The tag is set on every call. This matters for newly inflated rows, whose tag would
        // otherwise be empty when they are recycled.
        binding.getRoot().setTag(binding);
        MsgBoxDetailBean bean = items.get(position);
        binding.jtbkSenderTv.setText(bean.getSenderName());
        binding.timestamp.setText(bean.getCreateTime());
        // Null content becomes an empty string, so the row shows no body instead of passing null
        // to setHtmlFromString.
        binding.contentHtml.setHtmlFromString(bean.getContent() == null ? "" : bean.getContent(), false);
        return binding.getRoot();
    }
}
