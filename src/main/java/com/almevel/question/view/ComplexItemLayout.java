/*
 * Shows one question either as a non-clickable grid of cells for a composite (material) question
 * and its sub-questions, or as a single inflated row with the type and question number.
 * setBeanList supplies the full grouped list that ExercisesGroupingUtils uses to compute question
 * numbers, so it has to be set before setDatas for the numbers to use it. setDatas copies items
 * into the layout's own list, and the inner adapter renders that list into the grid. In the
 * composite case the grid is shown and normalLayout hidden; otherwise the reverse. Touches are
 * intercepted at this layout, so grid cells and the inflated row never get them.
 */
package com.almevel.question.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.comm.views.EbagNonClickGridView;
import com.almevel.question.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ComplexItemLayout extends RelativeLayout {
    private final Context context;
    private EbagNonClickGridView gridView;
    private ComplexItemAdapter adapter;
    private LinearLayout normalLayout;
    /**
     * Backing list for the adapter; it is final and refilled in place by setDatas, so the adapter
     * keeps reading the same list object.
     */
    private final List<ResQuestionListBean> datas = new ArrayList<>();
    private List<ResQuestionListBeans> beanList;

    public ComplexItemLayout(Context context) {
        this(context, null);
    }

    public ComplexItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComplexItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's views to this RelativeLayout, so
        // findViewById on the returned view finds them.
        View view = View.inflate(context, R.layout.question_layout_complex_listview, this);
        gridView = view.findViewById(R.id.complex_ed);
        normalLayout = view.findViewById(R.id.normal_layout);
        adapter = new ComplexItemAdapter(context);
        gridView.setAdapter(adapter);
    }

    // Children never receive touch events; this layout handles them itself.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setBeanList(List<ResQuestionListBeans> beanList) {
        this.beanList = beanList;
    }

    /**
     * Example for a composite bean with three sub-questions: the list becomes [bean, q1, q2, q3]
     * and the grid gets four cells. The first cell shows "材料" in both text views because bean is
     * flagged as a complex group. The caller's bean object itself is flagged, while its datas list
     * is copied rather than kept.
     */
    public void setDatas(ResQuestionListBean bean, List<ResQuestionListBean> datas) {
        // Cleared first in both branches so no cells from a previous call remain; in the
        // non-composite branch the list stays empty.
        this.datas.clear();
        if (ExercisesGroupingUtils.getInstence().isComplex(bean)) {
            bean.setComplexGroup(true);
            this.datas.add(0, bean);
            normalLayout.setVisibility(GONE);
            gridView.setVisibility(VISIBLE);
            this.datas.addAll(datas);
            adapter.notifyDataSetChanged();
        } else {
            // The grid is hidden and one inflated row carrying the type text and question number
            // replaces whatever normalLayout held before.
            normalLayout.setVisibility(VISIBLE);
            gridView.setVisibility(GONE);
            View view = View.inflate(context, R.layout.question_item_struture_c_layout, null);
            TextView typeText = view.findViewById(R.id.structure_c_type_tv);
            TextView numText = view.findViewById(R.id.structure_c_num_tv);
            typeText.setText(bean.getTypeString());
            numText.setText(String.format(Locale.getDefault(), "第%d题", ExercisesGroupingUtils.getInstence().getQuestionNum(bean, beanList)));
            // removeAllViews keeps normalLayout at a single child across repeated calls on a
            // reused layout.
            normalLayout.removeAllViews();
            normalLayout.addView(view);
        }
    }

    /**
     * Non-static inner class, so it reads the enclosing layout's datas and beanList directly.
     */
    public class ComplexItemAdapter extends BaseAdapter {
        private Context context;

        public ComplexItemAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int i) {
            return datas.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Reuses a recycled row and its cached holder instead of inflating and looking up the
            // text views again.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.question_item_struture_c_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ResQuestionListBean bean = datas.get(position);
            if (bean.isComplexGroup()) {
                holder.typeText.setText("材料");
                holder.numText.setText("材料");
            } else {
                holder.typeText.setText(bean.getTypeString());
                holder.numText.setText(String.format(Locale.getDefault(), "第%d题", ExercisesGroupingUtils.getInstence().getQuestionNum(bean, beanList)));
            }
            return convertView;
        }

        public class ViewHolder {
            public TextView typeText;
            public TextView numText;
            public RelativeLayout rootLayout;

            public ViewHolder(View view) {
                typeText = view.findViewById(R.id.structure_c_type_tv);
                numText = view.findViewById(R.id.structure_c_num_tv);
                rootLayout = view.findViewById(R.id.structure_c_root_layout);
            }
        }
    }

    /**
     * Height is the sum of one measured cell per row: with 7 items and 3 columns, i takes 0, 3 and
     * 6, so three cell heights are added. Each row's height comes from its first cell only,
     * measured with measure(0, 0), an unspecified size in both directions. A grid whose adapter is
     * null is left unchanged.
     */
    public void setGridViewHeight(GridView gridView){
        ListAdapter listAdapter = gridView.getAdapter();
        if(listAdapter==null){
            return;
        }
        int totalHeight=0;
        int columnCount = gridView.getNumColumns();
        for (int i = 0; i < listAdapter.getCount(); i+=columnCount) {
            View listItem = listAdapter.getView(i, null, gridView);
            if(listItem!=null){
                listItem.measure(0, 0);
                int measuredHeight = listItem.getMeasuredHeight();
                totalHeight+=measuredHeight;
            }
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }
}
