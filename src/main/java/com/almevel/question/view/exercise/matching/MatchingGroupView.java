/*
 * Builds a scrollable matching exercise in which each choice becomes a NodeView cell in a grid of
 * columnCount columns, and the user drags from one cell to a cell in another column to link them.
 * setDatas creates the cells, numbering them by choice index so the number fixes each cell's
 * column and type, then restores saved links through parseDoingAnswers. onTouchEvent gathers up to
 * two cells in selectedNodes and stores them as a group in matchGroups on release. onDraw draws
 * every group, then submitAnswers writes the groups back to the question and posts a completion
 * event. Delete icons carry a SlotClickListener that removes a group. setCanMatch must precede
 * setDatas to affect restored icons.
 */
package com.almevel.question.view.exercise.matching;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.almevel.base.bean.ChoiceListBean;
import com.almevel.base.bean.QustionsAnswers;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.event.ClassDoneQuetionEvent;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.view.htmltextview.HtmlTextView;
import com.almevel.question.view.R;
import com.almevel.question.view.exercise.classification.ClassificationItemView;

import java.util.ArrayList;
import java.util.List;

import com.almevel.base.util.AnswerStateHolder;
import com.almevel.comm.util.CommonUtils;
import org.greenrobot.eventbus.EventBus;
import com.almevel.comm.util.ScreenUtil;

/**
 * Lays out only the nodes list itself in onLayout, keeps the finished links in matchGroups and the
 * link being dragged in selectedNodes.
 */
public class MatchingGroupView extends RelativeLayout {

    /**
     * Distance in pixels from an edge within which a link drag starts edge scrolling; initSizes
     * also takes MARGIN * 8 / 3 = 80 px off each item's width.
     */
    public static final int MARGIN = 30;// 超界滑动余量
    private boolean scrolling;// 是否因触摸位置超出界线需要滑动时
    private final Scroller scroller;// Scroller用于实现滚动
    /**
     * Read in onMeasure before setMeasuredDimension, so it holds the height from the previous
     * measure pass, which is 0 on the first pass.
     */
    private int measuredHeight;// 本View的测量高度
    /**
     * Grid height: rowCount * itemHeight plus gapY between rows. onMeasure uses it as the measured
     * height, and the scrolling code uses it as the scroll limit.
     */
    private int contentHeight;// 孩子View的总高度
    private int gapX;// 孩子View之间水平间隔距离
    private int gapY;// 孩子View之间垂直间隔距离
    /**
     * While a node is being dragged, anchorY and touchY are in content coordinates (scroll offset
     * added); otherwise they are raw view coordinates.
     */
    private float anchorY = 0;// 记录Y坐标值
    private float anchorX = 0;// 记录X坐标值
    private float touchY;// 手指当前Y坐标
    private float touchX;// 手指当前X坐标
    private int itemWidth;
    private int itemHeight;
    private final List<NodeView> nodes = new ArrayList<>();// 匹配节点
    /**
     * Never holds more than two nodes, because onTouchEvent selects only while fewer than two are
     * held; it is emptied on ACTION_UP.
     */
    private List<NodeView> selectedNodes = new ArrayList<>();// 当前选中的节点
    /**
     * Each inner list is one link. A drag gives two nodes; a restored answer string may give
     * three.
     */
    private final List<List<NodeView>> matchGroups = new ArrayList<>();// 记录已匹配的组
    private Paint linePaint;
    private Context context;
    private int columnCount = 1;// 列数
    private ResQuestionListBean question;
    private int rowCount = 1;// 行数
    private int screenWidth;
    /**
     * The last qualifying node the finger passed over in this gesture. While it is null a move
     * scrolls the grid; once set, a move extends a link.
     */
    private NodeView lastNode = null;
    /**
     * When false, touches fall to the default handling and restored links get no delete icons.
     */
    private boolean canMatch = true;//判断是否可以连线
    private List<String> answerList = new ArrayList<>();

    public MatchingGroupView(Context context) {
        this(context, null);
    }

    /**
     * Animates back into range: from a negative scroll to 0, or from past the bottom to
     * contentHeight - measuredHeight. Example: contentHeight 758, measuredHeight 600 and scrollY
     * 200 start a scroll of -42 that ends at 158.
     */
    private void clampScroll() {
        scrolling = false;
        if (getScrollY() < 0) {
            scroller.startScroll(0, getScrollY(), 0, -getScrollY());
            postInvalidate();
        } else if (measuredHeight + getScrollY() > contentHeight) {
            scroller.startScroll(0, getScrollY(),
                    0, -(getScrollY() - (contentHeight - measuredHeight)));
            postInvalidate();
        }
    }


