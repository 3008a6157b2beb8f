/*
 * Shows the details of one question and the actions a teacher can take on it: add it to or remove
 * it from the question basket, report an error, favourite it, share it, delete it or mark it.
 * readIntent loads the question bean and the launch flags from the Intent. It then either builds
 * the view at once or first asks the ViewModel for the student's wrong-answer records, which
 * fillWrongInfo merges into the bean before initView runs from onLoadComplete. showDiffrentButton
 * picks the action buttons from the launch source, and updateButtons sets their labels from the
 * bean's state. The bean is updated in place by dialog results arriving in onMessageEvent, by the
 * correction screen's result and by the mark LiveDatabus event, and each of these calls
 * updateButtons again.
 */
package com.almevel.question.group.exercises.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.WrongRemark;
import com.almevel.base.bean.wrong.WrongQuestionInfos;
import com.almevel.base.event.QuestionActionMsg;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.question.R;
import com.almevel.question.databinding.QuestionActivityExercisesDetailsBinding;
import com.almevel.question.group.exercises.correction.TeaErrorCorrectionActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;
import org.greenrobot.eventbus.Subscribe;
import com.almevel.comm.util.ToastUtil;
import com.almevel.question.util.FavoriteHelper;
import com.almevel.question.dialog.ShareQuestionDialog;
import com.almevel.question.dialog.QuestionActionDialog;
import com.almevel.wrong.util.ChapterSelectionManager;

/**
 * Activity reached through this route path or the static start methods; every feature here reads
 * or writes the single bean field, so that field must be set in readIntent before any view method
 * runs.
 */
@Route(path = "/question/exerciseDetail")
public class ChoosingExercisesLookDetailsActivity extends BaseMvvmActivity<QuestionActivityExercisesDetailsBinding, ExercisesViewModel> implements View.OnClickListener {
    /**
     * Question on screen, taken from the "bean" extra; fillWrongInfo, onMessageEvent and
     * onActivityResult change it in place and never replace it.
     */
    private ResQuestionListBean bean;
    /**
     * One of the FROM_* constants; the default of 0 matches no case in showDiffrentButton, so the
     * four buttons it controls keep their layout visibility.
     */
    private int fromType;
    /**
     * Read from the "showAdd" extra; when true, updateButtons hides the add/remove button.
     */
    private boolean disShowAdd;
    private boolean isEdit;
    private Context context;
    private boolean fromCorrect;
    /**
     * Becomes true only after the correction screen returns RESULT_OK; after that, adding to the
     * basket is refused and the back paths return RESULT_OK with the question id.
     */
    private boolean corrected = false;
    private boolean disShowBottom;
    /**
     * Always holds just the current bean after collect, deleteRes or share; those methods pass it
     * to the dialogs, and onMessageEvent attaches it to each incoming message.
     */
    private final List<ResQuestionListBean> checkedList = new ArrayList<>();
    private boolean showMark;
    private boolean showMyAnswer;
    private boolean isFromWrong;
    private boolean disShowUseTimes;
    private String status;


    /**
     * Launch sources compared against fromType to decide which action buttons are shown.
     */
    public static final int FROM_PULBIC_TYPE = 129; //校本资源
    public static final int FROM_BASKET_TYPE = 130; //我的试题篮
    public static final int FROM_CREATE_TYPE = 131; //我的创作
    public static final int FROM_COLLECT_TYPE = 132; //我的收藏
    public static final int FROM_SHARE_TYPE = 133; //我的分享

    /**
     * updateButtons runs here after showDiffrentButton, so a question whose isCorrected is "1"
     * ends with its error button hidden even when the source case made it visible.
     */
    private void initView() {
        bindQuestionInfo();
        showDiffrentButton();
        updateButtons();
        if (!bean.isNeedPictureAnswer()) {
            dataBinding.subjectiveText.setVisibility(View.GONE);
        } else {
            dataBinding.subjectiveText.setVisibility(View.VISIBLE);
        }
    }


