/*
 * Shows a paged list of questions for the chapter or knowledge-point node currently selected in
 * ActivityManager, filtered by three pop views (difficulty, type, source), and lets the user open
 * a question or add it to the basket. setView reads the intent extras and builds the views once,
 * then observeData wires the view model's returnData and errorMsg into showData and showError.
 * loadData asks DirViewModel for a page, and showData fills questionList, the same list object the
 * adapter draws from. pageIndex is the shared paging state: filter changes, refresh, section
 * refresh and EventBus messages reset it to 1, while load-more advances it. onResume calls
 * refreshSectionData, which reloads only when ActivityManager has flagged a refresh.
 */
package com.almevel.question.group.chapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.bean.PackageNewBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.event.QuestionActionMsg;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.views.recycleview.DividerItemDecoration;
import com.almevel.question.R;
import com.almevel.question.databinding.QuestionFragmentFromDirBinding;
import com.almevel.question.group.chapter.adapter.DirFragmentAdapter;
import com.almevel.question.group.exercises.detail.ChoosingExercisesLookDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.almevel.question.util.ActivityManager;
import com.almevel.comm.listener.OnItemClickListener;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.comm.views.swipetoloadlayout.OnLoadMoreListener;
import com.almevel.comm.views.swipetoloadlayout.OnRefreshListener;

public class TeaCreateExFromDirFragment extends BaseMvvmFragment<QuestionFragmentFromDirBinding, DirViewModel> implements OnLoadMoreListener, OnItemClickListener, OnRefreshListener {

    /**
     * Created in initViews around questionList itself, so every change to that list needs a notify
     * call on this adapter before the screen updates.
     */
    public DirFragmentAdapter adapter;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, never replaced,
     * so the adapter keeps seeing it.
     */
    private final List<ResQuestionListBean> questionList = new ArrayList<ResQuestionListBean>();
    /**
     * 1-based page number; page 1 replaces the list's contents and any higher page appends to
     * them.
     */
    private int pageIndex = 1;

    /**
     * Taken from the "canChangeDir" intent extra, defaulting to true, and passed only to the
     * chapter view.
     */
    private boolean canChangeDir;
    /**
     * Taken from the "type" intent extra; TYPE_CHAPTER or TYPE_POINT decides which tree view is
     * shown and which subject the type filter uses.
     */
    private int type = 0;

    /**
     * Node of the last request; used to skip repeat loads of the same node and to stamp the
     * chapter id on a clicked question.
     */
    private DirOrPointBean chapterDirBean;
    /**
     * Reset in onDestroyView so that a recreated fragment view runs the one-time setup again.
     */
    private boolean viewInitialized = false;

    /**
     * 加载数据
     */
    public void loadData() {
        // Passes isNeedrefresh false, so calling this again for the node already loaded sends no
        // request.
        loadData(true, false);
    }

    private void loadData(boolean isFirst, boolean isNeedrefresh) {

        DirOrPointBean nodeDtoBean = ActivityManager.getInstance().getSelectedNode();
        // With no node selected the request is still sent, with an empty id.
        String id = "";
        if (nodeDtoBean != null) {
            id = nodeDtoBean.getNodeId();
        }

        // Example: loadData() called twice while node "A" stays selected sends one request; a
        // refresh or filter change passes true and reloads anyway.
        if (this.chapterDirBean != null && this.chapterDirBean.getNodeId() != null && this.chapterDirBean.getNodeId().equals(id)) {
            if (!isNeedrefresh) {
                return;
            }
        }

        // Stored before the response arrives, so the skip check compares against the last
        // requested node, not the last loaded one.
        this.chapterDirBean = nodeDtoBean;

        // Filter values and pageIndex are read at call time, so callers must set pageIndex before
        // calling.
        viewModel.loadPoints(type, id, dataBinding.teaExDifficultPop.getChooseType(), dataBinding.teaExTypePop.getChooseType(), pageIndex, dataBinding.teaExFromPop.getChooseType());

    }

    private void observeData() {


        // setView runs observeData each time, so old observers are dropped first; otherwise every
        // response would reach showData once per earlier call.
        viewModel.returnData.removeObservers(this);
        viewModel.errorMsg.removeObservers(this);
        viewModel.returnData.observe(this, returnBean -> {
            showData(returnBean);
        });

        viewModel.errorMsg.observe(this, msg -> {
            showError(msg);
        });

    }

