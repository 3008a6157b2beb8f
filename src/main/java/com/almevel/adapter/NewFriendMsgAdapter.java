/*
 * Shows received friend requests in a list, each row a head image plus one line of text, using the
 * contacts list's child row layout. The adapter keeps the caller's list itself, with no copy, so
 * changes to it appear after notifyDataSetChanged. Without a list, the adapter reports no rows.
 */
package com.almevel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almevel.mumuclass.lib_common.entity.NewFriendMsgBean;
import com.almevel.template.R;
import com.almevel.views.HeadView;

import java.util.List;

/**
 * Friend requests received: who sent each (head image, name) and its message.
 */
public class NewFriendMsgAdapter extends BaseAdapter {

    private final Context context;
    private final List<NewFriendMsgBean> messages;

    public NewFriendMsgAdapter(Context context, List<NewFriendMsgBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never asks getItem or getView for a row.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public NewFriendMsgBean getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so an id is only as stable as the order of the caller's list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent. Reused rows come from this same layout, so the lookups by
            // id below find their views.
            convertView = View.inflate(context, R.layout.item_classcontacts_group_child, null);
        }
        NewFriendMsgBean message = messages.get(position);
        // With a non-empty message the text is the name, a full-width colon and the message: a
        // name N with message M gives "N：M". A null or empty message shows the name alone.
        String text = message.getMessage() == null || message.getMessage().isEmpty()
                ? message.getFriendName() : message.getFriendName() + "：" + message.getMessage();
        ((TextView) convertView.findViewById(R.id.item_tv_name)).setText(text);
        ((HeadView) convertView.findViewById(R.id.item_iv_icon)).setUserInfo(message.getFriendNo(), message.getFriendName(), message.getHeadPath());
        return convertView;
    }
}
