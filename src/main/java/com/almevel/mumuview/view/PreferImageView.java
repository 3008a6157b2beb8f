/*
 * Image view measured at the width its parent offers and at the pixel height of its bitmap, so
 * each row is as tall as its bitmap.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.almevel.comm.util.LogUtil;

/**
 * 宽度取测量宽度，高度取图片高度
 */
public class PreferImageView extends AppCompatImageView {
    public PreferImageView(Context context) {
        super(context);
    }

    public PreferImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // A BitmapDrawable must be set before measuring, as a null or any other drawable type
        // throws here; the height ignores heightMeasureSpec and any scaling of the bitmap to the
        // width.
        int height = ((BitmapDrawable) getDrawable()).getBitmap().getHeight();
        LogUtil.d("aaaaa", "PreferImageView : height=" + height);
        setMeasuredDimension(measuredWidth, height);
    }
}
