/*
 * Shows a classification question at rest: one bordered tag per class name in a flow layout, above
 * a four-column grid of all choices. setDatas refills both from a ResQuestionListBean. The grid
 * adapter was given choiceBeans at construction, so that list is refilled in place and the adapter
 * is then notified.
 */
package com.almevel.question.view.exercise.classification;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almevel.base.bean.ChoiceListBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.views.EbagNonClickGridView;
import com.almevel.comm.views.XCFlowLayout;
import com.almevel.question.view.R;

import java.util.ArrayList;
import java.util.List;

import com.almevel.comm.util.ScreenUtil;

public class ClassificationNormalView extends LinearLayout {
    private Context context;

    private XCFlowLayout tagLayout;
    private EbagNonClickGridView gridView;

    private ClassificationGridAdapter adapter;

    private final List<ChoiceListBean> choiceBeans = new ArrayList<>();
    private final List<String> classNames = new ArrayList<>();

    public ClassificationNormalView(Context context) {
        this(context, null);
    }

    public ClassificationNormalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassificationNormalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.gray_f5);
        initView();
    }




    /**
     * The layout is inflated into this view, so the tag layout and the grid are its own children.
     */
    private void initView() {
        View contentView = View.inflate(context, R.layout.classification_normal_layout, this);
        tagLayout = contentView.findViewById(R.id.classification_names_layout);
        gridView = contentView.findViewById(R.id.classification_item_eg);
        gridView.setNumColumns(4);
        adapter = new ClassificationGridAdapter(context,choiceBeans,4);
        gridView.setAdapter(adapter);

    }

    /**
     * Each call replaces the tag views in tagLayout with tags for the given bean.
     */
    public void setDatas(ResQuestionListBean bean) {
        tagLayout.removeAllViews();
        classNames.clear();
        // The column names are copied; an empty list gives no tags.
        classNames.addAll(bean.getClassifitionColumnName());
        for (int i = 0; i < StringUtils.getListSize(classNames); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(classNames.get(i));
            tv.setPadding(2, 2, 2, 2);
            tv.setTextColor(getResources().getColor(R.color.black_33));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            tv.setBackgroundResource(R.drawable.classification_item_bg);
            XCFlowLayout.MarginLayoutParams params = new XCFlowLayout.MarginLayoutParams(XCFlowLayout.MarginLayoutParams.WRAP_CONTENT, XCFlowLayout.MarginLayoutParams.WRAP_CONTENT);
            // Each tag is 20dp tall with a 10 px gap after it; the last tag drops its right margin
            // so the row ends flush.
            params.height=ScreenUtil.dp2px(context, 20);
            params.leftMargin = 0;
            params.rightMargin = 10;
            params.topMargin = 2;
            params.bottomMargin = 2;
            if (i == classNames.size() - 1) {
                params.rightMargin = 0;
            }

            tagLayout.addView(tv, params);
        }

        // Choices are refilled after the tags, and a single notify redraws the grid.
        choiceBeans.clear();
        choiceBeans.addAll(bean.getChoiceList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Only true changes the background, to white; false keeps whatever was set before, which is
     * gray_f5 from the constructor or white from an earlier call.
     */
    public void setFromTask(boolean isFromTeacher){
        if(isFromTeacher){
            setBackgroundResource(R.color.white);
        }
    }

    public void setGridViewClickable(boolean canClickable) {
        gridView.setCanClickable(canClickable);
    }
}
