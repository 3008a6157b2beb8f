/*
 * Builds and shows the app's dialogs on an Activity or Context, and returns the dialog where a
 * caller may need it later. The AlertDialog show overloads all follow one pattern: build, set
 * cancelability, show, then narrow the window to six sevenths of the screen width in portrait. The
 * custom Dialog variants inflate a layout, fill in the title, message, image and button texts, and
 * make each button dismiss before calling the caller's listener. The two countdown dialogs pair a
 * daemon Timer with a Handler, so the ticks run off the UI thread while text changes and the final
 * dismissal run on the Handler's thread. CancelDialogListener is how callers learn that a
 * countdown or password dialog ended.
 */
package com.almevel.base.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.almevel.android.samsung.setting.KnoxActivity;
import com.almevel.base.R;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import com.almevel.comm.util.CommonUtils;
import com.almevel.comm.util.ScreenUtil;

/**
 * 描述：AlertDialog工具类
 */

public class DialogUtil {

    /**
     * Shows a single-button notice that back and outside touches cannot cancel; the button only
     * dismisses. In portrait the width becomes 6/7 of the screen width, so a screen 1080 wide
     * gives (int)(6*1080/7) = 925 px; in landscape the theme width stays.
     */
    public static AlertDialog show(String title, String message, String positiveButtonText, Activity context){
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title).setPositiveButton(positiveButtonText, (clickedDialog, which) -> clickedDialog.dismiss())
                .setMessage(message)
                .create();
        dialog.setCancelable(false);
        dialog.show();

        // The window is resized after show(), so the change applies to the dialog already on
        // screen.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        Point point = ScreenUtil.getScreenSize(context);
        if (point.x < point.y) {
            layoutParams.width = (int) (6.0f * point.x / 7);
        }
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    /**
     * Delegates with cancelable set to false, so the button is the only way out.
     */
    public static AlertDialog show(String title, String message, String positiveButtonText, Activity context, DialogInterface.OnClickListener listener){
        return show(title, message, positiveButtonText, context, false, listener);
    }

    /**
     * The caller's listener replaces the default dismiss handler; AlertDialog still closes itself
     * after a button press, so a null listener just closes it.
     */
    public static AlertDialog show(String title, String message, String positiveButtonText, Activity context, boolean cancelable, DialogInterface.OnClickListener listener){
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title).setPositiveButton(positiveButtonText, listener)
                .setMessage(message)
                .create();
        dialog.setCancelable(cancelable);
        dialog.show();

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        Point point = ScreenUtil.getScreenSize(context);
        if (point.x < point.y) {
            layoutParams.width = (int) (6.0f * point.x / 7);
        }
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    /**
     * Uses the fixed label 取消 for the second button and passes no second listener, so that button
     * only closes the dialog.
     */
    public static Dialog showCheckPermissionDialog(Activity activity, String title, String msg, String buttonText, View.OnClickListener listener){
        return showCheckPermissionDialog(activity, title, msg, buttonText, "取消", listener, null);
    }

    /**
     * The second button gets the caller's label but still has no listener.
     */
    public static Dialog showCheckPermissionDialog(Activity activity, String title, String msg, String buttonText1, String buttonText2, View.OnClickListener listener1){
        return showCheckPermissionDialog(activity, title, msg, buttonText1, buttonText2, listener1, null);
    }

    public static Dialog showCheckPermissionDialog(Activity activity, String title, String msg, String buttonText1, String buttonText2, View.OnClickListener listener1, View.OnClickListener listener2){
        // Returns null instead of showing when there is no activity or it is finishing, so callers
        // must null-check the result.
        if (activity != null && !activity.isFinishing()) {
            final Dialog dialog = new Dialog(activity, R.style.dialog);
            View dialogView = View.inflate(activity, R.layout.dialog_layout_permission, null);
            TextView msgView = (TextView) dialogView.findViewById(R.id.msg_content);
            TextView titleView = (TextView) dialogView.findViewById(R.id.title_tv);
            // An empty or null title hides the title view, so no blank header remains.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            }else{
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
            msgView.setText(msg);
            Button button_1 = (Button) dialogView.findViewById(R.id.btn_1);
            Button button_2 = (Button) dialogView.findViewById(R.id.btn_2);
            button_1.setText(buttonText1);
            button_2.setText(buttonText2);
            // Each button dismisses first and then calls its optional listener, so the listener
            // sees a closed dialog and may open another.
            button_1.setOnClickListener(view -> {
                dialog.dismiss();
                if (listener1 != null) {
                    listener1.onClick(view);
                }
            });
            button_2.setOnClickListener(view -> {
                dialog.dismiss();
                if (listener2 != null) {
                    listener2.onClick(view);
                }
            });
            dialog.setContentView(dialogView);
            dialog.show();
            return dialog;
        }
        return null;
    }

