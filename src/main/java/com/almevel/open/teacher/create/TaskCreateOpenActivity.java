/*
 * Lets a teacher compose an open task and publish it to classes. Classes load on create and every
 * class with students starts fully chosen. Checking a class adds its student count to the receiver
 * total, and a class with "0" students cannot be checked. Pictures come from SelectImgActivity and
 * are kept at nine or fewer. The end is either a preset type, three days by default, or a custom
 * time at least five minutes after the send time. submit requires text or a picture and at least
 * one class, builds the parameters and compressed files for the view model, and the success result
 * closes the screen and opens the task list.
 */
package com.almevel.open.teacher.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.event.CreatTaskEvent;
import com.almevel.base.util.PictureUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.base.util.StringUtils;
import com.almevel.base.view.TabToast;
import com.almevel.comm.util.DateFormats;
import com.almevel.comm.util.JsonUtil2;
import com.almevel.mumu.task.view.DateTimePickerDialog;
import com.almevel.mumuview.view.selectimg.SelectImgActivity;
import com.almevel.open.R;
import com.almevel.open.adapter.ImageResAdapter;
import com.almevel.open.databinding.OpenActivityTeacherCreateOpenTaskBinding;
import com.almevel.task.adapter.ClassListAdapter;
import com.almevel.task.list.TaskListActivity;
import com.almevel.task.view.SingleChoiceDialog;
import com.zhouyou.http.model.UploadFile;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 发布开放任务: the requirements (text and up to 9 pictures), the classes that receive it and the
 * time window, as the other publish screens have them. Students answer with text, pictures,
 * voice or video.
 */
@Route(path = "/open/creatTaskOpen")
public class TaskCreateOpenActivity extends BaseMvvmActivity<OpenActivityTeacherCreateOpenTaskBinding, TaskCreateOpenViewModel> implements View.OnClickListener {

    /**
     * Ties onActivityResult to the picture picker started in onClick.
     */
    private static final int SELECT_IMG_REQUEST_CODE = 1893;
    /**
     * Sent as answerType on every task, allowing all four answer kinds.
     */
    private static final String ANSWER_TYPE = "A001,A002,A003,A004";

    /**
     * Shared with pictureAdapter, so any change made here shows after notifyDataSetChanged.
     */
    private final List<UploadResInfo> pictures = new ArrayList<>();
    private ImageResAdapter pictureAdapter;
    /**
     * Null until onClassesLoaded, so the class adapter is built with null and receives the list
     * later through setData.
     */
    private List<ClassesBean> classes;
    private ClassListAdapter classAdapter;
    /**
     * The preset end is sent as endTimeType whenever no custom endTime is set; "3D" matches the
     * "三天后" shown at start.
     */
    private String endTimeType = "3D";
    /**
     * Empty means no custom end; a non-empty value takes precedence over endTimeType in submit.
     */
    private String endTime = "";

