/*
 * Shows one subjective exercise question and collects or displays the student's image and audio
 * answers. bindQuestion inflates the layout, binds its views and loads the question HTML into a
 * WebView. When the question has a parent material, a second WebView shows that material, and a
 * drag bar splits the height between it and the scrolling answer area. Answers live in the path
 * list of the question's doing-answers object. Picking, recording and deleting answers edit that
 * list and call notifyCallBack, and deletes also post a ClassDoneQuetionEvent. refreshScore later
 * shows the graded answer and marks it right, partly right or wrong.
 */
package com.almevel.question.view.exercise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.almevel.base.bean.ImageData;
import com.almevel.base.bean.QustionsAnswers;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.event.ClassDoneQuetionEvent;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.view.Mp3Player;
import com.almevel.mumuview.view.htmltextview.HtmlTextView;
import com.almevel.question.view.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import com.almevel.comm.util.CommonUtils;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.question.view.HelpDialog;
import com.almevel.comm.dialog.ImagePreviewDialog;
import com.almevel.comm.util.LogUtil;

public class ExerciseSubjectiveView extends ExerciseBaseView {

    /**
     * Inflated in bindQuestion. Every method that looks up child views reads from it, so they all
     * depend on bindQuestion having run first.
     */
    public View rootView;

    public Context context;

    /**
     * The question being shown. Its doing-answers path list is the one store of answer paths that
     * every add and delete method edits in place.
     */
    public ResQuestionListBean question;

    public LinearLayout yesOrNoLayout;

    public ImageView yesOrNoImage;

    public LinearLayout rightLayout;

    public HtmlTextView rightAnswerView;

    public LinearLayout studentChooseLayout;

    /**
     * Replaced by each preview click, so only the most recently opened preview dialog is held
     * here.
     */
    private ImagePreviewDialog imageDialog;

    public LinearLayout myAnswerLayout;

    public LinearLayout imageLayout;

    public TextView myAnswerView;

    public TextView scoreText;

    public TextView scoreLeftText;

    public LinearLayout attachLayout;

    public LinearLayout pAttachLayout;

    public WebView contentWebView;

    /**
     * Material WebView. When a parent material exists, dragging trades its height against
     * bottomScrollView so the two plus the drag bar fill rootLayout.
     */
    private WebView pContentWebView;

    public TextView pointText;

    public ExerciseSubjectiveView(Context context) {
        this(context, null);
    }

    public ExerciseSubjectiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public Button helpButton;

    // 滚动内容布局
    private ScrollView bottomScrollView;
    // 拖拽布局
    private FrameLayout dragLayout;
    // 父布局
    private LinearLayout rootLayout;

    // 各布局的宽高
    private int scrollWidth,scrollHeight,contentHeight,contentWidth,rootHeight,dragHeight;
    //记录最后触摸屏幕的位置
    private float lastTouchX,lastTouchY;
    // 偏移量
    private float deltaX,deltaY;

    // 滚动布局参数
    private LinearLayout.LayoutParams scrollLayoutParams;
    // webView布局参数
    private LinearLayout.LayoutParams webViewLayoutParams;


