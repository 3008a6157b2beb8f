/*
 * Wraps one inflated TextView that shows the current sort choice. Tapping it opens a
 * ChooseMostPopup built from the current index and margin. A selection stores the index, updates
 * the label and sends the matching value code to the listener.
 */
package com.almevel.res.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.almevel.res.R;

import com.almevel.res.view.ChooseMostPopup;

public class ResChooseMostView extends FrameLayout implements View.OnClickListener {

    private TextView textView;
    private Context context;
    private ChooseMostPopup popup;
    public OnChangeMostListener changeListener;
    private int margin;
    public int typeIndex = 0;
    /**
     * Parallel to typeLabels: index 0 yields "2", 1 yields "3" and 2 yields "1". This code, not
     * the index, is what getChooseType and the listener receive.
     */
    public String[] typeValues = {"2", "3", "1"};
    public String[] typeLabels = {"点赞最多", "收藏最多", "最新发布"};

    public ResChooseMostView(Context context) {
        this(context, null);
    }

    public ResChooseMostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout's root must be a TextView, because it is cast directly.
        View view = View.inflate(context, R.layout.res_layout_res_choose_most, null);
        textView = (TextView) view;
        textView.setOnClickListener(this);
        addView(view);
    }

    public String getChooseType() {
        return typeValues[typeIndex];
    }

    @Override
    public void onClick(View view) {
        // A new popup is built on every click and reads the margin set through setMagin at that
        // moment. The context must be an Activity, or the cast throws ClassCastException.
        popup = new ChooseMostPopup((Activity)context, typeIndex, margin) {
            @Override
            public void onSelected(int which, String name) {
                super.onSelected(which, name);
                typeIndex = which;
                textView.setText(name);
                if (changeListener != null) {
                    changeListener.onChangeMost(typeValues[which]);
                }
            }
        };
        popup.show(this);
    }

    public void setMagin(int margin) {
        this.margin = margin;
    }

    public void setOnChangeListener(OnChangeMostListener listener) {
        changeListener = listener;
    }

    /**
     * Only the label changes here; no listener is called. The index must be 0 to 2, or the array
     * access throws.
     */
    public void setType(int typeIndex) {
        this.typeIndex = typeIndex;
        textView.setText(typeLabels[typeIndex]);
    }

    public interface OnChangeMostListener {
        void onChangeMost(String most);
    }

}
