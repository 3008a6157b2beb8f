/*
 * Wraps the lesson-preparation endpoints as form POSTs. Most calls start a String map from the
 * user's uid (userParams, with bookId and dirId added by nodeParams), send it through send to the
 * interfaces base URL, and pass a Done callback whose onSuccess2000 writes into the caller's
 * LiveData. The two uploads and the package query build their own requests: they attach files or
 * use the question base URL. Every request, whichever way it is built, is registered with
 * addDisposable.
 */
package com.almevel.prepare.detail;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.model.BaseModel;
import com.almevel.base.bean.CoursewareBean;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.DataListBeans;
import com.almevel.base.bean.PeriodBean;
import com.almevel.base.bean.PeriodBeanNew;
import com.almevel.base.bean.PersonalLessonsBean;
import com.almevel.base.bean.QuestionGroupBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.http.BaseBallBack;
import com.almevel.base.http.HttpClient;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.prepare.lessonlist.PeriodActionEvent;
import com.zhouyou.http.model.UploadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The requests of lesson preparation: a textbook node's lessons (list, create, delete), a lesson's
 * courseware and its order, the personal plan images, and the resources and exercise packages to
 * choose from. Each result goes to the LiveData the view model hands in; every request ends with
 * loadComplete.
 */
public class LessonsDetailModel extends BaseModel {

    /** The host screen shows "上传中" on its upload button while plan images upload. */
    public static final String UPLOAD_STATE_EVENT = "uploadFiles";

    /** The list shows every lesson of a node on one page. */
    private static final String PAGE_SIZE = "100";

    /**
     * Only page 1 is ever requested, with PAGE_SIZE as the page size.
     */
    public void loadPeriods(ResourceId resourceId, MutableLiveData<ArrayList<PeriodBeanNew>> periods) {
        // resourceId must be non-null here, because nodeParams reads both ids directly. loadRes
        // and uploadResFile instead skip dirId when it is null.
        Map<String, String> params = nodeParams(resourceId);
        params.put("pageNum", "1");
        params.put("pageSize", PAGE_SIZE);
        send("api/edu/2/findPeriodPage", params, new Done<ArrayList<PeriodBeanNew>>() {
            @Override
            public void onSuccess2000(ArrayList<PeriodBeanNew> data) {
                periods.setValue(data);
            }
        });
    }

    public void createLesson(ResourceId resourceId, String name, MutableLiveData<String> refresh) {
        Map<String, String> params = nodeParams(resourceId);
        params.put("prepareName", name);
        // Study year and period are the values SaveDate holds at the moment of the call.
        params.put("studyYear", SaveDate.getInstance().getStudyYear());
        params.put("studyPeriod", SaveDate.getInstance().getStudyPeriod());
        send("api/edu/2/addPeriod", params, new Done<Object>() {
            @Override
            public void onSuccess2000(Object data) {
                // The refresh carries the name the caller supplied; the reply body is ignored.
                refresh.setValue(name);
            }
        });
    }

    /** "true" when the lesson already holds plan images or courseware. */
    public void checkEdited(PeriodBean bean, MutableLiveData<PeriodActionEvent> result) {
        Map<String, String> params = userParams();
        params.put("prepareId", bean.getPID());
        send("api/edu/isLessplanEdited", params, new Done<Boolean>() {
            @Override
            public void onSuccess2000(Boolean edited) {
                // Boolean.TRUE.equals treats a null reply as false, so the event flag is always
                // exactly "true" or "false".
                result.setValue(new PeriodActionEvent(String.valueOf(Boolean.TRUE.equals(edited)), bean));
            }
        });
    }

    public void deleteLesson(PeriodBean bean, MutableLiveData<String> deleted) {
        Map<String, String> params = userParams();
        params.put("prepareId", bean.getPID());
        send("api/edu/delPeriod", params, new Done<Object>() {
            @Override
            public void onSuccess2000(Object data) {
                // Emits the PID of the lesson just deleted; the reply body is unused.
                deleted.setValue(bean.getPID());
            }
        });
    }

    public void loadCoursewares(String pId, MutableLiveData<ArrayList<CoursewareBean>> coursewares) {
        Map<String, String> params = userParams();
        params.put("prepareId", pId);
        send("api/edu/getResByPrepare", params, new Done<ArrayList<CoursewareBean>>() {
            @Override
            public void onSuccess2000(ArrayList<CoursewareBean> data) {
                coursewares.setValue(data);
            }
        });
    }

