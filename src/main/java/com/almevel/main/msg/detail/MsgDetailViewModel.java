/*
 * Passes delete and page-load requests to MsgDetailModel, and decides where a task message leads
 * using its JSON detail data. openDetail parses detailData into a map and stops if the result is
 * null or empty. A taskType of "12" goes to the self route with only subjectId. Any other value
 * goes to the list route with an empty chapterId and isClassRoom set for "10" or "7".
 */
package com.almevel.main.msg.detail;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.MsgBoxDetailBean;
import com.almevel.base.bean.MsgBoxPDetailBean;
import com.almevel.student.task.task.list.StudentTaskListActivity;

import java.util.Map;

import com.almevel.comm.util.JsonUtil;
import com.alibaba.android.arouter.launcher.ARouter;

public class MsgDetailViewModel extends BaseViewModel<MsgDetailModel, MsgBoxPDetailBean> {

    public static final String DELETE_MSG_KEY = "deleteMsg";

    public MsgDetailViewModel() {
        super(MsgDetailModel.class);
    }

    /**
     * 删除消息
     */
    public void deleteMsg(String id) {
        model.deleteMsg(id);
    }

    /**
     * 消息详细列表
     */
    public void loadDetails(String boxId, int pageIndex) {
        model.loadDetails(boxId, pageIndex);
    }

    /**
     * 任务详情跳转
     */
    public void openDetail(MsgBoxDetailBean bean) {
        Map<String, String> map = JsonUtil.toMap(bean.getDetailData());
        if (map == null || map.isEmpty()) return;

        String subjectId = map.get("subjectId");
        String taskType = map.get("taskType");

        // Example: taskType "7" opens the list route with isClassRoom true; a missing taskType
        // gives null from the map and opens the list route with isClassRoom false.
        if ("12".equals(taskType)) {
            //自主导学
            ARouter.getInstance().build("/studentTask/self")
                    .withObject("data", null)
                    .withString("subjectId", subjectId)
                    .navigation();
        } else {
            //任务列表
            boolean isClassRoom = "10".equals(taskType) || "7".equals(taskType);
            String chapterId = "";
            ARouter.getInstance().build("/studentTask/list")
                    .withInt("intent_type", StudentTaskListActivity.INTENT_TYPE_TOP)
                    .withString("chapterId", chapterId)
                    .withBoolean("isClassRoom", isClassRoom)
                    .withString("subjectId", subjectId)
                    .navigation();
        }
    }
}
