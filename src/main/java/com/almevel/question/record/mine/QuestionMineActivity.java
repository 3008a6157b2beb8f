/*
 * Shows a paged list of the user's created, favorited or shared exercise questions, chosen by the
 * "type" extra, with a selection mode for bulk actions and a basket summary bar. onCreate builds
 * the views and sets the shared reload flag, then onResume reads the shared filter from
 * ActivityManager and calls getData, which only fetches when that flag is set. loadQuestions
 * builds the request map and hands it to MineViewModel, whose returnData and errorMsg feed
 * showResult and showError. Results of delete, unshare, unfavorite and share dialogs arrive as
 * QuestionActionMsg events that remove or update rows and leave edit mode. A from_type of 1 hides
 * the basket and manage buttons and changes what back and cancel do.
 */
package com.almevel.question.record.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.bean.PackageNewBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.event.QuestionActionMsg;
import com.almevel.base.event.QuestionCheckEvent;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;
import com.almevel.comm.views.recycleview.DividerItemDecoration;
import com.almevel.question.R;
import com.almevel.question.databinding.QuestionActivityMineBinding;
import com.almevel.question.group.chapter.adapter.DirFragmentAdapter;
import com.almevel.question.group.exercises.detail.ChoosingExercisesLookDetailsActivity;
import com.almevel.question.group.exercises.preview.PreviewExercisesActivity;
import com.almevel.question.record.filter.QuestionMineFilterActivity;
import com.almevel.question.util.QuestionFilterSelected;
import com.almevel.question.view.ExercisePeriodPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import com.almevel.question.util.ActivityManager;
import com.almevel.question.dialog.BasketPopupWindow;
import org.greenrobot.eventbus.EventBus;
import com.almevel.question.util.FavoriteHelper;
import com.almevel.comm.views.swipetoloadlayout.OnLoadMoreListener;
import com.almevel.comm.listener.OnItemClickListener;
import com.almevel.question.dialog.QuestionActionDialog;
import com.almevel.comm.views.swipetoloadlayout.OnRefreshListener;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.question.dialog.ShareQuestionDialog;
import org.greenrobot.eventbus.Subscribe;
import com.almevel.comm.util.ToastUtil;

/**
 * 创建 收藏
 */