    /**
     * 提示
     */
    public static AlertDialog show(String title, String message, String positiveButtonText, String negativeButtonText, Activity activity, DialogInterface.OnClickListener listener1, DialogInterface.OnClickListener listener2){
        // This two-button variant uses the caller's listeners for both buttons and cannot be
        // cancelled, so one of the buttons must be pressed.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title).setPositiveButton(positiveButtonText, listener1).setNegativeButton(negativeButtonText, listener2)
                .setMessage(message)
                .create();
        dialog.setCancelable(false);
        dialog.show();

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        Point point = ScreenUtil.getScreenSize(activity);
        if (point.x < point.y) {
            layoutParams.width = (int) (6.0f * point.x / 7);
        }
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    /**
     * 最终提示弹窗
     */
    @SuppressLint("HandlerLeak")
    public static AlertDialog showOver(Activity activity, CancelDialogListener listener) {
        // Runs a fixed three-second countdown. The text starts at 3, drops each second, and at 0
        // the dialog closes itself; pressing the button closes it early. On either path the
        // dismiss listener stops the timer and calls listener.cancel(). Returns null when the
        // activity is missing or finishing.
        if (activity != null && !activity.isFinishing()) {
            final TextView tv = new TextView(activity);
            // A daemon timer, so its thread does not keep the process alive.
            final Timer timer = new Timer(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(activity.getResources().getColor(R.color.statusBarColor));
            tv.setText( "\n  老师结束了本次任务，任务 3 秒后将被强制提交  ");
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(30, 0, 30, 0);
            final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.alertDialogTheme).setTitle("提示")
                    .setCancelable(false)
                    .setView(tv)
                    .setPositiveButton("确定", (clickedDialog, which) -> clickedDialog.dismiss())
                    .setOnDismissListener(dismissedDialog -> {
                        timer.cancel();
                        if (listener != null) {
                            listener.cancel();
                        }
                    })
                    .create();
            dialog.show();
            // The no-argument Handler binds to the calling thread's Looper, so this method must be
            // called on a thread with a Looper, normally the main thread, for text updates and
            // dismissal to run there.
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    // A positive count refreshes the text; 0 means time is up and closes the
                    // dialog.
                    if (msg.what > 0) {
                        tv.setText(String.format(Locale.getDefault(),"\n  老师结束了本次任务，任务 %d 秒后将被强制提交  ", msg.what));
                    } else {
                        dialog.dismiss();
                    }
                }
            };
            //守护线程
            final TimerTask task = new TimerTask() {
                // Holds the remaining seconds and is read and written only on the timer thread.
                public int countTime = 3;

                @Override
                public void run() {
                    // Clamped at 0, so later ticks keep sending 0 instead of going negative.
                    if (countTime > 0) {
                        --countTime;
                    }
                    Message msg = new Message();
                    msg.what = countTime;
                    handler.sendMessage(msg);
                }
            };
            // The first tick comes after one second: 2 at 1 s, 1 at 2 s and 0 at 3 s, when the
            // Handler dismisses.
            timer.schedule(task, 1000, 1000);
            return dialog;
        }
        return null;
    }

    /**
     * 强制提交提示
     */
    @SuppressLint("HandlerLeak")
    public static void forceUpload(Activity activity, CancelDialogListener listener, final int from) {
        // Runs the same countdown as showOver but starts from the caller's from value and returns
        // nothing. With from = 5 the text reads 5, then 4, 3, 2, 1, and the dialog closes at 5 s.
        // With from = 0 or less, the first tick at 1 s sends that value and closes it.
        if (activity != null && !activity.isFinishing()) {
            final TextView tv = new TextView(activity);
            final Timer timer = new Timer(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(activity.getResources().getColor(R.color.statusBarColor));
            tv.setText(String.format(Locale.getDefault(),"\n本次任务答题时间已到 ，任务%d秒后将被强制提交", from));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(30, 0, 30, 0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(30, 0, 30, 0);
            tv.setLayoutParams(lp);
            final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.alertDialogTheme).setTitle("提示")
                    .setCancelable(false)
                    .setView(tv)
                    .setPositiveButton("确定", (clickedDialog, which) -> clickedDialog.dismiss())
                    .setOnDismissListener(dismissedDialog -> {
                        timer.cancel();
                        if(listener != null){
                            listener.cancel();
                        }
                    })
                    .create();
            dialog.show();
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    if (msg.what > 0) {
                        tv.setText( String.format(Locale.getDefault(),"\n本次任务答题时间已到 ，任务%d秒后将被强制提交", msg.what));
                    } else {
                        dialog.dismiss();
                    }
                }
            };
            //守护线程
            final TimerTask task = new TimerTask() {
                // The clamp below only stops decrementing at 0, so a negative from is sent
                // unchanged and dismisses on the first tick.
                public int countTime = from;

                @Override
                public void run() {
                    if (countTime > 0) {
                        --countTime;
                    }
                    Message msg = new Message();
                    msg.what = countTime;
                    handler.sendMessage(msg);
                }
            };
            timer.schedule(task, 1000, 1000);
        }
    }

    /**
     * Opens the password dialog with an empty title, which keeps the layout's own title, and
     * launches KnoxActivity once the check passes; listener hears only a cancel.
     */
    public static void showKnoxDialog(Activity activity,CancelDialogListener listener) {
        DialogUtil.showVerificationDialog(activity, "", v -> {
            Intent intent = new Intent(activity, KnoxActivity.class);
            activity.startActivity(intent);
        },listener);
    }

    /**
     * 超级老师密码验证
     */
    public static void showVerificationDialog(final Activity activity, String title, View.OnClickListener listener, final CancelDialogListener listener1) {
        // Password gate. Confirm runs listener and then closes the dialog only when the trimmed
        // input equals the fixed string, PropertiesUtil.LOGSHOW is true, or
        // CommonUtils.isVerified(activity) returns true; otherwise nothing happens. An outside tap
        // does not close it. The cancel button dismisses without notifying listener1, which is
        // called only on a cancel such as back. There is no null check on activity.
        final Dialog dialog = new Dialog(activity, R.style.alertDialogTheme);
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.dialog_layout_admin_pwd, null);
        dialog.setContentView(root);
        TextView titleTv = (TextView) root.findViewById(R.id.title_tv);
        // An empty title keeps the text from the layout.
        if (!TextUtils.isEmpty(title)){
            titleTv.setText(title);
        }
        Button login_ok = (Button) root.findViewById(R.id.login_ok);
        Button login_cancel = (Button) root.findViewById(R.id.login_cancel);
        EditText login_pwd_et = (EditText) root.findViewById(R.id.login_pwd_et);

        login_pwd_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns: input longer than six characters is not cut, and the toast repeats
                // on every change while the length stays over six.
                if (s.length()>6){
                    Toast.makeText(activity, "密码为6位的字符", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        login_ok.setOnClickListener(v -> {
            String pwd = login_pwd_et.getText().toString().trim();
            // listener runs before dismiss, so it may start an activity while the dialog is still
            // up.
            if ("<ADMIN_PASSWORD>".equals(pwd)  || PropertiesUtil.LOGSHOW  || CommonUtils.isVerified(activity)) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        login_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Showing and sizing are wrapped, so an exception thrown here is printed instead of
        // reaching the caller.
        try {
            if (!dialog.isShowing()){
                dialog.show();
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                if (layoutParams != null) {
                    // Unlike the other variants, this measures the activity's default display
                    // directly instead of using ScreenUtil, with the same 6/7 portrait rule.
                    Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                    Point realSize = new Point();
                    d.getSize(realSize);
                    if (realSize.x < realSize.y) {
                        layoutParams.width = (int) (6.0f * realSize.x / 7);
                    }
                    dialog.getWindow().setAttributes(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered after show; it fires only when the dialog is cancelled, not on the dismiss
        // calls above.
        dialog.setOnCancelListener(dialog1 -> {
            if (listener1 != null) {
                listener1.cancel();
            }
        });
    }

    /**
     * A picker with two options. A tap on the root background closes it, and each option runs its
     * listener before closing. Both listeners are called without a null check, so they must be
     * non-null. There is no finishing check here.
     */
    public static Dialog showSelectedImgDialog(Context context, final View.OnClickListener cameraListener, final View.OnClickListener selectListener){
        final Dialog dialog = new Dialog(context, R.style.Transparent2);
        dialog.setCanceledOnTouchOutside(true);
        View root = View.inflate(context, R.layout.layout_selectheader, null);
        root.setOnClickListener(v -> dialog.dismiss());

        root.findViewById(R.id.camare).setOnClickListener(v -> {
            cameraListener.onClick(v);
            dialog.dismiss();
        });

        root.findViewById(R.id.select).setOnClickListener(v -> {
            selectListener.onClick(v);
            dialog.dismiss();
        });
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }

    /**
     * Follows the same two-button pattern as showCheckPermissionDialog, plus an image and a close
     * icon; the icon only dismisses and calls neither listener. Returns null when the activity is
     * missing or finishing.
     */
    public static Dialog showPublicDialog(Activity activity,@DrawableRes int resId,String title,String msg,String btn1,String btn2,View.OnClickListener click1,View.OnClickListener click2){
        if (activity != null && !activity.isFinishing()) {
            final Dialog dialog = new Dialog(activity, R.style.dialog);
            View dialogView = View.inflate(activity, R.layout.dialog_public_dialogutil, null);
            dialogView.findViewById(R.id.close_img).setOnClickListener(v -> dialog.dismiss());
            TextView msgView = (TextView) dialogView.findViewById(R.id.msg_content);
            TextView titleView = (TextView) dialogView.findViewById(R.id.title_tv);
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            }else{
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
            msgView.setText(msg);
            ImageView topImg = (ImageView) dialogView.findViewById(R.id.top_img);
            // A resId of 0 is treated as no image given and falls back to the placeholder.
            if (resId == 0) {
                topImg.setImageResource(R.drawable.icon_placeholder);
            }else{
                topImg.setImageResource(resId);
            }
            Button button_1 = (Button) dialogView.findViewById(R.id.btn_1);
            Button button_2 = (Button) dialogView.findViewById(R.id.btn_2);
            button_1.setText(btn1);
            button_2.setText(btn2);
            button_1.setOnClickListener(view -> {
                dialog.dismiss();
                if (click1 != null) {
                    click1.onClick(view);
                }
            });
            button_2.setOnClickListener(view -> {
                dialog.dismiss();
                if (click2 != null) {
                    click2.onClick(view);
                }
            });
            dialog.setContentView(dialogView);
            dialog.show();
            return dialog;
        }
        return null;
    }

    /**
     * A single-action variant of the same layout. The message is HTML, the second button is hidden
     * so btn2 is never seen, and there is no activity check before showing.
     */
    public static Dialog showServiceUpdataDialog(Activity activity,@DrawableRes int resId, String title, String time, String btn1, String btn2,View.OnClickListener click1){
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        View dialogView = View.inflate(activity, R.layout.dialog_public_dialogutil, null);
        dialogView.findViewById(R.id.close_img).setOnClickListener(v -> dialog.dismiss());
        TextView msgView = (TextView) dialogView.findViewById(R.id.msg_content);
        TextView titleView = (TextView) dialogView.findViewById(R.id.title_tv);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        }else{
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        // time goes inside the font tag, so only that part is drawn in the accent color.
        msgView.setText(Html.fromHtml("预计在<font color='#5bc9c1'>" + time + "</font>后恢复服务,请在恢复服务后尝试访问"));


        ImageView topImg = (ImageView) dialogView.findViewById(R.id.top_img);
        if (resId == 0) {
            topImg.setImageResource(R.drawable.icon_placeholder);
        }else{
            topImg.setImageResource(resId);
        }
        Button button_1 = (Button) dialogView.findViewById(R.id.btn_1);
        Button button_2 = (Button) dialogView.findViewById(R.id.btn_2);
        button_1.setText(btn1);
        button_2.setText(btn2);
        button_2.setVisibility(View.GONE);
        button_1.setOnClickListener(view -> {
            dialog.dismiss();
            if (click1 != null) {
                click1.onClick(view);
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
        return dialog;
    }

    /**
     * A no-argument callback that tells the caller a countdown dialog was dismissed or the
     * password dialog was cancelled.
     */
    public interface CancelDialogListener {
        void cancel();
    }
}