    /** A failed lookup delivers null, so the screen can take the next tap. */
    public void loadResFile(String userId, String resId, MutableLiveData<DataBean> resFile) {
        // Built without userParams: this endpoint takes the user under userId, supplied by the
        // caller.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("resId", resId);
        send("api/resource/loadResourceFile", params, new Done<DataBean>() {
            @Override
            public void onSuccess2000(DataBean data) {
                resFile.setValue(data);
            }

            @Override
            public void otherCode(String msg, int code, boolean showMsg) {
                // The inherited handling runs first, then null is posted to the observer.
                super.otherCode(msg, code, showMsg);
                resFile.setValue(null);
            }
        });
    }

    public void savePrepare(String datas, String pid, MutableLiveData<String> saved) {
        Map<String, String> params = userParams();
        params.put("prepareId", pid);
        // datas is passed through as an already serialized string; nothing here builds or checks
        // it.
        params.put("datas", datas);
        send("api/edu/savePrepare", params, new Done<Object>() {
            @Override
            public void onSuccess2000(Object data) {
                // Emits the id of the lesson that was saved, not the reply.
                saved.setValue(pid);
            }
        });
    }

    /** Pictures taken for the courseware are uploaded as material (C004). */
    public void uploadResFile(String size, ResourceId resourceId, ArrayList<File> files,
                              MutableLiveData<ArrayList<DataBean>> uploaded) {
        uploadResFile(size, resourceId, "C004", files, uploaded);
    }

    /**
     * Uploads pictures into the chosen directory as resources of the given category, one request
     * a file (size holds their lengths, comma-separated in file order); each new resource is
     * delivered as it arrives.
     */
    public void uploadResFile(String size, ResourceId resourceId, String category, ArrayList<File> files,
                              MutableLiveData<ArrayList<DataBean>> uploaded) {
        // A null size yields no entries, and any file past the listed sizes falls back to its
        // length on disk. For example, size "10,20" with three files sends 10, 20 and the third
        // file's length().
        String[] sizes = size == null ? new String[0] : size.split(",");
        for (int i = 0; i < files.size(); i++) {
            // A fresh map is built for each file because the fileSize entry differs on each pass.
            Map<String, String> params = new HashMap<>();
            params.put("userId", GlobalVariable.getInstance().getUser().getUid());
            if (resourceId != null) {
                params.put("dirId", resourceId.getDirId());
            }
            params.put("category", category);
            params.put("fileSize", i < sizes.length ? sizes[i] : String.valueOf(files.get(i).length()));
            // Each request carries a one-file list. The requests are started one after another
            // without waiting, so their replies can arrive in any order.
            List<File> one = new ArrayList<>();
            one.add(files.get(i));
            // Each per-file request ends with its own Done.onFinish, so a batch of n files calls
            // loadComplete n times.
            addDisposable(HttpClient.post("api/resource/uploadResourceFile")
                    .baseUrl(PropertiesUtil.interfaces)
                    .params(params)
                    .addFileParams("file", uploadFiles(one), null)
                    .execute(new Done<DataBean>() {
                        @Override
                        public void onSuccess2000(DataBean data) {
                            // Each success posts a new one-element list. LiveData keeps only the
                            // latest value, so an observer that is inactive across several
                            // arrivals sees only the last file.
                            ArrayList<DataBean> list = new ArrayList<>();
                            list.add(data);
                            uploaded.setValue(list);
                        }
                    }));
        }
    }

    public void loadLessons(String lessonId, MutableLiveData<ArrayList<PersonalLessonsBean>> lessons) {
        Map<String, String> params = userParams();
        params.put("lessonPlanId", lessonId);
        send("api/edu/findLessonPics", params, new Done<ArrayList<PersonalLessonsBean>>() {
            @Override
            public void onSuccess2000(ArrayList<PersonalLessonsBean> data) {
                lessons.setValue(data);
            }
        });
    }