    /**
     * Requires rootView to be inflated, because every lookup goes through it. It also sets up the
     * main content WebView and routes help-button clicks to showHelpDialog.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void bindViews() {

        yesOrNoImage = (ImageView) rootView.findViewById(R.id.answer_YesOrNo);
        yesOrNoLayout = (LinearLayout) rootView.findViewById(R.id.yesOrNo_Layout);
        rightLayout = (LinearLayout) rootView.findViewById(R.id.right_layout);
        rightAnswerView = (HtmlTextView) rootView.findViewById(R.id.answer_right);
        studentChooseLayout = (LinearLayout) rootView.findViewById(R.id.studentChoose_layout);

        myAnswerLayout = (LinearLayout) rootView.findViewById(R.id.myAnswerLayout);
        imageLayout = (LinearLayout) rootView.findViewById(R.id.imageLayout);
        scoreText = (TextView) rootView.findViewById(R.id.subjective_exercises_score);
        myAnswerView = (TextView) rootView.findViewById(R.id.answer_my);
        contentWebView = (WebView) rootView.findViewById(R.id.content_webview);
        CommonUtils.initWebView(contentWebView);
        contentWebView.getSettings().setJavaScriptEnabled(true);
        float density = ScreenUtil.getDensity(context);
        // 非平板设备调整WebView尺寸
        if (!StringUtils.isPad(context)) {
            // The size argument shrinks as screen density grows. At density 2.0 it is 50, and at
            // 3.0 it is 33 after the int cast truncates 33.3.
            StringUtils.setPadWebViewSize(contentWebView.getSettings(), (int) (100 / density));
        }
        attachLayout = (LinearLayout) rootView.findViewById(R.id.attach_layout);

        //材料
        pAttachLayout = (LinearLayout) rootView.findViewById(R.id.p_attach_layout);
        pointText = (TextView) rootView.findViewById(R.id.point_tv);

        scoreLeftText = (TextView) rootView.findViewById(R.id.choose_exercises_score_left);
        helpButton = (Button) rootView.findViewById(R.id.help_b_s_btn);
        helpButton.setOnClickListener(this::showHelpDialog);
    }

    /**
     * Adds one answer strip entry for each saved path: an Mp3Player for audio, or a thumbnail with
     * a delete button for anything else. Each rendered entry calls notifyCallBack(true). Local
     * paths whose file is missing or zero-length are collected and dropped from the list only
     * after the loop, because removing from the list while the for-each loop walks it would throw
     * ConcurrentModificationException.
     */
    private void addSubjectiveAnswers(boolean isForStudent) {
        List<String> errorFileList=new ArrayList<>();
        for (String resultBean : question.getDoingAnswers().getSubjectiveAnswerPath()) {
            File file = new File(resultBean);
            String url;
            // A path counts as remote if "http" appears anywhere in it. Remote paths skip the file
            // check and are used as given, while local paths are loaded by absolute path.
            if (!resultBean.contains("http")) { // 如果不是网络地址(本地地址)
                if (!file.exists() || file.length() == 0) {
                    errorFileList.add(resultBean);continue;
                }
                url = file.getAbsolutePath();
            } else {
                url = resultBean;
            }
            // Audio is recognised by the raw path's ending. This match is case-sensitive, unlike
            // showAnswerAttachments, which lowercases the path first.
            if (resultBean.endsWith(".mp3")||resultBean.endsWith(".wav")) {
                Mp3Player attach = new Mp3Player(context){
                    @Override
                    public void onDelete() {
                        super.onDelete();
                        imageLayout.removeView(this);
                        // Deleting an audio answer removes only this entry from the path list.
                        question.getDoingAnswers().getSubjectiveAnswerPath().remove(resultBean);
                        // After the list shrinks, listeners learn the answer changed and the
                        // parent is told that an answer was removed.
                        EventBus.getDefault().post(new ClassDoneQuetionEvent(false,question));
                        notifyCallBack(false);
                    }
                };
                attach.setupAttach(url,isForStudent);
                imageLayout.addView(attach);
                // Continue skips the image-thumbnail code below, so an audio path never also gets
                // a thumbnail.
                notifyCallBack(true);
                continue;
            }
            View inflate = View.inflate(context, R.layout.item_modul_student_task_subjective_answer, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 10, 0);
            inflate.setLayoutParams(layoutParams);
            imageLayout.addView(inflate);
            ImageView answerImageView = (ImageView) inflate.findViewById(R.id.imageView_answer);
            ImageView deleteView = (ImageView) inflate.findViewById(R.id.delete_answer);
            // Viewers other than the student get thumbnails with no delete control, so they can't
            // edit the path list.
            if (!isForStudent) {
                deleteView.setVisibility(View.GONE);
            }
            if (resultBean.contains("http")) {
                ImageLoader.loadUrl(context, answerImageView, url);
            } else {
                ImageLoader.loadFile(context, file, answerImageView);
            }
            // Deletion removes the saved entry and any entry equal to the file's absolute path.
            deleteView.setOnClickListener(v -> {
                question.getDoingAnswers().getSubjectiveAnswerPath().remove(resultBean);
                deleteImageAnswer(inflate, file, v);
            });
            // A tap opens a one-image preview: the URL for remote paths, or the local file's
            // absolute path otherwise.
            answerImageView.setOnClickListener(v -> previewAnswerImage(resultBean, file, v));
            notifyCallBack(true);
        }
        // Removes the skipped local paths. If a path appears more than once, removeAll drops every
        // copy.
        question.getDoingAnswers().getSubjectiveAnswerPath().removeAll(errorFileList);
    }

