/*
 * Provides drill-down browsing over a tree of DirOrPointBean nodes. A breadcrumb row of
 * DirTextView entries sits above a single DirAndPointFragment list. itemsByLevel maps each depth
 * to the list shown there, currentLevel is the depth on screen, and each breadcrumb entry's index
 * in textViews equals its depth. Choosing a node with children goes one level deeper, while
 * choosing a leaf reports it to the OnChangeListener. Breadcrumb taps and onBackPressed go back up
 * through setTextData, which trims the breadcrumb to the target depth.
 */
package com.almevel.mumuview.view.dirandpointview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.almevel.base.bean.DirOrPointBean;
import com.almevel.mumuview.R;
import com.almevel.mumuview.view.ErrorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 知识点变化View
 */
public class DirAndPointView extends FrameLayout implements DirAndPointFragment.OnUpdateListener {

    /**
     * setEmptyView hides this root when there are no items.
     */
    private View contentRoot;
    private LinearLayout titleContainer;

    /** 所有层级的列表Items */
    private Map<Integer, List<DirOrPointBean>> itemsByLevel;
    /**
     * This view's own copy of the top-level nodes. setData puts the caller's list at level 0, and
     * setTextData(0) later replaces it with this copy.
     */
    private List<DirOrPointBean> items;
    /** TextView 列表 */
    private List<DirTextView> textViews;

    private DirTextView titleView;

    /** Fragment */
    private DirAndPointFragment fragment;

    /**
     * The depth shown on screen; 0 is the top level.
     */
    private int currentLevel = 0;
    /** OnChangeListener */
    private OnChangeListener changeListener;
    /**
     * The fragment reads this when it builds its adapter, so only fragments created after
     * setCache, by a later non-empty setData, receive it.
     */
    public String cache;

    public DirAndPointView(Context context) {
        this(context, null);
    }

    public DirAndPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirAndPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        contentRoot = View.inflate(context, R.layout.layout_dir_and_point_view, null);
        titleContainer = (LinearLayout) contentRoot.findViewById(R.id.title_content);
        items = new ArrayList<>();
        textViews = new ArrayList<>();

        itemsByLevel = new HashMap<>();

