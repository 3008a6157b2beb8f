/*
 * Shows the task-content tab of a teacher's task detail. Once the view exists, bindTaskDetails
 * copies the description, voice clips, videos, pictures and attached resources from the static
 * bean held by TeacherOpenTaskDetailActivity into one OpenTaskFlexibleLayout, then makes the
 * layout visible. The binder is public and returns early while the bean is null, so it can be run
 * again after details load. It must not run before onViewCreated has assigned flexibleLayout.
 */
package com.almevel.open.teacher.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.base.base.view.BaseFragment;
import com.almevel.base.bean.OpenTaskTeacherDetailsBean;
import com.almevel.base.util.StringUtils;
import com.almevel.open.R;
import com.almevel.open.teacher.detail.TeacherOpenTaskDetailActivity;
import com.almevel.open.view.OpenTaskFlexibleLayout;

public class TeacherOpenTaskDetailByTaskFragment extends BaseFragment {

    public OpenTaskFlexibleLayout flexibleLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.open_fragment_task_detial_task_open_task, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout is looked up before the first bind, because bindTaskDetails dereferences it
        // without a check.
        flexibleLayout = (OpenTaskFlexibleLayout) view.findViewById(R.id.tea_open_task_res_layout);
        bindTaskDetails();
    }

    public void bindTaskDetails() {
        OpenTaskTeacherDetailsBean taskBean = TeacherOpenTaskDetailActivity.taskDetailsBean;
        if (taskBean == null) {
            return;
        }
        // A null or empty description is passed on as an empty string, and the layout's divider
        // line is also hidden.
        flexibleLayout.setContent(TextUtils.isEmpty(taskBean.getDesc()) ? "" : TeacherOpenTaskDetailActivity.taskDetailsBean.getDesc());
        if (TextUtils.isEmpty(TeacherOpenTaskDetailActivity.taskDetailsBean.getDesc())) {
            flexibleLayout.setViewLine(View.GONE);
        }

        /*
         * 显示语音
         */
        if (TeacherOpenTaskDetailActivity.taskDetailsBean.getVoices() != null && TeacherOpenTaskDetailActivity.taskDetailsBean.getVoices().size() > 0) {
            // Whether voices exist is checked with getVoices, but the value converted and shown
            // comes from getVoiceList. Videos and pictures below are set with no such check, so
            // their converters get whatever the bean holds.
            flexibleLayout.setVoice(StringUtils.getUploadResInfoByString(TeacherOpenTaskDetailActivity.taskDetailsBean.getVoiceList()));
        }
        /*
         * 显示视频
         */
        flexibleLayout.setHasVideo(StringUtils.getUploadResInfoByString(TeacherOpenTaskDetailActivity.taskDetailsBean.getVideosList()));
        /*
         * 显示图片
         */
        flexibleLayout.setTeacherPic(StringUtils.getUploadResInfoByImgUrlBean(TeacherOpenTaskDetailActivity.taskDetailsBean.getPictures()));

        flexibleLayout.setRes(TeacherOpenTaskDetailActivity.taskDetailsBean.getResources());

        // The layout is made visible only after all of its content has been set.
        flexibleLayout.setVisibility(View.VISIBLE);
    }


}
