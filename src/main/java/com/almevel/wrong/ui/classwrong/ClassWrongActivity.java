/*
 * Shows a teacher the wrong questions of one class, page by page, filtered by criteria kept in the
 * ChapterSelectionManager singleton. That singleton is shared with WrongFilterActivity, which
 * edits the filters. onCreate registers the ViewModel observers and then asks for the class list.
 * When the list arrives, the class matching the classId extra, or else the first class, is
 * selected and page 1 is requested. Later pages, class switches and pull-to-refresh all go through
 * loadQuestions, whose results land in showQuestions. Once the first class list is in, each
 * onResume reloads from page 1 if the manager's needRefresh flag is set. The download, redo and
 * practice buttons need at least one question selected in the manager.
 */
package com.almevel.wrong.ui.classwrong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.AnalysisBean;
import com.almevel.base.bean.GiveLessonsClassBean;
import com.almevel.base.bean.PublisExQuestionInfo;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.User;
import com.almevel.base.bean.WrongLostRate;
import com.almevel.base.bean.WrongQuestionChapter;
import com.almevel.base.bean.WrongQuestionPoint;
import com.almevel.base.bean.WrongQuestionType;
import com.almevel.base.bean.WrongStudyDate;
import com.almevel.base.util.ButtonUtils;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.SaveDate;
import com.almevel.base.util.StringUtils;
import com.almevel.wrong.R;
import com.almevel.wrong.databinding.WrongActivityClassWrongBinding;
import com.almevel.wrong.ui.classwrong.redo.ClassWrongRedoActivity;
import com.almevel.wrong.ui.downloadpreview.DownloadPreviewActivity;
import com.almevel.wrong.ui.wrongfilter.WrongFilterActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.ThreadMode;

import com.almevel.wrong.util.ChapterSelectedEvent;
import com.almevel.wrong.util.ChapterSelectionManager;
import com.almevel.wrong.ui.adapter.ClassWrongQuestionAdapter;
import com.almevel.wrong.view.DownloadNameDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.almevel.comm.util.JsonUtil2;
import com.almevel.comm.util.ToastUtil;

/**
 * 班级错题界面
 */
@Route(path = "/wrong/teacher/listError")
public class ClassWrongActivity extends BaseMvvmActivity<WrongActivityClassWrongBinding, ClassWrongViewModel> implements View.OnClickListener {

    /**
     * 从另外一个activity跳转过来，直接进入指定的班级的错题列表
     */
    private String classId;
    /**
     * 班级列表加载完成前为 true，此时 onResume 不检查筛选条件的变动
     */
    private boolean initialLoad;
    /**
     * 班级列表
     */
    private final List<GiveLessonsClassBean> classList = new ArrayList<>();
    /**
     * 题目列表
     */
    private final List<ResQuestionListBean> questions = new ArrayList<>();
    /**
     * 当前选中的班级
     */
    private GiveLessonsClassBean selectedClass;
    /**
     * 列表适配器
     */
    private ClassWrongQuestionAdapter adapter;
    /**
     * 当前的页码
     */
    private int pageIndex = 1;
    /**
     * Reused buffer: collectQuestionIds refills it with the selected question ids just before the
     * download preview opens.
     */
    private final ArrayList<String> questionIds = new ArrayList<>();

    /**
     * Comma-joins the filter's confirmed chapter ids with no trailing comma: ids 3, 7, 9 give
     * "3,7,9". An empty selection gives an empty string.
     */
    private String buildChapterIds() {
        StringBuilder chapterIdBuilder = new StringBuilder();
        final List<WrongQuestionChapter.Book.Chapter> chapters = ChapterSelectionManager.getInstance().getConfirmedChapters();
        if (StringUtils.isEmpty(chapters)) return "";
        for (int counter = 0; counter < chapters.size(); counter++) {
            chapterIdBuilder.append(chapters.get(counter).getChapterId());
            if (counter == chapters.size() - 1) continue;
            chapterIdBuilder.append(",");
        }

        return chapterIdBuilder.toString();
    }

    /**
     * 加载班级列表
     */
    private void loadClassList() {
        // The reply comes back through getClassListData, which calls onClassListLoaded.
        viewModel.requestClassList(this);
    }