    // 显示布局按钮
    public void showDiffrentButton() {
        // A source can show or hide only these four buttons; updateButtons later sets their text
        // and icons.
        switch (fromType) {
            case FROM_PULBIC_TYPE:
                dataBinding.collectText.setVisibility(View.VISIBLE);
                // The error-report button appears only when the source is "2" and the question has
                // no shared info.
                if ("2".equals(bean.getSource())) {
                    if (bean.getSharedInfo() == null)
                        dataBinding.startErrorText.setVisibility(View.VISIBLE);
                    else
                        dataBinding.startErrorText.setVisibility(View.GONE);
                } else
                    dataBinding.startErrorText.setVisibility(View.GONE);
                dataBinding.shareText.setVisibility(View.GONE);
                dataBinding.deleteText.setVisibility(View.GONE);
                break;
            case FROM_BASKET_TYPE:
                dataBinding.collectText.setVisibility(View.GONE);
                if ("2".equals(bean.getSource())) {
                    // Same rule as the public case, but it is also hidden while editing; the first
                    // else pairs with the isEdit check and the second with the shared-info check.
                    if (bean.getSharedInfo() == null)
                        if (isEdit)
                            dataBinding.startErrorText.setVisibility(View.GONE);
                        else
                            dataBinding.startErrorText.setVisibility(View.VISIBLE);
                    else
                        dataBinding.startErrorText.setVisibility(View.GONE);
                } else
                    dataBinding.startErrorText.setVisibility(View.GONE);
                dataBinding.shareText.setVisibility(View.GONE);
                dataBinding.deleteText.setVisibility(View.GONE);
                break;
            case FROM_CREATE_TYPE:
                dataBinding.collectText.setVisibility(View.GONE);
                dataBinding.startErrorText.setVisibility(View.GONE);
                dataBinding.shareText.setVisibility(View.VISIBLE);
                dataBinding.deleteText.setVisibility(View.VISIBLE);
                break;
            case FROM_COLLECT_TYPE:
                dataBinding.collectText.setVisibility(View.VISIBLE);
                dataBinding.startErrorText.setVisibility(View.GONE);
                dataBinding.shareText.setVisibility(View.GONE);
                dataBinding.deleteText.setVisibility(View.GONE);
                break;
            case FROM_SHARE_TYPE:
                dataBinding.collectText.setVisibility(View.GONE);
                dataBinding.startErrorText.setVisibility(View.GONE);
                dataBinding.shareText.setVisibility(View.VISIBLE);
                dataBinding.deleteText.setVisibility(View.GONE);
                break;
        }
    }

    // 更新按钮状态
    private void updateButtons() {
        // Correction and no-bottom modes hide the whole action bar and skip every label update
        // below.
        if (fromCorrect || disShowBottom) {
            dataBinding.selectActionLayout.setVisibility(View.GONE);
            // The mark button is only ever made visible here, for a non-complex question with
            // marking on; the mark success event in rxMark hides it again.
            if (showMark && !bean.isComlex()) {
                dataBinding.xcText.setVisibility(View.VISIBLE);
            }

            return;
        }
        dataBinding.selectActionLayout.setVisibility(View.VISIBLE);
        // If the basket list is null, the add/remove button is left exactly as it was.
        if (ExercisesGroupingUtils.getInstence().getBasketList() != null) {
            if (disShowAdd) {
                dataBinding.chooseSelectText.setVisibility(View.GONE);
            } else {
                // A question with isCorrected "1" loses both the add button and the error button,
                // whatever showDiffrentButton set.
                if ("1".equals(bean.getIsCorrected())) {// 判断是否是无效题目
                    dataBinding.chooseSelectText.setVisibility(View.GONE);
                    dataBinding.startErrorText.setVisibility(View.GONE);
                } else {
                    dataBinding.chooseSelectText.setVisibility(View.VISIBLE);
                }
                // The label follows basket membership: "remove" on a yellow shape when the
                // question is in the basket, "select" on a blue one when it is not.
                if (ExercisesGroupingUtils.getInstence().containsKey(bean)) {
                    dataBinding.chooseSelectText.setText("移除");
                    dataBinding.chooseSelectText.setBackgroundResource(R.drawable.question_shape_delete_yellow);
                } else {
                    dataBinding.chooseSelectText.setText("选入");
                    dataBinding.chooseSelectText.setBackgroundResource(R.drawable.shape_question_jion_blue);
                }
            }
        }

        // Only the flag "001" (the value set after a favourite succeeds) counts as favourited; any
        // other value, including null, shows the plain favourite label.
        if (!"001".equals(bean.getFavoriteFlag())) {
            dataBinding.collectText.setText("收藏");
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_flow, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            dataBinding.collectText.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_res_qxsc, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            dataBinding.collectText.setCompoundDrawables(null, drawable, null, null);
            // The favourite list says "cancel favourite" for a favourited question; other sources
            // say "favourited".
            if (fromType == FROM_COLLECT_TYPE)
                dataBinding.collectText.setText("取消收藏");
            else
                dataBinding.collectText.setText("已收藏");
        }
        // An empty or null shareType means not shared; the share list then says "cancel share",
        // and other sources say "shared".
        if (TextUtils.isEmpty(bean.getShareType())) {
            dataBinding.shareText.setText("分享");
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_share, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            dataBinding.shareText.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_shareed, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            dataBinding.shareText.setCompoundDrawables(null, drawable, null, null);
            if (fromType == FROM_SHARE_TYPE)
                dataBinding.shareText.setText("取消分享");
            else
                dataBinding.shareText.setText("已分享");
        }


    }


