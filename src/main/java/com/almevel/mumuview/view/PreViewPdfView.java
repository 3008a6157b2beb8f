/*
 * Renders each page of a local PDF into a bitmap as wide as the screen minus 20 dp and lists the
 * bitmaps one per row in the inflated list view. loadPdf opens the file, fills the shared bitmaps
 * list page by page through renderPage, and hands that same list to a PdfPageAdapter whose rows
 * are PreferImageView instances that take their height from each bitmap. recycle frees those
 * bitmaps and drops the list; a later loadPdf creates a new one. Preview needs API 21, where
 * PdfRenderer is available, and older systems only get a toast.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.comm.views.EbagListView;
import com.almevel.mumuview.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import com.almevel.comm.util.LogUtil;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.comm.util.ToastUtil;

/**
 * PDF预览
 */
public class PreViewPdfView extends LinearLayout {

    public EbagListView listView;
    public ScrollView scrollView;
    /**
     * Holds the rendered pages; the adapter reads this same list object rather than a copy.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();

    public PreViewPdfView(Context context) {
        super(context);
        initView(context);
    }

    public PreViewPdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PreViewPdfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_preview_pdf_view, this);
        listView = (EbagListView) view.findViewById(R.id.download_pdf_reader_view);
        scrollView = (ScrollView) view.findViewById(R.id.preview_pdf_layout);
    }

    @RequiresApi(api = 21)
    private Bitmap renderPage(PdfRenderer.Page page) {

        // Target width in pixels; on a 1080 px screen at density 3, 20 dp is 60 px, so width is
        // 1020. A 612x792 page then gets a scale of 1020/612 ≈ 1.667 and a height of 1320.
        float width = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dpToPx(getContext(), 20);

        // 计算宽度缩放比例
        float widthScale = width / page.getWidth();
        // 计算缩放后的高度
        float newHeight = page.getHeight() * widthScale;
        LogUtil.d("aaaaaa", "width " + width + " height   " + newHeight);

        // 创建新的Bitmap对象
        Bitmap bitmap = Bitmap.createBitmap((int) width, (int) newHeight, Bitmap.Config.ARGB_8888);
        // 创建缩放矩阵
        Matrix matrix = new Matrix();
        matrix.setScale(widthScale, widthScale);
        // With a null transform and clip the page content is fitted to the whole bitmap, which was
        // already sized to the page's aspect ratio.
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        // The page is closed here because PdfRenderer allows only one open page at a time, so the
        // next openPage in loadPdf would fail otherwise.
        page.close();
        return bitmap;
    }

    /**
     * 释放内存
     */
    public void recycle() {
        // Recycled bitmaps must no longer be drawn, so call this only once the list is no longer
        // shown; afterwards bitmaps stays null until the next loadPdf.
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                bitmap.recycle();
            }
            bitmaps.clear();
            bitmaps = null;
        }
    }

    public void loadPdf(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            listView.setVisibility(VISIBLE);
            ParcelFileDescriptor fileDescriptor = null;
            PdfRenderer renderer = null;
            try {
                // 打开PDF文档
                fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(fileDescriptor);

                // 获取PDF文档的页数
                int pageCount = renderer.getPageCount();
                // Recreates the list if recycle ran before; the clear drops pages from an earlier
                // load before the new ones are appended.
                if (bitmaps == null) {
                    bitmaps = new ArrayList<>();
                }
                bitmaps.clear();
                // 逐页渲染并显示PDF文档
                for (int i = 0; i < pageCount; i++) {
                    // 打开PDF文档的当前页
                    PdfRenderer.Page currentPage = renderer.openPage(i);
                    // Every page is rendered up front on the calling thread, so time and memory
                    // grow with the page count.
                    bitmaps.add(renderPage(currentPage));
                }
                PdfPageAdapter adapter = new PdfPageAdapter(bitmaps);
                listView.setAdapter(adapter);
            } catch (IOException e) {
                e.printStackTrace();
                listView.setVisibility(GONE);
                ToastUtil.show("PDF文件打开失败");
            } finally {
                // The renderer is closed before the descriptor it was built on; the null checks
                // cover a failure partway through opening.
                if (renderer != null) {
                    renderer.close();
                }
                if (fileDescriptor != null) {
                    try {
                        fileDescriptor.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } else {
            ToastUtil.show("系统版本过低，暂不支持预览");
        }
    }

    public static class PdfPageAdapter extends BaseAdapter {

        private final ArrayList<Bitmap> bitmaps;

        public PdfPageAdapter(@NonNull ArrayList<Bitmap> bitmaps) {
            this.bitmaps = bitmaps;
        }

        @Override
        public int getCount() {
            return bitmaps.size();
        }

        @Override
        public Object getItem(int position) {
            return bitmaps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PageViewHolder holder;
            // Standard row reuse: a row is inflated only when none is offered for reuse, and its
            // holder is kept in the view tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.preview_pdf_list_item_layout, parent, false);
                holder = new PageViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (PageViewHolder) convertView.getTag();
            }
            Bitmap bitmap = bitmaps.get(position);
            holder.imageView.setImageBitmap(bitmap);
            return convertView;
        }


        /**
         * Used only as a plain holder kept in the row's tag; this adapter never hands it to a
         * RecyclerView.
         */
        public static class PageViewHolder extends RecyclerView.ViewHolder {
            public PreferImageView imageView;

            public PageViewHolder(@NonNull View itemView) {
                super(itemView);

                imageView = (PreferImageView) itemView.findViewById(R.id.pdf_img);
            }
        }
    }
}
