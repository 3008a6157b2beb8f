/*
 * Binds a RecyclerView of question beans, one card per question: a type, difficulty and usage
 * line, HTML content in a WebView, audio players for attachments, and an answer preview chosen by
 * question type. onBindViewHolder drives each card through bindAttachments, bindAnswerView and
 * bindActionViews, and each of these clears its reused container first. Outside check mode, the
 * join button adds the bean to or removes it from the ExercisesGroupingUtils basket, enforcing
 * count and score limits, and relabels itself through updateJoinButton. In check mode a checkbox
 * writes isChecked onto the bean and posts a QuestionCheckEvent, and getCheckedQuestions later
 * reads those flags back.
 */
package com.almevel.question.group.chapter.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.bean.ChoiceListBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.event.QuestionCheckEvent;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.view.Mp3Player;
import com.almevel.mumuview.view.htmltextview.HtmlTextView;
import com.almevel.question.R;
import com.almevel.question.group.chapter.TeaCreateExercisesActivity;
import com.almevel.question.group.exercises.preview.PreviewExercisesActivity;
import com.almevel.question.group.group.detail.QuestionGroupDetailListActivity;
import com.almevel.question.record.mine.QuestionMineActivity;
import com.almevel.question.view.exercise.classification.ClassificationNormalView;
import com.almevel.question.view.exercise.matching.MatchingNormalView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import com.almevel.comm.listener.OnItemClickListener;

public class DirFragmentAdapter extends RecyclerView.Adapter<DirFragmentAdapter.CustomViewHolder> {

    /**
     * Used both as the inflation context and, through instanceof checks in onJoinClick, to reach
     * the host screen's basket views.
     */
    private final Activity activity;
    /**
     * Kept by reference: the isChecked flags are written onto these same beans.
     */
    private final List<ResQuestionListBean> questionList;

    /**
     * Read by bindJoinButton on each bind and changed only through setJoinButtonHidden, which
     * rebinds every row.
     */
    private boolean joinButtonHidden;
    /**
     * Switches every row between a selection checkbox and either the join button or the invalid
     * label.
     */
    private boolean checkMode;

    public DirFragmentAdapter(Activity activity, List<ResQuestionListBean> questionList) {
        this.activity = activity;
        this.questionList = questionList;
    }

