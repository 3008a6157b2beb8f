/*
 * Builds the teacher home screen, which shows the profile, a banner, the question basket, a task
 * grid, taught subjects, classes, class stats and the latest notice. setView runs each init step
 * once. Each step asks the activity-scoped TeacherHomeViewModel to load data and observes the
 * result through LiveDatabus keys or LiveData. The observers refill the shared lists, publish them
 * to GlobalVariable, notify the adapters and switch the empty views. EventBus is registered while
 * the view exists and brings reloads, name changes and basket-save notices. The isLoad flag and
 * ExercisesGroupingUtils.isUploadingBasket together decide when the basket is fetched from the
 * server again.
 */
package com.almevel.main.homepage.teacher

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.almevel.base.base.GlobalVariable
import com.almevel.base.base.view.BaseMvvmFragment
import com.almevel.base.base.view.ViewStatus
import com.almevel.base.bean.ClassesBean
import com.almevel.base.bean.EventBusMsg
import com.almevel.base.bean.GiveLessonsSubjectBean
import com.almevel.base.bean.ImageMainBean
import com.almevel.base.bean.MsgBoxBean
import com.almevel.base.bean.QuestionBasketBean
import com.almevel.base.bean.TeaGiveLessons
import com.almevel.base.bean.User
import com.almevel.base.event.QuestionBasketSaveEvent
import com.almevel.base.event.SubjectOrClassChangeMsg
import com.almevel.base.livedatabus.LiveDatabus
import com.almevel.base.util.DialogUtil
import com.almevel.base.util.ExercisesGroupingUtils
import com.almevel.base.util.PropertiesUtil
import com.almevel.base.util.StringUtils
import com.almevel.main.R
import com.almevel.main.barcode.core.CaptureActivity
import com.almevel.main.databinding.MainFragmentHomeTeacherBinding
import com.almevel.main.homepage.teacher.adapter.MainHomeSubjectAdapter
import com.almevel.main.msg.detail.MsgDetailActivity
import com.almevel.main.myclass.detail.TeacherClassContactsActivity
import com.almevel.main.myclass.list.MyClassListActivity
import com.almevel.mine.setting.teaching.addclass.AddClassActivity
import com.almevel.main.mycourses.MyCoursesActivity
import com.almevel.mumuview.view.MyScrollView
import com.almevel.mumuview.web.WebActivity
import java.io.Serializable
import java.util.Locale
import org.greenrobot.eventbus.ThreadMode
import com.zhpan.bannerview.holder.ViewHolder
import com.zhpan.bannerview.holder.HolderCreator
import com.zhpan.bannerview.constants.IndicatorStyle
import com.almevel.main.homepage.teacher.adapter.BasketGridAdapter
import com.almevel.main.homepage.teacher.adapter.ClassListAdapter
import com.almevel.comm.util.DateFormats
import com.almevel.comm.util.DensityUtil
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.launcher.ARouter
import com.almevel.mumuclass.lib_common.utils.ImageLoader
import com.almevel.comm.listener.OnItemClickListener
import com.almevel.comm.util.PermissionCallback
import com.almevel.comm.util.PermissionRequester
import com.almevel.comm.util.ScreenUtil
import org.greenrobot.eventbus.Subscribe
import com.almevel.main.homepage.teacher.adapter.TaskGridAdapter
import com.almevel.comm.util.ToastUtil

/**
 * Registers the fragment under this ARouter path, so other modules can create it by path without a
 * compile-time reference.
 */
