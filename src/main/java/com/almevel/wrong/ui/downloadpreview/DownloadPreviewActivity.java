/*
 * Downloads a PDF of the chosen questions from the server, with content, label, answer and paper
 * settings taken from WrongFilterManager and the study year and period from
 * ChapterSelectionManager or SaveDate, then renders its pages as bitmaps in a list view. Every
 * onResume rebuilds the tag lists from the selected filters and starts a new download; onComplete
 * leads to renderPdf, then renderPdfPages, then recordDownload. onStop and the settings button
 * reset the preview and set needsReload. The first saved path is kept in filePath, which the send
 * button shares, and onDestroy clears the download callback and the shared filters.
 */
package com.almevel.wrong.ui.downloadpreview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.QuestionFilterBean;
import com.almevel.base.bean.WrongStudyDate;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;
import com.almevel.comm.views.EbagListView;
import com.almevel.mumuview.view.SuperFileView;
import com.almevel.tbs.WordReadHelper;
import com.almevel.wrong.R;
import com.almevel.wrong.ui.downloadsetting.StudentWrongDownloadSettingActivity;
import com.almevel.wrong.ui.wrongfilter.WrongFilterActivity;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.almevel.wrong.util.ChapterSelectionManager;
import com.almevel.comm.util.DateFormats;
import com.almevel.base.http.DownloadCallback;
import com.almevel.base.http.DownloadRequest;
import com.almevel.comm.util.LogUtil;
import com.almevel.wrong.ui.adapter.PdfPageAdapter;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.comm.util.ToastUtil;
import com.almevel.wrong.util.WrongFilterManager;

public class DownloadPreviewActivity extends BaseActivity {
    /**
     * Used both as the request title and as the saved file name with ".pdf" added.
     */
    private String name;
    /**
     * Set only once per activity instance by recordDownload; later downloads leave it on the first
     * path.
     */
    private String filePath;
    private String subjectId;
    private String taskType;
    private ArrayList<String> questionIds;
    private LinearLayout contentLayout;
    private Button sendPcButton;
    private SuperFileView fileView;
    private EbagListView pdfReaderView;
    private ScrollView scrollView;
    /**
     * Checked and cleared by showFileView, and set again by onCreate and resetPreview.
     */
    private boolean needsReload;
    /**
     * Compared with WrongFilterActivity.FROM_STUDENT to add studentId to the request, and passed
     * on to the settings screen.
     */
    private int fromType;

    /**
     * Start with the defaults from initTagLists and are replaced in onResume only when the shared
     * filter lists are not empty.
     */
    private final List<String> contentTags = new ArrayList<>();
    private final List<String> labelTags = new ArrayList<>();

    /**
     * Reused across renders; renderPdfPages clears it before adding the pages of a new file.
     */
    private final ArrayList<Bitmap> pageBitmaps = new ArrayList<>();

    /**
     * Launches this screen with the extras that onCreate reads back under the same keys.
     */
    public static void start(Activity context, String name, ArrayList<String> questionIds, String subjectId, String taskType, int fromType) {
        Intent intent = new Intent(context, DownloadPreviewActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("taskType", taskType);
        intent.putExtra("fromType", fromType);
        intent.putStringArrayListExtra("questionIds", questionIds);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wrong_activity_download_preview);
        setTitle("下载预览");
        showBack();
        name = getIntent().getStringExtra("name");
        subjectId = getIntent().getStringExtra("subjectId");
        taskType = getIntent().getStringExtra("taskType");
        questionIds = getIntent().getStringArrayListExtra("questionIds");
        fromType = getIntent().getIntExtra("fromType", 0);

        TextView authSetTv = findViewById(R.id.right_tv);
        authSetTv.setVisibility(View.VISIBLE);
        authSetTv.setText("设置");
        contentLayout = findViewById(R.id.download_content_layout);
        sendPcButton = findViewById(R.id.download_send_pc_btn);
        pdfReaderView = findViewById(R.id.download_pdf_reader_view);
        scrollView = findViewById(R.id.scrollView);
        sendPcButton.setOnClickListener(view -> onSendPcClick(view));
        authSetTv.setOnClickListener(view -> onSettingsClick(view));

        // Starts true so the first file shown after creation builds a fresh view.
        needsReload = true;
        initTagLists();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the download callback of WordReadHelper so it no longer holds this activity.
        WordReadHelper.setCallbackAndStartDownload(null);
        // Clears the shared filter selections so the next preview starts from the default tags.
        WrongFilterManager.getInstance().clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        List<QuestionFilterBean> contentFilters = WrongFilterManager.getInstance().getContentFilters();
        // An empty or missing filter list keeps the previous tags, so before any filter is loaded
        // the request uses the defaults set in initTagLists.
        if (!StringUtils.isEmpty(contentFilters)) {
            contentTags.clear();
            for (QuestionFilterBean contentFilter : contentFilters) {
                if (contentFilter.isSelected()) {
                    contentTags.add(contentFilter.getCode());
                }
            }
        }
        List<QuestionFilterBean> labelFilters = WrongFilterManager.getInstance().getLabelFilters();
        if (!StringUtils.isEmpty(labelFilters)) {
            labelTags.clear();
            for (QuestionFilterBean labelFilter : labelFilters) {
                if (labelFilter.isSelected()) {
                    labelTags.add(labelFilter.getCode());
                }
            }
        }
        // Runs on every resume, so returning from the settings screen downloads again with the new
        // filters.
        downloadQuestions();
    }

