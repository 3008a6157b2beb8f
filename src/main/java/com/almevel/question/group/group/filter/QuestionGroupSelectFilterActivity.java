/*
 * Screen for choosing one grade, one year and one apply filter from three grids, plus a sort
 * order, and handing the result on through the ActivityManager singleton. onCreate builds the
 * adapters, binds the listeners, then loads the three lists, and after each list arrives
 * refreshSelection highlights the stored or local choice. Grid taps only replace the local
 * gradeBean, yearBean and applyBean, while a sort change is written straight into selectedFilter.
 * Confirm copies the three beans into selectedFilter, stores it and raises the changed flag; reset
 * clears every choice but keeps the screen open.
 */
package com.almevel.question.group.group.filter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.databinding.DataBindingUtil;

import com.almevel.base.bean.QuestionFilterBean;
import com.almevel.base.util.StringUtils;
import com.almevel.question.R;
import com.almevel.question.databinding.QuestionActivityGroupFilterBinding;
import com.almevel.question.group.group.QuestionGroupActivity;
import com.almevel.question.util.QuestionFilterSelected;

import java.util.ArrayList;
import java.util.List;

import com.almevel.question.util.ActivityManager;
import com.almevel.question.adapter.FilterGridAdapter;
import com.almevel.question.util.FilterDataManager;

public class QuestionGroupSelectFilterActivity extends Activity {
    private FilterGridAdapter gradeAdapter;
    private FilterGridAdapter yearAdapter;
    private FilterGridAdapter applyAdapter;
    /**
     * Read from the "type" intent extra, 0 when absent; the sort radio group is shown only when it
     * equals GROUP_TYPE_GROUP.
     */
    private int filterType;

    /**
     * Backing lists for the three grids; when their callbacks fill them, grade and apply get a
     * "全部" entry with an empty code at index 0.
     */
    private final List<QuestionFilterBean> applyList = new ArrayList<>();
    private final List<QuestionFilterBean> gradeList = new ArrayList<>();
    private final List<QuestionFilterBean> yearList = new ArrayList<>();

    /**
     * Null until the first refreshSelection; after that it is the object that the sort listener,
     * confirm and reset write into, either the one ActivityManager held or a new one.
     */
    private QuestionFilterSelected selectedFilter;

    /**
     * Last radio id mapped by sortToRadioId; that method returns it unchanged for a sort value
     * outside 1 to 4.
     */
    private int sortCheckedId = 0;
    /**
     * Sort code set by onSortChanged: 1 upload ascending, 2 upload descending, 3 apply descending,
     * 4 apply ascending.
     */
    private int sortType = 0;

    /**
     * Local choices that grid taps replace; they start as empty beans and reach selectedFilter
     * only on confirm.
     */
    private QuestionFilterBean gradeBean = new QuestionFilterBean();
    private QuestionFilterBean yearBean = new QuestionFilterBean();
    private QuestionFilterBean applyBean = new QuestionFilterBean();
    private QuestionActivityGroupFilterBinding binding;

    /**
     * Grade and apply lists arrive through callbacks, but the year list is filled at once. Each
     * load calls refreshSelection, so the current selection is highlighted after every list arrives.
     */
    private void loadFilterData() {
        loadGradeList();
        loadApplyList();
        loadYearList();
    }