@Route(path = "/main/teacherHome")
class TeacherHomeFragment : BaseMvvmFragment<MainFragmentHomeTeacherBinding, TeacherHomeViewModel>(),
    HolderCreator<TeacherHomeFragment.GuideBannerHolder>, View.OnClickListener {
    /**
     * True while a basket reload is in flight. onResume and questionBasketSaveEvent set it before
     * calling loadBasketData. It is cleared when loadBasketData skips because of an upload, or
     * when viewSate reports LOAD_COMPLETE, so reloads never overlap.
     */
    private var isLoad = false
    /**
     * The last basket received on BASKET_INFO_KEY, or null when none came back. Its packName is
     * passed when the basket screen opens.
     */
    private var basketBean: QuestionBasketBean? = null
    /**
     * The box chosen by showNotice. The notice click listener reads it at tap time, so a later
     * showNotice call changes what a tap opens.
     */
    private var noticeBox: MsgBoxBean? = null
    /**
     * Assigned in setView before bindUserInfo reads it. Any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var user: User

    /**
     * This list and classList are the same objects that the adapters hold. Observers clear and
     * refill them in place instead of replacing them, so notifyDataSetChanged sees the new rows.
     */
    private val subjectList = mutableListOf<GiveLessonsSubjectBean>()
    private val classList = mutableListOf<ClassesBean>()
    /**
     * Starts as an empty model, so onClick can read ids from it before the first stats emission
     * arrives.
     */
    private var classModel: ClassStatsModel = ClassStatsModel()

    /**
     * The pending count adds a grey prefix only when it is non-empty and not "0". For example, "3"
     * shows "待批阅3,去看看", while "0" or "" shows just "去看看". The record-count check compares the raw
     * string, so only exactly "0" picks the no-record sentence.
     */
    private fun bindClassStats() {
        val pendingCount = classModel.getPendingCount()
        if (!TextUtils.isEmpty(pendingCount) && "0" != pendingCount) {
            dataBinding.taskMoreText.text = Html.fromHtml(String.format("<font color='#999999'>待批阅%s</font>,去看看", pendingCount))
        } else {
            dataBinding.taskMoreText.text = "去看看"
        }

        // Each count is passed through formatCount for display, while the checks above use the
        // unformatted strings.
        dataBinding.commentCountText.text = classModel.formatCount(classModel.getCommentCount())
        dataBinding.recordCountText.text = classModel.formatCount(classModel.getRecordCount())
        dataBinding.taskCountText.text = classModel.formatCount(classModel.getTaskCount())
        if ("0" == classModel.getRecordCount()) {
            dataBinding.classDescText.text = "今天还没有上课记录～！"
        } else {
            dataBinding.classDescText.text = "今天有新的课堂记录产生，回顾一下吧～！"
        }
    }

    /**
     * Reached only from the allow button of the explanation dialog in checkCameraPermission. A
     * grant opens the scanner. A denial with doNotAskAgain means the system prompt will not appear
     * again, so the dialog offers the app settings page instead; any other denial only shows a
     * toast.
     */
    private fun requestCameraPermission() {
        PermissionRequester.with(this)
            .permission(Manifest.permission.CAMERA)
            .request(object : PermissionCallback {
                override fun onDenied(permissions: List<String>?, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        val message = "为了能扫描二维码，请前往设置-应用-" + PropertiesUtil.appName + "-权限中打开相机权限，否则功能无法正常运行！"
                        DialogUtil.showCheckPermissionDialog(activity, "权限提示", message, "去设置", object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                try {
                                    // Opens the app-details settings for the package named by
                                    // PropertiesUtil.PROCESS_NAME. startActivity throws if no
                                    // activity handles the intent, and that exception is printed
                                    // and swallowed here.
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    val uri = Uri.fromParts("package", PropertiesUtil.PROCESS_NAME, null)
                                    intent.data = uri
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        })
                    } else {
                        ToastUtil.show("您已拒绝了相机权限")
                    }
                }

                override fun onGranted(permissions: List<String>?, allGranted: Boolean) {
                    // allGranted is not checked, because CAMERA is the only permission requested.
                    CaptureActivity.start(getActivity(), null)
                }
            })
    }

    /**
     * While a local basket is still uploading, a server reload would reach the BASKET_INFO_KEY
     * observer, which clears and refills the local records. So the method bails out and resets
     * isLoad, letting the next onResume or save event retry. On the normal path isLoad stays true
     * until LOAD_COMPLETE.
     */
    private fun loadBasketData() {
        val record = ExercisesGroupingUtils.getInstence()
        if (record.isUploadingBasket) {
            isLoad = false
            return
        }

        viewModel.loadQuestionBasket()
    }

    private fun observeViewModel() {
        // The three count loads are requested before observing. LiveData hands its latest value to
        // a new observer, so a value set in between is still delivered.
        viewModel.loadTaskCounts()
        viewModel.loadCommentScore()
        viewModel.loadRecordCount()

        viewModel.getClassStatsLiveData().observe(viewLifecycleOwner,
            Observer<ClassStatsModel> { basketModel ->
                classModel = basketModel
                bindClassStats()
            })
    }

    /**
     * The load is requested before the adapter and observer exist. The list is filled only when
     * the CLASS_DATA_KEY observer runs.
     */
    private fun initClassList() {
        viewModel.loadClassData()
        val adapter = ClassListAdapter(getActivity(), classList)
        dataBinding.classListView.setAdapter(adapter)
        dataBinding.classListView.setOnItemClickListener { parent, view, position, id ->
            val intent = Intent(getActivity(), TeacherClassContactsActivity::class.java)
            // The position indexes classList directly, which matches the adapter because the
            // adapter holds the same list.
            val bean: ClassesBean = classList[position]
            intent.putExtra("className", bean.className)
            intent.putExtra("classId", bean.classId)
            val subjectsList = bean.subjects
            // Only the first subject's id is passed. A class with no subjects opens the contacts
            // screen without a subjectId extra.
            if (StringUtils.getListSize(subjectsList) > 0) {
                val subjectsBean = subjectsList[0]
                intent.putExtra("subjectId", subjectsBean!!.subjectId)
            }

            startActivity(intent)
        }

        LiveDatabus.getInstance().with(TeacherHomeViewModel.CLASS_DATA_KEY)
            .observe(viewLifecycleOwner, Observer { classes ->
                this@TeacherHomeFragment.classList.clear()
                // The payload is cast without a check. A null or non-list payload throws here.
                this@TeacherHomeFragment.classList.addAll(classes as List<ClassesBean>)
                // GlobalVariable receives this same list object, not a copy, so later clear and
                // addAll calls show through it.
                GlobalVariable.getInstance().classList = this@TeacherHomeFragment.classList
                adapter.notifyDataSetChanged()
                // An empty list hides both the list and the classroom stats layout and shows the
                // empty view. Tapping the empty view opens AddClassActivity through onClick.
                if (this@TeacherHomeFragment.classList.isEmpty()) {
                    dataBinding.classListView.visibility = View.GONE
                    dataBinding.classEmptyView.visibility = View.VISIBLE
                    dataBinding.classroomLayout.visibility = View.GONE
                } else {
                    dataBinding.classListView.visibility = View.VISIBLE
                    dataBinding.classEmptyView.visibility = View.GONE
                    dataBinding.classroomLayout.visibility = View.VISIBLE
                }

                // classList here is the fragment's property, since the lambda parameter is
                // classes. The more button shows from 5 classes up.
                if (classList.size > 4) {
                    dataBinding.classMoreText.visibility = View.VISIBLE
                } else {
                    dataBinding.classMoreText.visibility = View.GONE
                }
            })
    }

    private fun initTaskGrid() {
        val adapter = TaskGridAdapter(getActivity())
        dataBinding.taskGridView.setAdapter(adapter)
        // Clicks go to one shared, stateless listener whose position-to-route table must follow
        // the adapter's item order.
        dataBinding.taskGridView.setOnItemClickListener(TaskGridClickListener.instance)
    }

    private fun showBanner(imageMainBeans: List<ImageMainBean>) {
        // setHolderCreator(this) makes the banner build each page through createViewHolder.
        // create(...) is called last, after every setting is applied.
        dataBinding.bannerViewPager
            .setAutoPlay(true)
            .setCanLoop(true)
            .setIndicatorMargin(0, 0, 0, DensityUtil.dp2px(30f))
            .setIndicatorGap(DensityUtil.dp2px(3f))
            .setIndicatorColor(ContextCompat.getColor(activity, R.color.gray_b5), ContextCompat.getColor(activity, R.color.maincolor))
            .setIndicatorStyle(IndicatorStyle.DASH)
            .setIndicatorWidth(DensityUtil.dp2px(3f), DensityUtil.dp2px(4f))
            .setHolderCreator(this)
            .create(imageMainBeans)
    }

    private fun initScrollListener() {
        dataBinding.scrollView.setOnScrollListener(object : MyScrollView.ScrollListener {
            override fun onScroll(scrollY: Int) {
                // The title bar fades in after 100px of scroll, with alpha = (scrollY - 100) /
                // 100. For example, 150 gives 0.5 and 200 gives 1.0. At 100 or less it stays fully
                // transparent.
                if (scrollY > 100) {
                    dataBinding.titleLayout.setAlpha((scrollY - 100) / 100f)
                } else {
                    dataBinding.titleLayout.setAlpha(0f)
                }
            }
        })
    }

    private fun initSubjectList() {
        // Sticky observation also receives the last event posted before this registration, so the
        // subjects can load right away.
        LiveDatabus.getInstance().withSticky<Any>("getCurrentYearEvent")
            .observe(viewLifecycleOwner, Observer {
                viewModel.loadTeachSubjects()
            })

        // A horizontal list. A tap sends the whole subject list plus the tapped index, so
        // MyCoursesActivity can page between subjects.
        val linearLayoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false)
        dataBinding.subjectRecyclerView.setLayoutManager(linearLayoutManager)
        val adapter = MainHomeSubjectAdapter(getActivity(), subjectList)
        adapter.setListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                val intent = Intent(getActivity(), MyCoursesActivity::class.java)

                // mutableListOf returns an ArrayList, so this cast to Serializable succeeds.
                intent.putExtra("list", subjectList as Serializable)
                intent.putExtra("position", position)
                startActivity(intent)
            }
        })
        dataBinding.subjectRecyclerView.setAdapter(adapter)
        LiveDatabus.getInstance().with(TeacherHomeViewModel.SUBJECT_DATA_KEY).observe(viewLifecycleOwner, Observer { subjects ->
            subjectList.clear()
            subjectList.addAll(subjects as List<GiveLessonsSubjectBean>)
            // A copy is stored here, unlike classList, so the global snapshot does not change when
            // this list is cleared later.
            GlobalVariable.getInstance().lessonsSubjectBeanList = ArrayList(subjectList)
            // Keeps the first entry for each subjectId. For example, math/junior, math/senior and
            // english/junior give math with the junior phase plus english.
            GlobalVariable.getInstance().teaGiveLessonsList = subjectList.distinctBy { it.subjectId }.map {
                TeaGiveLessons().apply { subjectId = it.subjectId; subjectName = it.subjectName; studyPhase = it.studyPhase; studyPhaseName = it.studyPhaseName }
            }
            adapter.notifyDataSetChanged()
            if (subjectList.isEmpty()) {
                dataBinding.subjectEmptyView.visibility = View.VISIBLE
                dataBinding.subjectRecyclerView.visibility = View.GONE
            } else {
                dataBinding.subjectEmptyView.visibility = View.GONE
                dataBinding.subjectRecyclerView.visibility = View.VISIBLE
            }
        })
    }

    private fun initTestBasket() {
        val adapter = BasketGridAdapter(getActivity())
        dataBinding.testBasketGridView.setAdapter(adapter)
        // Grid positions 0 to 3 map to routes in BasketGridClickListener.
        dataBinding.testBasketGridView.setOnItemClickListener(BasketGridClickListener.instance)
        LiveDatabus.getInstance().with(TeacherHomeViewModel.BASKET_INFO_KEY)
            .observe(viewLifecycleOwner, Observer { basket ->
                basketBean = basket as QuestionBasketBean?
                if (basketBean != null) {
                    // The server's basket is the one the question screens add to and upload again.
                    val record = ExercisesGroupingUtils.getInstence()
                    record.clearRecords()
                    basketBean!!.getQuestionList().forEach { record.addToBasket(it) }
                    dataBinding.testBasketText!!.text =
                        String.format(
                            Locale.getDefault(),
                            "%d",
                            viewModel.countQuestions(basketBean!!.getQuestionList())
                        )
                } else {
                    val record = ExercisesGroupingUtils.getInstence()
                    record.clearRecords()
                }
            })
        // Every LOAD_COMPLETE on viewSate clears isLoad and shows the count held in the local
        // records, whichever load produced the status.
        viewModel.viewSate.observe(viewLifecycleOwner,
            Observer { viewStatus ->
                if (viewStatus === ViewStatus.LOAD_COMPLETE) {
                    isLoad = false
                    dataBinding.testBasketText!!.text =
                        String.format(
                            Locale.getDefault(),
                            "%d",
                            ExercisesGroupingUtils.getInstence().basketCount
                        )
                }
            })
    }


    private fun initNotice() {
        // A sticky observation on TeacherHomeModel's key, so the last posted message list is
        // delivered as soon as this registers.
        LiveDatabus.getInstance().withSticky<Any>(TeacherHomeModel.MSG_LIST_KEY)
            .observe(viewLifecycleOwner, Observer { boxes -> showNotice(boxes as List<MsgBoxBean>) })
    }

    private fun initBanner() {
        try {
            // Passes "2" when StringUtils.isPad reports a tablet and "1" otherwise. If the request
            // throws, the banner is hidden.
            viewModel.loadBannerImages(if (StringUtils.isPad(activity)) "2" else "1")
        } catch (e: Exception) {
            e.printStackTrace()
            dataBinding.bannerViewPager.visibility = View.GONE
        }

        LiveDatabus.getInstance().with(TeacherHomeViewModel.IMG_DATA_KEY).observe(viewLifecycleOwner, Observer { imageMainBeans ->
            val images = imageMainBeans as List<ImageMainBean>?
            if (images != null && !images.isEmpty()) {
                val list = ArrayList<ImageMainBean>(images)
                showBanner(list)
            } else {
                dataBinding.bannerViewPager.visibility = View.GONE
            }
        })
    }


    private fun bindClickListeners() {
        // Every view here routes to this fragment's onClick, which dispatches by view id.
        dataBinding.qrImage.setOnClickListener(this)
        dataBinding.btnQrTop.setOnClickListener(this)
        dataBinding.subjectEmptyView.setOnClickListener(this)
        dataBinding.classEmptyView.setOnClickListener(this)
        dataBinding.classEmptyButton.setOnClickListener(this)
        dataBinding.subjectEmptyButton.setOnClickListener(this)
        dataBinding.classMoreText.setOnClickListener(this)
        dataBinding.taskListText.setOnClickListener(this)
        dataBinding.helpText.setOnClickListener(this)
        dataBinding.commentLayout.setOnClickListener(this)
        dataBinding.taskLayout.setOnClickListener(this)
        dataBinding.recordLayout.setOnClickListener(this)
        dataBinding.testBasketMineText.setOnClickListener(this)
        dataBinding.testBasketText.setOnClickListener(this)
    }

    private fun bindUserInfo() {
        // A name lacking "老师" gets it appended, and one that already contains it is shown as is.
        // An empty or null name skips the suffix and is shown empty.
        var realName = user!!.realName
        if (!TextUtils.isEmpty(realName)) {
            if (!realName!!.contains("老师")) {
                realName = String.format("%s老师", realName)
            }
        }
        dataBinding.schoolNameText.text = user!!.teacherInfo.schoolName
        dataBinding.schoolNameTitleText.text = user!!.teacherInfo.schoolName
        dataBinding.nameText.text = realName
    }

    private fun checkCameraPermission() {
        // With camera access already granted, the scanner opens at once. Otherwise an explanation
        // dialog comes first, and its allow button starts the system request.
        if (!PermissionRequester.isGranted(activity, Manifest.permission.CAMERA)) {
            val message = ("为了能扫描二维码，请您允许\""
                    + PropertiesUtil.appName
                    + "\"向您获取\"相机\"权限！")
            DialogUtil.showCheckPermissionDialog(activity, "权限申请", message, "允许", "拒绝",
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        requestCameraPermission()
                    }
                })
        } else {
            CaptureActivity.start(getActivity(), null)
        }
    }

    // 初始化ViewModel
    override fun getViewModel(): TeacherHomeViewModel {
        // Scoped to the activity, so every fragment of that activity shares this instance and it
        // outlives this fragment's view.
        return ViewModelProvider(activity)[TeacherHomeViewModel::class.java]
    }

    // 获取布局文件
    override fun getLayoutId(): Int {
        return R.layout.main_fragment_home_teacher
    }

    override fun createViewHolder(): GuideBannerHolder {
        // The banner calls this for each page it builds.
        return GuideBannerHolder()
    }

    /**
     * An inner class, so it can use the fragment's context to load images and start WebActivity.
     */
    inner class GuideBannerHolder : ViewHolder<ImageMainBean> {
        override fun getLayoutId(): Int {
            return R.layout.main_activity_guide_item
        }

        override fun onBind(
            itemView: View,
            data: ImageMainBean,
            position: Int,
            size: Int
        ) {
            val imgShow: ImageView = itemView.findViewById(R.id.main_imageview)
            ImageLoader.load(context, imgShow, data.activityImgPath)
            imgShow.scaleType = ImageView.ScaleType.CENTER_CROP
            // Only banners with a non-empty activityImgUrl become clickable. They open that URL in
            // WebActivity with an empty title.
            if (!TextUtils.isEmpty(data.activityImgUrl)) {
                imgShow.setOnClickListener { WebActivity.start(context, "", data.activityImgUrl) }
            }
        }
    }

    fun showNotice(boxes: List<MsgBoxBean>) {
        noticeBox = null
        for (bean in boxes) {
            // The first box whose id is not "111" is shown. When every box has id "111", noticeBox
            // stays null.
            if ("111" != bean.boxId) {
                noticeBox = bean
                break
            }
        }

        // An empty list, or one where no box qualifies, hides the whole notice area.
        if (StringUtils.isEmpty(boxes) || noticeBox == null) {
            dataBinding.noticeLayout.visibility = View.GONE
            return
        }

        dataBinding.noticeLayout.visibility = View.VISIBLE

        // The unread marker shows for any non-zero unread count.
        if (noticeBox!!.unReadMsgCount == 0) {
            dataBinding.readStatusView.visibility = View.GONE
        } else {
            dataBinding.readStatusView.visibility = View.VISIBLE
        }

        val sb = StringBuilder()
        sb.append(DateFormats.parseTime(noticeBox!!.latestMsgCreateTime, "yyyy-MM-dd HH:mm:ss"))

        dataBinding.noticeTimeText.text = DateFormats.formatTime(noticeBox!!.latestMsgCreateTime)
        dataBinding.noticeMessageText.text = noticeBox!!.latestMsgContent
        // Box "4" replaces both title and message with fixed text, and box "5" sets only the
        // title. Any other box keeps the layout's title and shows latestMsgContent.
        if ("4" == noticeBox!!.boxId) {
            dataBinding.noticeTitleText.text = "集体备课"
            dataBinding.noticeMessageText.text = "有最新的集体备课消息，请查收!"
        } else if ("5" == noticeBox!!.boxId) {
            dataBinding.noticeTitleText.text = "任务"
            dataBinding.noticeMessageText.text = noticeBox!!.latestMsgContent
        }

        // The listener is set again on every call and reads noticeBox when tapped, so it always
        // acts on the most recent box.
        dataBinding.noticeLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val user = GlobalVariable.getInstance().getUser()
                // Only a user whose identity is 1 gets navigation and the readMessageBox call on tap.
                if (1 == user.identity.identity) {
                    if ("4" == noticeBox!!.boxId) {
                        MsgDetailActivity.start(getActivity(), noticeBox!!)
                    } else if ("5" == noticeBox!!.boxId) {
                        ARouter.getInstance().build("/task/teacher/list").navigation()
                    }
                    // readMessageBox is sent for every box the identity check lets through,
                    // including boxes other than "4" and "5" that open no screen.
                    viewModel.readMessageBox(noticeBox!!.boxId)
                }
            }
        })
    }

    override fun onClick(v: View) {
        // Ids that match no branch are ignored.
        val id: Int = v.id
        if (id == R.id.btn_qr_top || id == R.id.btn_qr) {
            checkCameraPermission()
        } else if (id == R.id.main_home_subject_empty_btn || id == R.id.main_home_subject_empty_view) {
            ARouter.getInstance().build("/mine/addSubject").navigation()
        } else if (id == R.id.main_home_class_empty_btn || id == R.id.main_home_class_empty_view) {
            startActivity(Intent(getActivity(), AddClassActivity::class.java))
        } else if (id == R.id.main_home_class_more) {
            startActivity(Intent(getActivity(), MyClassListActivity::class.java))
        } else if (id == R.id.task_list_tv) {
            ARouter.getInstance().build("/task/teacher/list").navigation()
        } else if (id == R.id.main_home_help) {
            WebActivity.start(
                getActivity(),
                "使用帮助", PropertiesUtil.task + "templates/task/specification/specification.html"
            )
        } else if (id == R.id.teacher_class_comment_layout) {
            // Sends classModel's current ids. Before the first stats emission, these come from the
            // default ClassStatsModel.
            ARouter.getInstance().build("/evaluate/teacher/main").withString("classId", classModel.getClassId())
                .withString("subjectId", classModel.getSubjectId()).navigation()
        } else if (id == R.id.teacher_class_task_layout) {
            ARouter.getInstance().build("/task/teacher/list").withBoolean("isClass", true).navigation()
        } else if (id == R.id.teacher_class_record_layout) {
            ARouter.getInstance().build("/record/list").withString("subjectId", classModel.getRecordSubjectId()).navigation()
        } else if (id == R.id.main_home_test_basket_mine_tv) {
            ARouter.getInstance().build("/question/record").navigation()
        } else if (id == R.id.main_home_test_basket) {
            val record = ExercisesGroupingUtils.getInstence()
            // The basket opens only when it holds questions. Without a basket from getBasketInfo,
            // no packName is passed.
            if (record.basketCount > 0) {
                // basketBean can be null while the local records still hold questions. In that
                // case packName is sent as null.
                ARouter.getInstance().build("/question/basket").withString("packName", basketBean?.packName)
                    .withBoolean("isUploadBasket", true).navigation()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated. The handlers write to dataBinding views,
        // so they must not run once the view is gone.
        EventBus.getDefault().unregister(this)
    }

    //刷新学科班级
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: SubjectOrClassChangeMsg?) {
        // The event's content is ignored. Any such message reloads both subjects and classes.
        viewModel.loadTeachSubjects()
        viewModel.loadClassData()
    }

    // 修改姓名
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg.ChangeName?) {
        // Reads the user fresh from GlobalVariable rather than the user field from setView, then
        // applies the same "老师" suffix rule as bindUserInfo.
        val user = GlobalVariable.getInstance().getUser()
        var realName = user.realName
        if (!TextUtils.isEmpty(realName)) {
            if (!realName.contains("老师")) {
                realName = String.format("%s老师", realName)
            }
        }

        dataBinding.nameText.text = realName
    }

    /**
     * A stateless listener shared through one companion instance. Positions 0 and 1 open the same
     * route and differ only in the type extra. Positions above 3 do nothing.
     */
    private class BasketGridClickListener : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (position == 0) {
                ARouter.getInstance().build("/question/exr")
                    .withInt("type", 259)
                    .navigation()
            } else if (position == 1) {
                ARouter.getInstance().build("/question/exr")
                    .withInt("type", 258)
                    .navigation()
            } else if (position == 2) {
                ARouter.getInstance().build("/question/group")
                    .withInt("type", 84)
                    .navigation()
            } else if (position == 3) {
                // 新建习题卡
                ARouter.getInstance().build("/question/add_card").navigation()
            }
        }

        companion object {
            val instance: BasketGridClickListener = BasketGridClickListener()
        }
    }

    /**
     * A stateless shared listener that maps grid positions 0 to 6 to routes. Any higher position
     * does nothing.
     */
    private class TaskGridClickListener : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (position == 0) {
                ARouter.getInstance().build("/task/creatTaskThrough").navigation()
            } else if (position == 1) {
                ARouter.getInstance().build("/task/creatTask").navigation()
            } else if (position == 2) {
                ARouter.getInstance().build("/task/creatTaskCard").navigation()
            } else if (position == 3) {
                ARouter.getInstance().build("/task/creatTaskGame").navigation()
            } else if (position == 4) {
                ARouter.getInstance().build("/wrong/teacher/listError").navigation()
            } else if (position == 5) {
                ARouter.getInstance().build("/task/teacher/analysis").navigation()
            } else if (position == 6) {
                ARouter.getInstance().build("/open/creatTaskOpen").navigation()
            }
        }

        companion object {
            val instance: TaskGridClickListener = TaskGridClickListener()
        }
    }

    override fun onResume() {
        super.onResume()

        // 如果正在加载或者有未上传完毕的组卷记录，不重新初始化
        if (!isLoad) {
            // isLoad is set before loading, so a resume that happens while a reload is in flight
            // does not start a second one.
            isLoad = true
            loadBasketData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun questionBasketSaveEvent(event: QuestionBasketSaveEvent?) {
        // 此时试题篮已保存完毕
        val record = ExercisesGroupingUtils.getInstence()
        // The upload flag is cleared first, so the loadBasketData call below is not skipped
        // because of it.
        record.isUploadingBasket = false

        // 如果正在加载或者有未上传完毕的组卷记录，不重新初始化
        if (!isLoad) {
            isLoad = true
            loadBasketData()
        }
    }

    override fun setView() {
        super.setView()
        // API 19 及以上为状态栏留出顶部空间
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 设置导航布局顶部padding
            dataBinding.topLayout.setPadding(0, (25 * ScreenUtil.getDensity(getActivity())).toInt(), 0, 0)
            // 25 is scaled by the screen density, so a density of 3.0 gives 75px of top padding on
            // both the top and title layouts.
            dataBinding.titleLayout.setPadding(0, (25 * ScreenUtil.getDensity(getActivity())).toInt(), 0, 0)
        }

        // Must run before bindUserInfo, which reads this field.
        this.user = GlobalVariable.getInstance().getUser()

        bindUserInfo()

        initBanner()

        initTestBasket()

        initTaskGrid()

        initSubjectList()

        initClassList()

        initScrollListener()

        observeViewModel()

        bindClickListeners()

        initNotice()

        val record = ExercisesGroupingUtils.getInstence()
        // Clears the upload flag during view setup, so a flag left set earlier cannot block the
        // next loadBasketData call.
        record.isUploadingBasket = false
    }

    companion object {


        fun newInstance(): TeacherHomeFragment {
            // Creates the fragment with no arguments bundle, since all data is loaded after the
            // view is set up.
            return TeacherHomeFragment()
        }
    }
}