    @Override
    public TaskCreateOpenViewModel getViewModel() {
        return new ViewModelProvider(this).get(TaskCreateOpenViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.open_activity_teacher_create_open_task;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发布开放任务");
        showBack();
        viewModel.getClassList().observe(this, this::onClassesLoaded);
        viewModel.getSendResult().observe(this, this::onSendSuccess);

        pictureAdapter = new ImageResAdapter(pictures);
        pictureAdapter.setDeletable(true);
        // Removes the object the adapter passes back, then redraws.
        pictureAdapter.setOnDeleteListener(picture -> {
            pictures.remove(picture);
            pictureAdapter.notifyDataSetChanged();
        });
        dataBinding.openTaskImgList.setAdapter(pictureAdapter);
        classAdapter = new ClassListAdapter(this, classes) {
            @Override
            public void onClassChecked(CompoundButton buttonView, boolean isChecked, int groupPosition, int childPosition) {
                super.onClassChecked(buttonView, isChecked, groupPosition, childPosition);
                // The bean is found by child position alone; the group position is not used here.
                ClassesBean bean = classes.get(childPosition);
                // A class with "0" students is unchecked again at once, and its chosen count is
                // not set.
                if (isChecked && "0".equals(bean.getStudentCount())) {
                    bean.setTaskSendChecked(0);
                    buttonView.setChecked(false);
                    Toast.makeText(TaskCreateOpenActivity.this, "班级无学生,无法发布任务", Toast.LENGTH_SHORT).show();
                } else {
                    // A checked class counts all its students, so "32" adds 32, and an unchecked
                    // one counts 0. parseInt throws on a count that is not a number.
                    bean.setChooseCount(isChecked ? Integer.parseInt(bean.getStudentCount()) : 0);
                }
                // Recomputes the total over every class before the redraw, so the header stays in
                // step with the checks.
                updateReceiverCount();
                notifyDataSetChanged();
            }
        };
        dataBinding.openTaskClassListView.setAdapter(classAdapter);
        dataBinding.closeTime.setText("三天后");

        dataBinding.btImg.setOnClickListener(this);
        dataBinding.sendtimeLayout.setOnClickListener(this);
        dataBinding.closeTimeLayout.setOnClickListener(this);
        dataBinding.submit.setOnClickListener(this);

        // Requests the current user's classes with identity "101"; the answer arrives through
        // getClassList into onClassesLoaded.
        Map<String, String> params = new HashMap<>();
        params.put("uid", GlobalVariable.getInstance().getUser().getUid());
        params.put("identity", "101");
        viewModel.loadClasses(params);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_img) {
            // At nine pictures the picker is not opened at all.
            if (pictures.size() >= 9) {
                TabToast.showTopMsg(this, "最多只能选择9张图片");
                return;
            }
            Intent intent = new Intent(this, SelectImgActivity.class);
            // Passes a copy of the current pictures, so the picker never holds this activity's
            // list.
            intent.putExtra("datas", (Serializable) new ArrayList<>(pictures));
            startActivityForResult(intent, SELECT_IMG_REQUEST_CODE);
        } else if (id == R.id.sendTime_layout) {
            // The earliest selectable time is now, and the picker starts at the send time already
            // shown.
            new DateTimePickerDialog(this, System.currentTimeMillis(), DateFormats.parseTime(dataBinding.sendTime.getText().toString(), "yyyy-MM-dd HH:mm")) {
                @Override
                public void onTimeSelected(String time) {
                    dataBinding.sendTime.setText(time);
                }
            }.showPicker();
        } else if (id == R.id.closeTime_layout) {
            showCloseTimeDialog();
        } else if (id == R.id.submit) {
            submit();
        }
    }

    private static DataBean choice(String category, String name) {
        DataBean bean = new DataBean();
        bean.setCategory(category);
        bean.setCategoryName(name);
        return bean;
    }

    private void showCloseTimeDialog() {
        List<DataBean> closeList = new ArrayList<>();
        closeList.add(choice("3D", "三天后"));
        closeList.add(choice("2D", "两天后"));
        closeList.add(choice("1D", "一天后"));
        closeList.add(choice("1W", "一周后"));
        closeList.add(choice("005", "自定义时间"));
        new SingleChoiceDialog(this, closeList) {
            @Override
            public void onSelected(String title, String category) {
                // A preset choice clears endTime, so submit falls back to endTimeType.
                if (!"005".equals(category)) {
                    dataBinding.closeTime.setText(title);
                    endTimeType = category;
                    endTime = "";
                    return;
                }
                // The custom end is at least five minutes after the send time (or now).
                String send = dataBinding.sendTime.getText().toString();
                // 300 * 1000 ms is five minutes. For example, with a send time of 08:00 the
                // earliest end is 08:05, and with no send time it is five minutes from now.
                long earliest = (TextUtils.isEmpty(send) ? new Date().getTime() : DateFormats.parseTime(send, "yyyy-MM-dd HH:mm")) + 300 * 1000;
                new DateTimePickerDialog(TaskCreateOpenActivity.this, earliest, DateFormats.parseTime(endTime, "yyyy-MM-dd HH:mm")) {
                    @Override
                    public void onTimeSelected(String time) {
                        dataBinding.closeTime.setText(time);
                        // endTimeType keeps its old value but is not sent while endTime is set.
                        endTime = time;
                    }
                }.showPicker();
            }
        }.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker with data changes the pictures.
        if (requestCode == SELECT_IMG_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            List<UploadResInfo> chosen = (List<UploadResInfo>) data.getSerializableExtra("imgs");
            if (chosen != null) {
                pictures.clear();
                // Replaces the whole selection with the picker's result and keeps the first nine;
                // if 12 come back, items 0 to 8 are kept.
                pictures.addAll(chosen.subList(0, Math.min(9, chosen.size())));
                pictureAdapter.notifyDataSetChanged();
            }
        }
    }

