/*
 * Draws class contacts as a head image and real name, reading rows by position from the list it
 * was given. The list is held by reference, so changes to it show after notifyDataSetChanged;
 * updateData swaps in another list and redraws.
 */
package com.almevel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almevel.base.bean.TableUserInfo;
import com.almevel.template.R;
import com.almevel.views.HeadView;

import java.util.List;

/**
 * Rows of class contacts: head image and real name. updateData shows another list (a search).
 */
public class ContactListAdapter extends BaseAdapter {

    private final Context context;
    private List<TableUserInfo> contacts;

    public ContactListAdapter(Context context, List<TableUserInfo> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    public void updateData(List<TableUserInfo> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never asked for rows.
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public TableUserInfo getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when there is none to reuse; each call then rewrites the name
            // and the head.
            convertView = View.inflate(context, R.layout.item_classcontacts_group_child, null);
        }
        TableUserInfo contact = contacts.get(position);
        ((TextView) convertView.findViewById(R.id.item_tv_name)).setText(contact.getRealName());
        ((HeadView) convertView.findViewById(R.id.item_iv_icon)).setUserInfo(contact.getUserNo(), contact.getRealName(), contact.getHead());
        return convertView;
    }
}
