/*
 * Builds the student home screen: it binds the layout, fills the school and name headers, and then
 * starts separate requests for the subject list, three classroom counters and the banner
 * activities. Each counter response writes only its own fields into the shared classCount object
 * and then redraws all three counters, so the responses can arrive in any order. Tapping a subject
 * opens its detail route and records the chosen book and subject in application-wide fields. Other
 * code passes message boxes to showNotice, which shows the first box whose id is not "111" and
 * marks it read when tapped. The banner pager is started in onStart and stopped in onStop.
 */
package com.almevel.acfragment;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.activity.AccountManager;
import com.almevel.main.msg.detail.MsgDetailActivity;
import com.almevel.mumuview.web.WebActivity;
import com.almevel.adapter.LessonAdapter;
import com.almevel.base.base.BaseApplication;
import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.mumuclass.lib_common.base.GlobalVariable;
import com.almevel.base.bean.ImageMainBean;
import com.almevel.base.bean.MsgBoxBean;
import com.almevel.mumuclass.lib_common.entity.NewClassCountBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.mumuclass.lib_common.entity.User;
import com.almevel.mumuclass.lib_common.request.PostJsonListenner;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.mumuclass.lib_common.utils.DateUtils;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.mumuclass.lib_common.utils.SortTreeMap;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.almevel.comm.views.EbagGridView;
import com.almevel.template.R;
import com.almevel.mumuview.view.MyScrollView;
import com.tencent.qcloud.timchat.utils.TimeUtil;
import com.zhaojin.myviews.Loading;
import com.zhaojin.myviews.TagViewPager;
import com.almevel.main.barcode.core.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 主界面 学生
 */
public class MainFragment2ForStudent extends BaseFragment implements View.OnClickListener {

    /**
     * Created in initViews and shared by two callers: the grid click handler reads lessons from it
     * by position, and the subject response fills it through setData.
     */
    private LessonAdapter subjectAdapter;

    /**
     * Read from GlobalVariable at the start of onCreateView; initViews sets up nothing when it is
     * null.
     */
    private User currentUser;
    /**
     * The box currently shown by showNotice. The notice click handler reads this field when
     * tapped, not when the listener is set, so it opens and marks read whichever box the latest
     * showNotice chose.
     */
    private MsgBoxBean noticeBox = null;
    /**
     * Collects the results of three independent requests. Each response sets only its own fields,
     * so the other counters keep their earlier values until their own response arrives.
     */
    private NewClassCountBean classCount = new NewClassCountBean();

    /**
     * Body copy of the school name; textView_schoolName_title shows the same text in the title bar
     * that fades in on scroll.
     */
    @BindView(2131624707)
    TextView textViewSchoolName;  //学校名称
    @BindView(R.id.tv_name)
    TextView textViewName;  // 姓名
    @BindView(R.id.view_pager)
    TagViewPager tagViewPager;  // banner (ViewPager)
    @BindView(R.id.topView)
    RelativeLayout topLayout;
    @BindView(R.id.scroll_layout)
    MyScrollView mScrollView;

    @BindView(R.id.title_schoolName)
    TextView textView_schoolName_title;  // 学校名称