    private void showData(PackageNewBean returnBean) {
        // The count is reset to 0 first so the empty-result path leaves 0 on screen.
        dataBinding.exerciseCount.setText(String.format(getResources().getString(R.string.exercise_choose_count), 0));

        if (pageIndex == 1) {
            questionList.clear();
            dataBinding.swipeTarget.scrollTo(0, 0);
        }

        // && binds tighter than ||, so this is a null response, or an empty first page; an empty
        // later page falls through to the next check.
        if (returnBean == null || pageIndex == 1 && StringUtils.getListSize(returnBean.getDataList()) == 0) {
            setAppBarScrollable(false);
            dataBinding.errorView.setErrorMsg("暂无数据");
            adapter.notifyDataSetChanged();
            return;
        }

        // A later page with no items shows a toast, and the list keeps the items it already has.
        if (StringUtils.isEmpty(returnBean.getDataList())) {
            Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
            if (questionList.size() == 0) {
                dataBinding.appBarLayout.setEnabled(false);
                dataBinding.layoutChoice.setEnabled(false);
            }
        }

        setAppBarScrollable(true);
        questionList.addAll(returnBean.getDataList());
        // Shows the server's total record count, not the number of items loaded so far.
        dataBinding.exerciseCount.setText(String.format(getResources().getString(R.string.exercise_choose_count), returnBean.getTotalRecords()));

        adapter.notifyDataSetChanged();

    }

    private void showError(String msg) {
        // An error on page 1 empties the list so the empty view appears; on later pages the items
        // already shown stay.
        if (pageIndex == 1) {
            questionList.clear();
        }
        adapter.notifyDataSetChanged();
    }

