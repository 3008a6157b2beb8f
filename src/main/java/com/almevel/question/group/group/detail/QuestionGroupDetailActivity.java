/*
 * Shows one question pack's questions in an expandable list grouped by operation type, with a
 * shared question basket, a preview screen and a favorite action. onCreate reads the pack from the
 * "package" extra, builds the views, asks the view model for the detail and observes returnData;
 * handleDetail then rebuilds groupList in place for the adapter. Basket contents live in the
 * ExercisesGroupingUtils singleton, so the count text is re-read on every resume and after clears.
 * ActivityManager's refresh flag decides whether onResume refetches, and
 * QuestionGroupActivity.from_type hides the basket button and favorite label and swaps the basket
 * icon.
 */
package com.almevel.question.group.group.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ExercisesNewDetail;
import com.almevel.base.bean.QuestionGroupBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.event.QuestionActionMsg;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.question.R;
import com.almevel.question.databinding.QuestionActivityGroupDetailBinding;
import com.almevel.question.group.exercises.detail.ChoosingExercisesLookDetailsActivity;
import com.almevel.question.group.exercises.preview.PreviewExercisesActivity;
import com.almevel.question.group.group.QuestionGroupActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.almevel.question.util.ActivityManager;
import com.almevel.question.dialog.BasketPopupWindow;
import com.almevel.question.util.FavoriteHelper;
import com.almevel.comm.util.ToastUtil;