    /**
     * Handles the parent material, if any. It loads the material HTML and attachments, sets an
     * initial 200dp WebView height and records layout sizes for dragging. Without a parent bean it
     * hides the material views and returns early, so the drag listener is never set and the
     * layout-param fields stay unset.
     */
    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    private void setupContentViews() {
        pContentWebView = (WebView) rootView.findViewById(R.id.p_content_layout);
        pContentWebView.getSettings().setJavaScriptEnabled(true);
        // The material text is drawn at 80% of normal size.
        pContentWebView.getSettings().setTextZoom(80);
        //拖拽View的部分
        dragLayout = (FrameLayout) rootView.findViewById(R.id.drag_layout);
        //滚动布局部分
        bottomScrollView = (ScrollView) rootView.findViewById(R.id.bottom_layout);
        rootLayout = (LinearLayout) rootView.findViewById(R.id.root_view);

        if (question.getpBean() == null) {
            pContentWebView.setVisibility(GONE);
            dragLayout.setVisibility(GONE);
            pAttachLayout.setVisibility(GONE);
            return;
        }
        // Passing false for isLength gives the material a heading with no question number.
        loadQuestionContent(question.getpBean(), pContentWebView, false);
        addAttachPlayers(pAttachLayout, question.getpBean().getAttachments());

        scrollLayoutParams = (LinearLayout.LayoutParams) bottomScrollView.getLayoutParams();
        webViewLayoutParams = (LinearLayout.LayoutParams) pContentWebView.getLayoutParams();
        // Starting height, in pixels converted from 200dp. The drag handler later changes this
        // same params object.
        webViewLayoutParams.height = ScreenUtil.dp2px(getContext(), 200f);
        pContentWebView.setLayoutParams(webViewLayoutParams);

        // One-shot global-layout listeners record measured sizes after the first layout pass. The
        // drag math in onDragTouch needs rootHeight, dragHeight and real pixel heights in both
        // layout-param objects before any drag arrives.
        bottomScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollWidth = bottomScrollView.getWidth();
                scrollHeight = bottomScrollView.getHeight();
                // Replaces whatever size mode the layout declared with the measured pixel height,
                // so onDragTouch can add and subtract pixels directly.
                scrollLayoutParams.height = scrollHeight;
                LogUtil.debug("size: ", "btlw " + scrollWidth + " btlh " + scrollHeight);
                // Unregisters after one pass, so later layouts, including those caused by
                // dragging, don't overwrite the saved sizes.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootHeight = rootLayout.getHeight();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // 注册拖拽View的布局
        dragLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                dragHeight = dragLayout.getHeight();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // 注册布局
        pContentWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentWidth = pContentWebView.getWidth();
                contentHeight = pContentWebView.getHeight();
                // Same as for the scroll area: the params now hold the real pixel height that
                // dragging will adjust.
                webViewLayoutParams.height = contentHeight;
                LogUtil.debug("size: ", "tlw " + contentWidth + " tlh " + contentHeight);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Only the drag bar takes touches for resizing, so taps in either content area are
        // unaffected.
        dragLayout.setOnTouchListener((v, event) -> onDragTouch(v, event));
    }

    /**
     * Delete handler for thumbnails added by onFilesSelected. That method stored the file's
     * absolute path, so removing the same string clears that entry from the path list.
     */
    private void removeNewImageAnswer(View inflate, File file, View v) {
        imageLayout.removeView(inflate);
        question.getDoingAnswers().getSubjectiveAnswerPath().remove(file.getAbsolutePath());
        EventBus.getDefault().post(new ClassDoneQuetionEvent(false,question));
        notifyCallBack(false);
    }

