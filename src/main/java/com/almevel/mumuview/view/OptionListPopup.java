/*
 * Builds a full-screen popup whose root is a translucent mask with a scrolling white list of
 * labels at its top, and the entry at selected is coloured. Clicking an entry dismisses the popup
 * and then calls onPicked with that entry's index. Subclasses supply the labels and turn the index
 * back into their own data. show places the window margin pixels below the top of the anchor's
 * window.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * 筛选条下拉的选项弹层：从屏幕顶部往下 margin 像素处展开一列选项，当前项高亮，下面半透明遮罩，
 * 点遮罩关闭。点选项时关闭并回调 {@link #onPicked(int)}（序号为 labels 中的位置）。
 */
public abstract class OptionListPopup {

    private static final int COLOR_SELECTED = Color.parseColor("#2BA8F6");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final PopupWindow popup;
    private final int margin;

    /**
     * A selected value outside 0 to labels.size()-1, such as -1, leaves every item in the normal
     * colour.
     */
    protected OptionListPopup(Context context, List<String> labels, int selected, int margin) {
        this.margin = margin;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0x88000000);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int pad = (int) (14 * density);
        for (int i = 0; i < labels.size(); i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(labels.get(i));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setTextColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                // Dismisses first so the popup is gone before the subclass reacts.
                dismiss();
                onPicked(index);
            });
            list.addView(item);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        // Wrap-content height keeps the list at the top, and the rest of the root shows the mask
        // colour.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Match-parent size lets the mask cover the window; focusable true lets the popup take
        // focus.
        popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        // A tap on the mask area outside the list closes the popup without a pick.
        root.setOnClickListener(v -> dismiss());
    }

    public void show(View anchor) {
        // Offset x 0 and y margin from the top-start corner, for example just below a filter bar
        // margin px tall.
        popup.showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, margin);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    /** 选中 labels 中第 index 项。 */
    protected abstract void onPicked(int index);
}
