/*
 * Filter page for the user's own question lists: five grids (type, scope, year, apply,
 * difficulty), a sort radio group, and entries to the chapter and point pickers. Grid taps change
 * only pending beans. typeSelect copies the cached QuestionFilterSelected from ActivityManager
 * into those beans once, and it marks each grid again whenever one of the lists arrives. The
 * confirm button writes the beans back and raises the filter-changed flag. Lesson, chapter and
 * point choices are shared through ActivityManager and the static period popup on
 * QuestionMineActivity: onCreate saves them as last when the subject or phase has changed, back
 * restores them, and finish records the current ones as last.
 */
package com.almevel.question.record.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.bean.ExercisesTypeBean;
import com.almevel.base.bean.QuestionFilterBean;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.views.EbagGridView;
import com.almevel.question.R;
import com.almevel.question.record.mine.QuestionMineActivity;
import com.almevel.question.util.QuestionFilterSelected;

import java.util.ArrayList;
import java.util.List;

import com.almevel.question.util.ActivityManager;
import com.almevel.question.util.FilterDataManager;
import com.almevel.question.adapter.FilterGridAdapter;

public class QuestionMineFilterActivity extends Activity {

    /**
     * Sort code 1-4 taken from the radio group; it keeps its previous value when an unlisted
     * button id is checked.
     */
    private int sortType = 0;

    private EbagGridView typeGv;
    private FilterGridAdapter typeAdapter;
    private List<QuestionFilterBean> typeList = new ArrayList<>();
    private List<QuestionFilterBean> applyList = new ArrayList<>();
    private List<QuestionFilterBean> yearList = new ArrayList<>();
    private List<QuestionFilterBean> gradeList = new ArrayList<>();
    private List<QuestionFilterBean> hardList = new ArrayList<>();
    private EbagGridView gradeGv, yearGv, applyGv, hardGv;
    private FilterGridAdapter yearAdapter;
    private FilterGridAdapter applyAdapter;
    private FilterGridAdapter gradeAdapter;
    private FilterGridAdapter hardAdapter;
    /**
     * Used only as the type extra for the picker page.
     */
    private int pageType;
    private TextView chapterContentTv, pointContentTv;
    private TextView chapterTv, pointTv;
    private Button reSetBtn;
    private Button sureBtn;

    /**
     * Working filter: the cached ActivityManager instance when one exists, otherwise a fresh
     * object made in typeSelect. Sort is written into it at once, the grid beans only on confirm.
     */
    private QuestionFilterSelected selected;
    private RadioGroup sortRg;

    /**
     * Pending choices for each grid. They stay empty until typeSelect copies the cached ones, and
     * only onSureBtnClick commits them.
     */
    private QuestionFilterBean typeBean = new QuestionFilterBean();
    private QuestionFilterBean gradeBean = new QuestionFilterBean();
    private QuestionFilterBean yearBean = new QuestionFilterBean();
    private QuestionFilterBean applyBean = new QuestionFilterBean();
    private QuestionFilterBean hardBean = new QuestionFilterBean();

