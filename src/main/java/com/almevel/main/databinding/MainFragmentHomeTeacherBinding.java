/*
 * Declares typed, final references to the views of the main_fragment_home_teacher layout, together
 * with the static entry points that inflate or bind that layout. Each reference arrives through
 * the constructor and is never reassigned. Every overload without a component fetches the default
 * component from DataBindingUtil and forwards to the matching overload that takes one. The inflate
 * overloads end in inflateInternal with R.layout.main_fragment_home_teacher, and bind passes the
 * same layout id to the base class. The object returned is the binding the library builds for that
 * layout, cast to this type.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.comm.views.EbagGridView;
import com.almevel.comm.views.EbagListView;
import com.almevel.main.R;
import com.almevel.mumuview.view.MyScrollView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Abstract, so only a subclass can call the constructor. MainFragmentHomeTeacherBindingImpl picks
 * each view from its mapped slot and passes it in here.
 */
public abstract class MainFragmentHomeTeacherBinding extends ViewDataBinding {
    /**
     * Receives the view with id btn_qr, which is slot 4 in MainFragmentHomeTeacherBindingImpl.
     * Field names here do not always echo the layout ids, so check the slot map before renaming
     * either side.
     */
    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final ImageButton btnQrTop;

    @NonNull
    public final LinearLayout classTitleLayout;

    @NonNull
    public final ImageView imageIcon;

    /**
     * Holds the ImageView whose layout id is jiantou, slot 21.
     */
    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * The MyScrollView with id mScrollView, slot 1, which is the first non-root view mapped.
     */
    @NonNull
    public final MyScrollView scrollView;

    @NonNull
    public final TextView classEmptyButton;

    @NonNull
    public final LinearLayout classEmptyView;

    @NonNull
    public final TextView classMoreText;

    /**
     * Typed as EbagListView and filled from the view with id main_home_class_recylerview, slot 11.
     * The subclass cast throws if the layout places a different view class under that id.
     */
    @NonNull
    public final EbagListView classListView;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final TextView subjectEmptyButton;

    @NonNull
    public final LinearLayout subjectEmptyView;

    /**
     * Filled from id main_home_subject_recylerview, slot 7.
     */
    @NonNull
    public final RecyclerView subjectRecyclerView;

    @NonNull
    public final EbagGridView taskGridView;

    @NonNull
    public final TextView testBasketText;

    @NonNull
    public final EbagGridView testBasketGridView;

    @NonNull
    public final TextView testBasketMineText;

    @NonNull
    public final RelativeLayout noticeLayout;

    @NonNull
    public final TextView noticeMessageText;

    @NonNull
    public final TextView noticeTimeText;

    @NonNull
    public final TextView noticeTitleText;

    /**
     * Typed as a plain View and filled from id read_status, slot 20, so only View methods are
     * available without a further cast.
     */
    @NonNull
    public final View readStatusView;

    @NonNull
    public final ImageView commentMoreImage;

    @NonNull
    public final TextView commentMoreText;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final ImageView recordMoreImage;

    @NonNull
    public final TextView recordMoreText;

    @NonNull
    public final TextView recordText;

    @NonNull
    public final ImageView taskMoreImage;

    @NonNull
    public final TextView taskText;

    @NonNull
    public final TextView classroomText;

    /**
     * Filled from id student_classroom_view1, slot 31.
     */
    @NonNull
    public final View classroomDividerView;

    /**
     * Filled from the view with id tagViewPager, slot 48, and cast to BannerViewPager.
     */
    @NonNull
    public final BannerViewPager bannerViewPager;

    @NonNull
    public final TextView taskListText;

    /**
     * Filled from id tea_top_banner_img, slot 2.
     */
    @NonNull
    public final ImageView topBannerImage;

    @NonNull
    public final TextView commentCountText;

    @NonNull
    public final RelativeLayout commentLayout;

    @NonNull
    public final TextView classDescText;

    @NonNull
    public final TextView recordCountText;

    @NonNull
    public final RelativeLayout recordLayout;

    @NonNull
    public final TextView taskCountText;

    @NonNull
    public final RelativeLayout taskLayout;

    /**
     * Filled from id teacher_classroom_layout, slot 28.
     */
    @NonNull
    public final RelativeLayout classroomLayout;

    @NonNull
    public final TextView taskMoreText;

    /**
     * Filled from id teacher_title_layout, slot 49. topLayout below comes from teacher_top_layout,
     * slot 3.
     */
    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView schoolNameText;

    /**
     * Filled from id textView_schoolName_title, slot 50. It is the last constructor parameter.
     */
    @NonNull
    public final TextView schoolNameTitleText;

