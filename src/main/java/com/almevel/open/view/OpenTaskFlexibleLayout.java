/*
 * Open-task content view with a separate teacher text field and a picture grid that switches to a
 * single large image when there is exactly one picture. Voice and resource lists are always one
 * column wide. Each setter shows or hides its view depending on whether the input is empty, and
 * sets a has* flag. The picture, voice and resource adapters are created on the first non-empty
 * call; later calls only notify the existing adapter and do not pass it the new list. Picture taps
 * open an ImagePreviewDialog, and resource taps open the /mumu/resPreview route with type 32.
 */
package com.almevel.open.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;
import com.almevel.mumuview.view.video.AppJzvdStd;

import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.util.BitmapUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.views.EbagGridView;
import com.almevel.mumuview.view.LinkTextView;
import com.almevel.open.R;

import java.util.ArrayList;
import java.util.List;

import com.almevel.open.adapter.TeacherPicAdapter;
import com.almevel.open.adapter.ImageResAdapter;
import com.almevel.res.adapter.ResourceAdapter;
import com.almevel.open.adapter.VoiceListAdapter2;
import cn.jzvd.JZMediaSystem;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.comm.dialog.ImagePreviewDialog;

public class OpenTaskFlexibleLayout extends FrameLayout {
    public Context context;
    private boolean hasContent;
    private boolean hasVoice;
    private boolean hasPic;
    private boolean hasVideo;
    private boolean hasRes;
    /**
     * Cast to FrameLayout here, so the root_layout in this layout file must be a FrameLayout.
     */
    public FrameLayout rootLayout;
    /**
     * 文本内容
     */
    public TextView contentTextView;
    public TextView teacherContentTextView;
    /**
     * 文本录音
     */
    public EbagGridView audioGridView;
    public EbagGridView picGridView;
    public FrameLayout videoLayout;
    public ImageView videoImageView;
    public ImageView videoPlayImageView;
    public ImageView onePicImageView;
    public JzvdStd videoPlayer;
    /**
     * 资源
     */
    public EbagGridView resGridView;
    /**
     * 语音Adapter
     */
    private VoiceListAdapter2 voiceAdapter;
    /**
     * 图片Adapter
     */
    private ImageResAdapter picAdapter;
    /**
     * 资源Adapter
     */
    private ResourceAdapter resAdapter;
    /**
     * 图片gradview的adapter
     */
    private TeacherPicAdapter teacherPicAdapter;
    private List<UploadResInfo> picUploads = new ArrayList<>();
    private List<UploadResInfo> voiceUploads = new ArrayList<>();
    private List<Object> attachments = new ArrayList<>();

    /**
     * Every constructor stores the context and inflates the layout through init.
     */
    public OpenTaskFlexibleLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public OpenTaskFlexibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public OpenTaskFlexibleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void initViews() {
        rootLayout = (FrameLayout) this.findViewById(R.id.root_layout);
        contentTextView = (LinkTextView) this.findViewById(R.id.stu_open_task_content_tv);
        teacherContentTextView = findViewById(R.id.teacher_open_task_content_tv);
        audioGridView = (EbagGridView) this.findViewById(R.id.stu_open_task_audio_gridview);
        picGridView = (EbagGridView) this.findViewById(R.id.tea_open_task_pic_gridview);
        videoLayout = (FrameLayout) findViewById(R.id.stu_open_task_video_layout);
        videoImageView = (ImageView) findViewById(R.id.stu_open_task_video_img);
        videoPlayImageView = (ImageView) findViewById(R.id.stu_open_task_video_play_img);
        onePicImageView = (ImageView) findViewById(R.id.one_pic_imageview);
        resGridView = (EbagGridView) findViewById(R.id.stu_open_task_res_listView);
        videoPlayer = (JzvdStd) findViewById(R.id.stu_open_task_video_js);
    }

    private void init() {
        inflate(getContext(), R.layout.open_layout_open_task_question_flexible, this);
        initViews();
    }

    /**
     * 设置图片，如果有。
     *
     * @param stuPicList 老师提交的图片列表
     */
    public void setTeacherPic(final List<UploadResInfo> stuPicList) {
        // The layout depends on the count: 2 or 4 pictures use a 2-column grid, exactly 1 shows
        // onePicImageView alone, and any other count uses 3 columns. Example: 4 pictures give a
        // 2x2 grid, and 5 give a row of 3 and a row of 2.
        hasPic = !StringUtils.isEmpty(stuPicList);
        if (hasPic) {
            picGridView.setVisibility(VISIBLE);
            if (stuPicList.size() == 4 || stuPicList.size() == 2) {
                picGridView.setNumColumns(2);
                picGridView.setVisibility(VISIBLE);
                onePicImageView.setVisibility(GONE);
            } else if (stuPicList.size() == 1) {
                picGridView.setVisibility(GONE);
                onePicImageView.setVisibility(VISIBLE);
                ImageLoader.load(context, onePicImageView, stuPicList.get(0).getFilePath());
                // The single image opens the preview at index 0.
                onePicImageView.setOnClickListener(view -> openPicPreview(stuPicList, view));
            } else {
                picGridView.setNumColumns(3);
                picGridView.setVisibility(VISIBLE);
                onePicImageView.setVisibility(GONE);
            }
            // The adapter and click listener are bound only once, so both keep the list from the
            // first non-empty call.
            if (teacherPicAdapter == null) {
                teacherPicAdapter = new TeacherPicAdapter(getContext(), stuPicList);
                teacherPicAdapter.setTeacher(true);
                picGridView.setAdapter(teacherPicAdapter);
                picGridView.setOnItemClickListener((parent, view, position, id) -> onPicItemClick(stuPicList, parent, view, position, id));
            } else {
                teacherPicAdapter.notifyDataSetChanged();
            }
        } else {
            picGridView.setVisibility(GONE);
            onePicImageView.setVisibility(GONE);
        }
    }

