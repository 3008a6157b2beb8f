/*
 * Shows a classification exercise: the question's HTML in a WebView on top, target columns in a
 * horizontal RecyclerView, and the unplaced choices in a four-column GridView below. A handle
 * between the two halves resizes them as the finger moves. Long-pressing a choice starts a system
 * drag that carries the choice bean. ClassificationEvent messages from EventBus add or remove
 * choices, and each one posts a ClassDoneQuetionEvent saying whether any choice is left. setDatas
 * must be called after construction, because the question is only read from there.
 */
package com.almevel.question.view.exercise.classification;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.bean.ChoiceListBean;
import com.almevel.base.bean.QustionsAnswers;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.StudentTaskDetailBean;
import com.almevel.base.event.ClassDoneQuetionEvent;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.views.recycleview.DividerItemDecoration;
import com.almevel.question.view.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.almevel.base.util.AnswerStateHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.almevel.comm.util.LogUtil;
import com.almevel.comm.util.ScreenUtil;

/**
 * 分类题 水平滑动(目标分类) + 竖直滑动(选项)
 */

public class ClassificationView extends LinearLayout {

    private final Context context;

    private RecyclerView recyclerView;
    private LinearLayout bottomLayout;
    private FrameLayout dragLayout;
    private WebView contentWebView;

    private LinearLayout rootLayout;
    private ScrollView topLayout;


    private LinearLayout.LayoutParams topLayoutParams;

    /**
     * The width and height fields below are filled by one-shot global layout listeners and stay 0
     * until the first layout pass.
     */
    private int bottomWidth;
    private int bottomHeight;
    private int topHeight;
    private int topWidth;

    private int rootHeight;
    private int dragHeight;

    /**
     * Raw screen coordinates of the previous touch event; handleTouch turns each move into a delta
     * from these.
     */
    private float lastX;
    private float lastY;

    private float deltaX;
    private float deltaY;


    private GridView gridView;
    private ResQuestionListBean question;
    /**
     * Choices not yet dropped into a column. The grid adapter reads this list directly, so every
     * change must be followed by notifyDataSetChanged.
     */
    private final List<ChoiceListBean> choiceList = new ArrayList<>();
    /**
     * Shared by reference with NormalAdapter, so filling it and notifying that adapter is enough
     * to show the columns.
     */
    private final List<String> columnNames = new ArrayList<>();
    private ChoiceAdapter choiceAdapter;
    private NormalAdapter normalAdapter;

    private StudentTaskDetailBean taskDetail; // 判断作业的类型

    private LinearLayout.LayoutParams bottomLayoutParams;

    public ClassificationView(Context context) {
        this(context, null);
    }

    public ClassificationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Registered in onAttachedToWindow and unregistered in onDetachedFromWindow, so drag events
        // reach this view only while it is attached.

