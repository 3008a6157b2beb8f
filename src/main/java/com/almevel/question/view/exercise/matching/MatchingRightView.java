package com.almevel.question.view.exercise.matching;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.almevel.base.bean.ChoiceListBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.views.EbagListView;
import com.almevel.question.view.R;

import java.util.ArrayList;
import java.util.List;


/**
 * 配对右边view
 */
public class MatchingRightView extends RelativeLayout {

    /**
     * Shared with the adapter. Each inner list is one group of choices cut by the first character
     * of the option.
     */
    private List<List<ChoiceListBean>> groups = new ArrayList<>();
    private Context context;
    private EbagListView listView;
    private MatchingRightAdapter adapter;
    private ResQuestionListBean questionBean;

    public MatchingRightView(Context context) {
        this(context, null);
    }

    public MatchingRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchingRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View rootView = View.inflate(context, R.layout.classification_right_view, this);
        listView = (EbagListView) rootView.findViewById(R.id.classification_right_lv);
        adapter = new MatchingRightAdapter(this.context, groups);
        listView.setAdapter(adapter);
    }

    /**
     * Groups choices by the first character of the option, in the order the letters first come.
     * A1, A2, B1 gives [[A1, A2], [B1]], and so does A1, B1, A2. An empty option throws
     * StringIndexOutOfBoundsException. Returns new groups, so the list the adapter reads is left
     * alone.
     */
    private List<List<ChoiceListBean>> getDatas() {
        List<List<ChoiceListBean>> datas = new ArrayList<>();
        List<ChoiceListBean> choiceBeanList = questionBean.getChoiceList();

        List<String> titleList = new ArrayList<>();
        List<ChoiceListBean> list = new ArrayList<>();
        for (int j = 0; j < StringUtils.getListSize(choiceBeanList); j++) {
            ChoiceListBean choiceBean = choiceBeanList.get(j);
            String type = choiceBean.getOption().substring(0, 1);
            if (!titleList.contains(type)) {
                titleList.add(type);
                list = new ArrayList<>();
                list.add(choiceBean);
                datas.add(list);
            } else {
                datas.get(titleList.indexOf(type)).add(choiceBean);
            }
        }
        return datas;
    }

    /**
     * Groups on a worker thread, then refreshes on the UI thread. The context must be an Activity,
     * or the cast throws ClassCastException.
     */
    public void setBean(ResQuestionListBean questionBean) {
        this.questionBean = questionBean;
        new Thread() {
            @Override
            public void run() {
                final List<List<ChoiceListBean>> datas = getDatas();
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Replaced here, on the UI thread, so the adapter never sees a half-built
                        // list.
                        groups.clear();
                        groups.addAll(datas);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }.start();
    }
}
