/*
 * Shows a confirmation dialog for one action on a single pack, chosen by the code given to the
 * constructor, and on confirm sends the matching request through PackActions. The pack must be
 * given with setPackBean before the dialog is shown, because onCreate reads its name and send
 * reads its id. Only the share code shows the two scope check boxes and requires one of them to be
 * ticked. Every other code is a plain yes/no. The title comes from GroupMorePopup.label, so it
 * matches the popup entry with the same code.
 */
package com.almevel.question.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.almevel.base.bean.QuestionGroupBean;
import com.almevel.base.event.QuestionActionMsg;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Confirms an action on a pack and sends it: 1298 delete (QuestionActionMsg 10), 1299 share with
 * everyone and/or the school (12), 1300 stop sharing (13), 1301 remove from favourites (15).
 */
public class GroupItemDialog extends Dialog {

    private final Activity activity;
    /**
     * Selects the title, the layout and the request. Any value other than 1298, 1299 or 1300 falls
     * to the favourite-removal branch in send.
     */
    private final int code;
    private QuestionGroupBean.DataListBean packBean;

    public GroupItemDialog(Activity activity, int code) {
        super(activity, R.style.MyDialogStyleTop);
        this.activity = activity;
        this.code = code;
    }

    public void setPackBean(QuestionGroupBean.DataListBean packBean) {
        this.packBean = packBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_dialog_group);
        // Only code 1299 turns the content line into the scope prompt and shows the share layout.
        // Other codes show a question built from the label and the pack name.
        boolean share = code == 1299;
        ((TextView) findViewById(R.id.dialog_quesiton_group_title_tv)).setText(GroupMorePopup.label(code));
        ((TextView) findViewById(R.id.dialog_quesiton_group_content_tv)).setText(share ? "分享给："
                : "确定" + GroupMorePopup.label(code) + "“" + packBean.getPackName() + "”吗？");
        findViewById(R.id.dialog_quesiton_group_share_layout).setVisibility(share ? View.VISIBLE : View.GONE);
        CheckBox common = findViewById(R.id.dialog_quesiton_group_gx_img);
        CheckBox school = findViewById(R.id.dialog_quesiton_group_xb_img);
        findViewById(R.id.dialog_quesiton_group_close_img).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_quesiton_group_sure_btn).setOnClickListener(v -> {
            // When sharing with neither box ticked, the toast appears and the dialog stays open;
            // nothing is sent.
            if (share && !common.isChecked() && !school.isChecked()) {
                Toast.makeText(getContext(), "请选择分享范围", Toast.LENGTH_SHORT).show();
                return;
            }
            // Both flags are computed for every code, but only the 1299 branch uses them. For
            // example, ticking only the school box gives commonShared "0" and schoolShared "1".
            send(common.isChecked() ? "1" : "0", school.isChecked() ? "1" : "0");
            // The dialog closes as soon as the request starts, so success is known only through
            // the posted QuestionActionMsg.
            dismiss();
        });
    }

    private void send(String commonShared, String schoolShared) {
        Map<String, Object> params = new HashMap<>();
        params.put("packId", packBean.getPackId());
        String path;
        QuestionActionMsg message;
        switch (code) {
            case 1298:
                path = HttpApiConst.QUESITON_DELPACK_URL;
                message = PackActions.message(10);
                break;
            case 1299:
                path = HttpApiConst.QUESITON_ADDQUESTIONPACKSHARED_URL;
                params.put("commonShared", commonShared);
                params.put("schoolShared", schoolShared);
                message = PackActions.message(12);
                message.setCommonShared(commonShared);
                message.setSchoolShared(schoolShared);
                break;
            case 1300:
                path = HttpApiConst.QUESITON_REMOVEQUESTIONPACKSHARED_URL;
                message = PackActions.message(13);
                break;
            default:
                path = HttpApiConst.QUESITON_REMOVEQUESTIONPACKFAVORITE_URL;
                message = PackActions.message(15);
                break;
        }
        // Every branch's message carries the pack id, whichever path was chosen.
        message.setPackageId(packBean.getPackId());
        PackActions.send(activity, path, params, message);
    }
}
