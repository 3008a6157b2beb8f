/*
 * Lets the user add a batch of answer-card questions: pick a type from five tabs, set the option
 * count, blank count, score and number of questions, then submit. The counter values live in
 * fields that the plus and minus buttons and the typed-text watchers both change;
 * refreshCounterViews copies the fields back into the edit boxes after every change. On submit,
 * onClick checks the inputs, and submitQuestions builds one entry per question and passes the
 * list, with the title bean from the intent, to ExercisesGroupingHolder before closing. onCreate
 * must compute the remaining question limit before initView runs, because initView reads it.
 */
package com.almevel.question.card.add;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.ExerciseCardInfo;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.Utils;
import com.almevel.base.view.TabToast;
import com.almevel.question.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.almevel.question.util.ExercisesGroupingHolder;
import com.almevel.comm.util.ToastUtil;

/**
 * 答题卡添加题目页面
 **/
public class QuestionCardAddQuestionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Upper bounds used by both the plus buttons and the typed-text watchers; the per-blank score
     * cap of 10 is written inline in those places.
     */
    public static final int MAX_BLANK_COUNT = 25;
    public static final int MAX_CHOOCE_COUNT = 7;
    public static final float MAX_SCORE_COUNT = 60f;

    private TextView isMarkText;
    private RadioGroup subjectiveGroup;
    private RadioButton subjectiveRadio;
    private RadioButton noSubjectiveRadio;
    private CheckBox blankCheck;
    private TextView restCountText;
    private ResQuestionListBeans titleBeans;
    private LinearLayout mainLayout;
    private TextView singleChooseTab;
    private TextView multiChooseTab;
    private TextView judgeTab;
    private TextView blanksTab;
    private TextView subjectiveTab;
    private View blanksCountParent;
    private ImageView blanksMinusBtn;
    private EditText blanksCountEdit;
    private ImageView blanksPlusBtn;
    private View optionsCountParent;
    private ImageView optionsMinusBtn;
    private EditText optionsCountEdit;
    private ImageView optionsPlusBtn;
    private View scoreParent;
    private ImageView scoreMinusBtn;
    private EditText scoreEdit;
    private ImageView scorePlusBtn;
    private View exerciseCountParent;
    private ImageView exerciseMinusBtn;
    private EditText exerciseCountEdit;
    private ImageView exercisePlusBtn;
    private TextView scoreNameText;
    private TextView scoreMemoText;
    private Button submitButton;
    /**
     * The tab currently highlighted. Its tag holds the type code set in initView (QT001 to QT005),
     * which onClick and submitQuestions read. initView starts it on the single-choice tab.
     */
    private TextView selectedTypeView;
    /**
     * Current counter values. The buttons and text watchers write here, and refreshCounterViews
     * copies these back into the edit fields, so submit reads only these fields.
     */
    private int optionCount = 4;
    private int blankCount = 1;
    private int questionCount = 1;
    private float score = 2;
    private View settingLayout;
    /**
     * onCreate replaces this with 100 minus the questions already held in ExercisesGroupingHolder;
     * for example, 97 held leaves 3. A value below 1 disables submit in initView.
     */
    private int maxQuestionCount = 100;

    /**
     * One listener serves all eight plus and minus buttons and tells them apart by view id. Each
     * branch steps its value by one and clamps it to its range. A toast appears only when an upper
     * bound is hit, and then every counter field is rewritten.
     */
    public class ValueAdjustClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.blanks_count_jian_btn) {//空格减
                blankCount--;
                if (blankCount < 1) {
                    blankCount = 1;
                }
            } else if (id == R.id.blanks_count_jia_btn) {
                blankCount++;
                if (blankCount > MAX_BLANK_COUNT) {
                    ToastUtil.showToast("单题最高可设" + MAX_BLANK_COUNT + "个空格");
                    blankCount = MAX_BLANK_COUNT;
                }
            } else if (id == R.id.options_count_jia_btn) {
                optionCount++;
                if (optionCount > MAX_CHOOCE_COUNT) {
                    ToastUtil.showToast("单题最多可设" + MAX_CHOOCE_COUNT + "个选项");
                    optionCount = MAX_CHOOCE_COUNT;
                }
            } else if (id == R.id.options_count_jian_btn) {
                optionCount--;
                if (optionCount < 2) {
                    optionCount = 2;
                }
            } else if (id == R.id.scroe_jian_btn) {
                // The minus floor depends on the type: 0.5 for fill-in scored per blank, 1 for
                // subjective or fill-in scored as a whole, and 0.5 for the rest. For example, a
                // subjective score of 1.5 drops to 0.5 and is raised back to 1.
                score--;
                if (selectedTypeView == blanksTab && !blankCheck.isChecked()) {
                    if (score < 0.5) {
                        score = 0.5f;
                    }
                } else if (selectedTypeView == subjectiveTab || selectedTypeView == blanksTab) {
                    if (score < 1) {
                        score = 1;
                    }
                } else {
                    if (score < .5) {
                        score = .5f;
                    }
                }
            } else if (id == R.id.scroe_jia_btn) {
                // The plus cap follows the blank-count row. While that row is visible the score is
                // per blank and stops at 10; otherwise it stops at MAX_SCORE_COUNT, so 59.5
                // becomes 60.5 and is cut to 60.
                score++;
                if (blanksCountParent.getVisibility() == View.VISIBLE) {
                    if (score > 10) {
                        ToastUtil.showToast("单空最高可设10分");
                        score = 10;
                    }
                } else {
                    if (score > MAX_SCORE_COUNT) {
                        ToastUtil.showToast("单题最高可设 60 分");
                        score = MAX_SCORE_COUNT;
                    }
                }
            } else if (id == R.id.exercise_count_jia_btn) {
                questionCount++;
                if (questionCount > maxQuestionCount) {
                    ToastUtil.showToast("最高可设置100题");
                    questionCount = maxQuestionCount;
                }
            } else if (id == R.id.exercise_count_jian_btn) {
                questionCount--;
                if (questionCount < 1) {
                    questionCount = 1;
                }
            }
            // Writing the clamped values back also fires the attached text watchers, which parse
            // the same in-range text and leave it as it is.
            refreshCounterViews();
        }
    }

    /**
     * onClick sends here any click that is not the submit button. This swaps the highlighted tab
     * and shows only the setting rows that the new type uses.
     */
    private void onTypeTabSelected(View clickedView) {
        // The question count resets to 1 when a different tab is selected. Clicking the current
        // tab again changes nothing.
        if (selectedTypeView == null) {
            selectedTypeView = (TextView) clickedView;
        } else {
            if (selectedTypeView == clickedView) {
                return;
            } else {
                selectedTypeView.setSelected(false);
                selectedTypeView = (TextView) clickedView;
            }
        }
        selectedTypeView.setSelected(true);
        questionCount = 1;
        // Each branch sets the type's default score: 2 for choice and judge, 1 per blank for
        // fill-in (2 when scored as a whole question), 5 for subjective.
        if (selectedTypeView == singleChooseTab || selectedTypeView == multiChooseTab) {//选择题
            blanksCountParent.setVisibility(View.GONE);
            optionsCountParent.setVisibility(View.VISIBLE);
            subjectiveGroup.setVisibility(View.GONE);
            settingLayout.setVisibility(View.GONE);
            blankCheck.setVisibility(View.GONE);
            score = 2;
        } else if (selectedTypeView == blanksTab) {//填空题
            settingLayout.setVisibility(View.VISIBLE);
            optionsCountParent.setVisibility(View.GONE);
            // The blank-count row appears only when blanks are scored one by one; with the check
            // box ticked the question is scored as a whole.
            blanksCountParent.setVisibility(blankCheck.isChecked() ? View.GONE : View.VISIBLE);
            blankCheck.setVisibility(View.VISIBLE);
            subjectiveGroup.setVisibility(View.GONE);
            score = blankCheck.isChecked() ? 2 : 1;
        } else if (selectedTypeView == subjectiveTab) {//解答题
            settingLayout.setVisibility(View.VISIBLE);
            blanksCountParent.setVisibility(View.GONE);
            optionsCountParent.setVisibility(View.GONE);
            subjectiveGroup.setVisibility(View.VISIBLE);
            subjectiveRadio.setVisibility(View.VISIBLE);
            noSubjectiveRadio.setVisibility(View.GONE);
            blankCheck.setVisibility(View.GONE);
            // Subjective questions are always marked subjective: the radio is checked and disabled
            // so it cannot be cleared, and the opposite choice is hidden.
            subjectiveRadio.setChecked(true);
            subjectiveRadio.setEnabled(false);
            score = 5;
        } else {
            subjectiveGroup.setVisibility(View.GONE);
            blanksCountParent.setVisibility(View.GONE);
            optionsCountParent.setVisibility(View.GONE);
            settingLayout.setVisibility(View.GONE);
            blankCheck.setVisibility(View.GONE);
            score = 2;
        }
        refreshCounterViews();
    }

    /**
     * Maps a type code to its display name. QT003 and QT007 share the fill-in name, and any other
     * code gives an empty string. The tags set in initView keep the argument non-null; a switch on
     * a null string throws.
     */
    private String getTypeName(String qtCode) {
        String qtCodeStr = "";
        switch (qtCode) {
            case "QT001":
                qtCodeStr = "单选题";
                break;
            case "QT002":
                qtCodeStr = "多选题";
                break;
            case "QT003":
            case "QT007":
                qtCodeStr = "填空题";
                break;
            case "QT004":
                qtCodeStr = "判断题";
                break;
            case "QT005":
                qtCodeStr = "解答题";
                break;
        }
        return qtCodeStr;
    }

    /**
     * Builds questionCount identical entries from the current settings, adds them under titleBeans
     * through ExercisesGroupingHolder, and closes the screen. onClick runs its input checks first.
     */
    private void submitQuestions() {
        List<ResQuestionListBean> exerciseInfoList = new ArrayList<>();
        for (int i = 0; i < questionCount; i++) {
            ExerciseCardInfo cardInfo = new ExerciseCardInfo();
            cardInfo.setFilterType((String) selectedTypeView.getTag());
            // The name is taken from the tab code before the QT007 switch below, so fill-in
            // questions scored as a whole still get the fill-in name.
            cardInfo.setFilterTypeName(getTypeName(cardInfo.getFilterType()));
            if (selectedTypeView.getTag().equals("QT003") && blankCheck.isChecked()) {
                cardInfo.setFilterType("QT007");
            }
            // Only per-blank fill-in multiplies the score: 1.5 per blank with 4 blanks gives a
            // total of 6. Whole-scored fill-in (QT007) and the other types keep the score as
            // entered.
            if (cardInfo.getFilterType().equals("QT003")) {
                cardInfo.setBlankCount(blankCount);
                cardInfo.setScore(score * blankCount);
            } else {
                cardInfo.setScore(score);
            }
            // The option count is recorded only for single and multiple choice, based on the tab
            // tag.
            if (selectedTypeView.getTag().equals("QT001") || selectedTypeView.getTag().equals("QT002")) {
                cardInfo.setOption(optionCount);
            }
            ResQuestionListBean titleInfo = new ResQuestionListBean();
            titleInfo.setCardInfo(cardInfo);
            titleInfo.setScoreTotal(cardInfo.getScore());
            titleInfo.setFilterType(cardInfo.getFilterType());
            titleInfo.setOperType(ExercisesGroupingUtils.getInstence().getBeansType(cardInfo.getFilterType()));
            titleInfo.setFilterTypeName(cardInfo.getFilterTypeName());
            exerciseInfoList.add(titleInfo);
        }

        // onCreate sets titleBeans from the launching intent after initView, so it is in place
        // before any submit click.
        ExercisesGroupingHolder.getInstance().addQuestions(titleBeans, exerciseInfoList);
        finish();
    }
    /**
     * Finds and tags the views, wires the listeners and selects single choice. refreshCounterViews
     * runs here before the text watchers are attached, so the first filling of the fields does not
     * pass through them.
     */
    private void initView() {
        ValueAdjustClickListener adjustListener = new ValueAdjustClickListener();
        isMarkText = findView(R.id.ismark_tv);
        subjectiveGroup = findView(R.id.issubjective_group);
        subjectiveRadio = findView(R.id.issubjective_radio);
        noSubjectiveRadio = findView(R.id.nosubjective_radio);
        blankCheck = findView(R.id.blank_check);
        restCountText = (TextView) findViewById(R.id.rest_count_tv);
        settingLayout = findViewById(R.id.setting_layout);
        mainLayout = (LinearLayout) findViewById(R.id.activity_teacher_exercise_add);
        singleChooseTab = (TextView) findViewById(R.id.exercise_type_singlechoose);
        singleChooseTab.setTag("QT001");
        multiChooseTab = (TextView) findViewById(R.id.exercise_type_muchchoose);
        multiChooseTab.setTag("QT002");
        judgeTab = (TextView) findViewById(R.id.exercise_type_judge);
        judgeTab.setTag("QT004");
        blanksTab = (TextView) findViewById(R.id.exercise_type_blanks);
        blanksTab.setTag("QT003");
        subjectiveTab = (TextView) findViewById(R.id.exercise_type_subjective);
        subjectiveTab.setTag("QT005");
        blanksCountParent = findViewById(R.id.blanks_count_parent);
        blanksMinusBtn = (ImageView) findViewById(R.id.blanks_count_jian_btn);
        blanksCountEdit = (EditText) findViewById(R.id.blanks_count_tv);
        blanksPlusBtn = (ImageView) findViewById(R.id.blanks_count_jia_btn);
        optionsCountParent = findViewById(R.id.options_count_parent);
        optionsMinusBtn = (ImageView) findViewById(R.id.options_count_jian_btn);
        optionsCountEdit = (EditText) findViewById(R.id.options_count_tv);
        optionsPlusBtn = (ImageView) findViewById(R.id.options_count_jia_btn);
        scoreParent = findViewById(R.id.scroe_parent);
        scoreMinusBtn = (ImageView) findViewById(R.id.scroe_jian_btn);
        scoreEdit = (EditText) findViewById(R.id.scroe_tv);
        scorePlusBtn = (ImageView) findViewById(R.id.scroe_jia_btn);
        exerciseCountParent = findViewById(R.id.exercise_count_parent);
        exerciseMinusBtn = (ImageView) findViewById(R.id.exercise_count_jian_btn);
        exerciseCountEdit = (EditText) findViewById(R.id.exercise_count_tv);
        exercisePlusBtn = (ImageView) findViewById(R.id.exercise_count_jia_btn);
        scoreNameText = (TextView) findViewById(R.id.score_name_tv);
        scoreMemoText = (TextView) findViewById(R.id.score_memo_tv);
        submitButton = (Button) findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this);
        blanksMinusBtn.setOnClickListener(adjustListener);
        blanksPlusBtn.setOnClickListener(adjustListener);
        scoreMinusBtn.setOnClickListener(adjustListener);
        scorePlusBtn.setOnClickListener(adjustListener);
        optionsPlusBtn.setOnClickListener(adjustListener);
        optionsMinusBtn.setOnClickListener(adjustListener);
        exerciseMinusBtn.setOnClickListener(adjustListener);
        exercisePlusBtn.setOnClickListener(adjustListener);
        singleChooseTab.setOnClickListener(this);
        multiChooseTab.setOnClickListener(this);
        judgeTab.setOnClickListener(this);
        blanksTab.setOnClickListener(this);
        subjectiveTab.setOnClickListener(this);
        singleChooseTab.setSelected(true);
        selectedTypeView = singleChooseTab;
        // With no room left, submit is disabled; the exercise-count watcher also ignores input in
        // this state.
        if (maxQuestionCount < 1) {
            submitButton.setEnabled(false);
            TabToast.showTopMsg(this, "已到最高可设题目数量");
        }
        refreshCounterViews();
        // Ticking the box switches fill-in to whole-question scoring and hides the blank-count
        // row; the default of 2 is set only while the fill-in tab is selected. Clearing the box
        // returns to per-blank scoring at 1 and shows the row again.
        blankCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    if (selectedTypeView == blanksTab) {
                        score = 2f;
                    }
                    blanksCountParent.setVisibility(View.GONE);

                } else {

                    score = 1f;
                    blanksCountParent.setVisibility(View.VISIBLE);
                }
                refreshCounterViews();
            }
        });

        // Empty text is skipped so the user can clear the field while typing; onClick then reports
        // the empty field. Out-of-range numbers are rewritten, so 30 becomes 25, and that setText
        // runs this watcher again with the clamped text.
        blanksCountEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(blanksCountEdit.getText())) {
                    return;
                }
                int count = Integer.parseInt(blanksCountEdit.getText().toString());
                if (count < 1) {
                    count = 1;
                    blanksCountEdit.setText(String.format(Locale.getDefault(), "%d", count));
                } else if (count > MAX_BLANK_COUNT) {
                    count = MAX_BLANK_COUNT;
                    blanksCountEdit.setText(String.format(Locale.getDefault(), "%d", count));
                }
                blankCount = count;
                // A setText leaves the cursor at the start, so it is moved back to the end; any
                // exception is only printed.
                try {
                    blanksCountEdit.setSelection(blanksCountEdit.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Uses the same clamp pattern with the range 1 to maxQuestionCount. With 3 questions
        // remaining, typing 8 becomes 3.
        exerciseCountEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                if (maxQuestionCount < 1) {
                    return;
                }

                if (TextUtils.isEmpty(exerciseCountEdit.getText())) {
                    return;
                }
                int count = Integer.parseInt(exerciseCountEdit.getText().toString());
                if (count < 1) {
                    count = 1;
                    exerciseCountEdit.setText(String.format(Locale.getDefault(), "%d", count));
                } else if (count > maxQuestionCount) {
                    count = maxQuestionCount;
                    exerciseCountEdit.setText(String.format(Locale.getDefault(), "%d", count));
                }
                questionCount = count;
                try {
                    exerciseCountEdit.setSelection(exerciseCountEdit.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Uses the same clamp pattern with the range 2 to MAX_CHOOCE_COUNT; typing 1 becomes 2.
        optionsCountEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(optionsCountEdit.getText())) {
                    return;
                }
                int count = Integer.parseInt(optionsCountEdit.getText().toString());
                if (count < 2) {
                    count = 2;
                    optionsCountEdit.setText(String.format(Locale.getDefault(), "%d", count));
                } else if (count > MAX_CHOOCE_COUNT) {
                    count = MAX_CHOOCE_COUNT;
                    optionsCountEdit.setText(String.format(Locale.getDefault(), "%d", count));
                }
                optionCount = count;
                try {
                    optionsCountEdit.setSelection(optionsCountEdit.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // First snaps the decimal part through fixScoreFormat, then reads the field again because
        // that call may have rewritten it. The cap is 10 for per-blank fill-in and MAX_SCORE_COUNT
        // otherwise. No lower bound is applied here; onClick rejects scores under 0.5.
        scoreEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(scoreEdit.getText())) {
                    return;
                }

                fixScoreFormat(scoreEdit.getText().toString());
                float typedScore = Float.parseFloat(scoreEdit.getText().toString());
                if (selectedTypeView == blanksTab && !blankCheck.isChecked()) {
                    if (typedScore > 10) {
                        float cappedScore = 10;
                        scoreEdit.setText(String.format(Locale.getDefault(), "%s", Utils.getScoreString(cappedScore)));
                        typedScore = cappedScore;
                    }
                } else {
                    if (typedScore > MAX_SCORE_COUNT) {
                        float cappedScore = MAX_SCORE_COUNT;
                        scoreEdit.setText(String.format(Locale.getDefault(), "%s", Utils.getScoreString(cappedScore)));
                        typedScore = cappedScore;
                    }
                }
                score = typedScore;
                try {
                    scoreEdit.setSelection(scoreEdit.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Pushes blankCount, optionCount, score and questionCount into their fields. Per-blank fill-in
     * gets the per-blank score label and hint, and every other case gets the per-question ones.
     * Once the watchers are attached, each setText runs them as well.
     */
    private void refreshCounterViews() {
        blanksCountEdit.setText(String.format(Locale.getDefault(), "%d", blankCount));
        optionsCountEdit.setText(String.format(Locale.getDefault(), "%d", optionCount));
        if (selectedTypeView == blanksTab && !blankCheck.isChecked()) {
            scoreEdit.setText(Utils.getScoreString(score));
            scoreNameText.setText("单空分值");
            scoreMemoText.setText("单空最高可设 10 分,可输入0.5分");
            scoreEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            scoreEdit.setText(Utils.getScoreString(score));
            scoreNameText.setText("单题分值");
            scoreMemoText.setText("单题最高可设 60 分,可输入0.5分");
            scoreEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        exerciseCountEdit.setText(String.format(Locale.getDefault(), "%d", questionCount));
    }

    /**
     * Limits a typed score to whole or half points. A leading dot gets a 0 in front, a fraction of
     * "00" becomes ".0", and any fraction other than "5" or "0" becomes ".5", so 3.7 and 3.25 both
     * become 3.5. A trailing dot such as "3." splits into one part and is left alone. Each setText
     * re-enters the score watcher with the new text.
     */
    private void fixScoreFormat(String content) {
        if (content.startsWith(".")) {
            scoreEdit.setText(String.format("0%s", scoreEdit.getText().toString()));
        }
        String[] arr = content.split("\\.");
        if (arr.length == 2 && !TextUtils.isEmpty(arr[1])) {
            if (!arr[1].equals("5") && !arr[1].equals("0")) {
                if (arr[1].equals("00")) {
                    scoreEdit.setText(String.format("%s.0", arr[0]));
                } else {
                    scoreEdit.setText(String.format("%s.5", arr[0]));
                }
            }
        }
    }

    /**
     * For the submit button, checks in order: an empty question count, a count above the remaining
     * limit, a missing blank count for per-blank fill-in, a missing option count for choice types,
     * and a score that is empty or under 0.5. The first failure sets an error on its field and
     * stops. All other clicks come from the type tabs.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_btn) {
            if (TextUtils.isEmpty(exerciseCountEdit.getText())) {
                exerciseCountEdit.setError("请输入题目数量");
                return;
            }
            if (questionCount > maxQuestionCount) {
                exerciseCountEdit.setError("请输入题目数量");
                return;
            }
            if (selectedTypeView.getTag().equals("QT003") && !blankCheck.isChecked()) {
                if (TextUtils.isEmpty(blanksCountEdit.getText())) {
                    blanksCountEdit.setError("请输入空格数");
                    return;
                }
            }
            if (selectedTypeView.getTag().equals("QT001") || selectedTypeView.getTag().equals("QT002")) {
                if (TextUtils.isEmpty(optionsCountEdit.getText())) {
                    optionsCountEdit.setError("请输入选项数");
                    return;
                }
            }
            if (TextUtils.isEmpty(scoreEdit.getText()) || Float.parseFloat(scoreEdit.getText().toString()) < 0.5) {
                scoreEdit.setError("请输入正确分值");
                return;
            }
            submitQuestions();
        } else {
            onTypeTabSelected(v);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_activity_card_add_question);
        setTitle("添加题目");
        setLeftImg(R.drawable.icon_close_back, view -> onBackClicked(view));
        // This runs before initView, which disables submit when the value is below 1.
        maxQuestionCount = 100 - ExercisesGroupingHolder.getInstance().getQuestionCount();
        initView();
        restCountText.setText(Html.fromHtml(String.format(Locale.getDefault(), "最高可设置100题(剩余可设 <font color='#5bc9c1'>%d</font> 题)", maxQuestionCount)));
        titleBeans = (ResQuestionListBeans) getIntent().getSerializableExtra("titleBean");

    }

    /**
     * A TextWatcher whose methods do nothing, so the watchers above need to override only
     * afterTextChanged.
     */
    public static class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
