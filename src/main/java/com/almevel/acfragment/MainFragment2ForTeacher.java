/*
 * Builds the teacher's home screen and keeps its widgets in step with several server requests.
 * onCreateView binds the views, registers for EventBus events and calls showTeacherInfo, which
 * sets up the grids and lists and fires the subject, class, comment-score, record-count and
 * task-number requests; banners load right after. Each subject or class response refills a list in
 * place, so its adapter can simply be notified, and also stores the result in GlobalVariable for
 * other screens. The three stats responses all write into statsHolder and call refreshCounts, so
 * the counters show whatever has arrived so far. The question basket is reloaded on resume, on
 * visibility and on save events, with basketLoading as the guard between triggers.
 */
package com.almevel.acfragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.activity.AccountManager;
import com.almevel.main.msg.detail.MsgDetailActivity;
import com.almevel.main.myclass.list.MyClassListActivity;
import com.almevel.main.mycourses.MyCoursesActivity;
import com.almevel.main.myclass.detail.TeacherClassContactsActivity;
import com.almevel.mumuview.web.WebActivity;
import com.almevel.adapter.MainHomeClassAdapter;
import com.almevel.adapter.MainHomeSubjectAdapter;
import com.almevel.main.homepage.teacher.adapter.TaskGridAdapter;
import com.almevel.main.homepage.teacher.adapter.BasketGridAdapter;
import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.mumuclass.lib_common.base.GlobalVariable;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.EventBusMsg;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.base.bean.ImageMainBean;
import com.almevel.base.bean.MsgBoxBean;
import com.almevel.base.bean.QuestionBasketBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.mumuclass.lib_common.entity.User;
import com.almevel.base.event.QuestionBasketSaveEvent;
import com.almevel.base.event.SubjectOrClassChangeMsg;
import com.almevel.mumuclass.lib_common.request.PostJsonListenner;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.mumuclass.lib_common.utils.DateUtils;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.mumuclass.lib_common.utils.MD5Util;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.almevel.comm.views.EbagGridView;
import com.almevel.template.R;
import com.almevel.comm.listener.OnItemClickListener;
import com.almevel.mumuview.view.MyScrollView;
import com.tencent.qcloud.timchat.utils.TimeUtil;
import com.zhaojin.myviews.Loading;
import com.zhaojin.myviews.TagViewPager;
import com.almevel.main.barcode.core.CaptureActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * for teacher
 */
public class MainFragment2ForTeacher extends BaseFragment implements View.OnClickListener {

    //最新 消息公告
    //----start----
    @BindView(R.id.imageIcon)
    ImageView imageIcon;
    //公告标题
    @BindView(R.id.noticeTitle)
    TextView noticeTitle;
    //公告时间
    @BindView(R.id.noticeTime)
    TextView noticeTime;
    //公告消息
    @BindView(R.id.noticeMsg)
    TextView noticeMsg;
    //未读标记
    @BindView(R.id.readStatus)
    View readStatus;
    //公告栏
    @BindView(R.id.noticeLayout)
    RelativeLayout noticeLayout;
    @BindView(R.id.jiantou)
    ImageView jiantou;
    //----end----

    @BindView(R.id.layout_choice)
    RelativeLayout titleLayout;

    //--------
    @BindView(R.id.btn_qr_top)
    ImageButton btnQrTop;


    //服务器回来的，待确认教学科目
    List<GiveLessonsSubjectBean> subjectList = new ArrayList<>();
    /**
     * Wraps subjectList itself, so loadSubjects refills that same list and then notifies this
     * adapter instead of replacing the list.
     */
    private MainHomeSubjectAdapter subjectAdapter;
    //待确认班级
    List<ClassesBean> classList = new ArrayList<>();
    /**
     * Wraps classList by reference, and loadClasses keeps that list object for the same reason.
     */
    private MainHomeClassAdapter classAdapter;
    //教师名称
    @BindView(R.id.textViewName)
    TextView textViewName;
    //学校名称
    @BindView(R.id.textViewSchoolName)
    TextView textViewSchoolName;
    @BindView(R.id.textView_schoolName_title)
    TextView textView_schoolName_title;
    //获取教师信息
    private User teacherUser;

    /**
     * Banner carousel: it is started in onStart and stopped in onStop, and hidden when the banner
     * request returns nothing or fails.
     */
    @BindView(R.id.tagViewPager)
    TagViewPager tagViewPager;

    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    /**
     * Its scroll offset drives the title bar's alpha through setupScrollAlpha.
     */
    @BindView(R.id.mScrollView)
    MyScrollView mScrollView;
    @BindView(R.id.toggle_installlist)
    LinearLayout linearLayout;
    /**待确认教授科目*/
    @BindView(R.id.main_home_subject_recylerview)
    RecyclerView mainHomeSubjectRecylerview;
    /**
     * Shown in place of the subject list when the server returns no subjects.
     */
    @BindView(R.id.main_home_subject_empty_view)
    LinearLayout mainHomeSubjectEmptyView;
    /**待确认班级*/
    @BindView(R.id.main_home_class_recylerview)
    ListView mainHomeClassRecylerview;
    /**
     * Shown in place of the class list when there are no classes; the classroom block is hidden at
     * the same time.
     */
    @BindView(R.id.main_home_class_empty_view)
    LinearLayout mainHomeClassEmptyView;
    /**题篮*/
    @BindView(R.id.main_home_test_basket)
    TextView main_home_test_basket;
    @BindView(R.id.main_home_test_basket_gridview)
    EbagGridView main_home_test_basket_gridview;
    @BindView(R.id.main_home_test_basket_mine_tv)
    TextView main_home_test_basket_mine_tv;
    /**课堂任务*/
    @BindView(R.id.main_home_task_gridview)
    GridView mainHomeTaskGridview;
    @BindView(R.id.task_list_tv)
    TextView taskListTv;

