/*
 * Shows a matching question's choices as a grid inside a white RelativeLayout, reusing the
 * classification layout with its name flow layout hidden. The constructor inflates the layout and
 * binds a ClassificationGridAdapter in normal mode to a choices list that this view owns. setDatas
 * refills that same list in place, sets the grid's column count from the question, and then
 * notifies the adapter. setGridViewClickable passes clickability through to the grid.
 */
package com.almevel.question.view.exercise.matching;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.almevel.base.bean.ChoiceListBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.views.EbagNonClickGridView;
import com.almevel.comm.views.XCFlowLayout;
import com.almevel.question.view.R;

import java.util.ArrayList;
import java.util.List;

import com.almevel.question.view.exercise.classification.ClassificationGridAdapter;

/**
 * 配对view
 */
public class MatchingNormalView extends RelativeLayout {
    private XCFlowLayout namesLayout;
    private EbagNonClickGridView gridView;
    /**
     * Built once in initViews and never replaced, so setDatas reaches it only through the shared
     * choices list.
     */
    private ClassificationGridAdapter adapter;
    private Context context;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place and not
     * reassigned, or the grid would keep showing the old items.
     */
    private List<ChoiceListBean> choices = new ArrayList<>();

    public MatchingNormalView(Context context) {
        this(context, null);
    }

    public MatchingNormalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchingNormalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setBackgroundResource(R.color.white);
        initViews();
    }

    private void initViews() {
        View rootView = View.inflate(context, R.layout.classification_normal_layout, this);
        namesLayout = (XCFlowLayout) rootView.findViewById(R.id.classification_names_layout);
        // The classification layout has a names row that a matching question does not use.
        namesLayout.setVisibility(View.GONE);
        gridView = (EbagNonClickGridView) rootView.findViewById(R.id.classification_item_eg);

        int column;
        if(!StringUtils.isPad(getContext())){
            column=4;//如果是手机的话，就只有4列，平板是10列
        }else{
            column=10;
        }

        gridView.setNumColumns(column);

        // The adapter gets the device column count, 4 or 10, at construction.
        adapter = new ClassificationGridAdapter(context, choices, column);
        adapter.setNormalMode(true);
        gridView.setAdapter(adapter);
    }

    public void setDatas(ResQuestionListBean questionBean) {
        choices.clear();
        choices.addAll(questionBean.getChoiceList());
        // Replaces the 4 or 10 set in initViews with the question's matching count; the adapter
        // still holds the column value it was built with.
        gridView.setNumColumns(questionBean.getMatchingNum());
        adapter.notifyDataSetChanged();
    }

    /**
     * Only forwards the flag; the grid decides what it means.
     */
    public void setGridViewClickable(boolean canClickable) {
        gridView.setCanClickable(canClickable);
    }
}
