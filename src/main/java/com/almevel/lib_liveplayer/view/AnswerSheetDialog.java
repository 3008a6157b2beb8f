/*
 * Shows a timed answer sheet for a single- or multiple-choice question. onCreate inflates the
 * layout, looks up the views and wires the close and submit buttons. setSettings must run after
 * the dialog is created, because it writes to those views. It fills dataList with one unselected
 * flag per option, hands that list to the adapter and starts the countdown. On submit, the flags
 * are read back and turned into option letters for the SubmitListener.
 */
package com.almevel.lib_liveplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.lib_liveplayer.R;
import com.almevel.lib_liveplayer.live.adapter.AnswerSheetAdapter;
import com.almevel.lib_liveplayer.live.answersheet.AnswerInfo;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AnswerSheetDialog extends Dialog {

    public AppCompatTextView appCompatTextViewTitle;
    public AppCompatImageView appCompatImageViewClose;
    public RecyclerView recyclerViewAnswerOption;
    public CountDownTextView timeCountDown;
    public AppCompatButton appCompatButtonSubmit;

    /**
     * Holds 1 for a single-choice question and 2 for multiple choice, as set by setSettings, and
     * is passed to the adapter.
     */
    private int answer_mode = 1;
    //存储选择的答案
    private ArrayList<String> selectedList=new ArrayList<>();

    /**
     * Holds one flag per option in display order, where index 0 is option A. setSettings rebuilds
     * it and btnSubmitListener reads it.
     */
    private ArrayList<Boolean> dataList=new ArrayList<>();

    /**
     * This listener is read when the countdown ends, so it can also be set after setTime.
     */
    public SigninDialog.CountDownFinishListener countDownFinishListener;

    public AnswerSheetDialog(@NonNull Context context) {
        super(context);
    }


    public interface SubmitListener{
        void onSubmit(ArrayList<String > selected);
    }

    private SubmitListener submitListener;

    public void setSubmitListener(SubmitListener submitListener){
        this.submitListener=submitListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this point, so setSettings and setTime fail if they are
        // called before the dialog is created.
        setContentView(R.layout.dialog_answer_sheet);

        appCompatTextViewTitle = findViewById(R.id.tv_title);
        appCompatImageViewClose = findViewById(R.id.iv_close);
        recyclerViewAnswerOption = findViewById(R.id.rv_answer_options);
        timeCountDown = findViewById(R.id.tv_time_count_down);
        appCompatButtonSubmit=findViewById(R.id.btn_submit);

        appCompatImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeListener();
            }
        });

        appCompatButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnSubmitListener();
            }
        });
    }

    /**
     * 设置窗口大小为 固定值 dp
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (null != window) {
            //获取窗口默认属性，和布局属性不同
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The width is fixed to the dp340 dimension in pixels, while the height wraps the
            // content.
            int width = getContext().getResources().getDimensionPixelSize(R.dimen.dp340);

            attributes.width = width;//默认时高度为自适应
            attributes.height =  WindowManager.LayoutParams.WRAP_CONTENT;
            //设置属性
            window.setAttributes(attributes);
        }
    }


    public void setSettings(AnswerInfo answerInfo){
        // If the question type is neither 1 nor 2, optionCount stays 0. The list then shows no
        // options, the title and mode keep their earlier values, and the countdown still starts.
        int optionCount=0;
        if(answerInfo.getQuestionType()== 1){  //1为单选
            appCompatTextViewTitle.setText("单选题");
            answer_mode=1;
            optionCount= answerInfo.getOptionCount();
        }else if(answerInfo.getQuestionType()==2){  //2为多选
            appCompatTextViewTitle.setText("多选题");
            answer_mode=2;
            optionCount= answerInfo.getOptionCount();
        }
        setTime(answerInfo.getAnswerTime());

        //初始化
        dataList.clear();
        for(int i=0;i<optionCount;i++){
            dataList.add(false);
        }

        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false);
        recyclerViewAnswerOption.setLayoutManager(layoutManager);

        // The adapter gets this same dataList instance, and the submit step reads its flags.
        AnswerSheetAdapter answerSheetAdapter=new AnswerSheetAdapter(getContext(),dataList,answer_mode);
        recyclerViewAnswerOption.setAdapter(answerSheetAdapter);
    }

    /**
     * 设置倒计时
     */
    public void setTime(long second){
        // Each tick replaces the text with the remaining-time label. When the countdown finishes,
        // it notifies countDownFinishListener only if one is set.
        timeCountDown.setNormalText("倒计时")
                .setBeforeIndex(4)
                .setCountDownClickable(false)
                .setIsShowComplete(false)
                .setShowFormatTime(true)
                .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                    @Override
                    public void onTick(long untilFinished, String formatTime, CountDownTextView countDownTextView) {
                        countDownTextView.setText("剩余时间 "+formatTime);
                    }
                })
                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        if (countDownFinishListener != null) {
                            countDownFinishListener.onFinish();
                        }
                    }
                });
        // The value is read as seconds.
        timeCountDown.startCountDown(second, TimeUnit.SECONDS);
    }


    /**
     * 设置倒计时结束监听器
     *
     * @param listener 倒计时结束监听器
     */
    public void setFinishListener(SigninDialog.CountDownFinishListener listener) {
        countDownFinishListener = listener;
    }

    /**
     * close
     */
    public void closeListener(){
        // Closing only dismisses the dialog and reports no answer.
        dismiss();
    }

    /**
     * submitAnswer
     */
    public void btnSubmitListener(){
        // The list is cleared first, so repeated submits don't pile up letters. The same list
        // instance goes to the listener each time.
        selectedList.clear();
        for(int i=0;i<dataList.size();i++){
            if(dataList.get(i)){
                // This maps the index to a letter, so flags [true, false, true] give ["A", "C"].
                // Indices of 8 and above add nothing.
                switch (i){
                    case 0:
                        selectedList.add("A");  break;
                    case 1:
                        selectedList.add("B");  break;
                    case 2:
                        selectedList.add("C");  break;
                    case 3:
                        selectedList.add("D");  break;
                    case 4:
                        selectedList.add("E");  break;
                    case 5:
                        selectedList.add("F");  break;
                    case 6:
                        selectedList.add("G");  break;
                    case 7:
                        selectedList.add("H");  break;
                    default:
                        break;
                }
            }
        }
        // Without a listener, the letters are built but never delivered.
        if(submitListener!=null){
            submitListener.onSubmit(selectedList);
            }
    }
}
