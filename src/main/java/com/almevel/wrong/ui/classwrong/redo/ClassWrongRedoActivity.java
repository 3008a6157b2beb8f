/*
 * Collects a class, subject and the shared selection of questions, lets the teacher pick send,
 * open and close times, and submits a redo task through the view model. Extras and the selection
 * are read in onCreate, and default open and close times are filled before the view model is
 * observed. A submit click runs isRightTime first: a close time that is too early stops the send,
 * and a gap under ten minutes opens a confirm dialog whose confirm button calls sendIfTypeMatches.
 * A successful result clears the shared selection and closes the screen.
 */
package com.almevel.wrong.ui.classwrong.redo;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.wrong.R;
import com.almevel.wrong.databinding.WrongActivityTeaWrongRedoBinding;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.almevel.wrong.util.ChapterSelectionManager;
import com.almevel.comm.util.DateFormats;
import com.almevel.mumu.task.view.DateTimePickerDialog;
import com.almevel.comm.util.ToastUtil;

public class ClassWrongRedoActivity  extends BaseMvvmActivity<WrongActivityTeaWrongRedoBinding, ClassWrongRedoViewModel> implements View.OnClickListener {


    private String classId;
    private String subjectId;
    private List<ResQuestionListBean> questionList;
    /**
     * Read from the "type" extra, which is -1 when absent; onCreate sets up TYPE_ERROR (1) and 2,
     * and only TYPE_ERROR leads to a request in sendIfTypeMatches.
     */
    private int type;
    public static final int TYPE_ERROR = 1;

    private String questionChapter; // 巩固练习章节Id

    @Override
    public ClassWrongRedoViewModel getViewModel() {
        return new ViewModelProvider(this).get(ClassWrongRedoViewModel.class);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sendTime_layout) {
            // Choosing a send time also overwrites the open time, so by default the task opens
            // when it is sent.
            new DateTimePickerDialog(this, System.currentTimeMillis(), DateFormats.toMillis(dataBinding.sendTime.getText().toString(), "yyyy-MM-dd HH:mm")) {
                @Override
                public void onDateSelected(String date) {
                    super.onDateSelected(date);
                    dataBinding.sendTime.setText(date);
                    dataBinding.openTime.setText(date);
                }
            }.show();
        } else if (id == R.id.openTime_layout) {
            // Passes the send time, or the current time when the send field is blank, where the
            // send-time picker passes the current time.
            long min = TextUtils.isEmpty(dataBinding.sendTime.getText()) ? System.currentTimeMillis() : DateFormats.toMillis(dataBinding.sendTime.getText().toString(), "yyyy-MM-dd HH:mm");
            new DateTimePickerDialog(this, min, DateFormats.toMillis(dataBinding.openTime.getText().toString(), "yyyy-MM-dd HH:mm")) {
                @Override
                public void onDateSelected(String date) {
                    super.onDateSelected(date);
                    dataBinding.openTime.setText(date);
                }
            }.show();
        } else if (id == R.id.closeTime_layout) {
            long before = TextUtils.isEmpty(dataBinding.sendTime.getText()) ? System.currentTimeMillis() : DateFormats.toMillis(dataBinding.sendTime.getText().toString(), "yyyy-MM-dd HH:mm");
            // Passes the send time (or now) plus 300000 ms, five minutes; for example a send time
            // of 10:00 gives 10:05.
            new DateTimePickerDialog(this, before + 300000, DateFormats.toMillis(dataBinding.closeTime.getText().toString(), "yyyy-MM-dd HH:mm")) {
                @Override
                public void onDateSelected(String date) {
                    super.onDateSelected(date);
                    dataBinding.closeTime.setText(date);
                }
            }.show();
        } else if (id == R.id.submit) {
            // A false result covers both a rejected close time and a short gap; in the short-gap
            // case the confirm dialog sends instead.
            if (!isRightTime()) {
                return;
            }
            sendIfTypeMatches();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.wrong_activity_tea_wrong_redo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        showBack();
        classId = getIntent().getStringExtra("classId");
        subjectId = getIntent().getStringExtra("subjectId");
        questionList = ChapterSelectionManager.getInstance().getSelectedQuestions();
        type = getIntent().getIntExtra("type", -1);
        getIntent().getStringExtra("className");
        switch (type) {
            case TYPE_ERROR:
                setTitle("发布错题重做任务");
                break;
            case 2:
                setTitle("发布巩固练习");
                questionChapter = getIntent().getStringExtra("questionChapter");
                dataBinding.hintTv.setVisibility(View.GONE);
                break;
        }
        // The defaults are filled after the title and extras are set, so the later time checks
        // always have a close time to parse.
        initDefaultTimes();
        observeViewModel();
    }

