/*
 * Holds a title and a directory list built by the view model. The list reference is stored as
 * given, so later changes to that list show through.
 */
package com.almevel.mumuview.selectunit;

import com.almevel.base.bean.DirOrPointBean;

import java.util.ArrayList;

/**
 * 一本教材的目录：标题（教材名）和顶层目录节点。
 */
public class DirectoryResult {

    private final String title;
    private final ArrayList<DirOrPointBean> dirList;

    public DirectoryResult(String title, ArrayList<DirOrPointBean> dirList) {
        this.title = title;
        this.dirList = dirList;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<DirOrPointBean> getDirList() {
        return dirList;
    }
}