    @BindView(R.id.teacher_classroom_task_more_tv)
    TextView teacher_classroom_task_more_tv;

    @BindView(R.id.teacher_class_comment_count_tv)
    TextView teacherClassCommentCountTv;
    @BindView(R.id.teacher_class_comment_layout)
    RelativeLayout teacherClassCommentLayout;
    @BindView(R.id.teacher_class_record_count_tv)
    TextView teacherClassRecordCountTv;
    @BindView(R.id.teacher_class_record_layout)
    RelativeLayout teacherClassRecordLayout;
    @BindView(R.id.teacher_class_task_count_tv)
    TextView teacherClassTaskCountTv;
    @BindView(R.id.teacher_class_task_layout)
    RelativeLayout teacherClassTaskLayout;
    @BindView(R.id.teacher_class_des_tv)
    TextView teacher_class_des_tv;

    /**
     * 添加教授班级
     */
    @BindView(R.id.main_home_class_empty_btn)
    TextView mainHomeClassEmptyBtn;
    /**
     * 添加教授科目
     */
    @BindView(R.id.main_home_subject_empty_btn)
    TextView mainHomeSubjectEmptyBtn;
    /**
     * 已选班级  More
     */
    @BindView(R.id.main_home_class_more)
    TextView mainHomeClassMore;
    /**
     * Classroom stats block, visible only while at least one class is loaded.
     */
    @BindView(R.id.mainHomeClassroomLayout)
    RelativeLayout mainHomeClassroomLayout;
    /**
     * The box chosen by showNotice. The notice click listener reads this field when it is clicked,
     * not when the listener is created.
     */
    private MsgBoxBean noticeBox;
    /**
     * Copy of the last non-empty banner response; bannerClickListener resolves clicks against it.
     */
    private List<ImageMainBean> bannerList;

    /**
     * True while a basket request is pending. Callers set it before calling loadBasket, and
     * loadBasket clears it either on its early return or in onFinish, so overlapping triggers do
     * not start a second request.
     */
    private boolean basketLoading;
    /**
     * Last parsed basket, or null if none parsed; its pack name is passed along when the basket
     * screen is opened.
     */
    private QuestionBasketBean questionBasket;

    /**
     * Fills the header from the stored account, then sets up every section; the init calls for the
     * subject and class lists also start their network loads.
     */
    private void showTeacherInfo(View view) {
        String realName = AccountManager.getUser(getActivity()).getRealName();
        // A name without the "老师" suffix gets it appended, so the header always shows one suffix;
        // an empty name is left as is.
        if (!TextUtils.isEmpty(realName)&&!realName.contains("老师")) {
            realName = String.format("%s老师", realName);
        }

        textViewSchoolName.setText(AccountManager.getUser(getActivity()).getTeacherInfo().getSchoolName());
        textView_schoolName_title.setText(AccountManager.getUser(getActivity()).getTeacherInfo().getSchoolName());
        textViewName.setText(realName);

        initBasketGrid();
        initTaskGrid();
        initSubjectList();
        initClassList();
        loadCommentScore();

        loadRecordCount();
        // The task-number request runs only when LOGSHOW is false. Otherwise taskCount stays unset
        // and getTaskCount reports "0".
        if (!PropertiesUtil.LOGSHOW) {
            loadTaskNum();
        }

        // Clears the singleton's uploading flag so the first loadBasket after this view is created
        // is not skipped.
        ExercisesGroupingUtils.getInstence().setUploadingBasket(false);
    }

