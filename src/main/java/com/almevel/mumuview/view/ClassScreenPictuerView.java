/*
 * Frame view that downloads an image into the local download folder while showing a progress bar
 * and text, then displays the downloaded file. If the download fails, it loads the image straight
 * from the URL instead. startDownload stores the URL and host activity that both the download
 * callbacks and the tap-to-preview handler depend on. Until it is called, taps do nothing.
 * cancelDownload pauses a running task, and a single DownloadSuccessListener is told when the file
 * has been shown.
 */
package com.almevel.mumuview.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almevel.base.bean.ImageData;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.comm.dialog.ImagePreviewDialog;
import com.almevel.comm.util.LogUtil;

public class ClassScreenPictuerView extends FrameLayout {

	private View contentView;
	private RelativeLayout barLayout;
	private ProgressBar progressBar;
	private TextView progressText;

	private ImageView imageView;

	/**
	 * Set only by startDownload; callbacks and taps check it is non-null and not finishing before
	 * touching the UI.
	 */
	private Activity activity;

	private BaseDownloadTask downloadTask;

	private String url;

	public ClassScreenPictuerView(Context context) {
		this(context, null);
	}

	public ClassScreenPictuerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ClassScreenPictuerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initView();
	}

	private void initView() {
		contentView = FrameLayout.inflate(getContext(), R.layout.layout_modul_class_screen_shoot, this);
		barLayout = (RelativeLayout) contentView.findViewById(R.id.modul_class_screenshoot_bar_layout);
		progressBar = (ProgressBar) contentView.findViewById(R.id.modul_class_screenshoot_bar_view);
		progressText = (TextView) contentView.findViewById(R.id.modul_class_screenshoot_bar_tv);

		imageView = (ImageView) contentView.findViewById(R.id.modul_class_screenshoot_img);
		// FIT_START scales the image to fit and aligns it to the top-left.
		imageView.setScaleType(ImageView.ScaleType.FIT_START);

		if (StringUtils.isPad(getContext())) {
			imageView.setBackgroundResource(R.color.gray_e7);
		}

		imageView.setOnClickListener(imgView -> onImageClick(imgView));
	}

	private void onImageClick(View imgView) {
		// A tap opens a one-image preview at index 0, but only once a URL is set and the host
		// activity is still alive.
		if (!TextUtils.isEmpty(url) && activity != null && !activity.isFinishing()) {
			ArrayList<ImageData> datas = new ArrayList<>();
			ImageData data = new ImageData();
			data.setUrl(url);
			datas.add(data);
			ImagePreviewDialog previewDialog = new ImagePreviewDialog(activity, datas, 1);
			previewDialog.show(0);
		}
	}

	public void startDownload(String url, Activity hostActivity) {
		this.activity = hostActivity;

		this.url = url;

		File file = new File(FileUtil.getDownLoadPath(), url.substring(url.lastIndexOf("/")));

		downloadTask = FileDownloader.getImpl().create(url)
				.setPath(file.getAbsolutePath())
				.setListener(new FileDownloadListener() {
					@Override
					public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
						barLayout.setVisibility(View.VISIBLE);
						progressBar.setVisibility(VISIBLE);
						progressText.setText("准备下载中");
					}

					@Override
					public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
						// Percent is computed in whole numbers, e.g. 512 of 2048 bytes gives 25; a
						// negative result is shown as 0 in the text while the bar gets the raw
						// value.
						int percent = (100 * soFarBytes) / totalBytes;
						progressBar.setProgress(percent);
						progressText.setText(String.format(Locale.getDefault(), "已下载%d%%,速度%dkb/s", percent < 0 ? 0 : percent, task.getSpeed()));
					}

					@Override
					public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

					}

					@Override
					public void completed(BaseDownloadTask task) {
						// The bar is hidden on completion, but the image load and the success
						// listener run only while the host activity is alive.
						barLayout.setVisibility(View.GONE);
						if (activity != null && !activity.isFinishing()) {
							ImageLoader.loadFile(activity, file, imageView);

							if (downloadListener!=null) {
								downloadListener.onDownloadSuccess(file);
							}
						}
					}

					@Override
					public void error(BaseDownloadTask task, Throwable e) {
						LogUtil.error(e.getMessage());
						barLayout.setVisibility(View.GONE);
						progressBar.setVisibility(GONE);
						if (activity != null && !activity.isFinishing()) {
							ImageLoader.loadUrl(activity, imageView, url);
						}
					}

					@Override
					public void warn(BaseDownloadTask task) {

					}
				});

		downloadTask.start();
	}

	public void cancelDownload() {
		try {
			// Only a running task is paused and dropped; a finished task keeps its reference, and
			// any exception is logged instead of thrown.
			if (null != downloadTask && downloadTask.isRunning()) {
				downloadTask.pause();
				downloadTask = null;
			}
		} catch (Exception e){
			LogUtil.error("图片下载失败，"+e.getMessage());
		}
	}

	/**
	 * Only one listener is kept; each call to the setter replaces the previous one.
	 */
	private DownloadSuccessListener downloadListener;

	public void setDownloadSeccuessListener(DownloadSuccessListener listener){
		downloadListener = listener;
	}

	public interface DownloadSuccessListener{
		void onDownloadSuccess(File imgFile);
	}
}
