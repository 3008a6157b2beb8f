/*
 * Shows a paged list of class records filtered by subject, term, class and chapter, and opens live
 * play, replay or a detail screen when a record is tapped. Every filter change resets pageIndex to
 * 1 and calls loadRecords, which sends a teacher or student request through RecordMainViewModel;
 * results come back through returnData and errorMsg into showRecords and onRecordsError. Playback
 * is a chain of requests. A play request first stores the lesson in the current* fields, then
 * fetches a token if none is cached, then asks for the URL. The token and URL results arrive as
 * LiveDatabus events, and their handlers read those stored fields.
 */
package com.almevel.record.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import cn.jzvd.Jzvd;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ClassRecordBean;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.FuziTokenBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.bean.User;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.StringUtils;
import com.almevel.base.view.Loading;
import com.almevel.lib_liveplayer.live.LivePlayActivity;
import com.almevel.lib_liveplayer.live.LiveRequest;
import com.almevel.lib_liveplayer.live.ReplayActivity;
import com.almevel.mumuview.selectunit.ChangeBookAndDirActivity;
import com.almevel.record.R;
import com.almevel.record.databinding.RecordActivityMainBinding;
import com.almevel.record.detail.ClassRecordDetailActivity;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.mumuview.view.SubjectPopupWindow;
import com.almevel.base.base.model.LessonRepository;
import com.almevel.comm.util.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.almevel.comm.util.ScreenUtil;

/**
 * Handles clicks on the three filter labels and also receives play requests from the adapter, so
 * both adapter buttons and item taps end in requestLivePlay or requestRecordPlay.
 */
@Route(path = "/record/list")
public class ClassRecordActivity extends BaseMvvmActivity<RecordActivityMainBinding, RecordMainViewModel> implements View.OnClickListener, OnRecordPlayListener {
    /**
     * 课堂列表
     */
    private final List<ClassRecordBean> records = new ArrayList<>();
    /**
     * Wraps the records list itself and is created in initView, so showRecords and onRecordsError
     * can only run after initView.
     */
    private ClassRecordAdapter recordAdapter;
    /**
     * Filter values sent with each load. classId "" matches the id of the "全部班级" option. dirId and
     * bookId are set from the chapter picker result.
     */
    private String dirId = "", subjectId = "", bookId = "", classId = "";
    /**
     * One-based page number. A value of 1 means the next result replaces the list, and any higher
     * value means it is appended.
     */
    private int pageIndex = 1;
    /**
     * Kept as a field, unlike the other popups, so onDestroy can dismiss it.
     */
    private SubjectPopupWindow termPopup;
    private final List<SubjectPopupWindow.SubjectItem> subjectOptions = new ArrayList<>();
    private final List<SubjectPopupWindow.SubjectItem> classOptions = new ArrayList<>();
    /**
     * Last chapter selection, handed back to the picker so it opens on that choice. While null, it
     * is derived from subjectId.
     */
    private ResourceId resourceId;
    /**
     * Passed to setSelectedItem each time a popup opens, so the popup shows the current choice.
     */
    private SubjectPopupWindow.SubjectItem selectedSubjectItem, selectedClassItem, selectedTermItem;
    private List<TeaGiveLessons> teaGiveLessons;
    private User user;
    /**
     * An empty fuziToken makes a play request fetch a token before the URL. fuziGatewayUrl is
     * passed on to the live player.
     */
    private String fuziToken = null, fuziGatewayUrl = null;
    /**
     * Hold the lesson being opened across the asynchronous token and URL round trips. A second tap
     * before the results arrive replaces them.
     */
    private String currentPrepareId, currentLessonId, currentLessonName;
    /**
     * Shown when playback is requested and dismissed in onLoadComplete, when enterRoom finishes,
     * or in onDestroy.
     */
    public Loading loadingDialog;

