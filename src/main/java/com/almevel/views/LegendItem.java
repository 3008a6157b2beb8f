package com.almevel.views;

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

    protected LegendItem() {
        super(null);
    }
}
