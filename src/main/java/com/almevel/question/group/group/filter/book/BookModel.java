/*
 * Issues the four look-ups of a cascade, each on the PropertiesUtil.interfaces host rather than
 * the default one. Each step needs codes chosen from the list before it: a phase code for
 * subjects, then a subject id for editions, then an edition id for books. The phase code is sent
 * along at every later step. The calls return nothing, and results arrive only on the bus under
 * the key given to Posted.
 */
package com.almevel.question.group.group.filter.book;

import com.almevel.base.bean.BradeBookEdition;
import com.almevel.base.bean.GradeBook;
import com.almevel.base.bean.PhaseBean;
import com.almevel.base.bean.SubjectByGrade;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.question.util.QuestionBaseModel;

import java.util.List;
import java.util.Map;

/**
 * The other-book picker's lists, on LiveDatabus under BookViewModel's keys: study phases, a
 * phase's subjects, a subject's textbook editions and an edition's books.
 */
public class BookModel extends QuestionBaseModel {

    public void requestPhases() {
        // Sends only the user's parameters.
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_V1_METADATA_PHASE_LIST, userParams(),
                new Posted<List<PhaseBean>>(BookViewModel.EVENT_GET_PHASE) {
                });
    }

    public void requestSubjects(String phaseCode) {
        Map<String, Object> params = userParams();
        params.put("phaseCode", phaseCode);
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_V1_PHASE_SUBJECT_LIST, params,
                new Posted<List<SubjectByGrade>>(BookViewModel.EVENT_GET_SUBJECT) {
                });
    }

    public void requestEditions(String subjectId, String phaseCode) {
        Map<String, Object> params = userParams();
        params.put("subjectId", subjectId);
        params.put("phaseCode", phaseCode);
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_V1_PHASE_SUBJECT_EDITION_LIST, params,
                new Posted<List<BradeBookEdition>>(BookViewModel.EVENT_GET_BOOK_VERSION) {
                });
    }

    public void requestBooks(String subjectId, String editionId, String phaseCode) {
        Map<String, Object> params = userParams();
        params.put("subjectId", subjectId);
        params.put("editionId", editionId);
        params.put("phaseCode", phaseCode);
        // The books list is delivered under EVENT_ADD_BOOK.
        post(PropertiesUtil.interfaces, HttpApiConst.BASE_V1_PHASE_SUBJECT_EDITION_BOOK_LIST, params,
                new Posted<List<GradeBook>>(BookViewModel.EVENT_ADD_BOOK) {
                });
    }
}
