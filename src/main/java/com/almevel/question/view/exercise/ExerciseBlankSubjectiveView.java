/*
 * A subjective exercise view that renders question HTML in a WebView and collects the student's
 * answer as picked image files or a recorded voice clip. It also shows the score verdict, teacher
 * comment attachments and the reference answers. bindQuestion must run first, because it inflates
 * the layout, binds the views, sets up the optional material pane and loads the content; the later
 * setters and refreshScore all read those views and questionBean. The answer paths live in the
 * doing-answers list of questionBean, which file picking, recording, the delete callbacks and
 * showStudentAnswers all change, and changes are reported through notifyCallBack. When the
 * question has a parent material bean, a drag handle splits the root height between the material
 * WebView and the bottom scroll view.
 */
package com.almevel.question.view.exercise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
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
import com.almevel.question.view.HelpDialog;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.comm.dialog.ImagePreviewDialog;
import com.almevel.comm.util.LogUtil;
import com.almevel.comm.util.ScreenUtil;

/**
 * JavaScript is turned on for both the content WebView and the material WebView, so the lint
 * warning is suppressed for the whole class.
 */
@SuppressLint("SetJavaScriptEnabled")
public class ExerciseBlankSubjectiveView extends ExerciseBaseView {
    public Context context;
    public View rootView;
    public ResQuestionListBean questionBean;
    public TextView scoreText;
    public TextView myAnswerText;
    public LinearLayout rightLayout;
    public LinearLayout studentChooseLayout;
    public ImageView correctIcon;//正确错误图标
    public LinearLayout yesOrNoLayout;
    public TextView chooseScoreView;
    public LinearLayout rightAnswerLayout;
    public LinearLayout myAnswerLayout;
    public LinearLayout imageLayout;
    public WebView contentWebView;
    public Button helpButton;
    public LinearLayout pAttachLayout;
    public LinearLayout attachLayout;
    private WebView pContentWebView;
    private FrameLayout dragLayout;
    private ScrollView bottomScrollView;
    private LinearLayout rootLayout;

    /**
     * Holds the most recently opened preview dialog; every preview method replaces it with a new
     * single-image dialog.
     */
    private ImagePreviewDialog galleryDialog;
    /**
     * Pixel sizes captured once by global layout listeners in initDragLayout; they stay zero when
     * the question has no material bean.
     */
    private int bottomWidth;
    private int bottomHeight;
    private int webWidth;
    private int webHeight;
    /**
     * Full height of the root layout, which the drag math shares between the web pane, the handle
     * and the bottom pane.
     */
    private int rootHeight;
    /**
     * Measured height of the drag handle, used both as the smallest height either pane may shrink
     * to and as the space the handle itself takes.
     */
    private int minDragHeight;
    /**
     * Raw screen position of the previous touch event, so each move yields only the change since
     * the last event.
     */
    private float lastRawY;
    private float lastRawX;
    private float deltaY;
    private float deltaX;
    /**
     * Layout params of the bottom scroll view and the material WebView, changed in place while
     * dragging and then reapplied.
     */
    private LinearLayout.LayoutParams bottomParams;
    private LinearLayout.LayoutParams webParams;

    /**
     * Delegates with no attributes.
     */
    public ExerciseBlankSubjectiveView(Context context) {
        this(context, null);
    }

    public ExerciseBlankSubjectiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Reads the enableAnswer field set by setStudentAnserEnable rather than its own parameter; the
     * parameter only decides whether shown answers can be deleted.
     */
    @Override
    public void setAnserEnable(boolean studentAnswerEnable) {
        if (!this.enableAnswer) {
            imageLayout.setVisibility(GONE);
        } else {
            imageLayout.setVisibility(VISIBLE);
            // With no doing-answers yet, one is built from the saved student answer, which becomes
            // the single answer path when it is non-empty.
            if (questionBean.getDoingAnswers() == null) {
                questionBean.setUrl(questionBean.getStudentAnswer());
                QustionsAnswers answers = new QustionsAnswers();
                answers.setFilterType(this.questionBean.getFilterType());
                answers.setQuestionId(questionBean.getQuestionId());
                if (!TextUtils.isEmpty(questionBean.getUrl())) {
                    List<String> paths = new ArrayList<>();
                    paths.add(questionBean.getUrl());
                    answers.setSubjectiveAnswerPath(paths);
                }
                questionBean.setDoingAnswers(answers);
            } else {
                // Otherwise the saved answer is merged into the existing path list without adding
                // a duplicate.
                fillAnswerPathFromUrl();
            }
            // The doing-answers object is handed to the base class before the answer tiles are
            // drawn from its path list.
            addToComplexAnswers(questionBean.getDoingAnswers());
            showStudentAnswers(studentAnswerEnable);

        }
    }