    @Override
    public RecordMainViewModel getViewModel() {
        return new ViewModelProvider(this).get(RecordMainViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_activity_main;
    }

    /**
     * Order matters here. initView and loadRecords read the selected term, and initView reads user,
     * which may be null. loadRecords also uses subjectId, which loadTeaGiveLessons may replace
     * only when the lesson list is already cached; otherwise the first load runs with the intent's
     * subjectId.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeds the token and gateway from the cached user, so a user who already has a token
        // skips the token request on the first play.
        user = GlobalVariable.getInstance().getUser();
        if (user != null) {
            fuziToken = user.getFuziToken();
            fuziGatewayUrl = LiveRequest.HTTP_URL_PREFIX;
        }
        setTitle("课堂记录");
        showBack();
        initSubjectClickListener();
        subjectId = getIntent().getStringExtra("subjectId");
        // Default term, marked selected. Its id goes into every records request until the term
        // popup changes it.
        selectedTermItem = new SubjectPopupWindow.SubjectItem("本学期", "4", true);
        loadTeaGiveLessons();
        initClassOptions();
        initView();
        loadRecords(true);
        observeRecords();
        observeFuziToken();
        observeRecordUrl();
        observeLivingUrl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 743 is the request code used by openChapterPicker. Only a non-null ResourceId result
        // updates the label, bookId and dirId and reloads.
        if (requestCode == 743 && data != null) {
            if (data.getSerializableExtra("data") != null) {
                resourceId = (ResourceId) data.getSerializableExtra("data");
                if (resourceId != null) {
                    dataBinding.selectDirText.setText(resourceId.getContent());
                    bookId = resourceId.getBookId();
                    dirId = resourceId.getDirId();
                    loadRecords(true);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the Jzvd player consumes the back press itself, the screen mode is reset and the
        // activity stays open.
        if (Jzvd.backPress()) {
            ScreenUtil.setScreenMode(this, 1);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Videos are released and any dialog or popup still showing is dismissed before the window
        // goes away.
        Jzvd.releaseAllVideos();
        if (termPopup != null && termPopup.isShowing()) {
            termPopup.dismiss();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        // Ends the refresh and load-more indicators after each load, whatever the outcome, and
        // drops any loading dialog.
        dataBinding.listLayout.finishAll();
        hideLoadingDialog();
    }

    @Override
    public void toLivePlay(String prepareId, String lessonId, String lessonName) {
        requestLivePlay(prepareId, lessonId, lessonName);
    }

    @Override
    public void toRecord(String prepareId, String lessonId, String lessonName) {
        requestRecordPlay(prepareId, lessonId, lessonName);
    }

    @Override
    public void onClick(View view) {
        // Matches the clicked view by identity against the bound label views. Any other view is
        // ignored.
        if (view == dataBinding.dataText) {
            showTermPopup();
        } else if (view == dataBinding.classText) {
            showClassPopup();
        } else if (view == dataBinding.selectDirText) {
            openChapterPicker();
        }
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Does nothing without a logged-in user and reuses a dialog that is already showing. With no
     * token it requests one in live mode, and the token event later issues requestLivingUrl. With
     * a token it asks for the living URL directly.
     */
    private void requestLivePlay(String prepareId, String lessonId, String lessonName) {
        if (user == null) {
            return;
        }
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = Loading.show(null, this, "正在加载...");
        }
        currentPrepareId = prepareId;
        currentLessonId = lessonId;
        currentLessonName = lessonName;
        if (TextUtils.isEmpty(fuziToken)) {
            viewModel.requestFuziToken(prepareId, true);
        } else {
            viewModel.requestLivingUrl(prepareId, fuziToken);
        }
    }

