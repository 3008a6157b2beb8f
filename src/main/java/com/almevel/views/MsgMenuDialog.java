/*
 * Shows a menu dialog for a message box with a pin-toggle entry and a delete entry. A click
 * dismisses the dialog, then calls onMakeTopClick or onDeleteClick; both do nothing here, so any
 * behaviour comes from an override.
 */
package com.almevel.views;

import android.app.Activity;
import android.content.Context;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almevel.acfragment.MainFragment1;
import com.almevel.activity.MainActivity;
import com.almevel.base.bean.MsgBoxBean;
import com.almevel.template.R;

public class MsgMenuDialog {

    private Context context;
    private View view;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.makeTop)
    TextView makeTop;

    private AlertDialog dialog;

    private int isTop;

    public MsgMenuDialog(Context context, MsgBoxBean item) {
        this.context = context;
        view = View.inflate(context, R.layout.dialog_msgmenu, null);
        ButterKnife.bind(this, view);
        dialog = new AlertDialog.Builder(context).setView(view).create();
        // isTop is 1 when MainFragment1.topBoxMap already holds this box id, and the entry is then
        // labelled to unpin; otherwise it is 0 and labelled to pin. It is read only here, at
        // construction.
        isTop = MainFragment1.topBoxMap.containsKey(item.getBoxId()) ? 1 : 0;
        if (0 == isTop) {
            makeTop.setText("置顶消息");
        } else {
            makeTop.setText("取消置顶");
        }
    }

    /**
     * This form leaves isTop at 0 and hides the pin entry for school groups.
     */
    public MsgMenuDialog(Context context, boolean isSchoolGroup) {
        this.context = context;
        view = View.inflate(context, R.layout.dialog_msgmenu, null);
        ButterKnife.bind(this, view);
        dialog = new AlertDialog.Builder(context).setView(view).create();
        if (isSchoolGroup) {
            makeTop.setVisibility(View.GONE);
        }
    }


    public void onMakeTopClick(int isTop) {
    }

    public void onDeleteClick() {
    }

    public void showDialog() {

        dialog.setCancelable(true);
        dialog.show();
        // The width is set after show, to six sevenths of the screen width: 1080 gives 925 after
        // truncation. The context must be an Activity because it is cast.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (MainActivity.getScreenWidth((Activity) context) * 6f / 7);
        dialog.getWindow().setAttributes(lp);
    }

    @OnClick({R.id.makeTop, R.id.delete})
    public void onClick(View view) {
        dialog.dismiss();
        switch (view.getId()) {
            case R.id.makeTop:
                onMakeTopClick(isTop);
                break;
            case R.id.delete:
                onDeleteClick();
                break;
        }
    }
}
