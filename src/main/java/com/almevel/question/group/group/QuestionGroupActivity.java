/*
 * Lists question packs (created, collected or shared ones, or a selection mode GROUP_TYPE_GROUP)
 * with pull-to-refresh, paging, filters and per-item actions. Filter state lives in instance
 * fields and in the static packType, from_type and group_type. requestPacks maps type to a source
 * key and sends every filter with pageIndex to GroupViewModel. onPacksLoaded replaces or extends
 * packList and notifies the adapter. onResume reloads the filter codes from ActivityManager and
 * calls refreshPacks, which requests data only while ActivityManager's needRefresh flag is set.
 * EventBus handlers update, remove or act on entries of packList.
 */
package com.almevel.question.group.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.QuestionGroupBean;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.event.GroupItemBottomEvnet;
import com.almevel.base.event.GroupSelected2ExerEvent;
import com.almevel.base.event.PackSearchEvent;
import com.almevel.base.event.QuestionActionMsg;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;
import com.almevel.question.R;
import com.almevel.question.card.detail.QuestionCardDetailActivity;
import com.almevel.question.databinding.QuestionActivityGroupBinding;
import com.almevel.question.group.exercises.select.TaskCreateExercisesListActivity;
import com.almevel.question.group.group.detail.QuestionGroupDetailActivity;
import com.almevel.question.group.group.detail.QuestionGroupDetailListActivity;
import com.almevel.question.group.group.filter.QuestionGroupSelectFilterActivity;
import com.almevel.question.group.group.filter.phase.QuestionSelectedPeriodActivity;
import com.almevel.question.util.QuestionFilterSelected;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.almevel.question.util.ActivityManager;
import org.greenrobot.eventbus.EventBus;
import com.almevel.question.util.FavoriteHelper;
import com.almevel.question.util.ExercisesGroupingHolder;
import com.almevel.question.dialog.GroupItemDialog;
import com.almevel.question.dialog.GroupMorePopup;
import com.almevel.question.util.QuestionManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import org.greenrobot.eventbus.Subscribe;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.comm.util.ToastUtil;

@Route(path = "/question/group")
public class QuestionGroupActivity extends BaseMvvmActivity<QuestionActivityGroupBinding, GroupViewModel> {

    /**
     * Request code passed to startActivityForResult in openFilter.
     */
    public static final int REQUEST_FILTER_CODE = 85;

    private QuestionGroupAdapter adapter;

    /**
     * Handed to the adapter in initAdapter; each change made to it here is followed by
     * adapter.notifyDataSetChanged.
     */
    private final List<QuestionGroupBean.DataListBean> packList = new ArrayList<>();

    /**
     * onCreate overwrites this from the intent. Its default of 0 matches none of the GROUP_TYPE
     * constants, so no title is set and requestPacks leaves source as it is.
     */
    private int type = GROUP_TYPE_CREATE;

    /**
     * 1-based page number, reset to 1 by every full reload and increased by one for each
     * load-more.
     */
    private int pageIndex = 1;

    private String subjectId = "";
    private String studyPhase = "";
    private String gradeCode = "";
    private String termCode = "";
    private String chooseCode = "";
    /**
     * Server source key. requestPacks overwrites it for CREATE, COLLECT and SHARE, so only
     * GROUP_TYPE_GROUP keeps "public" or the scope picked in scopePop.
     */
    private String source = "public";
    /**
     * Static, so it is shared across instances. onCreate zeroes it, initTitleBar reads it from the
     * intent, onPacksLoaded may switch it to GROUP_CREATE_EXER_TYPE and onDestroy zeroes it again;
     * a value of 1 skips the favorites refresh on close.
     */
    public static int from_type;
    /**
     * Copied from the groupType extra; initView uses it to choose between the card and normal pack
     * type.
     */
    public static int group_type = 0;
    private boolean isCreate;

    /**
     * Values of the type extra, which is also passed on to the adapter, the detail screens and the
     * filter screen.
     */
    public static final int GROUP_TYPE_CREATE = 0x051;
    public static final int GROUP_TYPE_COLLECT = 0x052;
    public static final int GROUP_TYPE_SHARE = 0x053;
    public static final int GROUP_TYPE_GROUP = 0x054;
    public static final int GROUP_TYPE_DETAIL = 0x554;

    /**
     * Static pack-type filter sent with every request. onCreate clears it, initView may preset "0"
     * or "1", and a groupTypePop change replaces it.
     */
    public static String packType = "";

    private GroupItemDialog actionDialog;

    private GroupMorePopup popup;
    private QuestionFilterSelected filterSelected;