    /**
     * Rebuilds the reference answer area each time, so it switches between the "未公布" placeholder
     * and the real answers depending on canCheckAnswer.
     */
    @Override
    public void setCanCheckAnswer(boolean canCheckAnswer) {
        super.setCanCheckAnswer(canCheckAnswer);
        renderRightAnswers();
    }

    /**
     * Only stores the flag; setAnserEnable reads it later, so this call has to come first.
     */
    @Override
    public void setStudentAnserEnable(boolean studentAnswerEnable) {
        this.enableAnswer = studentAnswerEnable;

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
     * The help button is the only control tied to the submit-enabled state.
     */
    @Override
    public void setSubmitEnabled(boolean canCheckSubmitEnabled) {
        helpButton.setEnabled(canCheckSubmitEnabled);
    }

    /**
     * Each call inflates a new root view and adds it to this layout. bindViews runs before
     * initDragLayout because initDragLayout hides pAttachLayout, which bindViews assigns.
     */
    @Override
    public void bindQuestion(ResQuestionListBean question) {
        this.questionBean = question;
        rootView = View.inflate(context, R.layout.layout_modul_student_task_exercise_blank_subjective_view, null);
        bindViews();
        initDragLayout();
        loadQuestionHtml(questionBean, contentWebView, true);
        addAttachPlayers(attachLayout, questionBean.getAttachments());
        addView(rootView);
    }

    /**
     * Fills in the comment attachments, the answered state, the score text and the verdict icon;
     * when answers may not be checked yet, it hides the verdict views again.
     */
    @Override
    public void refreshScore() {
        if (questionBean == null) {
            return;
        }
        renderCommentAttachments();
        // An answer counts as empty when the url is blank or holds the literal not-answered marker
        // itself.
        boolean empty = TextUtils.isEmpty(questionBean.getUrl()) || "未作答".equals(questionBean.getUrl());
        myAnswerText.setText(empty ? "未作答" : "");
        scoreText.setText(String.format("得分%s", StringUtils.formatFloat(questionBean.getStudentScore())));
        // An answer waiting for review shows the status name in the unreviewed colour and hides
        // both the score and the verdict text.
        if ("待批阅".equals(questionBean.getStudentScoreName())) {
            myAnswerText.setTextColor(getResources().getColor(R.color.modul_class_task_answer_card_no_correct_textcolor));
            myAnswerText.setText(questionBean.getStudentScoreName());
            scoreText.setVisibility(INVISIBLE);
            chooseScoreView.setVisibility(INVISIBLE);
        } else {
            try {
                // Full marks need a non-zero total. For example, with a total of 10, a score of 10
                // is shown as correct, 6 as half right, and 0 as wrong; a total of 0 always ends
                // in the wrong branch.
                if (questionBean.getScoreTotal() != 0
                        && questionBean.getStudentScore() == questionBean.getScoreTotal()) {
                    correctIcon.setImageResource(R.drawable.modul_class_task_answer_rigth);
                    chooseScoreView.setText("正确");
                    chooseScoreView.setTextColor(context.getResources().getColor(R.color.maincolor));
                    myAnswerText.setTextColor(context.getResources().getColor(R.color.maincolor));
                } else if (questionBean.getScoreTotal() > questionBean.getStudentScore() && questionBean.getStudentScore() > 0) {
                    correctIcon.setImageResource(R.drawable.modul_class_task_answer_rigth_error);
                    chooseScoreView.setText("半对");
                    chooseScoreView.setTextColor(context.getResources().getColor(R.color.modul_main_yellow));
                    myAnswerText.setTextColor(context.getResources().getColor(R.color.modul_main_yellow));
                } else {
                    correctIcon.setImageResource(R.drawable.modul_class_task_answer_error);
                    chooseScoreView.setText("错误");
                    chooseScoreView.setTextColor(context.getResources().getColor(R.color.wrong_color));
                    myAnswerText.setTextColor(context.getResources().getColor(R.color.wrong_color));
                }
            } catch (Exception e) {
                // If reading the scores throws, the correct icon is shown as a fallback.
                e.printStackTrace();
                correctIcon.setImageResource(R.drawable.modul_class_task_answer_rigth);
            }
        }
        // When answers may be checked, the verdict icon is shown unless the answer is still
        // waiting for review, and the return keeps the score views as set above.
        if (canCheckAnswer) {
            if ("待批阅".equals(questionBean.getStudentScoreName())) {
                correctIcon.setVisibility(GONE);
            } else {
                correctIcon.setVisibility(VISIBLE);
            }
            return;
        }
        // Otherwise all result views are hidden and the answer text falls back to the unreviewed
        // colour.
        correctIcon.setVisibility(GONE);
        chooseScoreView.setVisibility(GONE);
        scoreText.setVisibility(GONE);
        myAnswerText.setTextColor(context.getResources().getColor(R.color.modul_class_task_answer_card_no_correct_textcolor));
    }

    /**
     * Draws one tile per stored answer path: audio becomes a player and anything else an image
     * tile. Delete buttons appear only when studentAnswerEnable is true.
     */
    private void showStudentAnswers(boolean studentAnswerEnable) {
        List<String> deleteList = new ArrayList<>();
        for (final String url : questionBean.getDoingAnswers().getSubjectiveAnswerPath()) {
            final String path;
            final File file = new File(url);
            // Any path containing "http" is treated as remote and used as is; local files are
            // checked on disk.
            if (url.contains("http")) {
                path = url;
            } else if (!file.exists() || file.length() == 0) {
                // Missing or empty local files are collected and removed after the loop, because
                // removing them during the for-each would break the iteration.
                deleteList.add(url);
                continue;
            } else {
                path = file.getAbsolutePath();
            }
            // Only the path's extension decides between an audio player and an image tile.
            if (url.endsWith(".mp3") || url.endsWith(".wav")) {
                // Deleting audio clears the whole path list, not just this clip, then posts the
                // not-done event and reports that no answer is present.
                Mp3Player player = new Mp3Player(context) {
                    @Override
                    public void onDelete() {
                        super.onDelete();
                        imageLayout.removeView(this);
                        questionBean.getDoingAnswers().getSubjectiveAnswerPath().clear();
                        EventBus.getDefault().post(new ClassDoneQuetionEvent(false, questionBean));
                        notifyCallBack(false);
                    }
                };
                player.setupAttach(path, studentAnswerEnable);
                imageLayout.addView(player);
            } else {
                final View imageView = View.inflate(context, R.layout.item_modul_student_task_subjective_answer, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 10, 0);
                imageView.setLayoutParams(params);
                imageLayout.addView(imageView);
                ImageView imgView = (ImageView) imageView.findViewById(R.id.imageView_answer);
                ImageView deleteView = (ImageView) imageView.findViewById(R.id.delete_answer);
                // Read-only answers keep the tile but lose its delete button.
                if (!studentAnswerEnable) {
                    deleteView.setVisibility(GONE);
                }
                if (url.contains("http")) {
                    ImageLoader.load(context, imgView, path);
                } else {
                    ImageLoader.loadFile(context, file, imgView);
                }
                // The stored string is removed first; removeAnswerImage then also removes the
                // file's absolute path, which matters when the stored form of a local path differs
                // from it.
                deleteView.setOnClickListener(v -> {
                    questionBean.getDoingAnswers().getSubjectiveAnswerPath().remove(url);
                    removeAnswerImage(imageView, file, v);
                });
                imgView.setOnClickListener(v -> previewAnswerImage(url, file, v));
            }
            // Called once for every path that gets a tile, so skipped files do not report an
            // answer.
            notifyCallBack(true);
        }
        // The files found missing above are dropped from the answer list now, so they are not kept
        // as answers.
        questionBean.getDoingAnswers().getSubjectiveAnswerPath().removeAll(deleteList);
    }

    /**
     * Removes the tile, drops the file's absolute path, posts a not-done event on EventBus and
     * reports the loss of the answer.
     */
    private void removeAnswerImage(View imageView, File file, View v) {
        imageLayout.removeView(imageView);
        questionBean.getDoingAnswers().getSubjectiveAnswerPath().remove(file.getAbsolutePath());
        EventBus.getDefault().post(new ClassDoneQuetionEvent(false, questionBean));
        notifyCallBack(false);
    }

    /**
     * Remote answers are previewed by URL and local ones by file path, as a one-image gallery
     * opened at index 0.
     */
    private void previewAnswerImage(String url, File file, View v) {
        ArrayList<ImageData> images = new ArrayList<>();
        ImageData image = new ImageData();
        if (url.contains("http")) {
            image.setUrl(url);
        } else {
            image.setBigUri(file.getAbsolutePath());
        }
        images.add(image);
        galleryDialog = new ImagePreviewDialog(context, images, 1);
        galleryDialog.showAt(0);
    }

    /**
     * Example: with paths ["a.jpg"] and a saved answer "b.jpg" the list becomes ["a.jpg",
     * "b.jpg"]; a saved "a.jpg" leaves it unchanged. A null list is replaced by a new one-item
     * list.
     */
    private void fillAnswerPathFromUrl() {
        questionBean.setUrl(questionBean.getStudentAnswer());
        if (!TextUtils.isEmpty(questionBean.getUrl())) {
            List<String> paths = new ArrayList<>();
            paths.add(questionBean.getUrl());
            if (questionBean.getDoingAnswers().getSubjectiveAnswerPath() == null) {
                questionBean.getDoingAnswers().setSubjectiveAnswerPath(paths);
            } else {
                List<String> path = questionBean.getDoingAnswers().getSubjectiveAnswerPath();
                if (!path.contains(questionBean.getUrl())) {
                    path.add(questionBean.getUrl());
                }
            }
        }
    }

    /**
     * Sets up the material pane and its drag handle; everything after the early return needs a
     * parent material bean.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initDragLayout() {
        pContentWebView = (WebView) rootView.findViewById(R.id.p_content_layout);
        pContentWebView.getSettings().setJavaScriptEnabled(true);
        // The material text is shown at 80 percent zoom.
        pContentWebView.getSettings().setTextZoom(80);
        dragLayout = (FrameLayout) rootView.findViewById(R.id.drag_layout);
        bottomScrollView = (ScrollView) rootView.findViewById(R.id.bottom_layout);
        rootLayout = (LinearLayout) rootView.findViewById(R.id.root_view);
        // Without material, the pane, handle and its attachments are hidden and no listeners are
        // registered, so the drag fields keep their defaults.
        if (questionBean.getpBean() == null) {
            pContentWebView.setVisibility(GONE);
            dragLayout.setVisibility(GONE);
            pAttachLayout.setVisibility(GONE);
            return;
        }
        loadQuestionHtml(questionBean.getpBean(), pContentWebView, false);
        addAttachPlayers(pAttachLayout, questionBean.getpBean().getAttachments());
        bottomParams = (LinearLayout.LayoutParams) bottomScrollView.getLayoutParams();

        webParams = (LinearLayout.LayoutParams) pContentWebView.getLayoutParams();
        // The material WebView starts at 200dp before the user drags.
        webParams.height = ScreenUtil.dp2px(getContext(), 200);
        pContentWebView.setLayoutParams(webParams);
        // The drag math needs real pixel heights, which are zero until layout, so these listeners
        // copy the measured sizes once layout has happened.
        bottomScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottomWidth = bottomScrollView.getWidth();
                bottomHeight = bottomScrollView.getHeight();
                // Replaces whatever height the layout file gave with an explicit pixel value,
                // which the drag arithmetic can add to and subtract from.
                bottomParams.height = bottomHeight;
                LogUtil.d("size: ", "btlw " + bottomWidth + " btlh " + bottomHeight);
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
        dragLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The handle's own height becomes the minimum pane height.
                minDragHeight = dragLayout.getHeight();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        pContentWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                webWidth = pContentWebView.getWidth();
                webHeight = pContentWebView.getHeight();
                webParams.height = webHeight;
                LogUtil.d("size: ", "tlw " + webWidth + " tlh " + webHeight);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Touches on the handle drive the resizing in onDragTouch.
        dragLayout.setOnTouchListener((v, event) -> onDragTouch(v, event));
    }

    // Dragging the handle shares the root height between the material web view and the bottom scroll view
    private boolean onDragTouch(View v, MotionEvent event) {
        // Always returns true, so the handle keeps the gesture and receives the later move events.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The deltas are measured from the previous move event, not from the first touch,
                // so each event resizes by only a small step.
                deltaY = event.getRawY() - lastRawY;
                deltaX = event.getRawX() - lastRawX;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                Log.d("size: ", "dy " + deltaY + " dx " + deltaX);
                // Dragging down shrinks the bottom pane and gives the rest to the web pane.
                // Example: root 1000, handle 40, bottom 500, deltaY 30 gives bottom 470 and web
                // 1000 - 470 - 40 = 490; bottom stays within 40 to 960.
                if (deltaY > 0) {
                    bottomParams.height = (int) (bottomParams.height - deltaY);
                    if (bottomParams.height < minDragHeight) {
                        bottomParams.height = minDragHeight;
                    } else if (bottomParams.height > rootHeight - minDragHeight) {
                        bottomParams.height = rootHeight - minDragHeight;
                    }
                    webParams.height = rootHeight - bottomParams.height - minDragHeight;
                } else {
                    webParams.height = (int) (webParams.height + deltaY);
                    if (webParams.height < minDragHeight) {
                        webParams.height = minDragHeight;
                    } else if (webParams.height > rootHeight - minDragHeight) {
                        webParams.height = rootHeight - minDragHeight;
                    }
                    bottomParams.height = rootHeight - webParams.height - minDragHeight;
                }
                // Both params were changed in place, so they are reapplied to start a new layout
                // pass.
                bottomScrollView.setLayoutParams(bottomParams);
                pContentWebView.setLayoutParams(webParams);
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return true;
    }

    /**
     * Binds views from the root view that bindQuestion inflated; the fields stay null until this
     * runs.
     */
    private void bindViews() {
        correctIcon = (ImageView) rootView.findViewById(R.id.answer_YesOrNo);
        yesOrNoLayout = (LinearLayout) rootView.findViewById(R.id.yesOrNo_Layout);
        rightLayout = (LinearLayout) rootView.findViewById(R.id.right_layout);
        studentChooseLayout = (LinearLayout) rootView.findViewById(R.id.studentChoose_layout);
        myAnswerLayout = (LinearLayout) rootView.findViewById(R.id.myAnswerLayout);
        rightAnswerLayout = (LinearLayout) rootView.findViewById(R.id.rightAnswerLayout);
        imageLayout = (LinearLayout) rootView.findViewById(R.id.imageLayout);
        scoreText = (TextView) rootView.findViewById(R.id.subjective_exercises_score);
        myAnswerText = (TextView) rootView.findViewById(R.id.answer_my);
        contentWebView = (WebView) rootView.findViewById(R.id.content_webview);
        CommonUtils.setupWebView(contentWebView);
        contentWebView.getSettings().setJavaScriptEnabled(true);
        float density = ScreenUtil.getDensity(context);
        // On devices that are not pads, the content WebView is sized through setPadWebViewSize
        // with 100 divided by the density; for example, a density of 2.0 passes 50.
        if (!StringUtils.isPad(context)) {
            StringUtils.setPadWebViewSize(contentWebView.getSettings(), (int) ((100) / density));
        }
        attachLayout = (LinearLayout) rootView.findViewById(R.id.attach_layout);
        pAttachLayout = (LinearLayout) rootView.findViewById(R.id.p_attach_layout);
        chooseScoreView = (TextView) rootView.findViewById(R.id.choose_exercises_score_left);
        helpButton = (Button) rootView.findViewById(R.id.help_b_s_btn);
        helpButton.setOnClickListener(v -> showHelpDialog(v));
    }

    /**
     * The dialog gets the question and the base class's analysisOnly flag.
     */
    private void showHelpDialog(View v) {
        new HelpDialog(context, questionBean, analysisOnly).show();
    }

    /**
     * Adds one image tile and one answer path per usable picked file and marks the answer type as
     * image.
     */
    @Override
    public void onFilesSelected(List<File> images) {
        super.onFilesSelected(images);
        ImageView delImg;
        ImageView imgView;
        boolean added = false;
        for (final File image : images) {
            // Missing or zero-length files get a toast and are skipped, while the other files are
            // still processed.
            if (!image.exists() || image.length() == 0) {
                Toast.makeText(context, "图片解析失败，请重新上传图片", Toast.LENGTH_SHORT).show();
                continue;
            }

            // Once three paths are stored, the remaining files are dropped. Example: with one
            // stored path and five picked files, two are added, then the toast shows and the loop
            // stops.
            if (questionBean.getDoingAnswers().getSubjectiveAnswerPath() != null && questionBean.getDoingAnswers().getSubjectiveAnswerPath().size() >= 3) {
                Toast.makeText(context, "最多选择3张照片", Toast.LENGTH_LONG).show();
                break;
            }
            final View imageView = View.inflate(context, R.layout.item_modul_student_task_subjective_answer, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 10, 0);
            imageView.setLayoutParams(params);
            imageLayout.addView(imageView);
            imgView = (ImageView) imageView.findViewById(R.id.imageView_answer);
            delImg = (ImageView) imageView.findViewById(R.id.delete_answer);
            ImageLoader.loadFile(context, image, imgView);
            delImg.setOnClickListener(v -> removeImageAnswer(imageView, image, v));
            imgView.setOnClickListener(v -> previewLocalImage(image, v));

            // The absolute path is stored, which is the same form that removeImageAnswer later
            // removes.
            questionBean.getDoingAnswers().getSubjectiveAnswerPath().add(image.getAbsolutePath());
            questionBean.getDoingAnswers().setSubjectAnswerType(QustionsAnswers.TYPE_IMG);
            added = true;
        }
        // Runs only when at least one picked file was added.
        if (added) {
            notifyCallBack(true);
        }
    }

    /**
     * Undoes one picked image: removes its tile and path, posts a not-done event and reports that
     * no answer is present.
     */
    private void removeImageAnswer(View imageView, File image, View v) {
        imageLayout.removeView(imageView);
        questionBean.getDoingAnswers().getSubjectiveAnswerPath().remove(image.getAbsolutePath());
        EventBus.getDefault().post(new ClassDoneQuetionEvent(false, questionBean));
        notifyCallBack(false);
    }

    /**
     * Opens the local file in a one-image preview at index 0.
     */
    private void previewLocalImage(File image, View v) {
        ArrayList<ImageData> images = new ArrayList<>();
        ImageData imageData = new ImageData();
        imageData.setBigUri(image.getAbsolutePath());
        images.add(imageData);
        galleryDialog = new ImagePreviewDialog(context, images, 1);
        galleryDialog.showAt(0);
    }

    /**
     * Adds a deletable player for the recorded clip, stores its path and marks the answer type as
     * voice. Unlike image picking, there is no count limit here.
     */
    @Override
    public void onVoiceRecorded(String path) {
        Mp3Player player = new Mp3Player(context) {
            @Override
            public void onDelete() {
                // As with the other audio players, deleting clears every stored answer path.
                super.onDelete();
                imageLayout.removeView(this);
                questionBean.getDoingAnswers().getSubjectiveAnswerPath().clear();
                EventBus.getDefault().post(new ClassDoneQuetionEvent(false, questionBean));
                notifyCallBack(false);
            }
        };
        player.setupAttach(path, true);
        imageLayout.addView(player);
        questionBean.getDoingAnswers().getSubjectiveAnswerPath().add(path);
        questionBean.getDoingAnswers().setSubjectAnswerType(QustionsAnswers.TYPE_VOICE);
        notifyCallBack(true);
    }

    /**
     * The base class gets the same layout that holds the answer tiles.
     */
    @Override
    public LinearLayout getAnswerLayout() {
        return imageLayout;
    }


    /**
     * Teacher comments, when present, replace the student's url as the source. The string is split
     * on ";", and each part ending in jpg or png becomes an image tile, while mp3 or wav becomes a
     * player; any other part is skipped.
     */
    public void renderCommentAttachments() {
        String url = questionBean.getUrl();

        if (!TextUtils.isEmpty(questionBean.getComments())) {
            url = questionBean.getComments();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String[] split = url.split(";");
        for (final String s : split) {
            // Extensions are compared in lower case, so ".PNG" counts as an image. Example:
            // "a.png;b.mp3;c.txt" yields one image tile and one player.
            if (!(s.toLowerCase().endsWith(".jpg") || s.toLowerCase().endsWith(".png"))) {
                if (s.toLowerCase().endsWith(".mp3") || s.toLowerCase().endsWith(".wav")) {
                    Mp3Player player = new Mp3Player(context) {
                        @Override
                        public void onDelete() {
                            super.onDelete();
                            imageLayout.removeView(this);
                            questionBean.getDoingAnswers().getSubjectiveAnswerPath().clear();
                            EventBus.getDefault().post(new ClassDoneQuetionEvent(false, questionBean));
                        }
                    };
                    player.setupAttach(s, false);
                    // Comment audio is read-only, so its delete button is hidden; if its onDelete
                    // runs, it does not call notifyCallBack.
                    player.deleteView.setVisibility(GONE);
                    myAnswerLayout.addView(player);
                }
                continue;
            }
            final View imageView = View.inflate(context, R.layout.item_modul_student_task_subjective_answer, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 10, 0);
            imageView.setLayoutParams(params);
            myAnswerLayout.addView(imageView);
            ImageView imgView = (ImageView) imageView.findViewById(R.id.imageView_answer);
            ImageView deleteView = (ImageView) imageView.findViewById(R.id.delete_answer);
            deleteView.setVisibility(GONE);
            // Each image tile loads its own split part; previewCommentImage does the same.
            ImageLoader.load(context, imgView, s);
            imgView.setOnClickListener(v -> previewCommentImage(s, v));
        }
    }

    private void previewCommentImage(String url, View v) {
        ArrayList<ImageData> images = new ArrayList<>();
        ImageData image = new ImageData();
        image.setUrl(url);
        images.add(image);
        galleryDialog = new ImagePreviewDialog(context, images, 1);
        galleryDialog.showAt(0);
    }

    /**
     * Draws the content WebView as it currently looks into a new bitmap, and returns null before
     * the view has been laid out.
     */
    @Override
    public Bitmap getBitmap() {
        View view = rootView.findViewById(R.id.content_webview);
        if (view.getWidth() == 0 || view.getHeight() == 0) return null;
        // RGB_565 uses two bytes per pixel and no alpha; a 1080 by 600 view takes about 1.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Clears the reference answer area first, so repeated calls replace the old rows instead of
     * adding to them.
     */
    private void renderRightAnswers() {
        rightAnswerLayout.removeAllViews();
        // While answers may not be checked, a single "未公布" placeholder is shown in place of the
        // answers.
        if (!canCheckAnswer) {
            TextView tv = new TextView(this.context);
            tv.setTextColor(context.getResources().getColor(R.color.maincolor));
            tv.setText("未公布");
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            rightAnswerLayout.addView(tv);
        } else {
            final List<ResQuestionListBean.BlankAnswer> blankAnswers = questionBean.getBlankAnswers();
            for (int i = 0; i < StringUtils.getListSize(blankAnswers); i++) {
                String item = blankAnswers.get(i).getSingleAnswer();
                // A blank whose answer ends in jpg or png is shown as a read-only image tile; any
                // other answer is rendered as HTML text.
                if (CommonUtils.isNotEmpty(item) && (item.toLowerCase().endsWith(".jpg") ||
                        item.toLowerCase().endsWith(".png"))) {
                    final View imageView = View.inflate(context, R.layout.item_modul_student_task_subjective_answer, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 10, 0);
                    imageView.setLayoutParams(params);
                    ImageView imgView = (ImageView) imageView.findViewById(R.id.imageView_answer);
                    ImageView deleteView = (ImageView) imageView.findViewById(R.id.delete_answer);
                    deleteView.setVisibility(GONE);
                    ImageLoader.load(context, imgView, item);
                    imgView.setOnClickListener(v -> previewUrlImage(item, v));
                    rightAnswerLayout.addView(imageView);
                } else {
                    final View rightView = View.inflate(context, R.layout.layout_modul_task_class_blank_answer, null);
                    final HtmlTextView answerText = (HtmlTextView) rightView.findViewById(R.id.answer_my);
                    final ImageView icon = (ImageView) rightView.findViewById(R.id.answer_YesOrNo);
                    final TextView numberText = (TextView) rightView.findViewById(R.id.number);
                    // Rows are numbered from 1, but the number is hidden when there is at most one
                    // blank.
                    numberText.setText(String.format(Locale.getDefault(), "%d", i + 1));
                    if (blankAnswers.size() <= 1) {
                        numberText.setVisibility(GONE);
                    }
                    // INVISIBLE: the icon is hidden but keeps its space so rows line up.
                    icon.setVisibility(View.INVISIBLE);
                    answerText.setHtmlFromString(item, false);
                    answerText.setTextColor(context.getResources().getColor(R.color.maincolor));
                    rightAnswerLayout.addView(rightView);
                }
            }
        }
    }

    private void previewUrlImage(String url, View v) {
        ArrayList<ImageData> srcImgDatas = new ArrayList<>();
        ImageData bean = new ImageData();
        bean.setUrl(url);
        srcImgDatas.add(bean);
        galleryDialog = new ImagePreviewDialog(context, srcImgDatas, 1);
        galleryDialog.showAt(0);
    }

    /**
     * Builds a header, appends the question content, wraps the result in a paragraph and loads it
     * into the given WebView. showNumber is false for material, so material never gets a number.
     */
    private void loadQuestionHtml(ResQuestionListBean question, WebView imageView, boolean showNumber) {
        StringBuilder builder = new StringBuilder();
        // Scored questions show the type name and score when showAnswer is set; otherwise
        // showTitle shows only the type name, and with neither flag there is no header. A question
        // number of -1 is never printed.
        if (question.getScoreTotal() != 0 && showAnswer) {
            if (getQuestionNumber(question) != -1 && showNumber) {
                // The material blank index is added only for a question inside material, with a
                // positive old index, and when getShowWrongTitleNum is true.
                if (question.getpBean() != null && question.getOldQuestionIndex() > 0 && getShowWrongTitleNum()) {
                    builder.append(String.format(Locale.getDefault(), "%s、<font color='#02C7AF'>(%s,材料空%d,本题%s分) </font><br/>", getQuestionNumber(question), question.getQuestionTypeName(), question.getOldQuestionIndex(), question.getScoreTotalStr()));
                } else {
                    builder.append(String.format("%s、<font color='#02C7AF'>(%s,本题%s分) </font><br/>", getQuestionNumber(question), question.getQuestionTypeName(), question.getScoreTotalStr()));
                }
            } else {
                builder.append(String.format("<font color='#02C7AF'>(%s,本题%s分) </font><br/>", question.getQuestionTypeName(), question.getScoreTotalStr()));
            }
        } else if (showTitle) {
            if (getQuestionNumber(question) != -1 && showNumber) {
                builder.append(String.format("%s、<font color='#02C7AF'>(%s) </font><br/>", getQuestionNumber(question), question.getQuestionTypeName()));
            } else {
                builder.append(String.format("<font color='#02C7AF'>(%s) </font><br/>", question.getQuestionTypeName()));
            }
        }

        builder.append(question.getContent());

        String resultContent = builder.toString();
        // The break-all style lets long unbroken strings wrap instead of widening the page.
        resultContent = "<p style=\"word-break:break-all\">" +
                resultContent +
                "</p>";
        // Images limited to the page width also get an automatic height, so they keep their
        // proportions when scaled down.
        resultContent = resultContent.replaceAll("style='max-width:100%'", "style='max-width:100%;height:auto;'");
        imageView.setVisibility(VISIBLE);
        imageView.loadDataWithBaseURL(null, resultContent, "text/html", "UTF-8", null);
        // The single-column layout fits the content to the WebView's width.
        imageView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Long clicks are consumed, which stops the WebView's own long-press handling.
        imageView.setOnLongClickListener(v -> true);
    }
}
