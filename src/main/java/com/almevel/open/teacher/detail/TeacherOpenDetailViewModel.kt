/*
 * Serves the teacher's view of one open assignment: its class list, per-class completion details,
 * finished students, and the remind, finish and delete actions. Each public action method passes
 * its ids to the model from BaseViewModel along with one private MutableLiveData, and the screen
 * reads that same holder through the matching getter. The holders are created once per ViewModel,
 * so observers attached through the getters stay valid across repeated calls; the code imposes no
 * call order.
 */
package com.almevel.open.teacher.detail

import androidx.lifecycle.MutableLiveData

import com.almevel.base.base.viewmodel.BaseViewModel
import com.almevel.base.bean.ClassesBean
import com.almevel.base.bean.OpenTaskFinishedStudentBean
import com.almevel.base.bean.OpenTaskTeacherDetailsBean

import com.almevel.open.teacher.detail.TeacherOpenDetailModel

/**
 * 教师端开放作业详情功能模块
 */
class TeacherOpenDetailViewModel : BaseViewModel<TeacherOpenDetailModel, String>(TeacherOpenDetailModel::class.java) {

    /**
     * Each holder below belongs to exactly one action method and one getter; no holder is passed
     * to two different model calls.
     */
    private val liveDataEduClass = MutableLiveData<ArrayList<ClassesBean>>()
    private val liveDataOpenTaskDetail = MutableLiveData<OpenTaskTeacherDetailsBean>()
    private val liveDataOpenTaskStudentDetail = MutableLiveData<ArrayList<OpenTaskFinishedStudentBean>>()

    // 结束开放作业
    private val liveDataTeaFinishTask = MutableLiveData<String>()
    // 删除开放作业
    private val liveDataTeaDeleteTask = MutableLiveData<String>()
    // 提醒学生完成作业
    private val liveDataOpenTaskRemindStuden = MutableLiveData<String>()

    /**
     * 删除班级开放作业
     */
    fun deleteTask(taskId: String?) {
        this.model.deleteTask(taskId, liveDataTeaDeleteTask)
    }

    /**
     * 获取班级列表
     */
    fun loadClasses(taskId: String?) {
        this.model.loadClasses(taskId, liveDataEduClass)
    }

    /**
     * The getters return the mutable holder itself rather than a read-only LiveData, so a caller
     * can also set values on it.
     */
    fun getLiveDataEduClass(): MutableLiveData<ArrayList<ClassesBean>> {
        return liveDataEduClass
    }

    fun getLiveDataOpenTaskDetail(): MutableLiveData<OpenTaskTeacherDetailsBean> {
        return liveDataOpenTaskDetail
    }

    fun getLiveDataOpenTaskRemindStuden(): MutableLiveData<String> {
        return liveDataOpenTaskRemindStuden
    }

    fun getLiveDataOpenTaskStudentDetail(): MutableLiveData<ArrayList<OpenTaskFinishedStudentBean>> {
        return liveDataOpenTaskStudentDetail
    }

    fun getLiveDataTeaDeleteTask(): MutableLiveData<String> {
        return liveDataTeaDeleteTask
    }

    fun getLiveDataTeaFinishTask(): MutableLiveData<String> {
        return liveDataTeaFinishTask
    }

    /**
     * 老师端班级开放作业完成信息
     */
    fun loadOpenTaskDetail(taskId: String?, classId: String?) {
        // taskId and classId stay nullable and are passed on unchanged; any check on them is left
        // to the model.
        this.model.loadOpenTaskDetail(taskId, classId, liveDataOpenTaskDetail)
    }

    /**
     * 老师端提醒学生完成作业
     */
    fun loadRemindStudents(taskId: String?, classId: String?) {
        this.model.loadRemindStudents(taskId, classId, liveDataOpenTaskRemindStuden)
    }

    /**
     * 老师端学生完成信息
     */
    fun loadFinishedStudents(taskId: String?, classId: String?) {
        this.model.loadFinishedStudents(taskId, classId, liveDataOpenTaskStudentDetail)
    }

    /**
     * 结束开放作业
     */
    fun finishTask(taskId: String?) {
        this.model.finishTask(taskId, liveDataTeaFinishTask)
    }

}