    /**
     * This runs once per loaded list. The first call reads the stored selection; later calls only
     * re-highlight the local choices in all three adapters. If nothing is
     * stored, a fresh QuestionFilterSelected is created, so the click and confirm handlers always
     * have an object to write into.
     */
    private void refreshSelection() {
        if (selectedFilter != null) {
            gradeAdapter.setSelectedPosition(indexOfBean(gradeBean, gradeList));
            yearAdapter.setSelectedPosition(indexOfBean(yearBean, yearList));
            applyAdapter.setSelectedPosition(indexOfBean(applyBean, applyList));
            return;
        }
        // The stored selection is read only once, on the first list to arrive, because
        // selectedFilter is non-null on every later call.
        selectedFilter = ActivityManager.getInstance().getSelectedFilter();

        if (selectedFilter != null) {
            // A list that has not arrived yet finds no match and gets position 0 here; its own
            // later load re-highlights it from the beans adopted below.
            gradeAdapter.setSelectedPosition(indexOfBean(selectedFilter.getGradeBean(), gradeList));
            yearAdapter.setSelectedPosition(indexOfBean(selectedFilter.getYearBean(), yearList));
            applyAdapter.setSelectedPosition(indexOfBean(selectedFilter.getApplyBean(), applyList));
            // Checking a button fires onSortChanged when the checked button changes;
            // selectedFilter is already assigned above, so setSort has an object to write into.
            binding.questionFilterSortRg.check(sortToRadioId(selectedFilter.getSort()));

            // Adopting the stored beans means later refreshes and a confirm with no taps keep the
            // earlier selection.
            gradeBean = selectedFilter.getGradeBean();
            yearBean = selectedFilter.getYearBean();
            applyBean = selectedFilter.getApplyBean();
        } else {
            selectedFilter = new QuestionFilterSelected();
        }
    }

    private void loadGradeList() {
        // The callback replaces gradeList's contents and then refreshes the highlights; when it
        // runs depends on FilterDataManager.
        FilterDataManager.getInstance().loadGradeList(list -> onGradeListLoaded(list), this);
    }

    private void loadYearList() {
        // No leading "全部" entry is inserted here, unlike the grade and apply lists.
        yearList.addAll(FilterDataManager.getInstance().getYearList());
        refreshSelection();
    }

    /**
     * Inverse of onSortChanged: for example, a stored sort of 3 checks
     * question_filter_sort_apply_des_rb and caches that id in sortCheckedId.
     */
    @IdRes
    private int sortToRadioId(int sortValue) {
        switch (sortValue) {
            case 1:
                sortCheckedId = R.id.question_filter_sort_upload_asc_rb;
                break;
            case 2:
                sortCheckedId = R.id.question_filter_sort_upload_des_rb;
                break;
            case 3:
                sortCheckedId = R.id.question_filter_sort_apply_des_rb;
                break;
            case 4:
                sortCheckedId = R.id.question_filter_sort_apply_asc_rb;
                break;
        }

        return sortCheckedId;
    }

    /**
     * When no code matches, this returns 0, the leading "全部" entry of grade, year and apply.
     */
    private int indexOfBean(QuestionFilterBean bean, List<QuestionFilterBean> list) {
        // Matching is by code only, and the first equal code wins: with entries ("全部", "") and
        // ("A", "a1"), a bean with code "a1" gives 1.
        for (int i = 0; i < StringUtils.getListSize(list); i++) {
            QuestionFilterBean filterBean = list.get(i);

            if (filterBean.getCode().equals(bean.getCode())) {
                return i;
            }
        }

        return 0;
    }

    private void loadApplyList() {
        FilterDataManager.getInstance().loadApplyList(list -> onApplyListLoaded(list), this);
    }

    private void initAdapters() {
        // The hidden group still receives the checks made by refreshSelection and reset, so the
        // sort is updated even when it is not shown.
        if (filterType == QuestionGroupActivity.GROUP_TYPE_GROUP)
            binding.questionFilterSortRg.setVisibility(View.VISIBLE);
        else
            binding.questionFilterSortRg.setVisibility(View.GONE);

        // The adapters must exist before loadFilterData runs, because refreshSelection calls
        // setSelectedPosition on all three.
        gradeAdapter = new FilterGridAdapter(this, gradeList);
        binding.questionFilterGradeGv.setAdapter(gradeAdapter);
        applyAdapter = new FilterGridAdapter(this, applyList);
        binding.questionFilterApplyGv.setAdapter(applyAdapter);

        yearAdapter = new FilterGridAdapter(this, yearList);
        binding.questionFilterYearGv.setAdapter(yearAdapter);
    }