    /**
     * 选中节点
     */
    private void selectNode(NodeView node) {
        // The first node is always taken. A later one is taken only if some held node has a
        // different number, so hovering on the same cell does not add it twice.
        if (selectedNodes.size() == 0) {
            addToSelection(node);
        } else {
            for (NodeView n : selectedNodes) {
                // 已选节点中存在其他节点时才添加
                if (n.number != node.number) {
                    addToSelection(node);
                    break;
                }
            }
        }

        // Runs after each selection, so a pair that would give a middle node a second link on the
        // same side is cut back to the middle node alone.
        removeConflictingNode(null);
    }


    /**
     * touchY is in content coordinates here. Moving up scrolls by the negative drag delta while
     * scrollY is above 0. Moving down scrolls only within MARGIN of the bottom and while scrollY
     * is below contentHeight - measuredHeight. The first step in each direction sets scrolling and
     * resets anchorY, so that step scrolls by 0.
     */
    private void adjustScrollForDrag() {
        float touchTop = touchY;
        if ((int) (touchTop - anchorY) < 0) {// 向上滑动，手指距离屏幕上边沿
            if (touchTop < contentHeight - measuredHeight + MARGIN
                    && !scrolling) {// 是否允许开始滑动
                scrolling = true;
                anchorY = touchY;// 开始滑动之前初始化anchorY
            }
            if (touchTop < contentHeight - measuredHeight + MARGIN
                    && touchTop > -MARGIN / 2
                    && getScrollY() > 0) {// 是否可以进行滑动
                scrollBy(0, (int) (touchY - anchorY));
                invalidate();
            }
        } else {// 向下滑动，手指距离屏幕下边沿
            // Gap between the finger and the bottom of the last measured height.
            int touchBottom = (int) (measuredHeight - touchTop);
            if (touchBottom < MARGIN && !scrolling) {
                scrolling = true;
                anchorY = touchY;// 开始滑动之前初始化anchorY
            }

            if (touchBottom < MARGIN) {
                touchBottom = (int) (touchY - anchorY);
                if (touchY < contentHeight + MARGIN
                        && getScrollY() < contentHeight - measuredHeight) {
                    scrollBy(0, touchBottom);
                    invalidate();
                }
            }
        }
    }

