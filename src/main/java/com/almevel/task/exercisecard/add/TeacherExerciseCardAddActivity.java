/*
 * Lets a teacher choose a question type, a question count, an option or blank count and a
 * per-question or per-blank score, then returns that many ExerciseCardInfo entries to the caller.
 * The fields optionCount, blankCount, exerciseCount and score are shared state: the plus/minus
 * buttons (CountClick) and the EditText watchers each clamp and write them. updateViews copies
 * them back into the EditTexts, and each setText fires the matching watcher again. selectType
 * swaps which settings rows are shown and resets the defaults. A valid submit calls buildResult,
 * which sets RESULT_OK with the list under "beans" and finishes.
 */
package com.almevel.task.exercisecard.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.ExerciseCardInfo;
import com.almevel.base.util.Utils;
import com.almevel.task.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.almevel.comm.util.ToastUtil;

/**
 * 老师背题添加题目
 */

public class TeacherExerciseCardAddActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout rootLayout;
    private TextView singleChoiceType, multiChoiceType, judgeType, blanksType, subjectiveType, selectedTypeView;

    private View blanksCountParent;
    private ImageView blanksCountMinus;
    private EditText blanksCountText;
    private ImageView blanksCountPlus;

    private View optionsCountParent;
    private ImageView optionsCountMinus;
    private EditText optionsCountText;
    private ImageView optionsCountPlus;

    private View scoreParent;
    private TextView scoreLabel;
    private ImageView scoreMinus;
    private EditText scoreText;
    private ImageView scorePlus;

    private View exerciseCountParent;
    private ImageView exerciseCountMinus;
    private EditText exerciseCountText;
    private ImageView exerciseCountPlus;

    private Button submitButton;

    private RadioGroup subjectiveGroup;
    private RadioButton subjectiveRadio;
    private RadioButton noSubjectiveRadio;
    private CheckBox blankCheck;
    /**
     * Accumulates the generated cards; buildResult appends to it and then finishes the activity,
     * so it is filled once per screen.
     */
    private List<ExerciseCardInfo> exerciseCards = new ArrayList<>();

    private int optionCount = 4;//选项数量
    private int blankCount = 1;//空格数量
    private int exerciseCount = 1;//题目数量
    /**
     * Starts at 2, matching single choice, which initView selects before the first updateViews.
     */
    private float score = 2;//每题分值
    /**
     * Upper bound on exerciseCount, enforced by the text watcher, the plus button and the submit
     * check; onCreate also shows it in the remaining-count hint.
     */
    private int maxExerciseCount = 100;//最大题数量

    public static final int MAX_CHOOCE_COUNT = 7;//最多7个选项
    public static final int MAX_BLANK_COUNT = 25;//最多25个空格
    public static final float MAX_SCORE_COUNT = 60;//最多60分
    private TextView restCountText;
    private View settingLayout;
    private TextView scoreNameText;
    private TextView scoreMemoText;
    private TextView ismarkText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_activity_teacher_exercise_add);
        ImageButton imageButton = (ImageButton) findView(R.id.menu_back);
        imageButton.setImageResource(R.drawable.icon_close_back);
        setTitle("添加题目");
        showBack();
        initView();
        // Html.fromHtml renders the font tag so the number, here 100 from maxExerciseCount, shows
        // in color inside the hint.
        restCountText.setText(Html.fromHtml(String.format("最高可设置100题(剩余可设 <font color='#5bc9c1'>%d</font> 题)", maxExerciseCount)));
    }

    private void initView() {

        ismarkText = (TextView) findView(R.id.ismark_tv);
        subjectiveGroup = (RadioGroup) findView(R.id.issubjective_group);
        subjectiveRadio = (RadioButton) findView(R.id.issubjective_radio);
        noSubjectiveRadio = (RadioButton) findView(R.id.nosubjective_radio);

        blankCheck = (CheckBox) findView(R.id.blank_check);

        restCountText = (TextView) findViewById(R.id.rest_count_tv);
        settingLayout = findViewById(R.id.setting_layout);
        rootLayout = (LinearLayout) findViewById(R.id.activity_teacher_exercise_add);

        singleChoiceType = (TextView) findViewById(R.id.exercise_type_singlechoose);
        // Each type view carries a tag; buildResult stores it as the card's filter type and
        // onClick compares it to choose validations, so the tags must stay in step with
        // getQuestionTypeName.
        singleChoiceType.setTag("QT001");
        multiChoiceType = (TextView) findViewById(R.id.exercise_type_muchchoose);
        multiChoiceType.setTag("QT002");
        judgeType = (TextView) findViewById(R.id.exercise_type_judge);
        judgeType.setTag("QT004");
        blanksType = (TextView) findViewById(R.id.exercise_type_blanks);
        blanksType.setTag("QT003");
        subjectiveType = (TextView) findViewById(R.id.exercise_type_subjective);
        subjectiveType.setTag("QT005");

        blanksCountParent = findViewById(R.id.blanks_count_parent);
        blanksCountMinus = (ImageView) findViewById(R.id.blanks_count_jian_btn);
        blanksCountText = (EditText) findViewById(R.id.blanks_count_tv);
        blanksCountPlus = (ImageView) findViewById(R.id.blanks_count_jia_btn);

        optionsCountParent = findViewById(R.id.options_count_parent);
        optionsCountMinus = (ImageView) findViewById(R.id.options_count_jian_btn);
        optionsCountText = (EditText) findViewById(R.id.options_count_tv);
        optionsCountPlus = (ImageView) findViewById(R.id.options_count_jia_btn);

        scoreParent = findViewById(R.id.scroe_parent);
        scoreLabel = (TextView) findViewById(R.id.textView2);
        scoreMinus = (ImageView) findViewById(R.id.scroe_jian_btn);
        scoreText = (EditText) findViewById(R.id.scroe_tv);
        scorePlus = (ImageView) findViewById(R.id.scroe_jia_btn);

        exerciseCountParent = findViewById(R.id.exercise_count_parent);
        exerciseCountMinus = (ImageView) findViewById(R.id.exercise_count_jian_btn);
        exerciseCountText = (EditText) findViewById(R.id.exercise_count_tv);
        exerciseCountPlus = (ImageView) findViewById(R.id.exercise_count_jia_btn);

        scoreNameText = (TextView) findViewById(R.id.score_name_tv);
        scoreMemoText = (TextView) findViewById(R.id.score_memo_tv);
        submitButton = (Button) findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this);

        CountClick countClick = new CountClick();
        blanksCountMinus.setOnClickListener(countClick);
        blanksCountPlus.setOnClickListener(countClick);
        scoreMinus.setOnClickListener(countClick);
        scorePlus.setOnClickListener(countClick);
        optionsCountPlus.setOnClickListener(countClick);
        optionsCountMinus.setOnClickListener(countClick);
        exerciseCountMinus.setOnClickListener(countClick);
        exerciseCountPlus.setOnClickListener(countClick);


        singleChoiceType.setOnClickListener(this);
        multiChoiceType.setOnClickListener(this);
        judgeType.setOnClickListener(this);
        blanksType.setOnClickListener(this);
        subjectiveType.setOnClickListener(this);

        // Single choice is selected directly rather than through selectType, so row visibilities
        // at start come from the layout and only the score texts are set by updateViews.
        singleChoiceType.setSelected(true);
        selectedTypeView = singleChoiceType;
        updateViews();

        // The checkbox switches fill-in scoring between per blank (unchecked) and per whole
        // question (checked). Checking hides the blank-count row and sets score to 2 only for the
        // fill-in type. Unchecking always sets score to 1 and shows the row.
        blankCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                if (selectedTypeView == blanksType) {
                    score = 2F;
                }
                blanksCountParent.setVisibility(View.GONE);
            } else {
                score = 1F;
                blanksCountParent.setVisibility(View.VISIBLE);
            }
            updateViews();
        });
        blanksCountText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is left as is, so the stored count keeps its last value; that is
                // why onClick separately rejects empty fields.
                if (TextUtils.isEmpty(blanksCountText.getText())) return;
                int count = Integer.parseInt(blanksCountText.getText().toString());
                // Typed values are clamped to 1..MAX_BLANK_COUNT; for example, 40 becomes 25. The
                // setText inside re-enters this watcher with the clamped text, which then passes
                // unchanged.
                if (count < 1) {
                    blanksCountText.setText(1 + "");
                    count = 1;
                } else if (count > MAX_BLANK_COUNT) {
                    blanksCountText.setText(MAX_BLANK_COUNT + "");
                    count = MAX_BLANK_COUNT;
                }
                blankCount = count;
                try {
                    // Moves the cursor to the end after a rewrite so further typing appends. Any
                    // exception is only logged, and blankCount is already stored by then.
                    blanksCountText.setSelection(blanksCountText.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        exerciseCountText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(exerciseCountText.getText())) return;
                int count = Integer.parseInt(exerciseCountText.getText().toString());
                // Clamps to 1..maxExerciseCount, so typing 0 shows 1 and typing 250 shows 100.
                if (count < 1) {
                    exerciseCountText.setText(1 + "");
                    count = 1;
                } else if (count > maxExerciseCount) {
                    count = maxExerciseCount;
                    exerciseCountText.setText(count + "");

                }
                exerciseCount = count;
                try {
                    exerciseCountText.setSelection(exerciseCountText.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        optionsCountText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(optionsCountText.getText())) return;
                int count = Integer.parseInt(optionsCountText.getText().toString());
                // A choice question needs at least 2 options and at most MAX_CHOOCE_COUNT, so 1
                // becomes 2 and 9 becomes 7.
                if (count < 2) {
                    count = 2;
                    optionsCountText.setText(count + "");
                } else if (count > MAX_CHOOCE_COUNT) {
                    count = MAX_CHOOCE_COUNT;
                    optionsCountText.setText(count + "");

                }
                optionCount = count;
                try {
                    optionsCountText.setSelection(optionsCountText.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        scoreText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(scoreText.getText())) return;
                // Normalizing may rewrite the text, which re-fires this watcher. The parse on the
                // next line reads the current text, so it sees the normalized value, not the raw
                // one.
                normalizeScoreInput(scoreText.getText().toString());
                float inputScore = Float.parseFloat(scoreText.getText().toString());
                // Per-blank fill-in scoring caps at 10; every other case caps at MAX_SCORE_COUNT.
                // For example, 75 typed for a subjective question becomes 60.
                if (selectedTypeView == blanksType && !blankCheck.isChecked()) {
                    if (inputScore > 10) {
                        inputScore = 10;
                        scoreText.setText(Utils.getScoreString(10F) + "");
                    }
                } else if (inputScore > MAX_SCORE_COUNT) {
                    inputScore = MAX_SCORE_COUNT;
                    scoreText.setText(Utils.getScoreString(MAX_SCORE_COUNT) + "");
                }
                score = inputScore;
                try {
                    scoreText.setSelection(scoreText.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * No-op TextWatcher so the anonymous watchers above override only afterTextChanged.
     */
    public static class TextWatcherAdapter implements TextWatcher {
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

    /**
     * exerciseCount goes back to 1 whenever the selected type changes; a click on the type already
     * selected changes nothing. Each type sets its own default score: choice and judge 2, fill-in
     * 1 per blank (2 when scored as a whole question), subjective 5.
     */
    private void selectType(View v) {
        if (selectedTypeView == null) {
            selectedTypeView = (TextView) v;
        } else if (selectedTypeView == v) {
            return;
        } else {
            selectedTypeView.setSelected(false);
            selectedTypeView = (TextView) v;
        }
        // Resetting the count means switching types never carries over a question count chosen for
        // another type.
        exerciseCount = 1;
        selectedTypeView.setSelected(true);

        if (selectedTypeView == singleChoiceType
                || selectedTypeView == multiChoiceType) {
            blanksCountParent.setVisibility(View.GONE);
            optionsCountParent.setVisibility(View.VISIBLE);
            subjectiveGroup.setVisibility(View.GONE);
            settingLayout.setVisibility(View.GONE);
            blankCheck.setVisibility(View.GONE);

            score = 2F;
        } else if (selectedTypeView == blanksType) {
            settingLayout.setVisibility(View.VISIBLE);
            // The blank-count row follows the checkbox: hidden when the whole question is scored,
            // shown when scoring per blank.
            blanksCountParent.setVisibility(blankCheck.isChecked() ? View.GONE : View.VISIBLE);
            blankCheck.setVisibility(View.VISIBLE);
            optionsCountParent.setVisibility(View.GONE);
            subjectiveGroup.setVisibility(View.GONE);
            // Per-blank scoring starts at 1 point, whole-question scoring at 2.
            score = blankCheck.isChecked() ? 2F : 1F;
        } else if (selectedTypeView == subjectiveType) {
            blanksCountParent.setVisibility(View.GONE);
            optionsCountParent.setVisibility(View.GONE);
            subjectiveGroup.setVisibility(View.VISIBLE);
            subjectiveRadio.setVisibility(View.VISIBLE);
            noSubjectiveRadio.setVisibility(View.GONE);
            blankCheck.setVisibility(View.GONE);
            settingLayout.setVisibility(View.VISIBLE);
            // A subjective question is always marked as subjective; the radio is checked and
            // disabled so it cannot be changed, and the other choice is hidden.
            subjectiveRadio.setChecked(true);
            subjectiveRadio.setEnabled(false);
            score = 5F;
        } else {
            subjectiveGroup.setVisibility(View.GONE);
            blanksCountParent.setVisibility(View.GONE);
            optionsCountParent.setVisibility(View.GONE);
            settingLayout.setVisibility(View.GONE);
            blankCheck.setVisibility(View.GONE);
            score = 2F;
        }

        // Pushes the new score and the reset exerciseCount into the EditTexts, which fires their
        // watchers with these values.
        updateViews();

    }

    private void updateViews() {

        // Each setText here triggers the matching watcher, which re-parses and clamps the value.
        // Calling this after changing a field therefore both displays it and re-checks its range.
        blanksCountText.setText(blankCount + "");
        optionsCountText.setText(optionCount + "");

        // Picks label, hint and keyboard from the scoring mode. Per-blank and choice or judge
        // scores allow decimals. Subjective and whole-question fill-in use an integer-only
        // keyboard.
        if (selectedTypeView == blanksType && !blankCheck.isChecked()) {
            scoreText.setText(Utils.getScoreString(score));
            scoreNameText.setText("单空分值");
            scoreMemoText.setText("单空最高可设 10 分," + "可输入0.5分");
            scoreText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (selectedTypeView == subjectiveType
                || selectedTypeView == blanksType) {
            scoreText.setText(Utils.getScoreString(score));
            scoreNameText.setText("单题分值");
            scoreMemoText.setText("单题最高可设 60 分");
            scoreText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            scoreText.setText(Utils.getScoreString(score));
            scoreNameText.setText("单题分值");
            scoreMemoText.setText("单题最高可设 60 分," + "可输入0.5分");
            scoreText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        }

        exerciseCountText.setText(exerciseCount + "");
    }

    /**
     * 格式化分数输入
     */
    private void normalizeScoreInput(String s) {
        // Reads the text captured before this call, so the split below still sees the leading dot
        // even after "0" is prepended. Each rewrite re-fires the score watcher.
        if (s.startsWith(".")) {
            scoreText.setText("0" + scoreText.getText().toString());
        }

        // Rounds the fraction to one of the allowed endings, .0 or .5. For example, "3.7" and
        // "3.25" become "3.5", and "3.00" becomes "3.0". "3.5" and "3.0" pass untouched. "3."
        // splits into one part and is left as typed.
        String[] parts = s.split("\\.");

        if (parts.length == 2) {
            if (!TextUtils.isEmpty(parts[1])) {
                if (!parts[1].equals("5") && !parts[1].equals("0")) {
                    if (parts[1].equals("00")) {
                        scoreText.setText(parts[0] + ".0");
                    } else {
                        scoreText.setText(parts[0] + ".5");
                    }
                }
            }

        }

    }

    private void buildResult() {
        for (int i = 0; i < exerciseCount; i++) {
            ExerciseCardInfo cardInfo = new ExerciseCardInfo();
            // The display name is taken from the tag before the possible swap to QT007; both codes
            // map to the same name in getQuestionTypeName.
            cardInfo.setFilterType((String) selectedTypeView.getTag());
            cardInfo.setFilterTypeName(getQuestionTypeName(cardInfo.getFilterType()));
            // Fill-in scored per whole question is stored as its own type, QT007. Only the
            // per-blank variant that stays QT003 carries a blank count.
            if (selectedTypeView.getTag().equals("QT003") && blankCheck.isChecked()) {
                cardInfo.setFilterType("QT007");
            }
            if (cardInfo.getFilterType().equals("QT003")) {
                cardInfo.setBlankCount(blankCount);
            }
            // Every card gets the same score, blank count and option count, since they come from
            // the single set of shared fields.
            cardInfo.setScore(score);
            if (selectedTypeView.getTag().equals("QT001")
                    || selectedTypeView.getTag().equals("QT002")) {
                cardInfo.setOption(optionCount);
            }

            exerciseCards.add(cardInfo);
        }

        Intent intent = new Intent();
        // The list is cast to Serializable to go through putExtra; the caller reads it under the
        // key "beans".
        intent.putExtra("beans", (Serializable) exerciseCards);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Each button moves its field by one step and clamps it, showing a toast only when an upper
     * limit is hit. It then calls updateViews to show the clamped value.
     */
    public class CountClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.blanks_count_jian_btn) {
                blankCount--;
                if (blankCount < 1)
                    blankCount = 1;
            } else if (v.getId() == R.id.blanks_count_jia_btn) {
                blankCount++;
                if (blankCount > MAX_BLANK_COUNT) {
                    ToastUtil.show("单题最高可设25个空格");
                    blankCount = MAX_BLANK_COUNT;
                }
            } else if (v.getId() == R.id.options_count_jia_btn) {
                optionCount++;
                if (optionCount > MAX_CHOOCE_COUNT) {
                    ToastUtil.show("单题最多可设7个选项");
                    optionCount = MAX_CHOOCE_COUNT;
                }
            } else if (v.getId() == R.id.options_count_jian_btn) {
                optionCount--;
                if (optionCount < 2)
                    optionCount = 2;

            } else if (v.getId() == R.id.scroe_jian_btn) {
                // Score steps by whole points but keeps any half point; for example, 2.5 goes to
                // 1.5, and 1.5 goes to 0.5. The floor is 0.5 for per-blank and choice or judge
                // scoring, and 1 for subjective and whole-question fill-in.
                score -= 1;
                if (selectedTypeView == blanksType && !blankCheck.isChecked()) {
                    if (score < 0.5) {
                        score = 0.5F;
                    }
                } else if (selectedTypeView == subjectiveType
                        || selectedTypeView == blanksType) {
                    if (score < 1) {
                        score = 1F;
                    }
                } else {
                    if (score < 0.5) {
                        score = 0.5F;
                    }
                }
            } else if (v.getId() == R.id.scroe_jia_btn) {
                score += 1;
                // The 10-point cap depends on whether the blank-count row is visible, not on the
                // selected type; otherwise the cap is 60.
                if (blanksCountParent.getVisibility() == View.VISIBLE) {
                    if (score > 10) {
                        ToastUtil.show("单空最高可设10分");
                        score = 10F;
                    }
                } else {
                    if (score > MAX_SCORE_COUNT) {
                        ToastUtil.show("单题最高可设 60 分");
                        score = MAX_SCORE_COUNT;
                    }
                }
            } else if (v.getId() == R.id.exercise_count_jia_btn) {
                // Same range as the exercise-count watcher: 1 to maxExerciseCount.
                exerciseCount++;
                if (exerciseCount > maxExerciseCount) {
                    ToastUtil.show("最高可设置100题");
                    exerciseCount = maxExerciseCount;
                }
            } else if (v.getId() == R.id.exercise_count_jian_btn) {
                exerciseCount--;
                if (exerciseCount < 1)
                    exerciseCount = 1;
            }
            updateViews();
        }
    }

    /**
     * Maps a type tag to the name stored on each card. QT003 and QT007 share a name, as do QT005
     * and QT006, and an unknown tag yields an empty string.
     */
    private String getQuestionTypeName(String filterType) {
        switch (filterType) {
            case "QT001":
                return "单选题";
            case "QT002":
                return "多选题";
            case "QT004":
                return "判断题";
            case "QT003":
            case "QT007":
                return "填空题";
            case "QT005":
            case "QT006":
                return "解答题";
            default:
                return "";
        }

    }


    // 点击事件
    @Override
    public void onClick(View view) {
        // Only the submit button is handled here; every other view routed to this listener is one
        // of the five type views, so it goes to selectType.
        if (view.getId() == R.id.submit_btn) {
            // 做一些限制
            if (TextUtils.isEmpty(exerciseCountText.getText())) {
                exerciseCountText.setError("请输入题目数量");
                return;
            } else {
                if (exerciseCount > maxExerciseCount) {
                    exerciseCountText.setError("请输入题目数量");
                    return;
                }
            }
            // The blank count is required only for per-blank fill-in, the one case where
            // buildResult writes it.
            if (selectedTypeView.getTag().equals("QT003")
                    && !blankCheck.isChecked()
                    && TextUtils.isEmpty(blanksCountText.getText())) {
                blanksCountText.setError("请输入空格数");
                return;
            }
            if ((selectedTypeView.getTag().equals("QT001")
                    || selectedTypeView.getTag().equals("QT002"))
                    && TextUtils.isEmpty(optionsCountText.getText())) {
                optionsCountText.setError("请输入选项数");
                return;
            }
            // A score below 0.5, such as "0" or "0.0", is rejected. Above-range scores cannot
            // reach this point because the score watcher already caps them.
            if (TextUtils.isEmpty(scoreText.getText()) || Float.parseFloat(scoreText.getText().toString()) < 0.5) {
                scoreText.setError("请输入正确分值");
                return;
            }
            buildResult();
        } else {
            selectType(view);
        }
    }
}