    @Override
    public int getLayoutId() {
        return R.layout.question_activity_exercises_details;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The clicks are bound before readIntent because readIntent may build the view at once;
        // observe is registered after the answer load may already have started.
        super.onCreate(savedInstanceState);
        this.context = this;
        setTitle("题目详情");
        bindViews();
        readIntent();
        rxMark();
        observe();
    }

    @Override
    public ExercisesViewModel getViewModel() {
        // ViewModelProvider scoped to this activity returns the same ExercisesViewModel for each
        // call within its lifetime.
        return new ViewModelProvider(this).get(ExercisesViewModel.class);
    }

    private void observe() {

        viewModel.returnData.observe(this, (list) -> {
            // An empty result leaves the bean untouched; otherwise the first record is used for
            // the top-level question and the whole list is searched for sub-questions. No view
            // refresh happens here, because initView runs from onLoadComplete.
            if (StringUtils.isEmpty(list))
                return;
            fillWrongInfo(list, list.get(0), bean);
        });
    }

    /**
     * Copies one answer record onto one question bean and recurses into sub-questions; the answer
     * fields are written only when the record's questionId equals the bean's.
     */
    private void fillWrongInfo(List<WrongQuestionInfos> list, WrongQuestionInfos record, ResQuestionListBean questionListBean) {
        List<String> sources = record.getSources();
        List<WrongQuestionInfos.BlankAnswerVOSBean> blankAnswerVOS = record.getBlankAnswerVOS();
        StringBuilder source = new StringBuilder();
        // Joins the sources with commas without a trailing comma, so sources A and B give "A,B".
        for (int i = 0; i < StringUtils.getListSize(sources); i++) {
            source.append(sources.get(i));
            if (i != StringUtils.getListSize(sources) - 1)
                source.append(",");
        }
        questionListBean.setSource(source.toString());
        // With no remarks, a placeholder remark with an empty id and the text "none" is stored;
        // otherwise only the first remark is used.
        if (StringUtils.isEmpty(record.getRemarks())) {      //备注信息处理
            WrongRemark remarkBean = new WrongRemark();
            remarkBean.setId("");
            remarkBean.setRemark("无");
            questionListBean.setRemakr(remarkBean);
        } else
            questionListBean.setRemakr(record.getRemarks().get(0));
        // Filter types not listed below keep their answer fields as they were; only source and
        // remark have changed by this point.
        switch (questionListBean.getFilterType()) {
            case "QT005":
            case "QT007":
                if (questionListBean.getQuestionId().equals(record.getQuestionId())) {
                    if (StringUtils.isEmpty(blankAnswerVOS)) {
                        questionListBean.setUrl("");
                    } else {
                        // These types keep the first blank's answer as the url, together with its
                        // status.
                        questionListBean.setUrl(blankAnswerVOS.get(0).getSingleAnswer());
                        questionListBean.setSingleStatus(blankAnswerVOS.get(0).getSingleStatus());
                    }
                }
                break;
            case "QT006":
            case "QT008":
                // 复合题：逐个子题匹配对应的作答信息
                for (int i = 0; i < questionListBean.getSubQuestions().size(); i++) {
                    ResQuestionListBean item = questionListBean.getSubQuestions().get(i);
                    for (WrongQuestionInfos infos : list) {
                        if (item.getQuestionId().equals(infos.getQuestionId())) {
                            fillWrongInfo(list, infos, item);
                            break;
                        }
                    }
                }
                break;
            case "QT009":
            case "QT010":
                if (questionListBean.getQuestionId().equals(record.getQuestionId())) {
                    if (StringUtils.isEmpty(blankAnswerVOS)) {
                        questionListBean.setStudentAnswer("");
                    } else {
                        // Joins every blank's answer, so answers "A" and "C" give "A,C"; the
                        // status is not copied for these types.
                        StringBuilder answerOption = new StringBuilder();
                        for (int i = 0; i < blankAnswerVOS.size(); i++) {
                            answerOption.append(blankAnswerVOS.get(i).getSingleAnswer());
                            if (blankAnswerVOS.size() - 1 != i)
                                answerOption.append(",");
                        }
                        questionListBean.setStudentAnswer(answerOption.toString());
                    }
                }
                break;

            case "QT001":
            case "QT002":
            case "QT004":

                if (questionListBean.getQuestionId().equals(record.getQuestionId())) {
                    if (StringUtils.isEmpty(blankAnswerVOS)) {
                        questionListBean.setStudentAnswer("");
                    } else {
                        // Only the first blank is used, for both the answer and its status.
                        questionListBean.setStudentAnswer(blankAnswerVOS.get(0).getSingleAnswer());
                        questionListBean.setSingleStatus(blankAnswerVOS.get(0).getSingleStatus());
                    }
                }
                break;
            case "QT003":
                if (questionListBean.getQuestionId().equals(record.getQuestionId())) {
                    if (StringUtils.isEmpty(blankAnswerVOS)) {
                        questionListBean.setStudentBlankAnswers(null);
                    } else {
                        // Builds one BlankAnswer per returned blank, in order; an empty blank list
                        // clears the list to null instead of leaving an empty one.
                        List<ResQuestionListBean.BlankAnswer> studentBlankAnswers = new ArrayList<>();
                        for (int i = 0; i < blankAnswerVOS.size(); i++) {
                            ResQuestionListBean.BlankAnswer answer = new ResQuestionListBean.BlankAnswer();
                            answer.setSingleAnswer(blankAnswerVOS.get(i).getSingleAnswer());
                            answer.setSingleStatus(blankAnswerVOS.get(i).getSingleStatus());
                            studentBlankAnswers.add(answer);
                        }
                        questionListBean.setStudentBlankAnswers(studentBlankAnswers);
                    }
                }
                break;
        }

    }