    /**
     * The pack that item actions target. It is set by event 1297 or a GroupSelected2ExerEvent and
     * read by the popup, the action dialogs and the favorite case 1302.
     */
    private QuestionGroupBean.DataListBean selectedPackage;


    /**
     * Removes only the first pack whose id matches. Breaking right after remove stops the for-each
     * iterator from advancing, which would otherwise throw ConcurrentModificationException.
     */
    private void removePack(String packId) {

        for (QuestionGroupBean.DataListBean packBean : packList) {
            if (packBean.getPackId().equals(packId)) {
                packList.remove(packBean);
                break;
            }
        }

        // An emptied list calls refreshPacks, which resets to page 1 but sends a request only when
        // needRefresh is set.
        if (packList.size() == 0) {
            refreshPacks();
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Called from onResume so that no popup or action dialog stays open after the user returns
     * from another screen.
     */
    private void dismissPopups() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }

        if (actionDialog != null && actionDialog.isShowing()) {
            actionDialog.dismiss();
        }
    }

    /**
     * CREATE, COLLECT and SHARE force their own source key (COLLECT, for example, sends
     * "myFavorite"). Sorting is read from filterSelected, so onResume must already have set that
     * field.
     */
    private void requestPacks(boolean showLoading) {
        if (type == GROUP_TYPE_CREATE) {
            source = "myCreate";
        } else if (type == GROUP_TYPE_COLLECT) {
            source = "myFavorite";
        } else if (type == GROUP_TYPE_SHARE) {
            source = "myShared";
        }

        int defaultOrder = filterSelected.getSort();

        viewModel.loadGroups(showLoading, source, subjectId, studyPhase, packType, gradeCode, termCode,
                chooseCode, defaultOrder, pageIndex);
    }

    /**
     * pageIndex is reset even when the request is skipped. needRefresh is cleared before
     * requesting, so later onResume calls do not reload until onCreate or onLoadMore sets it
     * again.
     */
    private void refreshPacks() {
        pageIndex = 1;
        if (!ActivityManager.getInstance().isNeedRefresh()) {
            return;
        }
        ActivityManager.getInstance().setNeedRefresh(false);

        requestPacks(true);

    }


    // 刷新
    private void onRefresh(RefreshLayout refreshView) {
        // Reloads page 1 without the loading indicator; onPacksLoaded then clears packList before
        // adding the new rows.
        pageIndex = 1;
        requestPacks(false);
    }


    // 加载更多
    private void onLoadMore(RefreshLayout refreshView) {
        // Setting needRefresh means the next onResume reloads from page 1. For example, after
        // loading pages 1 to 3, returning from a detail screen shows page 1 again.
        pageIndex += 1;
        ActivityManager.getInstance().setNeedRefresh(true);
        requestPacks(false);
    }


