package com.almevel.mumuview.view.dirandpointview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almevel.base.bean.DirOrPointBean;

import java.util.List;

/**
 * 目录/知识点的一层：每行一个节点，有下级的节点后面带“›”。选中的行高亮；还没有选中时，
 * 高亮上次选过的节点（setCache 给出其 id）所在的那一行（本身或其下级含有它）。
 */
public class DirOrPointAdapter extends BaseAdapter {

    private static final int COLOR_SELECTED = Color.parseColor("#2BA8F6");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final Context context;
    private final List<DirOrPointBean> data;
    private int selectedPosition = -1;
    private String cache;

    public DirOrPointAdapter(Context context, List<DirOrPointBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setCache(String nodeId) {
        this.cache = nodeId;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** 该行是否应高亮。 */
    boolean isHighlighted(int position) {
        if (selectedPosition >= 0) {
            return position == selectedPosition;
        }
        return !TextUtils.isEmpty(cache) && contains(data.get(position), cache);
    }

    static boolean contains(DirOrPointBean node, String nodeId) {
        if (node == null) {
            return false;
        }
        if (nodeId.equals(node.getNodeId())) {
            return true;
        }
        List<DirOrPointBean> children = node.getSubTreeList();
        if (children != null) {
            for (DirOrPointBean child : children) {
                if (contains(child, nodeId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(context);
            int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        DirOrPointBean node = data.get(position);
        List<DirOrPointBean> children = node.getSubTreeList();
        boolean hasChildren = children != null && !children.isEmpty() && !node.isHideChild();
        tv.setText(hasChildren ? node.getNodeName() + "  ›" : node.getNodeName());
        tv.setTextColor(isHighlighted(position) ? COLOR_SELECTED : COLOR_NORMAL);
        return tv;
    }
}
