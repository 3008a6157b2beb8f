/*
 * Holds typed, final references to the views of the main_fragment_home_teacher_luchuan layout,
 * along with the static methods that inflate or bind it. A subclass supplies the views through the
 * constructor, which stores each one exactly once. Overloads without a component read
 * DataBindingUtil's default component and forward to the overloads that take one. Every inflate
 * path ends in inflateInternal with R.layout.main_fragment_home_teacher_luchuan, and bind passes
 * that same layout id to the base class.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.base.view.HeadView;
import com.almevel.comm.views.EbagGridView;
import com.almevel.main.R;
import com.almevel.mumuview.view.MyScrollView;

/**
 * Abstract, so only a subclass can call the constructor and supply the views.
 */
public abstract class MainFragmentHomeTeacherLuchuanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnQr;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final LinearLayout emptyview;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView imageViewNodata;

    @NonNull
    public final ImageView jiantou;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final MyScrollView mScrollView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RelativeLayout noticeLayout;

    @NonNull
    public final TextView noticeMsg;

    @NonNull
    public final TextView noticeTime;

    @NonNull
    public final TextView noticeTitle;

    /**
     * oaGridView and teachGridView share the EbagGridView type, so passing them in swapped order
     * still compiles.
     */
    @NonNull
    public final EbagGridView oaGridView;

    @NonNull
    public final TextView oaTopTv;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View readStatus;

    @NonNull
    public final TextView schoolNameTv;

    @NonNull
    public final EbagGridView teachGridView;

    @NonNull
    public final TextView teachTopTv;

    @NonNull
    public final RelativeLayout teacherTopLayout;

    /**
     * The last constructor parameter, typed as HeadView from com.almevel.base.view.
     */
    @NonNull
    public final HeadView headView;

    /**
     * Parameters are positional, and several share a type: eight TextViews and four ImageViews.
     * The compiler therefore cannot catch a swapped pair. _localFieldCount is handed to the base
     * class for observable-field tracking.
     */
    public MainFragmentHomeTeacherLuchuanBinding(Object _bindingComponent, View _root,
                                                    int _localFieldCount,
                                                    ImageView btnQr,
                                                    LinearLayout contentLayout,
                                                    TextView emptyTv,
                                                    LinearLayout emptyview,
                                                    ImageView iconImage,
                                                    ImageView imageViewNodata,
                                                    ImageView jiantou,
                                                    LinearLayout linearLayout,
                                                    MyScrollView mScrollView,
                                                    TextView nameText,
                                                    RelativeLayout noticeLayout,
                                                    TextView noticeMsg,
                                                    TextView noticeTime,
                                                    TextView noticeTitle,
                                                    EbagGridView oaGridView,
                                                    TextView oaTopTv,
                                                    View readStatus,
                                                    TextView schoolNameTv,
                                                    EbagGridView teachGridView,
                                                    TextView teachTopTv,
                                                    RelativeLayout teacherTopLayout,
                                                    HeadView headView) {
        // The base setup runs first. The final fields below are each assigned here once and cannot
        // change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnQr = btnQr;
        this.contentLayout = contentLayout;
        this.emptyTv = emptyTv;
        this.emptyview = emptyview;
        this.iconImage = iconImage;
        this.imageViewNodata = imageViewNodata;
        this.jiantou = jiantou;
        this.linearLayout = linearLayout;
        this.mScrollView = mScrollView;
        this.nameText = nameText;
        this.noticeLayout = noticeLayout;
        this.noticeMsg = noticeMsg;
        this.noticeTime = noticeTime;
        this.noticeTitle = noticeTitle;
        this.oaGridView = oaGridView;
        this.oaTopTv = oaTopTv;
        this.readStatus = readStatus;
        this.schoolNameTv = schoolNameTv;
        this.teachGridView = teachGridView;
        this.teachTopTv = teachTopTv;
        this.teacherTopLayout = teacherTopLayout;
        this.headView = headView;
    }

    /**
     * Inflates with no parent and no attach, using the default component, which may be null.
     */
    @NonNull
    public static MainFragmentHomeTeacherLuchuanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, the root gets layout params built from it. attachToRoot true also adds the
     * tree to that parent.
     */
    @NonNull
    public static MainFragmentHomeTeacherLuchuanBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainFragmentHomeTeacherLuchuanBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object bindingComponent) {
        return (MainFragmentHomeTeacherLuchuanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_fragment_home_teacher_luchuan, null, false, bindingComponent);
    }

    /**
     * Every inflate path arrives here. The cast relies on the binding created for this layout
     * extending this class.
     */
    @Deprecated
    @NonNull
    public static MainFragmentHomeTeacherLuchuanBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MainFragmentHomeTeacherLuchuanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_fragment_home_teacher_luchuan, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds an existing view tree using the default component.
     */
    public static MainFragmentHomeTeacherLuchuanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a main_fragment_home_teacher_luchuan layout. The base class
     * resolves the binding for that layout id, and the result is cast to this type.
     */
    @Deprecated
    public static MainFragmentHomeTeacherLuchuanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MainFragmentHomeTeacherLuchuanBinding)bind(bindingComponent, view, R.layout.main_fragment_home_teacher_luchuan);
    }
}
