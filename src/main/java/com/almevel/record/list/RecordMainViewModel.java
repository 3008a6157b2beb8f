/*
 * Forwards the records list, token and playback URL requests from ClassRecordActivity to
 * RecordMainModel. It also remembers whether the pending token request is for live play or replay.
 */
package com.almevel.record.list;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.ClassRecordBean;

import java.util.List;

public class RecordMainViewModel extends BaseViewModel<RecordMainModel, List<ClassRecordBean>> {
    /**
     * Set only by requestFuziToken. The activity reads it when the token event arrives to decide
     * whether to fetch the living URL or the record URL.
     */
    public boolean isLivePlay;
    /**
     * Event keys the activity observes on LiveDatabus for the token, record URL and living URL
     * results.
     */
    public static final String FUZI_TOKEN_EVENT = "recordGetFuziToken";
    public static final String RECORD_URL_EVENT = "recordGetRecordUrl";
    public static final String LIVING_URL_EVENT = "recordGetLivingUrl";

    public RecordMainViewModel() {
        super(RecordMainModel.class);
    }

    public void requestFuziToken(String prepareId, boolean isLiveMode) {
        isLivePlay = isLiveMode;
        model.requestFuziToken(prepareId, isLiveMode);
    }

    public void requestLivingUrl(String prepareId, String token) {
        model.requestLivingUrl(prepareId, token);
    }

    public void requestRecordUrl(String prepareId, String token) {
        model.requestRecordUrl(prepareId, token);
    }

    /**
     * Same as the teacher request except that it has no classId filter.
     */
    public void requestStudentRecords(boolean load, String subjectId, String dirId, String termId, int pageIndex) {
        model.requestStudentRecords(load, subjectId, dirId, termId, pageIndex);
    }

    public void requestTeacherRecords(boolean load, String subjectId, String dirId, String classId, String termId, int pageIndex) {
        model.requestTeacherRecords(load, subjectId, dirId, classId, termId, pageIndex);
    }
}
