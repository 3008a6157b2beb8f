package com.almevel.task.correct.fragment

import androidx.lifecycle.MutableLiveData
import com.almevel.base.base.viewmodel.BaseViewModel
import com.zhouyou.http.model.UploadFile
import java.io.File
import unnamed.ExerciseMarkingResult
import unnamed.SaveCommentImgResult
import unnamed.TeaCorrectExerciseModel

/**
 * Each call hands the model its LiveData. A LiveData holds one value, so a later result replaces
 * an earlier one.
 */
class TeaCorrectExerciseViewModel :BaseViewModel<TeaCorrectExerciseModel,String>(TeaCorrectExerciseModel::class.java) {

    val liveDataMarkingByQuestion :MutableLiveData<ExerciseMarkingResult> = MutableLiveData()

    val liveDataSaveCommentImg :MutableLiveData<SaveCommentImgResult> = MutableLiveData()

    /**
     * markingJson may be null and is passed on as is.
     */
    fun markByQuestion(markingJson:String?,isLoading:Boolean) {
        model.markByQuestion(markingJson,isLoading,liveDataMarkingByQuestion)
    }

    fun saveCommentImg(map: Map<String, String>, files: List<UploadFile>, file: File) {
        model.saveCommentImg(map,files,file,liveDataSaveCommentImg)
    }

}