public class QuestionGroupDetailActivity extends BaseMvvmActivity<QuestionActivityGroupDetailBinding,
        DetailViewModel> implements View.OnClickListener{
    /**
     * Set only from the intent in onCreate; every later method assumes it is non-null because a
     * missing pack finishes the activity before initView runs.
     */
    private QuestionGroupBean.DataListBean packBean;
    private TextView favoriteTv;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced, followed by notifyDataSetChanged.
     */
    private final List<ResQuestionListBeans> groupList = new ArrayList<>();
    private QuestionGroupAdapter adapter;
    public TextView test_basket_num_tv;
    public ImageView basket_img;

    private void initView() {
        test_basket_num_tv = dataBinding.basketNumText;
        basket_img = dataBinding.basketImage;
        favoriteTv = findViewById(R.id.right_tv);

        // "001" is also the value questionActionEvent writes after a successful favorite, so both
        // paths agree on the label.
        if ("001".equals(packBean.getFavoriteFlag())) {
            favoriteTv.setText("已收藏");
        } else {
            favoriteTv.setText("收藏");
        }
        ((TextView) dataBinding.empty.findViewById(R.id.empty_tv)).setText("暂无习题");
        dataBinding.previewListView.setEmptyView(dataBinding.empty);
        adapter = new QuestionGroupAdapter(this, groupList) {
            @Override
            public void onCountChanged() {
                QuestionGroupDetailActivity.this.updateCountUI();
            }
        };
        dataBinding.previewListView.setAdapter(adapter);
        // groupList is normally still empty here; fillGroups repeats the expansion once groups
        // exist.
        for (int i = 0; i < groupList.size(); i++) {
            dataBinding.previewListView.expandGroup(i);
        }
        // Returning true consumes group clicks, so groups stay expanded and cannot be collapsed.
        dataBinding.previewListView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        dataBinding.previewListView.setOnChildClickListener(this::openQuestionDetail);
        if (QuestionGroupActivity.from_type == 1){
            dataBinding.goBasketButton.setVisibility(View.GONE);
        }
        dataBinding.basketNumLayout.setOnClickListener(this);
        dataBinding.goBasketButton.setOnClickListener(this);
        favoriteTv.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_activity_group_detail;
    }

    @Override
    public DetailViewModel getViewModel() {

        return new ViewModelProvider(this).get(DetailViewModel.class);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.go_basket_btn) {
            //购物车按钮
            openPreview();
        } else if (id == R.id.test_basket_num_layout) {
            // The popup opens only when the basket holds at least one question.
            if (ExercisesGroupingUtils.getInstence().getBasketCount() > 0){
                showBasketPopup();
            }
        } else if (id == R.id.right_tv) {
                /*自己的题单不能收藏*/
            if (GlobalVariable.getInstance().getUser().getUid().equals(packBean.getCreator())) {
                DialogUtil.show("提示", "该题组来自于您的分享，无需再次收藏",
                        "确定", this);
                return;
            }
            // The label and flag do not change here; they change in questionActionEvent when a
            // type 14 message arrives.
            FavoriteHelper.addFavorite(this, packBean.getPackId(), packBean.getCreator(), true);
        }
    }
    private void openPreview() {
        if (ExercisesGroupingUtils.getInstence().getBasketCount() == 0) {
            Toast.makeText(this, "试题篮不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        List<ResQuestionListBeans>beans = ExercisesGroupingUtils.getInstence().getBasketList();
        Intent intent = new Intent(this, PreviewExercisesActivity.class);
        // The cast needs the runtime list to be Serializable, or it throws ClassCastException.
        intent.putExtra("beans", (Serializable) beans);
        startActivityForResult(intent, 0x101);
    }

    private void setBtnEnvable() {
        // The button is enabled only while the shared basket list is non-empty.
        dataBinding.goBasketButton.setEnabled(!StringUtils.isEmpty(ExercisesGroupingUtils.getInstence().getBasketList()));
    }
    private void observeViewModel() {
        // LiveData hands the latest value to a newly active observer, so a result set after
        // loadPackDetail is still delivered.
        viewModel.returnData.observe(this, this::handleDetail);
    }
    private boolean openQuestionDetail(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Positions map directly onto groupList and each group's mDatas, so the list must match
        // what the adapter shows.
        ResQuestionListBean questionBean = groupList.get(groupPosition).getmDatas().get(childPosition);
        Intent intent = new Intent(QuestionGroupDetailActivity.this, ChoosingExercisesLookDetailsActivity.class);
        intent.putExtra("bean", questionBean);
        intent.putExtra("fromType", ChoosingExercisesLookDetailsActivity.FROM_PULBIC_TYPE);
        startActivity(intent);
        return false;
    }


    private void handleDetail(ExercisesNewDetail detail) {
        // A detail with questions but no order templates still passes this check and produces an
        // empty list.
        if (detail == null || detail.getQuestions() == null || detail.getQuestions().size() <= 0) {
            showLoadError();
        } else {
            groupList.clear();
            fillGroups(detail);
        }
    }
    /**
     * Each template becomes one group, and each template entry is matched by id against every
     * question, so group order follows the templates. For example, templates listing [q3, q1] over
     * questions [q1, q2, q3] give a group [q3, q1], and q2 appears in no group.
     */
    private void fillGroups(ExercisesNewDetail detail) {
        if (QuestionGroupActivity.from_type == 1){
            favoriteTv.setVisibility(View.GONE);
           dataBinding.basketImage.setImageResource(R.drawable.question_icon_text);
        }
        else  favoriteTv.setVisibility(View.VISIBLE);
        // The visibility changes above still apply when detail is null.
        if (detail == null) return;
        List<ExercisesNewDetail.QuestionOrderInfoTemplatesBean> detaillist = detail.getQuestionOrderInfoTemplates();
        for (int i = 0; i < StringUtils.getListSize(detaillist); i++ ) {
            ExercisesNewDetail.QuestionOrderInfoTemplatesBean bean = detaillist.get(i);
            ResQuestionListBeans group = new ResQuestionListBeans();
            group.setTitle(bean.getOperTypeName());
            group.setType(bean.getOperTypeName());
            List<ExercisesNewDetail.QuestionOrderInfoTemplatesBean.PackOrCartDetailTemplatesBean> packOrCartDetailTemplates = bean.getPackOrCartDetailTemplates();
            List<ResQuestionListBean> questionlist = new ArrayList<>();
            for (int j = 0; j < StringUtils.getListSize(packOrCartDetailTemplates);j++){
                for (int k = 0;k < StringUtils.getListSize(detail.getQuestions());k++){
                    if (packOrCartDetailTemplates.get(j).getQuestionId().equals(detail.getQuestions().get(k).getQuestionId())){
                        if (ExercisesGroupingUtils.getInstence().isComplex(detail.getQuestions().get(k))) {
                            // Sub-question scores are copied by position into the shared question
                            // objects, so the template needs at least as many sub-entries as the
                            // question has sub-questions.
                            List<ExercisesNewDetail.QuestionOrderInfoTemplatesBean.PackOrCartDetailTemplatesBean.PackOrCartSubQuestionDetailTemplate> subquestion = packOrCartDetailTemplates.get(j).getPackOrCartSubQuestionDetailTemplates();
                            for (int t = 0; t < detail.getQuestions().get(k).getSubQuestions().size(); t++){
                                detail.getQuestions().get(k).getSubQuestions().get(t).setScoreTotal(subquestion.get(t).getScore());
                            }
                        }
                        questionlist.add(detail.getQuestions().get(k));
                    }
                }
            }
            group.setmDatas(questionlist);
            groupList.add(group);
        }
        // expandGroup only works on groups the adapter already knows, so expansion waits until
        // groupList is refilled.
        for (int i = 0; i < groupList.size(); i++) {
            dataBinding.previewListView.expandGroup(i);
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void questionActionEvent(QuestionActionMsg eventMsg) {
        if (eventMsg.type == 14){
            ToastUtil.show("收藏成功",this);
            favoriteTv.setText("已收藏");
            packBean.setFavoriteFlag("001");
            // Setting the flag makes the next onResume refetch the pack.
            ActivityManager.getInstance().setNeedRefresh(true);
        }
    }
    /**
     * The flag is reset before fetching, so each set causes one refetch; otherwise only the
     * adapter is redrawn.
     */
    private void reloadIfNeeded() {
        if (!ActivityManager.getInstance().isNeedRefresh()) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }
        ActivityManager.getInstance().setNeedRefresh(false);
        if (packBean == null) return;
        viewModel.fetchPackQuestions(packBean.getPackId());
    }

    public void updateCountUI() {
        // The count fills %d and the score fills %s, so 3 questions worth 12 points render as "已选
        // 3 题，共 12 分" with both numbers in orange through Html.fromHtml.
        String text = String.format(Locale.getDefault(), "已选 <font color=\"#FF6600\">%d</font> 题，共 <font color=\"#FF6600\">%s</font> 分", ExercisesGroupingUtils.getInstence().getBasketCount(), ExercisesGroupingUtils.getInstence().countScorce());
        dataBinding.basketNumText.setText(Html.fromHtml(text));
        setBtnEnvable();
    }

    private void showBasketPopup() {
        BasketPopupWindow basketPopup = new BasketPopupWindow(this, this::clearBasket);
        basketPopup.setFromType(QuestionGroupActivity.from_type);
        basketPopup.show(dataBinding.basketBottomLayout);
    }

    /**
     * Clearing the shared records requires redrawing the list and the count together so that
     * neither shows stale selections.
     */
    private void clearBasket(View view) {
        ExercisesGroupingUtils.getInstence().clearRecords();
        adapter.notifyDataSetChanged();
        updateCountUI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack();
        ActivityManager.getInstance().register(this);
        packBean = (QuestionGroupBean.DataListBean) getIntent().getSerializableExtra("package");
        if (packBean == null ) {
            showLoadError();
            return;
        }
        // Because the flag is true, the first onResume also calls fetchPackQuestions after
        // loadPackDetail has been issued here.
        ActivityManager.getInstance().setNeedRefresh(true);
        setTitle(packBean.getPackName());
        initView();
        viewModel.loadPackDetail(packBean.getPackId());
        observeViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
       EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadIfNeeded();
        // The basket is a singleton that other screens can change, so the count is re-read on
        // every resume.
        updateCountUI();
    }

    private void showLoadError() {
        // Every load failure, whether a missing pack or an empty detail, ends the screen after the
        // toast.
        Toast.makeText(this, "获取习题失败", Toast.LENGTH_SHORT).show();
        finish();
    }

}
