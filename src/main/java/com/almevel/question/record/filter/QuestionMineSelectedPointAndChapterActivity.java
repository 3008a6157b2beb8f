/*
 * Lets the user pick a subject, then either a knowledge point or a chapter from a tree, and writes
 * the chosen leaf node into ActivityManager's filter params before closing. A subject choice goes
 * through selectSubject, which asks the view model to load book versions (point mode) or chapters
 * (chapter mode). Results come back asynchronously through the LiveDatabus events observed in
 * onCreate, not as return values. Each handler refills one of the backing lists and switches which
 * of the four panes is visible: subject grid, edition/book lists, tree, or empty view. The
 * selected subject, edition and book are shared state, also mirrored into the ActivityManager
 * singleton and QuestionMineActivity's static period pop.
 */
package com.almevel.question.record.filter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.BradeBookEdition;
import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.bean.GradeBook;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.StringUtils;
import com.almevel.question.R;
import com.almevel.question.databinding.QuestionActivitySelectedPointAndChapterBinding;
import com.almevel.question.record.mine.QuestionMineActivity;

import java.util.ArrayList;
import java.util.List;

import com.almevel.question.util.ActivityManager;
import com.almevel.question.adapter.BookAdapter;
import com.almevel.question.adapter.SubjectAdapter;
import com.almevel.question.adapter.TreeAdapter;

public class QuestionMineSelectedPointAndChapterActivity extends BaseMvvmActivity<QuestionActivitySelectedPointAndChapterBinding, MineFilterViewModel> implements View.OnClickListener {
    
    /**
     * Values expected in the "type" intent extra; read into selectType in onCreate.
     */
    public static final int TYPE_POINT = 547;
    public static final int TYPE_CHAPTER = 548;
    
    /**
     * The handlers clear and refill these lists in place and then notify or reset the matching
     * adapter.
     */
    private final List<TeaGiveLessons> subjectList = new ArrayList<>();
    private final List<DirOrPointBean> pointList = new ArrayList<>();
    private final List<BradeBookEdition> editionList = new ArrayList<>();
    private final List<GradeBook> bookList = new ArrayList<>();
    private SubjectAdapter subjectAdapter;
    private TreeAdapter treeAdapter;
    private EditionAdapter editionAdapter;
    private BookAdapter bookAdapter;
    
    private BradeBookEdition selectedEdition;
    private GradeBook selectedGradeBook;
    private TeaGiveLessons selectedSubject;
    
    /**
     * Anything other than TYPE_CHAPTER takes the knowledge-point path in initAdapters.
     */
    private int selectType;//选择指定节点类型
    
    @Override
    public MineFilterViewModel getViewModel() {
        return new ViewModelProvider(this).get(MineFilterViewModel.class);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.question_activity_selected_point_and_chapter;
    }
    