    /**
     * Opens the preview dialog on a single local image at index 0.
     */
    private void showImagePreview(File file, View v) {
        ArrayList<ImageData> resultBeans = new ArrayList<>();
        ImageData resultBean = new ImageData();
        resultBean.setBigUri(file.getAbsolutePath());
        resultBeans.add(resultBean);
        imageDialog = new ImagePreviewDialog(context, resultBeans, 1);
        imageDialog.showAt(0);
    }

    /**
     * analysisOnly comes from the base view and is passed through unchanged to the help dialog.
     */
    private void showHelpDialog(View v) {
        new HelpDialog(context, question,analysisOnly).show();
    }

    /**
     * Shared delete step for thumbnails rendered by addSubjectiveAnswers. The caller has already
     * removed the saved entry, and this removes the view and the absolute-path entry, then
     * notifies listeners and the parent.
     */
    private void deleteImageAnswer(View inflate, File file, View v) {
        imageLayout.removeView(inflate); // 删除
        question.getDoingAnswers().getSubjectiveAnswerPath().remove(file.getAbsolutePath()); // 移除
        EventBus.getDefault().post(new ClassDoneQuetionEvent(false,question));
        notifyCallBack(false); // 更新
    }

    /**
     * Chooses the preview source the same way the thumbnail was loaded: the URL when "http"
     * appears, otherwise the local file path.
     */
    private void previewAnswerImage(String url, File file, View v) {
        ArrayList<ImageData> resultBeans = new ArrayList<>();
        ImageData resultBean = new ImageData();
        if (url.contains("http")) {
            resultBean.setUrl(url);
        } else {
            resultBean.setBigUri(file.getAbsolutePath());
        }
        resultBeans.add(resultBean);
        imageDialog = new ImagePreviewDialog(context, resultBeans, 1);
        imageDialog.showAt(0);
    }

