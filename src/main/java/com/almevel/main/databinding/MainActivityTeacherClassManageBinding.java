/*
 * Holds typed references to the nine views of main_activity_teacher_class_manage, among them a
 * ListView, a student-count area and a row of text actions, and offers bindView and inflateView
 * entry points for that layout. Calls without a component read DataBindingUtil's default and
 * forward to the deprecated overloads. Only those deprecated overloads call the library for this
 * layout id and cast what it returns. Unlike the other data bindings here, the layout's root
 * LinearLayout is also kept as a public field named root, alongside the view passed to the
 * superclass.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.main.R;

public abstract class MainActivityTeacherClassManageBinding extends ViewDataBinding {

    /**
     * Held as a typed field so callers get a LinearLayout without casting the plain View that
     * getRoot() returns.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView copyTv;
    @NonNull
    public final TextView lockTv;
    @NonNull
    public final ListView listView;
    @NonNull
    public final TextView resetTv;
    @NonNull
    public final LinearLayout selectActionLayout;
    @NonNull
    public final RelativeLayout studentCountParent;
    @NonNull
    public final TextView studentCountTv;
    @NonNull
    public final TextView unlockTv;

    /**
     * Subclasses must supply the views in exactly this order; every field is final and assigned
     * once here.
     */
    public MainActivityTeacherClassManageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout root, TextView copyTv, TextView lockTv, ListView listView, TextView resetTv
            , LinearLayout selectActionLayout, RelativeLayout studentCountParent, TextView studentCountTv, TextView unlockTv) {

        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.copyTv = copyTv;
        this.lockTv = lockTv;
        this.listView = listView;
        this.resetTv = resetTv;
        this.selectActionLayout = selectActionLayout;
        this.studentCountParent = studentCountParent;
        this.studentCountTv = studentCountTv;
        this.unlockTv = unlockTv;
    }

    //-----------------------bind--------------------

    /**
     * 绑定同名ID的View
     */
    public static MainActivityTeacherClassManageBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Do not use.这里将ID和属性绑定起来
     */
    @Deprecated
    public static MainActivityTeacherClassManageBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library's lookup for this layout id yields a subclass of this type.
        return (MainActivityTeacherClassManageBinding) bind(component, view, R.layout.main_activity_teacher_class_manage);
    }

    //-----------------------inflate--------------------

    /**
     * 创建View
     */
    @NonNull
    public static MainActivityTeacherClassManageBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 创建View
     */
    @NonNull
    public static MainActivityTeacherClassManageBinding inflateView(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {

        // Passes the caller's parent and attach flag through unchanged, adding only the default
        // component.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Do not use.
     */
    @Deprecated
    @NonNull
    public static MainActivityTeacherClassManageBinding inflateView(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        return (MainActivityTeacherClassManageBinding) inflateInternal(inflater, R.layout.main_activity_teacher_class_manage
                , root, attachToRoot, component);
    }

    /**
     * Do not use.
     */
    @Deprecated
    @NonNull
    public static MainActivityTeacherClassManageBinding inflateView(@NonNull LayoutInflater inflater
            , @Nullable Object component) {

        // Inflates detached, with a null parent and attachToRoot false.
        return (MainActivityTeacherClassManageBinding) inflateInternal(inflater, R.layout.main_activity_teacher_class_manage
                , null, false, component);
    }

}