    private void initViews() {
        dataBinding.openTimeLayout.setOnClickListener(this);
        dataBinding.closeTimeLayout.setOnClickListener(this);
        dataBinding.redoButton.setOnClickListener(this);
        dataBinding.sendTimeLayout.setOnClickListener(this);
        // The count comes from the shared selection manager, not from the questionList field read
        // later in onCreate.
        String desText = String.format("您已选中%d题布置消错任务", ChapterSelectionManager.getInstance().getSelectedCount());
        dataBinding.descriptionTextView.setText(desText);
    }

    private String buildQuestionIds() {
        StringBuilder builder = new StringBuilder();
        // Joins the ids with commas and no trailing comma, so ids 11, 12, 13 give "11,12,13"; the
        // loop bound comes from StringUtils.getListSize.
        for (int i = 0; i < StringUtils.getListSize(questionList); i++) {
            ResQuestionListBean question = questionList.get(i);
            builder.append(question.getQuestionId());
            if (i != questionList.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    private void observeViewModel() {
        viewModel.getResult().observe(this, this::onSendSuccess);
    }

    private void initDefaultTimes() {
        // 259200000 ms is three days, so the close time defaults to the same clock time three days
        // ahead; the send field is left blank.
        dataBinding.closeTime.setText(DateFormats.dateTimeFormat.format(new Date(System.currentTimeMillis() + 259200000)));
        dataBinding.openTime.setText(DateFormats.dateTimeFormat.format(new Date()));
    }

    private void onSendSuccess(Object response) {
        // Empties the shared selection so the next selection screen starts with no questions.
        ChapterSelectionManager.getInstance().getSelectedQuestions().clear();
        ToastUtil.showToast("布置消错任务成功", this);
        finish();
    }

    private void onConfirmSend(DialogInterface dialog, int which) {
        sendIfTypeMatches();
    }

    private void sendIfTypeMatches() {
        // Only TYPE_ERROR sends a request; for any other type this method does nothing.
        switch (type) {
            case TYPE_ERROR:
                sendClassWrongRedo();
                break;
        }
    }

    /**
     * Compares the close time with the send time, using the current time when the send field is
     * blank; a parse failure returns false with no message.
     */
    public boolean isRightTime() {
        try {
            long stime;
            if (TextUtils.isEmpty(dataBinding.sendTime.getText())) {
                stime = System.currentTimeMillis();
            } else {
                Date sDate = DateFormats.dateTimeFormat.parse(dataBinding.sendTime.getText().toString());
                stime = sDate.getTime();
            }
            Date eDate = DateFormats.dateTimeFormat.parse(dataBinding.closeTime.getText().toString());
            long etime = eDate.getTime();
            if (etime <= stime) {
                Toast.makeText(this, "截至时间不能小于发送时间", Toast.LENGTH_SHORT).show();
                return false;
            } else if (etime - stime < 600000) {
                DialogUtil.show("提示", "开始与截至时间间隔少于10分钟，确认发送？", "确认", "取消", this, (dialog, which) -> onConfirmSend(dialog, which), (dialog, which) -> {
                });
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Builds the request from the intent extras, the logged-in user's uid, the joined question ids
     * and the three time fields.
     */
    public void sendClassWrongRedo() {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", GlobalVariable.getInstance().getUser().getUid());
        params.put("subjectId", subjectId);
        params.put("classId", classId);
        params.put("questionIds", buildQuestionIds());
        if (!TextUtils.isEmpty(dataBinding.sendTime.getText().toString())) {
            params.put("publishTime", dataBinding.sendTime.getText().toString());
        } else {
            // A blank send time is sent as the current time formatted with fullDateFormat, not
            // dateTimeFormat.
            params.put("publishTime", DateFormats.fullDateFormat.format(new Date()));
        }
        if (!TextUtils.isEmpty(dataBinding.closeTime.getText().toString())) {
            params.put("endTime", dataBinding.closeTime.getText().toString());
        } else {
            // The same three-day offset as initDefaultTimes is used when the close field is blank.
            params.put("endTime", DateFormats.fullDateFormat.format(new Date(System.currentTimeMillis() + 259200000)));
        }
        // startTime is left out of the request entirely when the open field is blank.
        if (!TextUtils.isEmpty(dataBinding.openTime.getText().toString())) {
            params.put("startTime", dataBinding.openTime.getText().toString());
        }
        viewModel.sendRedo(params);
    }
}
