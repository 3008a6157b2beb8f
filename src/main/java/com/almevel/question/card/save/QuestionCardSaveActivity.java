/*
 * Lets the user name and classify the questions gathered in ExercisesGroupingHolder and save them
 * as a card: a new one, or an update of the ExercisesNewDetail passed to start. The save button is
 * enabled only when the name, scope, subject and grade are all non-empty. Saving first runs on a
 * background thread, where local answer images are collected and shrunk. Back on the UI thread,
 * they are either uploaded and turned into img-tag answers, or skipped. submitSaveRequest then
 * sends the map through CardSaveViewModel, and the value posted to returnData opens
 * QuestionGroupActivity and clears the holder. Subject and phase come from ActivityManager's
 * lesson info once the picker has set it, otherwise from packageBean.
 */
package com.almevel.question.card.save;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.CardSaveImgResult;
import com.almevel.base.bean.ExerciseCardInfo;
import com.almevel.base.bean.ExercisesNewDetail;
import com.almevel.base.bean.QuestionFilterBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.util.PictureUtil;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.view.ContainsEmojiEditText;
import com.almevel.question.R;
import com.almevel.question.databinding.QuestionActivityCardSaveBinding;
import com.almevel.question.group.group.QuestionGroupActivity;
import com.almevel.question.group.group.filter.phase.QuestionSelectedPeriodActivity;
import com.zhouyou.http.model.UploadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.almevel.question.util.ActivityManager;
import com.almevel.comm.util.DateFormats;
import com.almevel.question.util.ExercisesGroupingHolder;
import com.almevel.question.util.FavoriteHelper;
import com.almevel.base.http.HttpClient;
import com.almevel.comm.util.ToastUtil;

public class QuestionCardSaveActivity extends BaseMvvmActivity<QuestionActivityCardSaveBinding, CardSaveViewModel> implements View.OnClickListener {

    private ContainsEmojiEditText editText;
    private TextView selSubjectBtn;
    private TextView selScopeBtn;
    private TextView selGradeBtn;
    private Button saveBtn;
    private ExercisesNewDetail packageBean;

    /**
     * Each selection starts empty, so updateSaveEnabled keeps the button disabled until each is
     * set; scope and appliedgrade hold codes, while their text views show names.
     */
    private String subjectName = "";
    private String scope = "";
    private String appliedgrade = "";
    /**
     * phaseName is only a display prefix for the subject label; phaseCode is sent only when
     * ActivityManager has no lesson info.
     */
    private String phaseCode = "";
    private String phaseName = "";

    /**
     * A null packageBean means a new card with a dated default name; a non-null one prefills every
     * field and sends its packId, so the save updates that card.
     */
    public static void start(Activity activity, ExercisesNewDetail packageBean) {
        Intent intent = new Intent(activity, QuestionCardSaveActivity.class);
        intent.putExtra("packageBean", packageBean);
        activity.startActivity(intent);

    }

