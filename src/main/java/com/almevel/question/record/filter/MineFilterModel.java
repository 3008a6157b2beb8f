package com.almevel.question.record.filter;

import com.almevel.base.bean.BradeBookEdition;
import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.bean.GradeBook;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;

import java.util.List;
import java.util.Map;

/**
 * The chapter and knowledge-point picker of "my records", on LiveDatabus under MineFilterViewModel's
 * keys: a subject's textbook editions (loadChapters, the start of the chapter path), an edition's
 * books (addBook), a book's chapter tree (loadPoints, shown as the tree to pick from) and a
 * subject's knowledge-point tree (loadBookVersions, the point path).
 */
public class MineFilterModel extends QuestionBaseModel {

    public void loadChapters(String subjectId, String phaseCode) {
        Map<String, Object> params = userParams();
        params.put("subjectId", subjectId);
        params.put("phaseCode", phaseCode);
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_V1_PHASE_SUBJECT_EDITION_LIST, params,
                new Posted<List<BradeBookEdition>>(MineFilterViewModel.bookVersionEvent) {
                });
    }

    public void addBook(String subjectId, String editionId, String phaseCode) {
        Map<String, Object> params = userParams();
        params.put("subjectId", subjectId);
        params.put("editionId", editionId);
        params.put("phaseCode", phaseCode);
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_V1_PHASE_SUBJECT_EDITION_BOOK_LIST, params,
                new Posted<List<GradeBook>>(MineFilterViewModel.addBookEvent) {
                });
    }

    public void loadPoints(String bookId) {
        Map<String, Object> params = userParams();
        params.put("bookId", bookId);
        post(HttpApiConst.QUESITON_CHAPTERTREE_URL, params, new Posted<List<DirOrPointBean>>(MineFilterViewModel.pointEvent) {
        });
    }

    public void loadBookVersions(String phaseCode, String subjectId) {
        Map<String, Object> params = userParams();
        params.put("phaseCode", phaseCode);
        params.put("subjectId", subjectId);
        post(HttpApiConst.QUESITON_POINTTREE_URL, params, new Posted<List<DirOrPointBean>>(MineFilterViewModel.chapterEvent) {
        });
    }
}
