/*
 * Serves the lesson-preparation resource screen: it loads coursewares and a single resource file,
 * saves the preparation, and uploads files. Every action passes its arguments and one private
 * MutableLiveData to the model from BaseViewModel, and the UI reads that holder through the getter
 * of the matching name. Each holder is created once and reused for every call.
 */
package com.almevel.prepare.detail

import androidx.lifecycle.MutableLiveData

import com.almevel.base.base.viewmodel.BaseViewModel
import com.almevel.base.bean.CoursewareBean
import com.almevel.base.bean.DataBean
import com.almevel.base.bean.ResourceId

import java.io.File


/**
 * 备课资源的功能模块
 */
class LessonsDetailViewModel : BaseViewModel<LessonsDetailModel, String>(LessonsDetailModel::class.java) {

    private val liveDataRes = MutableLiveData<ArrayList<CoursewareBean>>()
    private val liveDataResFile = MutableLiveData<DataBean>()
    private val liveDataUploadResFile = MutableLiveData<ArrayList<DataBean>>()
    private val liveDataSavePrepare = MutableLiveData<String>()

    fun getLiveDataRes(): MutableLiveData<ArrayList<CoursewareBean>> {
        return liveDataRes
    }

    fun getLiveDataResFile(): MutableLiveData<DataBean> {
        return liveDataResFile
    }

    fun getLiveDataSavePrepare(): MutableLiveData<String> {
        return liveDataSavePrepare
    }

    fun getLiveDataUploadResFile(): MutableLiveData<ArrayList<DataBean>> {
        return liveDataUploadResFile
    }

    fun loadCoursewares(pId: String?) {
        this.model.loadCoursewares(pId, liveDataRes)
    }

    fun loadResFile(userId: String?, resId: String?) {
        this.model.loadResFile(userId, resId, liveDataResFile)
    }

    // 保存备课
    fun savePrepare(datas: String?, pid: String?) {
        this.model.savePrepare(datas, pid, liveDataSavePrepare)
    }

    /**
     * uploadFile is non-null while size and resourceId may be null, and the list is passed on
     * unchanged; results go to a list of DataBean, unlike loadResFile, whose holder takes a single
     * DataBean.
     */
    fun uploadResFile(size: String?, resourceId: ResourceId?, uploadFile: ArrayList<File>) {
        this.model.uploadResFile(size, resourceId, uploadFile, liveDataUploadResFile)
    }

}
