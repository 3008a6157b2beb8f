/*
 * Lets the user build a list of top-level questions for an answer card, each named through a
 * dialog, and then move on to the answer-entry screen. The `questions` list is handed to the
 * shared `ExercisesGroupingHolder` singleton in `onCreate`, and `addQuestion` appends to that same
 * list. The holder is cleared again in `onDestroy`. `onResume` and the `CardEmptyEvent` subscriber
 * switch between the empty image and the list, and decide whether the confirm button is enabled.
 * Back navigation asks for confirmation only when the holder reports changes.
 */
package com.almevel.question.card.add;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.event.CardEmptyEvent;
import com.almevel.base.util.DialogUtil;
import com.almevel.question.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.almevel.question.dialog.AddQuestionDialog;
import com.almevel.question.util.ExercisesGroupingHolder;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;
import org.greenrobot.eventbus.Subscribe;

/**
 * The ARouter path lets other modules open this screen by path instead of by class.
 */
@Route(path = "/question/add_card")
public class QuestionAddCardActivity extends BaseActivity implements View.OnClickListener {

    private ListView cardListView;
    private ImageView emptyImage;
    private Button sureButton;
    private TextView addTextView;
    private QuestionCardAdapter adapter;
    /**
     * This is the same instance passed to the holder in `onCreate`, so the holder sees anything
     * appended here without being told again.
     */
    private final List<ResQuestionListBeans> questions = new ArrayList<>();

    private void setupAdapter() {
        adapter = new QuestionCardAdapter(this);
        cardListView.setAdapter(adapter);
    }

    public QuestionAddCardActivity() {
    }


    private void addQuestion(String title) {
        // The second argument is a 1-based position taken from the current size, so the first
        // title gets 1 and the third gets 3. The confirm button is not enabled here; `onResume`
        // enables it once the holder's total count is non-zero.
        questions.add(new ResQuestionListBeans(title, questions.size() + 1));
        adapter.notifyDataSetChanged();
        // Adding an item ends the empty state, so the list is shown and the placeholder image is
        // hidden.
        cardListView.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.GONE);
    }


    private void showDiscardDialog() {
        // The first button only dismisses the dialog so the user keeps editing. The second button
        // finishes the screen, and the holder is then cleared in `onDestroy`.
        DialogUtil.show(
                "提示",
                "您的题卡未保存，返回后将清空?",
                "继续录入", "退出清空",
                QuestionAddCardActivity.this,
                (dialog, id) -> dialog.dismiss(),
                (dialog, id) -> discardAndExit(dialog, id)
        );
    }

    /**
     * Used when the adapter reports zero rows on resume and for event type 27. The confirm button
     * is disabled along with the list swap.
     */
    private void showEmptyState() {
        sureButton.setEnabled(false);
        cardListView.setVisibility(View.GONE);
        emptyImage.setVisibility(View.VISIBLE);
    }

    /**
     * Shared by the system back key and the toolbar back icon. The screen finishes at once when
     * the holder has no changes.
     */
    private void handleBack() {
        if (ExercisesGroupingHolder.getInstance().hasChanges()) {
            showDiscardDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    private void discardAndExit(DialogInterface dialog, int id) {
        dialog.dismiss();
        finish();
    }

    private void showAddQuestionDialog() {
        AddQuestionDialog dialog = new AddQuestionDialog(QuestionAddCardActivity.this);
        dialog.setTitle("新增大题");
        dialog.setOnConfirmListener(this::addQuestion);
        dialog.show();
    }


    private void initView() {
        cardListView = findView(R.id.card_add_lv);
        emptyImage = findView(R.id.card_add_empty_img);
        sureButton = findView(R.id.card_add_sure_btn);
        addTextView = findView(R.id.card_add_tv);
        findView(R.id.menu_back).setOnClickListener(this);
        cardListView.setVisibility(View.GONE);
        sureButton.setEnabled(false);
        addTextView.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.almevel.question.R.layout.question_activity_card_add);
        setTitle("题卡结构设置");
        // The list must be handed over before the views and adapter exist. `setupAdapter` runs
        // after `initView` because it needs `cardListView`.
        ExercisesGroupingHolder.getInstance().setQuestions(questions);
        ExercisesGroupingHolder.getInstance().register(this);
        initView();
        setupAdapter();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ExercisesGroupingHolder.getInstance().clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is refreshed first so that `getCount` reflects edits made on later screens.
        // When rows exist, confirm is enabled only if the holder counts at least one question.
        adapter.notifyDataSetChanged();
        if (adapter.getCount() == 0) {
            showEmptyState();
        } else {
            sureButton.setEnabled(ExercisesGroupingHolder.getInstance().getTotalCount() != 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void emptyEvent(final CardEmptyEvent event) {
        // Type 26 only disables confirm. Type 27 also hides the list. Any other type is ignored.
        if (26 == event.getType()) {
            sureButton.setEnabled(false);
        } else if (27 == event.getType()) {
            showEmptyState();
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == com.almevel.question.R.id.card_add_tv) {
            showAddQuestionDialog();
        } else if (view.getId() == com.almevel.question.R.id.card_add_sure_btn) {
            // The holder's selection is reset before the answer screen opens, so that screen
            // starts without one.
            ExercisesGroupingHolder.getInstance().resetSelection();
            startActivity(new Intent(this, QuestionCardAddAnswerActivity.class));
        } else if (view.getId() == com.almevel.question.R.id.menu_back) {
            handleBack();
        }
    }
}
