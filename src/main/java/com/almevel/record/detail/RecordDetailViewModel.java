/*
 * Holds the class record detail screen's actions and hands each one to RecordDetailModel. Loading
 * results come back through the returnData LiveData that the base class supplies.
 */
package com.almevel.record.detail;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.ClassRecordDetailsBean;
import com.almevel.base.bean.ClassRecordHistoryDetailsBean;

public class RecordDetailViewModel extends
        BaseViewModel<RecordDetailModel, ClassRecordDetailsBean> {
    /**
     * Channel key on LiveDatabus; ClassRecordDetailActivity subscribes to it with DataBean
     * payloads to open the resource preview.
     */
    public static final String RECORD_2_RES
            = "record2Res";

    public RecordDetailViewModel() {
        super(RecordDetailModel.class);
    }

    /**
     * Any identity other than 1 takes the student path here, including an unset identity.
     */
    public void loadByIdentity(String historyId) {
        // identity 1 is the teacher
        if (1
                == GlobalVariable.getInstance().getUser()
                .getIdentity().getIdentity()) {
            loadTeacherDetails(historyId);
        } else {
            loadStudentDetails(historyId);
        }
    }

    public void loadStudentDetails(String historyId) {
        model.fetchStudentDetails(historyId);
    }

    public void loadTeacherDetails(String historyId) {
        model.fetchTeacherDetails(historyId);
    }

    public void requestOperation(ClassRecordHistoryDetailsBean bean) {
        model.handleOperation(bean);
    }
}
