/*
 * Grid adapter that builds a new cell on every getView call and never reuses convertView. Each
 * cell is a FrameLayout whose height comes from the GridView's column width. It holds either a
 * camera tile, or a thumbnail with an optional checkbox. A checkbox click goes to toggle:
 * UploadResInfo positions are passed to the toggle listener, while ImageData updates
 * selectedImages and the item's select flag, notifies the selection listener and redraws.
 * isChecked reads the state from wherever that item type keeps it.
 */
package com.almevel.mumuview.selectimg;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.almevel.base.bean.ImageData;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选图片的网格：每格一张缩略图，右上角勾选框。条目可以是 ImageData（勾选结果记在 selectedImages，
 * 拍照入口 isCamare 显示为“拍照”格）或 UploadResInfo（勾选交给 {@link OnSelectToggleListener}，
 * 由调用方记录选中状态）。setSelectable(false) 后不能再勾选未选中的条目。
 */
public class ImageGridAdapter extends android.widget.BaseAdapter {

    public interface OnSelectToggleListener {
        void onToggle(int position);
    }

    private final Context context;
    /**
     * This is a mixed list. Items that are neither ImageData nor UploadResInfo show a blank image
     * and an unchecked box, and toggle only redraws for them.
     */
    private final List<?> items;
    /**
     * When this is false no checkbox is added, so nothing in this adapter can change the
     * selection.
     */
    private final boolean showCheck;
    private final int checkSizeDp;
    /**
     * Set only by the three-argument constructor, and called after each ImageData toggle.
     */
    private ImageSelectFragment1.SelectChangeListener selectChangeListener;
    private OnSelectToggleListener toggleListener;
    private boolean selectable = true;

    /** 已勾选的 ImageData。 */
    public final List<ImageData> selectedImages = new ArrayList<>();

    public ImageGridAdapter(Context context, List<?> items, boolean showCheck) {
        // The checkbox defaults to 28 dp.
        this(context, items, showCheck, 28);
    }

    /** @param checkSizeDp 勾选框大小 */
    public ImageGridAdapter(Context context, List<?> items, boolean showCheck, int checkSizeDp) {
        this.context = context;
        this.items = items;
        this.showCheck = showCheck;
        this.checkSizeDp = checkSizeDp;
    }

    public ImageGridAdapter(Context context, List<?> items, ImageSelectFragment1.SelectChangeListener listener) {
        this(context, items, true);
        this.selectChangeListener = listener;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        // Redraws so that the unchecked boxes switch their enabled state.
        notifyDataSetChanged();
    }

    public void setOnSelectToggleListener(OnSelectToggleListener listener) {
        this.toggleListener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout cell = new FrameLayout(context);
        // The column count is read only when the parent is a GridView. A count that is not
        // positive, as it may be before layout, falls through to the fallback size.
        int columns = parent instanceof android.widget.GridView ? ((android.widget.GridView) parent).getNumColumns() : 0;
        // The cell height is the parent width divided by the columns, so 1080 px over 4 columns
        // gives 270 px. Before the parent is measured it is 100 dp.
        int size = columns > 0 && parent.getWidth() > 0 ? parent.getWidth() / columns : (int) (100 * density);
        cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        Object item = items.get(position);

        // The camera entry shows only a label and returns early, so it never gets a checkbox.
        if (item instanceof ImageData && ((ImageData) item).isCamare()) {
            TextView camera = new TextView(context);
            camera.setText("拍照");
            camera.setGravity(Gravity.CENTER);
            camera.setBackgroundColor(Color.parseColor("#EEEEEE"));
            cell.addView(camera, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            return cell;
        }

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        String path = pathOf(item);
        if (path != null) {
            // A path that exists as a local file is loaded from disk. Any other path is passed to
            // ImageLoader.load unchanged.
            if (new File(path).exists()) {
                ImageLoader.loadFile(context, new File(path), image);
            } else {
                ImageLoader.load(context, image, path);
            }
        }

        if (showCheck) {
            final boolean checked = isChecked(item);
            CheckBox check = new CheckBox(context);
            check.setChecked(checked);
            // Checked boxes stay enabled so they can still be unchecked. Unchecked boxes are
            // disabled once selectable is false.
            check.setEnabled(checked || selectable);
            // This is a click listener, so the box's own toggled state is replaced on redraw by
            // the value from isChecked.
            check.setOnClickListener(v -> toggle(position));
            int box = (int) (checkSizeDp * density);
            cell.addView(check, new FrameLayout.LayoutParams(box, box, Gravity.TOP | Gravity.END));
        }
        return cell;
    }

    private boolean isChecked(Object item) {
        if (item instanceof UploadResInfo) {
            return ((UploadResInfo) item).isSelected();
        }
        // contains relies on ImageData's equals.
        return item instanceof ImageData && selectedImages.contains(item);
    }

    private void toggle(int position) {
        Object item = items.get(position);
        if (item instanceof UploadResInfo) {
            // The UploadResInfo selection is not changed here, so without a listener a click only
            // redraws.
            if (toggleListener != null) {
                toggleListener.onToggle(position);
            }
        } else if (item instanceof ImageData) {
            ImageData data = (ImageData) item;
            // Removing is always allowed, but adding happens only while selectable is true.
            if (selectedImages.contains(data)) {
                selectedImages.remove(data);
                data.setSelect(false);
            } else if (selectable) {
                selectedImages.add(data);
                data.setSelect(true);
            }
            // This also fires when nothing was added because selectable was false.
            if (selectChangeListener != null) {
                selectChangeListener.changeSelect();
            }
        }
        // A full redraw rebuilds every cell, because getView never reuses views.
        notifyDataSetChanged();
    }

    private static String pathOf(Object item) {
        if (item instanceof UploadResInfo) {
            return ((UploadResInfo) item).getFilePath();
        }
        if (item instanceof ImageData) {
            ImageData data = (ImageData) item;
            // Prefers bigUri, which ImageRepository fills with the local file path, and falls back
            // to url.
            return data.getBigUri() != null ? data.getBigUri() : data.getUrl();
        }
        return null;
    }
}
