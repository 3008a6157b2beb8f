package com.almevel.question.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.almevel.base.bean.DirOrPointBean;
import com.almevel.question.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A chapter or knowledge-point tree as a list: the top nodes, and under each opened node its
 * children, indented by depth. toggleNode opens or closes a node (an open node is marked
 * hideChild); getNodes is the list as shown, so its positions are the list's.
 */
public class TreeAdapter extends BaseAdapter {

    private final Context context;
    private final List<DirOrPointBean> roots = new ArrayList<>();
    private final List<DirOrPointBean> nodes = new ArrayList<>();
    private final List<Integer> depths = new ArrayList<>();
    private final Set<DirOrPointBean> opened = new HashSet<>();
    private boolean expandable = true;
    private int treeType;

    public TreeAdapter(Context context) {
        this.context = context;
    }

    /** false: nodes never open, the tree shows its top level only. */
    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    /** 1 a chapter tree, 2 a knowledge-point tree. */
    public void setTreeType(int treeType) {
        this.treeType = treeType;
    }

    public int getTreeType() {
        return treeType;
    }

    public void setNodes(List<DirOrPointBean> list) {
        roots.clear();
        if (list != null) {
            roots.addAll(list);
        }
        opened.clear();
        rebuild();
    }

    public List<DirOrPointBean> getNodes() {
        return nodes;
    }

    /** The opened nodes, to pass to toggleNode. */
    public Set<DirOrPointBean> getNodeState() {
        return opened;
    }

    public void toggleNode(Set<DirOrPointBean> state, DirOrPointBean node) {
        if (!expandable || node.getSubTreeList() == null || node.getSubTreeList().isEmpty()) {
            return;
        }
        if (!state.remove(node)) {
            state.add(node);
        }
        node.setHideChild(state.contains(node));
        rebuild();
    }

    private void rebuild() {
        nodes.clear();
        depths.clear();
        add(roots, 0);
        notifyDataSetChanged();
    }

    private void add(List<DirOrPointBean> list, int depth) {
        for (DirOrPointBean node : list) {
            nodes.add(node);
            depths.add(depth);
            if (opened.contains(node) && node.getSubTreeList() != null) {
                add(node.getSubTreeList(), depth + 1);
            }
        }
    }

    @Override
    public int getCount() {
        return nodes.size();
    }

    @Override
    public Object getItem(int position) {
        return nodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.question_item_point_tv_layout, parent, false);
        }
        DirOrPointBean node = nodes.get(position);
        TextView text = convertView.findViewById(R.id.item_point_tv);
        ImageView arrow = convertView.findViewById(R.id.item_point_img);
        text.setText(node.getNodeName());
        int indent = (int) (16 * context.getResources().getDisplayMetrics().density);
        convertView.setPadding(indent * (depths.get(position) + 1), convertView.getPaddingTop(),
                convertView.getPaddingRight(), convertView.getPaddingBottom());
        boolean parentNode = node.getSubTreeList() != null && !node.getSubTreeList().isEmpty();
        arrow.setVisibility(parentNode && expandable ? View.VISIBLE : View.INVISIBLE);
        arrow.setRotation(opened.contains(node) ? 90 : 0);
        return convertView;
    }
}