    /**
     * While the Scroller started in clampScroll is still running, this moves to its current Y and
     * asks for another frame.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * 提交答案
     */
    public void submitAnswers() {
        String answerStr;
        // Rebuilt from matchGroups on every call. Because onDraw calls this, each redraw stores
        // the answers on the question and posts a ClassDoneQuetionEvent.
        answerList.clear();
        for (List<NodeView> list :
                matchGroups) {
            // Each group becomes one string of its nodes' option values in group order, which
            // parseDoingAnswers splits back into two-character options. Empty strings are dropped.
            StringBuilder answerBuilder = new StringBuilder();
            for (NodeView nodeView :
                    list) {
                answerBuilder.append(nodeView.getChoiceListBean().getOption());
            }
            answerStr = answerBuilder.toString();
            if (!TextUtils.isEmpty(answerStr)) {
                answerList.add(answerStr);
            }
        }

        QustionsAnswers answers = new QustionsAnswers();
        answers.setFilterType(question.getFilterType());
        answers.setMatchAnswers(answerList);
        question.setDoingAnswers(answers);

        // Complete when the group count matches the rows. Two columns need one link per row; three
        // columns need two per row (left-middle and middle-right). Example: 9 nodes in 3 columns
        // with 6 groups give 6 / 2 == 9 / 3. Any other column count reports false.
        boolean completed = false;
        if (columnCount == 2) {
            completed = answerList.size() == (nodes.size() / columnCount);
        } else if (columnCount == 3) {
            completed = answerList.size() / 2 == (nodes.size() / columnCount);
        }

        EventBus.getDefault().post(new ClassDoneQuetionEvent(completed, question));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The canvas is scrolled, so node layout positions and the content-coordinate touch point
        // line up without conversion.
        for (int i = 0; i < matchGroups.size(); i++) {
            drawGroupLines(canvas, matchGroups.get(i));
        }


        // A lone selected node gets a rubber-band line from its center to the finger.
        if (selectedNodes.size() == 1) {// 未达到连线条件——画线随着手势移动
            NodeView node = selectedNodes.get(selectedNodes.size() - 1);
            canvas.drawLine(node.getCenterX(), node.getCenterY(), touchX, touchY, linePaint);
        } else if (selectedNodes.size() > 1) {// 达到条件——画好线
            drawGroupLines(canvas, selectedNodes);
        }

        // Any change that calls invalidate therefore also republishes the answers.
        submitAnswers();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places nodes row-major from the view's own top-left, ignoring padding and RelativeLayout
        // rules. Index i goes to row i / columnCount and column i % columnCount. Example: with 3
        // columns, itemWidth 260, itemHeight 182, gapX 60 and gapY 10, node 4 sits at row 1,
        // column 1, left 320, top 192.
        int count = nodes.size();
        for (int i = 0; i < count; i++) {
            int row = i / columnCount;
            int column = i % columnCount;
            NodeView node = nodes.get(i);
            int width = r - l;
            // The gapX from initSizes assumes three items across the screen. When this view is
            // narrower, the spare width is split between columnCount - 1 gaps. Example: width 900
            // with 3 columns of 260 gives (900 - 780) / 2 = 60; with 2 columns it gives 380.
            if ((width < screenWidth)) {
                gapX = (width - itemWidth * columnCount) / (columnCount - 1);
            }
            int left = column * (itemWidth + gapX);
            int top = (row) * (itemHeight + gapY);
            int right = left + itemWidth;
            int bottom = top + itemHeight;
            node.layout(left, top, right, bottom);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child is cast to NodeView. The height comes from rowCount, not from child sizes: 4
        // rows of 182 with gap 10 give 728 + 30 = 758. With no children, contentHeight keeps its
        // old value.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            NodeView view = (NodeView) getChildAt(i);
            this.measureChild(view, widthMeasureSpec, heightMeasureSpec);
            contentHeight = itemHeight * rowCount + gapY * (rowCount - 1);
        }

        measuredHeight = getMeasuredHeight();

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), contentHeight);

    }


    private void getColunmWidth() {
    }


    @Override
    public void onSizeChanged(int w, int h, int old_w, int old_h) {
        super.onSizeChanged(w, h, old_w, old_h);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning the superclass result means the view does not consume gestures while linking
        // is off.
        if (!canMatch){
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Only the start point is recorded; nothing is selected until the finger moves
                // onto a node.
                anchorX = event.getX();
                anchorY = event.getY();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // The scroll offset is added so hit testing and the rubber-band line use the same
                // coordinates as node layout.
                touchX = event.getX() + getScrollX();
                touchY = event.getY() + getScrollY();
                NodeView node = (NodeView) findNodeAt(touchX, touchY);
                // A node qualifies if it is unlinked, or is a middle node with fewer than two
                // links, and the selection still has room.
                if (node != null
                        && (!node.isMatching() || (node.type ==
                        NodeView.TYPE_MIDDLE && node.linkCount < 2))
                        && selectedNodes.size() < 2) {
                    // 只能与其他列的节点连线
                    if (lastNode != null) {
                        // Node numbers are grid indices, so a difference that is a multiple of
                        // columnCount means the same column. In three columns one end must also be
                        // a middle node. Example: 0 to 4 gives 4 % 3 = 1 and passes; 0 to 2 is
                        // left to right and fails; 0 to 3 is the same column and fails.
                        int typeDValue = Math.abs(lastNode.getNumber() - node.getNumber());

                        boolean checkType = columnCount == 2 || node.type == NodeView.TYPE_MIDDLE
                                || lastNode.type == NodeView.TYPE_MIDDLE;

                        if (typeDValue % columnCount != 0 && typeDValue != 0 && checkType) {
                            selectNode(node);
                        }
                    } else {
                        selectNode(node);
                    }
                    // Set for every qualifying node, even one the column check rejected, so the
                    // next check compares against this node.
                    lastNode = node;
                }

                if (selectedNodes.size() > 0 && selectedNodes.size() <= columnCount) {
                    invalidate();// 重新绘制界面
                }

                // No node has been hit yet in this gesture, so the move scrolls the grid by the
                // raw finger delta. It scrolls only when the grid is taller than the last measured
                // height.
                if (lastNode == null) {
                    touchX = event.getX();
                    touchY = event.getY();
                    int scrollDis = (int) (touchY - anchorY);
                    if (contentHeight > measuredHeight){
                        scrollBy(0, -scrollDis);
                    }

                } else {
                    adjustScrollForDrag();
                }

                // The anchors advance on each move, so the deltas above are per-event increments.
                anchorX = touchX;
                anchorY = touchY;
                break;
            }

            case MotionEvent.ACTION_UP: {
                // Two selected nodes become a new group, copied because selectedNodes is cleared
                // below. A lone selected node is instead unmarked and its link count lowered,
                // undoing addToSelection.
                if (selectedNodes.size() >= 2) {// 选择的节点满足要求
                    List<NodeView> group = new ArrayList<>(selectedNodes);
                    matchGroups.add(group);
                    setDeleteView(group);
                } else if (selectedNodes.size() == 1) {
                    // 重置该孩子View
                    selectedNodes.get(0).setMatching(false);
                    // 联系次数减1
                    selectedNodes.get(0).linkCount--;
                }
                for (NodeView nodeView :
                        selectedNodes) {
                    // setMatching(true) greyed the background during the drag. The default
                    // background returns when the finger lifts, whether or not a link was made.
                    nodeView.setBackgroundResource(R.drawable.classification_item_bg);
                }
                selectedNodes.clear();// 清空所选节点
                //重绘制
                invalidate();
                lastNode = null;
            }
        }

        // True keeps the rest of the gesture coming. ACTION_CANCEL and other actions reach this
        // return without touching the selection.
        return true;
    }

    /**
     * 移除冲突节点
     */
    private void removeConflictingNode(NodeView currentNode) {
        // The parameter is replaced when the pair holds a middle node. Example: middle 1 is
        // already grouped with left 0, and dragging left 3 onto 1 selects [3, 1]. The groups
        // holding 1 give [0, 1], removing 1 leaves 0, which is a left node like 3. So 3 is dropped
        // and unmarked, leaving only 1.
        if (selectedNodes.size() == 2) {
            for (NodeView node : selectedNodes) {
                if (node.type == NodeView.TYPE_MIDDLE) {
                    currentNode = node;
                    break;
                }
            }
        }

        if (currentNode != null) {
            List<NodeView> maybeConflicting = new ArrayList<>();
            for (int i = 0; i < matchGroups.size(); i++) {
                List<NodeView> group = matchGroups.get(i);
                for (int j = 0; j < group.size(); j++) {
                    if (group.get(j).number == currentNode.number) {
                        maybeConflicting.addAll(group);
                        break;
                    }
                }
            }
            if (maybeConflicting.size() > 1) {
                // remove takes out one occurrence of the middle node; only the first remaining
                // node is compared with the new partner.
                maybeConflicting.remove(currentNode);
                NodeView maybeConflictingNode = maybeConflicting.get(0);
                List<NodeView> tempList = new ArrayList<>(selectedNodes);
                tempList.remove(currentNode);
                NodeView previous = tempList.get(0);
                if (maybeConflictingNode.type == previous.type) {
                    selectedNodes.remove(previous);
                    previous.setMatching(false);
                    previous.setBackgroundResource(R.drawable.classification_item_bg);
                }
            }
        }
    }

    /**
     * 绘制已连接好的线段
     */
    private void drawGroupLines(Canvas canvas, List<NodeView> group) {
        // Every line runs from the left node's right edge to the right node's left edge, at each
        // node's vertical center.
        if (StringUtils.isEmpty(group)) {
            return;
        }

        if (columnCount == 2) {
            drawPairLine(canvas, group);
        } else if (columnCount == 3) {
            if (group.size() == 2) {
                NodeView firstNode = group.get(0);
                NodeView secondNode = null;
                // Orders the pair so firstNode is the one further left. Left-first keeps the
                // order, right-first swaps it, middle-then-right keeps it, and middle-then-left
                // swaps it.
                if (firstNode.type == NodeView.TYPE_LEFT) { // left.保证左边在左边绘制

                    secondNode = group.get(1);

                } else if (firstNode.type == NodeView.TYPE_RIGHT) { // right
                    secondNode = firstNode;
                    firstNode = group.get(1);
                } else if (group.get(1).type == NodeView.TYPE_RIGHT) { // middle
                    secondNode = group.get(1);
                } else { // 中间与左列：交换顺序
                    secondNode = firstNode;
                    firstNode = group.get(1);
                }

                canvas.drawLine(firstNode.getRight(), firstNode.getCenterY(), secondNode.getLeft(), secondNode.getCenterY(), linePaint);
            } else if (group.size() == 3) {
                NodeView firstNode = group.get(0);
                NodeView secondNode = group.get(1);
                NodeView thirdNode = group.get(2);

                canvas.drawLine(firstNode.getRight(), firstNode.getCenterY(), secondNode.getLeft(), secondNode.getCenterY(), linePaint);
                canvas.drawLine(secondNode.getRight(), secondNode.getCenterY(), thirdNode.getLeft(), thirdNode.getCenterY(), linePaint);
            }

        }
    }

    /**
     * 绘制匹配的线段
     */
    private void drawPairLine(Canvas canvas, List<NodeView> sequence) {
        // In two columns, odd numbers are right-column nodes, so an odd first node becomes the
        // end. Example: group [3, 0] is drawn from node 0 to node 3.
        NodeView startNode;
        NodeView endNode;
        NodeView firstNode = sequence.get(0);

        if (firstNode.getNumber() % 2 != 0) {
            startNode = sequence.get(1);
            endNode = firstNode;
        } else {
            startNode = firstNode;
            endNode = sequence.get(1);
        }

        int startX = startNode.getRight();
        int startY = startNode.getCenterY();
        int endX = endNode.getLeft();
        int endY = endNode.getCenterY();

        canvas.drawLine(startX, startY, endX, endY, linePaint);
    }

    public void setCanMatch(boolean canMatch) {
        this.canMatch = canMatch;
    }

    /**
     * 获取触摸点所在的孩子 View
     */
    private View findNodeAt(float x, float y) {
        // Expects content coordinates. Bounds are half-open, so a point on a shared edge belongs
        // to one node. Returns the first hit, or null.
        for (int i = 0; i < nodes.size(); i++) {
            View child = nodes.get(i);
            if (x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) { // 手指在孩子View范围内
                return child;
            }
        }
        return null;
    }

    public void setDatas(@NonNull ResQuestionListBean question) {
        // columnCount must be set before any NodeView is built, because each node's constructor
        // calls assignType with it. Nodes are appended, so a second call adds to the existing
        // ones.
        this.question = question;
        this.columnCount = question.getMatchingNum();
        if (columnCount < 1) {
            columnCount = 1;
        }
        NodeView node;
        List<ChoiceListBean> choiceList = question.getChoiceList();
        // The choice index becomes the node number, which fixes the node's grid cell and type.
        for (int i = 0; i < StringUtils.getListSize(choiceList); i++) {
            ChoiceListBean optionBean = choiceList.get(i);
            node = createNodeView(optionBean.getValue(), i, optionBean);
            nodes.add(node);
            addView(node);
        }
        parseDoingAnswers();

        // Integer division: 7 nodes in 3 columns give rowCount 2, so onLayout still places the
        // last node, but contentHeight does not count its row.
        rowCount = nodes.size() / columnCount;
    }

    private void parseDoingAnswers() {
        // Rebuilds matchGroups from the saved answer strings, one group per string.
        QustionsAnswers qustionsAnswers = question.getDoingAnswers();
        if (qustionsAnswers != null) {
            for (int i = 0, size = StringUtils.getListSize(qustionsAnswers.getMatchAnswers()); i < size; i++) {
                String matchStr = qustionsAnswers.getMatchAnswers().get(i);
                // 每两个字符为一个选项
                List<String> artoList = new ArrayList<>();
                // Saved strings are read as two-character options: six characters give three
                // options, and an odd trailing character is dropped.
                int artoListSize = matchStr.length() / 2;
                for (int j = 0; j < artoListSize; j++) {
                    artoList.add(matchStr.substring(j * 2, (j + 1) * 2));
                }

                List<NodeView> nodeViews = new ArrayList<>();

                // Each option maps to the first node with an equal option value. An option with no
                // match is skipped, so a group can be shorter than its string.
                for (String option : artoList) {
                    for (NodeView nodeView : nodes) {
                        if (option.equals(nodeView.getChoiceListBean().getOption())) {
                            nodeViews.add(nodeView);
                            break;
                        }
                    }
                }

                // Delete icons appear only when linking is enabled, which is why setCanMatch must
                // precede setDatas.
                if (canMatch) {
                    setDeleteView(nodeViews);
                }
                for (NodeView restored : nodeViews) {
                    // The field is set directly rather than through setMatching, so restored nodes
                    // keep the default background. A middle node gains one link per partner, which
                    // is 2 in a three-node group.
                    restored.matching = true;
                    if (restored.type == NodeView.TYPE_MIDDLE) {
                        restored.linkCount += nodeViews.size() - 1;
                    }
                }
                matchGroups.add(nodeViews);
            }
        }
    }

    /**
     * Only middle nodes count links, since only they may take two partners; onTouchEvent's
     * linkCount < 2 check reads this count.
     */
    private void addToSelection(NodeView node) {
        selectedNodes.add(node);
        node.setMatching(true);
        if (node.type == NodeView.TYPE_MIDDLE) {
            node.linkCount++;
        }
    }

    /**
     * Each node shows the delete icon that faces its partners in the group.
     */
    private void setDeleteView(List<NodeView> list) {
        for (NodeView n :
                list) {
            n.showHints(true, list);
        }
    }

    /**
     * 初始化相关变量
     */
    private void initSizes() {
        // On tablets the width is fixed at 720 and then scaled to 540 in full screen, or to 514
        // otherwise (720 * 5 / 7 in integer math).
        screenWidth = ScreenUtil.getScreenWidth(getContext());
        ScreenUtil.getScreenHeight(getContext());

        if (StringUtils.isPad(context)){
            screenWidth = 720;
        }

        if (StringUtils.isPad(context)) {
            if (AnswerStateHolder.fullScreen) {
                screenWidth = screenWidth * 3 / 4;
            } else {
                screenWidth = screenWidth * 5 / 7;
            }
        }

        // item的宽高都需要处理
        itemWidth = screenWidth / 3 - MARGIN * 8 / 3;

        gapY = 10;

        if (itemWidth > 260) {
            itemWidth = 260;
        }

        itemHeight = itemWidth * 7 / 10;

        // 通过屏幕的宽与item三个的宽度决定间隙
        gapX = (screenWidth - itemWidth * 3) >> 1;

        linePaint = new Paint(Paint.DITHER_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(5f);
        linePaint.setColor(Color.parseColor("#5bc9c1"));
        linePaint.setAntiAlias(true);
        //允许执行onDraw
        setWillNotDraw(false);
    }

    private NodeView createNodeView(@NonNull String content, int position, ChoiceListBean optionBean) {
        NodeView node = new NodeView(getContext(), position);
        node.setChoiceListBean(optionBean);
        node.setText(content);
        return node;
    }

    public MatchingGroupView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchingGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // initSizes runs here, before any node exists, because NodeView.setText and onLayout read
        // itemWidth and itemHeight.
        super(context, attrs, defStyleAttr);
        this.context = context;
        setBackgroundResource(R.color.white);
        initSizes();
        scroller = new Scroller(context);

    }

    // 连线的每个item
    public class NodeView extends FrameLayout {

        /**
         * Same values as SlotClickListener.TYPE_LEFT and TYPE_RIGHT, so a listener's side can be
         * compared directly with a node's type.
         */
        public static final int TYPE_LEFT = 123;
        public static final int TYPE_RIGHT = 124;
        public static final int TYPE_MIDDLE = 125;

        private ImageView deleteLeftImage;
        private ImageView deleteRightImage;
        private HtmlTextView contentText;
        private ImageView contentImage;
        /**
         * Index in the choice list. It decides the node's column and type, and which number its
         * delete listeners search for.
         */
        private int number;
        private Context context;
        private boolean matching;// 是否已匹配标志
        private int type;
        private Paint linePaint;
        private ChoiceListBean choiceBean;
        /**
         * Raised for middle nodes by addToSelection and by restored groups; lowered by hideImage
         * and by a one-node release.
         */
        public int linkCount;
        private String imageUrl;

        /**
         * Reads the outer view's columnCount through assignType, so that value must already be
         * set.
         */
        public NodeView(Context context, int number) {
            super(context);
            this.context = context;
            this.number = number;
            assignType();
            int padding = 2;
            setPadding(padding, padding, padding, padding);
            initViews();
        }


        /*
            按所在列确定类型：
            left
            middle
            right
         */
        public void assignType() {
            // Two columns: even numbers are left, odd are right. Three columns: number % 3 of 0 is
            // left, 2 is right, 1 is middle; for example 4 is middle and 5 is right. With any
            // other column count type stays 0, which matches none of the constants.
            if (columnCount == 2) {
                if (number % 2 == 0) {
                    type = NodeView.TYPE_LEFT;
                } else {
                    type = NodeView.TYPE_RIGHT;
                }
            }

            if (columnCount == 3) {
                if (number % 3 == 0) {
                    type = NodeView.TYPE_LEFT;
                } else {
                    if ((number + 1) % columnCount == 0) {
                        type = NodeView.TYPE_RIGHT;
                    } else {
                        type = NodeView.TYPE_MIDDLE;
                    }
                }
            }
        }

        /**
         * 显示删除标识的UI界面
         * 再三列的情况下，判断是否左右边显示提示
         */
        public void showHints(boolean isVisible, List<NodeView> subList) {
            // A left node's icon is on its right side and a right node's on its left. A middle
            // node shows both icons in a three-node group, otherwise the side of each partner in
            // subList. Passing false hides icons only for left and right nodes.
            switch (type) {
                case NodeView.TYPE_LEFT:
                    deleteRightImage.setVisibility(isVisible ? VISIBLE : INVISIBLE);
                    break;
                case NodeView.TYPE_RIGHT:
                    deleteLeftImage.setVisibility(isVisible ? VISIBLE : INVISIBLE);
                    break;
                case NodeView.TYPE_MIDDLE://三个节点都已连接时显示两边
                    if (subList.size() == 3) {
                        if (isVisible) {
                            deleteRightImage.setVisibility(VISIBLE);
                            deleteLeftImage.setVisibility(VISIBLE);
                        }
                        break;
                    }

                    if (isVisible) {
                        for (NodeView node :
                                subList) {
                            if (node.number != number && node.type == NodeView.TYPE_LEFT) {
                                deleteLeftImage.setVisibility(VISIBLE);
                            } else if (node.number != number && node.type == NodeView.TYPE_RIGHT) {
                                deleteRightImage.setVisibility(VISIBLE);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            // The visibility changes above can alter the item's layout.
            requestLayout();
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
        }

        public void initViews() {
            initPaint();
            inflateContent();
            setWillNotDraw(false);
        }

        public void initPaint() {
            linePaint = new Paint(Paint.DITHER_FLAG);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(Color.parseColor("#cccccc"));
            linePaint.setAntiAlias(true);
            linePaint.setTextSize(20);
        }

        public boolean isMatching() {
            return matching;
        }

        public int getCenterX() {
            return (getLeft() + getRight()) / 2;
        }

        public int getCenterY() {
            return (getTop() + getBottom()) / 2;
        }

        public ChoiceListBean getChoiceListBean() {
            return choiceBean;
        }

        public int getNumber() {
            return number;
        }

        public void setChoiceListBean(ChoiceListBean choiceListBean) {
            this.choiceBean = choiceListBean;
        }

        public void setText(String text) {
            // Content with an <img tag shows only its first image source, single quotes stripped,
            // loaded by Glide at item size with a half-size thumbnail first. All other content,
            // empty text included, is fitted to itemWidth and rendered as HTML.
            if (!TextUtils.isEmpty(text) && text.contains("<img")) {
                contentImage.setVisibility(VISIBLE);
                contentImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                contentText.setVisibility(GONE);

                List<String> srcList = CommonUtils.getImageSrcList(text);
                if (StringUtils.getListSize(srcList) > 0) {
                    imageUrl = srcList.get(0).replace("'", "");
                    Glide.with(context)
                            .load(imageUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(itemWidth, itemHeight)
                            .thumbnail(0.5f)
                            .into(contentImage);
                }
            } else {
                contentImage.setVisibility(GONE);
                contentText.setVisibility(VISIBLE);
                ClassificationItemView.fitText(contentText, itemWidth, text);
                contentText.setHtmlFromString(text, false);
            }
        }

        public void inflateContent() {
            // Inflates into this node using the outer view's context.
            View view = View.inflate(MatchingGroupView.this.context, R.layout.matching_item_layout, this);
            this.setBackgroundResource(R.drawable.classification_item_bg);
            deleteRightImage = view.findViewById(R.id.matching_item_delete_r_img);
            deleteLeftImage = view.findViewById(R.id.matching_item_delete_l_img);
            contentImage = view.findViewById(R.id.matching_item_content_img);
            contentText = view.findViewById(R.id.matching_item_content_tv);

            // The right icon is bound to TYPE_RIGHT and the left icon to TYPE_LEFT, so a click
            // tells the listener which side's link to remove.
            deleteRightImage.setOnClickListener(new SlotClickListener(number, TYPE_RIGHT));
            deleteLeftImage.setOnClickListener(new SlotClickListener(number, TYPE_LEFT));
        }


        /**
         * Removes one link: the icon goes, linkCount drops but not below 0, and matching is
         * recomputed from it. A middle node with two links stays matched. Left and right nodes end
         * up unmatched, since addToSelection and parseDoingAnswers never raise their count.
         */
        public void hideImage(ImageView v) {
            v.setVisibility(GONE);
            if (linkCount > 0) {
                linkCount--;
            }
            matching = linkCount > 0;
        }

        /**
         * Only true changes the background; callers that clear the flag reset the background
         * themselves.
         */
        public void setMatching(boolean matching) {
            this.matching = matching;
            if (matching) {
                setBackgroundResource(R.drawable.classification_item_grey_bg);
            }
        }


    }

    /**
     * Bound to one node number and one side; removes the group joining that node on that side.
     */
    public class SlotClickListener implements OnClickListener {

        public static final int TYPE_LEFT = 123;
        public static final int TYPE_RIGHT = 124;

        private int position;
        private int side;

        public SlotClickListener(int tag, int side) {
            this.position = tag;
            this.side = side;
        }

        @Override
        public void onClick(View v) {
            // Finds the group holding the clicked node whose other node lies on the clicked side.
            // Example: middle 4 is in [3, 4] and [4, 5] and its right icon is clicked. In [3, 4]
            // the partner 3 is left, so the search continues; in [4, 5] the partner 5 is right,
            // and it stops. With no side match, targetList is the last group holding the node.
            // previous is not reset between groups.
            List<NodeView> targetList = new ArrayList<>();
            NodeView previous = null;
            NodeView current = null;
            for (int i = 0; i < matchGroups.size(); i++) {
                List<NodeView> list = matchGroups.get(i);
                boolean in = false;
                for (NodeView node : list) {//判断元素子否在当前list里面
                    if (node.getNumber() == position) {
                        in = true;
                        targetList = list;
                        current = node;
                    } else {
                        previous = node;
                    }
                }
                if (in && previous != null) {//当元素存在匹配项存在则退出查找
                    if (previous.type == side) {
                        break;
                    }
                }
            }

            /* 匹配连接删除处理
             * 左边会连接到右边，删除时需要处理左右两边的删除标识
             */
            if (current != null) {
                // In three columns the link is cut from the clicked end. In any other layout every
                // node in the group is reset.
                if (columnCount == 3) {
                    if (side == TYPE_RIGHT) {
                        if (current.type == TYPE_LEFT) {
                            unlinkLeftFromMiddle(current, targetList);
                        } else if (current.type == NodeView.TYPE_MIDDLE) {
                            unlinkMiddleFromRight(current, targetList);
                        }

                    } else if (side == TYPE_LEFT) {
                        if (current.type == TYPE_RIGHT) {
                            unlinkRightFromMiddle(current, targetList);
                        } else if (current.type == NodeView.TYPE_MIDDLE) {
                            unlinkMiddleFromLeft(current, targetList);
                        }
                    }
                } else {
                    for (NodeView nodeView :
                            targetList) {
                        resetNode(nodeView, targetList);
                    }
                }

                // The group is dropped even after the unlink helpers have shrunk it. The redraw
                // then republishes the answers through onDraw.
                matchGroups.remove(targetList);
                invalidate();
            }
        }

        /**
         * 点击中间元素左侧的删除标识，断开其与左列元素的连线
         */
        private void unlinkMiddleFromLeft(NodeView currentNode, List<NodeView> targetList) {
            // Each helper breaks right after removing from targetList, so the for-each iterator
            // never advances over the changed list.
            currentNode.hideImage(currentNode.deleteLeftImage);
            targetList.remove(currentNode);
            for (NodeView node : targetList) {
                if (node.type == NodeView.TYPE_LEFT) {
                    targetList.remove(node);
                    node.hideImage(node.deleteRightImage);
                    break;
                }
            }
        }

        /**
         * 点击中间元素右侧的删除标识，断开其与右列元素的连线
         */
        private void unlinkMiddleFromRight(NodeView currentNode, List<NodeView> targetList) {
            currentNode.hideImage(currentNode.deleteRightImage);
            targetList.remove(currentNode);
            for (NodeView node : targetList) {
                if (node.type == NodeView.TYPE_RIGHT) {
                    targetList.remove(node);
                    node.hideImage(node.deleteLeftImage);
                    break;
                }
            }
        }

        /**
         * 点击右列元素左侧的删除标识，断开其与中间元素的连线
         */
        private void unlinkRightFromMiddle(NodeView currentNode, List<NodeView> targetList) {
            targetList.remove(currentNode);
            currentNode.hideImage(currentNode.deleteLeftImage);
            for (NodeView node : targetList) {
                if (node.type == NodeView.TYPE_MIDDLE) {
                    node.hideImage(node.deleteRightImage);
                    targetList.remove(node);
                    break;
                }
            }
        }

        /**
         * 点击左列元素右侧的删除标识，断开其与中间元素的连线
         */
        private void unlinkLeftFromMiddle(NodeView currentNode, List<NodeView> targetList) {
            // Unlike the other helpers, this one leaves the middle node in targetList. The flag
            // cleared by setMatching(false) is then recomputed by hideImage from the middle node's
            // link count.
            targetList.remove(currentNode);
            currentNode.hideImage(currentNode.deleteRightImage);
            for (NodeView node : targetList) {
                if (node.type == NodeView.TYPE_MIDDLE) {
                    node.deleteLeftImage.setVisibility(GONE);
                    node.setMatching(false);
                    node.hideImage(node.deleteLeftImage);
                    break;
                }
            }
        }

        // 重置该View
        private void resetNode(NodeView node, List<NodeView> targetList) {
            // Two-column cleanup: icons hidden, flag cleared and count zeroed. The background was
            // already reset at ACTION_UP.
            node.showHints(false, targetList);
            node.setMatching(false);
            node.linkCount = 0;
        }
    }

}
