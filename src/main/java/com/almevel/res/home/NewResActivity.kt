package com.almevel.res.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.almevel.base.base.GlobalVariable
import com.almevel.base.base.view.BaseMvvmActivity
import com.almevel.base.bean.DataBean
import com.almevel.base.bean.ResourceId
import com.almevel.base.livedatabus.LiveDatabus
import com.almevel.comm.util.JsonUtil2
import com.almevel.mumuview.view.SelectBookAndDirView
import com.almevel.res.R
import com.almevel.res.ResBaseMvvmFragment
import com.almevel.res.databinding.ResActivityNewResBinding
import com.almevel.res.mine.ResMineFragment
import com.almevel.res.move.ResMoveLocationActivity
import com.almevel.res.official.ResOfficialFragment
import com.almevel.res.region.ResRegionFragment
import com.almevel.res.schoolbook.ResSchoolBookFragment
import com.almevel.res.share.ResShareFragment
import com.almevel.res.uploadres.SelectedResActivity
import com.almevel.res.view.ResChooseResLocationView

/**
 * The resource library: the lists of one textbook chapter (picked at the top), one place at a
 * time (the user's own lists, official, shared, school and region resources). The type and order
 * pickers of the top bar filter the list shown; a teacher uploads from here and starts a
 * micro-course. Extra "canChange" false keeps the chapter as it is.
 */
@Route(path = "/res/reslist")
class NewResActivity : BaseMvvmActivity<ResActivityNewResBinding, NewResViewModel>() {

    /** Hands out the chapter the lists show. */
    interface DirProvider {
        fun provide(): ResourceId
    }

    companion object : NewResActivity.DirProvider {
        /** The chapter the lists show; a list reloads when it is shown and this has changed. */
        var resourceInfo: ResourceId = ResourceId().apply { dirId = "" }

        val currentDir: ResourceId
            get() = resourceInfo

        override fun provide(): ResourceId = resourceInfo
    }

    private lateinit var mine: ResMineFragment
    private var official: ResOfficialFragment? = null
    private var share: ResShareFragment? = null
    private var school: ResSchoolBookFragment? = null
    private var region: ResRegionFragment? = null
    private var current: ResBaseMvvmFragment<*, *>? = null

    override fun getViewModel(): NewResViewModel {
        return ViewModelProvider(this).get(NewResViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.res_activity_new_res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBack()
        setTitle("教学资源")
        val chosen = GlobalVariable.resourceId
        resourceInfo = chosen ?: ResourceId().apply { dirId = "" }
        dataBinding.newResDirView.setResourceId(chosen)
        dataBinding.newResDirView.initView()
        if (!intent.getBooleanExtra("canChange", true)) {
            dataBinding.newResDirView.setCanChange(false)
        }
        dataBinding.newResDirView.setListener { onDirSelected(it) }
        if (resourceInfo.dirId == null) {
            resourceInfo.dirId = ""
        }
        mine = ResMineFragment(resourceInfo.dirId)

        dataBinding.resLocationView.setOnChangeListener { name ->
            showPlace(ResChooseResLocationView.locationNames.indexOf(name))
        }
        dataBinding.resTypeView.setOnChangeListener { type -> current?.onFilterChanged(0, type) }
        dataBinding.resShareSelectView.setOnChangeListener { most -> current?.onFilterChanged(1, most) }
        val teacher = GlobalVariable.getInstance().user.identity.identity == 1
        dataBinding.resBottomLayout.visibility = if (teacher) View.VISIBLE else View.GONE
        dataBinding.resUploadBtn.setOnClickListener {
            SelectedResActivity.start(this, dataBinding.resTypeView.chooseType, resourceInfo.dirId)
        }
        dataBinding.resWkjBtn.setOnClickListener {
            ARouter.getInstance().build("/res/wkj").withInt("type", 1).navigation(this)
        }
        dataBinding.resErrorView.visibility = View.GONE
        hideSelectLayout()

        val reload = Observer<Any> { current?.refreshFragment() }
        LiveDatabus.getInstance().with(NewResViewModel.EVENT_CANCEL_SHARE_RES).observe(this, reload)
        LiveDatabus.getInstance().with(NewResModel.EVENT_SHARE_RES).observe(this, reload)
        LiveDatabus.getInstance().with(NewResModel.EVENT_DELETE_FAVORITE).observe(this, reload)
        showPlace(0)
    }

    private fun onDirSelected(resourceId: ResourceId) {
        resourceInfo = resourceId
        GlobalVariable.resourceId = resourceId
        ResourceId.saveResourceId(resourceId)
        if (current?.isResumed == true) {
            current?.refreshFragment()
        }
    }

    /**
     * Shows the list of the place at index of ResChooseResLocationView.locationNames: first the
     * user's own lists (a teacher's uploads, favourites and shares, a student's task resources
     * and favourites), then official, shared, school and region resources.
     */
    private fun showPlace(index: Int) {
        if (index < 0) {
            return
        }
        val ownLists = if (GlobalVariable.getInstance().user.identity.identity == 1) 3 else 2
        val dirId = resourceInfo.dirId
        val fragment: ResBaseMvvmFragment<*, *> = when {
            index < ownLists -> mine
            index == ownLists -> official ?: ResOfficialFragment(dirId).also { official = it }
            index == ownLists + 1 -> share ?: ResShareFragment(dirId).also { share = it }
            index == ownLists + 2 -> school ?: ResSchoolBookFragment(dirId).also { school = it }
            else -> region ?: ResRegionFragment(dirId).also { region = it }
        }
        // the own lists have their type picker beside their upload button, and no order
        val filters = if (fragment === mine) View.GONE else View.VISIBLE
        dataBinding.resTypeView.visibility = filters
        dataBinding.resShareSelectView.visibility = filters
        dataBinding.resTypeView.chooseType = ""
        dataBinding.resTypeView.setType(0)
        dataBinding.resShareSelectView.setType(0)
        if (fragment !== current) {
            supportFragmentManager.beginTransaction().replace(R.id.myFragmentLayout, fragment).commitNow()
            current = fragment
        }
        if (!fragment.isResumed) {
            return
        }
        if (fragment === mine) {
            mine.page = 1
            mine.loadData(true, index)
        } else {
            fragment.onShow()
        }
    }

    /** Leaves check mode: the check and action bars go away, the rows show no check marks. */
    fun hideSelectLayout() {
        dataBinding.selectCountLayout.visibility = View.GONE
        dataBinding.selectActionLayout.visibility = View.GONE
        if (mine.isAdded && mine.view != null) {
            mine.updateAdapterState(false)
        }
    }

    fun share(bean: DataBean) {
        viewModel.shareRes(this, bean.uid)
    }

    fun cancelShare(bean: DataBean) {
        viewModel.cancelShareRes(bean.uid)
    }

    fun cancelFavorite(bean: DataBean) {
        viewModel.deleteFavorite(this, bean.id)
    }

    /** Moves the resource to another category or chapter of the book shown. */
    fun move(bean: DataBean) {
        val intent = Intent(this, ResMoveLocationActivity::class.java)
        intent.putExtra("beans", arrayListOf(bean))
        intent.putExtra("resourceId", JsonUtil2.fromJson(JsonUtil2.toJson(resourceInfo), ResourceId::class.java))
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SelectBookAndDirView.SELECT_REQUEST_CODE) {
            dataBinding.newResDirView.onActivityResult(requestCode, data)
        }
    }
}
