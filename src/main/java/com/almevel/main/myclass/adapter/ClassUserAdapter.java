/*
 * Lists the members of a class, one row per entry of a list the caller owns. Each row keeps its
 * binding in its root view's tag, so recycled rows are refilled instead of inflated. The head view
 * receives the account, name and picture, and the owner label is hidden on every row.
 */
package com.almevel.main.myclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.TableUserInfo;
import com.almevel.main.databinding.MainItemClassContactsBinding;

import java.util.List;

/**
 * The members of a class: head picture and name.
 */
public class ClassUserAdapter extends BaseAdapter {

    private final Context context;
    private final List<TableUserInfo> users;

    public ClassUserAdapter(Context context, List<TableUserInfo> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public TableUserInfo getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row always comes from this adapter, so its tag is the binding set below.
        MainItemClassContactsBinding binding = convertView == null
                ? MainItemClassContactsBinding.inflate(LayoutInflater.from(context), parent, false)
                : (MainItemClassContactsBinding) convertView.getTag();
        // The binding is stored on every call, which new rows need for later reuse.
        binding.getRoot().setTag(binding);
        TableUserInfo user = users.get(position);
        binding.iconView.setHead(user.getUserNo(), user.getRealName(), user.getHead());
        binding.nameText.setText(user.getRealName());
        // No member row shows the owner label.
        binding.ownerText.setVisibility(View.GONE);
        return binding.getRoot();
    }
}