    @Override
    public CardSaveViewModel getViewModel() {
        return new ViewModelProvider(this).get(CardSaveViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return com.almevel.question.R.layout.question_activity_card_save;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView, which prefills the views from it; it stays null when start was
        // given null.
        packageBean = (ExercisesNewDetail) getIntent().getSerializableExtra("packageBean");
        setTitle("保存题卡题组");
        showBack();
        initView();
        // The same holder supplies the question list to prepareUploads and submitSaveRequest; this
        // registration is paired with unregister in onDestroy.
        ExercisesGroupingHolder.getInstance().register(this);
        observeViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ExercisesGroupingHolder.getInstance().unregister(this);
        ActivityManager.getInstance().reset(true);
    }

    @Override
    public void onClick(View v) {
        // The subject picker returns nothing directly; onResume reads its choice back from
        // ActivityManager when this screen is shown again.
        if (v.getId() == R.id.card_save_subject_text) {
            Intent intent = new Intent(this, QuestionSelectedPeriodActivity.class);
            intent.putExtra("phaseName", phaseName);
            intent.putExtra("phaseCode", phaseCode);
            intent.putExtra("subject", subjectName);
            startActivity(intent);
        } else if (v.getId() == R.id.card_save_scope_text) {
            // Both popups open preselected with the current code, anchored to saveBtn, and report
            // their pick to onScopeSelected or onGradeSelected.
            FilterPopup filterPopup = new FilterPopup(this, FilterPopup.SCOPE, scope);
            filterPopup.setOnSelectListener(this::onScopeSelected);
            filterPopup.show(saveBtn);
        } else if (v.getId() == R.id.card_save_grade_text) {
            FilterPopup filterPopup = new FilterPopup(this, FilterPopup.GRADE, appliedgrade);
            filterPopup.setOnSelectListener(this::onGradeSelected);
            filterPopup.show(saveBtn);
        } else if (v.getId() == R.id.card_save_btn) {
            // Rechecked on tap so that startSave runs only with all four fields filled.
            if (updateSaveEnabled()) {
                startSave();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lesson info with a non-empty phase name overrides the label and subjectName; phaseCode
        // is not changed here, because submitSaveRequest reads the phase code from the lesson info
        // itself.
        TeaGiveLessons teaGiveLessons = ActivityManager.getInstance().getTeaGiveLessons();
        if (null != teaGiveLessons && !TextUtils.isEmpty(teaGiveLessons.getStudyPhaseName())) {
            phaseName = teaGiveLessons.getStudyPhaseName();
            subjectName = teaGiveLessons.getSubjectName();
            selSubjectBtn.setText(String.format("%s%s", phaseName, subjectName));
        } else {
            // The placeholder is shown only when neither the lesson info nor packageBean has
            // supplied a subject.
            if (TextUtils.isEmpty(subjectName)) {
                selSubjectBtn.setText("请选择");
            } else {
                selSubjectBtn.setText(String.format("%s%s", phaseName, subjectName));
            }
        }
        // subjectName may have just changed, so the button state is recomputed.
        updateSaveEnabled();
    }

    private void initView() {
        editText = findView(R.id.card_save_et);
        selSubjectBtn = findView(R.id.card_save_subject_text);
        selScopeBtn = findView(R.id.card_save_scope_text);
        selGradeBtn = findView(R.id.card_save_grade_text);
        saveBtn = findView(R.id.card_save_btn);
        // Disabled until updateSaveEnabled finds every field filled.
        saveBtn.setEnabled(false);

        // The dated default name is used only for a new card.
        String nameStr = "题卡" + DateFormats.currentDateString();
        if (null != packageBean) {
            editText.setText(packageBean.getPackName());
            selScopeBtn.setText(packageBean.getScopeName());
            scope = packageBean.getScope();
            selGradeBtn.setText(packageBean.getAppliedgradeName());
            appliedgrade = packageBean.getAppliedGrade();

            List<String> subjectNames = packageBean.getSubjectNames();
            List<String> phaseCodes = packageBean.getPhaseCodes();
            // Only the first phase code and first subject name are used. A code not in the switch
            // leaves phaseName empty, so the label shows just the subject.
            if (!StringUtils.isEmpty(phaseCodes)) {
                phaseCode = phaseCodes.get(0);
                switch (phaseCode) {
                    case "SP001":
                        phaseName = "小学";
                        break;
                    case "SP002":
                        phaseName = "初中";
                        break;
                    case "SP003":
                        phaseName = "高中";
                        break;
                    case "SP004":
                        phaseName = "大学";
                        break;
                }
            }
            if (!StringUtils.isEmpty(subjectNames)) {
                subjectName = subjectNames.get(0);
            }
            selSubjectBtn.setText(String.format("%s%s", phaseName, subjectName));
        } else {
            editText.setText(nameStr);
        }


        selSubjectBtn.setOnClickListener(this);
        selScopeBtn.setOnClickListener(this);
        selGradeBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        // Caps the name at 20 characters for text entered from now on.
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(20),
        });

        // Only afterTextChanged acts: every edit, including clearing the name, re-evaluates the
        // button.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveEnabled();
            }
        });
    }

    /**
     * 更新按钮的状态
     * return 是否可点击
     */
    private boolean updateSaveEnabled() {
        // Returns true only when all four values are non-empty; a name of only spaces still counts
        // as filled, since only length zero is empty.
        if (TextUtils.isEmpty(editText.getText().toString())
                || TextUtils.isEmpty(scope)
                || TextUtils.isEmpty(subjectName)
                || TextUtils.isEmpty(appliedgrade)) {
            saveBtn.setEnabled(false);
            return false;
        } else {
            saveBtn.setEnabled(true);
            return true;
        }
    }

    private void startSave() {
        // The loading shown here is dismissed in onSaveResult or in the upload failure branches.
        showLoading("保存答案中...", false);
        // A fresh single-thread executor is made for each save; shutdown after submit lets the
        // queued task finish and then ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(this::prepareUploads);
        executor.shutdown();
    }

    /**
     * 子线程压缩本地答案图片并收集待上传文件
     */
    private void prepareUploads() {
        // beans gains its bean once for each existing local file, so a question with two local
        // images appears twice, matching the two entries in files.
        List<ResQuestionListBeans> all = ExercisesGroupingHolder.getInstance().getGroupList();
        List<ResQuestionListBean> beans = new ArrayList<>();
        List<UploadFile> files = new ArrayList<>();
        for (ResQuestionListBeans question : all) {
            for (ResQuestionListBean bean : question.getmDatas()) {
                ExerciseCardInfo info = bean.getCardInfo();
                // Answer paths that are http URLs fail file.exists and are skipped here;
                // onSuccess2000 re-adds them as img tags.
                if (!StringUtils.isEmpty(info.getPathAnswers())) {
                    for (int i = 0; i < info.getPathAnswers().size(); i++) {
                        File file = new File(info.getPathAnswers().get(i));
                        if (file.exists()) {
                            beans.add(bean);
                            // For example, questionId "Q7" with i = 1 gives "Q7_1.png".
                            // onSuccess2000 matches results back by whether the original name
                            // is this questionId, "_", an index and ".png".
                            String name = bean.getQuestionId() + "_" + i + ".png";
                            files.add(new UploadFile(name,
                                    PictureUtil.getSmallFile(file, 540, 360)));
                        }
                    }
                }
            }
        }
        // The network call and any view access must run on the main thread, so the results are
        // handed back there.
        runOnUiThread(() -> uploadOrSubmit(files, beans));
    }


    private void uploadAnswerImages(List<UploadFile> files, List<ResQuestionListBean> beans) {
        // Every image goes in one multipart request under the "files" key, to the question base
        // URL.
        HttpClient.post("external/uploadImages.api")
                .baseUrl(PropertiesUtil.question)
                .addFileParams("files", files, null)
                .execute(new BaseBallBack<List<CardSaveImgResult>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void otherCode(String msg, int code, boolean showMsg) {
                        super.otherCode(msg, code, showMsg);
                        if (showMsg) {
                            ToastUtil.show("题卡保存答案失败");
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess2000(List<CardSaveImgResult> qiniuDataBeans) {
                        // One result is needed for each uploaded file. Otherwise nothing is
                        // submitted, a failure toast is shown and loading is dismissed.
                        if (qiniuDataBeans.size() > 0 && qiniuDataBeans.size() == files.size()) {
                            for (int i = 0; i < beans.size(); i++) {
                                StringBuilder sb = new StringBuilder();
                                List<String> list = new ArrayList<>();
                                for (CardSaveImgResult qiniu : qiniuDataBeans) {
                                    // Every uploaded image whose original name was built from this
                                    // questionId is appended. A repeated bean rebuilds the same
                                    // string.
                                    if (isAnswerImageOf(qiniu.getOriginal(), beans.get(i).getQuestionId())) {
                                        sb.append("<img src='" + qiniu.getUrl() + "'>");
                                    }
                                }
                                ExerciseCardInfo info = beans.get(i).getCardInfo();
                                // Existing remote answers whose path contains http and jpg or png
                                // are kept after the new uploads. Single quotes are removed so
                                // they cannot close the src attribute early.
                                for (int j = 0; j < info.getPathAnswers().size(); j++) {
                                    String pathAnswer = info.getPathAnswers().get(j);
                                    if (pathAnswer.contains("http") && (pathAnswer.contains("jpg") || pathAnswer.contains("png"))) {
                                        sb.append("<img src='").append(pathAnswer.replace("'", "")).append("'>");
                                    }
                                }
                                // All tags form one string, and this one-element list replaces the
                                // question's previous answer.
                                list.add(sb.toString());
                                beans.get(i).getCardInfo().setAnswer(list);
                            }
                            // Runs only after every bean's answer has been rewritten, so the order
                            // info built from the holder carries the new answers.
                            submitSaveRequest();
                        } else {
                            ToastUtil.show("题卡保存答案失败");
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * Example: questionId "Q7" and original "Q7_1.png" give prefix "Q7_", and substring(3, 4)
     * yields "1", which is digits, so the result is true. "Q71_0.png" fails the prefix check,
     * "Q7_a.png" fails the digit check and "Q7_.png" gives an empty index, so both return false.
     */
    private static boolean isAnswerImageOf(String original, String questionId) {
        String prefix = questionId + "_";
        if (original == null || !original.startsWith(prefix) || !original.endsWith(".png")) {
            return false;
        }
        String index = original.substring(prefix.length(), original.length() - 4);
        return !index.isEmpty() && TextUtils.isDigitsOnly(index);
    }

    private void uploadOrSubmit(List<UploadFile> files,List<ResQuestionListBean> beans) {
        // With no local images, answers are left as they are and the save is submitted at once.
        if (files.size() > 0) {
            uploadAnswerImages(files, beans);
        } else {
            submitSaveRequest();
        }
    }

    private void observeViewModel(){
        // Each value posted to returnData finishes the save through onSaveResult.
        viewModel.returnData.observe(this,this::onSaveResult);
    }

    private void onSaveResult(String ret){
        dismissLoading();
        // Opens the group screen in create mode, then empties the holder's group list used for
        // this save.
        openQuestionGroup();
        ExercisesGroupingHolder.getInstance().clear();
    }

    private void openQuestionGroup() {
        Intent intent = new Intent(this, QuestionGroupActivity.class);
        intent.putExtra("type", QuestionGroupActivity.GROUP_TYPE_CREATE);
        intent.putExtra("from_type", 0);
        startActivity(intent);
    }


    private void submitSaveRequest() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", GlobalVariable.getInstance().getUser().getUid());
        map.put("packName", editText.getText().toString());
        // Lesson info takes precedence for phase and subject. Without it, the phase code comes
        // from initView and the subject id is the first of packageBean's subject ids, if any.
        TeaGiveLessons lessons = ActivityManager.getInstance().getTeaGiveLessons();
        if (lessons != null) {
            map.put("phaseCode", lessons.getStudyPhase());
            map.put("subjectId", lessons.getSubjectId());
        } else {
            if (!TextUtils.isEmpty(phaseCode)) {
                map.put("phaseCode", phaseCode);
            }
            if (StringUtils.getListSize(packageBean.getSubjectIds()) > 0) {
                map.put("subjectId", packageBean.getSubjectIds().get(0));
            }
        }
        // The presence of packId decides whether the server updates an existing card or creates a
        // new one.
        if (null != packageBean) {
            //更新
            map.put("packId", packageBean.getPackId());
        }
        map.put("scope", scope);
        map.put("appliedGrade", appliedgrade);
        map.put("packType", "1");
        // Built from the holder at submit time, so any answers rewritten in onSuccess2000 are
        // included.
        map.put("questionOrderInfos", FavoriteHelper.toQuestionOrderInfos(ExercisesGroupingHolder.getInstance().getGroupList()));
        // false is passed because the activity already shows its own loading from startSave.
        viewModel.saveCard(false,map);
    }

    /**
     * Stores the code for the request, shows the name, and recomputes the button state.
     */
    private void onScopeSelected(QuestionFilterBean bean){
        scope = bean.getCode();
        selScopeBtn.setText(bean.getName());
        updateSaveEnabled();
    }

    /**
     * Same as onScopeSelected, but for the applied grade.
     */
    private void onGradeSelected(QuestionFilterBean bean){
        appliedgrade = bean.getCode();
        selGradeBtn.setText(bean.getName());
        updateSaveEnabled();
    }



}
