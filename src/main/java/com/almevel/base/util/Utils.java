package com.almevel.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.almevel.base.R;
import com.almevel.base.base.AppManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App-wide helpers: the application context, scores, image links, file-type icons and the
 * packages installed on the device.
 */
public class Utils {

    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?src\\s*=\\s*['\"]([^'\"]+)['\"]",
            Pattern.CASE_INSENSITIVE);
    private static final String[] IMG_TYPES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    /**
     * The application context given to init, else the one of the screen on top.
     */
    public static Context getContext() {
        if (context == null) {
            Activity activity = AppManager.getInstance().currentActivity();
            if (activity != null) {
                context = activity.getApplicationContext();
            }
        }
        return context;
    }

    /**
     * The activity a view is shown in, or null when its context is not inside one.
     */
    public static Activity getActivity(View view) {
        Context ctx = view.getContext();
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }

    /**
     * A score without trailing zeros: 10.0 gives "10", 2.5 gives "2.5".
     */
    public static String getScoreString(float score) {
        return getFormatFloat(score);
    }

    /**
     * The number rounded to one decimal, without trailing zeros.
     */
    public static String getFormatFloat(float value) {
        return format(value, 1);
    }

    /**
     * The number rounded to two decimals, without trailing zeros.
     */
    public static String getFormatFloat2(float value) {
        return format(value, 2);
    }

    private static String format(float value, int scale) {
        BigDecimal decimal = new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP)
                .stripTrailingZeros();
        return decimal.scale() < 0 ? decimal.setScale(0).toPlainString() : decimal.toPlainString();
    }

    /**
     * The src of every img tag in the html, in order.
     */
    public static List<String> getImg(String html) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(html)) {
            return list;
        }
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            list.add(matcher.group(1));
        }
        return list;
    }

    /**
     * True for a web address of an image file.
     */
    public static boolean isImgUrl(String url) {
        if (!isWebUrl(url)) {
            return false;
        }
        String path = url.toLowerCase(Locale.ROOT);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        for (String type : IMG_TYPES) {
            if (path.endsWith(type)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWebUrl(String url) {
        return StringUtils.canLoadWeb(url);
    }

    /**
     * The icon of a resource type: the server's type codes (T001 word, T002 ppt, T003 video,
     * T004 audio, T005 image, T007 pdf, T008 excel, T009 text) or a file extension.
     */
    @DrawableRes
    public static int getDrawableId(String fileType) {
        String type = fileType == null ? "" : fileType.toLowerCase(Locale.ROOT);
        switch (type) {
            case "t001":
            case "doc":
            case "docx":
            case "word":
                return R.drawable.icon_res_type2_word;
            case "t002":
            case "ppt":
            case "pptx":
                return R.drawable.icon_res_type2_ppt;
            case "t003":
            case "mp4":
            case "video":
                return R.drawable.icon_res_type2_mp4;
            case "t004":
            case "mp3":
            case "audio":
                return R.drawable.icon_res_type2_mp3;
            case "t005":
            case "jpg":
            case "png":
            case "img":
                return R.drawable.icon_res_type2_img;
            case "t007":
            case "pdf":
                return R.drawable.icon_res_type2_pdf;
            case "t008":
            case "excel":
            case "xls":
            case "xlsx":
                return R.drawable.icon_res_type2_exl;
            case "t009":
            case "txt":
                return R.drawable.icon_res_type2_txt;
            default:
                return R.drawable.icon_res_type2_deafult;
        }
    }

    /**
     * The class number of the classroom whose PC has this address: its last number.
     */
    public static String ipToClassNO(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return "";
        }
        String[] parts = ip.trim().split("\\.");
        return parts[parts.length - 1];
    }

    /**
     * Shrinks the text size until the text fits into the given width in pixels.
     */
    public static void adjustTvTextSize(TextView textView, int maxWidth, String text) {
        if (textView == null || TextUtils.isEmpty(text) || maxWidth <= 0) {
            return;
        }
        Paint paint = new Paint(textView.getPaint());
        float size = textView.getTextSize();
        paint.setTextSize(size);
        int available = maxWidth - textView.getPaddingLeft() - textView.getPaddingRight();
        while (size > 1 && paint.measureText(text) > available) {
            size--;
            paint.setTextSize(size);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Removes the JavaScript bridges the system web view adds by itself, which pages could call.
     */
    public static void webViewRemoveApi(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    public static boolean isPackageExist(String packageName) {
        Context ctx = getContext();
        if (ctx == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            ctx.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when WPS Office is installed.
     */
    public static boolean isWpsPackageExist() {
        return isPackageExist("cn.wps.moffice_eng") || isPackageExist("cn.wps.moffice");
    }

    /**
     * True when the device's home screen is the managed launcher (com.android.launcher3).
     */
    public static boolean isLuncher3(Context context) {
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null
                && "com.android.launcher3".equals(info.activityInfo.packageName);
    }
}
