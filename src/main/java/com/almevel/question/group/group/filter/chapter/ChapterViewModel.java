/*
 * View model for a book's chapter tree: loadChapters hands the book id to the model's
 * requestChapters, with data typed as List<DirOrPointBean>.
 */
package com.almevel.question.group.group.filter.chapter;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.DirOrPointBean;

import java.util.List;


public class ChapterViewModel extends BaseViewModel<ChapterModel, List<DirOrPointBean>> {
    public ChapterViewModel() {
        super(ChapterModel.class);
    }

    public void loadChapters(String bookId) {
        model.requestChapters(bookId);
    }
}
