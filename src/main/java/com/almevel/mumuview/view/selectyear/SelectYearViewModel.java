package com.almevel.mumuview.view.selectyear;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.model.BaseModel;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.SchoolYearBean;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 学年学期列表：按学校查询，结果放在 getSchoolYearList()。
 */
public class SelectYearViewModel extends BaseViewModel<SelectYearViewModel.SchoolYearModel, ArrayList<SchoolYearBean>> {

    public SelectYearViewModel() {
        super(SchoolYearModel.class);
    }

    public void requestSchoolYears(String schoolId) {
        model.requestSchoolYears(schoolId);
    }

    public MutableLiveData<ArrayList<SchoolYearBean>> getSchoolYearList() {
        return returnData;
    }

    public static class SchoolYearModel extends BaseModel {

        public void requestSchoolYears(String schoolId) {
            Map<String, Object> params = new TreeMap<>();
            params.put("schoolId", schoolId);
            addDisposable(HttpClient.post("v1/school/studydate/list")
                    .baseUrl(PropertiesUtil.interfaces)
                    .params(params)
                    .execute(new BaseBallBack<List<SchoolYearBean>>() {
                        @Override
                        public void onSuccess2000(List<SchoolYearBean> years) {
                            loadSuccess(years == null ? new ArrayList<SchoolYearBean>() : new ArrayList<>(years));
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            loadComplete();
                        }
                    }));
        }
    }
}
