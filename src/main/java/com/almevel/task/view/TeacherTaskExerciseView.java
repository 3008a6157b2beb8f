/*
 * Renders one student's answer to one question beneath the shared question body, with score,
 * correction buttons and an answer area built according to the question's filter type code. The
 * constructor inflates the layout, then refreshView fills the score, chooses which correction
 * button to show and calls showAnswerByType, which picks one renderer: choice, judge, blank rows,
 * image, audio player, matching rows or classification rows. Every renderer reads the public
 * question field, and both correction buttons read the static task model on
 * TeacherTaskDetailActivity, so that model must be set before this view is built or clicked.
 */
package com.almevel.task.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.almevel.base.bean.ChoiceListBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.views.XCFlowLayout;
import com.almevel.mumuview.view.Mp3Player;
import com.almevel.mumuview.view.htmltextview.HtmlTextView;
import com.almevel.question.view.ExserciseBodyView;
import com.almevel.task.R;
import com.almevel.task.correct.TeacherCorrectActivity;
import com.almevel.task.detail.TeacherTaskDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.almevel.comm.dialog.ImagePreviewDialog;
import com.almevel.comm.util.ScreenUtil;

/**
 * 老师端作业详情，对学生的bean
 * 
 * 
 */
public class TeacherTaskExerciseView extends FrameLayout implements
		View.OnClickListener {
	// 得分
	private TextView scoreTv, changeTv, pigaiTv;

	// 回答
	private TextView answerTv;
	// 填空题每个空的答案，
	private LinearLayout answerBlank;
	// 链接作答的时候，如果是图片，
	private ImageView answerImg;
	public Context context;
	private ExserciseBodyView exerciseBody;
	// 作答部分主view
	private RelativeLayout answerParent;
	// 当前学生
	private final String studentId;
	// 多道作答的选项
	private final List<List<ChoiceListBean>> selectedChoices = new ArrayList<>();

	public TeacherTaskExerciseView(Context context, ResQuestionListBean question, String studentId) {
		this(context, null, question,studentId);

	}

	/**
	 * The question is assigned before initViews and refreshView because every render step reads
	 * it. Data binding is skipped in the layout editor, where initViews finds no child views.
	 */
	public TeacherTaskExerciseView(Context context, AttributeSet attrs,
								   ResQuestionListBean question, String studentId) {
		super(context, attrs);

		this.studentId = studentId;

		this.context = context;
		this.question = question;
		initViews();
		if (!isInEditMode()) {
			refreshView();
			exerciseBody.setShowWrongCountTv(false);
			// The body is bound after refreshView has filled the answer area; the error-count
			// button is hidden afterwards, once binding has set it up.
			exerciseBody.bindDataWithOptions(question,true,true);
			exerciseBody.setShowAnaslysisDialog(true);
			exerciseBody.errorCountButton.setVisibility(View.GONE);

		}
	}

	/**
	 * Inflating with this view as the parent attaches the layout directly to it. The child lookups
	 * happen only outside edit mode, so the other methods must not run in the editor.
	 */
	private void initViews() {
		View rootView = View.inflate(context,
				R.layout.task_teacher_task_exerciseview, this);
		if (!isInEditMode()) {
			exerciseBody = (ExserciseBodyView) this
					.findViewById(R.id.exserciseBodyView);
			answerParent = (RelativeLayout) rootView
					.findViewById(R.id.answer_parent);
			scoreTv = (TextView) rootView
					.findViewById(R.id.exercise_student_score_tv);
			changeTv = (TextView) rootView.findViewById(R.id.exercise_change_tv);
			pigaiTv = (TextView) rootView.findViewById(R.id.exercise_pigai_tv);
			answerTv = (TextView) rootView.findViewById(R.id.answer_tv);
			answerImg = (ImageView) rootView.findViewById(R.id.answer_img);
			answerBlank = (LinearLayout) rootView
					.findViewById(R.id.answer_blank);

			// Both buttons go to the same onClick handler and open the same correction screen.
			pigaiTv.setOnClickListener(this);
			changeTv.setOnClickListener(this);
		}
	}

	/**
	 * Shared by every render method and by onClick; the constructor sets it before any of them
	 * runs.
	 */
	public ResQuestionListBean question;

	/**
	 * The view argument is not used; the student answer string is passed to the preview dialog as
	 * the image source.
	 */
	private void openImage(View v) {
		new ImagePreviewDialog(context, question.getStudentAnswer()).show(0);
	}

	/**
	 * Each branch makes one answer widget visible and hides the others, then fills it. Codes not
	 * listed here go to the final else, which chooses between audio, the unanswered label and an
	 * image by looking at the answer text itself.
	 */
	private void showAnswerByType(String filterType) {
		if ("QT001".equals(filterType)
				|| "QT002".equals(filterType)) {
			setChoiceAnwser();
			answerBlank.setVisibility(View.GONE);
			answerImg.setVisibility(View.GONE);
		} else if ("QT004".equals(filterType)) {
			setJudgeAnswer();
			answerBlank.setVisibility(View.GONE);
			answerImg.setVisibility(View.GONE);
		} else if("QT009".equals(filterType)){
			answerTv.setVisibility(View.GONE);
			answerBlank.setVisibility(View.VISIBLE);
			answerImg.setVisibility(View.GONE);
			showMatchingAnswer(answerBlank);
		} else if("QT010".equals(filterType)){
			answerTv.setVisibility(View.GONE);
			answerBlank.setVisibility(View.VISIBLE);
			answerImg.setVisibility(View.GONE);
			showClassificationAnswer(answerBlank);
		} else if ("QT003".equals(filterType)) {
			answerImg.setVisibility(View.GONE);
			answerTv.setVisibility(View.GONE);
			answerBlank.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(question.getStudentAnswer())) {
				showBlankAnswers();

			} else {
				if (question.getStudentAnswer().contains("http://")
						&& (question.getStudentAnswer().contains("jpg") || question
						.getStudentAnswer().contains("png"))) {
					showImageAnswer();
				} else {
					showBlankAnswers();
				}
			}

		} else {
			// A ".mp3" suffix is matched case-insensitively, so "A.MP3" also gets a player. The
			// player is added to answerParent on top of the three hidden widgets.
			if (question.getStudentAnswer().toLowerCase().endsWith(".mp3")) {
				answerBlank.setVisibility(View.GONE);
				answerImg.setVisibility(View.GONE);
				answerTv.setVisibility(View.GONE);
				final Mp3Player player = new Mp3Player(context);
				player.setupAnswer(question.getStudentAnswer());
				player.deleteView.setVisibility(View.GONE);
				answerParent.addView(player);
			} else if ("未作答".equals(question.getStudentAnswer())) {
				answerTv.setVisibility(View.VISIBLE);
				answerTv.setText("未作答");
				answerTv.setTextColor(context.getResources().getColor(
						R.color.wrong_color));
				answerBlank.setVisibility(View.GONE);
				answerImg.setVisibility(View.GONE);
			} else {
				showImageAnswer();
			}
		}

	}

	// 填空的，本地刷新
	private void showBlankAnswers() {
		// Adds one inflated row per blank answer to answerBlank without clearing it first, so it
		// expects an empty container, as left by the single call from the constructor.
		int blankCount = StringUtils.getListSize(question
				.getStudentBlankAnswerVOs());
		for (int i = 0; i < blankCount; i++) {
			View answerRow = View.inflate(context,
					R.layout.layout_modul_task_class_blank_answer, null);
			HtmlTextView htmlTv = (HtmlTextView) answerRow
					.findViewById(R.id.answer_my);
			TextView numberTv = (TextView) answerRow
					.findViewById(R.id.number);
			numberTv.setText(String.format(Locale.getDefault(), "%d", i + 1));
			// For example, with 3 blanks the rows are labelled 1, 2 and 3; a single blank shows no
			// label.
			if (blankCount == 1) {
				// 填空只一个时候不显示位置数目
				numberTv.setVisibility(View.GONE);
			} else {
				// 题干显示应显示位置数目
				numberTv.setVisibility(View.VISIBLE);
			}

			htmlTv.setHtmlFromString(question.getStudentBlankAnswerVOs().get(i)
					.getSingleAnswer(), false);
			if ("未作答".equals(question.getStudentBlankAnswerVOs().get(i)
					.getSingleAnswer())) {
				htmlTv.setTextColor(getResources()
						.getColor(R.color.wrong_color));
			}
			// This check runs last, so it decides the final color: status "0" gives the main color
			// and any other status, including an unanswered blank, gives the wrong color.
			if ("0".equals(question.getStudentBlankAnswerVOs().get(i)
					.getSingleStatus())) {// 正确字体颜色
				htmlTv.setTextColor(context.getResources().getColor(
						R.color.maincolor));
			} else {
				htmlTv.setTextColor(getResources()
						.getColor(R.color.wrong_color));
			}

			answerBlank.addView(answerRow);
		}

	}

	/**
	 * The image is loaded asynchronously into answerImg, and tapping it opens the full preview
	 * through openImage.
	 */
	private void showImageAnswer() {
		answerImg.setVisibility(View.VISIBLE);
		Glide.with(context).load(question.getStudentAnswer()).fitCenter()
				.into(answerImg);
		answerBlank.setVisibility(View.GONE);
		answerTv.setVisibility(View.GONE);
		answerImg.setOnClickListener(this::openImage);
	}

	/**
	 * 刷新分数等页面
	 */
	private void refreshView() { // 得分
		// A non-empty score name replaces the numeric score; otherwise a student score of 5 is
		// shown as "得分 5".
		if (!TextUtils.isEmpty(question.getStudentScoreName())) {
			scoreTv.setText(question.getStudentScoreName());
		} else {
			scoreTv.setText(String.format("得分 %s", question.getStudentScore()));
		}

		if ("002".equals(question.getStatus())) {
			// 没有批改的显示批改
			pigaiTv.setVisibility(View.VISIBLE);
			changeTv.setVisibility(View.GONE);
		} else {
				// The change button appears only for an answered picture question whose status is
				// "001", and it stays hidden while the task model's status is "005". All other
				// cases hide both buttons.
				if (question.isNeedPictureAnswer()
						&&!"未作答".equals(question.getStudentAnswer())
						&&"001".equals(question.getStatus())) {
					pigaiTv.setVisibility(View.GONE);
					if ("005".equals(TeacherTaskDetailActivity.detialModel.getStatus()))
					{
						changeTv.setVisibility(View.GONE);
					}else{
						changeTv.setVisibility(View.VISIBLE);
					}



				} else {

					pigaiTv.setVisibility(View.GONE);
					changeTv.setVisibility(View.GONE);

				}

		}

		// 按题型显示作答
		showAnswerByType(question.getFilterType());
	}

	@Override
	public void onClick(View v) {
		// Task and package ids come from the static task model, while the student and question ids
		// come from this view, so the correction screen opens for exactly this student's answer.
		if (v.getId() == R.id.exercise_pigai_tv
				|| v.getId() == R.id.exercise_change_tv) {
			// 批改
			TeacherCorrectActivity.start(context,
					TeacherTaskDetailActivity.detialModel.getTaskId(),
					TeacherTaskDetailActivity.detialModel.getPackageId(),
					studentId, question.getQuestionId(), TeacherCorrectActivity.CORRECT_STUDENT, false);

		}
	}


	/**
	 * The answer text falls back from the student answer to the selected answer, and only when
	 * both are empty is the unanswered label shown.
	 */
	public void setChoiceAnwser(){
		if (question == null) return;
		String answer;
		if (!TextUtils.isEmpty(question.getStudentAnswer())) {
			answer = question.getStudentAnswer();
		} else {
			answer = question.getSelect_answer();
		}
		if(TextUtils.isEmpty(answer)) {
			answerTv.setText("未作答");
			answerTv.setTextColor(context.getResources().getColor(R.color.wrong_color));
		}else{
			answerTv.setText(answer);
		}
		try {

			// The score block sets the final text color. With a total of 5, a score of 5 gives the
			// main color, a score of 2 gives yellow, and a score of 0 gives the wrong color. A
			// total of 0 always gives the wrong color.
			if (question.getScoreTotal() != 0
					&& (question.getStudentScore() == question.getScoreTotal())) {
				answerTv.setTextColor(context.getResources().getColor(
						R.color.maincolor));
			} else if (question.getScoreTotal() > question.getStudentScore()
					&& question.getStudentScore() > 0) {
				answerTv.setTextColor(context.getResources().getColor(
						R.color.modul_main_yellow));
			} else {
				answerTv.setTextColor(context.getResources().getColor(
						R.color.wrong_color));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 判断题作答信息
	 */
	public void setJudgeAnswer(){
		// A student answer of "0" is shown as 错误 and "1" as 正确; any other value, including null,
		// ends up as the unanswered label.
		if(null==question)return;
		String answer ="";
		if("0".equals(question.getStudentAnswer())){
			answer = "错误";
		}else if("1".equals(question.getStudentAnswer())){
			answer = "正确";
		}else{
			answer="";
		}
		if(TextUtils.isEmpty(answer)) {
			answerTv.setText(TextUtils.isEmpty(answer) ? "未作答" : answer);
			answerTv.setTextColor(context.getResources().getColor(R.color.wrong_color));
		}else{
			answerTv.setText(TextUtils.isEmpty(answer)?"未作答":answer);
		}
		answerTv.setText(TextUtils.isEmpty(answer)?"未作答":answer);

		try {

			// Same score-to-color rule as in setChoiceAnwser, and it overrides the color set
			// above.
			if (question.getScoreTotal() != 0
					&& (question.getStudentScore() == question.getScoreTotal())) {
				answerTv.setTextColor(context.getResources().getColor(
						R.color.maincolor));
			} else if (question.getScoreTotal() > question.getStudentScore()
					&& question.getStudentScore() > 0) {
				answerTv.setTextColor(context.getResources().getColor(
						R.color.modul_main_yellow));
			} else {
				answerTv.setTextColor(context.getResources().getColor(
						R.color.wrong_color));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 显示学生连线答案，一条一条显示，每个连线的圆圈背景颜色表示是否正确
	 *
	 * @param bottomLayout
	 */
	private void showMatchingAnswer(LinearLayout bottomLayout) {
		// Both maps keep insertion order, so the n-th choice list lines up with the n-th right or
		// wrong flag.
		Map<String, List<ChoiceListBean>> answerChoiceMap = new LinkedHashMap<>();
		final Map<Integer, Boolean> isRightAnswerMap = new LinkedHashMap<>();

		parseMatchingAnswer(answerChoiceMap, question.getStudentAnswer(), isRightAnswerMap);

		int questionIndex = 0;
		for (final List<ChoiceListBean> choiceList : answerChoiceMap.values()) {
			// The index is read before it is incremented, so the flag for entry 0 is used while
			// the row label shows 1.
			boolean isRightAnswer = isRightAnswerMap.get(questionIndex++);
			final View rightLayout = View.inflate(context, R.layout.matching_right_view, null);
			final TextView numTv = (TextView) rightLayout.findViewById(R.id.right_view_num_tv);
			final TextView noAnswerTv = (TextView) rightLayout.findViewById(R.id.no_answer_tv);
			final XCFlowLayout flowLayout = (XCFlowLayout) rightLayout.findViewById(R.id.right_view_layout);
			numTv.setText(String.format(Locale.getDefault(), "%d", questionIndex));

			// An unanswered entry gets a row with the no-answer label instead of chips, and the
			// loop moves on to the next entry.
			if (StringUtils.isEmpty(choiceList)) {
				noAnswerTv.setVisibility(View.VISIBLE);
				flowLayout.setVisibility(View.GONE);
				bottomLayout.addView(rightLayout);
				continue;
			}

			flowLayout.removeAllViews();

			MarginLayoutParams lp = new MarginLayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			// The margins are raw pixels, not dp, and differ from the 2-pixel margins used for
			// classification chips.
			lp.leftMargin = 3;
			lp.rightMargin = 3;
			lp.topMargin = 3;
			lp.bottomMargin = 3;

			// 30dp by 20dp is the minimum chip size; longer option text makes a chip grow beyond
			// it.
			final int textViewWidth = ScreenUtil.dp2px(context, 30);
			final int textViewHeight = ScreenUtil.dp2px(context, 20);

			for (int k = 0; k < StringUtils.getListSize(choiceList); k++) {

				HtmlTextView choiceTv = new HtmlTextView(context, textViewWidth, textViewHeight);

				choiceTv.setMinHeight(textViewHeight);
				choiceTv.setMinWidth(textViewWidth);
				choiceTv.setImageClick();
				choiceTv.setHtmlFromString(choiceList.get(k).getValue(), false);
				choiceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				choiceTv.setTextColor(context.getResources().getColor(R.color.maincolor));
				choiceTv.setBackgroundResource(R.drawable.classification_right_item_bg);
				// A whole row is colored as a unit: every chip in a wrong entry gets the wrong
				// color and background.
				if (!isRightAnswer) {
					choiceTv.setTextColor(context.getResources().getColor(R.color.wrong_color));
					choiceTv.setBackgroundResource(R.drawable.classification_wrong_item_bg);
				}
				choiceTv.setGravity(Gravity.CENTER);
				choiceTv.setPadding(2, 2, 2, 2);
				flowLayout.addView(choiceTv, lp);
			}
			bottomLayout.addView(rightLayout);
		}
	}

	/**
	 * Fills both maps from the comma-separated student answer, one entry per segment, with the
	 * right or wrong flag keyed by the segment index.
	 */
	private void parseMatchingAnswer(Map<String, List<ChoiceListBean>> answerChoiceMap,
									 String studentStrAnswer,
									 Map<Integer, Boolean> isRightAnswerMap) {
		if (TextUtils.isEmpty(studentStrAnswer)) return;
		// String.split drops trailing empty parts, so "A1B2," yields one segment, while "A1,,B2"
		// keeps an empty middle segment that is recorded as unanswered.
		String[] studentAnswers = studentStrAnswer.split(",");
		boolean isStandard;
		final List<String> standardAnswerList = Arrays.asList(question.getAnswer().split(","));

		for (int i = 0; i < studentAnswers.length; i++) {
			String studentAnswer = studentAnswers[i];
			if (isRightAnswerMap != null) {
				// A segment is right when the student gave as many segments as the standard answer
				// and the segment appears anywhere in that answer. With answer "A1B2,C3", the
				// student answer "C3,A1B2" marks both segments right.
				isStandard = StringUtils.getListSize(standardAnswerList) == studentAnswers.length && standardAnswerList.contains(studentAnswer);
				isRightAnswerMap.put(i, isStandard);
			}

			// The flag is recorded before this check, so unanswered segments still take up an
			// index and keep the two maps aligned.
			if (TextUtils.isEmpty(studentAnswer) || "未作答".equals(studentAnswer)) {
				answerChoiceMap.put("未作答" + i, null);
				continue;
			}

			// 分割答案
			List<String> optionList = new ArrayList<>();
			// Options are two-character codes: "A1B2" becomes A1 and B2, and a trailing odd
			// character, as in "A1B", is dropped.
			int dLen = studentAnswer.length() / 2;
			for(int k = 0; k < dLen; k++) {
				optionList.add(studentAnswer.substring(2 * k, 2 * (k + 1)));
			}

			// 根据分割的答案找到选项的正确内容
			List<ChoiceListBean> allChoices = new ArrayList<>();
			// Each code maps to the first choice with an equal option; codes with no matching
			// choice are skipped, which can leave the list empty.
			for (String option : optionList) {
				for (ChoiceListBean choice : question.getChoiceList()) {
					if (option.equals(choice.getOption())) {
						allChoices.add(choice);
						break;
					}
				}
			}

			// Keys carry the index, so identical answered segments stay separate entries, matching
			// the right/wrong map's one entry per index.
			answerChoiceMap.put(i + ":" + studentAnswer, allChoices);
		}
	}

	/**
	 * 显示学生分类题答案，每个分类一行
	 */
	private void showClassificationAnswer(LinearLayout bottomLayout) {
		// Builds one row per classification column name, not per answer segment, so extra segments
		// are ignored and missing ones show as unanswered.
		List<String> classifications = question.getClassifitionColumnName();
		// Cleared first so that rebuilding does not add to lists left by an earlier call.
		selectedChoices.clear();

		String answerAlStr = question.getStudentAnswer();
		String[] studentAnswers = answerAlStr.split(",");
		boolean isAllRight;
		final List<String> standardAnswerList = Arrays.asList(question.getAnswer().split(","));
		String studentAnswer;
		Map<Integer, Boolean> isRightAnswerMap = new LinkedHashMap<>();
		for (int i = 0; i < studentAnswers.length; i++) {
			studentAnswer = studentAnswers[i];

			// This uses the same unordered rule as parseMatchingAnswer: a segment is right only if
			// the segment count matches the standard answer and the segment appears in it.
			isAllRight = StringUtils.getListSize(standardAnswerList) == studentAnswers.length && standardAnswerList.contains(studentAnswer);
			isRightAnswerMap.put(i, isAllRight);

			// 分割答案
			List<String> optionList = new ArrayList<>();

			List<ChoiceListBean> allChoices = new ArrayList<>();

			if (TextUtils.isEmpty(studentAnswer) || "未作答".equals(studentAnswer)) {
				// A list holding a single null stands for an unanswered segment; the row loop
				// below checks for exactly this shape.
				allChoices.add(null);
			} else {
				int dLen = studentAnswer.length() / 2;
				for(int k = 0; k < dLen; k++) {
					optionList.add(studentAnswer.substring(2 * k, 2 * (k + 1)));
				}

				// 根据分割的答案找到选项的正确内容
				for (String option : optionList) {
					for (int k = 0; k < question.getChoiceList().size(); k++) {
						if (question.getChoiceList().get(k).getOption().equals(option)) {
							allChoices.add(question.getChoiceList().get(k));
							break;
						}
					}
				}
			}

			selectedChoices.add(allChoices);
		}

		for (int i = 0; i < classifications.size(); i++) {
			final View rightView = View.inflate(context, R.layout.classification_right_item_view, null);
			final TextView rightViewNumTv = (TextView) rightView.findViewById(R.id.right_view_num_tv);
			final TextView noAnswerTv = (TextView) rightView.findViewById(R.id.no_answer_tv);
			final TextView rightViewNameTv = (TextView) rightView.findViewById(R.id.right_view_name_tv);
			final XCFlowLayout flowLayout = (XCFlowLayout) rightView.findViewById(R.id.right_view_layout);
			rightViewNumTv.setText(String.format(Locale.getDefault(), "%d", i + 1));
			rightViewNameTv.setText(classifications.get(i));

			// Columns past the last answer segment default to wrong.
			boolean isRightAnswer = false;
			if (i < isRightAnswerMap.size()) {
				isRightAnswer = isRightAnswerMap.get(i);
			}

			// When no segment exists for a column, a separate red 未作答 label is added above that
			// column's row.
			if (StringUtils.isEmpty(selectedChoices)
					|| i >= selectedChoices.size()) {
				final TextView tv = new TextView(context);
				tv.setText("未作答");
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				tv.setTextColor(context.getResources().getColor(R.color.wrong_color));
				bottomLayout.addView(tv);
				bottomLayout.addView(rightView);
				continue;
			}

			List<ChoiceListBean> itemChoices = selectedChoices.get(i);
			// This is the single-null marker set above, shown through the row's own no-answer
			// label.
			if (itemChoices.size() == 1 && itemChoices.get(0) == null) {
				noAnswerTv.setVisibility(View.VISIBLE);
				flowLayout.setVisibility(View.GONE);
				bottomLayout.addView(rightView);
				continue;
			}

			flowLayout.removeAllViews();

			MarginLayoutParams lp = new MarginLayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			lp.leftMargin = 2;
			lp.rightMargin = 2;
			lp.topMargin = 2;
			lp.bottomMargin = 2;

			final int textViewWidth = ScreenUtil.dp2px(context, 30);
			final int textViewHeight = ScreenUtil.dp2px(context, 20);

			for (int k = 0; k < StringUtils.getListSize(itemChoices); k++) {

				HtmlTextView choiceTv = new HtmlTextView(context, textViewWidth, textViewHeight);

				choiceTv.setMinHeight(textViewHeight);
				choiceTv.setMinWidth(textViewWidth);
				choiceTv.setImageClick();
				choiceTv.setHtmlFromString(itemChoices.get(k).getValue(), false);
				choiceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
				choiceTv.setTextColor(context.getResources().getColor(R.color.maincolor));
				choiceTv.setBackgroundResource(R.drawable.classification_right_item_bg);
				// As with matching rows, one flag colors every chip in the column.
				if (!isRightAnswer) {
					choiceTv.setTextColor(context.getResources().getColor(R.color.wrong_color));
					choiceTv.setBackgroundResource(R.drawable.classification_wrong_item_bg);
				}
				choiceTv.setGravity(Gravity.CENTER);
				choiceTv.setPadding(2, 2, 2, 2);
				flowLayout.addView(choiceTv, lp);
			}
			bottomLayout.addView(rightView);
		}
	}

}
