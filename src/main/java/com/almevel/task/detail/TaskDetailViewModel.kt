/*
 * Exposes task-detail operations to the UI through five LiveData streams. Each action method
 * passes its arguments to the model together with its own MutableLiveData, and a matching getter
 * returns that same instance so the screen can observe it. Getters return the mutable type, so
 * callers can also write to the streams.
 */
package com.almevel.task.detail

import androidx.lifecycle.MutableLiveData
import com.almevel.base.base.viewmodel.BaseViewModel
import com.almevel.base.bean.ClassesBean
import com.almevel.base.bean.TeacherTaskDetial
import com.almevel.task.detail.TaskDetailModel

class TaskDetailViewModel : BaseViewModel<TaskDetailModel, String>(TaskDetailModel::class.java) {


    /**
     * Each stream is created once per ViewModel and never replaced, so an observer attached
     * through a getter stays linked to the stream that later calls hand to the model.
     */
    private val liveDataGetEduClass = MutableLiveData<ArrayList<ClassesBean>>()
    private val liveDataDetailByTask = MutableLiveData<TeacherTaskDetial>()
    private val liveDataTeaFinishTask = MutableLiveData<String>()
    private val liveDataDeleteTask = MutableLiveData<String>()
    private val liveDataRemindStudent = MutableLiveData<String>()

    fun deleteTask(taskId:String?){
        model.deleteTask(taskId,liveDataDeleteTask)
    }


    fun getDeleteTask():MutableLiveData<String>{
        return liveDataDeleteTask
    }

    /**
     * Both ids may be null and are forwarded unchanged.
     */
    fun loadTaskDetail(taskId:String?, classId:String?){
        model.loadTaskDetail(taskId, classId,liveDataDetailByTask)
    }

    fun loadEduClass(taskId:String?){
        model.loadEduClass(taskId,liveDataGetEduClass)
    }

    fun getTaskDetail():MutableLiveData<TeacherTaskDetial>{
        return liveDataDetailByTask
    }

    fun getEduClass():MutableLiveData<ArrayList<ClassesBean>>{
        return liveDataGetEduClass
    }


    fun remindStudent(taskId:String?,classId:String?){
        model.remindStudent(taskId,classId,liveDataRemindStudent)
    }

    fun getRemindStudent():MutableLiveData<String>{
        return liveDataRemindStudent
    }

    fun finishTask(taskId: String?){
        model.finishTask(taskId,liveDataTeaFinishTask)
    }

    fun getTeaFinishTask():MutableLiveData<String>{
        return liveDataTeaFinishTask
    }
}