    /**
     * Set once the pending beans have been taken from the cached filter.
     */
    private boolean pendingLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_activity_mine_filter);
        initView();
        initEvent();
        // loadData runs after initView and initEvent so the adapters and listeners exist when list
        // callbacks reach typeSelect.
        loadData();


        TeaGiveLessons teaGiveLessons = QuestionMineActivity.question_period_pop.getSelectedBean();
        TeaGiveLessons lastSelected = ActivityManager.getInstance().getLastLessons();
        // && binds tighter than ||, so the snapshot runs when no last lessons exist, or when the
        // popup has a selection whose non-empty subject id or study phase differs from the last
        // one. For example, last subject id A and popup subject id B makes the current chapter and
        // point the ones back will restore, and clears the selected grade book.
        if (lastSelected == null || teaGiveLessons != null && ((!TextUtils.isEmpty(teaGiveLessons.getSubjectId()) && !teaGiveLessons.getSubjectId().equals(lastSelected.getSubjectId()))
                || (!TextUtils.isEmpty(teaGiveLessons.getStudyPhase()) && !teaGiveLessons.getStudyPhase().equals(lastSelected.getStudyPhase())))) {
            ActivityManager.getInstance().setLastLessons(teaGiveLessons);
            ActivityManager.getInstance().setLastChapterBean(ActivityManager.getInstance().getFilterSelected().getChapterBean());
            ActivityManager.getInstance().setLastPointBean(ActivityManager.getInstance().getFilterSelected().getPointBean());
            ActivityManager.getInstance().getFilterSelected().setSelectedGradeBook(null);
        }
    }

    /**
     * Year and difficulty lists are filled synchronously from FilterDataManager, while scope and
     * apply arrive through callbacks; every arrival calls typeSelect to mark the selections again.
     */
    private void loadData() {
        loadGrade();
        loadYear();
        loadApply();
        loadHard();


    }

    /**
     * Returns the index of the first entry whose code equals the bean's code, or 0 when none
     * matches. For lists built with a leading 全部 entry, 0 selects that entry. For example, a bean
     * with the code of the third item in [全部, a, b] gives 2.
     */
    private int findPosition(QuestionFilterBean defBean, List<QuestionFilterBean> list) {
        for (int i = 0; i < StringUtils.getListSize(list); i++) {
            if (list.get(i).getCode().equals(defBean.getCode())) {
                return i;
            }
        }
        return 0;
    }

    private void loadApply() {
        FilterDataManager.getInstance().loadApplyList(this::onApplyLoaded, this);
    }

    private void loadYear() {
        yearList.addAll(FilterDataManager.getInstance().getYearList());
        typeSelect();
    }

    private void loadHard() {
        hardList.addAll(FilterDataManager.getInstance().getDifficultyList());
        typeSelect();
    }

    private void loadGrade() {
        FilterDataManager.getInstance().loadScopeList(this::onGradeLoaded, this);
    }

    /**
     * Inverse of onSortRgCheckedChangeListener: sort codes 1-4 map to their radio ids, and any
     * other code maps to 0.
     */
    @IdRes
    private int sortTypeById(int sortType) {
        switch (sortType) {
            case 1:
                return R.id.question_filter_sort_upload_asc_rb;
            case 2:
                return R.id.question_filter_sort_upload_des_rb;
            case 3:
                return R.id.question_filter_sort_apply_des_rb;
            case 4:
                return R.id.question_filter_sort_apply_asc_rb;
            default:
                return 0;
        }
    }

    private void initView() {

        typeGv = findViewById(R.id.question_filter_type_gv);
        gradeGv = ((EbagGridView) findViewById(R.id.question_filter_grade_gv));
        yearGv = ((EbagGridView) findViewById(R.id.question_filter_year_gv));
        applyGv = ((EbagGridView) findViewById(R.id.question_filter_apply_gv));
        hardGv = ((EbagGridView) findViewById(R.id.question_filter_difficulty_gv));
        sortRg = (RadioGroup) findViewById(R.id.question_filter_sort_rg);
        chapterContentTv = findViewById(R.id.quesiton_filter_chapter_content_tv);
        pointContentTv = findViewById(R.id.quesiton_filter_point_content_tv);
        chapterTv = findViewById(R.id.quesiton_filter_chapter_swtich_tv);
        pointTv = findViewById(R.id.quesiton_filter_point_swtich_tv);
        sureBtn = (Button) findViewById(R.id.question_filter_sure_btn);
        reSetBtn = (Button) findViewById(R.id.question_filter_reset_btn);


        // Each adapter wraps the field list itself, so later clear and addAll calls change what it
        // shows without a new adapter.
        gradeAdapter = new FilterGridAdapter(this, gradeList);
        gradeGv.setAdapter(gradeAdapter);

        yearAdapter = new FilterGridAdapter(this, yearList);
        yearGv.setAdapter(yearAdapter);

        applyAdapter = new FilterGridAdapter(this, applyList);
        applyGv.setAdapter(applyAdapter);

        hardAdapter = new FilterGridAdapter(this, hardList);
        hardGv.setAdapter(hardAdapter);

        typeAdapter = new FilterGridAdapter(this, typeList);
        typeGv.setAdapter(typeAdapter);

    }

    private void initEvent() {
        pointTv.setOnClickListener(v -> {
            // TYPE_POINT opens the selection page for points, and TYPE_CHAPTER (below) opens it for chapters.
            pageType = QuestionMineSelectedPointAndChapterActivity.TYPE_POINT;
            Intent intent = new Intent(this, QuestionMineSelectedPointAndChapterActivity.class);
            intent.putExtra("type", pageType);
            startActivity(intent);
        });

        chapterTv.setOnClickListener(v -> {
            pageType = QuestionMineSelectedPointAndChapterActivity.TYPE_CHAPTER;
            Intent intent = new Intent(this, QuestionMineSelectedPointAndChapterActivity.class);
            intent.putExtra("type", pageType);
            startActivity(intent);
        });

        findViewById(R.id.left_view).setOnClickListener(this::onLeftBackClick);

        sureBtn.setOnClickListener(this::onSureBtnClick);

        reSetBtn.setOnClickListener(this::onReSetBtnClick);

        typeGv.setOnItemClickListener(this::onTypeGvItemClick);

        gradeGv.setOnItemClickListener(this::onGradeGvItemClick);

        yearGv.setOnItemClickListener(this::onYearGvItemClick);

        applyGv.setOnItemClickListener(this::onApplyGvItemClick);

        hardGv.setOnItemClickListener(this::onHardGvItemClick);

        sortRg.setOnCheckedChangeListener(this::onSortRgCheckedChangeListener);
    }

    /**
     * The positions come from findPosition, so a pending bean whose code is not yet in a list maps
     * to index 0 until that list arrives and a later call marks it again.
     */
    private void typeSelect() {
        //加载缓存数据
        selected = ActivityManager.getInstance().getFilterSelected();
        if (selected != null) {

            // Takes the cached beans as the pending ones only once, so later list arrivals keep
            // grid taps that are not yet confirmed.
            if (!pendingLoaded) {
                typeBean = selected.getQuestionTypeBean();
                gradeBean = selected.getScopeBean();
                yearBean = selected.getYearBean();
                applyBean = selected.getApplyBean();
                hardBean = selected.getDiffcultBean();
                pendingLoaded = true;
            }

            typeAdapter.setSelectedPosition(findPosition(typeBean, typeList));

            gradeAdapter.setSelectedPosition(findPosition(gradeBean, gradeList));

            yearAdapter.setSelectedPosition(findPosition(yearBean, yearList));

            applyAdapter.setSelectedPosition(findPosition(applyBean, applyList));

            hardAdapter.setSelectedPosition(findPosition(hardBean, hardList));

            // check fires onSortRgCheckedChangeListener, which writes the same sort back into
            // selected.
            sortRg.check(sortTypeById(selected.getSort()));


        } else {
            // With no cache the pending beans stay empty and pendingLoaded stays false, so a cache
            // found on a later call is still copied.
            selected = new QuestionFilterSelected();
        }
    }

    private void onApplyLoaded(List<QuestionFilterBean> list) {
        applyList.clear();
        // The 全部 entry with an empty code goes first, ahead of the loaded items; clearing first
        // stops repeated loads from stacking entries.
        QuestionFilterBean allFilter = new QuestionFilterBean("全部", "");
        applyList.add(0, allFilter);
        applyList.addAll(list);
        typeSelect();
    }

    private void onGradeLoaded(List<QuestionFilterBean> list) {
        gradeList.clear();
        QuestionFilterBean allFilter = new QuestionFilterBean("全部", "");
        gradeList.add(0, allFilter);
        gradeList.addAll(list);
        gradeAdapter.notifyDataSetChanged();
        typeSelect();
    }

    /**
     * Cancels the page: restores the lessons, chapter and point saved as last, sets the popup to
     * match, and drops the pending grid beans without writing them.
     */
    private void onLeftBackClick(View v) {
        ActivityManager.getInstance().setCurrentLessons(ActivityManager.getInstance().getLastLessons());
        ActivityManager.getInstance().getFilterSelected().setChapterBean(ActivityManager.getInstance().getLastChapterBean());
        ActivityManager.getInstance().getFilterSelected().setPointBean(ActivityManager.getInstance().getLastPointBean());
        QuestionMineActivity.question_period_pop.setSelectedBean(ActivityManager.getInstance().getCurrentLessons());
        finish();
    }

    private void onSortRgCheckedChangeListener(RadioGroup group, @IdRes int checkedId) {

        if (checkedId == R.id.question_filter_sort_upload_asc_rb) {
            //上传时间正序
            sortType = 1;
        } else if (checkedId == R.id.question_filter_sort_upload_des_rb) {
            //上传时间倒序
            sortType = 2;
        } else if (checkedId == R.id.question_filter_sort_apply_des_rb) {
            //使用率倒序
            sortType = 3;
        } else if (checkedId == R.id.question_filter_sort_apply_asc_rb) {
            //使用率正序
            sortType = 4;
        }
        // Written immediately, unlike the grid beans, which wait for the confirm button.
        selected.setSort(sortType);
    }

    private void onHardGvItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes this grid's own list, so the pending bean and the highlight stay in
        // step.
        hardBean = hardList.get(position);
        hardAdapter.setSelectedPosition(position);
    }

    private void onApplyGvItemClick(AdapterView<?> parent, View view, int position, long id) {
        applyBean = applyList.get(position);
        applyAdapter.setSelectedPosition(position);
    }

    private void onYearGvItemClick(AdapterView<?> parent, View view, int position, long id) {
        yearBean = yearList.get(position);
        yearAdapter.setSelectedPosition(position);
    }

    private void onGradeGvItemClick(AdapterView<?> parent, View view, int position, long id) {
        gradeBean = gradeList.get(position);
        gradeAdapter.setSelectedPosition(position);
    }

    private void onTypeGvItemClick(AdapterView<?> parent, View view, int position, long id) {
        typeBean = typeList.get(position);
        typeAdapter.setSelectedPosition(position);
    }

    /**
     * Commits the pending beans into selected, stores it as the cached filter and flags the
     * change; finish then records the chapter and point as last.
     */
    private void onSureBtnClick(View v) {

        selected.setQuestionTypeBean(typeBean);
        selected.setScopeBean(gradeBean);
        selected.setYearBean(yearBean);
        selected.setApplyBean(applyBean);
        selected.setDiffcultBean(hardBean);
        ActivityManager.getInstance().setFilterSelected(selected);
        ActivityManager.getInstance().setFilterChanged(true);
        finish();
    }

    /**
     * Clears every choice but stays on the page. The empty last point and chapter mean a later
     * back press restores empty ones, and the changed flag is raised without pressing confirm.
     */
    private void onReSetBtnClick(View v) {
        typeBean = new QuestionFilterBean();
        gradeBean = new QuestionFilterBean();
        yearBean = new QuestionFilterBean();
        applyBean = new QuestionFilterBean();
        hardBean = new QuestionFilterBean();
        //重置章节、知识点选中的数据
        selected.reset();
        // 2 is upload time descending, which matches the radio button checked below.
        selected.setSort(2);
        ActivityManager.getInstance().setLastPointBean(new DirOrPointBean());
        ActivityManager.getInstance().setLastChapterBean(new DirOrPointBean());


        refreshPointChapterText();

        typeAdapter.setSelectedPosition(0);

        gradeAdapter.setSelectedPosition(0);

        yearAdapter.setSelectedPosition(0);

        applyAdapter.setSelectedPosition(0);

        hardAdapter.setSelectedPosition(0);

        sortRg.check(R.id.question_filter_sort_upload_des_rb);

        ActivityManager.getInstance().setFilterChanged(true);
    }

    /**
     * Shows the chosen chapter and point names only when the popup's lessons and the current
     * lessons share subject name and phase name. A missing side or a mismatch shows 全部 for both.
     */
    private void refreshPointChapterText() {
        if (selected != null) {
            TeaGiveLessons selectedLessons = QuestionMineActivity.question_period_pop.getSelectedBean();
            TeaGiveLessons lastSelected = ActivityManager.getInstance().getCurrentLessons();

            if (lastSelected == null || selectedLessons == null ||
                    !selectedLessons.getSubjectName().equals(lastSelected.getSubjectName())
                    || !selectedLessons.getPhaseCodeName().equals(lastSelected.getStudyPhaseName())) {
                pointContentTv.setText("全部");
                chapterContentTv.setText("全部");
            } else {
                DirOrPointBean pointBean = selected.getPointBean();
                if (pointBean != null && !TextUtils.isEmpty(pointBean.getNodeName())) {
                    pointContentTv.setText(pointBean.getNodeName());
                } else {
                    pointContentTv.setText("全部");
                }
                DirOrPointBean chapterBean = selected.getChapterBean();
                if (chapterBean != null && !TextUtils.isEmpty(chapterBean.getNodeName())) {
                    chapterContentTv.setText(chapterBean.getNodeName());
                } else {
                    chapterContentTv.setText("全部");
                }
            }
        }
        pointContentTv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        chapterContentTv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running this on resume picks up names chosen on the chapter or point page opened from
        // this screen.
        refreshPointChapterText();
        loadTypes();
    }

    /**
     * Prefers the current lessons from ActivityManager and falls back to the popup's selection.
     * With neither, or with the 全部 subject, the type grid holds only the all entry; otherwise
     * types load for that subject id and phase code.
     */
    private void loadTypes() {
        TeaGiveLessons selectedTeaLessons = ActivityManager.getInstance().getCurrentLessons();
        if (selectedTeaLessons == null) {
            selectedTeaLessons = QuestionMineActivity.question_period_pop.getSelectedBean();
        }
        if (selectedTeaLessons == null || "全部".equals(selectedTeaLessons.getSubjectName())) {
            typeList.clear();
            QuestionFilterBean questionFilterBean = new QuestionFilterBean("全部", "");
            typeList.add(0, questionFilterBean);
            typeSelect();
        } else {
            FilterDataManager.getInstance().loadQuestionTypes(this::onTypeLoaded, this, selectedTeaLessons.getSubjectId(), selectedTeaLessons.getPhaseCode());
        }
    }

    /**
     * Rebuilt from scratch on each resume-triggered load: 全部 first, then one bean per type with
     * the type name as label and the type id as code.
     */
    private void onTypeLoaded(List<ExercisesTypeBean> typeBeanList) {
        this.typeList.clear();
        QuestionFilterBean questionFilterBean = new QuestionFilterBean("全部", "");
        typeList.add(0, questionFilterBean);
        for (int i = 0; i < StringUtils.getListSize(typeBeanList); i++) {
            typeList.add(new QuestionFilterBean(typeBeanList.get(i).getTypeName(), typeBeanList.get(i).getTypeId()));
        }
        typeSelect();
    }

    /**
     * Runs on every exit path, including confirm and back, so the last lessons, chapter and point
     * always follow the state at exit.
     */
    @Override
    public void finish() {
        super.finish();

        // Called after super.finish so the slide-right animation replaces the default transition.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        //把本次选择的学科阶段设置为上次选择的学科阶段
        TeaGiveLessons teaGiveLessons = ActivityManager.getInstance().getCurrentLessons();
        ActivityManager.getInstance().setLastLessons(teaGiveLessons);
        ActivityManager.getInstance().setLastChapterBean(ActivityManager.getInstance().getFilterSelected().getChapterBean());
        ActivityManager.getInstance().setLastPointBean(ActivityManager.getInstance().getFilterSelected().getPointBean());
    }

}
