/*
 * Asks the user whether to continue on mobile data, choosing its message and button labels from
 * the type passed in. Confirming stores a per-kind permission flag in preferences, then calls the
 * listener's onConfirm; cancelling calls onClose; both then dismiss. The dialog cannot be
 * cancelled with back or an outside touch, so apart from the buttons it closes only when a
 * DismissNetWorkTipDialogEvent arrives. It registers with EventBus while created or attached and
 * unregisters on detach.
 */
package com.almevel.lib_liveplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almevel.lib_liveplayer.R;
import com.almevel.lib_liveplayer.live.Constants;
import com.almevel.lib_liveplayer.model.DismissNetWorkTipDialogEvent;
import com.almevel.lib_liveplayer.util.OnDialogClickStringListener;
import com.almevel.lib_liveplayer.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetworkTipDialog extends Dialog {

    public static final int Type_Video = 1;
    public static final int Type_Live = 2;
    public static final int Type_Classroom = 3;
    public static final int Type_MicroClass = 4;

    public Context context;
    public int type;

    public TextView tvTip;
    public Button btnRight;
    public Button btnLeft;

    public OnDialogClickStringListener onDialogClickListener;

    public NetworkTipDialog(int type, @NonNull Context context) {
        super(context);
        this.type = type;
        this.context = context;
        this.setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus rejects registering the same subscriber twice, and
        // onAttachedToWindow registers as well.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.dialog_network_tip);
        String tipStr = "";
        String leftText = "取消";
        String rightText = "打开并继续";
        // Each type overrides only the strings it needs from the defaults above. For example,
        // Type_Classroom (3) changes the tip and the left label but keeps the default right label,
        // while an unknown type such as 0 gets the generic tip and both default labels.
        switch (type) {
            case Type_Video:
                tipStr = "当前为非WIFI环境，确定要打开移动网络设置并继续观看视频吗？";
                rightText = "打开并查看";
                break;
            case Type_Live:
                tipStr = "当前为非WIFI环境，确定要打开移动网络设置并进入直播间吗？";
                rightText = "打开并进入";
                break;
            case Type_Classroom:
                tipStr = "当前已切换至移动网络，是否打开移动网络设置并继续上课？";
                leftText = "取消并退出";
                break;
            case Type_MicroClass:
                tipStr = "当前已切换至移动网络，是否打开移动网络设置并继续观看？";
                break;
            default:
                tipStr = "当前已切换至移动网络，是否打开移动网络设置并继续？";
        }

        tvTip = findViewById(R.id.tvTip);
        btnRight = findViewById(R.id.btnRight);
        btnLeft = findViewById(R.id.btnLeft);

        tvTip.setText(tipStr);
        btnLeft.setText(leftText);
        btnRight.setText(rightText);

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onClose();
                }
                dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type_Video and Type_MicroClass set the video flag; every other type, including
                // Type_Live, Type_Classroom and any unknown value, sets the live flag. The flag is
                // written before the listener runs, so onConfirm can already read it.
                switch (type) {
                    case Type_Video:
                    case Type_MicroClass:
                        SpUtils.putBoolean(context, Constants.IS_CAN_USE_MOBILE_DATA_VIDEO, true);
                        break;
                    default:
                        SpUtils.putBoolean(context, Constants.IS_CAN_USE_MOBILE_DATA_LIVE, true);

                }
                if (onDialogClickListener != null) {
                    // The dialog itself is the first argument, and no string value is passed with
                    // the confirmation.
                    onDialogClickListener.onConfirm(NetworkTipDialog.this,null);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Paired with the registration in onCreate and onAttachedToWindow so a detached dialog no
        // longer receives events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setOnDialogClickListener(OnDialogClickStringListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissNetWorkTipDialogEvent(DismissNetWorkTipDialogEvent event) {
        if (this.isShowing()) {
            this.dismiss();
        }
    }
}