    /**
     * Title bar whose alpha is driven by the scroll listener; onCreateView also pads its top on
     * KitKat and later.
     */
    @BindView(R.id.layout_choice)
    RelativeLayout titleLayout;
    @BindView(R.id.student_subject_gridview)
    EbagGridView student_subject_gridview;
    @BindView(R.id.student_subject_null_tv)
    TextView student_subject_null_tv;
    @BindView(R.id.student_classroom_layout)
    RelativeLayout student_classroom_layout;
    @BindView(R.id.student_classroom_des_tv)
    TextView student_classroom_des_tv;
    @BindView(R.id.student_classroom_task_count_tv)
    TextView student_classroom_task_count_tv;
    @BindView(R.id.student_classroom_task_comment_count_tv)
    TextView student_classroom_task_comment_count_tv;
    @BindView(R.id.student_classroom_comment_more_tv)
    TextView student_classroom_comment_more_tv;
    @BindView(R.id.student_classroom_task_more_tv)
    TextView student_classroom_task_more_tv;
    @BindView(R.id.student_classroom_record_count_tv)
    TextView student_classroom_record_count_tv;
    @BindView(R.id.student_classroom_record_more_tv)
    TextView student_classroom_record_more_tv;
    @BindView(R.id.student_evaluate_layout)
    LinearLayout student_evaluate_layout;
    @BindView(R.id.student_evaluate_name_tv)
    TextView student_evaluate_name_tv;
    @BindView(R.id.student_evaluate_total_tv)
    TextView student_evaluate_total_tv;
    @BindView(R.id.student_evaluate_check_btn)
    Button student_evaluate_check_btn;
    @BindView(R.id.student_evaluate_more_tv)
    TextView student_evaluate_more_tv;
    @BindView(R.id.student_evaluate_scorce_tv)
    TextView student_evaluate_scorce_tv;
    @BindView(R.id.noticeLayout)
    RelativeLayout noticeLayout;
    @BindView(R.id.noticeTitle)
    TextView noticeTitle;
    @BindView(R.id.noticeTime)
    TextView noticeTime;
    @BindView(R.id.readStatus)
    View readStatus;
    @BindView(R.id.noticeMsg)
    TextView noticeMsg;
    // 存储现在Banner中的图片
    private List<ImageMainBean> bannerList;

