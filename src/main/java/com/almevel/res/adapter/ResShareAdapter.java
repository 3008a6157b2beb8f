/*
 * Binds each shared-resource row from the list that RowsAdapter holds, inflating a row only when
 * no recycled view is passed in. The icon comes from Utils.getDrawableId on the file type, and the
 * upload day comes from ResourceAdapter.day.
 */
package com.almevel.res.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almevel.base.bean.DataBean;
import com.almevel.base.util.Utils;
import com.almevel.res.databinding.ResItemResShareLayoutBinding;

import java.util.List;

/**
 * A row a shared resource: who shared it, its type's icon, name, upload day, likes and favourites.
 */
public class ResShareAdapter extends RowsAdapter<DataBean> {

    public ResShareAdapter(List<DataBean> data) {
        super(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is rebound rather than inflated, and every field is set again
        // below, so no value from its earlier item stays on screen.
        ResItemResShareLayoutBinding item = convertView == null
                ? ResItemResShareLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : ResItemResShareLayoutBinding.bind(convertView);
        DataBean bean = getItem(position);
        item.resSharePersonIv.setHead(bean.getCreator(), bean.getCreatorName(), null);
        item.resShareCreateNameTv.setText(bean.getCreatorName());
        item.resShareTypeIv.setImageResource(Utils.getDrawableId(bean.getFileType()));
        item.resShareResnameTv.setText(bean.getName());
        item.resShareDateTv.setText(ResourceAdapter.day(bean.getUploadTime()));
        // The like and favourite counts are shown as their decimal text through String.valueOf.
        item.resShareLikeTv.setText(String.valueOf(bean.getLikeTime()));
        item.resShareCollectionTv.setText(String.valueOf(bean.getFavoriteTime()));
        return item.getRoot();
    }
}
