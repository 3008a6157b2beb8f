/*
 * Lets the user choose grade, year and apply filters plus a sort order, then publishes the choice
 * through ActivityManager.getInstance(). Every data path ends in applySelectedFilter, which sets
 * adapter positions and checks the sort group, so onCreate builds views and adapters before
 * loading. The first applySelectedFilter call fixes selectedFilter and the working beans; later
 * calls re-match the kept beans against whichever lists have arrived. Taps edit the working beans,
 * reset clears them, and confirm copies them into selectedFilter, stores it, flags a change and
 * finishes.
 */
package com.almevel.question.group.chapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import com.almevel.base.bean.QuestionFilterBean;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.views.EbagGridView;
import com.almevel.question.R;
import com.almevel.question.util.QuestionFilterSelected;

import java.util.ArrayList;
import java.util.List;

import com.almevel.question.util.ActivityManager;
import com.almevel.question.adapter.FilterGridAdapter;
import com.almevel.question.util.FilterDataManager;

public class QuestionSelectFilterActivity extends Activity {

    private Button sureBtn;
    private Button resetBtn;

    private EbagGridView gradeGv;
    private EbagGridView yearGv;
    private EbagGridView applyGv;
    private RadioGroup sortGroup;

    private FilterGridAdapter gradeAdapter;
    private FilterGridAdapter yearAdapter;
    private FilterGridAdapter applyAdapter;

    /**
     * These lists are passed to the adapters in bindViews and later filled in place, followed by
     * notifyDataSetChanged, so a grid position is also an index into its list.
     */
    private final List<QuestionFilterBean> applyList = new ArrayList<>();
    private final List<QuestionFilterBean> yearList = new ArrayList<>();
    private final List<QuestionFilterBean> gradeList = new ArrayList<>();

    private int sortType = 0;
    /**
     * Null until the first applySelectedFilter call; onSortChanged, onResetClick and onSureClick
     * write into it.
     */
    private QuestionFilterSelected selectedFilter;

    /**
     * Working choices: default-constructed beans until the first applySelectedFilter or a grid tap
     * replaces them; onSureClick copies whichever beans are current.
     */
    private QuestionFilterBean gradeBean = new QuestionFilterBean();
    private QuestionFilterBean yearBean = new QuestionFilterBean();
    private QuestionFilterBean applyBean = new QuestionFilterBean();

    private void applySelectedFilter() {
        QuestionFilterSelected current = selectedFilter;
        selectedFilter = ActivityManager.getInstance().getFilterSelected();
        if (selectedFilter != null) {
            // The saved beans become the current choices on the first call only, so confirming
            // without edits writes them back unchanged and a grid tap made before a later list
            // arrives is kept.
            if (current == null) {
                gradeBean = selectedFilter.getGradeBean();
                yearBean = selectedFilter.getYearBean();
                applyBean = selectedFilter.getApplyBean();
            }
            // A bean whose code is absent from a list, including a list that is still empty,
            // selects position 0.
            gradeAdapter.setSelectedPosition(indexOfCode(gradeBean, gradeList));
            yearAdapter.setSelectedPosition(indexOfCode(yearBean, yearList));
            applyAdapter.setSelectedPosition(indexOfCode(applyBean, applyList));
            // Listeners are bound before any load, so when this changes the checked button
            // onSortChanged runs and writes the same sort back into selectedFilter.
            sortGroup.check(sortIdToRadioId(selectedFilter.getSort()));
        } else {
            // A fresh selection gives onSortChanged, onResetClick and onSureClick an object to
            // write into. An existing one from an earlier call is kept.
            selectedFilter = current != null ? current : new QuestionFilterSelected();
        }
    }

    private void loadApplyFilters() {
        FilterDataManager.getInstance().loadApplyList(this::onApplyListLoaded, this);
    }


    @IdRes
    private int sortIdToRadioId(int sortId) {
        int radioId = 0;
        switch (sortId) {
            case 1:
                radioId = R.id.question_filter_sort_upload_asc_rb;
                break;
            case 2:
                radioId = R.id.question_filter_sort_upload_des_rb;
                break;
            case 3:
                radioId = R.id.question_filter_sort_apply_des_rb;
                break;
            case 4:
                radioId = R.id.question_filter_sort_apply_asc_rb;
                break;
            default:
                break;
        }
        return radioId;
    }

    private void loadGradeFilters() {
        FilterDataManager.getInstance().loadGradeList(this::onGradeListLoaded, this);
    }

    /**
     * Returns the first position whose code equals the bean's code, or 0 when nothing matches or
     * the list is empty; a code matching entry 2 of three returns 2.
     */
    private int indexOfCode(QuestionFilterBean itemData, List<QuestionFilterBean> dataList) {
        int index = 0;
        for (int i = 0; i < StringUtils.getListSize(dataList); i++) {
            QuestionFilterBean filter = dataList.get(i);
            String itemCode = filter.getCode();
            if (itemCode.equals(itemData.getCode())) {
                index = i;
                break;
            }
        }
        return index;
    }

