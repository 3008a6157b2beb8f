/*
 * Shows one classification column as a drop target. Choices dragged onto its list are added, kept
 * sorted by option, saved through AnswerStateHolder and posted on the EventBus, and the delete
 * icon on a row reverses each of those steps. setBean binds the question and the column index, and
 * loadAnswers then rebuilds the selection from that index's saved match answer. The adapter, the
 * count label and the saved answer all read the same selectedBeans list, so each change to it is
 * followed by a refresh of the rows and the label. Sizes come from the screen width, computed once
 * in initView.
 */
package com.almevel.question.view.exercise.classification;

import android.content.ClipData;
import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almevel.base.bean.ChoiceListBean;
import com.almevel.base.bean.QustionsAnswers;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.views.EbagListView;
import com.almevel.question.view.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.almevel.base.util.AnswerStateHolder;
import com.almevel.comm.util.CommonUtils;
import org.greenrobot.eventbus.EventBus;
import com.almevel.comm.util.ScreenUtil;

public class ClassificationChoiceView extends LinearLayout {

    private TextView nameTv;
    private TextView sizeTv;
    private EbagListView listView;
    private ChoiceAdapter adapter;
    private Context context;
    /**
     * This is the adapter's backing list and the source for the saved answers and the count label;
     * it is cleared and refilled in place, never replaced.
     */
    private List<ChoiceListBean> selectedBeans = new ArrayList<>();

    private ResQuestionListBean questionBean;
    /**
     * Position of this column in the question's match answers list; it selects the answer string
     * loadAnswers reads and is passed to saveAnswers.
     */
    private int index;

    public ClassificationChoiceView(Context context) {
        this(context, null);
    }

    public ClassificationChoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassificationChoiceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * Needs questionBean and sizeTv to be set. A missing answer list, or one with no entry at
     * index, leaves the selection empty. For example "A1C2" gives two pairs, and each pair is
     * matched against getOption of the choice list, taking the first match. A pair with no match
     * is skipped, a repeated pair adds its choice twice, and an odd trailing character is dropped.
     */
    private void loadAnswers() {
        selectedBeans.clear();
        QustionsAnswers qustionsAnswers = questionBean.getDoingAnswers();
        if (qustionsAnswers != null && !StringUtils.isEmpty(qustionsAnswers.getMatchAnswers())) {
            List<String> matchAnsers = qustionsAnswers.getMatchAnswers();
            if (matchAnsers.size() > index) {
                String curAnswers = matchAnsers.get(index);
                // each selected option is stored as two characters
                int size = curAnswers.length() / 2;
                for (int i = 0; i < size; i++) {
                    String optionStr = curAnswers.substring(i * 2, i * 2 + 2);
                    for (int j = 0; j < questionBean.getChoiceList().size(); j++) {
                        if (questionBean.getChoiceList().get(j).getOption().equals(optionStr)) {
                            selectedBeans.add(questionBean.getChoiceList().get(j));
                            break;
                        }
                    }
                }
            }

        }
        sizeTv.setText(String.format(Locale.getDefault(), "%d", selectedBeans.size()));
    }

    private void initView() {
        View view = View.inflate(context, R.layout.classification_choice_layout, this);
        setOrientation(VERTICAL);
        nameTv = view.findViewById(R.id.classification_choice_name_tv);
        sizeTv = view.findViewById(R.id.classification_choice_size_tv);
        listView = view.findViewById(R.id.classification_choice_listview);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) listView.getLayoutParams();

        // Width basis for every item: half the screen on a pad wider than 1000 px, otherwise the
        // full screen.
        int maxWidth = ScreenUtil.getScreenWidth(getContext());
        if (StringUtils.isPad(context)) {
            if (maxWidth > 1000) {
                maxWidth /= 2;
            }
        }
        // Five items share the width with seven 10dp gaps; on a 1080 px phone where 10dp is 30 px
        // this gives (1080 - 210) / 5 = 174.
        itemWidth = (maxWidth - ScreenUtil.dp2px(getContext(), 10) * 7) / 5;
        // On a pad, a width above 120 is cut to two thirds and, if still at least 100, scaled back
        // up by three halves. So 176 gives 117 and then 175, while 140 gives 93 and stays there.
        if (StringUtils.isPad(context) && itemWidth > 120) {

            itemWidth = itemWidth * 2 / 3;
            if(itemWidth >= 100){
                itemWidth = itemWidth * 3/2;
            }
            nameTv.setMaxWidth(itemWidth);
        }
        params.width = itemWidth;
        params.height = ScreenUtil.dp2px(context, 200);
        listView.setLayoutParams(params);
        FrameLayout.LayoutParams nameParams = (FrameLayout.LayoutParams) sizeTv.getLayoutParams();
        nameParams.width = itemWidth / 2;

