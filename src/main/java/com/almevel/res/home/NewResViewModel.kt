/*
 * Forwards resource actions (favorite add and delete, share and cancel share, praise, content
 * posting) straight to the NewResModel held as model. No LiveData is declared here, so any result
 * must come from the model itself.
 */
package com.almevel.res.home

import android.content.Context
import com.almevel.base.base.viewmodel.BaseViewModel
import com.almevel.base.bean.DataBean
import com.almevel.res.home.NewResModel

class NewResViewModel : BaseViewModel<NewResModel, String>(NewResModel::class.java){

    companion object {
        const val EVENT_CANCEL_SHARE_RES = "cancelShareMineRes"
    }

    fun deleteFavorite(context: Context, faId:String) {
        model.deleteFavorite(context, faId)
    }

    fun cancelShareRes(resId:String) {
        model.cancelShareRes(resId)
    }

    fun shareRes(context: Context, resId: String) {
        model.shareRes(context, resId)
    }

    /**
     * Both like and isLike reach the model unchanged; nothing here checks that they agree.
     */
    fun postPraise(context: Context, bean: DataBean, like:String, isLike:Boolean) {
        model.postPraise(context, bean, like, isLike)
    }

    fun addFavorite(name: String, bean: DataBean) {
        model.addFavorite(name, bean)
    }

    fun postResContent(bean: DataBean) {
        model.postResContent(bean)
    }
}
