/*
 * Lists the knowledge points held in ChapterSelectionManager's selected points, using the shared
 * selection popup and labelling each row with its point name. When a point is removed, this class
 * unticks it and reports it to the listener, as the chapter popup does for chapters.
 */
package com.almevel.wrong.view;

import android.app.Activity;

import com.almevel.base.bean.WrongQuestionPoint;
import com.almevel.wrong.util.ChapterSelectionManager;

/** The knowledge points ticked so far; a removed one is handed to the OnUncheckListener. */
public class SelectedPointPopup extends SelectedListPopup<WrongQuestionPoint> {

    public interface OnUncheckListener {
        void onUncheck(WrongQuestionPoint point);
    }

    private OnUncheckListener listener;

    public SelectedPointPopup(Activity activity) {
        super(activity, ChapterSelectionManager.getInstance().getSelectedPoints());
    }

    public void setOnUncheckListener(OnUncheckListener listener) {
        this.listener = listener;
    }

    @Override
    protected String nameOf(WrongQuestionPoint item) {
        return item.getPointName();
    }

    @Override
    protected void onRemoved(WrongQuestionPoint item) {
        // The point is unticked before the listener is called. With no listener set, the removal
        // still happens.
        item.setChecked(false);
        if (listener != null) {
            listener.onUncheck(item);
        }
    }
}
