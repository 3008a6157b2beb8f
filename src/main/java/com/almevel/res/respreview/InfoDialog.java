/*
 * Builds an info dialog in code from a vertical white layout, one text line per fact of the
 * resource, with no layout file.
 */
package com.almevel.res.respreview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.ResPreviewBean;

/**
 * The facts of the resource shown: name, category, upload time, who made it, likes and favourites,
 * and (when the preview has them) whether the user has favourited or liked it. Tapping closes it.
 */
public class InfoDialog extends Dialog {

    public InfoDialog(Activity activity, ResPreviewBean preview, DataBean bean, int mode) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // 16 dp is turned to pixels and cut to an int: at density 2.0 the padding is 32 px on each
        // side.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        addLine(content, "名称", bean.getName());
        addLine(content, "分类", bean.getCategoryName());
        addLine(content, "上传时间", bean.getUploadTime());
        addLine(content, "上传者", bean.getCreatorName());
        // In the preview screen's NOT_SHOW_BOTTOM_VIEW_CODE mode the like and favourite counts are
        // left out.
        if (mode != ResPreviewActivity.NOT_SHOW_BOTTOM_VIEW_CODE) {
            addLine(content, "点赞", String.valueOf(bean.getLikeTime()));
            addLine(content, "收藏", String.valueOf(bean.getFavoriteTime()));
        }
        // preview may be null, and then the user's own lines are skipped. The favourite flag is
        // compared as the string "1", the like as the number 1.
        if (preview != null) {
            addLine(content, "我的收藏", "1".equals(preview.getFavorites()) ? "已收藏" : "未收藏");
            addLine(content, "我的点赞", preview.getLikeTime() == 1 ? "已点赞" : "未点赞");
        }
        content.setOnClickListener(v -> dismiss());
        setContentView(content);
    }

    private static void addLine(LinearLayout content, String label, String value) {
        // A null or empty value drops the whole line, label included, so a missing fact leaves no
        // gap.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        TextView line = new TextView(content.getContext());
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        line.setText(label + "：" + value);
        content.addView(line);
    }
}