    //开启筛选
    private void openFilter(View view) {
        Intent intent = new Intent();
        // Opens the filter screen with the slide-in animation for both enter and exit.
        intent.setClass(activity, QuestionSelectFilterActivity.class);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_in);
    }

    private void onTypeChanged(String questionType) {
        // Any filter change restarts from page 1, stops a running load-more, empties the list at
        // once, and forces a reload even for the same node.
        pageIndex = 1;
        dataBinding.swipeToLoadLayout.setLoadingMore(false);
        questionList.clear();
        adapter.notifyDataSetChanged();
        loadData(true, true);
    }


    private void onDifficultyChanged(String difficulty) {
        pageIndex = 1;
        dataBinding.swipeToLoadLayout.setLoadingMore(false);
        questionList.clear();
        adapter.notifyDataSetChanged();
        loadData(true, true);
    }

    private void onSourceChanged(String source) {
        pageIndex = 1;
        dataBinding.swipeToLoadLayout.setLoadingMore(false);
        questionList.clear();
        adapter.notifyDataSetChanged();
        loadData(true, true);
    }

    private void setAppBarScrollable(boolean isFlag) {
        // Flags are set on the layout params of the app bar's first child, and that params object
        // is then given to layoutChoice; flags 0 keep the header fixed, used while there is no
        // data.
        AppBarLayout.LayoutParams mAppBarParams = (AppBarLayout.LayoutParams) dataBinding.appBarLayout.getChildAt(0).getLayoutParams();
        if (isFlag) {
            //展开折叠
            mAppBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        } else {
            //直接折叠
            mAppBarParams.setScrollFlags(0);
        }
        dataBinding.layoutChoice.setLayoutParams(mAppBarParams);
    }


    /**
     * 相應列表滑動
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh works only when the app bar is fully expanded (offset 0), so a pull
        // while it is collapsed scrolls the header instead.
        dataBinding.swipeToLoadLayout.setRefreshEnabled(verticalOffset == 0);
    }

    private void bindListeners() {
        dataBinding.teaExSelectTv.setOnClickListener(v -> openFilter(v));
        dataBinding.teaExTypePop.setOnChangeListener(questionType -> onTypeChanged(questionType));
        dataBinding.teaExDifficultPop.setOnChangeListener(difficulty -> onDifficultyChanged(difficulty));
        dataBinding.teaExFromPop.setOnChangeListener(source -> onSourceChanged(source));
        //父控件滑动回调接口
        dataBinding.swipeToLoadLayout.setOnLoadMoreListener(this);
        dataBinding.swipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * 需要刷新时重新设置学段并加载数据
     */
    public void refreshSectionData() {
        // Both the section flag and the refresh flag must be set; the refresh flag is cleared
        // before reloading, so later onResume calls skip until something sets it again.
        if (!ActivityManager.getInstance().isSectionSelected()) {
            return;
        }
        if(!ActivityManager.getInstance().isNeedRefresh()){
            return;
        }
        ActivityManager.getInstance().setNeedRefresh(false);

        // TYPE_CHAPTER uses the chapter tree and TYPE_POINT the knowledge-point tree, matching the views chosen in
        // initViews.
        if (type == TeaCreateExercisesActivity.TYPE_CHAPTER) {
            // The tree data is reset before the subject check, so the tree updates even when the
            // no-material message is shown.
            dataBinding.teaExChatperView.setDatas();
            // This shows the no-teaching-material message when the chapter subject is missing.
            if (ActivityManager.getInstance().getChapterSubject() == null) {
                dataBinding.errorView.setErrorMsg("本学期还没有设置授课教材");
                adapter.notifyDataSetChanged();
                return;
            }
            // The type filter gets the chapter subject's id and study phase.
            dataBinding.teaExTypePop.setSection(ActivityManager.getInstance().getChapterSubject().getSubjectId(),ActivityManager.getInstance().getChapterSubject().getStudyPhase());
        } else if (type == TeaCreateExercisesActivity.TYPE_POINT) {
            dataBinding.teaExPointView.setDatas();
            // The point branch uses the knowledge-point subject instead of the chapter subject.
            dataBinding.teaExTypePop.setSection(ActivityManager.getInstance().getPointSubject().getSubjectId(),ActivityManager.getInstance().getPointSubject().getStudyPhase());
        }

        // Forced reload from page 1 with the new section.
        pageIndex = 1;
        loadData(true, true);
    }



    public String getSelectedId() {
        // Returns the chapter subject's id whatever the type is.
        return ActivityManager.getInstance().getChapterSubject().getSubjectId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_fragment_from_dir;
    }

    @Override
    public DirViewModel getViewModel() {
        // Scoped to the host activity, so the instance outlives this fragment's view and is shared
        // with anything else in that activity that asks for DirViewModel.
        return new ViewModelProvider(activity).get(DirViewModel.class);
    }


    public void initViews() {
        dataBinding.teaExChatperView.setCanChange(canChangeDir);

        // Any other type value leaves both views as the layout defines them.
        if (type == TeaCreateExercisesActivity.TYPE_CHAPTER) {
            dataBinding.teaExChatperView.setVisibility(View.VISIBLE);
            dataBinding.teaExPointView.setVisibility(View.GONE);
        } else if (type == TeaCreateExercisesActivity.TYPE_POINT) {
            dataBinding.teaExChatperView.setVisibility(View.GONE);
            dataBinding.teaExPointView.setVisibility(View.VISIBLE);
        }


        // 设置固定大小
        dataBinding.swipeTarget.setHasFixedSize(true);
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // 设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.swipeTarget.setLayoutManager(layoutManager);
        // 当数据为空的时候显示的内容
        dataBinding.swipeTarget.setEmptyView(dataBinding.errorView);
        // 设置分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.shape_recyclerview_divier));

        dataBinding.swipeTarget.addItemDecoration(dividerItemDecoration);

        (adapter = new DirFragmentAdapter(getActivity(), questionList) {
            @Override
            public void onSelectionChanged() {
                // The selection count is pushed to the host only when it is
                // TeaCreateExercisesActivity.
                if (TeaCreateExFromDirFragment.this.getActivity() instanceof TeaCreateExercisesActivity) {
                    ((TeaCreateExercisesActivity) TeaCreateExFromDirFragment.this.getActivity()).updateCountUI();
                }
            }

            @Override
            public void onBeforeAddToBasket(ResQuestionListBean bean) {
                // Stamps the chapter subject id on the question before it goes into the basket;
                // without a chapter subject the bean's id is left unchanged.
                if(ActivityManager.getInstance().getChapterSubject()!=null){
                    bean.setSubjectId(ActivityManager.getInstance().getChapterSubject().getSubjectId());
                }


            }
        }).setItemClickListener(this);


        dataBinding.swipeTarget.setAdapter(adapter);

        // The header stays fixed until showData receives items.
        setAppBarScrollable(false);
        dataBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            onAppBarOffsetChanged(appBarLayout, verticalOffset);
        });

        bindListeners();

        updateFilterMargins();
    }


    @Override
    public void setView() {
        super.setView();
        // Views and the EventBus subscription are set up only once per fragment view.
        // observeData still runs on every setView.
        if (!viewInitialized) {
            // Extras are read only in the one-time setup, so a changed intent has no effect while
            // the view lives.
            type = getActivity().getIntent().getIntExtra("type", 0);
            canChangeDir = getActivity().getIntent().getBooleanExtra("canChangeDir", true);

            initViews();
            viewInitialized = true;
            // Registered once per view and unregistered in onDestroyView; the viewInitialized
            // guard keeps the subscriber from being registered twice.
            EventBus.getDefault().register(this);
        }


        observeData();
    }

    public void updateFilterMargins() {
        if (dataBinding.teaExDifficultPop == null
                || dataBinding.teaExTypePop == null
                || dataBinding.teaExFromPop == null) return;

        // Margin = title_height in pixels plus 120 dp in pixels; for example, a title height of
        // 100 px at density 3 gives 100 + 360 = 460.
        dataBinding.teaExDifficultPop.setMagin((int) (getResources().getDimensionPixelSize(R.dimen.title_height) + 120 * ScreenUtil.getDensity(getActivity())));
        dataBinding.teaExTypePop.setMagin((int) (getResources().getDimensionPixelSize(R.dimen.title_height) + 120 * ScreenUtil.getDensity(getActivity())));
        dataBinding.teaExFromPop.setMagin((int) (getResources().getDimensionPixelSize(R.dimen.title_height) + 120 * ScreenUtil.getDensity(getActivity())));
    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        // Stops both the load-more and the refresh spinners once a request finishes.
        dataBinding.swipeToLoadLayout.setLoadingMore(false);
        dataBinding.swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(int position, View view) {
        ResQuestionListBean bean = questionList.get(position);
        if (chapterDirBean != null) {
            // The chapter id comes from the last requested node, not from the question itself.
            bean.setChapterId(chapterDirBean.getNodeId());
        }
        Intent intent = new Intent(getContext(), ChoosingExercisesLookDetailsActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("fromType", ChoosingExercisesLookDetailsActivity.FROM_PULBIC_TYPE);
        // Request code 1 is the case onActivityResult handles.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onLoadMore() {
        // The page advances only when items are loaded; for example, after page 1 returns items,
        // the next load-more asks for page 2, while an empty list asks again for the current page.
        if (questionList.size() != 0) {
            pageIndex++;
        }
        loadData(false, true);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from page 1 and forces the request.
        pageIndex = 1;
        loadData(false, true);
    }

    private void removeQuestionById(String questionId) {
        // Only the first question with a matching id is removed; the adapter is notified even if
        // nothing matched.
        for (int i = 0; i < questionList.size(); i++) {
            ResQuestionListBean resQuestionListBean = questionList.get(i);
            if (questionId.equals(resQuestionListBean.getId())) {
                questionList.remove(resQuestionListBean);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSectionData();
    }

    public void refreshSelected(String questionId) {

        // Before initViews or while the list is empty there is nothing to update.
        if (adapter == null) return;
        if (questionList.size() == 0) return;

        // The question with the given id is removed first, then the checked state of the rest is
        // rebuilt.
        if (!TextUtils.isEmpty(questionId)) {
            for (int i = 0; i < questionList.size(); i++) {
                ResQuestionListBean resQuestionListBean = questionList.get(i);
                if (questionId.equals(resQuestionListBean.getId())) {
                    questionList.remove(resQuestionListBean);
                    break;
                }
            }
        }

        // Every check is cleared, then set again only for questions present in the shared
        // ExercisesGroupingUtils list, so the list mirrors the basket.
        for (int i = 0; i < questionList.size(); i++) {
            ResQuestionListBean questionListBean = questionList.get(i);
            questionListBean.isChecked = false;
        }

        List<ResQuestionListBean> questionListBeans = ExercisesGroupingUtils.getInstence().getQuestionListBeans();
        for (ResQuestionListBean bean : questionListBeans) {
            for (int i = 0; i < questionList.size(); i++) {
                ResQuestionListBean questionListBean = questionList.get(i);
                // Matching is by id, because the basket holds its own bean objects.
                if (questionListBean.getId().equals(bean.getId())) {
                    questionListBean.isChecked = true;
                    break;
                }
            }
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, and only for request code 1.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    String questionId = data.getStringExtra("questionId");
                    removeQuestionById(questionId);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the subscriber from setView and clears the flag so a new view repeats the
        // one-time setup.
        EventBus.getDefault().unregister(this);
        viewInitialized = false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuestionActionMsg msg) {
        // Any QuestionActionMsg, delivered on the main thread, reloads from page 1 and forces the
        // request.
        pageIndex = 1;
        loadData(false, true);
    }
}
