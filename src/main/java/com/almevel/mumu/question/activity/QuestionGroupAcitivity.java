/*
 * Shows a paged, pull-to-refresh list of question-group packs (created, favorited, shared, or
 * chosen for exercises, depending on the launch "type" extra) and keeps it in step with actions
 * done elsewhere. onCreate reads the intent and builds the views; onResume reads the lesson and
 * filter state from QuestionManager and calls resetAndRefresh, which starts the page-1 load. The
 * filter popups and the pull gestures change the query fields and call loadPackList again.
 * EventBus handlers on the main thread open item menus, and they patch or drop list entries after
 * share, favorite or delete actions. The static packType and fromType are shared with other code
 * and are reset on create and on destroy.
 */
package com.almevel.mumu.question.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.almevel.mumu.question.R;
import com.almevel.mumu.question.adapter.QuestionGroupAdapter;
import com.almevel.mumu.question.event.PackSearchEvent;
import com.almevel.mumu.question.event.QuestionActionEvent;
import com.almevel.mumu.question.event.SelectPackEvent;
import com.almevel.mumu.question.logic.QuestionFilterSelected;
import com.almevel.question.util.QuestionManager;
import com.almevel.mumu.question.logic.QuestionPackHelper;
import com.almevel.mumu.question.view.ExerciseGroupScopePop;
import com.almevel.mumu.question.view.ExerciseGroupTypePop;
import com.almevel.mumu.question.view.ExercisePeriodPop;
import com.almevel.mumu.question.view.GroupBottomPopup;
import com.almevel.mumu.question.view.GroupOptionPop;
import com.almevel.mumu_view.manager.SelectedPackManager;
import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.mumuclass.lib_common.base.GlobalVariable;
import com.almevel.mumuclass.lib_common.entity.QuestionGroupBean;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.event.QuestionActionMsg;
import com.almevel.mumuclass.lib_common.request.PostJsonListenner;
import com.almevel.base.util.DialogUtil;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.util.ToastUtil;
import com.almevel.base.util.Utils;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.zhaojin.myviews.Loading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 题组活动
 *
 */

