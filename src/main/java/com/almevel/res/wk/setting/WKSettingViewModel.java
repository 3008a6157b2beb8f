/*
 * Posts the course's data string and its files as one multipart request. The view model only
 * forwards to the nested SaveModel, which shows a loading dialog, sends the request and sets
 * saveResult from the server's answer.
 */
package com.almevel.res.wk.setting;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.zhouyou.http.model.UploadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Saves the micro-course: its JSON with the page pictures and voices; saveResult gets the address
 * of the saved course.
 */
public class WKSettingViewModel extends BaseViewModel<WKSettingViewModel.SaveModel, Object> {

    private final MutableLiveData<String> saveResult = new MutableLiveData<>();

    public WKSettingViewModel() {
        super(SaveModel.class);
    }

    public MutableLiveData<String> getSaveResult() {
        return saveResult;
    }

    public void save(String data, List<File> files) {
        model.save(data, files, saveResult);
    }

    public static class SaveModel extends BaseModel {

        void save(String data, List<File> files, MutableLiveData<String> result) {
            Map<String, String> params = new HashMap<>();
            // userId is read from the global user at call time.
            params.put("userId", GlobalVariable.getInstance().getUser().getUid());
            params.put("data", data);
            List<UploadFile> parts = new ArrayList<>();
            // files must not be null. Each file becomes a part under "files" named after the file,
            // and an empty list sends only the parameters.
            for (File file : files) {
                parts.add(new UploadFile(file.getName(), file));
            }
            // The dialog opened here is closed by loadComplete in onFinish.
            onLoading("正在保存");
            addDisposable(HttpClient.post(HttpApiConst.BASE_RES_UPLOADMICROCOURSEWARE_URL).baseUrl(PropertiesUtil.interfaces)
                    .params(params).addFileParams("files", parts, null)
                    .execute(new BaseBallBack<String>() {
                        @Override
                        public void onSuccess2000(String address) {
                            // saveResult is set only on success, so a failed save leaves its last
                            // value in place and observers see no change.
                            result.setValue(address);
                        }

                        @Override
                        public void onFinish() {
                            loadComplete();
                        }
                    }));
        }
    }
}