    /**
     * Same flow as requestLivePlay but in replay mode. It checks the global user instead of the
     * field and also rejects an empty prepareId.
     */
    private void requestRecordPlay(String prepareId, String lessonId, String lessonName) {
        if (GlobalVariable.getInstance().getUser() == null || TextUtils.isEmpty(prepareId)) {
            return;
        }
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = Loading.show(null, this, "正在加载...");
        }
        currentPrepareId = prepareId;
        currentLessonId = lessonId;
        currentLessonName = lessonName;
        if (TextUtils.isEmpty(fuziToken)) {
            viewModel.requestFuziToken(prepareId, false);
        } else {
            viewModel.requestRecordUrl(prepareId, fuziToken);
        }
    }

    /**
     * Page 1 replaces the list and later pages append. For example, a page 2 result of 10 items is
     * added after the first page's rows. An empty later page leaves the list as it is, while an
     * empty page 1 clears it.
     */
    private void showRecords(List<ClassRecordBean> data) {
        if (data.size() > 0) {
            if (pageIndex == 1) {
                records.clear();
            }
            records.addAll(data);
        } else if (pageIndex == 1) {
            records.clear();
        }
        recordAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter shows its live and replay buttons only when the permission flag is "1". Both are
     * off when the user or the permission bean is missing.
     */
    private void initView() {
        dataBinding.dataText.setVisibility(View.VISIBLE);
        dataBinding.dataText.setText(selectedTermItem.getName());
        dataBinding.dataText.setOnClickListener(this);
        dataBinding.classText.setOnClickListener(this);
        dataBinding.selectDirText.setOnClickListener(this);
        dataBinding.listLayout.setOnLoadMoreListener(refreshView -> onLoadMore(refreshView));
        dataBinding.listLayout.setOnRefreshListener(refreshView -> onRefresh(refreshView));
        boolean showLivePlay = false;
        boolean showRecordPlay = false;
        if (user != null && user.getLivePermissionBean() != null) {
            showLivePlay = "1".equals(user.getLivePermissionBean().getOpenLive());
            showRecordPlay = "1".equals(user.getLivePermissionBean().getOpenRecord());
        }
        recordAdapter = new ClassRecordAdapter(this, records, showLivePlay, showRecordPlay);
        recordAdapter.playListener = this;
        dataBinding.listLayout.setAdapter(recordAdapter);
        dataBinding.listLayout.getListView().setOnItemClickListener((parent, view, position, id) -> onRecordItemClick(parent, view, position, id));
    }

    /**
     * Identity 1 (teacher) shows the class label and sends classId. Identity 2 (student) hides it
     * and omits classId. Any other identity sends no request.
     */
    private void loadRecords(boolean showLoading) {
        User user = GlobalVariable.getInstance().getUser();
        if (user == null) {
            return;
        }
        if (user.getIdentity().getIdentity() == 1) {
            dataBinding.classText.setVisibility(View.VISIBLE);
            viewModel.requestTeacherRecords(showLoading, subjectId, dirId, classId, selectedTermItem.getId(), pageIndex);
        } else if (user.getIdentity().getIdentity() == 2) {
            dataBinding.classText.setVisibility(View.GONE);
            viewModel.requestStudentRecords(showLoading, subjectId, dirId, selectedTermItem.getId(), pageIndex);
        }
    }

    /**
     * On page 1 the stale rows are cleared. On a later page the number is stepped back to undo the
     * increment from onLoadMore, so the next load-more asks for the same page again: pageIndex 3
     * fails, becomes 2, and the next load-more requests 3.
     */
    private void onRecordsError(String message) {
        if (pageIndex == 1) {
            records.clear();
        } else {
            pageIndex--;
        }
        recordAdapter.notifyDataSetChanged();
    }

    private void observeRecords() {
        viewModel.returnData.observe(this, data -> showRecords(data));
        viewModel.errorMsg.observe(this, msg -> onRecordsError(msg));
    }

    /**
     * Uses the cached lesson list when it has entries. Otherwise it requests the list, and
     * onLessonsLoaded adds the result to the cached list before building the options.
     */
    private void loadTeaGiveLessons() {
        teaGiveLessons = GlobalVariable.getInstance().getTeaGiveLessonsList();
        if (!StringUtils.isEmpty(teaGiveLessons)) {
            initSubjectOptions();
        } else {
            LessonRepository.getInstance().requestTeaGiveLessons(data -> onLessonsLoaded(data));
        }
    }

    private void onLessonsLoaded(List<TeaGiveLessons> data) {
        if (!StringUtils.isEmpty(data)) {
            teaGiveLessons.addAll(data);
            initSubjectOptions();
        }
    }

    /**
     * Without a subjectId the first lesson is selected. With one, the lesson whose id matches is
     * selected. For example, subjectId "5" with lessons "3" and "5" selects the second lesson. If
     * nothing matches, selectedSubjectItem stays null, and subjectId and the title are left
     * unchanged.
     */
    private void initSubjectOptions() {
        for (int i = 0; i < teaGiveLessons.size(); i++) {
            TeaGiveLessons lesson = teaGiveLessons.get(i);
            SubjectPopupWindow.SubjectItem item;
            if (TextUtils.isEmpty(subjectId)) {
                if (i == 0) {
                    selectedSubjectItem = item = new SubjectPopupWindow.SubjectItem(lesson.getSubjectName(), lesson.getSubjectId(), true);
                } else {
                    item = new SubjectPopupWindow.SubjectItem(lesson.getSubjectName(), lesson.getSubjectId(), false);
                }
            } else {
                if (subjectId.equals(lesson.getSubjectId())) {
                    selectedSubjectItem = item = new SubjectPopupWindow.SubjectItem(lesson.getSubjectName(), lesson.getSubjectId(), true);
                } else {
                    item = new SubjectPopupWindow.SubjectItem(lesson.getSubjectName(), lesson.getSubjectId(), false);
                }
            }
            subjectOptions.add(item);
        }
        if (selectedSubjectItem == null) {
            return;
        }
        subjectId = selectedSubjectItem.getId();
        // The global copy stores "" instead of null.
        GlobalVariable.subjectId = subjectId == null ? "" : subjectId;
        dataBinding.titleRightText.setText(selectedSubjectItem.getName());
    }

    private void initSubjectClickListener() {
        dataBinding.titleRightText.setOnClickListener(view -> showSubjectPopup(view));
    }

    /**
     * The list always starts with "全部班级", whose id is "", so the default classId requests all
     * classes. The cached classes, if any, follow it.
     */
    private void initClassOptions() {
        List<ClassesBean> classList = GlobalVariable.getInstance().getClassList();
        selectedClassItem = new SubjectPopupWindow.SubjectItem("全部班级", "", true);
        classOptions.add(selectedClassItem);
        if (!StringUtils.isEmpty(classList)) {
            for (ClassesBean classesBean : classList) {
                SubjectPopupWindow.SubjectItem item = new SubjectPopupWindow.SubjectItem(classesBean.getClassName(), classesBean.getClassId(), false);
                classOptions.add(item);
            }
        }
    }

    private void observeFuziToken() {
        LiveDatabus.getInstance().with(RecordMainViewModel.FUZI_TOKEN_EVENT, FuziTokenBean.class)
                .observe(this, data -> onFuziTokenReceived(data));
    }

    /**
     * Stores the token in the field and on the user, and stores the gateway in the field and in
     * LiveRequest's static prefix. It then uses isLivePlay, which was set when the token was
     * requested, to choose which URL to fetch for currentPrepareId.
     */
    private void onFuziTokenReceived(FuziTokenBean data) {
        fuziToken = data.getToken();
        user.setFuziToken(data.getToken());
        fuziGatewayUrl = data.getFuziGateWayUrl();
        LiveRequest.HTTP_URL_PREFIX = data.getFuziGateWayUrl();
        if (viewModel.isLivePlay) {
            viewModel.requestLivingUrl(currentPrepareId, fuziToken);
        } else {
            viewModel.requestRecordUrl(currentPrepareId, fuziToken);
        }
    }

    private void observeLivingUrl() {
        LiveDatabus.getInstance().with(RecordMainViewModel.LIVING_URL_EVENT)
                .observe(this, data -> onLivingUrlReceived(data));
    }

    /**
     * An empty URL does nothing. Otherwise the app enters the room first. Other result codes show
     * their message, a null result shows a failure toast, true starts the live player, and false
     * does nothing. The dialog is hidden when the call finishes.
     */
    private void onLivingUrlReceived(Object data) {
        String livingUrl = (String) data;
        if (!TextUtils.isEmpty(livingUrl)) {
            LiveRequest liveRequest = new LiveRequest();
            liveRequest.enterRoom(fuziToken, currentLessonId, new BaseBallBack<Boolean>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    hideLoadingDialog();
                }

                @Override
                public void otherCode(String msg, int code, boolean showMsg) {
                    ToastUtil.show(msg);
                }

                @Override
                public void onSuccess2000(Boolean entered) {
                    if (entered == null) {
                        ToastUtil.show("进入直播间失败！");
                    } else if (entered) {
                        // Values are read when the callback runs, so they reflect the latest
                        // current lesson, not the one at enterRoom time.
                        LivePlayActivity.startLivePlay(ClassRecordActivity.this, livingUrl, currentLessonId, currentLessonName, fuziToken, fuziGatewayUrl);
                    }
                }
            });
        }
    }

    private void observeRecordUrl() {
        LiveDatabus.getInstance().with(RecordMainViewModel.RECORD_URL_EVENT)
                .observe(this, data -> onRecordUrlReceived(data));
    }

    /**
     * A non-empty replay URL opens ReplayActivity with the current lesson name and id. An empty
     * one does nothing.
     */
    private void onRecordUrlReceived(Object data) {
        String recordUrl = (String) data;
        if (!TextUtils.isEmpty(recordUrl)) {
            Intent intent = new Intent(this, ReplayActivity.class);
            intent.putExtra("name", currentLessonName);
            intent.putExtra("video_url", recordUrl);
            intent.putExtra("id", currentLessonId);
            startActivity(intent);
        }
    }

    /**
     * Until a chapter has been chosen, the starting point is derived from the current subjectId.
     * After a result, the picker opens on the returned selection.
     */
    private void openChapterPicker() {
        if (resourceId == null) {
            resourceId = ResourceId.findBySubjectId(subjectId);
        }
        Intent intent = new Intent(this, ChangeBookAndDirActivity.class);
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("isShowAllSubjectAddChapter", false);
        startActivityForResult(intent, 743);
    }

    private void showClassPopup() {
        SubjectPopupWindow popupWindow = new SubjectPopupWindow(dataBinding.classText, this, item -> onClassSelected(item), classOptions);
        popupWindow.setSelectedItem(selectedClassItem);
        popupWindow.show(0, 10);
    }

    private void showTermPopup() {
        // The term choices come from the shared DEFAULT_ITEMS list rather than from data loaded by
        // this screen.
        termPopup = new SubjectPopupWindow(dataBinding.dataText, this, item -> onTermSelected(item), SubjectPopupWindow.DEFAULT_ITEMS);
        termPopup.setSelectedItem(selectedTermItem);
        termPopup.show(20, 10);
    }

    private void showSubjectPopup(View anchor) {
        // Shows the loaded subjects together with DEFAULT_ITEMS. The popup is always anchored to
        // the title text.
        SubjectPopupWindow popupWindow = new SubjectPopupWindow(dataBinding.titleRightText, this, item -> onSubjectSelected(item), subjectOptions, SubjectPopupWindow.DEFAULT_ITEMS);
        popupWindow.setSelectedItem(selectedSubjectItem);
        popupWindow.show(0, 10);
    }

    /**
     * The "全部" choice shows the label "科目" instead of its own name. The item id becomes subjectId
     * and the global copy, and then page 1 reloads with the loading dialog.
     */
    private void onSubjectSelected(SubjectPopupWindow.SubjectItem item) {
        if (item.getName().equals("全部")) {
            dataBinding.titleRightText.setText("科目");
        } else {
            dataBinding.titleRightText.setText(item.getName());
        }
        selectedSubjectItem = item;
        subjectId = item.getId();
        GlobalVariable.subjectId = subjectId;
        pageIndex = 1;
        loadRecords(true);
    }

    private void onTermSelected(SubjectPopupWindow.SubjectItem item) {
        dataBinding.dataText.setText(item.getName());
        selectedTermItem = item;
        pageIndex = 1;
        loadRecords(true);
    }

    private void onClassSelected(SubjectPopupWindow.SubjectItem item) {
        dataBinding.classText.setText(item.getName());
        selectedClassItem = item;
        classId = item.getId();
        pageIndex = 1;
        loadRecords(true);
    }

    /**
     * The page is incremented before the request. onRecordsError steps it back if the request
     * fails. Pull gestures load without the loading dialog.
     */
    private void onLoadMore(RefreshLayout refreshView) {
        pageIndex++;
        loadRecords(false);
    }

    private void onRefresh(RefreshLayout refreshView) {
        pageIndex = 1;
        loadRecords(false);
    }

    /**
     * prepareType "1" means a live lesson. States "1" and "2" open live play if openLive is "1",
     * state "3" opens replay if openRecord is "1", and other states do nothing. Any other type
     * opens the detail screen by history id.
     */
    private void onRecordItemClick(AdapterView<?> parent, View view, int position, long id) {
        ClassRecordBean bean = records.get(position);
        if ("1".equals(bean.getPrepareType())) {
            if ("2".equals(bean.getState()) || "1".equals(bean.getState())) {
                if (user.getLivePermissionBean() != null && "1".equals(user.getLivePermissionBean().getOpenLive())) {
                    toLivePlay(bean.getTeachingPrepareId(), bean.getFuziLessonId(), bean.getLessonName());
                }
            } else if ("3".equals(bean.getState())) {
                if (user.getLivePermissionBean() != null && "1".equals(user.getLivePermissionBean().getOpenRecord())) {
                    toRecord(bean.getTeachingPrepareId(), bean.getFuziLessonId(), bean.getLessonName());
                }
            }
        } else {
            ClassRecordDetailActivity.start(this, bean.getHisoryId());
        }
    }
}
