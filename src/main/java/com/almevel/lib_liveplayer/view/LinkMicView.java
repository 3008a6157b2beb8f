/*
 * Builds a fixed-size horizontal pill in code, with no layout file: an icon on the left and a
 * close label on the right. Only taps on the label are passed on, to whichever listener was last
 * stored through setCloseLinkmicListener or the public field.
 */
package com.almevel.lib_liveplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.almevel.lib_liveplayer.R;

import com.almevel.comm.util.ScreenUtil;

public class LinkMicView extends LinearLayout{

    public AppCompatImageView imageView;
    public AppCompatTextView appCompatTextView;

    /**
     * Read at click time, so it may be set before or after the view is attached; while it is null,
     * taps on the label do nothing.
     */
    public OnClickListener closeLinkmicListener;

    public LinkMicView(@NonNull Context context) {
        this(context,null);
    }

    public LinkMicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LinkMicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setOrientation(LinearLayout.HORIZONTAL);
        // The 71 by 27 dp size is the sum of the two children: a 27 dp square icon plus a 44 dp
        // label, 27 + 44 = 71. Changing either child's width means changing this width too.
        setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.dp2px(getContext(),71),ScreenUtil.dp2px(getContext(),27)));
        setBackgroundResource(R.drawable.shape_linkmic);
        imageView = new AppCompatImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(ScreenUtil.dp2px(getContext(),27),ScreenUtil.dp2px(getContext(),27));
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(imageView);
        // Glide loads the mipmap resource into the icon, and CENTER_INSIDE keeps the image inside
        // the 27 dp square without enlarging it.
        Glide.with(getContext()).load(R.mipmap.linkmic).into(imageView);
        appCompatTextView = new AppCompatTextView(getContext());
        LayoutParams layoutParams1 = new LayoutParams(ScreenUtil.dp2px(getContext(),44),ScreenUtil.dp2px(getContext(),27));
        appCompatTextView.setLayoutParams(layoutParams1);
        appCompatTextView.setText("关闭");
        appCompatTextView.setGravity(Gravity.CENTER);
        appCompatTextView.setTextColor(Color.WHITE);
        appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
        addView(appCompatTextView);

        appCompatTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != closeLinkmicListener){
                    closeLinkmicListener.onClick(v);
                }
            }
        });
    }

    public void setCloseLinkmicListener(OnClickListener closeLinkmicListener) {
        this.closeLinkmicListener = closeLinkmicListener;
    }
}
