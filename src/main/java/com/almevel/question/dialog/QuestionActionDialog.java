/*
 * Confirmation dialog for a batch action on chosen questions. It reuses the pack dialog layout
 * with the share scope hidden. setQuestionList copies the list and onCreate shows its size.
 * Confirming builds a comma-separated list of ids, sends the request for the code through
 * PackActions and closes. Code 0 deletes, 3 cancels sharing, and any other value removes from
 * favourites, both in the title and in the path.
 */
package com.almevel.question.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.event.QuestionActionMsg;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Confirms an action on questions and sends it: 0 delete (QuestionActionMsg 0), 3 stop sharing
 * (3 for the question's own screen, 17 for the lists), 5 remove from favourites (5). The message
 * carries the questions and their ids.
 */
public class QuestionActionDialog extends Dialog {

    private final Activity activity;
    private final int code;
    /**
     * Starts empty, so the count in the message reads 0 if no list was set.
     */
    private List<ResQuestionListBean> questions = new ArrayList<>();

    public QuestionActionDialog(Activity activity, int code) {
        super(activity, R.style.MyDialogStyleTop);
        this.activity = activity;
        this.code = code;
    }

    public void setQuestionList(List<ResQuestionListBean> questions) {
        // This is a copy, so later changes to the caller's list do not alter what is shown or
        // sent.
        this.questions = new ArrayList<>(questions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_dialog_group);
        String action = code == 0 ? "删除" : code == 3 ? "取消分享" : "取消收藏";
        ((TextView) findViewById(R.id.dialog_quesiton_group_title_tv)).setText(action);
        ((TextView) findViewById(R.id.dialog_quesiton_group_content_tv)).setText("确定" + action + "选中的" + questions.size() + "道题吗？");
        findViewById(R.id.dialog_quesiton_group_share_layout).setVisibility(View.GONE);
        findViewById(R.id.dialog_quesiton_group_close_img).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_quesiton_group_sure_btn).setOnClickListener(v -> {
            send();
            dismiss();
        });
    }

    /**
     * Prefers questionId and falls back to id when questionId is null or empty. For example,
     * questionId "" with id "7", followed by questionId "q9", gives "7,q9". An empty list gives
     * "".
     */
    static String ids(List<ResQuestionListBean> questions) {
        List<String> ids = new ArrayList<>();
        for (ResQuestionListBean bean : questions) {
            ids.add(TextUtils.isEmpty(bean.getQuestionId()) ? bean.getId() : bean.getQuestionId());
        }
        return TextUtils.join(",", ids);
    }

    private void send() {
        Map<String, Object> params = new HashMap<>();
        String ids = ids(questions);
        params.put("questionIds", ids);
        String path = code == 0 ? HttpApiConst.QUESITON_REMOVEQUESTIONBYID_URL
                : code == 3 ? HttpApiConst.QUESITON_CANCELQUESTIONSHARED_URL
                : HttpApiConst.QUESITON_REMOVEBATCHQUESTIONFAVORITE_URL;
        List<QuestionActionMsg> messages = new ArrayList<>();
        // The code doubles as the message type. Code 3 adds a second message of type 17, and both
        // are posted only after success.
        messages.add(PackActions.message(code));
        if (code == 3) {
            messages.add(PackActions.message(17));
        }
        for (QuestionActionMsg message : messages) {
            // Every message carries the same id string and the same list object.
            message.setQuestionId(ids);
            message.setCheckedList(questions);
        }
        PackActions.send(activity, path, params, messages.toArray(new QuestionActionMsg[0]));
    }
}
