/*
 * Shows one open task's content: text, recorded voice items, a picture grid, one video and a
 * resource list, all inflated from one layout. Callers fill each part through setContent,
 * setVoice, setPic or setTeacherPic, setHasVideo and setRes. Each setter hides its view for null
 * or empty input and records a has* flag. The voice and resource grids get a new adapter whenever
 * a different list instance is passed, and their column count depends on device type and
 * orientation. Tapping a resource opens the preview route. downloadAndOpen fetches a file and
 * opens it, and falls back to the same preview on error.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;
import com.almevel.mumuview.view.video.AppJzvdStd;

import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.OpenTaskResUrlBean;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.util.BitmapUtils;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.OpenWpsUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.base.view.Loading;
import com.almevel.comm.views.EbagGridView;
import com.almevel.mumuview.view.FolderTextView;
import com.almevel.mumuview.view.NineGridMax3Layout;
import com.almevel.open.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.almevel.base.util.AnswerStateHolder;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.almevel.open.adapter.ImageResAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.res.adapter.ResourceAdapter;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.open.adapter.TeacherPicAdapter;
import cn.jzvd.JZMediaSystem;
import com.almevel.open.adapter.VoiceListAdapter2;
import com.almevel.comm.util.LogUtil;

public class OpenTaskContentLayout extends FrameLayout {
    /**
     * Set in init to the value returned by inflate.
     */
    private View contentView;
    public Context context;
    /**
     * Each flag records whether the last call to its setter received non-empty data.
     */
    private boolean hasContent;
    private boolean hasVoice;
    private boolean hasPic;
    private boolean hasVideo;
    private boolean hasRes;
    public LinearLayout rootLayout;
    /**
     * 文本内容
     */
    public TextView contentTextView;
    /**
     * 文本录音
     */
    public EbagGridView audioGridView;
    /**
     * 老师图片
     */
    public NineGridMax3Layout picLayout;
    public FrameLayout videoLayout;
    /**
     * Video cover image; on pads initViews resizes it from the screen width.
     */
    public ImageView videoImageView;
    public ImageView videoPlayImageView;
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
     * 当前录音列表
     */
    private List<UploadResInfo> voiceList;
    /**
     * 当前资源列表
     */
    private List<DataBean> resDataList;
    /**
     * 图片gradview的adapter
     */
    private TeacherPicAdapter teacherPicAdapter;
    private List<UploadResInfo> picUploads = new ArrayList<>();
    private List<UploadResInfo> voiceUploads = new ArrayList<>();
    /**
     * Download dialog: created when a download becomes pending, dismissed on completion or error.
     */
    private Loading loading;
    private List<Object> attachments = new ArrayList<>();

    /**
     * Every constructor inflates the layout and binds the views through init.
     */
    public OpenTaskContentLayout(Context context) {
        super(context);
        this.context = context;
        init(null, 0);
    }

    public OpenTaskContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs, 0);
    }

    public OpenTaskContentLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void initViews() {
        rootLayout = (LinearLayout) this.findViewById(R.id.root_layout);
        contentTextView = (FolderTextView) this.findViewById(R.id.stu_open_task_content_tv);
        audioGridView = (EbagGridView) this.findViewById(R.id.stu_open_task_audio_gridview);
        picLayout = (NineGridMax3Layout) findViewById(R.id.stu_open_task_pic_layout);
        videoLayout = (FrameLayout) findViewById(R.id.stu_open_task_video_layout);
        videoImageView = (ImageView) findViewById(R.id.stu_open_task_video_img);
        videoPlayImageView = (ImageView) findViewById(R.id.stu_open_task_video_play_img);
        resGridView = (EbagGridView) findViewById(R.id.stu_open_task_res_listView);
        videoPlayer = (JzvdStd) findViewById(R.id.stu_open_task_video_js);
        // Example: a 1600 px screen width gives w = 960 and h = 576, with integer division
        // truncating. Phones keep the size set in the layout.
        if (StringUtils.isPad(getContext())) {
            //平板上封面宽为屏幕宽的3/5，高为宽的3/5
            int w = ScreenUtil.getScreenWidth(getContext())*3/5;
            int h = 3*w/5;
            videoImageView.setLayoutParams(new FrameLayout.LayoutParams(w, h));
        }
    }

    private void init(AttributeSet attrs, int defStyle) {
        // With this as root, the layout is attached as a child and inflate returns this view
        // itself.
        contentView = inflate(getContext(), R.layout.open_layout_open_task_content, this);
        initViews();
    }

    /**
     * 设置图片，如果有。
     *
     * @param stuPicList 老师提交的图片列表
     */
    public void setTeacherPic(final List<UploadResInfo> stuPicList) {
        // Null or empty input hides the grid. Otherwise the file paths are collected in list order
        // and passed to picLayout.
        hasPic = !StringUtils.isEmpty(stuPicList);
        if (hasPic) {
            picLayout.setVisibility(VISIBLE);
            ArrayList<String> picList = new ArrayList<>();
            for (UploadResInfo info : stuPicList) {
                picList.add(info.getFilePath());
            }
            picLayout.setUrlList(picList);
        } else {
            picLayout.setVisibility(GONE);
        }

    }


    /**
     * Only the first entry's URL is loaded; any later entries are ignored.
     */
    public void setHasVideo(List<OpenTaskResUrlBean> answerInfos) {
        hasVideo = !StringUtils.isEmpty(answerInfos);
        if (hasVideo) {
            videoLayout.setVisibility(VISIBLE);
            loadVideo(answerInfos.get(0).getUrl());
        } else {
            videoLayout.setVisibility(GONE);
        }
    }


    /**
     * The thumbnail, when non-null, goes to both the cover image and the player's poster. The cast
     * needs an Activity context or it throws ClassCastException. AppJzvdStd.isPad is a static
     * field, so setting it affects every player that reads it.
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
        // The text is set even when the view is hidden, so an empty call also replaces any earlier
        // text.
        contentTextView.setText(content);
    }

    public void setViewLine(int style) {
    }

    /**
     * 设置录音，如果有。
     *
     */
    public void setVoice(List<UploadResInfo> stuVoiceList) {
        // requestLayout runs in both branches so the parent remeasures when the grid appears or
        // disappears.
        hasVoice = !StringUtils.isEmpty(stuVoiceList);
        if (hasVoice) {
            audioGridView.setVisibility(VISIBLE);
            // The adapter is rebuilt whenever a different list is passed. Calls with the same list
            // instance only notify it.
            if (voiceAdapter == null || voiceList != stuVoiceList) {
                voiceList = stuVoiceList;
                voiceAdapter = new VoiceListAdapter2(stuVoiceList);
                audioGridView.setAdapter(voiceAdapter);
            } else {
                voiceAdapter.notifyDataSetChanged();
            }
            // Pads use 2 columns in portrait and 3 in landscape, read from the current
            // configuration; phones always use 1.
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


    /**
     * Same as setTeacherPic.
     */
    public void setPic(final List<UploadResInfo> teacherPicList) {
        setTeacherPic(teacherPicList);
    }

    /**
     * Null or empty input hides the grid; column rules match setVoice.
     */
    public void setRes(final List<DataBean> resList) {
        hasRes = !StringUtils.isEmpty(resList);
        if (hasRes) {
            resGridView.setVisibility(VISIBLE);
            // The click listener is attached with each new adapter, so it follows the current list.
            if (resAdapter == null || resDataList != resList) {
                resDataList = resList;
                resAdapter = new ResourceAdapter(resList);
                resGridView.setAdapter(resAdapter);
                // The lambda captures resList, so clicks index into the same list the new adapter
                // shows.
                resGridView.setOnItemClickListener((parent, view, position, id) -> onResItemClick(resList, parent, view, position, id));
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

    private BaseDownloadTask downloadTask;

    /**
     * An empty URL skips the download and opens the preview. Otherwise the file is saved under
     * FileUtil.getDownLoadPath() with the name from AnswerStateHolder.getFileName(data) and opened
     * with OpenWpsUtils when done. On error the saved path is deleted and the preview opens
     * instead. The task is kept in downloadTask so pauseDownload can stop it.
     */
    private void downloadAndOpen(DataBean data, String url) {
        if (TextUtils.isEmpty(url)) {
            openPreview(data);
        } else {
            File file = new File(FileUtil.getDownLoadPath(), AnswerStateHolder.getFileName(data));
            downloadTask = FileDownloader.getImpl().create(url)
                    .setPath(file.getAbsolutePath())
                    .setListener(new FileDownloadListener() {
                        @Override
                        public void completed(BaseDownloadTask task) {
                            dismissLoading();
                            OpenWpsUtils.openFile(getContext(), file);
                        }

                        @Override
                        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // pending opens the dialog that completed and error later dismiss.
                            showDownloadDialog();
                        }

                        @Override
                        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            int progress = soFarBytes * 100 / totalBytes;
                        }

                        @Override
                        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        public void error(BaseDownloadTask task, Throwable e) {
                            LogUtil.error(e.getMessage());
                            FileUtil.deleteFolderFile(file.getAbsolutePath(), false);
                            dismissLoading();
                            openPreview(data);
                        }

                        @Override
                        public void warn(BaseDownloadTask task) {

                        }
                    });
            downloadTask.start();
        }

    }


    /**
     * Only a running task is paused and released; a task that is not running stays in the field.
     */
    private void pauseDownload() {
        if (downloadTask != null && downloadTask.isRunning()) {
            downloadTask.pause();
            downloadTask = null;
        }
    }

    /**
     * Guarded so it is a no-op before any download dialog exists or after it has closed.
     */
    private void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    private void showDownloadDialog() {
        loading = Loading.show(null, getContext(), "下载中..");
    }

    private void onResItemClick(List resList, AdapterView<?> parent, View view, int position, long id) {
        // Reads the tapped item from the list captured when the adapter was set, then previews it
        // on its own.
        DataBean item = (DataBean) resList.get(position);
        if (resList.size() != 0) {
            openPreview(item);
        }
    }

    /**
     * Sends a one-item list with position 0 and type 48 to the /mumu/resPreview route; the
     * flexible layout sends type 32 for its resources.
     */
    private void openPreview(DataBean data) {
        ArrayList<DataBean> dataBeans = new ArrayList<>();
        dataBeans.add(data);
        ARouter.getInstance().build("/mumu/resPreview")
                .withInt("position", 0)
                .withSerializable("dataBeans", dataBeans)
                .withInt("type", 48)
                .navigation();
    }


    /**
     * Portrait gives 2 columns; any other orientation, landscape included, gives 3.
     */
    private void setResGridNum(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            resGridView.setNumColumns(2);
        } else {
            resGridView.setNumColumns(3);
        }
    }

    private void setVoiceGridNum(Configuration newConfig) {

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            audioGridView.setNumColumns(2);
        } else {
            audioGridView.setNumColumns(3);
        }
    }


}
