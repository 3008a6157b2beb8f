/*
 * Opens the system share chooser with text built from a description and a link, or with a local
 * file. If the file is missing, file sharing falls back to the text form.
 */
package com.almevel.comm.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * 分享：用系统的分享面板把标题、说明和链接（或一个本地文件）发给用户选的应用。
 */
public class ShareDialogHelper {

    /** 分享一个链接：文字为“说明 + 换行 + 链接”，标题作主题。url 为空时只分享说明。 */
    public static void share(Activity activity, String title, String content, String url) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, shareText(content, url));
        activity.startActivity(Intent.createChooser(send, title));
    }

    public static void showShareDialog(Activity activity, String title, String content, String url) {
        share(activity, title, content, url);
    }

    /**
     * 分享一个本地文件（例如做好的微课视频）。
     *
     * @param name     显示的名称
     * @param filePath 文件路径，文件不存在时改为只分享文字
     * @param type     0：视频，其它：任意文件
     * @param fileName 文件名
     */
    public static void share(Activity activity, String title, String content, String name, String filePath,
                             int type, String fileName) {
        File file = TextUtils.isEmpty(filePath) ? null : new File(filePath);
        if (file == null || !file.exists()) {
            // Falls back with name in the url slot, so the text becomes content, a newline, then
            // name.
            share(activity, title, content, name);
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(type == 0 ? "video/*" : "*/*");
        // The subject is name, or fileName when name is empty.
        send.putExtra(Intent.EXTRA_SUBJECT, TextUtils.isEmpty(name) ? fileName : name);
        send.putExtra(Intent.EXTRA_TEXT, content);
        // A file Uri pointing straight at the path, with read permission granted to the receiving
        // app.
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, title));
    }

    /**
     * Examples: ("abc", "u") gives "abc\nu". (null, "u") gives "u". ("abc", null) gives "abc".
     * Both empty gives "".
     */
    static String shareText(String content, String url) {
        String text = content == null ? "" : content;
        if (!TextUtils.isEmpty(url)) {
            text = TextUtils.isEmpty(text) ? url : text + "\n" + url;
        }
        return text;
    }
}