    /** Every class with students starts chosen whole. */
    private void onClassesLoaded(ArrayList<ClassesBean> data) {
        classes = data;
        // Every class whose count is not "0" is checked with all its students; classes with "0"
        // keep their fields as received.
        for (ClassesBean bean : classes) {
            if (!"0".equals(bean.getStudentCount())) {
                bean.setTaskSendChecked(1);
                bean.setChooseCount(Integer.parseInt(bean.getStudentCount()));
            }
        }
        classAdapter.setData(classes);
        classAdapter.notifyDataSetChanged();
        updateReceiverCount();
    }

    /**
     * Sums chooseCount over all classes, shows "发送对象(N人)" and returns N; two checked classes of 30
     * and 25 students show 55.
     */
    private int updateReceiverCount() {
        int count = 0;
        for (int i = 0; i < StringUtils.getListSize(classes); i++) {
            count += classes.get(i).getChooseCount();
        }
        dataBinding.receiverCount.setText(String.format(Locale.getDefault(), "发送对象(%d人)", count));
        return count;
    }

    private void submit() {
        String requirements = dataBinding.memoText.getText().toString().trim();
        // Text or at least one picture is enough; the task is refused only when both are missing.
        if (requirements.isEmpty() && pictures.isEmpty()) {
            Toast.makeText(this, "请输入任务要求", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each checked class becomes {"classId": id}, and the list is sent as JSON under classIds.
        List<Map<String, Object>> classIds = new ArrayList<>();
        for (int i = 0; i < StringUtils.getListSize(classes); i++) {
            if (classes.get(i).getTaskSendChecked() != 0) {
                Map<String, Object> chosen = new HashMap<>();
                chosen.put("classId", classes.get(i).getClassId());
                classIds.add(chosen);
            }
        }
        if (classIds.isEmpty()) {
            Toast.makeText(this, "请选择发送对象", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("publisher", GlobalVariable.getInstance().getUser().getUid());
        params.put("description", requirements);
        params.put("answerType", ANSWER_TYPE);
        params.put("classIds", JsonUtil2.toJson(classIds));
        params.put("studyYear", SaveDate.getInstance().getStudyYear());
        params.put("studyPeriod", SaveDate.getInstance().getStudyPeriod());
        // publishTime is sent only when a send time was picked; otherwise the parameter is left
        // out.
        if (!TextUtils.isEmpty(dataBinding.sendTime.getText())) {
            params.put("publishTime", dataBinding.sendTime.getText().toString());
        }
        // A custom end time wins; otherwise the preset type is sent, which is "3D" if the user
        // never changed it.
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        } else {
            params.put("endTimeType", endTimeType);
        }
        List<UploadFile> files = new ArrayList<>();
        for (UploadResInfo picture : pictures) {
            // Pictures whose path no longer exists on disk are skipped, so files can hold fewer
            // entries than pictures.
            File file = new File(picture.getFilePath());
            if (file.exists()) {
                // Sent under the original file name, with the file from PictureUtil.getSmallFile
                // as content.
                files.add(new UploadFile(file.getName(), PictureUtil.getSmallFile(file)));
            }
        }
        // An empty files list makes the view model use the publish request without files.
        viewModel.sendOpenTask(params, files);
    }

    private void onSendSuccess(String result) {
        // The result is set before finish so the caller receives 1. The event is then posted to
        // EventBus and the task list is opened.
        setResult(1);
        finish();
        EventBus.getDefault().post(new CreatTaskEvent());
        Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, TaskListActivity.class));
    }
}