    /**
     * Resizes the material WebView and the answer scroll area while the drag bar moves. Their
     * heights always sum to rootHeight minus dragHeight. It relies on the heights recorded by the
     * layout listeners in setupContentViews.
     */
    private boolean onDragTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //获取初始位置
                lastTouchX = event.getRawX();
                lastTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                //计算移动偏移量
                deltaY = event.getRawY() - lastTouchY;
                deltaX = event.getRawX() - lastTouchX;
                lastTouchX = event.getRawX();
                lastTouchY = event.getRawY();
                Log.d("size: ", "dy " + deltaY + " dx " + deltaX);
                // Dragging down shrinks the scroll area and dragging up shrinks the WebView.
                // Whichever side shrinks is clamped to between dragHeight and rootHeight minus
                // dragHeight, and the other side takes the rest. Example with root 1000 and drag
                // 40: scroll 500 dragged down 30 becomes 470 and the WebView becomes 490. Dragging
                // up 600 from there gives 490 minus 600, clamped to 40, so the scroll area becomes
                // 920.
                if (deltaY>0){
                    //取滚动布局高度
                    scrollLayoutParams.height= (int) (scrollLayoutParams.height-deltaY);
                    // 设置上限和下限
                    if (scrollLayoutParams.height<dragHeight)scrollLayoutParams.height=dragHeight;
                    else if (scrollLayoutParams.height>rootHeight-dragHeight)scrollLayoutParams.height=rootHeight-dragHeight;
                    //修改webView布局高度
                    webViewLayoutParams.height=rootHeight-scrollLayoutParams.height-dragHeight;
                }else {
                    //取webView布局高度
                    webViewLayoutParams.height= (int) (webViewLayoutParams.height+deltaY);
                    // 设置上限和下限
                    if (webViewLayoutParams.height<dragHeight)webViewLayoutParams.height=dragHeight;
                    else if (webViewLayoutParams.height>rootHeight-dragHeight)webViewLayoutParams.height=rootHeight-dragHeight;
                    //修改滚动布局高度
                    scrollLayoutParams.height=rootHeight-webViewLayoutParams.height-dragHeight;
                }
                //修改布局高度
                bottomScrollView.setLayoutParams(scrollLayoutParams);
                // Setting the params again requests a new layout. Changing only the height field
                // would not redraw the views.
                pContentWebView.setLayoutParams(webViewLayoutParams);
                break;
            default:
        }
        // Returning true for ACTION_DOWN as well is what lets the bar keep receiving the MOVE
        // events that follow.
        return true;
    }

    /**
     * Wraps the question HTML in a paragraph, led by an optional coloured heading. When a score
     * exists and showAnswer is set, the heading holds the type name and score, plus a number when
     * isLength is true and the number isn't -1. The material blank index is added only for a
     * parent-backed question with oldQuestionIndex above 0 and the wrong-title-number flag set.
     * Otherwise, with showTitle, only the type name appears. Example: number 3, score 5, no
     * material gives "3、(type,本题5分)".
     */
    private void loadQuestionContent(ResQuestionListBean question, WebView webView, boolean isLength) {
        // 根据设置拼接题号、题型和分值
        String content = "<p style=\"word-break:break-all\">";
        if (question.getScoreTotal() != 0 && showAnswer) {
            if (getQuestionNumber(question) == -1 || !isLength) {
                content += "<font color='#02C7AF'>" +
                        "(" +
                        question.getQuestionTypeName() +
                        ",本题" +
                        question.getScoreTotalStr() +
                        "分) " +
                        "</font><br/>";
            } else if (question.getpBean() != null && question.getOldQuestionIndex() > 0 && getShowWrongTitleNum()) {
                // The default locale is passed explicitly here, while the sibling formats use the
                // no-locale overload, which also uses the default locale.
                content += String.format(Locale.getDefault(), "%s、<font color='#02C7AF'>(%s,材料空%d,本题%s分) </font><br/>",
                        getQuestionNumber(question), question.getQuestionTypeName(),
                        question.getOldQuestionIndex(), question.getScoreTotalStr());
            } else {
                content += String.format("%s、<font color='#02C7AF'>(%s,本题%s分) </font><br/>", getQuestionNumber(question),
                        question.getQuestionTypeName(), question.getScoreTotalStr());
            }
        } else if (showTitle) {
            if (getQuestionNumber(question) == -1 || !isLength) {
                content += String.format("<font color='#02C7AF'>(%s) </font><br/>", question.getQuestionTypeName());
            } else {
                content += String.format("%s、<font color='#02C7AF'>(%s) </font><br/>", getQuestionNumber(question), question.getQuestionTypeName());
            }
        }

        content += question.getContent() + "</p>";

        // The pattern has no regex metacharacters, so it matches literally. Adding height:auto
        // lets images limited to the page width keep their aspect ratio instead of keeping a fixed
        // height.
        content = content.replaceAll("style='max-width:100%'",
                "style='max-width:100%;height:auto;'");
        webView.setVisibility(View.VISIBLE);
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        // Single-column layout reflows the content to the WebView's width, so text wraps instead
        // of needing sideways scrolling.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Consuming long presses blocks the WebView's default long-press handling, such as text
        // selection.
        webView.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });
    }

    /**
     * Copies the student's stored answer into url and makes sure it is in the path list. It
     * creates the list when missing and skips the add when the same string is already there, so
     * repeated calls don't duplicate it.
     */
    private void syncAnswerUrl() {
        question.setUrl(question.getStudentAnswer());
        if (!TextUtils.isEmpty(question.getUrl())) {
            List<String> getSubjectiveAnswerPath = new ArrayList<>();
            getSubjectiveAnswerPath.add(question.getUrl());
            if (question.getDoingAnswers().getSubjectiveAnswerPath() == null) {
                question.getDoingAnswers().setSubjectiveAnswerPath(getSubjectiveAnswerPath);
            } else {
                List<String> currentAnswerList = question.getDoingAnswers().getSubjectiveAnswerPath();
                if (!currentAnswerList.contains(question.getUrl())) currentAnswerList.add(question.getUrl());
            }
        }
    }


    /**
     * When answers can't be checked yet, the correct answer is replaced by a fixed placeholder in
     * the main colour. The image-click hook is applied either way when imageClick is set.
     */
    private void setRightAnswer(ResQuestionListBean question) {
        if (!canCheckAnswer) {
            rightAnswerView.setTextColor(context.getResources().getColor(R.color.maincolor));
            rightAnswerView.setText("未公布");
        } else {
            rightAnswerView.setHtmlFromString(question.getAnswer(), false);
        }
        if (imageClick) {
            rightAnswerView.setImageClick();
        }
    }


    /**
     * Splits url on ';' and appends a read-only entry to myAnswerLayout for each .jpg, .png, .mp3
     * or .wav part, matched case-insensitively. Other endings are ignored. A non-empty comments
     * value replaces every image's thumbnail and preview, so with two images both show the
     * comments image.
     */
    public void showAnswerAttachments() {
        String url = question.getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String[] thumbs = url.split(";");
        String path = "";
        for (int i = 0; i < thumbs.length; i++) {
            path = thumbs[i];
            if (path.toLowerCase().endsWith(".jpg") || path.toLowerCase().endsWith(".png")) {
                View view = View.inflate(context, R.layout.item_modul_student_task_subjective_answer, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 10, 0);
                view.setLayoutParams(layoutParams);
                myAnswerLayout.addView(view);
                ImageView imageView = (ImageView) view.findViewById(R.id.imageView_answer);
                ImageView deleteView = (ImageView) view.findViewById(R.id.delete_answer);
                deleteView.setVisibility(View.GONE);
                // 优先使用comments中的图片地址
                if (!TextUtils.isEmpty(question.getComments())) {
                    ImageLoader.loadUrl(context, imageView, question.getComments());
                } else {
                    ImageLoader.loadUrl(context, imageView, path);
                }

                // A final copy is needed because the anonymous listener captures it, and path is
                // reassigned on each loop pass.
                final String imageUrl = path;
                imageView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ArrayList<ImageData> resultBeans = new ArrayList<>();
                        ImageData resultBean = new ImageData();
                        if (!TextUtils.isEmpty(question.getComments())) {
                            resultBean.setUrl(question.getComments());
                        } else {
                            resultBean.setUrl(imageUrl);
                        }
                        resultBeans.add(resultBean);
                        imageDialog = new ImagePreviewDialog(context, resultBeans, 1);
                        imageDialog.showAt(0);
                    }
                });
            } else if (path.toLowerCase().endsWith(".mp3")||path.toLowerCase().endsWith(".wav")){
                Mp3Player attach = new Mp3Player(context){
                    @Override
                    public void onDelete() {
                        super.onDelete();
                        imageLayout.removeView(this);
                        question.getDoingAnswers().getSubjectiveAnswerPath().clear();
                        EventBus.getDefault().post(new ClassDoneQuetionEvent(false,question));
                    }
                };
                attach.setupAttach(path,false);
                // The player's delete control is hidden, so graded answers shown here can't be
                // removed from the UI.
                attach.deleteView.setVisibility(GONE);
                myAnswerLayout.addView(attach);
            }
        }
    }

    /**
     * For each picked file, skips unreadable ones with a toast and stops the whole loop once the
     * path list already holds 3 entries. Audio entries count toward that limit. Example: with 2
     * saved and 3 picked, the first is added to reach 3, the second hits the limit and breaks, and
     * the third is never looked at.
     */
    @Override
    public void onFilesSelected(List<File> resultList) {
        super.onFilesSelected(resultList);
        for (File file : resultList) {
            if (!file.exists() || file.length() == 0) { // 解析出错
                Toast.makeText(context,"图片解析失败，请重新上传图片",Toast.LENGTH_SHORT).show();
                continue;
            }
            if (question.getDoingAnswers().getSubjectiveAnswerPath() != null && question.getDoingAnswers().getSubjectiveAnswerPath().size() >= 3) {
                Toast.makeText(context,"最多选择3张照片",Toast.LENGTH_LONG).show();
                break;
            }
            View inflate = View.inflate(context, R.layout.item_modul_student_task_subjective_answer, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 10, 0);
            inflate.setLayoutParams(layoutParams);
            imageLayout.addView(inflate);
            ImageView answerImageView = (ImageView) inflate.findViewById(R.id.imageView_answer);
            ImageView deleteView = (ImageView) inflate.findViewById(R.id.delete_answer);
            ImageLoader.loadFile(context, file, answerImageView);
            deleteView.setOnClickListener(v -> removeNewImageAnswer(inflate, file, v));
            answerImageView.setOnClickListener(v -> showImagePreview(file, v));
            notifyCallBack(true);
            // The absolute path stored here is the exact string removeNewImageAnswer later
            // removes. Marking the answer type as image follows each successful add.
            question.getDoingAnswers().getSubjectiveAnswerPath().add(file.getAbsolutePath());
            question.getDoingAnswers().setSubjectAnswerType(QustionsAnswers.TYPE_IMG);
        }
    }

    /**
     * Adds a deletable player for a new recording and records its path, with the answer type set
     * to voice.
     */
    @Override
    public void onVoiceRecorded(String result) {
        Mp3Player attach = new Mp3Player(context){
            @Override
            public void onDelete() {
                super.onDelete();
                imageLayout.removeView(this);
                // Unlike the audio delete in addSubjectiveAnswers, this clears the whole path
                // list, removing any other saved answers along with the recording.
                question.getDoingAnswers().getSubjectiveAnswerPath().clear();
                EventBus.getDefault().post(new ClassDoneQuetionEvent(false,question));
                notifyCallBack(false);
            }
        };
        attach.setupAttach(result,true);
        imageLayout.addView(attach);
        question.getDoingAnswers().getSubjectiveAnswerPath().add(result);
        question.getDoingAnswers().setSubjectAnswerType(QustionsAnswers.TYPE_VOICE);
        notifyCallBack(true);
    }

    @Override
    public LinearLayout getAnswerLayout() {
        return imageLayout;
    }

    /**
     * Draws the current question WebView into a bitmap of its on-screen size. It returns null
     * before layout because Bitmap.createBitmap throws for a zero width or height. RGB_565 uses 2
     * bytes per pixel and has no transparency.
     */
    @Override
    public Bitmap getBitmap() {
        View view = rootView.findViewById(R.id.content_webview);
        if (view.getWidth() == 0 || view.getHeight() == 0) return null;
        Bitmap bm = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bm);
        view.draw(c);
        return bm;
    }

    /**
     * Order matters. bindViews needs rootView, and setupContentViews needs pAttachLayout, which
     * bindViews binds. Passing true for isLength gives the main question a numbered heading. The
     * inflated tree is attached to this view only at the end.
     */
    @Override
    public void bindQuestion(ResQuestionListBean question) {
        this.question = question;
        rootView = View.inflate(context, R.layout.layout_modul_student_task_exercise_subjective_view, null);
        bindViews();
        loadQuestionContent(this.question, contentWebView, true);
        setupContentViews();
        addAttachPlayers(attachLayout, this.question.getAttachments());
        addView(rootView);
    }

    /**
     * Does nothing until a question is bound. Each call appends the answer attachments again
     * through showAnswerAttachments, then sets the verdict and score texts.
     */
    @Override
    public void refreshScore() {
        if (question == null) {
            return;
        }
        showAnswerAttachments();
        String url = question.getUrl();
        // The literal unanswered marker stored in url counts as no answer, the same as null or
        // empty.
        boolean empty = TextUtils.isEmpty(url) || "未作答".equals(url);
        myAnswerView.setText(empty ? "未作答" : "");
        scoreText.setText(String.format("得分%s",StringUtils.formatFloat(question.getStudentScore())));

        // Pending-review answers show the pending label and hide both score texts, skipping the
        // verdict logic.
        if ("待批阅".equals(question.getStudentScoreName())) {
            myAnswerView.setText(question.getStudentScoreName());
            myAnswerView.setTextColor(getResources().getColor(R.color.modul_class_task_answer_card_no_correct_textcolor));
            scoreText.setVisibility(View.INVISIBLE);
            scoreLeftText.setVisibility(View.INVISIBLE);
        } else {
            try {
                // A full score needs a non-zero total. A score between 0 and the total, both ends
                // excluded, is partly right, and all else is wrong, including a zero total.
                // Example: total 10 and score 6 is partly right, while total 0 and score 0 is
                // wrong.
                if (question.getScoreTotal() != 0 && question.getStudentScore() == question.getScoreTotal()) {
                    yesOrNoImage.setImageResource(R.drawable.modul_class_task_answer_rigth);
                    scoreLeftText.setText("正确");
                    scoreLeftText.setTextColor(context.getResources().getColor(R.color.maincolor));
                    myAnswerView.setTextColor(context.getResources().getColor(R.color.maincolor));
                } else if (question.getScoreTotal() > question.getStudentScore() &&
                        question.getStudentScore() > 0) {
                    yesOrNoImage.setImageResource(R.drawable.modul_class_task_answer_rigth_error);
                    scoreLeftText.setText("半对");
                    scoreLeftText.setTextColor(context.getResources().getColor(R.color.modul_main_yellow));
                    myAnswerView.setTextColor(context.getResources().getColor(R.color.modul_main_yellow));

                } else {
                    yesOrNoImage.setImageResource(R.drawable.modul_class_task_answer_error);
                    scoreLeftText.setText("错误");
                    scoreLeftText.setTextColor(context.getResources().getColor(R.color.wrong_color));
                    myAnswerView.setTextColor(context.getResources().getColor(R.color.wrong_color));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If comparing scores throws, the verdict image falls back to the right mark.
                yesOrNoImage.setImageResource(R.drawable.modul_class_task_answer_rigth);
            }
        }
        // When answers can't be checked, this hides the verdict image and both score texts,
        // overriding whatever the branches above set.
        if (!canCheckAnswer) {
            yesOrNoImage.setVisibility(View.GONE);
            scoreLeftText.setVisibility(View.GONE);
            scoreText.setVisibility(View.GONE);

            myAnswerView.setTextColor(getResources().getColor(R.color.modul_class_task_answer_card_no_correct_textcolor));
        } else {
            if ("待批阅".equals(question.getStudentScoreName())) {
                yesOrNoImage.setVisibility(View.GONE);
            } else {
                yesOrNoImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only the help button is affected. Answer-editing controls are left as they are.
     */
    @Override
    public void setSubmitEnabled(boolean enable) {
        helpButton.setEnabled(enable);
    }

    @Override
    public void setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    @Override
    public void setStudentChooseVisibility(int visibility) {
        studentChooseLayout.setVisibility(visibility);
    }

    @Override
    public void setYesOrNoVisibility(int visibility) {
        yesOrNoLayout.setVisibility(visibility);
    }

    /**
     * Hides the answer strip and returns when answering is off, so setStudentAnserEnable must be
     * called first. Otherwise it creates the doing-answers object, seeded with the stored student
     * answer, or syncs the existing one. It registers that object with addToComplexAnswers and
     * then renders the entries.
     */
    @Override
    public void setAnserEnable(boolean isForStudent) {
        if(!enableAnswer){
            imageLayout.setVisibility(GONE);
            return;
        }else {
            imageLayout.setVisibility(VISIBLE);
        }
        // A new answers object gets its path list only when a stored answer exists, so it can
        // start without a list.
        if (question.getDoingAnswers() == null) {
            question.setUrl(question.getStudentAnswer());
            QustionsAnswers qustionsAnswers = new QustionsAnswers();
            qustionsAnswers.setFilterType(question.getFilterType());
            qustionsAnswers.setQuestionId(question.getQuestionId());
            if (!TextUtils.isEmpty(question.getUrl())) {
                List<String> imagePaths = new ArrayList<>();
                imagePaths.add(question.getUrl());
                qustionsAnswers.setSubjectiveAnswerPath(imagePaths);
            }
            question.setDoingAnswers(qustionsAnswers);
        } else {
            syncAnswerUrl();
        }
        addToComplexAnswers(question.getDoingAnswers());
        addSubjectiveAnswers(isForStudent);
    }

    /**
     * The base class stores the flag first, and the correct answer is then drawn again.
     * rightAnswerView must already be bound by bindQuestion.
     */
    @Override
    public void setCanCheckAnswer(boolean canCheckAnswer) {
        super.setCanCheckAnswer(canCheckAnswer);
        setRightAnswer(question);
    }

    /**
     * Only stores the flag. It takes effect the next time setAnserEnable runs.
     */
    @Override
    public void setStudentAnserEnable(boolean enable) {
        enableAnswer=enable;
    }
}