    @Override
    public void onStop() {
        super.onStop();
        resetPreview();
    }

    private void onSettingsClick(View view) {
        // Stops and removes the current file view before leaving, so the preview is rebuilt on
        // return.
        resetPreview();
        Intent intent = new Intent(DownloadPreviewActivity.this, StudentWrongDownloadSettingActivity.class);
        intent.putExtra("fromType", fromType);
        startActivity(intent);
    }

    private void onSendPcClick(View view) {
        shareToQq();
    }

    private void renderPdf(File file) {
        // The loading dialog covers the whole rendering, which runs in the same call.
        showLoading("加载中，请稍等");
        renderPdfPages(file);
        dismissLoading();
    }

    private void showFileView(File file) {
        if (needsReload) {
            needsReload = false;
            contentLayout.setVisibility(View.VISIBLE);
            pdfReaderView.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            contentLayout.removeAllViews();
            fileView = new SuperFileView(this);
            fileView.setBackgroundResource(R.color.white);
            contentLayout.addView(fileView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // When fileView.displayFile returns false, the pages are rendered with PdfRenderer instead.
            if (!fileView.displayFile(file)) {
                renderPdfPages(file);
            }
            recordDownload(file.getAbsolutePath());
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private Bitmap renderPage(PdfRenderer.Page page) {
        // Fits the page to the screen width less 20 dp and scales the height by the same ratio;
        // for example a 1080 px screen at density 3 gives 1020 px, and a 595 by 842 page gets a
        // scale of about 1.714 and a height of about 1443 px.
        float width = ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 20);
        float scaleValue = width / page.getWidth();
        float height = page.getHeight() * scaleValue;
        LogUtil.d("aaaaaa", "width " + width + " height   " + height);
        Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleValue, scaleValue);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        // The page is closed after rendering because a PdfRenderer keeps only one page open at a
        // time and the loop opens the next page.
        page.close();
        return bitmap;
    }


    /**
     * Sends the saved PDF through ACTION_SEND with a content URI from FileUtil and read permission
     * granted, aimed at a fixed activity of one external package; it starts only if that package
     * is installed, else a toast asks the user to install it.
     */
    private void shareToQq() {
        Intent shareInt = new Intent();
        shareInt.setAction(Intent.ACTION_SEND);
        shareInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareInt.setType("*/*");
        shareInt.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareInt.putExtra(Intent.EXTRA_STREAM, FileUtil.getUriForFile(this, new File(filePath)));
        shareInt.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        if (Utils.isPackageExist("com.tencent.mobileqq"))
            startActivity(shareInt);
        else
            ToastUtil.showToast("请安装手机QQ后重试", this);
    }

    private void postShowFileView(File file) {
        runOnUiThread(() -> showFileView(file));
    }

    private void renderPdfPages(File file) {
        // Below LOLLIPOP PdfRenderer is not available, so only a toast is shown, but
        // recordDownload still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contentLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            pdfReaderView.setVisibility(View.VISIBLE);
            ParcelFileDescriptor fileDescriptor = null;
            PdfRenderer pdfRenderer = null;
            try {
                fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                pdfRenderer = new PdfRenderer(fileDescriptor);
                int pageCount = pdfRenderer.getPageCount();
                // Clearing before the loop keeps pages of an earlier file out of the new adapter.
                pageBitmaps.clear();
                for (int i = 0; i < pageCount; i++) {
                    PdfRenderer.Page page = pdfRenderer.openPage(i);
                    Bitmap bitmap = renderPage(page);
                    pageBitmaps.add(bitmap);
                }
                PdfPageAdapter pageAdapter = new PdfPageAdapter(pageBitmaps);
                pdfReaderView.setAdapter(pageAdapter);
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                // Once created the renderer owns the descriptor and closes it, so the descriptor
                // is closed directly only when the renderer could not be built.
                if (pdfRenderer != null) {
                    pdfRenderer.close();
                } else if (fileDescriptor != null) {
                    try {
                        fileDescriptor.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } else {
            ToastUtil.showAppToast("系统版本过低，暂不支持预览");
        }
        recordDownload(file.getAbsolutePath());
    }

    private void recordDownload(String path) {
        // The send button is shown on every call, even when the path is not recorded again.
        sendPcButton.setVisibility(View.VISIBLE);
        // Returns early after the first call, so the daily counter below changes at most once per
        // activity instance.
        if (!TextUtils.isEmpty(filePath)) return;
        filePath = path;
        // The key joins today's date, the user's uid and the subject id; a match with the stored
        // "wrongdate" adds one to "wrongcount", so a stored count of 2 becomes 3, while a new key
        // stores 2.
        String key = DateFormats.todayString() + GlobalVariable.getInstance().getUser().getUid() + subjectId;
        if (key.equals(SaveDate.getInstance().getParam("wrongdate", ""))) {
            int count = (int) SaveDate.getInstance().getParam("wrongcount", 0);
            SaveDate.getInstance().saveParam("wrongcount", count + 1);
        } else {
            SaveDate.getInstance().saveParam("wrongcount", 2);
        }
        SaveDate.getInstance().saveParam("wrongdate", DateFormats.todayString() + GlobalVariable.getInstance().getUser().getUid() + subjectId);
    }

    private void resetPreview() {
        if (fileView != null) {
            fileView.onStopDisplay();
            contentLayout.removeAllViews();
        }
        // Setting the flag lets showFileView build a new view the next time a file is shown.
        needsReload = true;
    }

    private void downloadQuestions() {
        // A TreeMap keeps the parameters sorted by key.
        Map<String, String> requestBody = new TreeMap<>();
        requestBody.put("questionIds", joinQuestionIds());
        requestBody.put("contentSet", joinContentTags());
        requestBody.put("labelTagSet", joinLabelTags());
        requestBody.put("title", name);
        requestBody.put("subjectId", subjectId);
        // studentId is sent only for FROM_STUDENT; other callers send no student id.
        if (fromType == WrongFilterActivity.FROM_STUDENT)
            requestBody.put("studentId", GlobalVariable.getInstance().getUser().getUid());
        requestBody.put("taskType", taskType);
        WrongStudyDate studyTime = ChapterSelectionManager.getInstance().getStudyDate();
        // Study year and period come from the shared chapter selection when one is set, otherwise
        // from SaveDate.
        if (studyTime != null) {
            requestBody.put("studyYear", studyTime.getStudyYear());
            requestBody.put("studyPeriod", studyTime.getStudyPeriod());
        } else {
            requestBody.put("studyYear", SaveDate.getInstance().getStudyYear());
            requestBody.put("studyPeriod", SaveDate.getInstance().getStudyPeriod());
        }
        QuestionFilterBean answerFilterBean = WrongFilterManager.getInstance().getAnswerFilter();
        // With no answer filter the request uses "last", and with no paper filter it uses "A4".
        if (answerFilterBean != null) {
            requestBody.put("answerSet", answerFilterBean.getCode());
        } else {
            requestBody.put("answerSet", "last");
        }
        QuestionFilterBean paperFilterBean = WrongFilterManager.getInstance().getPaperFilter();
        if (paperFilterBean != null) {
            requestBody.put("paper", paperFilterBean.getCode());
        } else {
            requestBody.put("paper", "A4");
        }
        DownloadRequest request = new DownloadRequest(PropertiesUtil.wrong + "api/wrongQuestion/teacher/downloadQuestions");
        request.setSavePath(FileUtil.getDownLoadPath());
        // The file is saved in the download folder under the title plus ".pdf".
        request.setFileName(name + ".pdf");
        ((DownloadRequest) request.addParams(requestBody)).execute(new DownloadCallback<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                Log.e("TAG", "onSuccess: ------" + data);
            }

            @Override
            public void onComplete(String file) {
                Log.e("TAG", "onComplete: ------" + file);
                // A null path or a missing file is silently skipped, leaving the earlier preview
                // in place.
                if (file != null){
                    File pdfFile = new File(file);
                    if (pdfFile.exists()){
                        renderPdf(pdfFile);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                Log.e("TAG", "onError: ------" + e.toString());
                // Only a toast is shown on failure; the view and filePath are left as they were.
                ToastUtil.showAppToast("下载失败，请稍后重试");
            }

            @Override
            public void update(long id, long totalSize, boolean isDownLoadFinish) {
                Log.e("TAG", "update: ------" + id);
            }
        });
    }

    /**
     * Joins the ids with commas and no trailing comma; an empty list gives an empty string.
     */
    private String joinQuestionIds() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < questionIds.size(); i++) {
            String questionId = questionIds.get(i);
            result.append(questionId);
            if (i != questionIds.size() - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    /**
     * The default tags give "content,analysis"; no selected content filter gives an empty string.
     */
    private String joinContentTags() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < contentTags.size(); i++) {
            String tag = contentTags.get(i);
            builder.append(tag);
            if (i != contentTags.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * The default tags give "questionSource,status"; no selected label filter gives an empty
     * string.
     */
    private String joinLabelTags() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < labelTags.size(); i++) {
            String tag = labelTags.get(i);
            builder.append(tag);
            if (i != labelTags.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Called once from onCreate; onResume replaces these values only when the shared filter lists
     * are not empty.
     */
    private void initTagLists() {
        contentTags.add("content");
        contentTags.add("analysis");
        labelTags.add("questionSource");
        labelTags.add("status");
    }
}
