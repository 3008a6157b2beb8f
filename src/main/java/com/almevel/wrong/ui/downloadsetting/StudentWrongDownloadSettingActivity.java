/*
 * Lets the user choose what a downloaded set of wrong questions includes: content parts, tag items
 * (student mode only), where answers are placed and the paper size. initViews binds each of four
 * lists to a FilterAdapter and grid and sets their tap rules, and loadFilters then fills the lists
 * from WrongFilterManager's saved values or built-in defaults. initViews has to run first because
 * loadFilters notifies the adapters it creates. Reset only rebuilds the lists from defaults, and
 * nothing is written to WrongFilterManager until the confirm button is pressed.
 */
package com.almevel.wrong.ui.downloadsetting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.almevel.base.bean.QuestionFilterBean;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.views.EbagGridView;
import com.almevel.wrong.R;
import com.almevel.wrong.ui.wrongfilter.WrongFilterActivity;

import java.util.ArrayList;
import java.util.List;

import com.almevel.wrong.ui.adapter.FilterAdapter;
import com.almevel.wrong.util.WrongFilterManager;

public class StudentWrongDownloadSettingActivity extends Activity implements View.OnClickListener {

    /**
     * 左侧空白布局
     */
    private View leftView;

    /**
     * 内容设置
     */
    private EbagGridView contentSettingGrid;

    /**
     * 答案显示
     */
    private EbagGridView answerShowGrid;

    /**
     * 标签设置
     */
    private EbagGridView tagSettingGrid;

    /**
     * 标签设置文本
     */
    private TextView tagSettingText;

    /**
     * loadFilters clears and refills this list in place and then notifies contentAdapter, which
     * was constructed over it.
     */
    private FilterAdapter contentAdapter;
    private final List<QuestionFilterBean> contentFilters = new ArrayList<>();

    /**
     * Filled only when fromType is FROM_STUDENT. Otherwise it stays empty and its grid is hidden,
     * and confirm still saves it as the tag filters.
     */
    private FilterAdapter sourceAdapter;
    private final List<QuestionFilterBean> sourceFilters = new ArrayList<>();

    /**
     * 答案显示位置
     */
    private FilterAdapter sortAdapter;
    private final List<QuestionFilterBean> sortFilters = new ArrayList<>();
    /**
     * Last option tapped in the answer-position grid. It stays null until a tap happens, and reset
     * sets it back to null.
     */
    private QuestionFilterBean selectedSort;
    /**
     * 纸张大小
     */
    private FilterAdapter paperSizeAdapter;
    /**
     * 纸张大小
     */
    private EbagGridView pageSizeGrid;
    private final List<QuestionFilterBean> paperSizeFilters = new ArrayList<>();
    private QuestionFilterBean selectedPaperSize;
    /**
     * 重置按钮
     */
    private Button resetButton;
    /**
     * 确定按钮
     */
    private Button sureButton;

