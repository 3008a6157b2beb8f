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

public abstract class MainFragmentHomeTeacherLuchuanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final MyScrollView mScrollView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RelativeLayout classroomLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final EbagGridView oaGridView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final EbagGridView teachGridView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final RelativeLayout footerLayout;

    /**
     * HeadView is the only field typed as a class from the base package. Its layout view must be
     * that type or a subclass.
     */
    @NonNull
    public final HeadView headView;

    /**
     * Parameter order is the contract with whatever class supplies the views. Several neighbours
     * share a type, such as the two EbagGridView parameters or the many TextView ones. Swapping
     * them still compiles but puts views in the wrong fields.
     */
    public MainFragmentHomeTeacherLuchuanBinding(Object _bindingComponent, View _root,
                                                    int _localFieldCount,
                                                    ImageView backImage,
                                                    LinearLayout contentLayout,
                                                    TextView titleText,
                                                    LinearLayout bottomLayout,
                                                    ImageView iconImage,
                                                    ImageView arrowImage,
                                                    ImageView avatarImage,
                                                    LinearLayout listLayout,
                                                    MyScrollView mScrollView,
                                                    TextView nameText,
                                                    RelativeLayout classroomLayout,
                                                    TextView countText,
                                                    TextView descText,
                                                    TextView moreText,
                                                    EbagGridView oaGridView,
                                                    TextView emptyText,
                                                    View dividerView,
                                                    TextView statusText,
                                                    EbagGridView teachGridView,
                                                    TextView footerText,
                                                    RelativeLayout footerLayout,
                                                    HeadView headView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.bottomLayout = bottomLayout;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.avatarImage = avatarImage;
        this.listLayout = listLayout;
        this.mScrollView = mScrollView;
        this.nameText = nameText;
        this.classroomLayout = classroomLayout;
        this.countText = countText;
        this.descText = descText;
        this.moreText = moreText;
        this.oaGridView = oaGridView;
        this.emptyText = emptyText;
        this.dividerView = dividerView;
        this.statusText = statusText;
        this.teachGridView = teachGridView;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.headView = headView;
    }

    /**
     * Inflates without a parent and uses the default binding component.
     */
    @NonNull
    public static MainFragmentHomeTeacherLuchuanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The returned binding wraps the inflated layout root even when attachToRoot adds it to the
     * parent.
     */
    @NonNull
    public static MainFragmentHomeTeacherLuchuanBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id is fixed, so the cast matches the layout inflated.
     */
    @Deprecated
    @NonNull
    public static MainFragmentHomeTeacherLuchuanBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object bindingComponent) {
        return (MainFragmentHomeTeacherLuchuanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_fragment_home_teacher_luchuan, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MainFragmentHomeTeacherLuchuanBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MainFragmentHomeTeacherLuchuanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_fragment_home_teacher_luchuan, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of a main_fragment_home_teacher_luchuan layout.
     */
    public static MainFragmentHomeTeacherLuchuanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view came from main_fragment_home_teacher_luchuan. A root from another
     * layout yields a binding of a different type.
     */
    @Deprecated
    public static MainFragmentHomeTeacherLuchuanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MainFragmentHomeTeacherLuchuanBinding)bind(bindingComponent, view, R.layout.main_fragment_home_teacher_luchuan);
    }
}
