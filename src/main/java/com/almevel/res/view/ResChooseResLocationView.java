/*
 * Wraps one inflated TextView that shows the chosen resource location. The list of locations is
 * picked by the user's identity when the view is built. Tapping opens a ChooseLocationPopup with
 * the current index, a hidden index and the margin. A selection stores the index, updates the
 * label and passes the chosen display name to the listener.
 */
package com.almevel.res.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.User;
import com.almevel.res.R;

import com.almevel.res.view.ChooseLocationPopup;

public class ResChooseResLocationView extends FrameLayout implements View.OnClickListener {

    public Context context;
    public String chooseType = "";
    public TextView textView;
    /**
     * These arrays are static and shared by every instance. Each initView overwrites them by
     * identity, so the most recently built view decides them for all instances.
     */
    public static String[] locationIds = {"1", "2", "3", "4", "5", "6", "7"};
    public static String[] locationNames = {"我的上传", "我的收藏", "我的分享", "官网资源", "共享资源", "校本资源", "区域资源"};
    //从0开始
    public int typeIndex = 0;
    /**
     * Defaults to -1, is changed only by setHidden, and is forwarded unchanged to the popup.
     */
    public int hiddenIndex = -1;
    public int margin;
    public OnChangeLocationListener changeListener;

    public ResChooseResLocationView(Context context) {
        super(context, null);
        this.context = context;
        initView();
    }

    public ResChooseResLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void initView() {
        View view;
        User user = GlobalVariable.getInstance().getUser();
        // Identity 1 gets seven entries and identity 2 gets six, with "任务资源" first. Any other
        // identity leaves the arrays as they were. The user and its identity must be non-null
        // here, or building the view throws.
        if ( user.getIdentity().getIdentity()== 1) {
            locationIds = new String[]{"1", "2", "3", "4", "5", "6", "7"};
            locationNames = new String[]{"我的上传", "我的收藏", "我的分享", "官网资源", "共享资源", "校本资源", "区域资源"};
        } else if (user.getIdentity().getIdentity() == 2 ) {
            locationIds = new String[]{"1", "2", "3", "4", "5", "6"};
            locationNames = new String[]{"任务资源", "我的收藏", "官网资源", "共享资源", "校本资源", "区域资源"};
        }
        view = View.inflate(context, R.layout.layout_res_choosetype, null);
        textView = (TextView) view;
        // The label always starts at entry 0, whatever typeIndex holds.
        textView.setText(locationNames[0]);
        textView.setOnClickListener(this);
        addView(view);
    }

    public String getChooseType() {
        return chooseType;
    }

    @Override
    public void onClick(View view) {
        // The context must be an Activity, or this cast throws ClassCastException.
        ChooseLocationPopup popup = new ChooseLocationPopup((Activity)context, typeIndex, hiddenIndex, margin) {
            @Override
            public void onSelected(int which, String name) {
                super.onSelected(which, name);
                typeIndex = which;
                textView.setText(name);
                if (changeListener != null) {
                    // The listener gets the display name, not the id from locationIds.
                    changeListener.onChangeLocation(name);
                }
            }
        };
        popup.show(this);
    }

    public void setHidden(int hiddenIndex) {
        this.hiddenIndex = hiddenIndex;
    }

    public void setMagin(int margin) {
        this.margin = margin;
    }

    public void setOnChangeListener(OnChangeLocationListener listener) {
        changeListener = listener;
    }

    /**
     * The index is checked against the current identity's array. For example, 6 is valid for
     * identity 1 but out of bounds for identity 2, whose array has length 6.
     */
    public void setType(int typeIndex) {
        this.typeIndex = typeIndex;
        textView.setText(locationNames[typeIndex]);
    }

    public interface OnChangeLocationListener {
        void onChangeLocation(String name);
    }
}
