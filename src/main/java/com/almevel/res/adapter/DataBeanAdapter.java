/*
 * Each getView binds a tile from its DataBean: it loads the first location URL as the picture and
 * reads the check mark from selectedMap. Tapping the mark toggles the bean's uid in selectedMap,
 * redraws the list and only then calls the listener, so the listener sees the new selection.
 */
package com.almevel.res.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almevel.base.bean.DataBean;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.mumuview.selectimg.ImageSelectFragment1;
import com.almevel.res.databinding.ResItemWkResBinding;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tiles of the user's picture resources to take into a micro-course: the picture, its name and a
 * mark to choose it. The chosen ones are in selectedMap (by uid, in the order chosen); the
 * listener hears of each change.
 */
public class DataBeanAdapter extends RowsAdapter<DataBean> {

    private final Context context;
    private final ImageSelectFragment1.SelectChangeListener listener;
    /**
     * Keyed by uid, so two beans sharing a uid count as one choice; as a LinkedHashMap, iterating
     * it gives the order of choosing.
     */
    public final Map<String, DataBean> selectedMap = new LinkedHashMap<>();

    public DataBeanAdapter(Context context, List<DataBean> data, ImageSelectFragment1.SelectChangeListener listener) {
        super(data);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResItemWkResBinding item = convertView == null
                ? ResItemWkResBinding.inflate(LayoutInflater.from(context), parent, false)
                : ResItemWkResBinding.bind(convertView);
        DataBean bean = getItem(position);
        item.tvAppsName.setText(bean.getName());
        if (bean.getLocationUrl() != null && !bean.getLocationUrl().isEmpty()) {
            ImageLoader.loadUrl(context, item.imageView, bean.getLocationUrl().get(0));
        } else {
            // Cleared when there is no URL so a recycled tile does not keep the previous bean's
            // picture.
            item.imageView.setImageDrawable(null);
        }
        item.chosen.setImageResource(TypeIcons.check(selectedMap.containsKey(bean.getUid())));
        item.chosen.setOnClickListener(v -> {
            // remove returns null when the uid was absent, so one tap either adds the bean or
            // takes it out.
            if (selectedMap.remove(bean.getUid()) == null) {
                selectedMap.put(bean.getUid(), bean);
            }
            notifyDataSetChanged();
            if (listener != null) {
                listener.changeSelect();
            }
        });
        return item.getRoot();
    }
}