    private void rxMark() {
        // Fires whenever the mark key is posted; it hides the mark button and sets the chapter
        // manager's refresh flag to true for the wrong-question pages.
        LiveDatabus.getInstance().with(ExercisesViewModel.MARK_KEY).observe(this, (any) -> {
            ToastUtil.show("标记成功", this);
            dataBinding.xcText.setVisibility(View.GONE);
            //将错题本页面数据刷新
            ChapterSelectionManager.getInstance().setNeedRefresh(true);

        });

    }

    private void readIntent() {
        // The "bean" extra is required, because every view method dereferences it; status may be
        // null, and it is passed on only when the answer load runs.
        bean = (ResQuestionListBean) getIntent().getSerializableExtra("bean");
        fromType = getIntent().getIntExtra("fromType", 0);
        disShowAdd = getIntent().getBooleanExtra("showAdd", false);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        fromCorrect = getIntent().getBooleanExtra("fromCorrect", false);
        disShowBottom = getIntent().getBooleanExtra("disShowBottom", false);
        showMark = getIntent().getBooleanExtra("isShowMark", false);
        showMyAnswer = getIntent().getBooleanExtra("showMyAnswer", false);
        isFromWrong = getIntent().getBooleanExtra("isFromWrong", false);
        disShowUseTimes = getIntent().getBooleanExtra("disShowUseTimes", false);
        status = getIntent().getStringExtra("status");
        // With showMyAnswer, the view is not built here; it waits for the loaded records to be
        // merged and for onLoadComplete.
        if (showMyAnswer)
            showMyAnswer();
        else
            initView();

    }

