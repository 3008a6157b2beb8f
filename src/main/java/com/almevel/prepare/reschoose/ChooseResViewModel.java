package com.almevel.prepare.reschoose;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.prepare.detail.LessonsDetailModel;

import java.io.File;
import java.util.ArrayList;

/**
 * The resources to choose from, a page at a time, and the ones just uploaded from the camera or
 * the album.
 */
public class ChooseResViewModel extends BaseViewModel<LessonsDetailModel, ArrayList<DataBean>> {

    private final MutableLiveData<ArrayList<DataBean>> resList = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<DataBean>> uploadSuccess = new MutableLiveData<>();

    public ChooseResViewModel() {
        super(LessonsDetailModel.class);
    }

    public LiveData<ArrayList<DataBean>> resListLiveData() {
        return resList;
    }

    public LiveData<ArrayList<DataBean>> uploadSuccessLiveData() {
        return uploadSuccess;
    }

    /** showLoading: a loading dialog while the page loads (the pull-to-refresh header shows otherwise). */
    public void loadRes(ResourceId resourceId, String chooseType, String page, String pageSize, boolean showLoading) {
        if (showLoading) {
            onLoading("加载中...");
        }
        model.loadRes(resourceId, chooseType, page, pageSize, resList);
    }

    public void uploadFiles(ResourceId resourceId, String category, String sizes, ArrayList<File> files) {
        onLoading("上传中...");
        model.uploadResFile(sizes, resourceId, category, files, uploadSuccess);
    }
}
