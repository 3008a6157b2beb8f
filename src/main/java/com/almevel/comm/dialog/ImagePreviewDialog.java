/*
 * Full-screen image viewer. A ViewPager shows one PhotoView per ImageData, with a "position/total"
 * label at the top and an optional checkbox at the top right. All constructors convert their input
 * into the shared images list and build the views right away. show(int) then picks the start page.
 * Every page change refreshes the label and the checkbox from the current ImageData. Tapping an
 * image dismisses the dialog, which calls the DismissListener.
 */
package com.almevel.comm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.almevel.base.bean.ImageData;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 全屏看大图：左右滑动切换，双指缩放，点图片关闭。顶部显示“当前/总数”；选择模式下
 * 右上角的勾选框改变该图的选中状态（ImageData.select），关闭时通知 {@link DismissListener}。
 */
public class ImagePreviewDialog extends Dialog {

    /** 对话框关闭。 */
    public interface DismissListener {
        void onDismiss();
    }

    /** 图片来源：优先网络地址。 */
    public static final int SOURCE_URL = 1;

    /**
     * The list is the dialog's own, but the ImageData objects in it are the caller's, so checkbox
     * changes show up in the caller's items. getImages returns this same list.
     */
    private final List<ImageData> images = new ArrayList<>();
    private final boolean selectable;
    private final int source;
    private ViewPager pager;
    private TextView indexView;
    private CheckBox selectBox;
    private DismissListener dismissListener;

    /**
     * Only this constructor passes a caller-chosen source. The others use SOURCE_URL.
     */
    public ImagePreviewDialog(Context context, List<ImageData> images, int source) {
        this(context, false, false, images, source);
    }

    /**
     * @param fullScreen 铺满整屏（不留状态栏）
     * @param selectable 显示勾选框
     */
    public ImagePreviewDialog(Context context, boolean fullScreen, boolean selectable, List<ImageData> images) {
        this(context, fullScreen, selectable, images, SOURCE_URL);
        if (fullScreen && getWindow() != null) {
            // Added after build, on the window already created by the shared constructor.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** items 为图片地址（以逗号分隔的多个地址也可）、本地文件路径、UploadResInfo 或 ImageData。 */
    public ImagePreviewDialog(Context context, List<?> items) {
        this(context, false, false, toImageData(items), SOURCE_URL);
    }

    /** 以逗号分隔的图片地址。 */
    public ImagePreviewDialog(Context context, String urls) {
        this(context, false, false, toImageData(splitUrls(urls)), SOURCE_URL);
    }

    private ImagePreviewDialog(Context context, boolean fullScreen, boolean selectable, List<ImageData> images,
                               int source) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        this.selectable = selectable;
        this.source = source;
        if (images != null) {
            this.images.addAll(images);
        }
        // Views are built in the constructor, so pager, indexView and selectBox exist before show
        // or updateTop can run.
        build(context);
        // The public DismissListener is relayed through this listener. Replacing it with
        // setOnDismissListener would stop that relay.
        setOnDismissListener(d -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public List<ImageData> getImages() {
        return images;
    }

    /** 从 position 张开始显示。 */
    public void show(int position) {
        // With no images the dialog is not shown at all.
        if (images.isEmpty()) {
            return;
        }
        // Clamps into range: position 7 with 3 images starts at 2, and -1 starts at 0.
        int start = Math.max(0, Math.min(position, images.size() - 1));
        pager.setCurrentItem(start, false);
        // Called directly, because setCurrentItem on an unshown pager may not fire onPageSelected
        // for the first page.
        updateTop(start);
        show();
    }

    public void showAt(int position) {
        show(position);
    }

    private void build(Context context) {
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTop(position);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        indexView = new TextView(context);
        indexView.setTextColor(Color.WHITE);
        indexView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        indexView.setPadding(pad, pad, pad, pad);
        root.addView(indexView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        selectBox = new CheckBox(context);
        selectBox.setText("选择");
        selectBox.setTextColor(Color.WHITE);
        selectBox.setVisibility(selectable ? View.VISIBLE : View.GONE);
        selectBox.setOnClickListener(v -> {
            int index = pager.getCurrentItem();
            if (index < images.size()) {
                // isChecked already holds the state after the click's toggle, and that state is
                // written into the current item.
                images.get(index).setSelect(selectBox.isChecked());
            }
        });
        FrameLayout.LayoutParams boxParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        boxParams.setMargins(pad, pad, pad, pad);
        root.addView(selectBox, boxParams);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void updateTop(int position) {
        // Shows "3/5" for position 2 of five images.
        indexView.setText((position + 1) + "/" + images.size());
        if (selectable && position < images.size()) {
            // Keeps the checkbox in step with the item being shown, so a ticked image shows as
            // ticked again when you come back to it.
            selectBox.setChecked(images.get(position).isSelect());
        }
    }

    /** 本地文件存在时用文件，否则用网络地址（SOURCE_URL 时先用网络地址）。 */
    String pathOf(ImageData data) {
        String url = data.getUrl();
        String local = data.getBigUri();
        boolean hasLocal = !TextUtils.isEmpty(local) && new File(local).exists();
        // Example: with source 0, a bigUri "/sdcard/a.jpg" that exists wins over the url. With
        // SOURCE_URL, a non-empty url wins even when the local file exists.
        if (source == SOURCE_URL && !TextUtils.isEmpty(url)) {
            return url;
        }
        return hasLocal ? local : url;
    }

    static List<String> splitUrls(String urls) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(urls)) {
            return list;
        }
        // "a, ,b" gives ["a", "b"]. Pieces are trimmed, and blank ones are dropped.
        for (String s : urls.split(",")) {
            if (!TextUtils.isEmpty(s.trim())) {
                list.add(s.trim());
            }
        }
        return list;
    }

    static List<ImageData> toImageData(List<?> items) {
        List<ImageData> list = new ArrayList<>();
        if (items == null) {
            return list;
        }
        for (Object item : items) {
            if (item instanceof ImageData) {
                list.add((ImageData) item);
            } else if (item instanceof UploadResInfo) {
                ImageData data = new ImageData();
                // An upload's file path is used as both the local path and the url.
                data.setBigUri(((UploadResInfo) item).getFilePath());
                data.setUrl(((UploadResInfo) item).getFilePath());
                list.add(data);
            } else if (item != null) {
                // Any other non-null item goes through its toString, so a String "a.jpg,b.jpg"
                // gives two ImageData. Null items are skipped.
                for (String url : splitUrls(item.toString())) {
                    ImageData data = new ImageData();
                    data.setUrl(url);
                    list.add(data);
                }
            }
        }
        return list;
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page gets a new PhotoView for pinch zoom. destroyItem removes it from the pager
            // again.
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setOnViewTapListener((view, x, y) -> dismiss());
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageLoader.load(container.getContext(), photoView, pathOf(images.get(position)));
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
