/*
 * Declares four MutableLiveData fields and hands each one to ResPreviewModel with the matching
 * request, so the model can deliver results through them instead of return values. Each field is
 * created once with the ViewModel, so observers keep the same instance across repeated calls.
 */
package com.almevel.res.respreview

import androidx.lifecycle.MutableLiveData
import com.almevel.base.base.viewmodel.BaseViewModel
import com.almevel.base.bean.DataBean
import com.almevel.base.bean.ResPreviewBean

class ResPreviewViewModel : BaseViewModel<ResPreviewModel, String>(ResPreviewModel::class.java) {

    val liveDataAddFavorites: MutableLiveData<String> = MutableLiveData()

    val liveDataDeleteFavorites: MutableLiveData<String> = MutableLiveData()

    val liveDataPostPraise: MutableLiveData<LikeResult> = MutableLiveData()

    val liveDataPostContentData: MutableLiveData<ResPreviewBean> = MutableLiveData()

    fun addFavorite(currentBean: DataBean) {
        model.addFavorite(currentBean, liveDataAddFavorites)
    }

    fun deleteFavorite(faId: String) {
        model.deleteFavorite(faId, liveDataDeleteFavorites)
    }

    /**
     * shareType may be null here, unlike in postPraise, where it is required.
     */
    fun postContentData(bean: DataBean, shareType: String?) {
        model.postContentData(bean, shareType, liveDataPostContentData)
    }

    fun postPraise(currentBean: DataBean, shareType: String, like: String, isLike: Boolean) {
        model.postPraise(currentBean, shareType, like, isLike, liveDataPostPraise)
    }

}