    public void uploadLessonPics(String lessonId, ArrayList<File> files,
                                 MutableLiveData<ArrayList<PersonalLessonsBean>> uploaded) {
        Map<String, String> params = userParams();
        params.put("lessonPlanId", lessonId);
        // The label is set before the request starts. onFinish resets it to 上传 whether the upload
        // succeeds or fails.
        LiveDatabus.getInstance().with(UPLOAD_STATE_EVENT, String.class).setValue("上传中");
        addDisposable(HttpClient.post("api/edu/addLessPlanPics")
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .addFileParams("files", uploadFiles(files), null)
                .execute(new Done<ArrayList<PersonalLessonsBean>>() {
                    @Override
                    public void onSuccess2000(ArrayList<PersonalLessonsBean> data) {
                        uploaded.setValue(data);
                    }

                    @Override
                    public void onFinish() {
                        // Calling super keeps the loadComplete from Done before the label is
                        // reset.
                        super.onFinish();
                        LiveDatabus.getInstance().with(UPLOAD_STATE_EVENT, String.class).setValue("上传");
                    }
                }));
    }

    /**
     * position is only echoed back to the observer; the server receives just uid and the file id.
     */
    public void deleteLessonPic(int position, String uid, String fileId, MutableLiveData<Integer> deleted) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("id", fileId);
        send("api/edu/delLessonPics", params, new Done<Object>() {
            @Override
            public void onSuccess2000(Object data) {
                deleted.setValue(position);
            }
        });
    }

    /** One page of the teacher's own resources in the directory, of one category (empty: all). */
    public void loadRes(ResourceId resourceId, String category, String page, String pageSize,
                        MutableLiveData<ArrayList<DataBean>> resources) {
        Map<String, String> params = userParams();
        // A null resourceId or an empty category leaves that key out of the form instead of
        // sending an empty value.
        if (resourceId != null) {
            params.put("dirId", resourceId.getDirId());
        }
        if (!TextUtils.isEmpty(category)) {
            params.put("category", category);
        }
        params.put("pageNum", page);
        params.put("pageSize", pageSize);
        send("api/resource/findResourceFileByType", params, new Done<DataListBeans>() {
            @Override
            public void onSuccess2000(DataListBeans data) {
                // A null reply or a null list becomes an empty list, so observers never receive
                // null. The result is copied into a new ArrayList to match the LiveData type.
                List<DataBean> list = data == null ? null : data.getDataList();
                resources.setValue(list == null ? new ArrayList<>() : new ArrayList<>(list));
            }
        });
    }

    /** One page of exercise packages: source is myCreate, myFavorite or myShared. */
    public void loadPackages(ResourceId resourceId, String source, String page,
                             MutableLiveData<QuestionGroupBean> packages) {
        Map<String, String> params = new HashMap<>();
        // This endpoint takes userId and pageIndex and uses the question base URL, so it cannot go
        // through send.
        params.put("userId", GlobalVariable.getInstance().getUser().getUid());
        params.put("source", source);
        // A null resourceId sends an empty subjectId rather than omitting the key.
        params.put("subjectId", resourceId == null ? "" : resourceId.getSubjectId());
        params.put("pageIndex", page);
        addDisposable(HttpClient.post("external/queryPack.api")
                .baseUrl(PropertiesUtil.question)
                .params(params)
                .execute(new Done<QuestionGroupBean>() {
                    @Override
                    public void onSuccess2000(QuestionGroupBean data) {
                        packages.setValue(data);
                    }
                }));
    }

    /**
     * Each part is named after the file's own name.
     */
    private static List<UploadFile> uploadFiles(List<File> files) {
        List<UploadFile> list = new ArrayList<>();
        for (File file : files) {
            list.add(new UploadFile(file.getName(), file));
        }
        return list;
    }

    /**
     * Reads the current user on every call; getUser() must not be null.
     */
    private Map<String, String> userParams() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", GlobalVariable.getInstance().getUser().getUid());
        return params;
    }

    private Map<String, String> nodeParams(ResourceId resourceId) {
        Map<String, String> params = userParams();
        // Reads both ids directly, so resourceId must be non-null.
        params.put("bookId", resourceId.getBookId());
        params.put("dirId", resourceId.getDirId());
        return params;
    }

    /**
     * Every request that goes through here posts its form to PropertiesUtil.interfaces and is
     * registered with addDisposable.
     */
    private <T> void send(String path, Map<String, String> params, BaseBallBack<T> callBack) {
        addDisposable(HttpClient.post(path)
                .baseUrl(PropertiesUtil.interfaces)
                .params(params)
                .execute(callBack));
    }

    /** Ends the request's load state on the view model, reply or failure. */
    private abstract class Done<T> extends BaseBallBack<T> {
        /**
         * loadComplete runs here for every request whose callback extends Done.
         */
        @Override
        public void onFinish() {
            loadComplete();
        }
    }
}