    private void onApplyListLoaded(List list) {
        // Clearing first keeps a repeated callback from duplicating entries; index 0 is the "全部"
        // choice that reset highlights.
        applyList.clear();
        QuestionFilterBean bean = new QuestionFilterBean("全部", "");
        applyList.add(0, bean);
        applyList.addAll(list);
        refreshSelection();
    }

    private void onGradeListLoaded(List list) {
        gradeList.clear();
        QuestionFilterBean bean = new QuestionFilterBean("全部", "");
        gradeList.add(0, bean);
        gradeList.addAll(list);
        refreshSelection();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onConfirmClicked(View view) {
        // The sort is not set here because onSortChanged has already written it into
        // selectedFilter.
        selectedFilter.setGradeBean(gradeBean);
        selectedFilter.setYearBean(yearBean);
        selectedFilter.setApplyBean(applyBean);

        ActivityManager.getInstance().setSelectedFilter(selectedFilter);
        // The changed flag is raised on every confirm, even when no choice was altered.
        ActivityManager.getInstance().setFilterChanged(true);
        finish();
    }

    private void onResetClicked(View view) {
        // The local beans become empty ones, so a later confirm stores these and not the old
        // choices.
        resetSelectedBeans();
        selectedFilter.reset();
        gradeAdapter.setSelectedPosition(0);
        yearAdapter.setSelectedPosition(0);
        applyAdapter.setSelectedPosition(0);
        // When this button was not already checked, the check fires onSortChanged, which writes
        // sort 2 after reset() has run.
        binding.questionFilterSortRg.check(R.id.question_filter_sort_upload_des_rb);

        // Unlike confirm, the screen stays open and setSelectedFilter is not called; only the
        // changed flag is set.
        ActivityManager.getInstance().setFilterChanged(true);
    }

    private void onGradeItemClicked(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same list the grid shows, so for grade and apply, index 0 picks the
        // "全部" entry.
        gradeBean = gradeList.get(position);
        gradeAdapter.setSelectedPosition(position);
    }

    private void onYearItemClicked(AdapterView<?> parent, View view, int position, long id) {
        yearBean = yearList.get(position);
        yearAdapter.setSelectedPosition(position);
    }

    private void onApplyItemClicked(AdapterView<?> parent, View view, int position, long id) {
        applyBean = applyList.get(position);
        applyAdapter.setSelectedPosition(position);
    }

    /**
     * An id matching none of the four, such as -1 when the group is cleared, keeps the previous
     * sortType.
     */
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

        selectedFilter.setSort(sortType);
    }

    private void resetSelectedBeans() {
        gradeBean = new QuestionFilterBean();
        yearBean = new QuestionFilterBean();
        applyBean = new QuestionFilterBean();
    }

    private void bindListeners() {
        findViewById(R.id.left_view).setOnClickListener(view -> onBackClicked(view));
        binding.questionFilterSureBtn.setOnClickListener(view -> onConfirmClicked(view));
        binding.questionFilterResetBtn.setOnClickListener(view -> onResetClicked(view));
        binding.questionFilterGradeGv.setOnItemClickListener((parent, view, position, id) -> onGradeItemClicked(parent, view, position, id));
        binding.questionFilterYearGv.setOnItemClickListener((parent, view, position, id) -> onYearItemClicked(parent, view, position, id));
        binding.questionFilterApplyGv.setOnItemClickListener((parent, view, position, id) -> onApplyItemClicked(parent, view, position, id));
        binding.questionFilterSortRg.setOnCheckedChangeListener((group, checkedId) -> onSortChanged(group, checkedId));
    }

    /**
     * Every exit, including back and confirm, plays the push-right transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.question_activity_group_filter);
        filterType = getIntent().getIntExtra("type", 0);
        // Adapters and listeners must be in place before the lists load, since each load
        // highlights entries and may check a sort button.
        initAdapters();
        bindListeners();
        loadFilterData();
    }
}