    /**
     * A null result changes nothing. Page 1 replaces the list and later pages append to it. An
     * empty later page shows a no-more-data toast; for example, pageIndex 3 with 0 items shows the
     * toast and leaves packList unchanged.
     */
    private void onPacksLoaded(QuestionGroupBean returnData) {
        if (returnData != null) {

            if (pageIndex == 1) {
                //第一页数据，清空列表。
                packList.clear();
            }
            if (pageIndex != 1 && StringUtils.isEmpty(returnData.getDataList())) {
                ToastUtil.show("没有更多数据了", this);
            }

            packList.addAll(returnData.getDataList());

            // Only when opened with isCreate, the pack whose id QuestionManager remembers is found
            // among the loaded rows and stored as the selected pack object. from_type is then
            // switched to the exercise-creation marker, and only the first match counts.
            String selectedPackId = QuestionManager.getInstance().getSelectedPackId();

            if (!TextUtils.isEmpty(selectedPackId) && isCreate) {
                for (int i = 0; i < packList.size(); i++) {
                    QuestionGroupBean.DataListBean dataListBean = packList.get(i);
                    if (selectedPackId.equals(dataListBean.getPackId())) {
                        QuestionManager.getInstance().setSelectedPack(dataListBean);
                        from_type = TaskCreateExercisesListActivity.GROUP_CREATE_EXER_TYPE;
                        break;
                    }
                }
            }

            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Packs with packType "1" open the card detail screen in every mode. Other packs open
     * QuestionGroupDetailActivity in GROUP_TYPE_GROUP mode and QuestionGroupDetailListActivity
     * otherwise, and only the card and list screens receive the type extra.
     */
    private void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        QuestionGroupBean.DataListBean bean = packList.get(position);
        if (type == GROUP_TYPE_GROUP) {
            if ("1".equals(bean.getPackType())) {
                Intent intent = new Intent(this, QuestionCardDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("package", bean);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, QuestionGroupDetailActivity.class);
                intent.putExtra("package", bean);
                startActivity(intent);
            }
        } else {
            if ("1".equals(bean.getPackType())) {
                Intent intent = new Intent(this, QuestionCardDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("package", bean);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, QuestionGroupDetailListActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("package", bean);
                startActivity(intent);
            }
        }

    }

    private void onPeriodClick(View v) {
        startActivity(new Intent(this, QuestionSelectedPeriodActivity.class));
    }

    /**
     * The literal "全部" is mapped to an empty subjectId so that no subject filter is sent;
     * periodCode is used unchanged.
     */
    private void onFilterChanged(String subjectId, String periodCode) {

        pageIndex = 1;
        this.subjectId = "全部".equals(subjectId) ? "" : subjectId;
        this.studyPhase = periodCode;
        requestPacks(true);

    }

    /**
     * Writes the static field rather than the parameter, so the new pack type applies to later
     * pages and to refreshes.
     */
    private void onPackTypeChanged(String packType) {

        pageIndex = 1;
        QuestionGroupActivity.packType = packType;

        requestPacks(true);

    }

    /**
     * The same animation resource is given for both the enter and exit transition.
     */
    private void openFilter(View v) {

        Intent intent = new Intent(this, QuestionGroupSelectFilterActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, REQUEST_FILTER_CODE);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_in);

    }

    /**
     * This only has an effect in GROUP_TYPE_GROUP mode, because requestPacks overwrites source for
     * the other three types.
     */
    private void onSourceChanged(String scope) {

        pageIndex = 1;
        source = scope;
        requestPacks(true);

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * A from_type of 1 skips the favorites refresh; any other value, including 0 and
     * GROUP_CREATE_EXER_TYPE, triggers it before finishing.
     */
    private void onCloseClick(View view) {
        if (from_type != 1) {
            FavoriteHelper.refreshFavorites(Utils.getContext());
        }
        finish();
    }

    private void observeData() {
        viewModel.returnData.observe(this, questionGroupBean -> {
            onPacksLoaded(questionGroupBean);
        });
    }

    // 初始化适配器
    private void initAdapter() {

        // The adapter is given type, so initView must run after onCreate has read the intent.
        adapter = new QuestionGroupAdapter(this, packList, type);
        dataBinding.groupListView.setAdapter(adapter);
        dataBinding.groupListView.getListView().setOnItemClickListener((adapterView, view, position, id) -> {
            onItemClick(adapterView, view, position, id);
        });

    }


    private void initFilterListeners() {
        dataBinding.groupPeriodText.setOnClickListener(view -> {
            onPeriodClick(view);
        });
        dataBinding.periodPop.setOnChangeListener((subjectId, periodCode) -> {
            onFilterChanged(subjectId, periodCode);
        });
        dataBinding.groupTypePop.setOnChangeListener(packType -> {
            onPackTypeChanged(packType);
        });
        dataBinding.groupSelectText.setOnClickListener(view -> {
            openFilter(view);
        });
        dataBinding.scopePop.setOnChangeListener(scope -> {
            onSourceChanged(scope);
        });
    }

    private void initMargins() {
        //设置筛选动画下滑距离
        dataBinding.groupTypePop.setMagin((int) (getResources().getDimensionPixelSize(R.dimen.title_height) + 36.0f * ScreenUtil.getDensity(this)));
        dataBinding.periodPop.setMagin((int) (getResources().getDimensionPixelSize(R.dimen.title_height) + 36.0f * ScreenUtil.getDensity(this)));
        dataBinding.scopePop.setMagin((int) (getResources().getDimensionPixelSize(R.dimen.title_height) + 36.0f * ScreenUtil.getDensity(this)));
    }

    private void initView() {

        dataBinding.periodPop.setPackage(true);

        // When opened from the exercise list screen, card selection sets packType "1" with
        // groupTypePop type 2, and anything else sets "0" with type 1. This relies on initTitleBar
        // having already read from_type.
        if (from_type == TaskCreateExercisesListActivity.GROUP_CREATE_EXER_TYPE) {

            if (group_type == TaskCreateExercisesListActivity.SELECT_GROUP_TYPE_CARD) {
                dataBinding.groupTypePop.setType(2);
                packType = "1";
            } else {
                dataBinding.groupTypePop.setType(1);
                packType = "0";
            }

        }

        dataBinding.groupListView.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        dataBinding.groupListView.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });

        // Selection mode takes the first entry of the teacher's lessons list. When that list is
        // empty or its first entry is null, it builds a fixed default instead. The choice is
        // stored in ActivityManager for onResume, and the period text and scopePop replace
        // periodPop.
        if (type == GROUP_TYPE_GROUP) {
            TeaGiveLessons lessons;
            if (StringUtils.isEmpty(GlobalVariable.getInstance().getTeaGiveLessonsList()) || GlobalVariable.getInstance().getTeaGiveLessonsList().get(0) == null) {
                lessons = new TeaGiveLessons();
                lessons.setStudyPhaseName("小学");
                lessons.setStudyPhase("SP001");
                lessons.setSubjectName("语文");
                lessons.setSubjectId("1");
            } else {
                lessons = GlobalVariable.getInstance().getTeaGiveLessonsList().get(0);
            }

            ActivityManager.getInstance().setTeaGiveLessons(lessons);

            dataBinding.groupPeriodText.setText(String.format("%s%s", lessons.getStudyPhaseName(), lessons.getSubjectName()));
            dataBinding.groupPeriodText.setVisibility(View.VISIBLE);
            dataBinding.periodPop.setVisibility(View.GONE);
            dataBinding.scopePop.setVisibility(View.VISIBLE);
        } else {
            dataBinding.groupPeriodText.setVisibility(View.GONE);
            dataBinding.periodPop.setVisibility(View.VISIBLE);
            dataBinding.scopePop.setVisibility(View.GONE);
        }

        initMargins();
        initAdapter();
        initFilterListeners();
    }

