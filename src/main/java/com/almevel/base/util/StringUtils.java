package com.almevel.base.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.almevel.base.bean.OpenTaskStudentDetailsBean;
import com.almevel.base.bean.UploadResInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Small checks and formats used all over the app.
 */
public class StringUtils {

    /** File types the in-app viewers can open: documents, pictures and web pages. */
    private static final String[] PREVIEW_TYPES = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt",
            "jpg", "jpeg", "png", "gif", "bmp", "html", "htm"};

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * True for null, a blank or "null" text, and an empty collection or map.
     */
    public static boolean isNullOrBlanK(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            String text = value.toString().trim();
            return text.isEmpty() || "null".equalsIgnoreCase(text);
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return false;
    }

    /**
     * The size of the list, 0 for null.
     */
    public static int getListSize(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * True on tablets: a screen of the large size class or bigger.
     */
    public static boolean isPad(Context context) {
        if (context == null) {
            return false;
        }
        Configuration configuration = context.getResources().getConfiguration();
        return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Sets the web view's text zoom, in percent.
     */
    public static void setPadWebViewSize(WebSettings settings, int textZoom) {
        if (settings != null) {
            settings.setTextZoom(textZoom);
        }
    }

    /**
     * The number without trailing zeros: 3.0 gives "3", 2.50 gives "2.5".
     */
    public static String formatFloat(float value) {
        BigDecimal decimal = new BigDecimal(Float.toString(value)).stripTrailingZeros();
        return decimal.scale() < 0 ? decimal.setScale(0).toPlainString() : decimal.toPlainString();
    }

    /**
     * The text of a float, without trailing zeros; an empty or unreadable text gives "0".
     */
    public static String formatFloat(String value) {
        if (isNullOrBlanK(value)) {
            return "0";
        }
        try {
            return formatFloat(Float.parseFloat(value.trim()));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    public static String getIntegerString(int value) {
        return String.valueOf(value);
    }

    /**
     * Two digits for a month, day, hour or minute: 5 gives "05".
     */
    public static String formatIntTime(int value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /**
     * The last-modified time of the file, as yyyy-MM-dd HH:mm:ss; the current time when the file
     * does not exist.
     */
    public static String getFileDate(String path) {
        long time = 0;
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                time = file.lastModified();
            }
        }
        if (time <= 0) {
            time = System.currentTimeMillis();
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }

    /**
     * The lower-case extension of a file name or URL, without query; "" when it has none.
     */
    private static String getExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String clean = path;
        int query = clean.indexOf('?');
        if (query >= 0) {
            clean = clean.substring(0, query);
        }
        int dot = clean.lastIndexOf('.');
        int slash = clean.lastIndexOf('/');
        if (dot < 0 || dot < slash) {
            return "";
        }
        return clean.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean isPDF(String path) {
        return "pdf".equals(getExtension(path));
    }

    /**
     * True when an in-app viewer can show the file: office documents, PDF, text, pictures (the
     * resource preview's picture pages) and web pages.
     */
    public static boolean isOpen(String path) {
        String extension = getExtension(path);
        for (String type : PREVIEW_TYPES) {
            if (type.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for web addresses (http and https); links into other apps are not loaded.
     */
    public static boolean canLoadWeb(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * The build flag of the classroom edition (lib_common BuildConfig.isShisanClass).
     */
    public static boolean isShiSanClass() {
        return com.almevel.mumuclass.lib_common.BuildConfig.isShisanClass;
    }

    /**
     * The files of a list of links as sent by the server: a JSON array of addresses or of objects
     * with a url (and a name), or addresses separated by commas. Each becomes an UploadResInfo
     * whose file path is the address and whose file name is its name or last path part.
     */
    public static List<UploadResInfo> getUploadResInfoByString(String links) {
        List<UploadResInfo> list = new ArrayList<>();
        if (isNullOrBlanK(links)) {
            return list;
        }
        String text = links.trim();
        if (text.startsWith("[")) {
            try {
                JsonArray array = JsonParser.parseString(text).getAsJsonArray();
                for (JsonElement element : array) {
                    if (element.isJsonPrimitive()) {
                        addLink(list, element.getAsString(), null);
                    } else if (element.isJsonObject()) {
                        JsonObject object = element.getAsJsonObject();
                        addLink(list, stringOf(object, "url"), stringOf(object, "name"));
                    }
                }
                return list;
            } catch (JsonParseException | IllegalStateException e) {
                list.clear();
            }
        }
        for (String link : text.split(",")) {
            addLink(list, link.trim(), null);
        }
        return list;
    }

    /**
     * The pictures of a task, given as the server's text of picture objects (see
     * getUploadResInfoByString).
     */
    public static List<UploadResInfo> getUploadResInfoByImgUrlBean(String pictures) {
        return getUploadResInfoByString(pictures);
    }

    public static List<UploadResInfo> getUploadResInfoByImgUrlBean(List<OpenTaskStudentDetailsBean.PicturesBean> pictures) {
        List<UploadResInfo> list = new ArrayList<>();
        if (pictures != null) {
            for (OpenTaskStudentDetailsBean.PicturesBean picture : pictures) {
                if (picture != null) {
                    addLink(list, picture.getUrl(), null);
                }
            }
        }
        return list;
    }

    /**
     * The files of the list that exist on the device.
     */
    public static List<File> getFilesByUploadResInfo(List<UploadResInfo> list) {
        List<File> files = new ArrayList<>();
        if (list != null) {
            for (UploadResInfo info : list) {
                if (info != null && !isEmpty(info.getFilePath())) {
                    File file = new File(info.getFilePath());
                    if (file.exists()) {
                        files.add(file);
                    }
                }
            }
        }
        return files;
    }

    private static String stringOf(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static void addLink(List<UploadResInfo> list, String link, String name) {
        if (isNullOrBlanK(link)) {
            return;
        }
        UploadResInfo info = new UploadResInfo();
        info.setFilePath(link);
        if (isNullOrBlanK(name)) {
            String path = link;
            int query = path.indexOf('?');
            if (query >= 0) {
                path = path.substring(0, query);
            }
            name = path.substring(path.lastIndexOf('/') + 1);
        }
        info.setFileName(name);
        list.add(info);
    }
}