    private void showMyAnswer() {
        // Loads the wrong-answer records for this question id and status; the result reaches
        // fillWrongInfo through the observer set up in observe.
        viewModel.loadWrongQuestionInfo(bean.getQuestionId(), status);
    }


    private void bindViews() {
        dataBinding.startErrorText.setOnClickListener(this);
        dataBinding.chooseSelectText.setOnClickListener(this);
        dataBinding.menuBackButton.setOnClickListener(this);
        dataBinding.shareText.setOnClickListener(this);
        dataBinding.deleteText.setOnClickListener(this);
        dataBinding.collectText.setOnClickListener(this);
        dataBinding.xcText.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; this activity is the listener for all seven buttons
        // bound in bindViews.
        int id = v.getId();
        if (id == R.id.start_error_tv) {
            // Passes the bean's id, not its questionId, and waits for onActivityResult with
            // ERROR_CODE.
            Intent intent = new Intent(context, TeaErrorCorrectionActivity.class);
            intent.putExtra("questionId", bean.getId());
            startActivityForResult(intent, TeaErrorCorrectionActivity.ERROR_CODE);
        } else if (id == R.id.choosing_exercises_select) {
            // Once the question has been reported as wrong, it can no longer be put in the basket.
            if (corrected) {
                Toast.makeText(context, "该题存在错误，无法添加到试题篮", Toast.LENGTH_SHORT).show();
                return;
            }
            selectQuestion();
        } else if (id == R.id.menu_back) {
            // Same result handling as onBackPressed: only a corrected question sends RESULT_OK
            // with its id.
            if (corrected) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("questionId", bean.getId());
                setResult(Activity.RESULT_OK, resultIntent);
            }
            finish();
        } else if (id == R.id.shareTv) { //分享
            share();
        } else if (id == R.id.deleteTv) { //删除
            deleteRes();
        } else if (id == R.id.collect_Tv) { //收藏
            // The check order matters: a question created by the current user is refused first,
            // then an invalid question, and only otherwise does collect run.
            if (GlobalVariable.getInstance().getUser().getUid().equals(bean.getCreator()))
                DialogUtil.show("提示", "该习题来自于您的分享，无需再次收藏。", "确定", this);
            else if ("1".equals(bean.getIsCorrected()))
                DialogUtil.show("提示", "本题目为无效题目，不能收藏！", "确定", this);
            else
                collect();
        } else if (id == R.id.xc_tv) {
            getQuestionMark();
        }

    }

    private void getQuestionMark() {
        // Sends the question id plus the comma-joined sub-question ids; success comes back through
        // the LiveDatabus mark key handled in rxMark.
        viewModel.markQuestion(bean.getQuestionId(), getquestionIds());

    }

    private String getquestionIds() {
        StringBuilder builder = new StringBuilder();
        // For a complex question with sub-question ids 11 and 12 this returns "11,12"; a question
        // that is not complex gives an empty string.
        if (bean.isComlex()) {
            int listSize = StringUtils.getListSize(bean.getSubQuestions());
            for (int i = 0; i < listSize; i++) {
                builder.append(bean.getSubQuestions().get(i).getQuestionId());
                if (i != listSize - 1)
                    builder.append(",");
            }
            return builder.toString();
        }
        return "";
    }

    // 收藏
    private void collect() {
        // An already favourited question opens the dialog in mode 5, whose success message sets
        // the flag to "002"; otherwise FavoriteHelper adds it directly.
        checkedList.clear();
        checkedList.add(bean);
        if (bean != null && "001".equals(bean.getFavoriteFlag())) {
            QuestionActionDialog dialog = new QuestionActionDialog(this, 5);
            dialog.setQuestionList(checkedList);
            dialog.show();
        } else
            FavoriteHelper.addFavorite(this, bean, true);
    }

    // 删除
    public void deleteRes() {
        checkedList.clear();
        checkedList.add(bean);
        // 删除
        QuestionActionDialog dialog = new QuestionActionDialog(this, 0);
        dialog.setQuestionList(checkedList);
        dialog.show();
    }

    //分享
    private void share() {
        checkedList.clear();
        checkedList.add(bean);
        // An unshared question opens the share dialog; a shared one opens the action dialog in
        // mode 3, whose message clears shareType.
        if (TextUtils.isEmpty(bean.getShareType())) { // 实现弹出的是分享对话框
            ShareQuestionDialog dialog = new ShareQuestionDialog(this, bean);
            dialog.show();
        } else {          // 实现弹出的是取消对话框
            QuestionActionDialog dialog = new QuestionActionDialog(this, 3);
            dialog.setQuestionList(checkedList);
            dialog.show();
        }
    }

    // 选入或移除
    private void selectQuestion() {
        if (ExercisesGroupingUtils.getInstence().containsKey(bean)) {
            // While editing, the last remaining basket group cannot be removed, so the edited set
            // never becomes empty.
            if (isEdit && ExercisesGroupingUtils.getInstence().getBasketGroupCount() == 1) {
                DialogUtil.show("提示", "已到最后一题，不能删除", "确定", (Activity) context);
                return;
            }
            ExercisesGroupingUtils.getInstence().removeFromBasket(bean);
        } else {
            // Adding is refused once the basket holds 100 items, or if the new total would pass
            // 500; for example a total of 480 plus a question worth 25 gives 505 and is refused.
            if (ExercisesGroupingUtils.getInstence().getBasketCount() >= 100) {
                Toast.makeText(context, "题包数量不能超过100", Toast.LENGTH_SHORT).show();
                return;
            }
            if (ExercisesGroupingUtils.getInstence().getTotalScorce() + ExercisesGroupingUtils.getInstence().getBeanScore(bean) > 500) {
                Toast.makeText(context, "题包总分数不能超过500", Toast.LENGTH_SHORT).show();
                return;
            }
            // The item score is set before the question is added, and the total check above uses
            // getBeanScore before it is set.
            ExercisesGroupingUtils.getInstence().setItemScore(bean);
            ExercisesGroupingUtils.getInstence().addToBasket(bean);
        }
        // Refreshes the add/remove label and background to match the new basket state.
        updateButtons();
    }

    // 绑定题目信息
    private void bindQuestionInfo() {
        // Resets the bean's total score to 0 before the body view binds it; the body view gets its
        // display flags before bindData and hides its analysis part afterwards.
        bean.setScoreTotal(0);
        dataBinding.exerciseBodyView.setShowMyAnswer(showMyAnswer);
        dataBinding.exerciseBodyView.setIsfromWrong(isFromWrong);
        dataBinding.exerciseBodyView.setShowMark(showMark);
        dataBinding.exerciseBodyView.bindData(bean, fromCorrect);
        dataBinding.exerciseBodyView.setShowAnaslysisDialog(false);
        dataBinding.exerciseBodyView.analysisLayout.setVisibility(View.GONE);
        updateButtons();
        String text;
        // Builds the header as type/difficulty, with "none" for an empty difficulty, and adds the
        // use count in a coloured font tag unless use times are hidden. For example, type T with
        // no difficulty used 3 times renders as "T/none/used 3 times".
        if (disShowUseTimes) {
            text = String.format("%s/%s", bean.getFilterTypeName(), TextUtils.isEmpty(bean.getDifficultyName()) ? "无" : bean.getDifficultyName());
            // In correction mode, the parent question's type, difficulty and use count replace the
            // question's own when a parent exists.
            if (bean.getpBean() != null && fromCorrect) {
                text = String.format("%s/%s", bean.getpBean().getFilterTypeName(), !TextUtils.isEmpty(bean.getpBean().getDifficultyName()) ? bean.getpBean().getDifficultyName() : "无");
            }
        } else {
            text = String.format("%s/%s/使用  <font color=\"#5BC9C1\">%s</font> 次", bean.getFilterTypeName()
                    , TextUtils.isEmpty(bean.getDifficultyName()) ? "无" : bean.getDifficultyName(), bean.getUseTime());
            if (bean.getpBean() != null && fromCorrect) {
                text = String.format("%s/%s/使用  <font color=\"#5BC9C1\">%s</font> 次", bean.getpBean().getFilterTypeName()
                        , !TextUtils.isEmpty(bean.getpBean().getDifficultyName()) ? bean.getpBean().getDifficultyName() : "无", bean.getpBean().getUseTime());
            }
        }

        dataBinding.exerciseTypeText.setText(Html.fromHtml(text));
    }

    // 加载完毕，刷新数据
    @Override
    public void onLoadComplete() {
        // On the showMyAnswer path, this is the first time initView runs, after fillWrongInfo has
        // merged the loaded answers into the bean.
        super.onLoadComplete();
        this.initView();
    }

    // 解订阅
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity from the default EventBus, so onMessageEvent gets no further
        // dialog messages.
        EventBus.getDefault().unregister(this);
    }

    // 订阅功能视图按钮点击消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuestionActionMsg msg) {
        // Type 0 closes the screen after a delete. Types 3 and 17 clear shareType, and types 4 and
        // 5 set the favourite flag to "001" or "002". Type 2 only shows a toast, and other types
        // change nothing here.
        switch (msg.type) {
            case 0:
                ToastUtil.show("题目删除成功", this);
                finish();
                break;
            case 2:
                ToastUtil.show("分享题目成功", this);
                break;
            case 3:
                ToastUtil.show("取消分享题目成功", this);
                bean.setShareType("");
                break;
            case 4:
                ToastUtil.show("收藏题目成功", this);
                bean.setFavoriteFlag("001");
                break;
            case 5:
                ToastUtil.show("取消收藏题目成功", this);
                bean.setFavoriteFlag("002");
                break;
            case 17:
                bean.setShareType("");
                break;
        }
        // Runs for every type, including 0 after finish has been requested, and updateButtons then
        // redraws the labels from the updated bean.
        msg.setCheckedList(checkedList);
        // 更新按钮状态
        updateButtons();
    }

    // 重新进入,刷新
    @Override
    public void onRestart() {
        super.onRestart();
        // Re-syncs the labels when the user returns, for example after a change to the basket
        // elsewhere; a NullPointerException in the refresh is printed instead of being thrown.
        try {
            updateButtons();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful correction makes the question invalid: it is removed from the basket, the
        // caller gets RESULT_OK with the bean id, and the screen closes at once.
        if (requestCode == TeaErrorCorrectionActivity.ERROR_CODE && resultCode == Activity.RESULT_OK) {
            corrected = true;
            bean.setIsCorrected("1");
            ExercisesGroupingUtils.getInstence().removeFromBasket(bean);
            dataBinding.startErrorText.setVisibility(View.GONE);
            updateButtons();
            Intent resultIntent = new Intent();
            resultIntent.putExtra("questionId", bean.getId());
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Without a correction, the activity finishes without setting a result.
        if (corrected) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("questionId", bean.getId());
            setResult(Activity.RESULT_OK, resultIntent);
        }
        finish();
    }

    public static void start(Context context, ResQuestionListBean bean) {
        // Sets only the bean; fromType stays 0 and every flag is false, so the view is built at
        // once with no answer load.
        Intent intent = new Intent(context, ChoosingExercisesLookDetailsActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }
    public static void start(Context context, ResQuestionListBean bean,String status) {
        // Also sets status, but readIntent uses status only when the showMyAnswer extra is true,
        // which this method does not set.
        Intent intent = new Intent(context, ChoosingExercisesLookDetailsActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

}
