/*
 * Shows a sign-in dialog whose layout holds a countdown text and a sign-in button. Callers show
 * it, then attach the button's click listener and start the countdown with setTime. When the
 * countdown ends, the finish is forwarded to the CountDownFinishListener if one is set.
 */
package com.almevel.lib_liveplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.almevel.lib_liveplayer.R;

import java.util.concurrent.TimeUnit;

public class SigninDialog extends Dialog {

    public CountDownTextView countDownTextView;
    public AppCompatButton appCompatButtonSignin;

    public CountDownFinishListener countDownFinishListener;

    public SigninDialog(@NonNull Context context) {
        super(context);

    }

    private void initView(){
        countDownTextView = findViewById(R.id.countDownTv);
        appCompatButtonSignin = findViewById(R.id.btn_signin);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_signin);
        initView();

    }

    /**
     * This and setTime reach views that are looked up in onCreate, so both need the dialog to have
     * been shown first; before that the fields are still null.
     */
    public void setSigninClickListener(View.OnClickListener onClickListener){
        appCompatButtonSignin.setOnClickListener(onClickListener);
    }

    public void setFinishListener(CountDownFinishListener countDownFinishListener){
        this.countDownFinishListener = countDownFinishListener;
    }

    /**
     * startCountDown reads time as seconds, so 60 counts down one minute, and each tick replaces
     * the label with the formatted remaining time.
     */
    public void setTime(long time){
        countDownTextView.setNormalText("倒计时")
                .setBeforeIndex(4)
                .setCountDownClickable(false)
                .setIsShowComplete(false)
                .setShowFormatTime(true)
                .setShowFormatTime(true)
                .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                    @Override
                    public void onTick(long untilFinished, String remindTime, CountDownTextView countDownTextView) {
                        countDownTextView.setText(remindTime);
                    }
                })
                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        // The listener is looked up only when the countdown ends, so
                        // setFinishListener may be called before or after setTime.
                        if(null != countDownFinishListener){
                            countDownFinishListener.onFinish();
                        }
                    }
                });
        countDownTextView.startCountDown(time, TimeUnit.SECONDS);
    }

    public  interface CountDownFinishListener {

        void onFinish();
    }
}
