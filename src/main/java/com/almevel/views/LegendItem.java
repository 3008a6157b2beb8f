package com.almevel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.almevel.template.R;

/**
 * An item within a legend: a color text and a body text.
 */
public class LegendItem extends RelativeLayout {
    @BindView(R.id.bgcolor)
    TextView bgcText;
    @BindView(R.id.body)
    TextView bodyText;

    public LegendItem(Context context) {
        this(context, null);
    }

    public LegendItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
