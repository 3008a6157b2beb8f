/*
 * Shows text in which web addresses become clickable spans that open WebActivity with that
 * address. Each constructor turns on web-URL auto-linking. setText(String) lets the platform find
 * the URLs, then rebuilds the text with a LinkSpan in place of each URLSpan. A LinkSpan reads the
 * outer view's disAllow and context fields when it is clicked, so setDisAllow changes links
 * already shown, while clearing the auto-link mask only affects later setText calls.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.almevel.mumuview.web.WebActivity;

/**
 * 自动识别文本中的网址，点击后用WebActivity打开；设置disAllow为true时不再识别，点击也不跳转
 */

public class LinkTextView extends AppCompatTextView {

   private boolean disAllow;
    public void setDisAllow(boolean disAllow) {
        this.disAllow = disAllow;
        // Setting it back to false leaves the mask at 0, so URLs are not recognised again through
        // this method.
        if (disAllow) {
            setAutoLinkMask(0); //取消autolink，下次调用setText后不会再解析链接
        }
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setAutoLinkMask(Linkify.WEB_URLS);
    }
    /**
     * Context passed to WebActivity.start when a LinkSpan is clicked.
     */
    public Context context;
    public LinkTextView(Context context) {
        super(context);
        this.context = context;
        setAutoLinkMask(Linkify.WEB_URLS);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setAutoLinkMask(Linkify.WEB_URLS);
    }
    //将autolink生成的urlSpan替换为LinkSpan
    public void setText(String text) {
        super.setText(text);
        // If the result is not Spannable, the plain text set above is kept unchanged.
        CharSequence convertTxt = super.getText();
        if (convertTxt instanceof Spannable) {
            int end = convertTxt.length();
            Spannable sp = (Spannable) convertTxt;
            // The URLSpans are collected from sp before the copy is cleared, and their ranges are
            // read from sp.
            URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(convertTxt);

            // Drops the copied URLSpans so each link range carries only a LinkSpan.
            style.clearSpans();//should clear old spans
            for (URLSpan urlSpan : urlSpans) {
                LinkSpan linkSpan = new LinkSpan(urlSpan.getURL());
                // EXCLUSIVE_INCLUSIVE: text inserted right after a link joins its span, text
                // inserted before it does not.
                style.setSpan(linkSpan, sp.getSpanStart(urlSpan),
                        sp.getSpanEnd(urlSpan),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // Passing a SpannableStringBuilder calls the CharSequence overload, so this does not
            // re-enter setText(String).
            super.setText(style);
        }
    }

    //使用LinkSpan
    public class LinkSpan extends ClickableSpan {

        private String url;

        public LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // disAllow is read at click time, not when the span was made.
            if(!disAllow){
                WebActivity.start(context, "",url);
            }
        }
    }
}