        // Returning true for every action, including ACTION_DRAG_STARTED, keeps this list
        // receiving the later events of each drag. The local state must be a
        // ClassificationItemView, and a drop expects clip item 0 to carry the ChoiceListBean as
        // the serializable extra "data".
        listView.setOnDragListener((v, event) -> {
            ClassificationItemView choiceView = (ClassificationItemView) event.getLocalState();
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    // 拖动开始
                    choiceView.setBackgroundResource(R.drawable.classification_choice_bg);
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    // 拖动结束
                    choiceView.setBackgroundResource(R.drawable.classification_item_bg);
                    listView.setBackgroundResource(R.drawable.classification_item_bg);
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    // 拖动经过View
                    listView.setBackgroundResource(R.drawable.classification_choice_bg);
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    // 拖动位置
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    // 拖动离开View
                    listView.setBackgroundResource(R.drawable.classification_item_bg);
                    break;
                case DragEvent.ACTION_DROP:
                    // 拖动松开
                    FrameLayout.LayoutParams dropParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    dropParams.topMargin = (int) event.getY() - choiceView.getWidth() / 2;
                    dropParams.leftMargin = (int) event.getX() - choiceView.getHeight() / 2;
                    ClipData.Item item = event.getClipData().getItemAt(0);
                    ChoiceListBean listBean = (ChoiceListBean) item.getIntent().getSerializableExtra("data");
                    // The choice is appended even if it is already present; sortItems then
                    // reorders by option and refreshes the rows before the answer is saved.
                    selectedBeans.add(listBean);
                    adapter.sortItems();
                    AnswerStateHolder.saveAnswers(questionBean, index, selectedBeans, true);
                    sizeTv.setText(String.format(Locale.getDefault(), "%d", selectedBeans.size()));
                    // 发送消息
                    ClassificationEvent classificationEvent = new ClassificationEvent();
                    classificationEvent.setBean(listBean);
                    classificationEvent.setRemoved(false);
                    EventBus.getDefault().post(classificationEvent);
                    break;
            }
            return true;
        });
        adapter = new ChoiceAdapter();
        listView.setAdapter(adapter);

    }

    public class ChoiceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return selectedBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return selectedBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;
            int dWidth;
            int dHeight;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.classification_choice_item_layout, null);
                holder = new ViewHolder(view);
                // Row size is set only when a row is first inflated and is kept in the holder for
                // reuse. For itemWidth 174 on a screen wider than 720 px the content is 144 wide
                // and (int)(144 / 1.4) = 102 high.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.contentView.getLayoutParams();
                int width = ScreenUtil.getScreenWidth(getContext());
                if (width > 720) {
                    dWidth = itemWidth - 30;
                } else {
                    dWidth = itemWidth - 20;
                }

                dHeight = (int) (dWidth / 1.4);
                params.width = dWidth;

                params.height = dHeight;
                holder.textHeight = dHeight;
                holder.textWidth = dWidth;
                holder.contentView.setLayoutParams(params);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Text and delete listener are rebound on every call. The listener captures this row's
            // position, and since each change to the list calls notifyDataSetChanged, rows are
            // rebound with current positions.
            holder.contentView.setText(selectedBeans.get(position).getValue(), holder.textWidth, holder.textHeight);
            holder.contentView.setCanDelete(() -> removeItem(position));
            return view;
        }

        /**
         * Reverse of a drop: the bean at position leaves the list, the rest is re-sorted and
         * refreshed, and the bean is saved and posted with removed set to true.
         */
        private void removeItem(int position) {
            ChoiceListBean listBean = selectedBeans.remove(position);
            sortItems();
            sizeTv.setText(String.format(Locale.getDefault(), "%d", selectedBeans.size()));

            ClassificationEvent classificationEvent = new ClassificationEvent();
            classificationEvent.setBean(listBean);
            classificationEvent.setRemoved(true);
            AnswerStateHolder.saveAnswers(questionBean, index, selectedBeans, false);

            EventBus.getDefault().post(classificationEvent);
        }

        /**
         * Orders by String.compareTo on the option, so the order is lexicographic.
         */
        public void sortItems() {
            Collections.sort(selectedBeans, (bean1, bean2) -> bean1.getOption().compareTo(bean2.getOption()));
            notifyDataSetChanged();
        }

        public class ViewHolder {
            public int textWidth;
            public int textHeight;
            public ClassificationItemView contentView;

            public ViewHolder(View view) {
                contentView = view.findViewById(R.id.item_view);
            }
        }
    }


    /**
     * Computed in initView and read by the adapter and setNames, so it is set before any row is
     * built.
     */
    private int itemWidth;

    /**
     * Names longer than three characters are fitted against one and a half item widths, for
     * example 261 for itemWidth 174, while the max width stays itemWidth.
     */
    public void setNames(@NonNull String name) {
        int width = itemWidth;
        if(name.length() > 3){
            width = itemWidth * 3/2;
        }
        CommonUtils.fitTextSize(nameTv,width,name);
        nameTv.setMaxWidth(itemWidth);
        nameTv.setText(name);


    }

    /**
     * Must run before any drop or delete, since those save through questionBean and index.
     */
    public void setBean(ResQuestionListBean bean, int index) {
        this.questionBean = bean;
        this.index = index;
        loadAnswers();
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the selection without saving it; the list and the count label are refreshed.
     */
    public void setDatas(List<ChoiceListBean> data) {
        // data is copied in its given order; sortItems is not called here.
        selectedBeans.clear();
        selectedBeans.addAll(data);
        sizeTv.setText(String.format(Locale.getDefault(), "%d", data.size()));
        adapter.notifyDataSetChanged();
    }
}
