/*
 * Passes marking and comment-image requests to TeaCorrectExerciseModel, each with its own
 * MutableLiveData, so the model can deliver the result to observers.
 */
package com.almevel.task.correct.fragment

import androidx.lifecycle.MutableLiveData
import com.almevel.base.base.viewmodel.BaseViewModel
import com.zhouyou.http.model.UploadFile
import java.io.File

class TeaCorrectExerciseViewModel :BaseViewModel<TeaCorrectExerciseModel,String>(TeaCorrectExerciseModel::class.java) {

    val liveDataMarkingByQuestion :MutableLiveData<SubmitResult> = MutableLiveData()

    val liveDataSaveCommentImg :MutableLiveData<CommentResult> = MutableLiveData()

    /**
     * markingJson may be null; it and isLoading reach the model unchanged.
     */
    fun markByQuestion(markingJson:String?,isLoading:Boolean) {
        model.markByQuestion(markingJson,isLoading,liveDataMarkingByQuestion)
    }

    fun saveCommentImg(map: Map<String, String>, files: List<UploadFile>, file: File) {
        model.saveCommentImg(map,files,file,liveDataSaveCommentImg)
    }

}
