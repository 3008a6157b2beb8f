/*
 * Static helpers with no shared state: image URLs found in HTML, score text, WebView settings,
 * user id lookup, deep copies, and shrinking text to fit a width.
 */
package com.almevel.comm.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.User;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 各模块共用的小工具：题目 HTML 里的图片地址、分数显示、WebView 设置、文字适配宽度等。
 */
public class CommonUtils {

    /**
     * Quotes around the value are optional, and the capture stops at a quote, whitespace or '>'.
     * `<img class="a" src='p.png'>` captures p.png, and the lazy [^>]*? keeps the match inside one
     * tag.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?src\\s*=\\s*[\"']?([^\"'\\s>]+)",
            Pattern.CASE_INSENSITIVE);
    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    /** 取出 HTML 中所有 img 标签的 src。 */
    public static List<String> getImageSrcList(String html) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(html)) {
            return list;
        }
        Matcher m = IMG_SRC.matcher(html);
        while (m.find()) {
            list.add(m.group(1));
        }
        return list;
    }

    public static List<String> getImgSrcList(String html) {
        return getImageSrcList(html);
    }

    /** 以常见图片后缀结尾（忽略大小写和查询串）的地址或路径。 */
    public static boolean isImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // " A.PNG?x=1 " becomes "a.png" before the suffix test, so it counts as an image.
        String path = url.trim().toLowerCase(Locale.ROOT);
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        for (String suffix : IMAGE_SUFFIXES) {
            if (path.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /** 分数显示：去掉多余的 0，"5.0" → "5"，"2.50" → "2.5"；不是数字的原样返回，空为 "0"。 */
    public static String formatScore(String score) {
        if (TextUtils.isEmpty(score)) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(score.trim()).stripTrailingZeros();
            // stripTrailingZeros turns "100" into 1E+2 with scale -2, so setScale(0) is needed to
            // print "100" rather than "1E+2". "2.50" stays at scale 1 and prints "2.5".
            return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
        } catch (NumberFormatException e) {
            // Returns the original, untrimmed string.
            return score;
        }
    }

    public static String formatScore(double score) {
        // String.valueOf can give exponent text such as "1.0E10", which BigDecimal still parses,
        // giving "10000000000".
        return formatScore(String.valueOf(score));
    }

    /** 当前登录用户的 id，未登录为空串。 */
    public static String getUserId() {
        User user = GlobalVariable.getInstance().getUser();
        return user == null || user.getUid() == null ? "" : user.getUid();
    }

    /** View 所在的 Activity（找不到时返回 View 的 Context）。 */
    public static Context getContext(View view) {
        Context c = view.getContext();
        // Unwraps wrapper layers until an Activity turns up. With none, the view's own Context is
        // returned.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return view.getContext();
    }

    /** 调试版本的安装包才算通过校验（维护入口不需要再输密码）。 */
    public static boolean isVerified(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** 深拷贝一组对象（经 JSON 往返），之后对原列表元素的修改不影响拷贝。 */
    public static <T> List<T> copyGroups(List<T> groups) {
        List<T> copy = new ArrayList<>();
        if (groups == null) {
            return copy;
        }
        Gson gson = new Gson();
        for (T item : groups) {
            @SuppressWarnings("unchecked")
            T clone = item == null ? null : (T) gson.fromJson(gson.toJson(item), item.getClass());
            copy.add(clone);
        }
        return copy;
    }

    /** 显示题目内容的 WebView：透明背景、UTF-8、不缩放、不显示滚动条。 */
    public static void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(false);
        settings.setTextZoom(100);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setLongClickable(false);
        // Returning true consumes long presses, so the WebView's own long-press handling doesn't
        // run.
        webView.setOnLongClickListener(v -> true);
    }

    public static void initWebView(WebView webView) {
        setupWebView(webView);
    }

    /** 缩小字号直到 text 能在 maxWidth 像素内放下（最小 8sp）。 */
    public static void fitTextSize(TextView textView, int maxWidth, String text) {
        if (maxWidth <= 0 || TextUtils.isEmpty(text)) {
            return;
        }
        // minSize is 8sp in pixels, so both size and minSize are pixel values.
        float density = textView.getResources().getDisplayMetrics().scaledDensity;
        float minSize = 8 * density;
        // A copy of the paint, so trying out sizes doesn't change the view.
        Paint paint = new Paint(textView.getPaint());
        float size = textView.getTextSize();
        int available = maxWidth - textView.getPaddingLeft() - textView.getPaddingRight();
        paint.setTextSize(size);
        // Shrinks 1px at a time. It stops at minSize even if the text still doesn't fit, so the
        // result is never below 8sp.
        while (size > minSize && paint.measureText(text) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
