/*
 * Lists the chapters held in ChapterSelectionManager's selected chapters, using the shared
 * selection popup and labelling each row with its chapter name. The base class has already taken a
 * removed chapter out of the list before onRemoved runs. This class then unticks the chapter and
 * passes it on, so the caller can refresh its own view.
 */
package com.almevel.wrong.view;

import android.app.Activity;
import android.view.View;

import com.almevel.base.bean.WrongQuestionChapter;
import com.almevel.wrong.util.ChapterSelectionManager;

/** The chapters ticked so far; a removed one is handed to the OnSelectListener. */
public class ChapterSelectPopup extends SelectedListPopup<WrongQuestionChapter.Book.Chapter> {

    public interface OnSelectListener {
        void onSelect(WrongQuestionChapter.Book.Chapter item);
    }

    private OnSelectListener listener;

    public ChapterSelectPopup(Activity activity) {
        super(activity, ChapterSelectionManager.getInstance().getSelectedChapters());
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        showAt(anchor);
    }

    @Override
    protected String nameOf(WrongQuestionChapter.Book.Chapter item) {
        return item.getChapterName();
    }

    @Override
    protected void onRemoved(WrongQuestionChapter.Book.Chapter item) {
        // The chapter is unticked before the listener is called, so the listener already sees it
        // as unchecked.
        item.setChecked(false);
        // The listener is optional; without one, the removal and untick still happen.
        if (listener != null) {
            listener.onSelect(item);
        }
    }
}
