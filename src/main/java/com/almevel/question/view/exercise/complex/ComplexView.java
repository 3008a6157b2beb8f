/*
 * Shows a composite question: a top scroll pane holds the parent question's HTML in a WebView plus
 * one audio player per attachment, a drag bar sits in the middle, and a bottom pager shows one
 * answer view per sub-question. setData must run before setBaseView, because setBaseView at once
 * renders complexBean and builds the pager from subQuestions and currentIndex. Sub-question views
 * are built lazily and cached by page position, so the pager callback and onSelected share one
 * instance per page. Dragging the bar trades height between the two panes, using sizes captured
 * after the first layout.
 */
package com.almevel.question.view.exercise.complex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.almevel.base.bean.QustionsAnswers;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.StudentTaskDetailBean;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.views.TagViewPager;
import com.almevel.mumuview.view.Mp3Player;
import com.almevel.question.view.R;
import com.almevel.question.view.exercise.ExerciseBaseView;
import com.almevel.question.view.exercise.ExerciseComplexView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.almevel.base.util.AnswerStateHolder;
import com.almevel.comm.util.CommonUtils;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.comm.util.LogUtil;

public class ComplexView extends LinearLayout implements TagViewPager.OnSelectedListener {
    private ExerciseBaseView baseView;
    private WebView contentWebView;
    private LinearLayout attachLayout;

    public TagViewPager bottomLayout;
    private ScrollView topLayout;
    private FrameLayout dragLayout;

    private List<ResQuestionListBean> subQuestions;
    private int currentIndex = 0;
    /**
     * Cache of sub-question views keyed by page position; filled by both the pager's getView and
     * onSelected, so a position is built at most once.
     */
    private Map<Integer, ExerciseBaseView> exerciseViews = new HashMap<>();
    private ExerciseBaseView currentExerciseView;
    private ResQuestionListBean currentBean;
    private ExerciseComplexView.SubBeanChangeListener subBeanChangeListener;

    private ResQuestionListBean complexBean;
    private StudentTaskDetailBean detailBean;

    /**
     * Pane and root sizes in pixels, each written once by a global layout listener; rootHeight and
     * dragHeight drive the drag clamping.
     */
    private int bottomWidth, bottomHeight, topWidth;
    private int topHeight;
    private int rootWidth, rootHeight, dragWidth, dragHeight;
    /**
     * Raw screen coordinates of the previous touch event, so each move applies only the distance
     * since the last event.
     */
    private float lastRawX, lastRawY,
            deltaX, deltaY;
    /**
     * Held so the drag handler can change heights in place and reapply them on every move.
     */
    private LinearLayout.LayoutParams bottomLayoutParams, topLayoutParams;
    private View rootView;
    private Context context;

    public ComplexView(Context context) {
        this(context, null);
    }