    /**
     * Always hides the student text view; the teacher view is shown only for non-empty text. It
     * shares hasContent with setContent, so whichever runs last sets the flag.
     */
    public void setTeacherContent(String content) {
        hasContent = !TextUtils.isEmpty(content);
        contentTextView.setVisibility(GONE);
        teacherContentTextView.setVisibility(VISIBLE);
        if (hasContent) {
            teacherContentTextView.setVisibility(VISIBLE);
        } else {
            teacherContentTextView.setVisibility(GONE);
        }
        teacherContentTextView.setText(content);
        requestLayout();
    }


    /**
     * Unlike the other layout, this reads the first entry's getFilePath rather than a URL bean.
     */
    public void setHasVideo(List<UploadResInfo> answerInfos) {
        hasVideo = !StringUtils.isEmpty(answerInfos);
        if (hasVideo) {
            videoLayout.setVisibility(VISIBLE);
            loadVideo(answerInfos.get(0).getFilePath());
        } else {
            videoLayout.setVisibility(GONE);
        }
    }


    /**
     * Needs an Activity context for the thumbnail cast, and sets the static AppJzvdStd.isPad for
     * every player.
     */
    private void loadVideo(String url) {
        new BitmapUtils() {
            @Override
            public void getVideoBitmap(Bitmap bitmap) {
                super.getVideoBitmap(bitmap);
                if (bitmap != null) {
                    videoImageView.setImageBitmap(bitmap);
                    videoPlayer.posterImageView.setImageBitmap(bitmap);
                }
            }
        }.createVideoThumbnail((Activity) getContext(), url);
        AppJzvdStd.isPad = false;
        videoPlayer.setUp(url, "", 0, JZMediaSystem.class);

    }


    public void setContent(String content) {
        hasContent = !TextUtils.isEmpty(content);
        if (hasContent) {
            contentTextView.setVisibility(VISIBLE);
        } else {
            contentTextView.setVisibility(GONE);
        }
        contentTextView.setText(content);
    }

    public void setViewLine(int style) {
    }

    /**
     * 设置录音，如果有。
     *
     */
    public void setVoice(List<UploadResInfo> stuVoiceList) {
        hasVoice = !StringUtils.isEmpty(stuVoiceList);
        if (hasVoice) {
            audioGridView.setVisibility(VISIBLE);
            // Created once; later calls only notify this adapter.
            if (voiceAdapter == null) {
                voiceAdapter = new VoiceListAdapter2(stuVoiceList);
                audioGridView.setAdapter(voiceAdapter);
            } else {
                voiceAdapter.notifyDataSetChanged();
            }
            // On pads setVoiceGridNum also sets 1 column, so every device gets a single column.
            if (StringUtils.isPad(getContext())) {
                setVoiceGridNum(getResources().getConfiguration());
            } else {
                audioGridView.setNumColumns(1);
            }
        } else {
            audioGridView.setVisibility(GONE);
        }
        requestLayout();
    }


    public void setPic(final List<UploadResInfo> teacherPicList) {
        setTeacherPic(teacherPicList);
    }

    public void setRes(final List<DataBean> resList) {
        hasRes = !StringUtils.isEmpty(resList);
        if (hasRes) {
            resGridView.setVisibility(VISIBLE);
            if (resAdapter == null) {
                resAdapter = new ResourceAdapter(resList);
                resGridView.setAdapter(resAdapter);
                // The listener captures resList from the first non-empty call and previews the
                // tapped item alone, with position 0 and type 32.
                resGridView.setOnItemClickListener((parent, view, position, id) -> {
                    if (resList.size() != 0) {
                        ArrayList<DataBean> dataBeans = new ArrayList<>();
                        dataBeans.add(resList.get(position));
                        ARouter.getInstance().build("/mumu/resPreview")
                                .withInt("position", 0)
                                .withSerializable("dataBeans", dataBeans)
                                .withInt("type", 32)
                                .navigation();
                    }
                });
            } else {
                resAdapter.notifyDataSetChanged();
            }
            if (StringUtils.isPad(getContext())) {
                setResGridNum(getResources().getConfiguration());
            } else {
                resGridView.setNumColumns(1);
            }
        } else {
            resGridView.setVisibility(GONE);
        }
    }

    /**
     * The context must be an Activity; the dialog opens at the tapped position in the captured
     * list.
     */
    private void onPicItemClick(List stuPicList, AdapterView<?> parent, View view, int position, long id) {
        new ImagePreviewDialog((Activity) context, stuPicList).show(position);
    }

    private void openPicPreview(List stuPicList, View view) {
        new ImagePreviewDialog((Activity) context, stuPicList).show(0);
    }

    /**
     * Both orientations give one column.
     */
    private void setResGridNum(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            resGridView.setNumColumns(1);
        } else {
            resGridView.setNumColumns(1);
        }
    }

    private void setVoiceGridNum(Configuration newConfig) {
        audioGridView.setNumColumns(1);
    }


}