    /**
     * Picks which action view a row shows: the checkbox in check mode, otherwise the invalid label
     * when getIsCorrected() is "1", otherwise the join button.
     */
    private void bindActionViews(CustomViewHolder holder, ResQuestionListBean data) {
        if (checkMode) {
            holder.invalidView.setVisibility(View.GONE);
            holder.joinButton.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
            // The listener is replaced before setChecked so that, on a recycled holder, restoring
            // the state writes to this row's bean and not to the bean the holder showed before. If
            // the restored value differs from the box's old state, the listener fires once and
            // posts an event.
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                data.isChecked = isChecked;
                EventBus.getDefault().post(new QuestionCheckEvent());
            });
            holder.checkBox.setChecked(data.isChecked);

        } else {
            if ("1".equals(data.getIsCorrected())) {
                holder.invalidView.setVisibility(View.VISIBLE);
                holder.joinButton.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.invalidView.setVisibility(View.GONE);
            holder.joinButton.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);

            // bindJoinButton may then switch the button to INVISIBLE when joinButtonHidden is set,
            // overriding the VISIBLE above.
            bindJoinButton(holder, data);
            updateJoinButton(holder.joinButton, data);
            }
        }
    }

    /**
     * Fills answerLayout by question type; any type other than the four codes checked here leaves
     * the layout empty.
     */
    private void bindAnswerView(CustomViewHolder holder, ResQuestionListBean data) {
        List<ChoiceListBean> choiceData = data.getChoiceList();
        // Cleared first because the holder may be recycled from a row of a different type.
        holder.answerLayout.removeAllViews();
        String type = data.getQuestionType();

        if ("QT009".equals(type)) {
            //连线题
            addMatchingView(holder, data);
        } else if ("QT010".equals(type)) {
            //归类
            addClassificationView(holder, data);
        } else if ("QT001".equals(type) || "QT002".equals(type)) {
            //单选和多选
            addChoiceViews(holder, choiceData);
        }
    }

    private void bindAttachments(CustomViewHolder holder, ResQuestionListBean resQuestionListBean) {
        // Cleared on every bind so a recycled row keeps no players from its previous question; one
        // Mp3Player is then added per attachment URL, in list order.
        holder.audioLayout.removeAllViews();
        if (resQuestionListBean.getAttachments() != null && resQuestionListBean.getAttachments().size() > 0) {
            List<ResQuestionListBean.Attach> attachments = resQuestionListBean.getAttachments();
            for (int j = 0; j < StringUtils.getListSize(attachments); j++) {
                Mp3Player mp3Player = new Mp3Player(activity, 1);
                mp3Player.setupAnswer(attachments.get(j).getUrl());
                holder.audioLayout.addView(mp3Player);
            }
        }
    }

    /**
     * Shows the remove label and accent styling when the bean is already in the basket, else the
     * select label. It then calls the onSelectionChanged hook, so the hook runs on every bind as
     * well as after each add or remove.
     */
    private void updateJoinButton(Button btnJoin, ResQuestionListBean data) {
        if (ExercisesGroupingUtils.getInstence().containsKey(data)) {
            btnJoin.setText("移除");
            btnJoin.setTextColor(activity.getResources().getColor(R.color.modul_class_task_answer_card_half_textcolor));
            btnJoin.setBackground(activity.getResources()
                    .getDrawable(R.drawable.mumu_task_shape_ee6f2d_stroke_r));
        } else {
            btnJoin.setText("选入");
            btnJoin.setTextColor(activity.getResources().getColor(R.color.statusBarColor));
            btnJoin.setBackground(activity.getResources()
                    .getDrawable(R.drawable.mumu_task_shape_maincolor_stroke_r));
        }
        onSelectionChanged();
    }

    /**
     * Toggles the bean in the basket. Removal is refused with a dialog while
     * PreviewExercisesActivity.from_type is GROUP_EDIT_TYPE and the basket holds a single group.
     * Adding is refused with a toast when the basket already has 100 items or when the new total
     * would exceed 500.
     */
    private void onJoinClick(ResQuestionListBean data, Button btnJoin, View item) {
        if (ExercisesGroupingUtils.getInstence().containsKey(data)) {
            if (PreviewExercisesActivity.from_type == PreviewExercisesActivity.GROUP_EDIT_TYPE && ExercisesGroupingUtils.getInstence().getBasketGroupCount() == 1) {
                DialogUtil.show("提示", "已到最后一题，不能删除", "确定", activity);
            } else {
                ExercisesGroupingUtils.getInstence().removeFromBasket(data);
                // Picks the host screen's basket counter view; any other activity gets a detached
                // TextView, so the animator still receives a non-null view.
                TextView test_basket_num_tv = activity instanceof TeaCreateExercisesActivity ? ((TeaCreateExercisesActivity) activity).test_basket_num_tv :
                        activity instanceof QuestionMineActivity ? ((QuestionMineActivity) activity).test_basket_num_tv :
                                activity instanceof QuestionGroupDetailListActivity ? ((QuestionGroupDetailListActivity) activity).group_detail_list_bottom_num_tv :
                                        new TextView(activity);
                BasketFlyAnimator.show(test_basket_num_tv, 12);

                updateJoinButton(btnJoin, data);
            }
        } else {
            // Checked before scoring, so a rejected add leaves both the bean and the basket
            // untouched.
            if (ExercisesGroupingUtils.getInstence().getBasketCount() >= 100) {
                Toast.makeText(this.activity, "题包数量不能超过100", Toast.LENGTH_SHORT).show();
                return;
            }
            // Example: a total of 480 plus a bean scored 30 gives 510 and is rejected; 470 plus 30
            // gives exactly 500 and is accepted.
            if (ExercisesGroupingUtils.getInstence().getTotalScorce() + ExercisesGroupingUtils.getInstence().getBeanScore(data) > 500) {
                Toast.makeText(this.activity, "题包总分数不能超过500", Toast.LENGTH_SHORT).show();
                return;
            }
            // Order matters: the score is set first, subclasses then see the bean in
            // onBeforeAddToBasket, and only after that is it added.
            ExercisesGroupingUtils.getInstence().setItemScore(data);
            onBeforeAddToBasket(data);
            ExercisesGroupingUtils.getInstence().addToBasket(data);

            // Same host lookup as for removal, here for the basket icon that is passed to
            // BasketFlyAnimator together with btnJoin.
            ImageView basket_img = activity instanceof TeaCreateExercisesActivity ? ((TeaCreateExercisesActivity) activity).basket_img :
                    activity instanceof QuestionMineActivity ? ((QuestionMineActivity) activity).basket_img :
                            activity instanceof QuestionGroupDetailListActivity ? ((QuestionGroupDetailListActivity) activity).group_detail_list_bottom_img :
                                    new ImageView(activity);
            new BasketFlyAnimator(activity, btnJoin, basket_img).start(R.drawable.question_icon_jia);
            updateJoinButton(btnJoin, data);

        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so visible cards switch at once.
     */
    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return questionList == null ? 0 : questionList.size();
    }

    /**
     * Returns the beans whose isChecked was set by the check-mode checkbox, in list order; the
     * result is empty when none is checked.
     */
    public List<ResQuestionListBean> getCheckedQuestions() {
        final List<ResQuestionListBean> result = new ArrayList<>();
        for (ResQuestionListBean question : questionList) {
            if (question.isChecked) {
                result.add(question);
            }
        }
        return result;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        // The position indexes questionList directly, so any change to that list needs a matching
        // notify call.
        ResQuestionListBean resQuestionListBean = questionList.get(position);
        //是否主观题
        if (!resQuestionListBean.isNeedPictureAnswer()) {
            holder.subjectiveView.setVisibility(View.GONE);
        } else {
            holder.subjectiveView.setVisibility(View.VISIBLE);
        }

        //显示功能
        if (TextUtils.isEmpty(resQuestionListBean.getQuestionTypeName())) {
            holder.numberView.setText(resQuestionListBean.getTypeString());
        } else {
            holder.numberView.setText(resQuestionListBean.getQuestionTypeName());
        }

        //试题类型、难度、使用次数
        String text = String.format("%s/%s/使用  <font color=\"#5BC9C1\">%s</font> 次",
                TextUtils.isEmpty(resQuestionListBean.getQuestionTypeName()) ? resQuestionListBean.getTypeString() : resQuestionListBean.getQuestionTypeName(),
                resQuestionListBean.getDifficultyName(),
                resQuestionListBean.getUseTime());
        holder.numberView.setText(Html.fromHtml(text));
        //题目内容
        String filledContent = resQuestionListBean.getContent();

        // A null base URL makes the WebView use about:blank as the base for relative links in the
        // content.
        holder.contentWebView.loadDataWithBaseURL(null, filledContent, "text/html", "UTF-8", null);


        bindAttachments(holder, resQuestionListBean);

        //选项
        bindAnswerView(holder, resQuestionListBean);
        //选入按钮
        bindActionViews(holder, resQuestionListBean);

        // Only complex questions show the count; for example, three sub-questions yield "共3题".
        int subQuestionNum = StringUtils.getListSize(resQuestionListBean.getSubQuestions());
        if (ExercisesGroupingUtils.getInstence().isComplex(resQuestionListBean)) {
            //复合题集合数量
            holder.complexNumView.setText(String.format(Locale.getDefault(), "共%d题", subQuestionNum));
            holder.complexNumView.setVisibility(View.VISIBLE);
        } else {
            holder.complexNumView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout parameters on the item's root element are not taken
        // from the XML.
        View view = View.inflate(activity, R.layout.question_item_consolidate_test, null);
        return new CustomViewHolder(view);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //复合题集合数量
        public TextView complexNumView;
        public TextView numberView;
        public TextView subjectiveView;
        public CheckBox checkBox;
        public Button joinButton;
        public WebView contentWebView;
        public LinearLayout audioLayout;
        public LinearLayout answerLayout;
        public TextView invalidView;

        public CustomViewHolder(View itemView) {
            super(itemView);

            complexNumView = itemView.findViewById(R.id.complex_num_tv);
            numberView = itemView.findViewById(R.id.exercises_number);
            subjectiveView = itemView.findViewById(R.id.tv_issubjective);
            checkBox = itemView.findViewById(R.id.select_cb);
            joinButton = itemView.findViewById(R.id.btn_consolidate_joined);
            contentWebView = itemView.findViewById(R.id.content);
            audioLayout = itemView.findViewById(R.id.music_layout);
            answerLayout = itemView.findViewById(R.id.answer_layout);
            invalidView = itemView.findViewById(R.id.invalid_tv);

            // The whole card is the click target, and onClick forwards the current layout
            // position.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // No listener is required; clicks are ignored until setItemClickListener is called.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(getLayoutPosition(), v);
            }
        }
    }

    /**
     * Builds a read-only list: each choice's option becomes the checkbox label and its value is
     * rendered as HTML, with no check listener attached.
     */
    private void addChoiceViews(CustomViewHolder holder, List<ChoiceListBean> data) {
        for (int j = 0; j < StringUtils.getListSize(data); j++) {

            View view = View.inflate(activity, R.layout.item_exercises_choose_view, null);
            final AppCompatCheckBox selectCheckbox = view.findViewById(R.id.select_checkbox);
            final HtmlTextView answerContent = view.findViewById(R.id.answer_content);
            ChoiceListBean choiceListBean = data.get(j);
            answerContent.setHtmlFromString(choiceListBean.getValue(), false);
            selectCheckbox.setText(choiceListBean.getOption());
            holder.answerLayout.addView(view);
        }
    }

    /**
     * Called only after bindAnswerView has cleared answerLayout; the view itself is set
     * non-clickable once it is added.
     */
    private void addMatchingView(CustomViewHolder holder, ResQuestionListBean data) {
        MatchingNormalView matchingView = new MatchingNormalView(activity);
        matchingView.setDatas(data);
        holder.answerLayout.addView(matchingView);
        matchingView.setClickable(false);
    }

    private void addClassificationView(CustomViewHolder holder, ResQuestionListBean data) {
        // Same pattern as addMatchingView, except that a white background is set before the data.
        ClassificationNormalView view = new ClassificationNormalView(activity);
        view.setBackgroundResource(R.color.white);
        view.setDatas(data);
        holder.answerLayout.addView(view);
        view.setClickable(false);
    }

    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the row. The click listener is
     * rebound on every bind so that a recycled button acts on this row's bean.
     */
    private void bindJoinButton(CustomViewHolder holder, ResQuestionListBean data) {
        Button btnJoin = holder.joinButton;

        if (this.joinButtonHidden) {
            btnJoin.setVisibility(View.INVISIBLE);
        } else {
            btnJoin.setVisibility(View.VISIBLE);
        }

        holder.joinButton.setOnClickListener(v -> onJoinClick(data, btnJoin, v));
    }

    /**
     * 是否隐藏加入按钮
     */
    public void setJoinButtonHidden(boolean hidden) {
        // Rebinds every row so that visible buttons change at once.
        this.joinButtonHidden = hidden;
        notifyDataSetChanged();
    }

    /**
     * @Description 回调
     */
    public void onSelectionChanged() {

    }

    /**
     * 添加到题包之前
     * @param model 题目
     */
    public void onBeforeAddToBasket(ResQuestionListBean model) {

    }
}
