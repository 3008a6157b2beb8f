/*
 * Shows a student's wrong questions page by page, filtered by status, the confirmed chapters and
 * points in ChapterSelectionManager, and its source filter. When started without a subject, it
 * builds a subject picker from the teacher lesson list and makes the first lesson the default.
 * Questions selected in the shared manager can be downloaded through a name dialog and the preview
 * screen, published as a redo task that opens its task detail and closes this screen, or sent off
 * to fetch consolidation exercises, which are sorted and grouped by operation type. Reloading is
 * driven by the manager's refresh flag: onCreate sets it, onResume reloads only while it is set,
 * and onDestroy resets the whole manager.
 */
package com.almevel.wrong.ui.studentwrong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.AnalysisBean;
import com.almevel.base.bean.PublisExQuestionInfo;
import com.almevel.base.bean.PublishSuccessResult;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.bean.TaskStudentModel;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.bean.WrongQuestionChapter;
import com.almevel.base.bean.WrongQuestionPoint;
import com.almevel.base.util.ButtonUtils;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.wrong.R;
import com.almevel.wrong.databinding.WrongActivityStudnetWrongBinding;
import com.almevel.wrong.ui.downloadpreview.DownloadPreviewActivity;
import com.almevel.wrong.ui.wrongfilter.WrongFilterActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.wrong.util.ChapterSelectedEvent;
import com.almevel.wrong.util.ChapterSelectionManager;
import com.almevel.wrong.view.DownloadNameDialog;
import com.almevel.comm.util.JsonUtil2;
import com.almevel.base.base.model.LessonRepository;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.wrong.ui.adapter.StudentWrongAdapter;
import com.almevel.mumuview.view.SubjectPopupWindow;
import org.greenrobot.eventbus.Subscribe;
import com.almevel.comm.util.ToastUtil;

@Route(path = "/wrong/student/listError")
public class StudentWrongActivity extends BaseMvvmActivity<WrongActivityStudnetWrongBinding, StudentWrongViewModel> implements View.OnClickListener {

    private StudentWrongAdapter adapter;
    private TextView subjectTextView;
    private SubjectPopupWindow.SubjectItem currentSubject;

    private final List<SubjectPopupWindow.SubjectItem> subjectItems = new ArrayList<>();
    private List<TeaGiveLessons> subjectLessons;

    /**
     * One-based page number, reset to 1 on refresh and on status or subject change.
     * onQuestionsLoaded reads it to choose between replacing and appending.
     */
    private int pageIndex = 1;
    /**
     * The current status filter; it is sent with each list request and, when it equals "002",
     * enables the mark display on the detail screen.
     */
    private String status = "002";
    private final List<ResQuestionListBean> questions = new ArrayList<>();
    /**
     * Rebuilt from the shared selection just before the download preview is opened.
     */
    private final ArrayList<String> selectedQuestionIds = new ArrayList<>();

    /**
     * Reread from the manager's source filter on every resume, and "" when no filter is set.
     */
    private String source;
    private String subjectId;
    private String subjectName;
    private String studyPhase;


    public static void start(Activity from, String subjectName, String subjectId) {
        Intent intent = new Intent(from, StudentWrongActivity.class);
        intent.putExtra("subjectName", subjectName);
        intent.putExtra("subjectId", subjectId);
        from.startActivity(intent);
    }

    private void publishRedo() {
        // Sends all selected question ids, and separately the sub-question ids of complex ones,
        // both comma-joined.
        viewModel.publishRedo(subjectId, status, joinQuestionIds(), joinSubQuestionIds());
    }

    private void updateSelectedCount() {
        int count = ChapterSelectionManager.getInstance().getSelectedQuestionCount();
        String text = String.format(Locale.getDefault(),
                "已选 <font color=\"#FF6600\">%d</font> 题", count);
        dataBinding.numTextView.setText(Html.fromHtml(text));
    }

    private void collectSelectedQuestionIds() {
        selectedQuestionIds.clear();
        for (ResQuestionListBean bean : ChapterSelectionManager.getInstance().getSelectedQuestions()) {
            selectedQuestionIds.add(bean.getQuestionId());
        }
    }

    /**
     * Linear search over the loaded lessons. The first match updates the subject fields and stored
     * resource; with no match the previous subject stays in place.
     */
    private void selectSubjectById(String newSubjectId) {
        for (int i = 0; i < subjectLessons.size(); i++) {
            TeaGiveLessons item = subjectLessons.get(i);
            if (item.getSubjectId().equals(newSubjectId)) {
                subjectId = item.getSubjectId();
                subjectName = item.getSubjectName();
                studyPhase = item.getStudyPhase();
                saveResourceForLesson(item);
                break;
            }
        }
    }

