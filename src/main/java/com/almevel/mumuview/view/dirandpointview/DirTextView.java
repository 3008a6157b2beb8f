/*
 * Displays one breadcrumb entry: a FrameLayout holding an inflated item layout whose TextView
 * carries the label. DirAndPointView sets its text and colour, and clears the drawables of the
 * first entry.
 */
package com.almevel.mumuview.view.dirandpointview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.almevel.mumuview.R;

/**
 * 知识点的目录展示层级 使用面包屑的效果展示
 */
public class DirTextView extends FrameLayout {

    private TextView textView;

    private Context context;

    public DirTextView(Context context) {
        this(context, null);
    }

    public DirTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent and then added, so the item layout's root sits inside this
        // FrameLayout.
        View root = View.inflate(context, R.layout.item_dir_and_point_layout, null);
        textView = (TextView) root.findViewById(R.id.item_dir_tv);
        addView(root);
    }

    /** 设置Item首尾样式 */
    public void setView() {
        // Removes all four compound drawables; DirAndPointView calls this only on the top-level
        // entry.
        textView.setCompoundDrawables(null, null, null, null);
    }

    /**
     * 设置颜色
     * @param color color
     */
    public void setItemColor(int color) {
        textView.setTextColor(color);
    }

    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}
