package com.almevel.task.correct.fragment

import androidx.lifecycle.MutableLiveData
import com.almevel.base.base.viewmodel.BaseViewModel
import com.zhouyou.http.model.UploadFile
import java.io.File

/**
 * Same shape as TeaCorrectExerciseViewModel, but marking results arrive as SubmitResult. A
 * LiveData holds one value, so repeated calls keep only the latest.
 */
class TeaCorrectStudentViewModel :BaseViewModel<TeaCorrectStudentModel,String>(TeaCorrectStudentModel::class.java) {

    val liveDataMarkingByQuestion :MutableLiveData<SubmitResult> = MutableLiveData()

    val liveDataSaveCommentImg :MutableLiveData<CommentResult> = MutableLiveData()

    fun markByQuestion(markingJson:String?,isLoading:Boolean) {
        model.markByQuestion(markingJson,isLoading,liveDataMarkingByQuestion)
    }

    fun saveCommentImg(map: Map<String, String>, files: List<UploadFile>, file: File) {
        model.saveCommentImg(map,files,file,liveDataSaveCommentImg)
    }

}
