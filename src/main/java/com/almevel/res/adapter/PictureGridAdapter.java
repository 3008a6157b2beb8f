/*
 * Each getView first sizes the tile square from the parent's width and column count. It then shows
 * either the camera tile or a picture loaded from its file path with a check mark. A tap on the
 * mark only reports the position to OnCheckListener. setSelectable redraws every tile so the
 * enabled state of each mark follows.
 */
package com.almevel.res.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import com.almevel.base.bean.UploadResInfo;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.res.databinding.ResItemUploadResPicListBinding;

import java.io.File;
import java.util.List;

/**
 * Square tiles of local pictures; the entry whose path is "RES_CAMARE" is the camera tile. With
 * checkable tiles the check mark shows whether a picture is chosen; while no more can be chosen
 * only chosen ones can be tapped. gapDp is the room the grid's spacing and padding take from its
 * width.
 */
public class PictureGridAdapter extends RowsAdapter<UploadResInfo> {

    private final Context context;
    private final boolean checkable;
    private final int gapDp;
    /**
     * Stays true until setSelectable(false), which disables the mark on tiles not yet chosen while
     * chosen ones stay enabled.
     */
    private boolean selectable = true;
    private OnCheckListener onCheckListener;

    public PictureGridAdapter(Context context, List<UploadResInfo> data, boolean checkable, int gapDp) {
        super(data);
        this.context = context;
        this.checkable = checkable;
        this.gapDp = gapDp;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResItemUploadResPicListBinding item = convertView == null
                ? ResItemUploadResPicListBinding.inflate(LayoutInflater.from(context), parent, false)
                : ResItemUploadResPicListBinding.bind(convertView);
        // A parent that is not a GridView is sized as four columns. Example: width 1080 px, gapDp
        // 20 at density 3 gives gap 60 and side (1080 - 60) / 4 = 255 px per tile.
        int columns = parent instanceof GridView ? Math.max(1, ((GridView) parent).getNumColumns()) : 4;
        int gap = (int) (gapDp * context.getResources().getDisplayMetrics().density);
        int side = Math.max(0, (parent.getWidth() - gap) / columns);
        // Before the parent is laid out its width is 0, so side is 0 and the tile falls back to
        // wrap content; max keeps a gap wider than the parent from giving a negative side.
        item.getRoot().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, side > 0 ? side : AbsListView.LayoutParams.WRAP_CONTENT));
        UploadResInfo info = getItem(position);
        // The camera tile has no check mark and shows a system camera icon instead of loading its
        // path as a file.
        boolean camera = "RES_CAMARE".equals(info.getFilePath());
        item.gridText.setVisibility(camera ? View.VISIBLE : View.GONE);
        item.gridText.setText("拍照");
        item.selectedImg.setVisibility(checkable && !camera ? View.VISIBLE : View.GONE);
        item.selectedImg.setImageResource(TypeIcons.check(info.isSelected()));
        item.selectedImg.setEnabled(selectable || info.isSelected());
        item.selectedImg.setOnClickListener(v -> {
            if (onCheckListener != null) {
                onCheckListener.onCheck(position);
            }
        });
        if (camera) {
            item.picImage.setImageResource(android.R.drawable.ic_menu_camera);
        } else {
            ImageLoader.loadFile(context, new File(info.getFilePath()), item.picImage);
        }
        return item.getRoot();
    }
}