    private void loadYearFilters() {
        // The year list is taken straight from the manager, so applySelectedFilter runs here
        // without waiting for a callback, unlike grade and apply.
        yearList.addAll(FilterDataManager.getInstance().getYearList());
        applySelectedFilter();
    }

    private void bindViews() {
        sureBtn = findViewById(R.id.question_filter_sure_btn);
        resetBtn = findViewById(R.id.question_filter_reset_btn);
        gradeGv = findViewById(R.id.question_filter_grade_gv);
        yearGv = findViewById(R.id.question_filter_year_gv);
        applyGv = findViewById(R.id.question_filter_apply_gv);
        sortGroup = findViewById(R.id.question_filter_sort_rg);

        gradeAdapter = new FilterGridAdapter(this, gradeList);
        gradeGv.setAdapter(gradeAdapter);

        yearAdapter = new FilterGridAdapter(this, yearList);
        yearGv.setAdapter(yearAdapter);

        applyAdapter = new FilterGridAdapter(this, applyList);
        applyGv.setAdapter(applyAdapter);
    }

    private void onApplyListLoaded(List<QuestionFilterBean> dataList) {
        applyList.clear();

        // The extra entry at index 0 shifts every loaded item one place, so loaded item 0 appears
        // at grid position 1 and position 0 is what indexOfCode falls back to.
        QuestionFilterBean allFilter = new QuestionFilterBean("全部", "");
        applyList.add(0, allFilter);

        applyList.addAll(dataList);
        applyAdapter.notifyDataSetChanged();

        applySelectedFilter();
    }

    private void onGradeListLoaded(List<QuestionFilterBean> dataList) {
        gradeList.clear();
        QuestionFilterBean allFilter = new QuestionFilterBean("全部", "");
        gradeList.add(0, allFilter);
        gradeList.addAll(dataList);
        gradeAdapter.notifyDataSetChanged();
        applySelectedFilter();
    }

    private void onBackClick(View view) {
        finish();
    }


    private void onSureClick(View view) {
        // Only the three beans are copied here; the sort already reached selectedFilter through
        // onSortChanged.
        selectedFilter.setGradeBean(gradeBean);
        selectedFilter.setYearBean(yearBean);
        selectedFilter.setApplyBean(applyBean);

        ActivityManager.getInstance().setFilterSelected(selectedFilter);

        ActivityManager.getInstance().setFilterChanged(true);
        finish();
    }

    private void onResetClick(View view) {
        resetBeans();
        selectedFilter.reset();
        //重置按钮点击时就立即更新选项卡选中状态
        gradeAdapter.setSelectedPosition(0);
        yearAdapter.setSelectedPosition(0);
        applyAdapter.setSelectedPosition(0);
        // If this button was not already checked, onSortChanged runs and writes sort 2 into the
        // just-reset selectedFilter.
        sortGroup.check(R.id.question_filter_sort_upload_des_rb);

        ActivityManager.getInstance().setFilterChanged(true);
    }

    private void onGradeItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same list the adapter displays, so the tapped item becomes the
        // working grade bean.
        gradeBean = gradeList.get(position);
        gradeAdapter.setSelectedPosition(position);
    }

    private void onYearItemClick(AdapterView<?> parent, View view, int position, long id) {
        yearBean = yearList.get(position);
        yearAdapter.setSelectedPosition(position);
    }

    private void onApplyItemClick(AdapterView<?> parent, View view, int position, long id) {
        applyBean = applyList.get(position);
        applyAdapter.setSelectedPosition(position);
    }

    private void onSortChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.question_filter_sort_upload_asc_rb) {
            sortType = 1;
        } else if (checkedId == R.id.question_filter_sort_upload_des_rb) {
            sortType = 2;
        } else if (checkedId == R.id.question_filter_sort_apply_des_rb) {
            sortType = 3;
        } else if (checkedId == R.id.question_filter_sort_apply_asc_rb) {
            sortType = 4;
        }
        // A checkedId outside the four buttons leaves sortType at its previous value, which is
        // still written.
        selectedFilter.setSort(sortType);
    }

    private void resetBeans() {
        // Default-constructed beans replace the working ones, so a later confirm stores these
        // blank beans for all three grids.
        gradeBean = new QuestionFilterBean();
        yearBean = new QuestionFilterBean();
        applyBean = new QuestionFilterBean();
    }


    private void bindListeners() {
        findViewById(R.id.left_view).setOnClickListener(this::onBackClick);
        sureBtn.setOnClickListener(this::onSureClick);
        resetBtn.setOnClickListener(this::onResetClick);
        gradeGv.setOnItemClickListener(this::onGradeItemClick);
        yearGv.setOnItemClickListener(this::onYearItemClick);
        applyGv.setOnItemClickListener(this::onApplyItemClick);
        sortGroup.setOnCheckedChangeListener(this::onSortChanged);
    }

    @Override
    public void finish() {
        super.finish();
        // Overriding finish applies the slide animation on every exit route: back, confirm, and
        // any other finish call.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_selectfilter);
        bindViews();
        bindListeners();
        loadGradeFilters();
        loadYearFilters();
        loadApplyFilters();
    }



}
