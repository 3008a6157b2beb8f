/*
 * Shows one student's submitted answer and the teacher's existing comment on it, as a page inside
 * the per-student detail screen. onViewCreated runs its setup only once per instance. It binds the
 * views, reads the student bean from the arguments and the task and class ids from the host's
 * intent, creates the voice list, then calls bindComment and showTeacherImage. bindComment fills
 * the answer layout, star rating, comment text and a read-only voice grid. showTeacherImage adds
 * the comment image, which opens a preview when tapped. The change button opens the comment editor
 * with the same bean and ids.
 */
package com.almevel.open.teacher.lookstudentdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.base.base.view.BaseFragment;
import com.almevel.base.bean.ImageData;
import com.almevel.base.bean.OpenTaskFinishedStudentBean;
import com.almevel.base.bean.StudentOpenAnswerBean;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.lenvomdm.LenovoMdm;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.upload.QiniuUploadTask;
import com.almevel.base.view.Loading;
import com.almevel.comm.views.EbagGridView;
import com.almevel.mumuview.view.Mp3PlayerNoSeek;
import com.almevel.mumuview.view.RatingBar;
import com.almevel.open.R;
import com.almevel.open.teacher.comment.TeacherOpenTaskCommentActivity;
import com.almevel.open.view.OpenTaskFlexibleLayout;

import java.util.ArrayList;
import java.util.List;

import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.comm.dialog.ImagePreviewDialog;
import com.almevel.open.adapter.VoiceListAdapter;

public class OpenTaskTeacherLookStudentDetailsFragment extends BaseFragment implements View.OnClickListener {


    public TextView submitTimeTv;
    public OpenTaskFlexibleLayout answerLayout;
    public RatingBar commentStar;
    public TextView commentText;
    public EbagGridView voiceGrid;

    private OpenTaskFinishedStudentBean bean;
    private QiniuUploadTask uploadTask;
    private CommentChangeListener listener;
    /**
     * Set to false when the existing comment has a voice clip, and to true when it has none or
     * after removeVoice runs.
     */
    private boolean needRefresh;
    private VoiceListAdapter voiceAdapter;
    /**
     * Created in onViewCreated before bindComment and shared with voiceAdapter, so changes to this
     * list appear in the grid after a notify.
     */
    private List<UploadResInfo> voiceInfos;
    /**
     * Makes the setup block in onViewCreated run only on its first call for this instance.
     */
    private boolean viewCreated;
    private final List<String> pathList = new ArrayList<>();
    private Loading loading;
    private TextView changeBtn;
    private LinearLayout imgLayout;
    private String taskId;
    private String classId;
    private View emptyCommentView;
    private View commentLayout;

