/*
 * Publishes an open task. With no pictures it uses PublishViewModel's send on the address for
 * tasks without files. Otherwise it makes a multipart post with every picture under "files" and
 * reports into sendResult with a loading dialog.
 */
package com.almevel.open.teacher.create;

import com.almevel.base.http.HttpClient;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuclass.lib_common.utils.http.HttpApiConst;
import com.almevel.task.create.PublishViewModel;
import com.zhouyou.http.model.UploadFile;

import java.util.List;
import java.util.Map;

/** 发布开放任务: the publish screens' requests, the task's pictures sent with it as files. */
public class TaskCreateOpenViewModel extends PublishViewModel {

    public void sendOpenTask(Map<String, String> params, List<UploadFile> pictures) {
        // The list must not be null; an empty list means no multipart request is made.
        if (pictures.isEmpty()) {
            send(HttpApiConst.TASK_OPEN_PUBLISHOFEMPTYFILE_URL, params);
            return;
        }
        // Added to the model's disposables like its other requests.
        model.addDisposable(HttpClient.post(HttpApiConst.TASK_OPEN_PUBLISHEDOPEN_URL).baseUrl(PropertiesUtil.task).params(params)
                .addFileParams("files", pictures, null)
                .execute(model.new Into<String>(sendResult, true) {
                }));
    }
}
