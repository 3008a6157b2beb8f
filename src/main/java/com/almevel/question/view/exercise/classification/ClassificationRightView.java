/*
 * Lists the class names of a classification question through ClassificationRightAdapter, ordered
 * by the option of the first choice seen in each class. setBean groups the choices by sort name on
 * a worker thread into a fresh map, then hands the names and the map to the adapter on the UI
 * thread.
 */
package com.almevel.question.view.exercise.classification;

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
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;


public class ClassificationRightView extends RelativeLayout {

    private Context context;
    private EbagListView listView;
    private ClassificationRightAdapter adapter;
    private ResQuestionListBean questionBean;
    /**
     * Maps each sort name to its choices in first-seen order; setBean replaces it before each
     * grouping.
     */
    private LinkedHashMap<String, List<ChoiceListBean>> sortedMap = new LinkedHashMap<>();
    private List<String> columnNames = new ArrayList<>();

    public ClassificationRightView(Context context) {
        this(context, null);
    }

    public ClassificationRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassificationRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = View.inflate(context, R.layout.classification_right_view, this);
        listView = view.findViewById(R.id.classification_right_lv);
        adapter = new ClassificationRightAdapter(columnNames, context);
        listView.setAdapter(adapter);


    }


    /**
     * Appends to whatever sortedMap already holds, so it needs questionBean set and a fresh map to
     * give a clean result. The first choice of each new sort name stands for that class, and
     * classes are ordered by that choice's option. For example, choices C fruit, A veg and D fruit
     * give fruit [C, D] and veg [A], and the names come out as veg, fruit.
     */
    public List<String> getClassifitionColumnName() {
        int size = StringUtils.getListSize(questionBean.getChoiceList());
        List<ChoiceListBean> listBeans = new ArrayList<>();
        for (int j = 0; j < size; j++) {
            ChoiceListBean bean = questionBean.getChoiceList().get(j);
            String sortName = bean.getSortName();
            if (!sortedMap.containsKey(sortName)) {
                List<ChoiceListBean> datas = new ArrayList<>();
                datas.add(bean);
                listBeans.add(bean);
                sortedMap.put(sortName, datas);
            } else {
                sortedMap.get(sortName).add(bean);
            }
        }
        Collections.sort(listBeans, new Comparator<ChoiceListBean>() {
            @Override
            public int compare(ChoiceListBean choiceListBean, ChoiceListBean choiceListBean2) {
                return choiceListBean.getOption().compareTo(choiceListBean2.getOption());
            }
        });
        List<String> columnNames = new ArrayList<>();
        for (ChoiceListBean item : listBeans) {
            columnNames.add(item.getSortName());
        }
        return columnNames;

    }


    public void setBean(ResQuestionListBean bean) {
        this.questionBean = bean;
        // 分线程处理

        Thread thread = new Thread() {
            @Override
            public void run() {
                // The grouping fills a new map, one worker at a time, so the map and list the
                // adapter reads change only on the UI thread. columnNames is refilled in place
                // there because the adapter holds that same list.
                final LinkedHashMap<String, List<ChoiceListBean>> map;
                final List<String> names;
                synchronized (ClassificationRightView.this) {
                    map = sortedMap = new LinkedHashMap<>();
                    names = getClassifitionColumnName();
                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        columnNames.clear();
                        columnNames.addAll(names);
                        adapter.setSortedMap(map);
                    }
                });
            }
        };
        // Each call starts its own thread; if calls overlap, the adapter ends with the data of
        // whichever runnable runs last on the UI thread.
        thread.start();
    }
}