        addView(contentRoot);
    }

    private void addTextView(DirOrPointBean item) {
        DirTextView textView = new DirTextView(context);
        // The tag records the depth at which this entry was added, which is also its index in
        // textViews.
        textView.setTag(currentLevel);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int level = (int) v.getTag();
                // Tapping the last entry, the current level, does nothing.
                if (level == textViews.size() - 1) {
                    return;
                }
                fragment.clearSelection();
                // Example: at depth 3, tapping the depth-1 entry shows itemsByLevel.get(1) and
                // keeps only breadcrumb entries 0 and 1. Deeper map entries stay in the map until
                // the next descent overwrites them.
                fragment.setData(itemsByLevel.get(level));
                setTextData(level);
                // Called without a null check, so a change listener must be set before breadcrumbs
                // are tapped.
                changeListener.onSelectionReset();
            }
        });
        textView.setText(item.getNodeName());
        titleContainer.addView(textView);
        textViews.add(textView);

        // Recolours the entries so the new one, now last, gets the current-level colour.
        refreshItemColors();
    }

    private void setupFragment() {
        // The title is the depth-0 breadcrumb and is rebuilt on each non-empty setData. setView
        // clears its compound drawables.
        titleView = new DirTextView(context);
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the view is below the top level.
                if (textViews.size() > 1) {
                    changeListener.onSelectionReset();
                    fragment.clearSelection();
                    fragment.setData(itemsByLevel.get(0));
                    setTextData(0);
                }
            }
        });
        titleView.setView();
        titleContainer.addView(titleView);
        textViews.add(titleView);

        fragment = new DirAndPointFragment(context, this);
        fragment.setUpdateListener(this);
        fragment.setData(items); // 知识点

        // Finds the container inside contentRoot and removes any earlier fragment, so a repeated
        // setData replaces it.
        FrameLayout content = (FrameLayout) findViewById(R.id.fragment_content);
        content.removeAllViews();
        content.addView(fragment);
    }

    private void refreshItemColors() {
        for (int i = 0; i < textViews.size(); i++) {
            // The last entry is the current level and gets #333333; earlier entries use the
            // gray_33 resource.
            if (i == textViews.size() - 1) {
                textViews.get(i).setItemColor(Color.parseColor("#333333"));
            } else {
                textViews.get(i).setItemColor(getResources().getColor(R.color.gray_33));
            }
        }
    }

    /**
     * 刷新面包屑数据
     * @param level Level
     */
    private void setTextData(int level) {
        currentLevel = level;
        if (level == 0) {
            // Level 0 rebuilds the breadcrumb from scratch with only the title entry and shows the
            // top-level items again.
            itemsByLevel.clear();
            textViews.clear();
            titleContainer.removeAllViews();

            itemsByLevel.put(level, items);

            textViews.add(titleView);
            titleContainer.addView(titleView);
            fragment.setData(items);
        } else {
            List<DirTextView> data = new ArrayList<>();
            titleContainer.removeAllViews();
            // Keeps entries 0 through level in order and drops the rest; for example, level 1 with
            // 4 entries keeps 2.
            for (int i = 0; i <= level; i++) {
                DirTextView textView = textViews.get(i);
                data.add(textView);
                titleContainer.addView(textView);
            }
            textViews.clear();
            textViews.addAll(data);
        }

        refreshItemColors();
    }

    @Override
    public void onPositionSelected(int position) {
        // The position indexes the list at the current depth, which is the list the fragment
        // shows.
        DirOrPointBean item = itemsByLevel.get(currentLevel).get(position);
        if (item != null) {
            // A node with a non-empty subtree leads one level down. currentLevel is raised before
            // addTextView, so the new entry is tagged with the new depth.
            if (item.getSubTreeList() != null && item.getSubTreeList().size() > 0) {
                currentLevel++;
                itemsByLevel.put(currentLevel, item.getSubTreeList());
                addTextView(item);
                fragment.setData(item.getSubTreeList());
            } else {
                changeListener.onLeafSelected(item);
                // A leaf keeps the current depth and highlights its row.
                fragment.setSelectPosition(position);
            }
        }
    }

    /**
     * Returns false after moving up one level, meaning this view handled back. Returns true at the
     * top level, leaving back handling to the caller.
     */
    public boolean onBackPressed() {
        if (currentLevel > 0) {
            currentLevel--;
            fragment.clearSelection();
            setTextData(currentLevel);
            // Needed for depths above 0, where setTextData only trims the breadcrumb.
            fragment.setData(itemsByLevel.get(currentLevel));
            return false;
        }
        return true;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }

    private Context context;

    public void setData(List<DirOrPointBean> list) {
        // Resets all navigation state. A null or empty list leaves the breadcrumb empty and
        // creates no fragment, so any earlier fragment stays in its container.
        currentLevel = 0;
        itemsByLevel.clear();
        items.clear();
        textViews.clear();
        titleContainer.removeAllViews();

        if (list != null && list.size() > 0) {
            // setData
            items.addAll(list);
            itemsByLevel.put(currentLevel, list);

            // setContent
            setupFragment();
        }
    }

    public void setEmptyView(ErrorView errorView) {
        // Judged from items, so it reflects the most recent setData.
        if (items == null || items.size() <= 0) {
            errorView.setVisibility(VISIBLE);
            contentRoot.setVisibility(GONE);
        } else {
            errorView.setVisibility(GONE);
            contentRoot.setVisibility(VISIBLE);
        }
    }

    public void setOnChangListener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    public interface OnChangeListener {
        void onSelectionReset();

        void onLeafSelected(DirOrPointBean data);
    }

    /**
     * Works only after a non-empty setData has created titleView. Each such setData creates a new
     * title entry, so the title must be set again afterwards.
     */
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