    /**
     * Parameters are positional, and many share a type. Swapping two TextViews still compiles but
     * wires the wrong view, so the order here must match the argument order in the subclass.
     * _localFieldCount goes to the base class, which sizes its observable-field tracking with it;
     * the subclass passes 0.
     */
    public MainFragmentHomeTeacherBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount,
                                             ImageView qrImage,
                                             ImageButton btnQrTop,
                                             LinearLayout classTitleLayout,
                                             ImageView imageIcon,
                                             ImageView arrowIcon,
                                             LinearLayout linearLayout,
                                             MyScrollView scrollView,
                                             TextView classEmptyButton,
                                             LinearLayout classEmptyView,
                                             TextView classMoreText,
                                             EbagListView classListView,
                                             TextView helpText,
                                             TextView subjectEmptyButton,
                                             LinearLayout subjectEmptyView,
                                             RecyclerView subjectRecyclerView,
                                             EbagGridView taskGridView,
                                             TextView testBasketText,
                                             EbagGridView testBasketGridView,
                                             TextView testBasketMineText,
                                             RelativeLayout noticeLayout,
                                             TextView noticeMessageText,
                                             TextView noticeTimeText,
                                             TextView noticeTitleText,
                                             View readStatusView,
                                             ImageView commentMoreImage,
                                             TextView commentMoreText,
                                             TextView commentText,
                                             ImageView recordMoreImage,
                                             TextView recordMoreText,
                                             TextView recordText,
                                             ImageView taskMoreImage,
                                             TextView taskText,
                                             TextView classroomText,
                                             View classroomDividerView,
                                             BannerViewPager bannerViewPager,
                                             TextView taskListText,
                                             ImageView topBannerImage,
                                             TextView commentCountText,
                                             RelativeLayout commentLayout,
                                             TextView classDescText,
                                             TextView recordCountText,
                                             RelativeLayout recordLayout,
                                             TextView taskCountText,
                                             RelativeLayout taskLayout,
                                             RelativeLayout classroomLayout,
                                             TextView taskMoreText,
                                             RelativeLayout titleLayout,
                                             RelativeLayout topLayout,
                                             TextView nameText,
                                             TextView schoolNameText,
                                             TextView schoolNameTitleText) {
        // Java requires the base constructor to run first. Each final field below is then assigned
        // exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.qrImage = qrImage;
        this.btnQrTop = btnQrTop;
        this.classTitleLayout = classTitleLayout;
        this.imageIcon = imageIcon;
        this.arrowIcon = arrowIcon;
        this.linearLayout = linearLayout;
        this.scrollView = scrollView;
        this.classEmptyButton = classEmptyButton;
        this.classEmptyView = classEmptyView;
        this.classMoreText = classMoreText;
        this.classListView = classListView;
        this.helpText = helpText;
        this.subjectEmptyButton = subjectEmptyButton;
        this.subjectEmptyView = subjectEmptyView;
        this.subjectRecyclerView = subjectRecyclerView;
        this.taskGridView = taskGridView;
        this.testBasketText = testBasketText;
        this.testBasketGridView = testBasketGridView;
        this.testBasketMineText = testBasketMineText;
        this.noticeLayout = noticeLayout;
        this.noticeMessageText = noticeMessageText;
        this.noticeTimeText = noticeTimeText;
        this.noticeTitleText = noticeTitleText;
        this.readStatusView = readStatusView;
        this.commentMoreImage = commentMoreImage;
        this.commentMoreText = commentMoreText;
        this.commentText = commentText;
        this.recordMoreImage = recordMoreImage;
        this.recordMoreText = recordMoreText;
        this.recordText = recordText;
        this.taskMoreImage = taskMoreImage;
        this.taskText = taskText;
        this.classroomText = classroomText;
        this.classroomDividerView = classroomDividerView;
        this.bannerViewPager = bannerViewPager;
        this.taskListText = taskListText;
        this.topBannerImage = topBannerImage;
        this.commentCountText = commentCountText;
        this.commentLayout = commentLayout;
        this.classDescText = classDescText;
        this.recordCountText = recordCountText;
        this.recordLayout = recordLayout;
        this.taskCountText = taskCountText;
        this.taskLayout = taskLayout;
        this.classroomLayout = classroomLayout;
        this.taskMoreText = taskMoreText;
        this.titleLayout = titleLayout;
        this.topLayout = topLayout;
        this.nameText = nameText;
        this.schoolNameText = schoolNameText;
        this.schoolNameTitleText = schoolNameTitleText;
    }

    /**
     * Inflates with no parent and no attach. The root's layout_ attributes are therefore not
     * resolved against any parent, and the default component may be null.
     */
    @NonNull
    public static MainFragmentHomeTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null parent lets the inflater build layout params for the root. With attachToRoot
     * true, the new tree is also added to that parent.
     */
    @NonNull
    public static MainFragmentHomeTeacherBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards with a null parent and attachToRoot false, which is the same call the one-argument
     * overload ends in.
     */
    @Deprecated
    @NonNull
    public static MainFragmentHomeTeacherBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object bindingComponent) {
        return (MainFragmentHomeTeacherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_fragment_home_teacher, null, false, bindingComponent);
    }

    /**
     * All inflate overloads end here. inflateInternal inflates the teacher layout through the data
     * binding library, and the cast holds because the binding created for that layout extends this
     * class.
     */
    @Deprecated
    @NonNull
    public static MainFragmentHomeTeacherBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MainFragmentHomeTeacherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_fragment_home_teacher, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds an already inflated view tree using DataBindingUtil's default component.
     */
    public static MainFragmentHomeTeacherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a main_fragment_home_teacher layout. The base class resolves the
     * binding for that layout id, and the result is cast to this type.
     */
    @Deprecated
    public static MainFragmentHomeTeacherBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MainFragmentHomeTeacherBinding)bind(bindingComponent, view, R.layout.main_fragment_home_teacher);
    }
}