    private void initTitleBar() {
        dataBinding.leftCancelText.setOnClickListener(view -> {
            onBackClick(view);
        });
        dataBinding.menuBackButton.setOnClickListener(view -> {
            onCloseClick(view);
        });
        // from_type is read here, so initTitleBar must run before initView. The close button is
        // shown and the cancel text hidden whatever the type.
        from_type = getIntent().getIntExtra("from_type", 0);
        dataBinding.menuBackButton.setVisibility(View.VISIBLE);
        dataBinding.leftCancelText.setVisibility(View.GONE);

    }

    /**
     * A new popup is created on each call and anchored to the list view; dismissPopups closes only
     * the most recent one.
     */
    private void showPopup() {
        popup = new GroupMorePopup(this, type);
        popup.setPackBean(selectedPackage);
        popup.show(dataBinding.groupListView);
    }


    /**
     * Ignores events raised by other activities. Case 1297 records the pack and opens the popup.
     * Cases 1298 to 1301 open a dialog of that kind for the pack recorded earlier. Case 1302 adds
     * it to favorites unless the current user's uid equals the pack creator, in which case a
     * notice dialog is shown instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemBottomEvent(GroupItemBottomEvnet event) {
        if (!(event.getCurrentActivity() instanceof QuestionGroupActivity))
            return;
        switch (event.getType()) {
            case 1297:
                selectedPackage = event.getPackageBean();
                showPopup();
                break;
            case 1298:
            case 1299:
            case 1300:
            case 1301:
                actionDialog = new GroupItemDialog(this, event.getType());
                actionDialog.setPackBean(selectedPackage);
                actionDialog.show();
                break;
            case 1302:

                if (GlobalVariable.getInstance().getUser().getUid().equals(selectedPackage.getCreator())) {
                    DialogUtil.show("提示", "该题组来自于您的分享，无需再次收藏", "确定", this);
                } else {
                    FavoriteHelper.addFavorite(this, selectedPackage.getPackId(), selectedPackage.getCreator(), true);
                }

                break;
        }
    }

    @Override
    public GroupViewModel getViewModel() {
        return new ViewModelProvider(this).get(GroupViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_activity_group;
    }

    /**
     * Applies the same favorites-refresh rule as onCloseClick, after the base back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (from_type != 1) {
            FavoriteHelper.refreshFavorites(Utils.getContext());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // needRefresh is set first so that the first onResume loads page 1.
        ActivityManager.getInstance().setNeedRefresh(true);
        ActivityManager.getInstance().addActivity(this);

        type = getIntent().getIntExtra("type", 0);
        // The static fields are reset here because they may still hold values from an earlier
        // instance.
        from_type = 0;
        isCreate = getIntent().getBooleanExtra("isCreate", false);
        group_type = getIntent().getIntExtra("groupType", 0);
        packType = "";
        pageIndex = 1;
        if (type == GROUP_TYPE_CREATE) {
            setTitle("创建的题组");
        } else if (type == GROUP_TYPE_COLLECT) {
            setTitle("收藏的题组");
        } else if (type == GROUP_TYPE_SHARE) {
            setTitle("分享的题组");
        } else if (type == GROUP_TYPE_GROUP) {
            setTitle("题组选题");
        }
        // initTitleBar reads from_type before initView consults it.
        initTitleBar();
        initView();

        observeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Evaluated before from_type is reset to 0 at the end, so the flag reflects this
        // instance's from_type.
        ActivityManager.getInstance().setRefreshOnExit(from_type != 1);
        EventBus.getDefault().unregister(this);
        ExercisesGroupingHolder.getInstance().clear();
        from_type = 0;
    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        // Called when the base class reports that loading has ended, so the refresh and load-more
        // indicators can stop.
        dataBinding.groupListView.finishAll();
    }

    @Override
    public void onResume() {
        super.onResume();

        // GROUP mode takes the subject and phase from the lessons stored in ActivityManager; the
        // other modes tell periodPop which source key to use.
        if (type == GROUP_TYPE_GROUP) {
            TeaGiveLessons lessons = ActivityManager.getInstance().getTeaGiveLessons();
            dataBinding.groupPeriodText.setText(String.format("%s%s", lessons.getStudyPhaseName(), lessons.getSubjectName()));
            subjectId = lessons.getSubjectId();
            studyPhase = lessons.getStudyPhase();
        } else if (type == GROUP_TYPE_CREATE) {
            dataBinding.periodPop.setSource("myCreate");
        } else if (type == GROUP_TYPE_COLLECT) {
            dataBinding.periodPop.setSource("myFavorite");
        } else if (type == GROUP_TYPE_SHARE) {
            dataBinding.periodPop.setSource("myShared");
        }

        // When ActivityManager returns null, the previous grade, term and apply codes stay, but
        // filterSelected becomes null.
        filterSelected = ActivityManager.getInstance().getFilterSelected();

        if (filterSelected != null) {
            gradeCode = filterSelected.getGradeBean().getCode();
            termCode = filterSelected.getYearBean().getCode();
            chooseCode = filterSelected.getApplyBean().getCode();
        }

        // Popups are closed before refreshPacks possibly reloads the list.
        dismissPopups();

        refreshPacks();

    }


    /**
     * Increments searchTimes on every pack with the given id, not only the first; an empty id
     * changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void packSearchEvent(PackSearchEvent event) {

        if (!TextUtils.isEmpty(event.getPackId())) {

            for (QuestionGroupBean.DataListBean dataListBean : packList) {

                if (dataListBean.getPackId().equals(event.getPackId())) {
                    dataListBean.setSearchTimes(dataListBean.getSearchTimes() + 1);
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void select2ExerEvent(GroupSelected2ExerEvent event) {

        // The pack becomes both this screen's selectedPackage and QuestionManager's selected pack,
        // and then ActivityManager's selection is cleared.
        selectedPackage = event.getPackeBean();

        QuestionManager.getInstance().setSelectedPack(selectedPackage);

        ActivityManager.getInstance().clearSelection();

    }

    /**
     * Every instance applies the list change, but only the activity that raised the message shows
     * the toast. Cases 15, 13, 10 and 16 remove the pack, and case 16 sets no message text. Case
     * 12 copies the share flags onto the first matching pack, and case 14 sets favoriteFlag to
     * "001" on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitDataEvent(QuestionActionMsg msg) {
        String message = "";
        switch (msg.type) {
            case 15:
                message = "取消收藏成功";
                removePack(msg.getPackageId());
                break;
            case 12:
                message = "分享成功";
                for (QuestionGroupBean.DataListBean dataListBean : packList) {
                    if (dataListBean.getPackId().equals(msg.getPackageId())) {
                        dataListBean.setCommonShared(msg.getCommonShared());
                        dataListBean.setSchoolShared(msg.getSchoolShared());
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 13:
                message = "取消分享成功";
                removePack(msg.getPackageId());
                break;
            case 14:
                message = "收藏成功";
                for (QuestionGroupBean.DataListBean dataListBean : packList) {

                    if (dataListBean.getPackId().equals(msg.getPackageId())) {
                        dataListBean.setFavoriteFlag("001");
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 10:
                message = "删除成功";
                removePack(msg.getPackageId());
                break;
            case 16:
                removePack(msg.getPackageId());
                break;
        }

        if (msg.getCurrentActivity() instanceof QuestionGroupActivity) {
            ToastUtil.show(message, this);
        }
    }


}