    //构建试题
    private void buildBasketGroups(QuestionBasketBean questionBasket) {
        // Turns the server basket into grouped lists on the ExercisesGroupingUtils singleton.
        // There is one group per order-info entry, each filled with the full question objects
        // whose IDs its details list, in detail order.
        ExercisesGroupingUtils.getInstence().setCartid(questionBasket.getCartInfo().getCartId());
        List<QuestionBasketBean.CartInfoBean.QuestionOrderInfosBean> questionOrderInfos = questionBasket.getCartInfo().getQuestionOrderInfos();
        List<ResQuestionListBean> questionList = questionBasket.getQuestionList();
        int questionCount = StringUtils.getListSize(questionList);
        int size = StringUtils.getListSize(questionOrderInfos);
        List<ResQuestionListBeans> groups = new ArrayList<>();
        // Holds the previous group's sort value, so a group type with no fixed sort is placed
        // right after it.
        int lastGroupSrot = 0;
        for (int i = 0; i < size; i++) {
            List<QuestionBasketBean.CartInfoBean.QuestionOrderInfosBean.DetailsBean> details = questionOrderInfos.get(i).getDetails();
            int detailCount = StringUtils.getListSize(details);
            ResQuestionListBeans bean = new ResQuestionListBeans();
            bean.setTitle(questionOrderInfos.get(i).getOperTypeName());
            String operTypes = questionOrderInfos.get(i).getOperTypes();
            bean.setType(operTypes);
            int sort = ExercisesGroupingUtils.getInstence().getSort(operTypes);
            // getSort returning 0 means the type has no fixed position; e.g. if the previous group
            // had sort 3, this group gets 4 and is flagged as mixed.
            if (sort == 0) {
                sort = lastGroupSrot + 1;
                bean.setMix(true);
            }
            lastGroupSrot = sort;
            bean.setSort(lastGroupSrot);
            List<ResQuestionListBean> questions = new ArrayList<>();
            for (int j = 0; j < detailCount; j++) {
                QuestionBasketBean.CartInfoBean.QuestionOrderInfosBean.DetailsBean questionDetail = details.get(j);
                // Scans every question for each detail, so a question whose ID appears in two
                // groups is added to both as the same object. A null question ID would throw here.
                for (int k = 0; k < questionCount; k++) {
                    ResQuestionListBean question = questionList.get(k);
                    if (question.getQuestionId().equals(questionDetail.getQuestionId())) {
                        // Copies the detail's subject and book IDs onto the question; subject
                        // names are copied only when the question has none of its own.
                        question.setSubjectIds(questionDetail.getSubjectIds());
                        question.setBookIds(questionDetail.getBookIds());
                        if (StringUtils.isEmpty(question.getSubjectNames()) && !StringUtils.isEmpty(questionDetail.getSubjectNames()))
                            question.setSubjectNames(questionDetail.getSubjectNames());
                        if (ExercisesGroupingUtils.getInstence().isComplex(question)) {
                            int subQuestSise = question.getSubQuestions().size();
                            // Sub-question scores are matched by index, so the detail must list at
                            // least as many sub-question entries as the question has
                            // sub-questions, or get(l) throws IndexOutOfBoundsException.
                            for (int l = 0; l < subQuestSise; l++) {
                                question.getSubQuestions().get(l).setScoreTotal(questionDetail.getSubQuestionDetails().get(l).getScore());
                            }
                        }
                        // Only the first entry of the detail's score list becomes the question's
                        // total; an empty or null list leaves the existing total.
                        if (StringUtils.getListSize(questionDetail.getScore()) > 0) {
                            question.setScoreTotal(questionDetail.getScore().get(0));
                        }
                        questions.add(question);
                    }
                }
            }
            bean.setmDatas(questions);
            groups.add(bean);
        }
        // Existing records are cleared before the new groups are installed, so the singleton
        // reflects only this basket.
        ExercisesGroupingUtils.getInstence().clearRecords();
        ExercisesGroupingUtils.getInstence().setBeansList(groups);
    }

