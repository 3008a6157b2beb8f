/*
 * Represents one tree node: an id, a name, a level, a sort key and a parent id, with its children
 * held as more nodes of the same type, so nesting has no fixed depth. Nothing here checks that pid
 * names a real parent, that level matches depth, or that sort is unique.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class DirOrPointBean implements Serializable {
    private List<DirOrPointBean> subTreeList;
    private String nodeId;
    private String nodeName;
    /**
     * Only stored; nothing in this class hides or filters children when it is set.
     */
    private boolean hideChild;
    private int level;
    private int sort;
    private String pid;

    public List<DirOrPointBean> getSubTreeList() {
        return subTreeList;
    }

    public void setSubTreeList(List<DirOrPointBean> subTreeList) {
        this.subTreeList = subTreeList;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public boolean isHideChild() {
        return hideChild;
    }

    public void setHideChild(boolean hideChild) {
        this.hideChild = hideChild;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
