package com.almevel.open;

import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.http.UploadDisposable;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.task.TaskModel;
import com.zhouyou.http.model.UploadFile;

import java.util.List;
import java.util.Map;

/**
 * The open-task screens' requests to the task service, as TaskModel sends them; the answer
 * screen also sends files and may cancel what it sent.
 */
public class OpenTaskModel extends TaskModel {

    /** With files, a multipart request: each file under "files", named by its UploadFile. */
    public UploadDisposable post(String path, Map<String, ?> params, List<UploadFile> files, BaseBallBack<?> callBack) {
        HttpClient.Request request = HttpClient.post(path).baseUrl(PropertiesUtil.task).params(params);
        if (files != null && !files.isEmpty()) {
            request.addFileParams("files", files, null);
        }
        UploadDisposable disposable = request.execute(callBack);
        addDisposable(disposable);
        return disposable;
    }
}