    @Override
    public void onClick(View v) {
        // Subject header: shows only the subject grid so the user can pick again.
        if (v.getId() == R.id.selected_subject_layout || v.getId() == R.id.select_subject_tv) {
            dataBinding.periodGv.setVisibility(View.VISIBLE);
            dataBinding.selectBookLayout.setVisibility(View.GONE);
            dataBinding.pointListview.setVisibility(View.GONE);
            dataBinding.emptyView.setVisibility(View.GONE);
        } else if (v.getId() == R.id.selected_book_layout || v.getId() == R.id.select_point_tv) {
            // Book header with no editions loaded yet: requests chapters for the current subject
            // instead of showing the edition pane. Nothing happens if no subject is selected. In
            // point mode this header is hidden (see initAdapters).
            if (StringUtils.isEmpty(editionList)) {
                if (selectedSubject != null) {
                    viewModel.loadChapters(true, selectedSubject.getSubjectId(), selectedSubject.getStudyPhase());
                }
            } else {
                dataBinding.periodGv.setVisibility(View.GONE);
                dataBinding.selectBookLayout.setVisibility(View.VISIBLE);
                dataBinding.pointListview.setVisibility(View.GONE);
                dataBinding.emptyView.setVisibility(View.GONE);
            }
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which matches neither constant. The title and tree type then
        // follow the point branch, but selectSubject starts no load.
        selectType = getIntent().getIntExtra("type", 0);
        // initView and initAdapters must run before the observers are registered, because the load
        // callbacks use the adapters.
        initView();
        initAdapters();
        observeBooks();
        observeEditions();
        observePoints();
        observeChapter();
    }
    
    private void initAdapters() {
        subjectAdapter = new SubjectAdapter(this, subjectList);
        subjectAdapter.setSelectedPosition(-1);
        dataBinding.periodGv.setAdapter(subjectAdapter);
        // Must come before the type branch below, since that branch reads selectedSubject set
        // here.
        initSelectedPeriod();
        dataBinding.selectedSubjectLayout.setOnClickListener(this);
        dataBinding.selectSubjectTv.setOnClickListener(this);
        
        treeAdapter = new TreeAdapter(this);
        treeAdapter.setExpandable(true);
        dataBinding.pointListview.setAdapter(treeAdapter);
        
        if (selectType == TYPE_CHAPTER) {
            setTitle("章节选择");
            treeAdapter.setTreeType(1);
            selectedGradeBook = ActivityManager.getInstance().getFilterParams().getSelectedGradeBook();
            // The book name is shown only when a book was saved earlier and the current subject is
            // not the synthetic "全部" entry added in onSubjectsLoaded.
            if (selectedGradeBook != null && !TextUtils.isEmpty(selectedGradeBook.getBookName()) && selectedSubject != null && !"全部".equals(selectedSubject.getSubjectName())) {
                dataBinding.selectPointTv.setText(selectedGradeBook.getBookName());
            } else {
                dataBinding.selectPointTv.setText("请选择");
            }
        } else {
            treeAdapter.setTreeType(2);
            setTitle("知识点选择");
            dataBinding.selectedBookLayout.setVisibility(View.GONE);
        }
        // If a real subject was preselected, its load starts right away and the grid is hidden.
        // This skips the user's subject choice.
        if (selectedSubject != null && !TextUtils.isEmpty(selectedSubject.getStudyPhaseName())) {
            dataBinding.periodGv.setVisibility(View.GONE);
            dataBinding.selectSubjectTv.setText(String.format("%s%s", selectedSubject.getStudyPhaseName(), selectedSubject.getSubjectName()));
            selectSubject(selectedSubject);
        }
        dataBinding.periodGv.setOnItemClickListener((parent, view, position, id) -> onSubjectItemClick(parent, view, position, id));
        dataBinding.pointListview.setOnItemClickListener((parent, view, position, id) -> onPointItemClick(parent, view, position, id));
        
        editionAdapter = new EditionAdapter(this, editionList);
        dataBinding.periodListview1.setAdapter(editionAdapter);
        
        bookAdapter = new BookAdapter(this, bookList);
        dataBinding.periodListview2.setAdapter(bookAdapter);
        dataBinding.periodListview1.setOnItemClickListener((parent, view, position, id) -> onEditionItemClick(parent, view, position, id));
        dataBinding.periodListview2.setOnItemClickListener((parent, view, position, id) -> onBookItemClick(parent, view, position, id));
    }
    
    private void initView() {
        showLeftText("取消", v -> onCancelClick(v));
        dataBinding.selectedBookLayout.setOnClickListener(this);
        dataBinding.selectPointTv.setOnClickListener(this);
    }
    
    private void onBookItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedGradeBook = bookList.get(position);
        // Saved globally, so the next chapter-mode open can show this book's name in initAdapters.
        ActivityManager.getInstance().getFilterParams().setSelectedGradeBook(selectedGradeBook);
        viewModel.loadPoints(selectedGradeBook.getBookId());
        dataBinding.selectPointTv.setText(selectedGradeBook.getBookName());
    }
    
    private void onPointItemClick(AdapterView<?> parent, View view, int position, long id) {
        DirOrPointBean item = treeAdapter.getNodes().get(position);
        
        // Only a leaf ends the screen, meaning no sub-tree and no hidden children. Clicking any
        // other node toggles its expansion instead.
        if (StringUtils.isEmpty(item.getSubTreeList()) && !item.isHideChild()) {
            if (selectType == TYPE_CHAPTER) {
                ActivityManager.getInstance().getFilterParams().setChapterBean(item);
            } else {
                ActivityManager.getInstance().getFilterParams().setPointBean(item);
            }
            // The subject is recorded both in the singleton and in the caller's static pop, so the
            // calling screen sees the same selection.
            ActivityManager.getInstance().setSelectedLessons(selectedSubject);
            QuestionMineActivity.question_period_pop.setSelectedBean(selectedSubject);
            finish();
        } else {
            treeAdapter.toggleNode(treeAdapter.getNodeState(), item);
        }
    }
    
