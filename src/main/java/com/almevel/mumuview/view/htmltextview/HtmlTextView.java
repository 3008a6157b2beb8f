package com.almevel.mumuview.view.htmltextview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.almevel.base.bean.ImageData;
import com.almevel.comm.dialog.ImagePreviewDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示题目 HTML 的 TextView：文字按 HTML 排版，img 图片异步加载（宽度不超过控件宽度或构造时给的尺寸），
 * setImageClick 之后点图片看大图。
 */
public class HtmlTextView extends AppCompatTextView {

    private int maxImageWidth;
    private int maxImageHeight;
    private boolean imageClick;
    private String html;
    private boolean useLocalDrawables;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 图片不超过 maxImageWidth × maxImageHeight 像素。 */
    public HtmlTextView(Context context, int maxImageWidth, int maxImageHeight) {
        super(context);
        this.maxImageWidth = maxImageWidth;
        this.maxImageHeight = maxImageHeight;
    }

    /** 点图片打开大图预览；在 setHtmlFromString 之前或之后调用都可以。 */
    public void setImageClick() {
        imageClick = true;
        if (html != null) {
            setHtmlFromString(html, useLocalDrawables);
        }
    }

    /**
     * @param useLocalDrawables true 时 src 是本应用的 drawable 名称，否则是网络地址或本地路径
     */
    public void setHtmlFromString(String html, boolean useLocalDrawables) {
        this.html = html == null ? "" : html;
        this.useLocalDrawables = useLocalDrawables;
        Html.ImageGetter getter = useLocalDrawables ? this::localDrawable : this::remoteDrawable;
        Spanned spanned = Html.fromHtml(this.html, Html.FROM_HTML_MODE_LEGACY, getter, null);
        CharSequence text = trimTrailingWhitespace(spanned);
        if (imageClick) {
            text = withImageClicks(text);
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(text);
    }

    private static CharSequence trimTrailingWhitespace(CharSequence text) {
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }

    private CharSequence withImageClicks(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ImageSpan[] spans = builder.getSpans(0, builder.length(), ImageSpan.class);
        final List<String> sources = new ArrayList<>();
        for (ImageSpan span : spans) {
            sources.add(span.getSource());
        }
        for (int i = 0; i < spans.length; i++) {
            final int index = i;
            ImageSpan span = spans[i];
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    showImages(sources, index);
                }
            }, builder.getSpanStart(span), builder.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private void showImages(List<String> sources, int index) {
        ArrayList<ImageData> list = new ArrayList<>();
        for (String src : sources) {
            ImageData data = new ImageData();
            data.setUrl(src);
            list.add(data);
        }
        new ImagePreviewDialog(getContext(), list, ImagePreviewDialog.SOURCE_URL).show(index);
    }

    private Drawable localDrawable(String source) {
        int id = getResources().getIdentifier(source, "drawable", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        Drawable d = getResources().getDrawable(id, getContext().getTheme());
        fit(d, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        return d;
    }

    private Drawable remoteDrawable(String source) {
        final UrlDrawable holder = new UrlDrawable();
        if (TextUtils.isEmpty(source)) {
            return holder;
        }
        final String requested = html;
        Glide.with(this).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                fit(resource, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                holder.drawable = resource;
                holder.setBounds(resource.getBounds());
                // 图片尺寸变了，重新排版（内容已被替换时不再处理）。
                if (requested != null && requested.equals(html)) {
                    setText(getText());
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                holder.drawable = null;
            }
        });
        return holder;
    }

    /** 按可用宽度（和构造时给的上限）等比缩小。 */
    private void fit(Drawable d, int w, int h) {
        if (w <= 0 || h <= 0) {
            d.setBounds(0, 0, 0, 0);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float width = w * density;
        float height = h * density;
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int maxW = maxImageWidth > 0 ? maxImageWidth : available;
        if (maxW <= 0) {
            maxW = getResources().getDisplayMetrics().widthPixels;
        }
        float scale = Math.min(1f, maxW / width);
        if (maxImageHeight > 0) {
            scale = Math.min(scale, maxImageHeight / height);
        }
        d.setBounds(0, 0, Math.round(width * scale), Math.round(height * scale));
    }

    /** 网络图片加载完之前占位，加载完后画真正的图片。 */
    static class UrlDrawable extends android.graphics.drawable.BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