    /**
     * Read from the "fromType" intent extra, which defaults to 0. Only equality with
     * WrongFilterActivity.FROM_STUDENT is checked here.
     */
    private int fromType;
    /**
     * Set by the reset button. The lists then show defaults, and the saved settings are cleared
     * only when the confirm button is pressed.
     */
    private boolean resetPending;
    /**
     * For content and tags, a non-empty saved list replaces the defaults entirely. For answer
     * position and paper size, the two options are always rebuilt, and a saved value only moves
     * the selection by matching codes.
     */
    private void loadFilters(){
        contentFilters.clear();
        // While reset is pending, an empty list forces the defaults branch without reading the
        // saved filters or deleting them.
        List<QuestionFilterBean> contentItemFilters = resetPending ? new ArrayList<QuestionFilterBean>() : WrongFilterManager.getInstance().getContentFilters();
        if (StringUtils.isEmpty(contentItemFilters)){
            contentFilters.add(new QuestionFilterBean("题干", "content", true));
            contentFilters.add(new QuestionFilterBean("作答区", "answerArea", false));
            // 1297: 学生错题
            if (fromType == WrongFilterActivity.FROM_STUDENT){
                contentFilters.add(new QuestionFilterBean("原作答", "answer", false));
            }
            contentFilters.add(new QuestionFilterBean("知识点", "pointId", false));
            contentFilters.add(new QuestionFilterBean("答案解析", "analysis", true));
            if(fromType == WrongFilterActivity.FROM_STUDENT){
                contentFilters.add(new QuestionFilterBean("备注", "remark", false));
            }
        }else{
            contentFilters.addAll(contentItemFilters);
        }
        contentAdapter.notifyDataSetChanged();

        if (fromType == WrongFilterActivity.FROM_STUDENT){
            sourceFilters.clear();
            List<QuestionFilterBean> sourceItemFilters = resetPending ? new ArrayList<QuestionFilterBean>() : WrongFilterManager.getInstance().getTagFilters();
            if (StringUtils.isEmpty(sourceItemFilters)){
                sourceFilters.add(new QuestionFilterBean("错题来源", "questionSource", true));
                sourceFilters.add(new QuestionFilterBean("消错状态", "status", true));
            }else{
                sourceFilters.addAll(sourceItemFilters);
            }
            sourceAdapter.notifyDataSetChanged();
        }else{
            // Outside student mode the tag heading and grid are hidden, and sourceFilters keeps
            // whatever it held, which is empty because it is only filled above.
            tagSettingText.setVisibility(View.GONE);
            tagSettingGrid.setVisibility(View.GONE);
        }

        sortFilters.clear();
        sortFilters.add(new QuestionFilterBean("统一附到最近", "last", true));
        sortFilters.add(new QuestionFilterBean("在各题干后面", "follow", false));
        // With nothing saved, the default selection "last" stays. If a saved code matches neither
        // option, both options end up unselected.
        QuestionFilterBean sort = resetPending ? null : WrongFilterManager.getInstance().getAnswerShowFilter();
        if(sort != null){
            for (QuestionFilterBean filter : sortFilters) {
                filter.setSelected(filter.getCode().equals(sort.getCode()));
            }
        }
        sortAdapter.notifyDataSetChanged();

        paperSizeFilters.clear();
        paperSizeFilters.add(new QuestionFilterBean("A4", "A4", true));
        paperSizeFilters.add(new QuestionFilterBean("B5", "B5", false));
        QuestionFilterBean paperSize = resetPending ? null : WrongFilterManager.getInstance().getPageSizeFilter();
        if(paperSize != null){
            for (QuestionFilterBean filter : paperSizeFilters) {
                filter.setSelected(filter.getCode().equals(paperSize.getCode()));
            }
        }
        paperSizeAdapter.notifyDataSetChanged();
    }


