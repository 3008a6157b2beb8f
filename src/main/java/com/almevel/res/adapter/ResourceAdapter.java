/*
 * Binds each official-resource row from the list that RowsAdapter holds. It also supplies day(),
 * the date trimming that the share and comment adapters reuse. Rows are inflated only when no
 * recycled view is given; otherwise the existing view is rebound and every field is set again.
 */
package com.almevel.res.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almevel.base.bean.DataBean;
import com.almevel.base.util.Utils;
import com.almevel.res.databinding.ResItemResOfficialLayoutBinding;

import java.util.List;

/**
 * A row (or grid cell) a resource: its type's icon, name, category, upload day, likes and
 * favourites. The list is the caller's own; notifyDataSetChanged shows its changes.
 */
public class ResourceAdapter extends RowsAdapter<DataBean> {

    public ResourceAdapter(List<DataBean> data) {
        super(data);
    }

    /**
     * The context is not kept; getView inflates with the parent's context instead.
     */
    public ResourceAdapter(Context context, List<DataBean> data) {
        this(data);
    }

    /** The day of "yyyy-MM-dd HH:mm:ss". */
    static String day(String time) {
        // The time is split on spaces and the first piece kept, so "d t" gives "d" and a time with
        // no space comes back whole; a null or empty time returns "" before split is reached.
        return TextUtils.isEmpty(time) ? "" : time.split(" ")[0];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResItemResOfficialLayoutBinding item = convertView == null
                ? ResItemResOfficialLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : ResItemResOfficialLayoutBinding.bind(convertView);
        DataBean bean = getItem(position);
        // The icon depends only on the file type, through Utils.getDrawableId.
        item.resOfficialTypeIv.setImageResource(Utils.getDrawableId(bean.getFileType()));
        item.resOfficialResnameTv.setText(bean.getName());
        item.resOfficialTypeNameTv.setText(bean.getCategoryName());
        item.resOfficialDateTv.setText(day(bean.getUploadTime()));
        item.resOfficialLikeTv.setText(String.valueOf(bean.getLikeTime()));
        item.resOfficialCollectionTv.setText(String.valueOf(bean.getFavoriteTime()));
        return item.getRoot();
    }
}
