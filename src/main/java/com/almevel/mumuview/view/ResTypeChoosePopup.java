package com.almevel.mumuview.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 资源类型选择弹层：列出 {@link ResChooseTypeView} 的各类型（hidden 那一项不列），当前类型高亮。
 * 从屏幕顶部往下 margin 像素处展开，点空白处关闭。
 */
public class ResTypeChoosePopup {

    private static final int COLOR_SELECTED = Color.parseColor("#2BA8F6");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final PopupWindow popup;
    private final int margin;

    public ResTypeChoosePopup(Activity activity, int selected, int hidden, int margin) {
        this.margin = margin;
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0x88000000);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (14 * density);
        for (int i = 0; i < ResChooseTypeView.typeNames.length; i++) {
            if (i == hidden) {
                continue;
            }
            final int position = i;
            TextView item = new TextView(activity);
            item.setText(ResChooseTypeView.typeNames[i]);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setTextColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                dismiss();
                onSelected(position, ResChooseTypeView.TYPE_CODES[position], ResChooseTypeView.typeNames[position]);
            });
            list.addView(item);
        }
        popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        root.setOnClickListener(v -> dismiss());
    }

    public void show(View anchor) {
        popup.showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, margin);
    }

    public void dismiss() {
        popup.dismiss();
    }

    /** 选中第 position 项（类型编码 paramId，名称 paramName）。 */
    public void onSelected(int position, String paramId, String paramName) {
    }
}