    /**
     * Clears the container first so that repeated calls do not stack images. It adds at most one
     * image, full width with wrapped height, and only when a teacher comment exists with a
     * non-empty image URL.
     */
    private void showTeacherImage() {
        imgLayout.removeAllViews();
        if (bean != null && bean.getTeacherComment() != null) {
            final String imageUrl = bean.getTeacherComment().getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imgLayout.addView(imageView);
                ImageLoader.loadImage(getActivity(), imageView, bean.getTeacherComment().getImageUrl());
                imageView.setOnClickListener(this::previewImage);
            }
        }
    }

    /**
     * Requires initViews to have run and voiceInfos to be non-null. getStudentOpenAnswer is used
     * without a check, so it must be non-null whenever bean is.
     */
    private void bindComment() {
        if (bean == null) {
            return;
        }

        String submitTimeString = getContext().getResources().getString(R.string.open_task_student_submit_time_text);
        // The string resource is a format pattern whose single argument is the submit time.
        submitTimeTv.setText(String.format(submitTimeString, bean.getSubmitTime()));
        final StudentOpenAnswerBean studentOpenAnswer = bean.getStudentOpenAnswer();


        // An empty description is passed on as an empty string, and the divider line is hidden.
        answerLayout.setTeacherContent(TextUtils.isEmpty(studentOpenAnswer.getDesc()) ? "" : studentOpenAnswer.getDesc());
        if (TextUtils.isEmpty(studentOpenAnswer.getDesc())) {
            answerLayout.setViewLine(View.GONE);
        }

        /*
         * 显示学生语音
         */
        if (studentOpenAnswer.getVoices() != null && studentOpenAnswer.getVoices().size() > 0) {

            answerLayout.setVoice(StringUtils.getUploadResInfoByString(studentOpenAnswer.getVoiceList()));
        }
        /*
         * 显示视频
         */
        answerLayout.setHasVideo(StringUtils.getUploadResInfoByString(studentOpenAnswer.getVideosList()));
        /*
         *显示图片
         */
        answerLayout.setTeacherPic(StringUtils.getUploadResInfoByImgUrlBean(studentOpenAnswer.getPictures()));


        // With a comment, the edit button and the stars are shown and the empty placeholder is
        // hidden. Without one, the placeholder is shown and the whole comment block is hidden.
        if (bean.getTeacherComment() != null) {
            changeBtn.setVisibility(View.VISIBLE);
            emptyCommentView.setVisibility(View.GONE);
            commentStar.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(bean.getTeacherComment().getScore())) {
                // The score arrives as text and is parsed to an int for the star bar, so "4"
                // becomes setStar(4). An empty score leaves the stars unchanged.
                commentStar.setStar(Integer.parseInt(bean.getTeacherComment().getScore()));
            }
            // Without comment text, the text view is hidden. If there is also no image and no
            // voice, it is shown again with a fixed placeholder message.
            if (!TextUtils.isEmpty(bean.getTeacherComment().getDesc())) {

                commentText.setText(bean.getTeacherComment().getDesc());
            } else {

                commentText.setVisibility(View.GONE);
                //无语音无图片
               if(TextUtils.isEmpty(bean.getTeacherComment().getImageUrl())&&TextUtils.isEmpty(bean.getTeacherComment().getVoice())){
                   commentText.setText("暂无点评");
                   commentText.setVisibility(View.VISIBLE);
               }
            }
            // A voice clip becomes a single UploadResInfo holding the clip path and the comment's
            // voice time, and it is appended to the list the grid shows.
            if (!TextUtils.isEmpty(bean.getTeacherComment().getVoice())) {
                UploadResInfo info = new UploadResInfo();
                info.setFilePath(bean.getTeacherComment().getVoice());
                info.setDate(bean.getTeacherComment().getVoiceTime());
                voiceInfos.add(info);
                needRefresh = false;
            } else {
                needRefresh = true;
            }
        } else {
            changeBtn.setVisibility(View.GONE);
            emptyCommentView.setVisibility(View.VISIBLE);
            commentLayout.setVisibility(View.GONE);
        }
        // The adapter is rebuilt on every bind over the shared voiceInfos list and made
        // non-editable. Its delete callback still routes to removeVoice.
        voiceAdapter = new VoiceListAdapter(getContext(), voiceInfos);
        voiceAdapter.setEditable(false);
        voiceAdapter.setOnDeleteListener(position -> removeVoice(position));
        voiceGrid.setAdapter(voiceAdapter);

    }

    /**
     * Wraps the comment's image URL in a one-item list and opens the preview at index 0. It is
     * only reachable from the image view added in showTeacherImage, which exists only when the
     * comment and its URL are present.
     */
    private void previewImage(final View view) {
        ArrayList<ImageData> images = new ArrayList<>();
        final ImageData imageData = new ImageData();

        imageData.setUrl(bean.getTeacherComment().getImageUrl());
        images.add(imageData);
        new ImagePreviewDialog(getActivity(), false, false, images).show(0);
    }

    /**
     * Changes the list shared with the adapter and then notifies the adapter. position must be a
     * valid index into voiceInfos.
     */
    private void removeVoice(int position) {
        needRefresh = true;
        voiceInfos.remove(position);
        voiceAdapter.notifyDataSetChanged();
    }

    /**
     * Must run before bindComment, which writes to every view found here.
     */
    public void initViews(View view) {
        emptyCommentView = view.findViewById(R.id.empty_comment);
        commentLayout = view.findViewById(R.id.comment_layout);
        changeBtn = view.findViewById(R.id.change_btn);
        changeBtn.setOnClickListener(this);
        imgLayout = view.findViewById(R.id.img_layout);
        submitTimeTv = (TextView) view.findViewById(R.id.student_open_task_submit_time_tv);
        answerLayout = (OpenTaskFlexibleLayout) view.findViewById(R.id.student_open_task_answer_layout);

        commentStar = (RatingBar) view.findViewById(R.id.home_work_comment_star);
        commentText = (TextView) view.findViewById(R.id.memo_text);
        voiceGrid = (EbagGridView) view.findViewById(R.id.open_task_voice_list);
    }

    public void setListener(CommentChangeListener listener) {
        this.listener = listener;
    }

    /**
     * announcePlay runs for every click routed here, before the id check. Only the change button
     * then opens the comment editor, passing the student bean and the ids read in onViewCreated.
     */
    @Override
    public void onClick(View v) {
        Mp3PlayerNoSeek.announcePlay(getContext());
        if (v.getId() == R.id.change_btn) {
            Intent intent = new Intent(getActivity(), TeacherOpenTaskCommentActivity.class);
            intent.putExtra("bean", bean);
            intent.putExtra("taskId", taskId);
            intent.putExtra("classId", classId);
            startActivity(intent);
        }
    }

    /**
     * Callback type for comment changes, registered through setListener.
     */
    public interface CommentChangeListener {
        void onChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.open_fragment_open_task_teacher_look_student_details, container, false);
    }

    /**
     * Also calls announcePlay during teardown, as onClick does.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Mp3PlayerNoSeek.announcePlay(getContext());

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume turns the camera on again through the device-management helper, with both
        // flags set to true.
        LenovoMdm.getLenovoMdm().setCameraEnable(true, true);
    }

    /**
     * super.onViewCreated is called only inside the guard, on the first pass. The arguments must
     * hold a serializable "bean", and taskId or classId are null if the host intent lacks them.
     * voiceInfos must exist before bindComment, which adds to it and hands it to the adapter.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (!viewCreated) {
            initViews(view);
            bean = (OpenTaskFinishedStudentBean) getArguments().getSerializable("bean");
            taskId = getActivity().getIntent().getStringExtra("taskId");
            classId = getActivity().getIntent().getStringExtra("classId");
            voiceInfos = new ArrayList<>();
            bindComment();
            showTeacherImage();
            viewCreated = true;
            super.onViewCreated(view, savedInstanceState);
        }
    }

}
