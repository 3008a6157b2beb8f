/*
 * Sizes every cell from the screen width so the given number of columns fit side by side. It then
 * hands the choice's value and that size to a ClassificationItemView, reusing the recycled view
 * when it is one.
 */
package com.almevel.question.view.exercise.classification;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.almevel.base.bean.ChoiceListBean;
import com.almevel.comm.util.ScreenUtil;

import java.util.List;

/**
 * The choices of a classification or matching question as cells of a grid with the given number
 * of columns. Classification cells keep a 1.4:1 shape; in normal mode (matching) a cell is as high
 * as its content.
 */
public class ClassificationGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<ChoiceListBean> choices;
    private final int columns;
    /**
     * False by default, so cells keep the fixed 1.4:1 shape unless setNormalMode(true) is called
     * before the grid is drawn.
     */
    private boolean normalMode;

    public ClassificationGridAdapter(Context context, List<ChoiceListBean> choices, int columns) {
        this.context = context;
        this.choices = choices;
        this.columns = columns;
    }

    public void setNormalMode(boolean normalMode) {
        this.normalMode = normalMode;
    }

    @Override
    public int getCount() {
        return choices.size();
    }

    @Override
    public Object getItem(int position) {
        return choices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassificationItemView itemView = convertView instanceof ClassificationItemView
                ? (ClassificationItemView) convertView : new ClassificationItemView(context);
        // Takes off a 5 dp gap between neighbouring columns plus 50 dp in all, then divides by
        // columns, which must be positive. Example: a 1080 px screen at density 3 with 3 columns
        // gives (1080 − 2×15 − 150) / 3 = 300 px.
        int width = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 5) * (columns - 1)
                - ScreenUtil.dp2px(context, 50)) / columns;
        // Classification height is width / 1.4, truncated, so 300 px gives 214 px. In matching
        // mode, WRAP_CONTENT (−2) is passed on to setText as the height.
        int height = normalMode ? AbsListView.LayoutParams.WRAP_CONTENT : (int) (width / 1.4);
        itemView.setLayoutParams(new AbsListView.LayoutParams(width, height));
        itemView.setText(choices.get(position).getValue(), width, height);
        return itemView;
    }
}