public class QuestionMineActivity extends BaseMvvmActivity<QuestionActivityMineBinding, MineViewModel> implements View.OnClickListener,
        OnLoadMoreListener, OnItemClickListener, OnRefreshListener {

    /**
     * Assigned in initBasketViews; updateCountUI writes to it, so updateCountUI must not run
     * before initView.
     */
    public TextView test_basket_num_tv;
    public ImageView basket_img;
    /**
     * Codes carried in the "type" extra; each one picks the title, the "source" value sent with
     * every request, and which bottom action buttons show.
     */
    public static final int QUESTION_TYPE_CREATE = 97;
    public static final int QUESTION_TYPE_COLLECT = 98;
    public static final int QUESTION_TYPE_SHARE = 99;
    /**
     * Request code used when opening the filter screen.
     */
    public static final int REQUEST_FILTER_CODE = 100;
    /**
     * Any value other than the three type codes leaves source null and the title unset.
     */
    private int questionType;
    /**
     * One of "self", "myFavorites" or "myShared", sent as the "source" request parameter and also
     * given to the period selector.
     */
    private String source;
    /**
     * From the "from_type" extra; 1 hides the basket and manage buttons, makes cancel close the
     * screen, skips the favorite sync on exit and turns off record keeping on destroy.
     */
    private int fromType;
    /**
     * 年级、科目选择框
     */
    public static ExercisePeriodPop question_period_pop;
    /**
     * 题目列表
     */
    private final List<ResQuestionListBean> questionList = new ArrayList<>();
    /**
     * Built over questionList itself, so the code changes that list directly and then calls
     * notifyDataSetChanged to redraw.
     */
    private DirFragmentAdapter adapter;
    /**
     * 选中的题目
     */
    private List<ResQuestionListBean> checkedList;
    /**
     * 选中的科目
     */
    private String subjectId = "";
    /**
     * 选中的学段
     */
    private String phaseCode = "";
    /**
     * 选中的章id
     */
    private String chapterId = "";
    /**
     * Taken from the shared filter's point bean on resume and cleared when the period selection
     * changes.
     */
    private String pointId = "";
    /**
     * 是否是可编辑状态
     */
    private boolean editMode;
    /**
     * 分页参数
     */
    private int pageNum = 1;
    /**
     * 筛选条件
     */
    private QuestionFilterSelected filterSelected;

    /**
     * ViewModelProvider scoped to this activity returns the same MineViewModel instance for as
     * long as the activity's ViewModelStore lives.
     */
    @Override
    public MineViewModel getViewModel() {
        return new ViewModelProvider(this).get(MineViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_activity_mine;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemCheckEvent(QuestionCheckEvent event) {
        // checkedList stays null until the first check event or select-all, and is replaced here
        // with whatever the adapter reports as checked.
        checkedList = adapter.getCheckedQuestions();
        // The label reads "N selected", so checking three rows shows 3.
        dataBinding.selectQustionTv.setText(String.format(Locale.getDefault(), "已选%d题", checkedList.size()));
        updateButtonsEnabled();
    }

    @Override
    public void onBackPressed() {
        // While edit mode shows the cancel label, back leaves edit mode instead of closing the
        // screen, unless fromType is 1, where back always closes.
        if (dataBinding.leftCancelTv.isShown() && fromType != 1) {
            setEditMode(false);
        } else {
            super.onBackPressed();
            // The favorite sync runs after the default back handling, and only when fromType is
            // not 1.
            if (1 != fromType)
                FavoriteHelper.syncFavorites(Utils.getContext());
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.go_basket_btn) {
            goToBasket();
        } else if (viewId == R.id.test_basket_num_layout) {
            // The basket popup only opens when the basket holds at least one question.
            if (ExercisesGroupingUtils.getInstence().getBasketCount() > 0)
                showBasketPopup();
        } else if (viewId == R.id.collect_Tv) {//收藏/取消收藏
            // Each bulk action returns early when StringUtils.isEmpty reports the selection empty.
            if (StringUtils.isEmpty(checkedList))
                return;
            QuestionActionDialog operateDialog = new QuestionActionDialog(this, 5);
            operateDialog.setQuestionList(checkedList);
            operateDialog.show();
        } else if (viewId == R.id.shareTv) {//分享/取消分享
            if (StringUtils.isEmpty(checkedList))
                return;
            // Created questions open the share dialog, while the other types open the action
            // dialog in mode 3.
            if (QUESTION_TYPE_CREATE == questionType) {
                new ShareQuestionDialog(this, checkedList).show();
            } else {
                QuestionActionDialog operateDialog = new QuestionActionDialog(this, 3);
                operateDialog.setQuestionList(checkedList);
                operateDialog.show();
            }
        } else if (viewId == R.id.deleteTv) {//删除
            if (StringUtils.isEmpty(checkedList))
                return;
            QuestionActionDialog operateDialog = new QuestionActionDialog(this, 0);
            operateDialog.setQuestionList(checkedList);
            operateDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras default to 0 when absent.
        questionType = getIntent().getIntExtra("type", 0);
        fromType = getIntent().getIntExtra("from_type", 0);
        pageNum = 1;
        if (questionType == QUESTION_TYPE_CREATE) {
            setTitle("创建的习题");
            source = "self";
        } else if (questionType == QUESTION_TYPE_COLLECT) {
            setTitle("收藏的习题");
            source = "myFavorites";
        } else if (questionType == QUESTION_TYPE_SHARE) {
            setTitle("分享的习题");
            source = "myShared";
        }

        // initView must come first because later steps and onResume use the views and the period
        // selector it assigns.
        initView();//初始化view
        // Setting the reload flag makes the first onResume call to getData fetch page 1.
        ActivityManager.getInstance().setNeedReload(true);
        ActivityManager.getInstance().register(this);

        // The shared filter's sort is forced to 2 every time this screen is created.
        ActivityManager.getInstance().getFilterSelected().setSort(2);
        observeViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // fromType 1 turns record keeping off, and every other value turns it on.
        ActivityManager.getInstance().setKeepRecords(fromType != 1);
        EventBus.getDefault().unregister(this);
        // The selector is held in a static field, so it is cleared here to stop it outliving this
        // activity.
        question_period_pop = null;
    }

    @Override
    public void onItemClick(int position, View view) {
        // position indexes questionList directly, which the adapter shares.
        ResQuestionListBean bean = questionList.get(position);
        Intent intent = new Intent(this, ChoosingExercisesLookDetailsActivity.class);
        intent.putExtra("bean", bean);
        // Maps the type code to the detail screen's matching constant, or 0 for any other code;
        // showAdd passes the current edit mode.
        intent.putExtra("fromType", questionType == QUESTION_TYPE_CREATE
                ? ChoosingExercisesLookDetailsActivity.FROM_CREATE_TYPE : QUESTION_TYPE_COLLECT == questionType ? ChoosingExercisesLookDetailsActivity.FROM_COLLECT_TYPE : QUESTION_TYPE_SHARE == questionType ? ChoosingExercisesLookDetailsActivity.FROM_SHARE_TYPE : 0);
        intent.putExtra("showAdd", editMode);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        dataBinding.swipeToLoadLayout.setLoadingMore(false);
        dataBinding.swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // The page only advances when rows are already shown, so after an empty first page a
        // load-more asks for page 1 again; after page 1 with rows it asks for page 2.
        if (questionList.size() != 0) {
            pageNum += 1;
        }
        // Load-more and pull-to-refresh pass false as the refresh flag, while getData and a period
        // change pass true.
        loadQuestions(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuestionActionMsg event) {
        String msg = "";
        // Types 0, 17, 5 and 3 remove the affected rows and leave edit mode; type 2 keeps the rows
        // and rewrites their share state; any other type leaves msg empty.
        switch (event.type) {
            case 0://删除成功
                msg = "删除成功";
                handleActionMsg(event);
                break;
            case 17:
                msg = "取消分享成功";
                handleActionMsg(event);
                break;
            case 5://取消收藏成功
                msg = "取消收藏成功";
                handleActionMsg(event);
                break;
            case 2://分享成功
                // The event's questionId is comma-separated, so "a,b" updates both rows, each
                // getting "commonShared,schoolShared" as its share type.
                String[] split = event.getQuestionId().split(",");
                for (int index = 0; index < questionList.size(); index++) {
                    for (String aSplit : split) {
                        if (questionList.get(index).getQuestionId().equals(aSplit)) {
                            questionList.get(index).setShareType(event.getCommonShared() + "," + event.getSchoolShared());
                        }
                    }
                }
                msg = "分享成功";
                setEditMode(false);
                break;
            case 3:
                msg = "取消分享成功";
                handleActionMsg(event);
                break;
        }
        // The toast shows only when the event reports this activity class as its source.
        if (event.getCurrentActivity() instanceof QuestionMineActivity)
            ToastUtil.showToast(msg, this);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes showResult clear the list before adding the new rows.
        pageNum = 1;
        loadQuestions(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The filter is re-read on every resume, so choices made on the filter screen take effect
        // on return.
        filterSelected = ActivityManager.getInstance().getFilterSelected();
        if (null != filterSelected) {
            DirOrPointBean pointBean = filterSelected.getPointBean();
            // A null bean keeps the previous id rather than clearing it.
            if (null != pointBean)
                pointId = pointBean.getNodeId();
            DirOrPointBean chaoterBean = filterSelected.getChapterBean();
            if (null != chaoterBean)
                chapterId = chaoterBean.getNodeId();
        }
        getData();
        updateCountUI();

        // The adapter is null only if initRecycler has not run, which onCreate prevents.
        if (null != adapter)
            adapter.notifyDataSetChanged();
    }

    /**
     * The period selector must be assigned before initListeners, which calls setSource on it.
     */
    private void initView() {
        initBasketViews();
        initPeriodPop();
        initRecycler();
        initListeners();
    }

    /**
     * 绑定底部按钮点击事件，并按习题类型设置按钮显示
     */
    private void initListeners() {
        // Clicks on the bottom bar and its buttons all route to onClick.
        dataBinding.testManagerBottomLayout.setOnClickListener(this);
        dataBinding.collectTv.setOnClickListener(this);
        dataBinding.shareTv.setOnClickListener(this);
        dataBinding.deleteTv.setOnClickListener(this);
        dataBinding.testBasketNumLayout.setOnClickListener(this);
        dataBinding.goBasketBtn.setOnClickListener(this);
        if (fromType == 1)
            dataBinding.goBasketBtn.setVisibility(View.GONE);
        // Created questions get delete and share, favorites get only the unfavorite button, and
        // shared questions get only the unshare button; the selector's source matches the request
        // source.
        if (questionType == QUESTION_TYPE_CREATE) {
            dataBinding.deleteTv.setVisibility(View.VISIBLE);
            dataBinding.shareTv.setVisibility(View.VISIBLE);
            dataBinding.collectTv.setVisibility(View.GONE);
            question_period_pop.setSource("self");
        } else if (questionType == QUESTION_TYPE_COLLECT) {
            dataBinding.deleteTv.setVisibility(View.GONE);
            dataBinding.shareTv.setVisibility(View.GONE);
            dataBinding.collectTv.setVisibility(View.VISIBLE);
            dataBinding.collectTv.setText("取消收藏");
            question_period_pop.setSource("myFavorites");
        } else if (questionType == QUESTION_TYPE_SHARE) {
            dataBinding.deleteTv.setVisibility(View.GONE);
            dataBinding.shareTv.setVisibility(View.VISIBLE);
            dataBinding.collectTv.setVisibility(View.GONE);
            dataBinding.shareTv.setText("取消分享");
            question_period_pop.setSource("myShared");
        }
    }

    /**
     * 操作完成后移除相关题目并退出编辑状态
     *
     * @param event 操作事件
     */
    private void handleActionMsg(QuestionActionMsg event) {
        // When the action came from this activity, its own selection is removed; otherwise the
        // list carried in the event is used.
        if (event.getCurrentActivity() instanceof QuestionMineActivity)
            removeCheckedQuestions(checkedList);
        else
            removeCheckedQuestions(event.getCheckedList());
        setEditMode(false);
    }

    /**
     * 从列表中移除指定题目，列表为空时重新加载
     *
     * @param checkedList 要移除的题目
     */
    private void removeCheckedQuestions(List<ResQuestionListBean> checkedList) {
        // Each selected id removes at most one matching row, and the break is needed because
        // removing inside a for-each over questionList would throw ConcurrentModificationException
        // on the next step.
        if (!StringUtils.isEmpty(checkedList)) {
            for (ResQuestionListBean checked : checkedList) {
                for (ResQuestionListBean listed : questionList) {
                    if (checked.getQuestionId().equals(listed.getQuestionId())) {
                        questionList.remove(listed);
                        break;
                    }
                }
            }
            // If every row is gone, the reload flag is set so getData fetches page 1 again instead
            // of showing an empty list.
            if (questionList.size() == 0) {
                ActivityManager.getInstance().setNeedReload(true);
                getData();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A lesson counts as selected only when it has a non-empty phase code name; its phase name and
     * subject name are joined to form the label.
     */
    private void getData() {
        // The period label is reset on every call, even when no reload follows.
        TeaGiveLessons lesson = ActivityManager.getInstance().getSelectedLessons();
        if (lesson != null && !TextUtils.isEmpty(lesson.getPhaseCodeName())) {
            subjectId = lesson.getSubjectId();
            phaseCode = lesson.getStudyPhase();
            question_period_pop.setText(lesson.getStudyPhaseName() + lesson.getSubjectName());
        } else {
            question_period_pop.setText("全部学段和科目");
        }

        // Clearing the flag before loading means repeated resumes do not refetch until something
        // sets it again.
        if (!ActivityManager.getInstance().isNeedReload()) {
            return;
        }
        ActivityManager.getInstance().setNeedReload(false);
        pageNum = 1;
        loadQuestions(true);
    }

    /**
     * 切换编辑（管理）状态
     */
    private void setEditMode(boolean mode) {
        // Entering or leaving edit mode always clears the selection and unchecks every row, so the
        // count label starts from zero.
        if (null != checkedList)
            checkedList.clear();
        for (ResQuestionListBean question : questionList) {
            question.isChecked = false;
        }
        adapter.notifyDataSetChanged();
        dataBinding.selectQustionTv.setText(String.format(Locale.getDefault(), "已选%d题", adapter.getCheckedQuestions().size()));

        adapter.setCheckMode(mode);
        editMode = mode;
        // With no rows, the manage button is hidden and the count reads 0; otherwise the top
        // button reads "select all" in edit mode and "manage" outside it.
        if (StringUtils.isEmpty(questionList)) {
            dataBinding.topManagerBtn.setVisibility(View.GONE);
            dataBinding.exerciseCount.setText(String.format(getResources().getString(R.string.exercise_choose_count), 0));
        } else {
            dataBinding.topManagerBtn.setText(editMode ? "全选" : "管理");
        }
        showBack(!mode);
        dataBinding.testManagerBottomLayout.setVisibility(mode ? View.VISIBLE : View.GONE);
        dataBinding.testBasketBottomLayout.setVisibility(!mode ? View.VISIBLE : View.GONE);
        dataBinding.leftCancelTv.setVisibility(!mode ? View.GONE : View.VISIBLE);
        // For fromType 1, the manage button is hidden whatever the mode.
        if (fromType == 1) {
            basket_img.setImageResource(R.drawable.question_icon_text);
            dataBinding.topManagerBtn.setVisibility(View.GONE);
        }
        updateButtonsEnabled();
    }

    private void goToBasket() {
        // An empty basket shows a "basket cannot be empty" toast and opens nothing.
        if (ExercisesGroupingUtils.getInstence().getBasketCount() == 0) {
            Toast.makeText(this, "试题篮不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        List<ResQuestionListBeans> basketList = ExercisesGroupingUtils.getInstence().getBasketList();
        Intent intent = new Intent(this, PreviewExercisesActivity.class);
        // The cast requires getBasketList to return an ArrayList, or it throws ClassCastException.
        intent.putExtra("beans", (ArrayList<ResQuestionListBeans>) basketList);
        startActivityForResult(intent, 257);
    }

    private void loadQuestions(boolean isShow) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", GlobalVariable.getInstance().getUser().getUid());
        params.put("chapterId", chapterId);
        params.put("pointId", pointId);
        // The subject value "全部" (all) is sent as an empty string.
        params.put("subjectId", ("全部".equals(subjectId) ? "" : subjectId));
        params.put("phaseCode", phaseCode);
        params.put("source", source);
        params.put("pageNum", pageNum + "");
        // With a shared filter, putParams adds the remaining keys; without one, sortType "2" and
        // empty values for the other five keys are sent.
        if (null != filterSelected) {
            filterSelected.putParams(params);
        } else {
            params.put("sortType", 2 + "");
            params.put("questionRate", "");
            params.put("year", "");
            params.put("scope", "");
            params.put("questionType", "");
            params.put("difficult", "");
        }

        // isShow is passed through as the repository's refresh flag.
        viewModel.requestData(isShow, params);
    }

    private void initRecycler() {
        dataBinding.swipeTarget.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        dataBinding.swipeTarget.setLayoutManager(linearLayoutManager);
        dataBinding.swipeTarget.setEmptyView(dataBinding.errorView);
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        divider.setDivider(ContextCompat.getDrawable(this, R.drawable.shape_recyclerview_divier));
        dataBinding.swipeTarget.addItemDecoration(divider);
        // The anonymous adapter refreshes the basket summary whenever a row's selection changes.
        adapter = new DirFragmentAdapter(this, questionList) {
            @Override
            public void onSelectionChanged() {
                QuestionMineActivity.this.updateCountUI();
            }
        };
        adapter.setItemClickListener(this);
        dataBinding.swipeTarget.setAdapter(adapter);

        setScrollEnabled(false);

        // Pull-to-refresh is allowed only when the app bar offset is 0, that is, fully expanded,
        // so the refresh gesture does not compete with collapsing.
        dataBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onOffsetChanged(appBarLayout, verticalOffset));
        dataBinding.swipeToLoadLayout.setOnLoadMoreListener(this);
        dataBinding.swipeToLoadLayout.setOnRefreshListener(this);
    }

    private void initBasketViews() {
        test_basket_num_tv = dataBinding.testBasketNumTv;
        basket_img = dataBinding.basketImg;
        // Back here syncs favorites like the system back, but closes without first leaving edit
        // mode.
        dataBinding.menuBack.setOnClickListener(view -> onBackClick(view));
        dataBinding.topManagerBtn.setOnClickListener(view -> onSelectAllClick(view));
        dataBinding.leftCancelTv.setOnClickListener(view -> onCancelClick(view));
    }

    private void initPeriodPop() {
        // Assigned into the static field that getData, initListeners and onDestroy use.
        question_period_pop = dataBinding.questionPeriodPop;
        question_period_pop.setPackage(false);
        // The margin is the title height in pixels plus 36 dp; with a 96 px title and density 2.0
        // it is 96 + 72 = 168 px, truncated to an int.
        question_period_pop.setMagin((int) (getResources().getDimensionPixelSize(R.dimen.title_height) + ScreenUtil.getScreenDensity(this) * 36.0F));
        // The selector reports subject and phase changes, which reload page 1 at once.
        question_period_pop.setOnChangeListener((subject, phase) -> onPeriodChanged(subject, phase));
        dataBinding.questionSelectTv.setOnClickListener(view -> openFilter(view));
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        dataBinding.swipeToLoadLayout.setRefreshEnabled(verticalOffset == 0);
    }

    private void onBackClick(View view) {
        if (1 != fromType)
            FavoriteHelper.syncFavorites(Utils.getContext());
        finish();
    }

    /**
     * The top button doubles as select-all in edit mode, where the label counts the whole list;
     * outside edit mode it enters edit mode.
     */
    private void onSelectAllClick(View view) {
        if (editMode) {
            for (ResQuestionListBean question : this.questionList) {
                question.isChecked = true;
            }
            adapter.notifyDataSetChanged();
            checkedList = adapter.getCheckedQuestions();
            dataBinding.selectQustionTv.setText(String.format(Locale.getDefault(), "已选%d题", questionList.size()));
            updateButtonsEnabled();
        } else {
            setEditMode(true);
        }
    }

    private void onCancelClick(View view) {
        // With fromType 1, cancel closes the screen; otherwise it unchecks every row and leaves
        // edit mode.
        if (fromType == 1) {
            finish();
        } else {
            for (ResQuestionListBean question : questionList) {
                question.isChecked = false;
            }
            setEditMode(false);
        }
    }

    /**
     * A new period resets the shared filter's chapter and point to empty beans and the local ids
     * to "", then loads page 1 without checking the reload flag.
     */
    private void onPeriodChanged(String subjectId, String phaseCode) {
        this.subjectId = subjectId;
        this.phaseCode = phaseCode;
        ActivityManager.getInstance().getFilterSelected().setPointBean(new DirOrPointBean());
        ActivityManager.getInstance().getFilterSelected().setChapterBean(new DirOrPointBean());
        chapterId = "";
        pointId = "";
        pageNum = 1;
        loadQuestions(true);
    }

    private void openFilter(View view) {
        // The filter screen receives the current subject and phase.
        Intent intent = new Intent(this, QuestionMineFilterActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("phaseCode", phaseCode);
        startActivityForResult(intent, REQUEST_FILTER_CODE);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_in);
    }

    private void showResult(PackageNewBean bean) {
        // The count label is zeroed first and only rewritten when rows arrive.
        dataBinding.exerciseCount.setText(String.format(getResources().getString(R.string.exercise_choose_count), 0));
        // A null result shows a "no more data" toast and leaves the list as it was.
        if (null == bean) {
            Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            adapter.notifyDataSetChanged();
            return;
        }
        // Page 1 replaces the list and scrolls back to the top; later pages append.
        if (pageNum == 1) {
            questionList.clear();
            dataBinding.swipeTarget.scrollTo(0, 0);
        }
        // An empty first page leaves edit mode and hides the manage button, which setEditMode also
        // does when the list is empty.
        if (pageNum == 1 && bean.getDataList().size() == 0) {
            setScrollEnabled(false);
            dataBinding.topManagerBtn.setVisibility(View.GONE);
            setEditMode(false);
            adapter.notifyDataSetChanged();
            return;
        }
        // An empty later page only shows the "no more data" toast, and nothing is appended.
        if (StringUtils.isEmpty(bean.getDataList())) {
            Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            if (questionList.size() == 0) {
                dataBinding.appBarLayout.setEnabled(false);
                dataBinding.typeLayout.setEnabled(false);
            }
        }
        setScrollEnabled(false);
        questionList.addAll(bean.getDataList());
        dataBinding.exerciseCount.setText(String.format(getResources().getString(R.string.exercise_choose_count), bean.getTotalRecords()));
        // The manage button tracks the server's total record count, except for fromType 1, where
        // it is never shown here.
        if (bean.getTotalRecords() != 0) {
            if (fromType != 1)
                dataBinding.topManagerBtn.setVisibility(View.VISIBLE);
        } else
            dataBinding.topManagerBtn.setVisibility(View.GONE);

        adapter.notifyDataSetChanged();
    }

    /**
     * Any request error drops every row.
     */
    private void showError(String msg) {
        questionList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Called from the basket popup; it empties the basket records, redraws the rows and refreshes
     * the basket summary.
     */
    private void clearBasket(View view) {
        ExercisesGroupingUtils.getInstence().clearRecords();
        adapter.notifyDataSetChanged();
        updateCountUI();
    }

    private void observeViewModel() {
        // Both observers are bound to this activity's lifecycle.
        viewModel.returnData.observe(this, bean -> showResult(bean));
        viewModel.errorMsg.observe(this, msg -> showError(msg));
    }

    private void setScrollEnabled(boolean enable) {
        //设置 AppBarLayout 第一个子控件的滚动标志
        AppBarLayout.LayoutParams mAppBarChildAt = (AppBarLayout.LayoutParams) dataBinding.appBarLayout.getChildAt(0).getLayoutParams();
        // Scroll plus enter-always lets the first app bar child scroll away, while flags of 0 pin
        // it in place.
        if (enable)
            mAppBarChildAt.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        else {
            mAppBarChildAt.setScrollFlags(0);
        }
        dataBinding.typeLayout.setLayoutParams(mAppBarChildAt);
    }

    /**
     * 展示试题篮
     */
    private void showBasketPopup() {
        BasketPopupWindow popup = new BasketPopupWindow(this, view -> clearBasket(view));
        popup.setFromType(fromType);
        popup.show(dataBinding.testBasketBottomLayout);
    }

    private void updateButtonsEnabled() {
        // The three bulk action buttons are enabled only while something is selected.
        boolean checke = !StringUtils.isEmpty(checkedList);
        dataBinding.collectTv.setEnabled(checke);
        dataBinding.shareTv.setEnabled(checke);
        dataBinding.deleteTv.setEnabled(checke);
    }

    /**
     * 更新试题篮数量、分数及按钮状态
     */
    public void updateCountUI() {
        // %d takes the basket count and %s the value of countScorce; the font tags color both
        // numbers orange once Html.fromHtml renders them, so 3 questions worth 15 points shows "3
        // selected, 15 points".
        String exerciseDesc = "已选 <font color=\"#FF6600\">%d</font> 题，共 <font color=\"#FF6600\">%s</font> 分";

        String text = String.format(Locale.getDefault(), exerciseDesc, ExercisesGroupingUtils.getInstence().getBasketCount(), ExercisesGroupingUtils.getInstence().countScorce());

        test_basket_num_tv.setText(Html.fromHtml(text));//显示试题篮数字
        if (fromType == 1)
            basket_img.setImageResource(R.drawable.question_icon_text);
        setBanEnable();
    }

    private void setBanEnable() {
        // The go-to-basket button is enabled only when the basket list is non-empty.
        dataBinding.goBasketBtn.setEnabled(!StringUtils.isEmpty(ExercisesGroupingUtils.getInstence().getBasketList()));
    }
}