    /**
     * Fills the header text from AccountManager, hides the evaluation block and sets up the
     * four-column subject grid with an empty adapter that loadSubjects fills later.
     */
    private void initViews(View view) {
        if (null == currentUser) {
            return;
        }
        String realName = AccountManager.getInstance(getActivity()).getRealName();
        textViewSchoolName.setText(AccountManager.getInstance(getActivity()).getStudentInfo().getSchoolName());
        textView_schoolName_title.setText(AccountManager.getInstance(getActivity()).getStudentInfo().getSchoolName());
        textViewName.setText(realName);

        student_evaluate_layout.setVisibility(View.GONE);

        //学科
        student_subject_gridview.setNumColumns(4);
        subjectAdapter = new LessonAdapter(getActivity());
        student_subject_gridview.setAdapter(subjectAdapter);
        student_subject_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight to the adapter's lesson list. Navigation uses the
                // lesson's own name and id, and the application-wide book and subject fields are
                // updated only after the route is started.
                TeaGiveLessons lessons = subjectAdapter.getLesson(position);
                ARouter.getInstance()
                        .build("/studentTask/subjectDetail")
                        .withString("subjectName", lessons.getSubjectName())
                        .withString("subjectId", lessons.getSubjectId())
                        .navigation();
                saveBookInfo(lessons);
            }
        });
    }

    /**
     * 保存当前的专题ID,教材ID
     *
     * @param lessons
     */
    private void saveBookInfo(TeaGiveLessons lessons) {
        // Only the first teaching material of the lesson is treated as its book.
        TeaGiveLessons.TeachingMaterialBean bookBean = lessons.getTeachingMaterial().get(0);
        // Looking up the stored record by book id decides whether a new record is saved.
        ResourceId savedId = ResourceId.findByBookId(bookBean.getBookId());
        ResourceId id = new ResourceId();
        id.setSubjectId(lessons.getSubjectId());
        id.setSubjectName(lessons.getSubjectName());
        id.setBookId(bookBean.getBookId());
        id.setBookName(bookBean.getBookName());
        id.setStudyPhase(lessons.getStudyPhase());
        id.setStudyPhaseName(lessons.getStudyPhaseName());
        // With no stored record, the new one is saved and its book and subject become current.
        // With an existing record, its stored book id is kept, the subject comes from the tapped
        // lesson, and the freshly built id is dropped without saving. For example, tapping a
        // subject whose first book was saved earlier leaves the stored record unchanged.
        if (null == savedId) {
            ResourceId.saveResourceId(id);
            BaseApplication.bookId = id.getBookId();
            BaseApplication.subjectId = id.getSubjectId();
        } else { // 存在
            BaseApplication.bookId = savedId.getBookId();
            BaseApplication.subjectId = lessons.getSubjectId();
        }
    }


    /**
     * 标记消息为已读
     *
     * @param boxId
     */
    private void markMsgBoxRead(String boxId) {
        // Sends the user id and box id to cleanUnReadMsg. The overridden callbacks only call
        // super, so the read dot is not cleared here; it changes only when showNotice runs again.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", GlobalVariable.getInstance().getUser().getUid());
        params.put("boxId", boxId);
        // Unlike loadSubjects, no loading indicator is passed, so the request runs without a
        // dialog.
        PostJsonListenner listen = new PostJsonListenner(getActivity(), null) {
            @Override
            protected void code2000(ResponseResult responseResult) {
                super.code2000(responseResult);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        };
        HttpClient.cleanUnReadMsg(getActivity(), params, listen);
    }

    //初始化广告栏
    private void initBanner(final List<ImageMainBean> list) {
        // The first two arguments are the indicator drawables for the selected and unselected
        // pages.
        tagViewPager.init(R.drawable.shape_photo_tag_select,
                R.drawable.shape_photo_tag_nomal, 16, 8, 2, 20);
        // Turns on automatic paging. The pager itself is started in onStart and stopped in onStop.
        tagViewPager.setAutoNext(true, 4000);
        tagViewPager.setId(-1);
        //设置填充viewpager page页
        tagViewPager.setOnGetView(new TagViewPager.OnGetView() {
            @Override
            public View getView(ViewGroup parent, int position) {
                // Each page gets a new ImageView that loads the banner's image path and adds
                // itself to the parent. Every page shares bannerClickListener, which works out the
                // clicked banner from the pager's current item, not from the view.
                ImageView image = new ImageView(getActivity());
                ImageLoader.load(getContext(), image, list.get(position).getActivityImgPath());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setOnClickListener(bannerClickListener);
                parent.addView(image);
                return image;
            }
        });
        // The page count equals the number of banners, and paging starts at index 0.
        tagViewPager.setAdapter(list.size(), 0);
    }

    View.OnClickListener bannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An empty banner list ends the click here.
            if (bannerList != null && bannerList.size() <= 0) {
                return;
            }
            // The modulo maps the pager's current item onto a list index. For example, item 7 with
            // 3 banners gives index 1.
            int index = tagViewPager.getCurrentItem() % bannerList.size();
            if (bannerList != null && bannerList.size() > index) {
                // Only banners with a non-empty link open a WebActivity, which is given an empty
                // title.
                if (!TextUtils.isEmpty(bannerList.get(index).getActivityImgUrl())) {
                    WebActivity.start(getContext(), "", bannerList.get(index).getActivityImgUrl());
                }
            }
        }
    };

    /**
     * Shows a loading dialog while it fetches the student's subjects. On success with at least one
     * lesson it fills the grid, makes the first lesson's book current and publishes the list to
     * GlobalVariable. An empty list shows the placeholder and hides the classroom section. Other
     * response codes show the placeholder but leave the classroom section as it is.
     */
    private void loadSubjects() {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());

        PostListenner listener = new PostListenner(getActivity(), Loading.show(null, getActivity(), "正在加载...")) {

            @Override
            protected void code2000(ResponseResult response) {
                super.code2000(response);

                List<TeaGiveLessons> lessonslist = JsonUtils.listFromJson(response.getResult(), TeaGiveLessons.class);
                if (lessonslist != null && lessonslist.size() > 0) {
                    student_subject_null_tv.setVisibility(View.GONE);
                    student_subject_gridview.setVisibility(View.VISIBLE);
                    subjectAdapter.setData(lessonslist);
                    // Saving the first lesson here sets the current book and subject before the
                    // user taps any subject.
                    saveBookInfo(lessonslist.get(0));
                    GlobalVariable.getInstance().setTeaGiveLessonsList(lessonslist);
                } else {
                    student_subject_null_tv.setVisibility(View.VISIBLE);
                    student_subject_gridview.setVisibility(View.GONE);
                    //隐藏下面的课堂记录
                    student_classroom_layout.setVisibility(View.GONE);
                }

            }

            @Override
            protected void codeOther(ResponseResult result) {
                super.codeOther(result);

                student_subject_null_tv.setVisibility(View.VISIBLE);
                student_subject_gridview.setVisibility(View.GONE);

            }
        };
        HttpClient.getStudentSubjectList(getActivity(), params, listener);
    }

    /**
     * Fetches the task counter; the response copies only taskCount into classCount and then
     * redraws every counter.
     */
    private void loadTaskCount() {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());

        PostListenner listener = new PostListenner(getActivity(), null) {
            @Override
            protected void code2000(ResponseResult response) {
                super.code2000(response);
                // All three counter requests parse the same bean type, but each copies only the
                // fields it is responsible for.
                NewClassCountBean bean = JsonUtils.objectFromJson(response.getResult(), NewClassCountBean.class);
                classCount.setTaskCount(bean.getTaskCount());
                refreshCounts();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        };
        HttpClient.getSetTaskNum(getActivity(), params, listener);
    }

    /**
     * Fetches the comment score counter, which feeds the comment count text in refreshCounts.
     */
    private void loadCommentScore() {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());

        PostListenner listener = new PostListenner(getActivity(), null) {
            @Override
            protected void code2000(ResponseResult response) {
                super.code2000(response);
                NewClassCountBean bean = JsonUtils.objectFromJson(response.getResult(), NewClassCountBean.class);
                classCount.setCommentScore(bean.getCommentScore());
                refreshCounts();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        };
        HttpClient.getStudentCommentScore(getActivity(), params, listener);
    }

    /**
     * Fetches the history counter. The response also supplies the class and subject ids, and that
     * subject id is passed to the record list route.
     */
    private void loadHistoryCount() {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", GlobalVariable.getInstance().getUser().getUid());

        PostListenner listener = new PostListenner(getActivity(), null) {
            @Override
            protected void code2000(ResponseResult response) {
                super.code2000(response);
                NewClassCountBean bean = JsonUtils.objectFromJson(response.getResult(), NewClassCountBean.class);
                classCount.setHistoryCount(bean.getHistoryCount());
                classCount.setClassId(bean.getClassId());
                classCount.setSubjectId(bean.getSubjectId());
                refreshCounts();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        };
        HttpClient.getStudentHistoryCount(getActivity(), params, listener);
    }

    /**
     * Redraws all three counters from classCount on every call. Task and history counts use
     * Math.abs greater than zero to choose the "+" prefix, while the comment score uses a plain
     * greater-than-zero check. For example, a task count of 3 shows "+3" and 0 shows "0".
     */
    private void refreshCounts() {
        boolean isNew = false;
        student_classroom_task_count_tv.setVisibility(View.VISIBLE);
        if (Math.abs(classCount.getTaskCount()) > 0) {
            student_classroom_task_count_tv.setText("+" + classCount.getTaskCount());
        } else {
            student_classroom_task_count_tv.setText(classCount.getTaskCount() + "");

        }

        student_classroom_task_comment_count_tv.setVisibility(View.VISIBLE);
        if (classCount.getCommentScore() > 0) {
            student_classroom_task_comment_count_tv.setText("+" + classCount.getCommentScore());
        } else {
            student_classroom_task_comment_count_tv.setText(classCount.getCommentScore() + "");
        }

        student_classroom_record_count_tv.setVisibility(View.VISIBLE);
        if (Math.abs(classCount.getHistoryCount()) > 0) {
            isNew = true;
            student_classroom_record_count_tv.setText("+" + classCount.getHistoryCount());
        } else {
            student_classroom_record_count_tv.setText(classCount.getHistoryCount() + "");
        }

        String desc = "";
        // The description depends only on the history count being nonzero; the task and comment
        // counts do not affect it.
        if (isNew) {
            desc = "今天有新的课堂记录产生，回顾一下吧～！";
        } else {
            desc = "今天还没有上课记录～！";
        }
        student_classroom_des_tv.setText(desc);

    }

    /**
     * Requests banner activities, using activityType "2" on a pad and "1" on a phone, plus the
     * user's identity string. A non-empty result builds the pager. An empty result or an error
     * hides it.
     */
    private void loadActivities() {
        TreeMap<String, Object> params = new SortTreeMap<>();
        if (StringUtils.isPad(getActivity())) {
            params.put("activityType", "2"); // pad端
        } else {
            params.put("activityType", "1"); // 手机端
        }
        params.put("userIdentity", AccountManager.getInstance(getActivity()).getIdentity().getIdentityString());


        PostListenner listener = new PostListenner(getActivity()) {
            @Override
            protected void code2000(ResponseResult response) {
                super.code2000(response);
                List<ImageMainBean> lessonslist = JsonUtils.listFromJson(response.getResult(), ImageMainBean.class);
                if (lessonslist != null && lessonslist.size() > 0) {
                    // Keeps its own copy so that the click handler indexes the same items the
                    // pager was built from.
                    bannerList = new ArrayList<>();
                    bannerList.addAll(lessonslist);
                    initBanner(lessonslist);
                } else {
                    tagViewPager.setVisibility(View.GONE);
                }
            }

            @Override
            protected void error() {
                tagViewPager.setVisibility(View.GONE);
            }
        };
        //不提示请求错误
        listener.setShowError(false);
        HttpClient.getActivityList(getActivity(), params, listener);
    }

    /**
     * Fades in the title bar as the page scrolls. Alpha stays 0 up to a scroll of 100 and then
     * rises as (y - 100) / 100. For example, y = 150 gives 0.5 and y = 200 gives 1.
     */
    private void initScrollListener() {

        mScrollView.setOnScrollListener(new MyScrollView.ScrollListener() {

            @Override
            public void onScroll(int y) {
                if (y > 100) {
                    titleLayout.setAlpha((y - 100) / 100f);
                } else {
                    titleLayout.setAlpha(0);
                }

            }
        });
    }

    @OnClick({R.id.btn_qr, R.id.btn_qr_top, R.id.student_evaluate_check_btn, R.id.student_evaluate_more_tv, R.id.student_classroom_record_more_tv, R.id.student_classroom_task_more_tv, R.id.student_classroom_comment_more_tv})
    @Override
    public void onClick(View v) {

        // Both QR buttons open the scanner. The evaluation check and "more" buttons do nothing.
        // The three classroom "more" links open their routes.
        switch (v.getId()) {

            //二维码扫描
            case R.id.btn_qr:

            // btn_qr falls through to this case, so both buttons share the scanner call.
            case R.id.btn_qr_top:
                CaptureActivity.start(getActivity(), null);
                break;
            case R.id.student_evaluate_check_btn:
            case R.id.student_evaluate_more_tv://查看全部
                break;
            case R.id.student_classroom_task_more_tv://课堂任务
                // Opens the task list in classroom mode with empty chapter and subject ids.
                ARouter.getInstance().build("/studentTask/list")
                        .withString("chapterId", "")
                        .withString("subjectId", "")
                        .withInt("intent_type", 123)
                        .withBoolean("isClassRoom", true)
                        .navigation();
                break;
            case R.id.student_classroom_comment_more_tv: //课堂点评
                ARouter.getInstance().build("/evaluate/student/main")
                        .navigation();
                break;
            case R.id.student_classroom_record_more_tv://课堂记录
                // Uses the subject id from the most recent history response.
                ARouter.getInstance().build("/record/list")
                        .withString("subjectId", classCount.getSubjectId())
                        .navigation();
                break;

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The order matters here. currentUser is read before initViews because initViews checks it.
     * ButterKnife binds the views before any of them are touched. The requests start after
     * initViews, so the adapter already exists when the subject response fills it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        currentUser = GlobalVariable.getInstance().getUser();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_main2, null);
        unbinder = ButterKnife.bind(this, view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Pads the top of both header layouts by 25 times the screen scale.
            topLayout.setPadding(0, (int) (25 * BaseViewActivity.getScreenScale(getActivity())), 0, 0);
            titleLayout.setPadding(0, (int) (25 * BaseViewActivity.getScreenScale(getActivity())), 0, 0);
        }


        initViews(view);
        loadSubjects();
        loadCommentScore();
        loadTaskCount();
        loadHistoryCount();

        //上课记录默认不显示
        student_classroom_layout.setVisibility(View.GONE);

        //加载banner
        try {
            // Any exception thrown while setting up the banner request hides the pager instead of
            // failing the whole view.
            loadActivities();
        } catch (Exception ex) {
            ex.printStackTrace();
            tagViewPager.setVisibility(View.GONE);
        }
        initScrollListener();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stop in onStop, so the banner pages only while the fragment is started.
        tagViewPager.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        tagViewPager.stop();
    }

    /**
     * Returns at once if the views are not bound yet. It picks the first box whose id is not "111"
     * and hides the notice when none is found. Boxes "4" and "5" get fixed titles, and box "5"
     * also replaces the message text with a fixed task prompt.
     */
    public void showNotice(List<MsgBoxBean> boxList) {
        if (noticeLayout == null) {
            return;
        }
        noticeBox = null;
        // On an empty list the loop never runs, noticeBox stays null and the check below hides the
        // layout.
        for (MsgBoxBean box : boxList) {
            if (!"111".equals(box.getBoxId())) {
                noticeBox = box;
                break;
            }
        }
        if (StringUtils.isEmpty(boxList) || noticeBox == null) {
            noticeLayout.setVisibility(View.GONE);
            return;
        }

        noticeLayout.setVisibility(View.VISIBLE);
        // The unread count is compared as a string, so only the exact value "0" hides the read
        // dot.
        if ("0".equals(noticeBox.getUnReadMsgCount())) {
            readStatus.setVisibility(View.GONE);
        } else {
            readStatus.setVisibility(View.VISIBLE);
        }
        //以000结尾的毫秒时间戳去掉末尾三位
        String time = DateUtils.getLong(noticeBox.getLatestMsgCreateTime(), "yyyy-MM-dd HH:mm:ss") + "";
        // For example, a value of 1234567000 becomes 1234567 before it is passed to the chat time
        // formatter.
        if (time.endsWith("000")) {
            time = time.substring(0, time.length() - 3);
        }
        noticeTime.setText(TimeUtil.getChatTimeStr(Long.parseLong(time)));
        noticeMsg.setText(noticeBox.getLatestMsgContent());
        if ("4".equals(noticeBox.getBoxId())) {
            noticeTitle.setText("集体备课");
        } else if ("5".equals(noticeBox.getBoxId())) {
            noticeTitle.setText("任务");
            noticeMsg.setText("有最新的学习任务消息，请查收!");
            // When the latest content contains 点评, the task prompt changes to the teacher-review
            // message.
            if (!TextUtils.isEmpty(noticeBox.getLatestMsgContent()) &&
                    (noticeBox.getLatestMsgContent().contains("点评"))) {
                noticeMsg.setText("老师已点评你的任务，请查收!");
            }
        }
        noticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是教师还是学生
                if (1 == AccountManager
                        .getInstance(getActivity())
                        .getIdentity()
                        .getIdentity()) {
                    // Identity 1 opens the teacher task list; every other identity opens the
                    // message detail for the shown box.
                    ARouter.getInstance().build("/task/teacher/list").navigation(); //老师的任务列表
                } else {
                    MsgDetailActivity.start(getActivity(), noticeBox);
                }
                // Both branches mark the box read after navigating.
                markMsgBoxRead(noticeBox.getBoxId());
            }
        });
    }

}