    /**
     * Posts the user and box IDs to mark that box's messages read. The overridden callbacks only
     * defer to the base listener, so the response changes nothing here.
     */
    private void clearUnreadMessages(String boxId) {
        final Map<String, Object> map = new HashMap<>();
        map.put("userId", GlobalVariable.getInstance().getUser().getUid());
        map.put("boxId", boxId);

        PostJsonListenner listenner = new PostJsonListenner(getActivity(), null) {
            @Override
            protected void code2000(ResponseResult responseResult) {
                super.code2000(responseResult);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        };
        HttpClient.cleanUnReadMsg(getActivity(), map, listenner);
    }

    /**
     * 设置 广告 ViewPager
     *
     * @param banners
     */
    private void setupBanner(final List<ImageMainBean> banners) {
        // Configures the carousel with auto-advance every 4000 ms. Pages are built lazily from the
        // captured banners list by the index the pager asks for.
        tagViewPager.init(R.drawable.shape_photo_tag_select, R.drawable.shape_photo_tag_nomal, 16, 8, 2, 20);
        tagViewPager.setAutoNext(true, 4000);
        tagViewPager.setId(-1);
        tagViewPager.setOnGetView(new TagViewPager.OnGetView() {

            @Override
            public View getView(ViewGroup parent, int index) {
                ImageView image = new ImageView(getActivity());
                ImageLoader.load(getContext(), image, banners.get(index).getActivityImgPath());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setOnClickListener(bannerClickListener);
                // The image is added to the parent here as well as returned, so the pager receives
                // a view that is already attached.
                parent.addView(image);
                return image;
            }
        });

        tagViewPager.setAdapter(banners.size(), 0);
    }

    /**
     * Complex questions count once per sub-question; e.g. two plain questions plus one complex
     * question with 3 sub-questions gives 5.
     */
    private int countQuestions(List<ResQuestionListBean> questionList) {
        int count = 0;
        for (ResQuestionListBean bean : questionList) {
            count += bean.isComlex() ? bean.getSubQuestions().size() : 1;
        }
        return count;
    }

    private void hideBanner() {
        tagViewPager.setVisibility(View.GONE);
    }

    /**
     * 初始化待教授科目列表
     */
    private void initSubjectList() {
        // Horizontal strip of subjects. Tapping one opens the course screen with the whole list
        // and the tapped position.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mainHomeSubjectRecylerview.setLayoutManager(manager);
        subjectAdapter = new MainHomeSubjectAdapter(getActivity(), subjectList);
        subjectAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent intent = new Intent(getActivity(), MyCoursesActivity.class);
                // subjectList is an ArrayList, so the cast to Serializable holds.
                intent.putExtra("list", (Serializable) subjectList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        mainHomeSubjectRecylerview.setAdapter(subjectAdapter);

        loadSubjects();
    }

    /**
     * Requests the teacher's subjects. On success it refills subjectList, publishes it globally,
     * rebuilds the deduplicated lesson cache and toggles the empty view.
     */
    private void loadSubjects() {
        Map<String, String> map = new HashMap<>();
        map.put("teacherId", teacherUser.getUid());
        map.put("identity", "101");
        PostListenner listenner = new PostListenner(getContext(), null) {
            @Override
            protected void code2000(ResponseResult responseResult) {
                super.code2000(responseResult);
                List<GiveLessonsSubjectBean> subjects = JsonUtils.listFromJson(responseResult.getResult(), GiveLessonsSubjectBean.class);
                subjectList.clear();
                subjectList.addAll(subjects);

                //共享起来，所有的地方都用这一份数据
                GlobalVariable.getInstance().setLessonsSubjectBeanList(subjectList);

                cacheTeachingSubjects();

                subjectAdapter.notifyDataSetChanged();

                if (subjectList.isEmpty()) {
                    mainHomeSubjectEmptyView.setVisibility(View.VISIBLE);
                    mainHomeSubjectRecylerview.setVisibility(View.GONE);
                } else {
                    mainHomeSubjectEmptyView.setVisibility(View.GONE);
                    mainHomeSubjectRecylerview.setVisibility(View.VISIBLE);
                }
            }
        };
        HttpClient.getTeachSubjectList(getContext(), map, listenner);
    }

    /**
     * Builds one TeaGiveLessons per distinct subject ID, keeping the first occurrence. E.g. math
     * in two study phases plus English gives two entries, and math keeps the first phase's
     * details.
     */
    private void cacheTeachingSubjects() {
        List<TeaGiveLessons> teacherGiveLessonsList = new ArrayList<>();
        for (GiveLessonsSubjectBean lesson : subjectList) {
            TeaGiveLessons teacherGiveLessons = new TeaGiveLessons();
            teacherGiveLessons.setSubjectId(lesson.getSubjectId());
            teacherGiveLessons.setSubjectName(lesson.getSubjectName());
            teacherGiveLessons.setStudyPhase(lesson.getStudyPhase());
            teacherGiveLessons.setStudyPhaseName(lesson.getStudyPhaseName());
            if (StringUtils.isEmpty(teacherGiveLessonsList))
                teacherGiveLessonsList.add(teacherGiveLessons);
            else {
                boolean exit = false;
                for (TeaGiveLessons teaLesson : teacherGiveLessonsList) {
                    // Looks at every cached entry without stopping early; exit turns true on any
                    // ID match and then stays true.
                    exit = teaLesson.getSubjectId().equals(lesson.getSubjectId()) || exit;
                }
                if (!exit) teacherGiveLessonsList.add(teacherGiveLessons);
            }
        }
        GlobalVariable.getInstance().setTeaGiveLessonsList(teacherGiveLessonsList);
    }

    /**
     * 初始化待管理班级列表
     */
    private void initClassList() {

        // Rows open the class contacts screen for the tapped class; the request that fills the
        // list starts at the end.
        classAdapter = new MainHomeClassAdapter(getActivity(), classList);
        mainHomeClassRecylerview.setAdapter(classAdapter);
        mainHomeClassRecylerview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                //查看班级  下班级联系人
                Intent intent = new Intent(getActivity(), TeacherClassContactsActivity.class);
                ClassesBean classBean = classList.get(position);
                intent.putExtra("className", classBean.getClassName());
                intent.putExtra("classId", classBean.getClassId());
                List<GiveLessonsSubjectBean> subjects = classBean.getSubjects();
                // Only the first subject's ID is passed, and only when the class has at least one
                // subject.
                if (StringUtils.getListSize(subjects) > 0)
                    //任课老师的话 必须传第一个科目Id 并且只能取科目Id
                    intent.putExtra("subjectId", subjects.get(0).getSubjectId());
                startActivity(intent);
            }
        });

