/*
 * Each row gets the music's name and a check mark, which is on only for the entry whose musicUrl
 * equals selectedUrl.
 */
package com.almevel.res.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almevel.base.bean.MusicBean;
import com.almevel.res.databinding.ResItemMusicBinding;

import java.util.List;

/**
 * The background music to choose from; the one whose address is selectedUrl is marked. The
 * screen changes selectedUrl and selectedName as the user picks.
 */
public class MusicListAdapter extends RowsAdapter<MusicBean> {

    private final Context context;
    public String selectedUrl;
    public String selectedName;

    public MusicListAdapter(Context context, List<MusicBean> music, String selectedUrl) {
        super(music);
        this.context = context;
        // A null selection becomes "", so later equals calls never act on null. The loop takes
        // selectedName from the matching entry, the last one if several share the URL, and leaves
        // it null when none matches.
        this.selectedUrl = selectedUrl == null ? "" : selectedUrl;
        for (MusicBean bean : data) {
            if (this.selectedUrl.equals(bean.getMusicUrl())) {
                selectedName = bean.getMusicName();
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResItemMusicBinding item = convertView == null
                ? ResItemMusicBinding.inflate(LayoutInflater.from(context), parent, false)
                : ResItemMusicBinding.bind(convertView);
        MusicBean bean = getItem(position);
        item.nameText.setText(bean.getMusicName());
        // After selectedUrl changes, the list must be redrawn for the mark to move.
        item.imageView.setImageResource(TypeIcons.check(selectedUrl.equals(bean.getMusicUrl())));
        return item.getRoot();
    }
}
