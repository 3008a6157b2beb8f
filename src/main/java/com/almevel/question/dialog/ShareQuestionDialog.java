/*
 * Lets the user pick a share scope for one or more questions and, on submit, sends the ids with
 * both scope flags through PackActions. The single-question constructor wraps the question in a
 * one-item list. The list is copied, so the caller's later changes do not affect the request. At
 * least one scope must be ticked; otherwise a toast is shown and nothing is sent.
 */
package com.almevel.question.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.Toast;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.event.QuestionActionMsg;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shares questions with everyone (大家) and/or the school (校本); once shared, QuestionActionMsg 2
 * tells the ids and the two flags.
 */
public class ShareQuestionDialog extends Dialog {

    private final Activity activity;
    private final List<ResQuestionListBean> questions;

    public ShareQuestionDialog(Activity activity, ResQuestionListBean question) {
        this(activity, Collections.singletonList(question));
    }

    public ShareQuestionDialog(Activity activity, List<ResQuestionListBean> questions) {
        super(activity, R.style.MyDialogStyleTop);
        this.activity = activity;
        this.questions = new ArrayList<>(questions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_dialog_share);
        CheckBox common = findViewById(R.id.share_dajia_check);
        CheckBox school = findViewById(R.id.share_xiaoben_check);
        // Tapping anywhere on the row toggles its box, not only the box itself.
        findViewById(R.id.share_dajia_parent).setOnClickListener(v -> common.toggle());
        findViewById(R.id.share_xiaoben_parent).setOnClickListener(v -> school.toggle());
        findViewById(R.id.cancel_btn).setOnClickListener(v -> dismiss());
        findViewById(R.id.submit_btn).setOnClickListener(v -> {
            if (!common.isChecked() && !school.isChecked()) {
                Toast.makeText(getContext(), "请选择分享范围", Toast.LENGTH_SHORT).show();
                return;
            }
            // Flags are "1" or "0". For example, ticking only 校本 gives commonShared "0" and
            // schoolShared "1".
            String commonShared = common.isChecked() ? "1" : "0";
            String schoolShared = school.isChecked() ? "1" : "0";
            // Ids are built the same way as in QuestionActionDialog, preferring questionId over
            // id.
            String ids = QuestionActionDialog.ids(questions);
            Map<String, Object> params = new HashMap<>();
            params.put("questionIds", ids);
            params.put("commonShared", commonShared);
            params.put("schoolShared", schoolShared);
            QuestionActionMsg message = PackActions.message(2);
            message.setQuestionId(ids);
            message.setCommonShared(commonShared);
            message.setSchoolShared(schoolShared);
            // The posted message repeats the ids and flags sent to the server and adds the
            // question list.
            message.setCheckedList(questions);
            PackActions.send(activity, HttpApiConst.QUESITON_ADDQUESTIONSHARED_URL, params, message);
            // The dialog closes at once; success is known only through the message.
            dismiss();
        });
    }
}