    private void onEditionItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedEdition = editionList.get(position);
        editionAdapter.setSelectedPosition(position);
        // Assumes selectedSubject is non-null. The edition list only fills after a subject has
        // been picked.
        viewModel.addBook(selectedSubject.getSubjectId(), selectedEdition.getEditionId(), selectedSubject.getStudyPhase());
    }
    
    private void onSubjectItemClick(AdapterView<?> parent, View view, int position, long id) {
        TeaGiveLessons item = subjectList.get(position);
        selectSubject(item);
        subjectAdapter.notifyDataSetChanged();
    }
    
    private void observeBooks() {
        LiveDatabus.getInstance().with(MineFilterViewModel.addBookEvent).observe(this, data -> onBooksLoaded(data));
    }
    
    private void observeEditions() {
        LiveDatabus.getInstance().with(MineFilterViewModel.bookVersionEvent).observe(this, data -> onEditionsLoaded(data));
    }
    
    private void observePoints() {
        LiveDatabus.getInstance().with(MineFilterViewModel.pointEvent).observe(this, data -> onPointsLoaded(data));
    }
    
    private void observeChapter() {
        LiveDatabus.getInstance().with(MineFilterViewModel.chapterEvent).observe(this, data -> onChapterLoaded(data));
    }
    
    private void initSelectedPeriod() {
        if (QuestionMineActivity.question_period_pop != null) {
            selectedSubject = QuestionMineActivity.question_period_pop.getSelectedBean();
            QuestionMineActivity.question_period_pop.requestLessons(list -> onSubjectsLoaded(list));
        }
    }
    
    private void onBooksLoaded(Object data) {
        // The local list shadows the field, hence the explicit this. An empty or null result
        // returns early and keeps the previously shown books.
        List<GradeBook> bookList = (List<GradeBook>) data;
        if (bookList == null || bookList.size() == 0) {
            return;
        }
        this.bookList.clear();
        this.bookList.addAll(bookList);
        bookAdapter.notifyDataSetChanged();
    }
    
    private void onEditionsLoaded(Object data) {
        List<BradeBookEdition> editions = (List<BradeBookEdition>) data;
        if (editions == null || editions.size() == 0) {
            // On an empty result the old editions stay in place, and the pane switch below is
            // skipped.
            Toast.makeText(context, "该科目暂无教材版本", Toast.LENGTH_SHORT).show();
            return;
        }
        editionList.clear();
        editionList.addAll(editions);
        // The first edition is preselected by default, matching setSelectedPosition(0) below.
        selectedEdition = editionList.get(0);
        dataBinding.periodGv.setVisibility(View.GONE);
        dataBinding.selectBookLayout.setVisibility(View.VISIBLE);
        dataBinding.pointListview.setVisibility(View.GONE);
        editionAdapter.setSelectedPosition(0);
        editionAdapter.notifyDataSetChanged();
        // Books for the default edition are requested only when the view model flags a refresh.
        if (viewModel.needRefresh) {
            viewModel.addBook(selectedSubject.getSubjectId(), selectedEdition.getEditionId(), selectedSubject.getStudyPhase());
        }
        
    }
    
    /**
     * Raw List from the period pop's callback. For example, three subjects returned become four
     * entries with "全部" at index 0. Grid position p then maps to server item p-1.
     */
    private void onSubjectsLoaded(List list) {
        if (list != null && list.size() > 0) {
            subjectList.clear();
            subjectList.addAll(list);
            // The synthetic entry never gets a study phase name. Clicking it therefore takes the
            // empty-name path in selectSubject, which closes the screen.
            TeaGiveLessons allSubjects = new TeaGiveLessons();
            allSubjects.setSubjectName("全部");
            allSubjects.setSubjectId("全部");
            allSubjects.setStudyPhase("");
            allSubjects.setPhaseCodeName("");
            subjectList.add(0, allSubjects);
            subjectAdapter.setSelectedBean(selectedSubject);
        }
    }
    
    /**
     * An item without a study phase name ends selection immediately. finish() does not stop this
     * method, so the lessons are still recorded and the fields at the end are still updated.
     */
    private void selectSubject(TeaGiveLessons item) {
        if (TextUtils.isEmpty(item.getStudyPhaseName())) {
            finish();
            ActivityManager.getInstance().setSelectedLessons(item);
        } else {
            dataBinding.selectSubjectTv.setText(String.format("%s%s", item.getStudyPhaseName(), item.getSubjectName()));
            if (selectType == TYPE_POINT) {
                // Point mode always reloads book versions. onEditionsLoaded then shows the
                // edition/book pane.
                viewModel.loadBookVersions(item.getStudyPhase(), item.getSubjectId());
            } else if (selectType == TYPE_CHAPTER) {
                dataBinding.selectPointTv.setText("请选择");
                // Re-selecting the same subject means equal study phase and subject id, e.g. same
                // phase and same subject as before. This avoids a fresh chapter load when editions
                // are already loaded.
                if (selectedSubject != null && item.getStudyPhase().equals(selectedSubject.getStudyPhase()) && item.getSubjectId().equals(selectedSubject.getSubjectId())) {
                    if (StringUtils.isEmpty(editionList)) {
                        // A saved book is reused only if it belongs to the subject recorded in
                        // ActivityManager. In that case its points are loaded directly; otherwise
                        // chapters are requested.
                        if (selectedGradeBook != null && !TextUtils.isEmpty(selectedGradeBook.getBookId()) && item.getSubjectId().equals(ActivityManager.getInstance().getSelectedLessons().getSubjectId()) && item.getStudyPhase().equals(ActivityManager.getInstance().getSelectedLessons().getStudyPhase())) {
                            viewModel.loadPoints(selectedGradeBook.getBookId());
                        } else {
                            viewModel.loadChapters(true, selectedSubject.getSubjectId(), selectedSubject.getStudyPhase());
                        }
                        selectedSubject = item;
                    } else {
                        dataBinding.periodGv.setVisibility(View.GONE);
                        dataBinding.selectBookLayout.setVisibility(View.VISIBLE);
                        dataBinding.pointListview.setVisibility(View.GONE);
                    }
                } else {
                    // A different subject: chapters are loaded for the new item, since
                    // selectedSubject now equals item.
                    selectedSubject = item;
                    viewModel.loadChapters(true, item.getSubjectId(), selectedSubject.getStudyPhase());
                }
            }
        }
        // Runs on every path, so selectedSubject always ends as the clicked item and the grid
        // highlights it.
        selectedSubject = item;
        subjectAdapter.setSelectedBean(item);
    }
    
    private void onPointsLoaded(Object data) {
        pointList.clear();
        List<DirOrPointBean> points = (List<DirOrPointBean>) data;
        // A "全部" node at level 2 is prepended to the incoming list itself, which then goes to the
        // tree. Picking that leaf stores a node with an empty id.
        if (points != null && points.size() > 0) {        
            DirOrPointBean allNode = new DirOrPointBean();
            allNode.setLevel(2);
            allNode.setSort(1);
            allNode.setNodeName("全部");
            allNode.setNodeId("");
            allNode.setPid("");
            points.add(0, allNode);
            pointList.addAll(points);
            treeAdapter.setNodes(points);
            dataBinding.emptyView.setVisibility(View.GONE);
            dataBinding.periodGv.setVisibility(View.GONE);
            dataBinding.selectBookLayout.setVisibility(View.GONE);
            dataBinding.pointListview.setVisibility(View.VISIBLE);
        } else {
            // On an empty result the tree is reset with the now-cleared pointList and only the
            // empty view is shown.
            dataBinding.emptyView.setVisibility(View.VISIBLE);
            dataBinding.periodGv.setVisibility(View.GONE);
            dataBinding.selectBookLayout.setVisibility(View.GONE);
            dataBinding.pointListview.setVisibility(View.GONE);
            treeAdapter.setNodes(pointList);
        }
    }
    
    private void onCancelClick(View view) {
        finish();
    }
    
    /**
     * Same pane switching as onPointsLoaded, but no "全部" node is added and the tree gets pointList
     * rather than the incoming list.
     */
    private void onChapterLoaded(Object data) {
        pointList.clear();
        List<DirOrPointBean> points = (List<DirOrPointBean>) data;
        if (points != null && points.size() > 0) {
            pointList.addAll(points);
            treeAdapter.setNodes(pointList);
            dataBinding.emptyView.setVisibility(View.GONE);
            dataBinding.periodGv.setVisibility(View.GONE);
            dataBinding.selectBookLayout.setVisibility(View.GONE);
            dataBinding.pointListview.setVisibility(View.VISIBLE);
        } else {
            dataBinding.emptyView.setVisibility(View.VISIBLE);
            dataBinding.periodGv.setVisibility(View.GONE);
            dataBinding.selectBookLayout.setVisibility(View.GONE);
            dataBinding.pointListview.setVisibility(View.GONE);
            treeAdapter.setNodes(pointList);
        }
    }
}