    /**
     * 加载题目列表
     */
    private void loadQuestions(boolean showLoading) {
        // With no class chosen yet, both refresh indicators are stopped so a pull gesture does not
        // keep spinning.
        if (selectedClass == null) {
            dataBinding.refreshLayout.finishRefresh();
            dataBinding.refreshLayout.finishLoadMore();
            return;
        }
        User user = GlobalVariable.getInstance().getUser();
        Map<String, String> params = new TreeMap<>();
        params.put("classId", selectedClass.getClassId());
        params.put("teacherId", user.getUid());
        params.put("subjectId", selectedClass.getSubjectId());

        // The filter's study date wins; when none was chosen, the saved default year and period
        // are sent.
        WrongStudyDate wrongStudyDate = ChapterSelectionManager.getInstance().getStudyDate();
        if (wrongStudyDate != null) {
            params.put("studyYear", wrongStudyDate.getStudyYear());
            params.put("studyPeriod", wrongStudyDate.getStudyPeriod());
        } else {
            params.put("studyYear", SaveDate.getInstance().getStudyYear());
            params.put("studyPeriod", SaveDate.getInstance().getStudyPeriod());
        }

        params.put("chapterId", buildChapterIds());
        params.put("pointId", buildPointIds());
        WrongQuestionType wrongQuestionType = ChapterSelectionManager.getInstance().getQuestionType();
        // An unset question type or lost rate is sent as an empty string, not left out of the map.
        String questionType = wrongQuestionType == null ? "" : wrongQuestionType.getQuestionType();
        params.put("questionType", questionType);
        WrongLostRate lostRate = ChapterSelectionManager.getInstance().getLostRate();
        String errorCount = lostRate == null ? "" : lostRate.getValue();
        params.put("errorCount", errorCount);
        // pageIndex is 1-based, and each page asks for 10 questions.
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "10");
        // The reply comes back through getQuestionListData, which calls showQuestions.
        viewModel.requestQuestionList(params);
    }

    private void submitPublish() {
        // Sends the selected questions as JSON; the reply comes back through getExerciseData and
        // onExercisesLoaded.
        viewModel.requestExercises(buildQuestionInfoJson(), selectedClass.getClassId(), selectedClass.getSubjectId());

    }

    /**
     * Joins the confirmed point ids the same way buildChapterIds joins chapter ids: points 4 and 8
     * give "4,8", and no selection gives "".
     */
    private String buildPointIds() {
        StringBuilder idBuilder = new StringBuilder();
        List<WrongQuestionPoint> wrongQuestionPoints = ChapterSelectionManager.getInstance().getConfirmedPoints();
        if (StringUtils.isEmpty(wrongQuestionPoints)) return "";
        for (int counter = 0; counter < wrongQuestionPoints.size(); counter++) {
            idBuilder.append(wrongQuestionPoints.get(counter).getPointId());
            if (counter == wrongQuestionPoints.size() - 1) continue;
            idBuilder.append(",");
        }

        return idBuilder.toString();
    }

    /**
     * Builds one entry per selected question with its id and copies of its chapter and point ids,
     * using empty lists where the question has none.
     */
    private String buildQuestionInfoJson() {
        List<PublisExQuestionInfo> datas = new ArrayList<>();
        for (ResQuestionListBean item : ChapterSelectionManager.getInstance().getSelectedQuestions()) {
            PublisExQuestionInfo questionInfo = new PublisExQuestionInfo();
            questionInfo.setQuestionId(item.getQuestionId());
            List<String> chapterIds = new ArrayList<>();
            if (!StringUtils.isEmpty(item.getChapterIds())) {
                chapterIds.addAll(item.getChapterIds());
            }
            List<String> pointIds = new ArrayList<>();
            if (!StringUtils.isEmpty(item.getPointIds())) {
                pointIds.addAll(item.getPointIds());
            }
            questionInfo.setChapterIds(chapterIds);
            questionInfo.setPointIds(pointIds);
            datas.add(questionInfo);
        }
        return JsonUtil2.toJson(datas);
    }

    /**
     * 显示服务器返回的题目列表
     *
     * @param res 题目列表
     */
    private void showQuestions(ArrayList<ResQuestionListBean> res) {
        // Page 1 replaces the list and later pages append to it; an empty later page only shows a
        // toast and keeps what is shown, while an empty page 1 clears the list.
        if (!StringUtils.isEmpty(res)) {
            if (pageIndex == 1) {
                questions.clear();
            }
            questions.addAll(res);
        } else {
            if (pageIndex != 1) {
                ToastUtil.show("没有更多数据了", this);
            } else {
                questions.clear();
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onClassListLoaded(ArrayList<GiveLessonsClassBean> res) {
        // An empty class list leaves initialLoad true, so onResume never checks the filters on
        // this screen.
        if (!StringUtils.isEmpty(res)) {
            classList.addAll(res);
            dataBinding.subjectSpinner.attachDataSource(classList);
            int selectedIndex = 0;
            // Picks the class whose id equals the classId extra: a match at the third class gives
            // index 2, and no match or no extra keeps index 0.
            if (!TextUtils.isEmpty(classId)) {
                for (int i = 0; i < res.size(); i++) {
                    GiveLessonsClassBean item = res.get(i);
                    if (classId.equals(item.getClassId())) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
            dataBinding.subjectSpinner.setSelectedIndex(selectedIndex);
            this.selectedClass = classList.get(selectedIndex);
            loadQuestions(true);
            // From here on, onResume starts checking for filter changes.
            initialLoad = false;
        }
    }

    private void onExercisesLoaded(ArrayList<AnalysisBean> res) {
        if (!StringUtils.isEmpty(res)) {
            toActivity(res);
        } else {
            ToastUtil.show("获取巩固练习的习题失败", this);
        }
    }

    /**
     * A pull-to-refresh goes back to page 1, so showQuestions replaces the list.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadQuestions(false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the request, so showQuestions sees the page it is
        // appending.
        pageIndex++;
        loadQuestions(false);
    }

    private void onQuestionItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores a second tap that comes too soon after the first.
        if (ButtonUtils.isFastDoubleClick(R.id.class_wrong_listview)) {
            return;
        }

        // The list's adapter was built over this same questions list, so the tapped position
        // indexes it directly.
        ResQuestionListBean bean = questions.get(position);
        ARouter.getInstance()
                .build("/question/exerciseDetail")
                .withBoolean("disShowBottom", true)
                .withBoolean("isShowMark", false)
                .withBoolean("isFromWrong", true)
                .withSerializable("bean", bean).navigation();
    }

    /**
     * Called with the sheet name confirmed in the download dialog.
     */
    private void openDownloadPreview(String sheetName) {
        collectQuestionIds();
        DownloadPreviewActivity.start(this, sheetName, questionIds, selectedClass.getSubjectId(), "", WrongFilterActivity.FROM_CLASS);
    }

    /**
     * 从筛选界面返回时，若筛选条件有变动则重新加载列表，否则仅刷新适配器
     */
    private void reloadIfChanged(boolean showLoading) {
        // The flag is cleared before reloading, so the next onResume only redraws unless the
        // filter screen sets the flag again.
        if (ChapterSelectionManager.getInstance().isNeedRefresh()) {
            ChapterSelectionManager.getInstance().setNeedRefresh(false);
            questions.clear();
            pageIndex = 1;
            loadQuestions(showLoading);
        } else {
            // Nothing to fetch; the rows are redrawn from the current data.
            adapter.notifyDataSetChanged();
        }
    }

    private void initSpinner() {
        dataBinding.subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A class switch clears the list and redraws at once, so the previous class's rows
                // disappear before the new page arrives.
                selectedClass = classList.get(position);
                pageIndex = 1;
                questions.clear();
                adapter.notifyDataSetChanged();
                loadQuestions(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        dataBinding.subjectSpinner.setGravity(Gravity.CENTER);
        dataBinding.subjectSpinner.setBackgroundResource(R.drawable.shape_task_list_tab_bg);
        dataBinding.subjectSpinner.setPadding(20, 0, 20, 0);
    }

    private void collectQuestionIds() {
        // Cleared first so repeated downloads do not add the same ids twice.
        questionIds.clear();
        for (ResQuestionListBean item : ChapterSelectionManager.getInstance().getSelectedQuestions()) {
            questionIds.add(item.getQuestionId());
        }
    }

    private void updateSelectedCount() {
        int selectedNum = ChapterSelectionManager.getInstance().getSelectedCount();
        // A count of 3 shows "已选 3 题" with the 3 in orange.
        String text = String.format(Locale.getDefault(), "已选 <font color=\"#FF6600\">%d</font> 题", selectedNum);
        dataBinding.numTextView.setText(Html.fromHtml(text));
    }

    private void initObserver() {
        // Observers are attached before initView, because initView already requests the class
        // list.
        viewModel.getQuestionListData().observe(this, this::showQuestions);
        viewModel.getClassListData().observe(this, this::onClassListLoaded);
        viewModel.getExerciseData().observe(this, this::onExercisesLoaded);
    }

    private void initView() {
        View emptyView = dataBinding.emptyView;
        dataBinding.refreshLayout.setEnableLoadMore(true);
        dataBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        dataBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        dataBinding.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        dataBinding.listView.setEmptyView(emptyView);
        adapter = new ClassWrongQuestionAdapter(this, questions);
        dataBinding.listView.setAdapter(adapter);
        dataBinding.listView.setOnItemClickListener(this::onQuestionItemClick);
        dataBinding.downButton.setOnClickListener(this);
        dataBinding.selectTextView.setOnClickListener(this);
        dataBinding.ctButton.setOnClickListener(this);
        dataBinding.ggButton.setOnClickListener(this);

        initSpinner();
        loadClassList();
    }

    public static void start(Activity activity, String classId) {
        Intent intent = new Intent(activity, ClassWrongActivity.class);
        intent.putExtra("classId", classId);
        activity.startActivity(intent);
    }

    /**
     * 跳转到巩固练习界面
     */
    private void toActivity(List<AnalysisBean> list) {
        // Sorts ascending by the sort value of each item's operTypes, taken from
        // ExercisesGroupingUtils.
        Collections.sort(list, (lhs, rhs) -> ExercisesGroupingUtils.getInstence().getSort(lhs.getOperTypes()) - ExercisesGroupingUtils.getInstence().getSort(rhs.getOperTypes()));
        ARouter.getInstance().build("/question/basket")
                .withBoolean("isFromAnalysis", true)
                .withSerializable("analysisData", (Serializable) list)
                .withString("classId", selectedClass.getClassId())
                .withString("subjectId", selectedClass.getSubjectId())
                .withString("className", selectedClass.getClassName())
                .navigation();
    }

    @Override
    public ClassWrongViewModel getViewModel() {
        // ViewModelProvider returns the same ViewModel for this activity each time it is asked.
        return new ViewModelProvider(this).get(ClassWrongViewModel.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeSizeEvent(ChapterSelectedEvent event) {
        updateSelectedCount();
    }

    @Override
    public int getLayoutId() {
        return R.layout.wrong_activity_class_wrong;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.class_wrong_select_tv) {
            // The filter screen needs a subject and class, so nothing opens until a class is
            // chosen.
            if (selectedClass == null) {
                return;
            }
            WrongFilterActivity.start(this,
                    WrongFilterActivity.FROM_CLASS,
                    selectedClass.getSubjectId(),
                    selectedClass.getClassId(),
                    "", selectedClass.getStudyPhase());
        } else {
            // Download, redo and practice all act on selected questions, so an empty selection
            // stops them with a toast.
            if (StringUtils.isEmpty(ChapterSelectionManager.getInstance().getSelectedQuestions())) {
                ToastUtil.show("您还未选中任何题目！", this);
                return;
            }

            if (id == R.id.class_wrong_down_btn) {
                DownloadNameDialog downloadDialog = new DownloadNameDialog(this, selectedClass.getSubjectName(), selectedClass.getSubjectId());
                // The dialog hands the entered sheet name to openDownloadPreview.
                downloadDialog.setOnConfirmListener(this::openDownloadPreview);
                downloadDialog.show();
            } else if (id == R.id.class_wrong_ct_btn) {
                Intent intent = new Intent(this, ClassWrongRedoActivity.class);
                // Opens the redo screen in its error mode for the current class and subject.
                intent.putExtra("type", ClassWrongRedoActivity.TYPE_ERROR);
                intent.putExtra("classId", selectedClass.getClassId());
                intent.putExtra("subjectId", selectedClass.getSubjectId());
                startActivity(intent);
            } else if (id == R.id.class_wrong_gg_btn) {
                submitPublish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack();
        setTitle("班级错题");
        // May be null when the screen was opened without the extra; the first class is then
        // chosen.
        classId = getIntent().getStringExtra("classId");
        // 订阅服务器返回的数据
        initObserver();
        initView();
        // Blocks onResume's filter check until onClassListLoaded has selected a class.
        initialLoad = true;
        // The flag is still set after the first load, so the first onResume after it reloads page
        // 1 again.
        ChapterSelectionManager.getInstance().setNeedRefresh(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared manager as this screen is destroyed.
        ChapterSelectionManager.getInstance().reset();
    }

    @Override
    public void onLoadComplete() {
        // Called when a request completes; it stops both indicators, whichever one started the
        // request.
        dataBinding.refreshLayout.finishRefresh();
        dataBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!initialLoad) {
            // 从筛选界面返回之后，如果筛选的条件有变动，那么需要重新加载题目列表
            reloadIfChanged(true);
        }

        // The selected count is refreshed on every resume, including the first one.
        updateSelectedCount();
    }
}
