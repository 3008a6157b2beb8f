/*
 * Wraps a ListView that shows one level of the directory or knowledge-point tree for
 * DirAndPointView. The constructor inflates the view and builds the adapter once. setData refills
 * the same list object the adapter was given, then notifies the adapter. Item clicks go to the
 * update listener as positions. The host drives row highlighting through setSelectPosition and
 * clearSelection.
 */
package com.almevel.mumuview.view.dirandpointview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.almevel.base.bean.DirOrPointBean;
import com.almevel.mumuview.R;

import java.util.ArrayList;
import java.util.List;

import com.almevel.mumuview.view.dirandpointview.DirOrPointAdapter;

/**
 * 知识点和目录公用的Fragment 负责显示当前层级列表
 */
public class DirAndPointFragment extends FrameLayout implements AdapterView.OnItemClickListener {

    /** 当前列表的数据源 */
    private List<DirOrPointBean> data = new ArrayList<>();

    /** listView */
    private ListView listView;
    /**
     * Created by initAdapter and bound to the same data list object, so changing data in place is
     * what updates the rows.
     */
    private DirOrPointAdapter adapter;
    private Context context;
    private DirAndPointView parentView;
    private View rootView;

    /** 是否已经初始化 */
    private boolean initialized = false;

    public DirAndPointFragment(Context context, DirAndPointView parentView) {
        this(context, null, parentView);
        this.parentView = parentView;
    }

    /**
     * 选择项变化监听
     */
    public interface OnUpdateListener {
        void onPositionSelected(int position);
    }

    public DirAndPointFragment(Context context, AttributeSet attrs, DirAndPointView parentView) {
        super(context, attrs);
        this.parentView = parentView;
        this.context = context;

        // Builds the list and adapter right away. parentView must already be set, because
        // initAdapter reads its cache.
        addView(getContentView());
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        adapter = new DirOrPointAdapter(getContext(), data);

        // Passes the cache to the adapter only when the string is non-empty.
        if (!TextUtils.isEmpty(parentView.cache)) {
            adapter.setCache(parentView.cache);
        }

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * 清除选项
     */
    public void clearSelection() {
        // -1 means no row is selected.
        adapter.setSelectedPosition(-1);
    }

    /**
     * 获取内容 View
     * @return View
     */
    public View getContentView() {
        // These guards make repeated calls return the same inflated view and never rebuild the
        // adapter.
        if (rootView == null) {
            rootView = View.inflate(context, R.layout.fragment_dir_and_point, null);
        }

        if (!initialized) {
            listView = (ListView) rootView.findViewById(R.id.dir_and_point_listview);
            initAdapter();
            initialized = true;
        }
        return rootView;
    }

    private OnUpdateListener updateListener;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 本Fragment的所有工作都交给宿主处理
        updateListener.onPositionSelected(position);
    }

    /**
     * 更新列表展示数据
     * @param list dataList
     */
    public void setData(List<DirOrPointBean> list) {
        // Copies the entries instead of keeping the list, because the adapter holds data. An empty
        // list clears all rows.
        data.clear();
        data.addAll(list);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置选择项，第一个为 0
     * @param position selected position
     */
    public void setSelectPosition(int position) {
        // The position is a row in the level now shown. The constructor always creates the
        // adapter, so this works right after construction.
        adapter.setSelectedPosition(position);
    }

    /**
     * 设置选择监听
     * @param listener updateListener
     */
    public void setUpdateListener(OnUpdateListener listener) {
        this.updateListener = listener;
    }
}