    public ComplexView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComplexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout.
        rootView = inflate(context, R.layout.complex_view, this);
        contentWebView = rootView.findViewById(R.id.content_layout);
        CommonUtils.setupWebView(contentWebView);
        topLayout = rootView.findViewById(R.id.top_layout);
        attachLayout = rootView.findViewById(R.id.attach_layout);
        dragLayout = rootView.findViewById(R.id.drag_layout);
        bottomLayout = rootView.findViewById(R.id.bottom_layout);
    }

    /**
     * Renders the parent content, builds the pager and wires the resize handling, in that order;
     * it relies on setData having set complexBean, subQuestions and currentIndex.
     */
    public void setBaseView(ExerciseBaseView baseView) {
        this.baseView = baseView;
        setupContent();
        setupPager();
        setupLayoutListeners();
    }

    private void setupPager() {
        // Automatic paging is turned off so the pager only changes page when the user swipes.
        bottomLayout.setAutoNext(false, 0);
        bottomLayout.setTagStyle(R.drawable.shape_photo_tag_select, R.drawable.shape_photo_tag_nomal, 0, 4, 2, 2);
        bottomLayout.setOnGetView(new TagViewPager.OnGetView() {

            @Override
            public View getView(ViewGroup group, int position) {
                View view;
                if (exerciseViews.containsKey(position)) {
                    view = exerciseViews.get(position);
                } else {
                    view = createExerciseView(position);
                    exerciseViews.put(position, (ExerciseBaseView) view);
                }
                group.addView(view);
                return view;
            }
        });
        bottomLayout.setOnSelectedListoner(this);
        // The page count comes from StringUtils.getListSize, and the pager opens on the first
        // unfinished sub-question picked in setData.
        bottomLayout.setAdapter(StringUtils.getListSize(subQuestions), currentIndex);
    }

    private View createExerciseView(int position) {
        ResQuestionListBean subQuestion = subQuestions.get(position);
        ExerciseBaseView baseView = ExerciseBaseView.createView(context, subQuestion);
        baseView.setComplexBean(complexBean);
        baseView.setDetailBean(detailBean);
        baseView.bindQuestion(subQuestion);
        // done controls checking and submitting; endTask, whether the student may still answer,
        // controls editing and the result widgets.
        boolean done = AnswerStateHolder.canCheckAnswer(detailBean);
        boolean endTask = AnswerStateHolder.canAnswer(detailBean);
        // The two states are exclusive: while answering is allowed, the result, choice and
        // right-answer layouts are hidden and input is enabled; otherwise they are shown and input
        // is disabled.
        int visibileState = !endTask ? View.VISIBLE : View.GONE;
        baseView.setSubmitEnabled(done);
        baseView.setYesOrNoVisibility(visibileState);
        baseView.setStudentChooseVisibility(visibileState);
        baseView.setRightLayoutVisibility(visibileState);
        baseView.setStudentAnserEnable(endTask);
        baseView.setAnserEnable(endTask);

        baseView.setCanCheckAnswer(done);
        baseView.setCallBack(new ExerciseBaseView.Callback() {
            @Override
            public void onCheckChanged(boolean isCorrect) {

            }
        });
        // The score is only refreshed when the result widgets are visible, that is, when answering
        // is no longer allowed.
        if (visibileState == View.VISIBLE) {
            baseView.refreshScore();
        }
        return baseView;
    }

    /**
     * Adds one Mp3Player per attachment; a null layout is ignored, and an empty or null list hides
     * the layout while the loop adds nothing.
     */
    public void addAttachments(LinearLayout layout, List<ResQuestionListBean.Attach> attachs) {
        if (layout == null) {
            return;
        }
        if (StringUtils.isEmpty(attachs)) {
            layout.setVisibility(GONE);
        }
        for (int i = 0; i < StringUtils.getListSize(attachs); i++) {
            Mp3Player player = new Mp3Player(context, 1);
            player.setupAttach(attachs.get(i).getUrl(), false);
            layout.addView(player);
        }
    }

    private void setupContent() {
        loadQuestionContent(complexBean, false, contentWebView);
        addAttachments(attachLayout, complexBean.getAttachments());
    }

    /**
     * Wraps the question in a paragraph that may break anywhere, headed by the type name, or with
     * needScore by number, type and total score, then loads it as UTF-8 HTML with no base URL.
     */
    private void loadQuestionContent(ResQuestionListBean currentBean, boolean needScore, WebView mWebView) {
        StringBuilder dataBuilder = new StringBuilder();
        dataBuilder.append("<p style=\"word-break:break-all\">");
        if (needScore)
            dataBuilder.append(String.format("%s、<font color='#02C7AF'>(%s,本题%s分) </font><br/>",
                    baseView.getQuestionNumber(currentBean), currentBean.getQuestionTypeName(), currentBean.getScoreTotalStr()));
        else
            dataBuilder.append(String.format("<font color='#02C7AF'>%s </font><br/>", currentBean.getQuestionTypeName()));
        dataBuilder.append(currentBean.getContent() + "</p>");

        String data = dataBuilder.toString();

        // Adds height:auto to inline max-width styles so images shrink to the view width while
        // keeping their aspect ratio.
        data = data.replaceAll("style='max-width:100%'", "style='max-width:100%;height:auto;'");
        mWebView.setVisibility(View.VISIBLE);
        mWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Returning true consumes the long press, so the WebView's default long-press handling
        // does not run.
        mWebView.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * Stores the beans, chooses the starting page and makes sure the parent bean has a non-null
     * doing-answers holder for the sub-views to write into.
     */
    public void setData(ResQuestionListBean complexBean, StudentTaskDetailBean taskDatail) {
        this.detailBean = taskDatail;
        this.complexBean = complexBean;
        this.subQuestions = complexBean.getSubQuestions();
        getFirstUnDoExercise();

        if (complexBean.getDoingAnswers() == null) {
            complexBean.setDoingAnswers(new QustionsAnswers());
        }

    }

    /**
     * Sets currentIndex to the first sub-question not yet done; if every one is done, currentIndex
     * keeps its earlier value, 0 on a fresh view.
     */
    private void getFirstUnDoExercise() {
        for (int i = 0; i < StringUtils.getListSize(subQuestions); i++) {
            if (!AnswerStateHolder.isDone(this.subQuestions.get(i))) {
                this.currentIndex = i;
                return;
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupLayoutListeners() {

        bottomLayoutParams = (LinearLayout.LayoutParams) bottomLayout.getLayoutParams();
        topLayoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
        // The top pane starts at 200 dp; the bottom pane gets the rest from the layout.
        topLayoutParams.height = ScreenUtil.dp2px(getContext(), 200.0F);
        topLayout.setLayoutParams(topLayoutParams);
        // Each listener reads its view's size after the first layout pass and then unregisters
        // itself, so sizes are captured once, not on every relayout.
        bottomLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                bottomWidth = bottomLayout.getWidth();
                                bottomHeight = bottomLayout.getHeight();
                                LogUtil.debug("size: ", "btlw " + bottomWidth + " btlh " + bottomHeight);
                                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootWidth = rootView.getWidth();
                rootHeight = rootView.getHeight();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        dragLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                dragWidth = dragLayout.getWidth();
                dragHeight = dragLayout.getHeight();

                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        topLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                topWidth = topLayout.getWidth();
                                topHeight = topLayout.getHeight();
                                LogUtil.debug("size: ", "tlw " + topWidth + " tlh " + topHeight);
                                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
        // Dragging the divider resizes the top and bottom panes, keeping each at least the divider's height
        dragLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // The down event only records the starting point; heights change on moves.
                    case MotionEvent.ACTION_DOWN: {
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        deltaY = event.getRawY() - lastRawY;
                        deltaX = event.getRawX() - lastRawX;
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();

                        Log.d("size: ", "dy " + deltaY + " dx " + deltaX);
                        // Dragging down shrinks the bottom pane and the top pane takes the
                        // remainder, which keeps top + bottom + bar equal to rootHeight.
                        if (deltaY > 0) {
                            bottomLayoutParams.height -= deltaY;
                            // Example: rootHeight 1000, dragHeight 40, bottom 600, deltaY 50 gives
                            // bottom 550, within 40..960, so top = 1000 - 550 - 40 = 410.
                            if (bottomLayoutParams.height < dragHeight) {
                                bottomLayoutParams.height = dragHeight;
                            } else if (bottomLayoutParams.height > rootHeight - dragHeight) {
                                bottomLayoutParams.height = rootHeight - dragHeight;
                            }
                            topLayoutParams.height = rootHeight - bottomLayoutParams.height - dragHeight;
                        } else {
                            // The compound assignment casts the float result back to int, so
                            // fractional movement is truncated on each event.
                            topLayoutParams.height += deltaY;
                            if (topLayoutParams.height < dragHeight) {
                                topLayoutParams.height = dragHeight;
                            } else if (topLayoutParams.height > rootHeight - dragHeight) {
                                topLayoutParams.height = rootHeight - dragHeight;
                            }
                            bottomLayoutParams.height = rootHeight - topLayoutParams.height - dragHeight;
                        }
                        bottomLayout.setLayoutParams(bottomLayoutParams);
                        topLayout.setLayoutParams(topLayoutParams);
                        break;
                    }
                }
                // Consuming every event keeps the bar as the touch target, so it keeps receiving
                // the move events of the drag.
                return true;
            }
        });
    }

    /**
     * Builds or fetches the view for the selected page, records its bean and tells the listener,
     * if one is set, which sub-question is now active.
     */
    @Override
    public void onSelected(int pagePosition) {
        if (exerciseViews.containsKey(pagePosition)) {
            currentExerciseView = exerciseViews.get(pagePosition);
        } else {
            currentExerciseView = (ExerciseBaseView) createExerciseView(pagePosition);
            exerciseViews.put(pagePosition, currentExerciseView);
        }
        currentBean = subQuestions.get(pagePosition);
        if (subBeanChangeListener != null)
            subBeanChangeListener.onSubBeanChange(currentExerciseView, currentBean);
    }

    /**
     * Stores the listener that onSelected notifies on page changes; setting null stops the
     * notifications.
     */
    public void setSubBeanChange(ExerciseComplexView.SubBeanChangeListener subBeanChange) {
        this.subBeanChangeListener = subBeanChange;
    }
}