        loadClasses();


    }

    /**
     * Loads the teacher's classes from the result's "classes" key. It refills classList, publishes
     * the parsed list globally and sets which sections are visible.
     */
    private void loadClasses() {
        Map<String, String> map = new TreeMap<>();
        map.put("teacherId", GlobalVariable.getInstance().getUser().getUid());
        map.put("token", GlobalVariable.getInstance().getUser().getToken());
        map.put("identity", "101");

        PostListenner listenner = new PostListenner(getActivity()) {
            @Override
            protected void code2000(ResponseResult responseResult) {
                super.code2000(responseResult);
                classList.clear();
                List<ClassesBean> classes = JsonUtils.listFromJsonWithSubKey(responseResult.getResult(), ClassesBean.class, "classes");
                classList.addAll(classes);

                GlobalVariable.getInstance().setClassesBeanList(classes);

                classAdapter.notifyDataSetChanged();

                if (classList.isEmpty()) {
                    mainHomeClassRecylerview.setVisibility(View.GONE);
                    mainHomeClassEmptyView.setVisibility(View.VISIBLE);
                    mainHomeClassroomLayout.setVisibility(View.GONE);
                } else {
                    mainHomeClassRecylerview.setVisibility(View.VISIBLE);
                    mainHomeClassEmptyView.setVisibility(View.GONE);
                    mainHomeClassroomLayout.setVisibility(View.VISIBLE);
                }
                // The "more" link appears only past four classes; e.g. 4 classes hide it and 5
                // show it.
                if (classList.size() <= 4) {
                    mainHomeClassMore.setVisibility(View.GONE);
                } else {
                    mainHomeClassMore.setVisibility(View.VISIBLE);
                }
            }
        };
        HttpClient.getTeacherSchool(getActivity(), map, listenner);
    }

    /**
     * Requests banner activities, choosing the activity type by whether the device counts as a
     * pad. Error messages are suppressed, and an empty or failed response just hides the carousel.
     */
    private void loadBanners() {
        //查询某种活动类型的活动列表
        TreeMap<String, String> map = new TreeMap<>();
        if (StringUtils.isPad(getActivity())) {
            map.put("activityType", "2");
        } else {
            map.put("activityType", "1");
        }
        map.put("userIdentity", AccountManager.getUser(getActivity()).getIdentity().getIdentityString());

        PostListenner listenner = new PostListenner(getActivity()) {
            @Override
            protected void code2000(ResponseResult responseResult) {
                super.code2000(responseResult);
                List<ImageMainBean> list = JsonUtils.listFromJson(responseResult.getResult(), ImageMainBean.class);
                if (list != null && list.size() > 0) {
                    bannerList = new ArrayList<>();
                    bannerList.addAll(list);
                    //显示 广告 ViewPager
                    setupBanner(list);
                } else {
                    hideBanner();
                }
            }

            @Override
            protected void error() {
                hideBanner();
            }

        };
        listenner.setShowError(false);
        HttpClient.getActivityList(getActivity(), map, listenner);
    }

    /**
     * Title alpha stays 0 until the page scrolls past 100 px, then rises by 1/100 per pixel; e.g.
     * y=150 gives 0.5 and y=200 gives 1.0.
     */
    private void setupScrollAlpha() {
        mScrollView.setOnScrollListener(new MyScrollView.ScrollListener() {
            @Override
            public void onScroll(int y) {
                if (y > 100) {
                    titleLayout.setAlpha((y - 100) / 100f);
                } else {
                    titleLayout.setAlpha(0f);
                }
            }
        });
    }

    /**
     * Shows a loading dialog while checking the teacher's subject tree. It routes onward only if
     * at least one subject comes back; otherwise it asks the teacher to set up subjects first.
     */
    private void openImageSelect() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", AccountManager.getUser(getActivity()).getUid());
        map.put("identity", "101");
        PostListenner listenner = new PostListenner(getActivity(), Loading.show(null, getActivity(), "")) {
            @Override
            protected void code2000(ResponseResult responseResult) {
                super.code2000(responseResult);
                List<TeaGiveLessons> list = JsonUtils.listFromJson(responseResult.getResult(), TeaGiveLessons.class);
                if (list != null && list.size() > 0) {
                    ARouter.getInstance().build("/res/wkj").withInt("type", 1).navigation();
                } else {
                    Toast.makeText(getActivity(), "暂无授课科目，请先进行授课设置", Toast.LENGTH_LONG).show();
                }
            }
        };
        HttpClient.getTeachingSubjectTreeALL(getActivity(), map, listenner);
    }

    /**
     * Shared by the three stats loaders. Each one writes only its own fields, so values from
     * earlier responses stay until overwritten.
     */
    private TeacherHomeStats statsHolder = new TeacherHomeStats();

    /**
     * Raw string stats from the server. The score, history and task getters turn null or empty
     * into "0", but the to-correct count is returned as is.
     */
    class TeacherHomeStats {
        private String recordSubjectId;
        private String commentScore;
        private String historyCount;
        private String taskCount;
        private String toCorrectCount;
        private String subjectId;
        private String classId;

        /**
         * Returns the subject ID from the comment-score response; the record response's subject ID
         * is kept separately in recordSubjectId.
         */
        public String getSubjectId2() {
            return subjectId;

        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public void setRecordSubjectId(String recordSubjectId) {
            this.recordSubjectId = recordSubjectId;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getTaskCount() {
            return TextUtils.isEmpty(this.taskCount) ? "0" : this.taskCount;
        }

        public String getToCorrectCount() {
            return toCorrectCount;
        }

        public void setTaskCount(String taskCount) {
            this.taskCount = taskCount;
        }

        public String getCommentScore() {
            return TextUtils.isEmpty(this.commentScore) ? "0" : this.commentScore;
        }

        public void setToCorrectCount(String toCorrectCount) {
            this.toCorrectCount = toCorrectCount;
        }

        public String getHistoryCount() {
            return TextUtils.isEmpty(this.historyCount) ? "0" : this.historyCount;
        }

        public void setCommentScore(String commentScore) {
            this.commentScore = commentScore;
        }

        public void setHistoryCount(String historyCount) {
            this.historyCount = historyCount;
        }

        /**
         * Adds a plus sign to positive counts: "5" becomes "+5", while "0" and "-2" are returned
         * unchanged. A null count would throw, which is why callers pass the defaulting getters.
         */
        public String withSign(String count) {
            if ("0".equals(count) || count.startsWith("-")) {
                return count;
            }
            return "+" + count;
        }
    }


    /**
     * Redraws every counter from statsHolder. It runs after each stats response, so a stat not
     * loaded yet shows as "0".
     */
    private void refreshCounts() {
        // An empty or "0" to-correct count gives the plain prompt; any other value is embedded in
        // grey HTML before it.
        if (TextUtils.isEmpty(statsHolder.getToCorrectCount()) || "0".equals(statsHolder.getToCorrectCount())) {
            teacher_classroom_task_more_tv.setText("去看看");
        } else {
            String desc = String.format("<font color='#999999'>待批阅%s</font>,去看看", statsHolder.getToCorrectCount());
            teacher_classroom_task_more_tv.setText(Html.fromHtml(desc));
        }
        // The score is parsed as a float and truncated toward zero, e.g. "4.8" shows "+4" and
        // "-1.5" shows "-1"; a non-numeric score throws NumberFormatException.
        teacherClassCommentCountTv.setText(statsHolder.withSign("" + (int) Float.parseFloat(statsHolder.getCommentScore())));
        teacherClassRecordCountTv.setText(statsHolder.withSign(statsHolder.getHistoryCount()));
        teacherClassTaskCountTv.setText(statsHolder.withSign(statsHolder.getTaskCount()));
        // The record description depends only on whether the history count is "0", including the
        // default when none was loaded.
        if ("0".equals(statsHolder.getHistoryCount())) {
            teacher_class_des_tv.setText("今天还没有上课记录～！");
        } else {
            teacher_class_des_tv.setText("今天有新的课堂记录产生，回顾一下吧～！");
        }
    }

    /**
     * Fetches the task and to-correct counts for this teacher.
     */
    private void loadTaskNum() {
        Map<String, String> map = new HashMap<>();
        map.put("teacherId", AccountManager.getUser(getActivity()).getUid());
        PostListenner listenner = new PostListenner(getActivity(), null) {
            @Override
            protected void code2000(ResponseResult responseResult) {
                super.code2000(responseResult);
                Map<String, String> resultMap = JsonUtils.mapFromJson(responseResult.getResult());
                statsHolder.setTaskCount(resultMap.get("taskCount"));
                statsHolder.setToCorrectCount(resultMap.get("toCorrectCount"));
                refreshCounts();
            }
        };
        HttpClient.getTeacherSetTaskNum(getActivity(), map, listenner);
    }

    /**
     * Besides the score, this stores the class and subject IDs that the comment-box click passes
     * on; both are null until the response arrives.
     */
    private void loadCommentScore() {
        Map<String, String> map = new HashMap<>();
        map.put("teacherId", AccountManager.getUser(getActivity()).getUid());
        PostListenner listenner = new PostListenner(getActivity(), null) {
            @Override
            protected void code2000(ResponseResult responseResult) {
                super.code2000(responseResult);
                Map<String, String> resultMap = JsonUtils.mapFromJson(responseResult.getResult());
                statsHolder.setCommentScore(resultMap.get("commentScore"));
                statsHolder.setClassId(resultMap.get("classId"));
                statsHolder.setSubjectId(resultMap.get("subjectId"));
                refreshCounts();
            }
        };
        HttpClient.getTeacherCommentScore(getActivity(), map, listenner);
    }

    /**
     * 获取上课记录总数
     */
    private void loadRecordCount() {
        // Fetches the class-record count and the subject ID used when opening the record list.
        Map<String, String> map = new HashMap<>();
        map.put("teacherId", AccountManager.getUser(getActivity()).getUid());
        PostListenner listenner = new PostListenner(getActivity(), null) {
            @Override
            protected void code2000(ResponseResult responseResult) {
                super.code2000(responseResult);
                Map<String, String> resultMap = JsonUtils.mapFromJson(responseResult.getResult());
                statsHolder.setHistoryCount(resultMap.get("historyCount"));
                statsHolder.setRecordSubjectId(resultMap.get("subjectId"));
                refreshCounts();
            }
        };
        HttpClient.getTeacherRecordCount(getActivity(), map, listenner);
    }

    /**
     * Recreates the task grid's adapter and click handler after a configuration change such as
     * rotation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initTaskGrid();

    }

    /**
     * Fetches the saved basket and rebuilds the singleton's groups. It skips the request while a
     * basket upload is still marked in progress, clearing basketLoading so a later trigger can try
     * again.
     */
    private void loadBasket() {
        if (ExercisesGroupingUtils.getInstence().isUploadingBasket()) {
            //试题蓝未上传完成
            basketLoading = false;
            return;
        }
        User user = GlobalVariable.getInstance().getUser();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", user.getUid());
        PostJsonListenner listenner = new PostJsonListenner(getActivity(), null) {
            @Override
            protected void code2000(ResponseResult responseResult) {
                super.code2000(responseResult);
                questionBasket = JsonUtils.objectFromJson(responseResult.getResult(), QuestionBasketBean.class);
                if (questionBasket != null) {
                    buildBasketGroups(questionBasket);
                    // Sets the label from the parsed question list; onFinish then sets it again
                    // from the singleton.
                    main_home_test_basket.setText(String.format(Locale.getDefault(), "%d", countQuestions(questionBasket.getQuestionList())));
                } else {
                    // A response that does not parse into a basket empties the singleton's
                    // records, so stale questions are not kept.
                    ExercisesGroupingUtils.getInstence().clearRecords();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                basketLoading = false;
                // The label is set from the singleton's count in onFinish, so it also reflects the
                // basket state when code2000 is not reached.
                main_home_test_basket.setText(String.format(Locale.getDefault(), "%d", ExercisesGroupingUtils.getInstence().getBasketCount()));
            }
        };
        listenner.setShowErrorMsg(false);
        HttpClient.getBasketInfo(getActivity(), map, listenner);
    }

    /**
     * 显示公告消息
     */
    public void showNotice(List<MsgBoxBean> boxList) {
        // Called from outside with the message boxes. It does nothing once the views are unbound,
        // and boxList must not be null because the loop runs before the emptiness check.
        if (noticeLayout == null) {
            return;
        }
        //加载消息盒子
        //根据Boxid展示
        noticeBox = null;
        // The first box whose ID is not "111" is shown; if every box has that ID, or the list is
        // empty, the notice bar is hidden.
        for (MsgBoxBean boxBean : boxList) {
            if (!"111".equals(boxBean.getBoxId())) {
                noticeBox = boxBean;
                break;
            }
        }


        if (StringUtils.isEmpty(boxList) || noticeBox == null) {
            noticeLayout.setVisibility(View.GONE);
            return;
        }
        noticeLayout.setVisibility(View.VISIBLE);
        if ("0".equals(noticeBox.getUnReadMsgCount())) {
            readStatus.setVisibility(View.GONE);
        } else {
            readStatus.setVisibility(View.VISIBLE);
        }
        final String latestMsgCreateTime = noticeBox.getLatestMsgCreateTime();
        // The time string is parsed to a millisecond value. A trailing "000" is cut so the chat
        // formatter gets seconds; e.g. "12345000" becomes "12345", and a value not ending in 000
        // is passed unchanged.
        Long createTime = DateUtils.getLong(latestMsgCreateTime, "yyyy-MM-dd HH:mm:ss");
        String time = createTime + "";
        if (time.endsWith("000")) {
            time = time.substring(0, time.length() - 3);
        }
        noticeTime.setText(TimeUtil.getChatTimeStr(Long.parseLong(time)));
        noticeMsg.setText(noticeBox.getLatestMsgContent());

        // Boxes "4" and "5" replace the title and message text; other boxes keep the latest
        // message and the existing title.
        if ("4".equals(noticeBox.getBoxId())) {
            noticeTitle.setText("集体备课");
            noticeMsg.setText("有最新的集体备课消息，请查收!");
        } else if ("5".equals(noticeBox.getBoxId())) {
            noticeTitle.setText("任务");
            noticeMsg.setText(noticeBox.getLatestMsgContent());
        }
        noticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks act only for identity 1. Boxes "4" and "5" open their screens, and any
                // such click then clears that box's unread count.
                if (1 == AccountManager.getUser(getActivity()).getIdentity().getIdentity()) {
                    //老师
                    if ("4".equals(noticeBox.getBoxId())) {
                        MsgDetailActivity.start(getActivity(), noticeBox);
                    } else if ("5".equals(noticeBox.getBoxId())) {
                        ARouter.getInstance().build("/task/teacher/list").navigation();
                    }
                    clearUnreadMessages(noticeBox.getBoxId());
                }
            }
        });
    }

    /**
     * Fixed three-item grid. Positions 0 to 2 open the question screens with their type codes, and
     * any other position does nothing.
     */
    public void initBasketGrid() {
        BasketGridAdapter questionBasketAdapter = new BasketGridAdapter(getActivity());
        main_home_test_basket_gridview.setAdapter(questionBasketAdapter);
        main_home_test_basket_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    //当堂理答
                    ARouter.getInstance().build("/question/exr")
                            .withInt("type", 259).navigation();
                } else if (position == 1) {
                    //布置作业
                    ARouter.getInstance().build("/question/exr")
                            .withInt("type", 258).navigation();
                } else if (position == 2) {
                    //空间学案、测试卷
                    ARouter.getInstance().build("/question/group")
                            .withInt("type", 84).navigation();
                }
            }
        });
    }

    /**
     * Fixed action grid. Positions 0 to 6 each route to one task screen, and any other position
     * does nothing.
     */
    public void initTaskGrid() {
        TaskGridAdapter taskGridAdapter = new TaskGridAdapter(getActivity());
        mainHomeTaskGridview.setAdapter(taskGridAdapter);
        mainHomeTaskGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    //指定作业
                    ARouter.getInstance().build("/task/creatTaskThrough").navigation();
                } else if (position == 1) {
                    //作业弹题
                    ARouter.getInstance().build("/task/creatTask").navigation();
                } else if (position == 2) {
                    //智能开合卷
                    ARouter.getInstance().build("/task/creatTaskCard").navigation();
                } else if (position == 3) {
                    //智能游戏
                    ARouter.getInstance().build("/task/creatTaskGame").navigation();
                } else if (position == 4) {
                    //智能纠错
                    ARouter.getInstance().build("/task/teacher/listError").navigation();
                } else if (position == 5) {
                    //智能分析
                    ARouter.getInstance().build("/task/teacher/analysis").navigation();
                }else if (position == 6) {
                    //开合卷
                    ARouter.getInstance().build("/open/creatTaskOpen").navigation();
                }
            }
        });
    }


    /**
     * ButterKnife sends clicks from the listed view IDs here; the switch picks the destination by
     * the clicked view's ID.
     */
    @OnClick({R.id.task_list_tv, R.id.btn_qr_top, R.id.main_home_help, R.id.main_home_subject_empty_btn, R.id.main_home_class_empty_btn, R.id.main_home_class_more, R.id.btn_qr,
            R.id.teacher_class_comment_layout, R.id.teacher_class_task_layout,
            R.id.teacher_class_record_layout, R.id.main_home_test_basket_mine_tv, R.id.main_home_test_basket})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.drawable.icon_start_tbjx:
            case R.drawable.icon_start_tf:
                break;
            case R.drawable.icon_start_zy: {

                ARouter.getInstance().build("/res/reslist").navigation();
            }
            break;
            //学情分析
            case R.drawable.icon_start_tea_xqfx:
                break;
            //易查
            case R.drawable.icon_start_yc: {
                // Builds the link from the user number plus a PaySign, which is the MD5 of a fixed
                // prefix, the user number and "1".
                StringBuilder url = new StringBuilder("http://portal.example/zypt/User/OpenAuth?Flag=EBag&userCode=");
                url.append(AccountManager.getUser(getActivity()).getUserNo()).append("&&IsPay=1&&PaySign=")
                        .append(MD5Util.getMD5("YOUR_SIGN_SALT" + AccountManager.getUser(getActivity()).getUserNo() + "1"));
                WebActivity.start(getActivity(), "易查", url.toString());
            }
            break;
            case R.drawable.icon_start_bk:
                break;
            case R.drawable.icon_start_tea_wkj:
                openImageSelect();
                break;
            case R.drawable.icon_start_tea_ctzj:
                break;
            case R.id.btn_qr_top:
            case R.id.btn_qr:
                CaptureActivity.start(getActivity(), null);
                break;
            //待确认教授科目
            case R.id.main_home_subject_empty_btn:
                ARouter.getInstance().build("/mine/addSubject").navigation();
                break;
            //添加班级
            case R.id.main_home_class_empty_btn:
                //添加教授班级
                ARouter.getInstance().build("/mine/addClass").navigation();
                break;
            case R.id.main_home_class_more:
                //我的班级
                startActivity(new Intent(getActivity(), MyClassListActivity.class));
                break;
            case R.id.task_list_tv:
                ARouter.getInstance().build("/task/teacher/list").navigation();
                break;
            case R.id.main_home_help:
                WebActivity.start(getActivity(), "使用帮助", HttpClient.task + "/templates/task/specification/specification.html\n");
                break;
            //点评箱
            case R.id.teacher_class_comment_layout:
                // Uses the class and subject IDs from the comment-score response; these are null
                // if that response has not arrived.
                ARouter.getInstance().build("/evaluate/teacher/main").withString("classId", statsHolder.getClassId())
                        .withString("subjectId", statsHolder.getSubjectId2()).navigation();
                break;
            //课堂任务
            case R.id.teacher_class_task_layout:
                ARouter.getInstance().build("/task/teacher/list")
                        .withBoolean("isClass", true).navigation();
                break;
            //上课记录
            case R.id.teacher_class_record_layout:
                ARouter.getInstance().build("/record/list")
                        .withString("subjectId", statsHolder.recordSubjectId).navigation();
                break;
            //我的组卷
            case R.id.main_home_test_basket_mine_tv:
                ARouter.getInstance().build("/question/record").navigation();
                break;
            //题篮
            case R.id.main_home_test_basket:
                //点击打开 上次集合的
                if (ExercisesGroupingUtils.getInstence().getBasketCount() > 0) {
                    ARouter.getInstance().build("/question/basket")
                            .withString("packName", questionBasket == null ? null : questionBasket.getPackName())
                            .withBoolean("isUploadBasket", true).navigation();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Inflates the layout, binds the views and registers for events before showTeacherInfo starts
     * the loads, so their callbacks find bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        teacherUser = AccountManager.getUser(getActivity());

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_main2_teacher, null);
        unbinder = ButterKnife.bind(this, view);
        // 设置 padding
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            topLayout.setPadding(0, (int) (25 * BaseViewActivity.getScreenScale(getActivity())), 0, 0);
            titleLayout.setPadding(0, (int) (25 * BaseViewActivity.getScreenScale(getActivity())), 0, 0);
        }
        EventBus.getDefault().register(this);
        showTeacherInfo(view);
        // Any exception while starting the banner request hides the carousel instead of breaking
        // view creation.
        try {
            loadBanners();
        } catch (Exception e) {
            e.printStackTrace();
            hideBanner();
        }
        setupScrollAlpha();
        return view;
    }

    //广告页 点击事件
    View.OnClickListener bannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (bannerList == null || bannerList.size() > 0) {
                // The pager's current item is wrapped by the banner count; e.g. item 7 with 3
                // banners gives index 1. Banners without a link URL ignore the click.
                int currentItem = tagViewPager.getCurrentItem() % bannerList.size();
                if (bannerList.size() <= currentItem) {
                    return;
                }
                if (TextUtils.isEmpty(bannerList.get(currentItem).getActivityImgUrl())) {
                    return;
                }
                WebActivity.start(getContext(), "", bannerList.get(currentItem).getActivityImgUrl());
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unbinds the views and unregisters from EventBus, which pairs with onCreateView, so no event
     * handler runs against unbound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies the same "老师" suffix rule as showTeacherInfo when the account's name changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMsg.ChangeName msg) {
        // 更新布局名字
        String realName = AccountManager.getUser(getActivity()).getRealName();
        if (!TextUtils.isEmpty(realName)&&!realName.contains("老师")) {
            realName = String.format("%s老师", realName);
        }
        textViewName.setText(realName);
    }

    /**
     * 切换班级科目事件  刷新科目班级列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SubjectOrClassChangeMsg event) {
        //刷新科目班级列表
        loadSubjects();

        // Reloads both the subject and class lists when either one changes, each through its own
        // request.
        loadClasses();
    }

    /**
     * Reloads the basket each time the fragment resumes, unless a load is already pending.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!basketLoading) {
            basketLoading = true;
            loadBasket();
        }
    }

    /**
     * Starts the carousel's auto-advance while the fragment is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 开始轮播
        tagViewPager.start();
    }

    /**
     * Stops auto-advance while the fragment is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        tagViewPager.stop();
    }


    /**
     * Clears the uploading flag first, so loadBasket does not return early, then reloads unless a
     * load is already pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void questionBasketSaveEvent(QuestionBasketSaveEvent event) {
        ExercisesGroupingUtils.getInstence().setUploadingBasket(false);
        if (!basketLoading) {
            basketLoading = true;
            loadBasket();
        }
    }

    /**
     * Reloads the basket when the fragment becomes visible to the user, under the same
     * basketLoading guard.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !basketLoading) {
            basketLoading = true;
            loadBasket();
        }
    }
}
