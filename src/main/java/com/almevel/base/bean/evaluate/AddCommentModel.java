/*
 * Serializable holder of a comment entry: five String fields and one int pathId, each with a plain
 * getter and setter that store the value as given. The score and the help id are kept as text, not
 * numbers, and the Strings stay null until set.
 */
package com.almevel.base.bean.evaluate;

import java.io.Serializable;

public class AddCommentModel implements Serializable {
    private String commentName;
    private String commentIconPath;
    /**
     * The only numeric field. It reads 0 both before any set call and after an explicit set to 0,
     * so the two cases look the same.
     */
    private int pathId;
    private String commentScore;
    private String commentHelp;
    private String commentHelpId;

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public String getCommentIconPath() {
        return commentIconPath;
    }

    public void setCommentIconPath(String commentIconPath) {
        this.commentIconPath = commentIconPath;
    }

    public int getPathId() {
        return pathId;
    }

    public void setPathId(int pathId) {
        this.pathId = pathId;
    }

    public String getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }

    public String getCommentHelp() {
        return commentHelp;
    }

    public void setCommentHelp(String commentHelp) {
        this.commentHelp = commentHelp;
    }

    public String getCommentHelpId() {
        return commentHelpId;
    }

    public void setCommentHelpId(String commentHelpId) {
        this.commentHelpId = commentHelpId;
    }
}