    /**
     * Uses the lesson's first teaching material, so at least one must exist. A book not yet stored
     * is saved and becomes the global book. For a stored book, the stored book id is used with the
     * lesson's subject id, and the new ResourceId built here is not saved.
     */
    private void saveResourceForLesson(TeaGiveLessons lesson) {
        TeaGiveLessons.TeachingMaterialBean material = lesson.getTeachingMaterial().get(0);
        ResourceId existing = ResourceId.findByBookId(material.getBookId());
        ResourceId resourceId = new ResourceId();
        resourceId.setSubjectId(lesson.getSubjectId());
        resourceId.setSubjectName(lesson.getSubjectName());
        resourceId.setBookId(material.getBookId());
        resourceId.setBookName(material.getBookName());
        resourceId.setStudyPhase(lesson.getStudyPhase());
        resourceId.setStudyPhaseName(lesson.getStudyPhaseName());

        if (existing == null) {
            ResourceId.saveResourceId(resourceId);
            GlobalVariable.bookId = resourceId.getBookId();
            GlobalVariable.subjectId = resourceId.getSubjectId();
        } else {
            GlobalVariable.bookId = existing.getBookId();
            GlobalVariable.subjectId = lesson.getSubjectId();
        }
    }

    /**
     * The flag is cleared before loading, so later resumes only redraw the existing rows until
     * something sets it again.
     */
    private void refreshIfNeeded(boolean showLoading) {
        if (ChapterSelectionManager.getInstance().isRefreshNeeded()) {
            ChapterSelectionManager.getInstance().setRefreshNeeded(false);
            questions.clear();
            pageIndex = 1;
            loadWrongList(showLoading);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void startDownloadPreview(String name) {
        collectSelectedQuestionIds();
        DownloadPreviewActivity.start(
                this, name, selectedQuestionIds, subjectId, source, WrongFilterActivity.FROM_STUDENT);
    }

    /**
     * Rows come from questions through the adapter; pull-to-refresh reloads page 1 and load-more
     * fetches the next page.
     */
    private void initView() {
        View emptyView = findViewById(R.id.empty_view);

        dataBinding.refreshLayout.setEnableLoadMore(true);
        dataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        dataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        dataBinding.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new StudentWrongAdapter(this, questions);
        dataBinding.listView.setAdapter(adapter);
        dataBinding.listView.setEmptyView(emptyView);

        dataBinding.typePop.setMagin(getResources().getDimensionPixelSize(R.dimen.title_height));
        dataBinding.typePop.setOnChangeListener(this::onStatusChanged);

        dataBinding.selectTextView.setOnClickListener(this);
        dataBinding.downButton.setOnClickListener(this);
        dataBinding.ctButton.setOnClickListener(this);
        dataBinding.ggButton.setOnClickListener(this);

        dataBinding.listView.setOnItemClickListener(
                (parent, view, position, id) -> onQuestionItemClick(parent, view, position, id));
    }

    /**
     * The list is cleared and redrawn at once so rows from the old status disappear before the new
     * response arrives.
     */
    private void onStatusChanged(String newStatus) {
        pageIndex = 1;
        status = newStatus;
        questions.clear();
        adapter.notifyDataSetChanged();
        loadWrongList(true);
    }

    /**
     * The fast-click guard is keyed on the list view id; the tapped row's bean and the current
     * status go to the detail screen.
     */
    private void onQuestionItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ButtonUtils.isFastDoubleClick(R.id.student_wrong_listview)) {
            return;
        }
        ResQuestionListBean bean = questions.get(position);
        ARouter.getInstance().build("/question/exerciseDetail")
                .withSerializable("bean", bean)
                .withBoolean("disShowBottom", true)
                .withBoolean("isShowMark", "002".equals(status))
                .withBoolean("showMyAnswer", true)
                .withBoolean("isFromWrong", true)
                .withString("status", status)
                .navigation();
    }

    /**
     * The rows are not cleared here; the page 1 result replaces them in onQuestionsLoaded.
     */
    private void onRefresh(RefreshLayout layout) {
        pageIndex = 1;
        loadWrongList(false);
    }

    /**
     * The page is advanced before the request and is not rolled back when that page comes back
     * empty.
     */
    private void onLoadMore(RefreshLayout layout) {
        pageIndex++;
        loadWrongList(false);
    }

