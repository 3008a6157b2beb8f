/*
 * Shows the selected resource type as a single text label and, on tap, opens a ResTypeChoosePopup
 * anchored to this view. The popup gets the current type index, the hidden value and the margin;
 * its onSelected override writes the chosen id to chooseType and the index to type, relabels the
 * text and notifies the listener. typeNames and TYPE_CODES are parallel arrays of eight entries,
 * with index 0 as the all-types entry and an empty code.
 */
package com.almevel.mumuview.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.almevel.mumuview.R;

/**
 * 选择资源类型
 */
public class ResChooseTypeView extends FrameLayout implements View.OnClickListener {

    public int margin;
    public OnChangeListener listener;
    /**
     * Empty until a selection is made, matching index 0 of TYPE_CODES and the initial label.
     */
    public String chooseType = "";
    public int type = 0;
    public int hidden = -1;
    public Context context;

    public ResChooseTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ResChooseTypeView(Context context) {
        this(context, null);
    }


    public void initView() {
        View view = View.inflate(context, R.layout.layout_res_choosetype, null);
        // The inflated root must itself be a TextView for this cast to succeed.
        textView = (TextView) view;
        textView.setText(typeNames[0]);
        textView.setOnClickListener(this);
        addView(view);
    }

    public String getChooseType() {
        return chooseType;
    }

    public TextView textView;

    @Override
    public void onClick(View v) {
        // Needs an Activity context for the cast; the anonymous subclass calls super first, then
        // updates state, then notifies the listener.
        new ResTypeChoosePopup((Activity) context, type, hidden, margin) {
            @Override
            public void onSelected(int position, String paramId, String paramName) {
                super.onSelected(position, paramId, paramName);
                chooseType = paramId;
                type = position;
                textView.setText(paramName);
                if (listener != null) {
                    listener.onChange(chooseType);
                }
            }
        }.show(ResChooseTypeView.this);
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public void setMagin(int margin) {
        this.margin = margin;
    }

    public interface OnChangeListener {
        void onChange(String type);
    }

    public static String[] TYPE_CODES = {"", "C002", "C003", "C009", "C006", "C004", "C001", "C008"};

    public static String[] typeNames = {"全部类型", "教案", "课件", "学案", "试卷", "素材", "微课", "其他"};

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public void setType(int type) {
        this.type = type;
        // Index must be 0 to 7; only the label and the index change, while chooseType keeps its
        // previous value.
        textView.setText(typeNames[type]);
    }
}