public  class QuestionGroupAcitivity extends BaseViewActivity{
    /**用于区分是我创建的题组 ,还是收藏,分享的*/
    private int type = 81;
    /**题组包的类型*/
    public static String packType = "";
    /**当前页数*/
    private int pageNum = 1;
    /**
     * Query filters, each sent as its own request parameter. They are filled by the period popup,
     * the stored filter in onResume, or the lessons for type 84, and sent as empty strings until
     * set.
     */
    private String subjectId="";
    private String phaseCode="";
    private String appliedGrade = "";
    private String year = "";
    private String scope = "";
    /**
     * Only type 84 keeps this value, as set by the scope popup; loadPackList overwrites it for
     * types 81 to 83.
     */
    private String queryType = "public";
    /**题组的列表*/
    private List<QuestionGroupBean.DataListBean> packList = new ArrayList<>();
    private ExerciseGroupTypePop typePop;
    private ExerciseGroupScopePop scopePop;
    private ExercisePeriodPop periodPop;
    private TextView filterTv, periodTv;
    private PullToRefreshListView listView;
    private QuestionGroupAdapter adapter;
    private QuestionFilterSelected filterSelected;
    /**
     * Pack the bottom menu and the option popups act on; set by action 1297 or by a
     * SelectPackEvent.
     */
    private QuestionGroupBean.DataListBean selectedPack;
    private GroupOptionPop optionPop;
    private GroupBottomPopup menuPop;
    /**
     * When true, a load also looks for the pack whose id SelectedPackManager holds and stores that
     * bean as the selected pack.
     */
    private boolean isCreate;
    /**
     * Static, so it outlives this instance. It is read from the "from_type" extra, and a value of
     * 1 skips the cache clearing on back and keeps the filter on destroy. A load that finds the
     * preselected pack sets it to 2448.
     */
    public static int fromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_group_acitivy);
        // Registered here and unregistered in onDestroy, so the subscriber methods below only
        // receive events while the activity exists.
        EventBus.getDefault().register(this);
        // Setting the flag makes the first onResume → resetAndRefresh actually load; without it
        // the list would stay empty on entry.
        QuestionManager.getInstance().setLoadMore(true);
        QuestionManager.getInstance().addListener(this);
        // The extra overrides the field's initial 81. A missing extra gives 0, which matches no
        // title branch and no queryType branch, so the request keeps "public".
        type = getIntent().getIntExtra("type", 0);

        // The static values may still hold data from an earlier instance, so they are cleared
        // before the intent is read again.
        packType = "";
        fromType = 0;
        isCreate = getIntent().getBooleanExtra("isCreate", false);
        pageNum = 1;
        if (type == 81) {
            setTitle("创建的题组");
        } else if (type == 82) {
            setTitle("收藏的题组");
        } else if (type == 83) {
            setTitle("分享的题组");
        } else if(type == 84) {
            setTitle("题组选题");
        }
        initTitleBar();
        initViews();

    }

    private void initTitleBar() {
        final TextView cancelTv = findView(R.id.left_cancel_tv);
        ImageButton backBtn = findView(R.id.menu_back);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow clears the pack cache unless the screen was opened with from_type
                // 1. The cancel text only finishes, but it is hidden below anyway.
                if(QuestionGroupAcitivity.fromType != 1) {
                    QuestionPackHelper.clearCache(Utils.getContext());
                }
                finish();
            }
        });

        fromType = getIntent().getIntExtra("from_type", 0);
        backBtn.setVisibility(View.VISIBLE);
        cancelTv.setVisibility(View.GONE);
    }

    /**删除题包*/
    private void removePackById(String packId) {
        //删除
        for (QuestionGroupBean.DataListBean bean : packList) {
            // Only the first match is removed. The break ends the for-each right after the
            // removal, which avoids a ConcurrentModificationException from the iterator.
            if (bean.getPackId().equals(packId)) {
                packList.remove(bean);
                break;
            }
        }
        // An emptied list asks for a fresh page 1 instead of showing a blank adapter.
        // resetAndRefresh only loads while QuestionManager's load-more flag is set.
        if (packList.size() == 0) {
            resetAndRefresh();//refresh
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the request from the user, the school and every filter field, then sends it for the
     * current pageNum. The loading flag decides whether a blocking "加载中" dialog is shown; pull
     * gestures pass false because the list shows its own indicator.
     */
    private void loadPackList(boolean loading) {
        Loading loadingFinal = null;
        Map<String, String> map = new HashMap<>();
        // These calls assume a logged-in user with teacher info; a null there would throw before
        // any request is sent.
        map.put("userId", GlobalVariable.getInstance().getUser().getUid());
        map.put("schoolId",GlobalVariable.getInstance().getUser().getTeacherInfo().getSchoolId());
        if (type == 81) {
            queryType = "myCreate";
        } else if (type == 82) {
            queryType = "myFavorite";
        } else if (type == 83) {
            queryType = "myShared";
        }
        map.put("queryType", queryType);
        map.put("subjectId", subjectId);
        map.put("phaseCode", phaseCode);
        map.put("packType", packType);
        map.put("appliedGrade", appliedGrade);
        map.put("year", year);
        map.put("scope", scope);
        // filterSelected is first set in onResume, and the first load also starts from there. It
        // is still null when no filter is stored.
        map.put("sortType", filterSelected != null ? filterSelected.getSort() : "");
        map.put("pageNum", pageNum + "");
        if (loading) {
            loadingFinal = Loading.show(null, this, "加载中");
        }
        HttpClient.queryPack(this, map, new PostJsonListenner(this, loadingFinal) {
            @Override
            protected void code2000(ResponseResult responseResult) {
                super.code2000(responseResult);
                QuestionGroupBean bean = JsonUtils.objectFromJson(responseResult.getResult(), QuestionGroupBean.class);
                if (bean != null) {
                    // Page 1 replaces the list while later pages append. For example, a pull-up
                    // from page 1 sets pageNum to 2, so the new beans are added after the existing
                    // ones.
                    if (pageNum == 1) {
                        packList.clear();
                    }
                    // A later page with no rows only shows a toast, and pageNum keeps its
                    // incremented value.
                    if (pageNum != 1 && StringUtils.isEmpty(bean.getDataList())) {
                        ToastUtil.show("没有更多数据了", QuestionGroupAcitivity.this);
                    }
                    packList.addAll(bean.getDataList());
                    String packId = SelectedPackManager.getInstance().getSelectedPackId();
                    // With isCreate set and a stored pack id, the loaded bean with the same id
                    // replaces the stored selection, so the selection holds the fresh server copy.
                    if (!TextUtils.isEmpty(packId) && isCreate) {
                        for (int i = 0; i < packList.size(); i++) {
                            QuestionGroupBean.DataListBean bean1 = packList.get(i);
                            if (packId.equals(bean1.getPackId())) {
                                SelectedPackManager.getInstance().setSelectedPack(bean1);
                                QuestionGroupAcitivity.fromType = 2448;
                                break;
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Runs after each request, so the pull header or footer always collapses, whatever
                // the response.
                listView.onRefreshComplete();
            }
        });
    }

    private void dismissPopups() {
        if (menuPop != null && menuPop.isShowing()) {
            menuPop.dismiss();
        }
        if (optionPop != null && optionPop.isShowing()) {
            optionPop.dismiss();
        }
    }

    private void initViews() {
        scopePop = findView(R.id.question_group_scope_pop);
        periodPop = findView(R.id.question_group_period_pop);
        periodPop.setPackage(true);
        typePop = findView(R.id.question_group_type_pop);
        filterTv = findView(R.id.question_group_select_tv);
        periodTv = findView(R.id.question_group_period_tv);
        listView = findView(R.id.question_group_listview);
        View emptyView = View.inflate(this, R.layout.layout_empty_view, null);
        listView.setEmptyView(emptyView);
        // BOTH lets a pull down reload page 1 and a pull up fetch the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNum = 1;
                loadPackList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNum++;
                // Sets the load-more flag again, so the next onResume reloads page 1 through
                // resetAndRefresh.
                QuestionManager.getInstance().setLoadMore(true);
                loadPackList(false);
            }
        });

        // Type 84 filters by the teacher's first lesson, shown as fixed text that opens a period
        // picker, plus a scope popup. The other types use the period popup instead.
        if (type == 84) {
            TeaGiveLessons lessons;
            // With no lessons stored, or a null first entry, fixed fallback values are used so
            // getLessons in onResume has something to read.
            if (StringUtils.isEmpty(GlobalVariable.getInstance().getTeaGiveLessonsList())
                    || GlobalVariable.getInstance().getTeaGiveLessonsList().get(0) == null) {
                lessons = new TeaGiveLessons();
                lessons.setStudyPhaseName("小学");
                lessons.setStudyPhase("SP001");
                lessons.setSubjectName("语文");
                lessons.setSubjectId("1");
            } else {
                lessons = GlobalVariable.getInstance().getTeaGiveLessonsList().get(0);
            }
            QuestionManager.getInstance().setLessons(lessons);
            periodTv.setText(String.format("%s%s", lessons.getStudyPhaseName(), lessons.getSubjectName()));

            periodTv.setVisibility(View.VISIBLE);
            periodPop.setVisibility(View.GONE);
            scopePop.setVisibility(View.VISIBLE);
        } else {
            periodTv.setVisibility(View.GONE);
            periodPop.setVisibility(View.VISIBLE);
            scopePop.setVisibility(View.GONE);
        }
        initPopMargins();
        initListView();
        initListeners();
    }

    private void initListView() {
        adapter = new QuestionGroupAdapter(this, packList, type);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count the list's leading header row, so position 1 maps to packList
                // index 0.
                QuestionGroupBean.DataListBean bean = packList.get(position - 1);
                // Type 84 opens the pack detail for choosing questions. Other types open the
                // detail list and pass the type along so it knows the pack's source.
                if (type == 84) {
                    Intent intent = new Intent(QuestionGroupAcitivity.this, QuesiotnGroupDetailActivity.class);
                    intent.putExtra("package", bean);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(QuestionGroupAcitivity.this, QuestionGroupDetailListActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("package", bean);
                    startActivity(intent);
                }

            }
        });
    }

    private void initListeners() {
        periodTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuestionGroupAcitivity.this, QuestionSelectedPeriodActivity.class);
                startActivity(intent);
            }
        });
        periodPop.setOnChangeListener(new ExercisePeriodPop.OnChangeListener() {
            @Override
            public void onChange(String subject, String period) {
                pageNum = 1;//pageNum=1 refresh
                // The "全部" choice is sent as an empty subjectId; any other value is sent as given.
                subjectId = "全部".equals(subject) ? "" : subject;
                phaseCode = period;
                loadPackList(true);
            }
        });
        typePop.setOnChangeListener(new ExerciseGroupTypePop.OnChangeListener() {
            @Override
            public void onChange(String type) {
                pageNum = 1;
                packType = type;
                loadPackList(true);
            }
        });
        filterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuestionGroupAcitivity.this, QuestionGroupSelectfilterActivity.class);
                intent.putExtra("type", type);

                // Request code 85 starts the filter screen. The chosen filter is read back from
                // QuestionManager in onResume.
                startActivityForResult(intent, 85);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_in);
            }
        });

        scopePop.setOnChangeListener(new ExerciseGroupScopePop.OnChangeListener() {
            @Override
            public void onChange(String type) {
                pageNum = 1;
                // For type 84 the scope choice becomes the queryType sent with the request.
                queryType = type;
                loadPackList(true);
            }
        });

    }

    private void initPopMargins() {
        // Popups sit below the title bar plus 36 units scaled by the screen scale. For example, a
        // 150px title at scale 3.0 gives 150 + 108 = 258px.
        int topMagin = (int) (getResources().getDimensionPixelSize(R.dimen.title_height) + 36 * BaseViewActivity.getScreenScale(this));
        typePop.setMagin(topMagin);
        periodPop.setMagin(topMagin);
        scopePop.setMagin(topMagin);
    }

    private void showItemPop() {
        // A new popup is built on each request, so it always shows the pack and type current at
        // that moment.
        menuPop = new GroupBottomPopup(this, type);
        menuPop.setGroupBean(selectedPack);
        menuPop.showAtBottom(listView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemBottomEvent(QuestionActionEvent event) {
        // The instanceof check means only events tagged with this activity class are handled, not
        // those from other screens.
        if (event.getActivity() instanceof QuestionGroupAcitivity) {
            switch (event.getAction()) {
                // 1297 records the tapped pack and opens the bottom menu. Codes 1298 to 1301 open
                // an option popup for that code on the same pack.
                case 1297:
                    selectedPack = event.getPackBean();
                    showItemPop();
                    break;
                case 1298:
                case 1299:
                case 1300:
                case 1301:
                    optionPop = new GroupOptionPop(this, event.getAction());
                    optionPop.setGroupBean(selectedPack);
                    optionPop.show();
                    break;
                case 1302:
                    // Relies on selectedPack being set by an earlier 1297 or SelectPackEvent. A
                    // pack the user created shows a notice instead of a favorite request.
                    if (GlobalVariable.getInstance().getUser().getUid().equals(selectedPack.getCreator())) {
                        DialogUtil.show("提示", "该题组来自于您的分享，无需再次收藏", "确定", this);
                    } else {
                        QuestionPackHelper.collect(this, selectedPack.getPackId(), selectedPack.getCreator(), true);
                    }
                    break;
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs the same cache rule as the back arrow, after the superclass has already begun
        // finishing.
        if(QuestionGroupAcitivity.fromType != 1) {
            QuestionPackHelper.clearCache(Utils.getContext());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The filter is kept only for from_type 1. fromType is then reset so a later instance does
        // not inherit it.
        QuestionManager.getInstance().setKeepFilter(fromType == 1);
        EventBus.getDefault().unregister(this);
        fromType=0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Type 84 takes subject and phase from QuestionManager's lessons, which initViews seeded
        // and the period picker may have changed. Types 81 to 83 tell the period popup which
        // source to list from.
        if (type == 84) {
            TeaGiveLessons lessons = QuestionManager.getInstance().getLessons();
            periodTv.setText(String.format("%s%s", lessons.getStudyPhaseName(), lessons.getSubjectName()));
            subjectId = lessons.getSubjectId();
            phaseCode = lessons.getStudyPhase();
        } else if (type == 81) {
            periodPop.setSource("myCreate");
        } else if (type == 82) {
            periodPop.setSource("myFavorite");
        } else if (type == 83) {
            periodPop.setSource("myShared");
        }
        filterSelected = QuestionManager.getInstance().getFilter();
        // With no stored filter, grade, year and scope keep their previous values.
        if (filterSelected != null) {
            appliedGrade = filterSelected.getGradeBean().getCode();
            year = filterSelected.getYearBean().getCode();
            scope = filterSelected.getApplyBean().getCode();
        }
        // Menus are dismissed first so none points at a pack that the reload may replace.
        dismissPopups();
        resetAndRefresh();
    }

    private void resetAndRefresh() {
        pageNum = 1;//pageNum=1 refresh
        // Loads only when the flag is set and clears it first, so returning to this screen reloads
        // page 1 only after a create or a pull-up set the flag.
        if (QuestionManager.getInstance().isLoadMore()) {
            QuestionManager.getInstance().setLoadMore(false);
            loadPackList(true);
        }
    }

    /**
     * 刷新搜索次数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void packSearchEvent(PackSearchEvent event) {
        // Every entry with a matching id gets one more search, and an empty id changes nothing.
        if (!TextUtils.isEmpty(event.getPackId())) {
            for (QuestionGroupBean.DataListBean bean : packList) {
                if (bean.getPackId().equals(event.getPackId())) {
                    bean.setSearchTimes(bean.getSearchTimes() + 1);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void select2ExerEvent(SelectPackEvent event) {
        selectedPack = event.getPackBean();
        // The pack becomes the shared selection before QuestionManager is reset for the new
        // selection.
        SelectedPackManager.getInstance().setSelectedPack(selectedPack);
        QuestionManager.getInstance().reset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitDataEvent(QuestionActionMsg msg) {
        String toastStr = "";
        // Sharing and favoriting patch the matching entry in place. Deleting, unsharing,
        // unfavoriting and code 16 remove it, and code 16 sets no toast text.
        switch (msg.type) {
            case 10: //删除题组包
                toastStr = "删除成功";
                removePackById(msg.getPackageId());
                break;
            case 12: //分享题组包
                for (QuestionGroupBean.DataListBean bean : packList) {
                    if (bean.getPackId().equals(msg.getPackageId())) {
                        bean.setCommonShared(msg.getCommonShared());
                        bean.setSchoolShared(msg.getSchoolShared());
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                toastStr = "分享成功";
                break;
            case 13: //取消分享题组包
                toastStr = "取消分享成功";
                removePackById(msg.getPackageId());
                break;
            case 14: //收藏题组包
                for (QuestionGroupBean.DataListBean bean : packList) {
                    if (bean.getPackId().equals(msg.getPackageId())) {
                        bean.setFavoriteFlag("001");
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                toastStr = "收藏成功";
                break;
            case 15: //取消收藏题组包
                toastStr = "取消收藏成功";
                removePackById(msg.getPackageId());
                break;
            case 16:
                removePackById(msg.getPackageId());
                break;
        }

        // The toast is shown only when the action came from this activity class, so actions from
        // other screens update the list silently.
        if(msg.getCurrentActivity() instanceof QuestionGroupAcitivity){
            ToastUtil.show(toastStr, this);
        }
    }
}