    /**
     * Must run after setContentView, because it looks up the layout's views, and before
     * loadFilters, because it creates the adapters that loadFilters notifies.
     */
    private void initViews() {
        leftView = findViewById(R.id.left_view);
        contentSettingGrid = (EbagGridView) findViewById(R.id.content_setting_gv);
        tagSettingGrid = (EbagGridView) findViewById(R.id.tag_setting_gv);
        answerShowGrid = (EbagGridView) findViewById(R.id.answer_show_gv);
        pageSizeGrid = (EbagGridView)findViewById(R.id.page_size_gv);
        tagSettingText = (TextView) findViewById(R.id.tag_setting_tv);
        sureButton = (Button) findViewById(R.id.student_wrong_download_setting_filter_sure_btn);
        resetButton = (Button) findViewById(R.id.student_wrong_download_setting_filter_reset_btn);


        resetButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        leftView.setOnClickListener(this);

        contentAdapter = new FilterAdapter(this, contentFilters);
        contentSettingGrid.setAdapter(contentAdapter);

        sourceAdapter = new FilterAdapter(this, sourceFilters);
        tagSettingGrid.setAdapter(sourceAdapter);

        sortAdapter = new FilterAdapter(this, sortFilters);
        answerShowGrid.setAdapter(sortAdapter);

        paperSizeAdapter = new FilterAdapter(this, paperSizeFilters);
        pageSizeGrid.setAdapter(paperSizeAdapter);

        // Multi-select toggle, but 题干 cannot be turned off: tapping it while selected flips it to
        // false and then straight back to true.
        contentSettingGrid.setOnItemClickListener((parent, view, position, id) -> {
            QuestionFilterBean filter = contentFilters.get(position);
            filter.setSelected(!filter.isSelected());
            if ("题干".equals(filter.getName()) && !filter.isSelected()){
                filter.setSelected(true);
            }
            contentAdapter.notifyDataSetChanged();
        });

        // Multi-select with at least one item kept on. If only 消错状态 is selected and the user taps
        // it, both items are off after the toggle, so it is selected again.
        tagSettingGrid.setOnItemClickListener((parent, view, position, id) -> {
            QuestionFilterBean filter = sourceFilters.get(position);
            filter.setSelected(!filter.isSelected());

            boolean noneSelected = true;
            for (QuestionFilterBean questionFilterBean : sourceFilters) {
                if (questionFilterBean.isSelected()){
                    noneSelected = false;
                    break;
                }
            }
            if (noneSelected){
                filter.setSelected(true);
            }
            sourceAdapter.notifyDataSetChanged();
        });

        // Single choice: the tapped option is selected and every option with a different code is
        // cleared.
        answerShowGrid.setOnItemClickListener((parent, view, position, id) -> {
            QuestionFilterBean filter = sortFilters.get(position);
            filter.setSelected(true);
            for (QuestionFilterBean questionSizeFilter : sortFilters) {
                if (!filter.getCode().equals(questionSizeFilter.getCode())){
                    questionSizeFilter.setSelected(false);
                }
            }
            selectedSort = filter;
            sortAdapter.notifyDataSetChanged();
        });

        // Same single-choice rule as the answer grid, applied to paper sizes.
        pageSizeGrid.setOnItemClickListener((parent, view, position, id) -> {
            QuestionFilterBean filter = paperSizeFilters.get(position);
            filter.setSelected(true);
            for (QuestionFilterBean questionFilterBean : paperSizeFilters) {
                if (!filter.getCode().equals(questionFilterBean.getCode())){
                    questionFilterBean.setSelected(false);
                }
            }
            selectedPaperSize = filter;
            paperSizeAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wrong_activity_student_wrong_download_setting);
        fromType = getIntent().getIntExtra("fromType", 0);
        // Views and adapters are created before the lists are loaded, because loadFilters depends
        // on them.
        initViews();
        loadFilters();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the on-screen lists return to defaults. Leaving through the left area afterwards
        // keeps the saved settings unchanged.
        if (viewId == R.id.student_wrong_download_setting_filter_reset_btn) {
            resetPending = true;
            selectedSort = null;
            selectedPaperSize = null;
            loadFilters();
        } else if (viewId == R.id.student_wrong_download_setting_filter_sure_btn) {
            // The manager is cleared before the saves below, so the values currently on screen are
            // written over an emptied store.
            if (resetPending) {
                WrongFilterManager.getInstance().reset();
            }
            WrongFilterManager.getInstance().saveContentFilters(contentFilters);
            WrongFilterManager.getInstance().saveTagFilters(sourceFilters);
            // Both selections are still null here unless an option was tapped after opening or
            // after the last reset.
            WrongFilterManager.getInstance().savePageSizeFilter(selectedPaperSize);
            WrongFilterManager.getInstance().saveAnswerShowFilter(selectedSort);
           finish();
        }else if (viewId == R.id.left_view) {
            finish();
        }
    }
}