    /**
     * Chapter and point ids are joined anew on every call, so newly confirmed filters apply to the
     * next request.
     */
    private void loadWrongList(boolean showLoading) {
        viewModel.loadWrongQuestions(this, status, joinChapterIds(), joinPointIds(), source,
                String.valueOf(pageIndex), showLoading);
    }

    private void initObserver() {
        viewModel.getWrongQuestions().observe(this, list -> onQuestionsLoaded(list));
        viewModel.getPublishResult().observe(this, result -> onPublishResult(result));
        viewModel.getConsolidateQuestions().observe(this, list -> onConsolidateListLoaded(list));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeSizeEvent(ChapterSelectedEvent event) {
        updateSelectedCount();
    }

    @Override
    public StudentWrongViewModel getViewModel() {
        return new ViewModelProvider(this).get(StudentWrongViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wrong_activity_studnet_wrong;
    }

    /**
     * The filter button works with nothing selected and passes the student's first class. The
     * other buttons require at least one selected question; otherwise a toast is shown and nothing
     * else happens.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.student_wrong_select_tv) {
            String classId = GlobalVariable.getInstance().getUser().getStudentInfo()
                    .getClasses().get(0).getClassId();
            WrongFilterActivity.start(this, WrongFilterActivity.FROM_STUDENT,
                    subjectId, classId, status, studyPhase);
            return;
        }

        if (StringUtils.isEmpty(ChapterSelectionManager.getInstance().getSelectedQuestions())) {
            ToastUtil.show("您还未选中任何题目！", this);
            return;
        }

        if (id == R.id.student_wrong_down_btn) {
            DownloadNameDialog dialog = new DownloadNameDialog(this, subjectName, subjectId);
            dialog.setOnConfirmListener(name -> startDownloadPreview(name));
            dialog.show();
        } else if (id == R.id.student_wrong_ct_btn) {
            publishRedo();
        } else if (id == R.id.student_wrong_gg_btn) {
            loadExercises();
        }
    }

    /**
     * The extras written by start() are read here, but studyPhase comes from a "pashCode" extra
     * that start() never sets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack();
        subjectName = getIntent().getStringExtra("subjectName");
        subjectId = getIntent().getStringExtra("subjectId");
        studyPhase = getIntent().getStringExtra("pashCode");

        // The picker appears only when both name and id are empty. With cached lessons,
        // loadSubjects sets subjectName to the first lesson before the title line below runs.
        if (TextUtils.isEmpty(subjectName) && TextUtils.isEmpty(subjectId)) {
            bindSubjectSelector();
            loadSubjects();
        }

        setTitle(subjectName == null ? "" : subjectName + "错题本");
        // Makes the first onResume load page 1 through refreshIfNeeded.
        ChapterSelectionManager.getInstance().setRefreshNeeded(true);
        initObserver();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        source = ChapterSelectionManager.getInstance().getSourceFilter() == null
                ? "" : ChapterSelectionManager.getInstance().getSourceFilter().getSource();
        refreshIfNeeded(true);
        updateSelectedCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared selection and filters so the next screen starts fresh.
        ChapterSelectionManager.getInstance().reset();
    }

    /**
     * Both indicators are stopped whichever one started the load.
     */
    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        dataBinding.refreshLayout.finishRefresh();
        dataBinding.refreshLayout.finishLoadMore();
    }

    private void bindSubjectSelector() {
        subjectTextView = findViewById(R.id.error_subject_tv);
        subjectTextView.setVisibility(View.VISIBLE);
        subjectTextView.setOnClickListener(view -> showSubjectPicker(view));
    }

    /**
     * Cached lessons are used directly; otherwise they are requested, and the items are built once
     * they arrive.
     */
    private void loadSubjects() {
        subjectLessons = GlobalVariable.getInstance().getTeaGiveLessonsList();
        if (StringUtils.isEmpty(subjectLessons)) {
            LessonRepository.getInstance().requestTeaGiveLessons(list -> onSubjectsFetched(list));
        } else {
            buildSubjectItems();
        }
    }

    private void onSubjectsFetched(List<TeaGiveLessons> list) {
        if (StringUtils.isEmpty(list)) {
            return;
        }
        subjectLessons.addAll(list);
        buildSubjectItems();
    }

    /**
     * The first lesson becomes the current subject, updating GlobalVariable.subjectId, the label
     * and currentSubject. Items are appended without clearing subjectItems.
     */
    private void buildSubjectItems() {
        for (int i = 0; i < subjectLessons.size(); i++) {
            TeaGiveLessons lesson = subjectLessons.get(i);
            SubjectPopupWindow.SubjectItem item;
            if (i == 0) {
                subjectId = GlobalVariable.subjectId = lesson.getSubjectId();
                subjectName = lesson.getSubjectName();
                studyPhase = lesson.getStudyPhase();
                subjectTextView.setText(lesson.getSubjectName());
                item = new SubjectPopupWindow.SubjectItem(lesson.getSubjectName(), lesson.getSubjectId(), true);
                currentSubject = item;
            } else {
                item = new SubjectPopupWindow.SubjectItem(lesson.getSubjectName(), lesson.getSubjectId(), false);
            }
            subjectItems.add(item);
        }
    }

    private void showSubjectPicker(View view) {
        SubjectPopupWindow popWindow = new SubjectPopupWindow(subjectTextView, this,
                item -> onSubjectSelected(item), subjectItems, SubjectPopupWindow.DEFAULT_ITEMS);
        popWindow.setSelectedItem(currentSubject);
        popWindow.show(0, 10);
    }

    /**
     * Picking "全部" sets the label to "科目" while the title still uses the item name. An id not
     * among the lessons leaves the previous subject in use. Page 1 is then reloaded.
     */
    private void onSubjectSelected(SubjectPopupWindow.SubjectItem item) {
        if ("全部".equals(item.getName())) {
            subjectTextView.setText("科目");
        } else {
            subjectTextView.setText(item.getName());
        }
        currentSubject = item;
        selectSubjectById(item.getId());
        setTitle(item.getName() + "错题本");
        pageIndex = 1;
        loadWrongList(true);
    }

    /**
     * The cases are: non-empty page 1 replaces the rows, a non-empty later page appends, an empty
     * page 1 clears, and an empty later page only shows a toast. For example, an empty page 3
     * keeps the rows and leaves pageIndex at 3, so the next load-more asks for page 4.
     */
    private void onQuestionsLoaded(ArrayList<ResQuestionListBean> list) {
        if (!StringUtils.isEmpty(list)) {
            if (pageIndex == 1) {
                questions.clear();
            }
            questions.addAll(list);
        } else if (pageIndex != 1) {
            ToastUtil.show("没有更多数据了", this);
        } else {
            questions.clear();
        }
        adapter.notifyDataSetChanged();
    }

    private void onPublishResult(PublishSuccessResult result) {
        if (result != null) {
            openTaskDetail(result);
        }
    }

    /**
     * Opens the detail of the newly published redo task, choosing the pad or phone route, and then
     * closes this screen.
     */
    private void openTaskDetail(PublishSuccessResult result) {
        TaskStudentModel model = new TaskStudentModel();
        model.setTaskId(result.getTaskId());
        model.setPackageId(result.getPackageId());
        model.setStatus("003");
        model.setResBookDirectory("【学生错题重做】");
        model.setTaskType("5");
        String path = StringUtils.isPad(this) ? "/studentTask/detialOfPad" : "/studentTask/detial";
        ARouter.getInstance().build(path).withSerializable("model", model).withBoolean("hideUpload", true).navigation();
        finish();
    }

    private void onConsolidateListLoaded(ArrayList<AnalysisBean> list) {
        if (!StringUtils.isEmpty(list)) {
            toActivity(list);
        } else {
            ToastUtil.show("获取巩固练习的习题失败", this);
        }
    }

    /**
     * Expects the input already sorted by type sort. A type whose sort is 0 takes the previous
     * group's number plus one and is marked mixed; for example, sorts 0, 0, 2, 5 become 1, 2, 2,
     * 5. Sub-question scores are set for QT006 and QT008 questions before each question's own
     * score is set.
     */
    private List<ResQuestionListBeans> groupByOperType(List<AnalysisBean> analysis) {
        int size = StringUtils.getListSize(analysis);
        List<ResQuestionListBeans> result = new ArrayList<>();
        int sort = 0;
        for (int i = 0; i < size; i++) {
            ResQuestionListBeans group = new ResQuestionListBeans();
            group.setTitle(analysis.get(i).getOperTypeName());
            String oper = analysis.get(i).getOperTypes();
            group.setType(oper);
            int operSort = ExercisesGroupingUtils.getInstence().getSort(oper);
            // Unknown types continue numbering after the previous group
            if (operSort == 0) {
                sort++;
                group.setMix(true);
            } else {
                sort = operSort;
            }
            group.setSort(sort);
            List<ResQuestionListBean> questions = analysis.get(i).getTaskQuestionTemplates();
            for (int j = 0; j < questions.size(); j++) {
                if ("QT006".equals(questions.get(j).getFilterType())) {
                    ExercisesGroupingUtils.getInstence()
                            .setClozeSubBeansScore(questions.get(j).getSubQuestions());
                } else if ("QT008".equals(questions.get(j).getFilterType())) {
                    ExercisesGroupingUtils.getInstence()
                            .setSubBeansScore(questions.get(j).getSubQuestions());
                }
                ExercisesGroupingUtils.getInstence().setItemScore(questions.get(j));
            }
            group.setmDatas(questions);
            result.add(group);
        }
        return result;
    }

    public void toActivity(List<AnalysisBean> analysis) {
        // Sorts the given list in place, ascending by type sort, so unknown types (sort 0) come
        // first.
        Collections.sort(analysis, (lhs, rhs) -> ExercisesGroupingUtils.getInstence().getSort(lhs.getOperTypes())
                - ExercisesGroupingUtils.getInstence().getSort(rhs.getOperTypes()));

        List<ResQuestionListBeans> grouped = groupByOperType(analysis);

        ARouter.getInstance().build("/studentTask/consolidate_list")
                .withString("subjectId", subjectId)
                .withSerializable("beans", (Serializable) grouped)
                .navigation();
    }

    /**
     * Only complex questions contribute, each adding all its sub-question ids; the trailing comma
     * is trimmed. Sub ids s1 and s2 give "s1,s2", and no complex questions give "".
     */
    private String joinSubQuestionIds() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < StringUtils.getListSize(ChapterSelectionManager.getInstance().getSelectedQuestions()); i++) {
            ResQuestionListBean item = ChapterSelectionManager.getInstance().getSelectedQuestions().get(i);
            if (item.isComlex()) {
                for (ResQuestionListBean sub : item.getSubQuestions()) {
                    sb.append(sub.getQuestionId());
                    sb.append(",");
                }
            }
        }
        String result = sb.toString();
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * A comma is added after every id except the last, so ids a and b give "a,b" and an empty
     * selection gives "".
     */
    private String joinQuestionIds() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < StringUtils.getListSize(ChapterSelectionManager.getInstance().getSelectedQuestions()); i++) {
            sb.append(ChapterSelectionManager.getInstance().getSelectedQuestions().get(i).getQuestionId());
            if (i != ChapterSelectionManager.getInstance().getSelectedQuestions().size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Only confirmed chapters are joined. No chapters gives "". Otherwise the ids are
     * comma-joined with no trailing comma.
     */
    private String joinChapterIds() {
        StringBuilder sb = new StringBuilder();
        List<WrongQuestionChapter.Book.Chapter> chapters = ChapterSelectionManager.getInstance().getConfirmedChapters();
        if (StringUtils.isEmpty(chapters)) {
            return "";
        }
        for (int i = 0; i < chapters.size(); i++) {
            sb.append(chapters.get(i).getChapterId());
            if (i != chapters.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Joins the ids of the confirmed points only, with the same comma rule as the chapter join; no
     * points gives "".
     */
    private String joinPointIds() {
        StringBuilder sb = new StringBuilder();
        List<WrongQuestionPoint> points = ChapterSelectionManager.getInstance().getConfirmedPoints();
        if (StringUtils.isEmpty(points)) {
            return "";
        }
        for (int i = 0; i < points.size(); i++) {
            sb.append(points.get(i).getPointId());
            if (i != points.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private void loadExercises() {
        viewModel.loadConsolidateQuestions(subjectId, buildQuestionInfoJson());
    }

    /**
     * Builds one entry per selected question. Missing chapter or point id lists become empty
     * lists, so each entry always carries both lists.
     */
    private String buildQuestionInfoJson() {
        List<PublisExQuestionInfo> list = new ArrayList<>();
        for (ResQuestionListBean item : ChapterSelectionManager.getInstance().getSelectedQuestions()) {
            PublisExQuestionInfo info = new PublisExQuestionInfo();
            info.setQuestionId(item.getQuestionId());
            List<String> chapterIds = new ArrayList<>();
            if (!StringUtils.isEmpty(item.getChapterIds())) {
                chapterIds.addAll(item.getChapterIds());
            }
            List<String> pointIds = new ArrayList<>();
            if (!StringUtils.isEmpty(item.getPointIds())) {
                pointIds.addAll(item.getPointIds());
            }
            info.setChapterIds(chapterIds);
            info.setPointIds(pointIds);
            list.add(info);
        }
        return JsonUtil2.toJson(list);
    }
}