        initViews();
    }

    /**
     * Splits rootHeight between the two panes so that top + drag handle + bottom always sums to
     * it. Each pane is kept within [dragHeight, rootHeight - dragHeight]. Example with rootHeight
     * 1000, dragHeight 40 and bottom 500: a move down of 20 px gives bottom 480 and top 1000 - 480
     * - 40 = 480. A later move up of 30 px gives top 450 and bottom 510.
     */
    private boolean handleTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                deltaY = event.getRawY() - lastY;
                deltaX = event.getRawX() - lastX;
                lastX = event.getRawX();
                lastY = event.getRawY();

                Log.d("size: ", "dy " + deltaY + " dx " + deltaX);

                // A move down shrinks the bottom pane and gives the rest to the top. A move up or
                // a zero move shrinks the top pane and gives the rest to the bottom.
                if (deltaY > 0) {
                    bottomLayoutParams.height = (int) (bottomLayoutParams.height - deltaY);

                    if (bottomLayoutParams.height < dragHeight) {
                        bottomLayoutParams.height = dragHeight;
                    } else if (bottomLayoutParams.height > rootHeight - dragHeight) {
                        bottomLayoutParams.height = rootHeight - dragHeight;
                    }

                    topLayoutParams.height = rootHeight - bottomLayoutParams.height - dragHeight;
                } else {
                    topLayoutParams.height = (int) (topLayoutParams.height + deltaY);

                    if (topLayoutParams.height < dragHeight) {
                        topLayoutParams.height = dragHeight;
                    } else if (topLayoutParams.height > rootHeight - dragHeight) {
                        topLayoutParams.height = rootHeight - dragHeight;
                    }

                    bottomLayoutParams.height = rootHeight - topLayoutParams.height - dragHeight;
                }
                topLayout.setLayoutParams(topLayoutParams);

                break;
            case MotionEvent.ACTION_DOWN:
                // Seeds lastX and lastY so the first ACTION_MOVE measures its delta from the touch
                // point and not from the end of an earlier gesture.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        // Consuming ACTION_DOWN is what makes Android keep sending the MOVE events of this gesture
        // to the handle.
        return true;
    }

    /**
     * Serves choiceList to the GridView, one resizable card per choice, and lets each card be
     * dragged.
     */
    public class ChoiceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return choiceList.size();
        }

        @Override
        public Object getItem(int position) {
            return choiceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is not reused, so each card
            // always gets fresh size, text and listener.
            convertView = LayoutInflater.from(context).inflate(R.layout.classification_choice_item2_layout, null);
            initClassificationItemView(convertView, position);
            return convertView;
        }

        private GroupHolder initClassificationItemView(View view, int position) {
            GroupHolder holder = new GroupHolder();
            holder.classificationItemView = view.findViewById(R.id.item_view);
            // Item width is the screen width, minus the 5 dp gaps between columns and 50 dp of
            // margin, split across the columns. If dp2px gives 15 and 150 on a 1080 px screen, the
            // width is (1080 - 45 - 150) / 4 = 221. The height is 221 / 1.4 = 157.
            int width = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 5) * (columnCount - 1) - ScreenUtil.dp2px(context, 50)) / columnCount;

            if (StringUtils.isPad(getContext()) && !AnswerStateHolder.padFullWidth) {
                // On a tablet without full-width mode, the card is scaled to three eighths: 221
                // becomes 82.
                width = width * 3 / 8;
            }

            int height = (int) (width / 1.4);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.classificationItemView.getLayoutParams();
            params.width = width;
            params.height = height;
            params.gravity = Gravity.CENTER_VERTICAL;
            holder.classificationItemView.setLayoutParams(params);

            final ChoiceListBean bean = choiceList.get(position);

            holder.classificationItemView.setText(bean.getValue(), width, height);

            // The intent carries the bean under "data", and the card view is passed as the drag's
            // local state. Returning true consumes the long press, so no click fires afterwards.
            holder.classificationItemView.setOnLongClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("data", bean);
                v.startDrag(ClipData.newIntent("label", intent),
                        new View.DragShadowBuilder(v),
                        holder.classificationItemView,
                        0);
                //震动
                v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                return true;
            });
            return holder;
        }

        class GroupHolder {
            ClassificationItemView classificationItemView;
        }
    }

    private void renderQuestion() {
        // The header reads number、(type,score) followed by the question's HTML. If the question
        // number is missing, getQuestionNumber returns -1 and that is what is printed.
        String dataText = "<p style=\"word-break:break-all\">"
                + String.format("%s、<font color='#02C7AF'>(%s,本题%s分) </font><br/>",
                getQuestionNumber(question),
                question.getQuestionTypeName(),
                question.getScoreTotalStr())
                + question.getContent()
                + "</p>";

        // Adds height:auto to images that already cap their width, so they scale down without
        // being stretched.
        dataText = dataText.replaceAll("style='max-width:100%'",
                "style='max-width:100%;height:auto;'");

        contentWebView.setVisibility(View.VISIBLE);
        contentWebView.loadDataWithBaseURL(null, dataText, "text/html", "UTF-8", null);

        contentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        float dp = ScreenUtil.getDensity(getContext());

        if (!StringUtils.isPad(getContext())) {//非平板时按屏幕密度设置网页缩放
            // On phones the value passed depends on density: at density 3 it is 100 / 3 = 33.
            StringUtils.setPadWebViewSize(contentWebView.getSettings(), (int) (100 / dp));
        }

        //屏蔽webview的长按事件
        contentWebView.setOnLongClickListener(v -> true);
    }

    /**
     * Fills choiceList with the choices not already placed by a saved answer, sorted by their sort
     * field. choiceList is appended to and not cleared here.
     */
    private void sortChoices() {
        QustionsAnswers positionAnswer = question.getDoingAnswers();

        if (positionAnswer != null && !StringUtils.isEmpty(positionAnswer.getMatchAnswers())) {
            List<String> answers = new ArrayList<>();

            for (String str : positionAnswer.getMatchAnswers()) {
                if (!TextUtils.isEmpty(str)) {
                    // Each saved answer string is read as two-character option codes: "A1B2"
                    // yields "A1" and "B2". A trailing odd character is ignored.
                    for (int i = 0; i < str.length() / 2; i++) {
                        answers.add(str.substring(i * 2, (i + 1) * 2));
                    }
                }
            }

            for (ChoiceListBean bean : question.getChoiceList()) {
                boolean hasThis = false;
                for (String str : answers) {
                    // A choice is left out of the grid when its option equals any saved code.
                    if (bean.getOption().equals(str)) {
                        hasThis = true;
                        break;
                    }
                }
                if (!hasThis) {
                    choiceList.add(bean);
                }
            }
        } else {
            choiceList.addAll(question.getChoiceList());
        }

        //从小到大排序
        Collections.sort(choiceList, (o1, o2) -> o1.getSort() - o2.getSort());
    }

    private void initViews() {

        // Inflating with this as parent attaches the layout directly under this LinearLayout. The
        // lookups below then find the children.
        View root = View.inflate(context, R.layout.classification_view, this);
        recyclerView = root.findViewById(R.id.classification_rv);
        gridView = root.findViewById(R.id.classification_gridview);
        dragLayout = root.findViewById(R.id.drag_layout);
        contentWebView = root.findViewById(R.id.content_webview);
        rootLayout = root.findViewById(R.id.root_view);
        topLayout = root.findViewById(R.id.top_layout);
        bottomLayout = root.findViewById(R.id.bottom_layout);

        initRecyclerView();
        initGridView();
        // Must come after the lookups, since initListeners reads the layout params of views found
        // here.
        initListeners();
    }

    private void initGridView() {
        choiceAdapter = new ChoiceAdapter();
        gridView.setAdapter(choiceAdapter);
        // Must be set before the grid draws any item, because each item's width is derived from
        // columnCount.
        columnCount = 4;
        gridView.setNumColumns(columnCount);
    }

    private int columnCount;

    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(llm);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        normalAdapter = new NormalAdapter(columnNames);
        recyclerView.setAdapter(normalAdapter);
        //分隔线
        DividerItemDecoration recyclerViewItemDivider = new DividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL);
        recyclerViewItemDivider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_white));
        recyclerView.addItemDecoration(recyclerViewItemDivider);

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        bottomLayoutParams = (LinearLayout.LayoutParams) bottomLayout.getLayoutParams();
        topLayoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
        // The question pane starts at 200 dp, and the bottom pane takes whatever the layout gives
        // it.
        topLayoutParams.height = ScreenUtil.dp2px(getContext(), 200);
        topLayout.setLayoutParams(topLayoutParams);

        bottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottomWidth = bottomLayout.getWidth();
                bottomHeight = bottomLayout.getHeight();
                // Copies the measured pixel height into the params, so handleTouch works from a
                // real size rather than the size the layout declared.
                bottomLayoutParams.height = bottomHeight;

                LogUtil.debug("size: ", "btlw " + bottomWidth + " btlh " + bottomHeight);

                // Each of these listeners removes itself after its first call, so the sizes are
                // recorded once and later resizes do not overwrite them.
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
                dragHeight = dragLayout.getHeight();

                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topWidth = topLayout.getWidth();
                topHeight = topLayout.getHeight();
                // Same as for the bottom pane: the top params start from the measured pixel
                // height, not the 200 dp set above.
                topLayoutParams.height = topHeight;

                LogUtil.debug("size: ", "tlw " + topWidth + " tlh " + topHeight);

                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        });


        dragLayout.setOnTouchListener((v, event) -> {
            return handleTouch(v, event);
        });


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the grid refresh at the end touches views on the UI thread.
     * isAdd puts a choice back in the grid, and otherwise the choice is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDragEvent(ClassificationEvent event) {
        ChoiceListBean bean = event.getBean();
        if (event.isAdd()) {
            choiceList.add(bean);
        } else {
            choiceList.remove(bean);
        }

        // The posted flag is true only when no choice is left to place, which tells listeners the
        // question is fully answered.
        if (StringUtils.isEmpty(choiceList)) {
            EventBus.getDefault().post(new ClassDoneQuetionEvent(true, question));
        } else {
            EventBus.getDefault().post(new ClassDoneQuetionEvent(false, question));
        }

        choiceAdapter.notifyDataSetChanged();
    }

    /**
     * Order matters here. The question and task detail must be set before renderQuestion, which
     * reads both through getQuestionNumber. The question must also reach NormalAdapter before the
     * column names are added and it is notified.
     */
    public void setDatas(ResQuestionListBean question, StudentTaskDetailBean detailBean) {
        this.taskDetail = detailBean;
        this.question = question;
        renderQuestion();
        sortChoices();
        normalAdapter.setQuestion(question);
        choiceAdapter.notifyDataSetChanged();
        columnNames.addAll(question.getClassifitionColumnName());
        normalAdapter.notifyDataSetChanged();
    }

    /**
     * Sort types "003" and "004" use the alternate number, but only when AnswerStateHolder allows
     * it. An empty or "0" number gives -1, and a non-numeric one makes Integer.parseInt throw.
     */
    public int getQuestionNumber(ResQuestionListBean question) {
        String newNum ;
        if(taskDetail != null && ("003".equals(taskDetail.getSortType())||"004".equals(taskDetail.getSortType()))&& AnswerStateHolder.useNewQuestionNum(taskDetail)){
            newNum = question.getNewQuestionNum();
        }else {
            newNum = question.getQuestionNum();
        }
        if (TextUtils.isEmpty(newNum) || "0".equals(newNum)) {
            Log.e("QuestionNum", "接口数据异常，获取题目编号为空");
            return -1;
        }
        return Integer.parseInt(newNum);
    }
}
