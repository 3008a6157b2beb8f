/*
 * Exposes typed fields for the five views in main_activity_teacher_class_contacts, a
 * FragmentLayoutLine among them, and supplies static entry points that either wrap an existing
 * view tree or inflate the layout. The plain overloads fetch DataBindingUtil's default component
 * and forward to the deprecated overloads that take a component explicitly. Those deprecated
 * overloads make the single library call for this layout id and cast the result back to this type.
 * The fields are final and set only in the constructor, so a binding always refers to the views it
 * was built with.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.main.R;
import com.almevel.mumuview.view.FragmentLayoutLine;

public abstract class MainActivityTeacherClassContactsBinding extends ViewDataBinding {

    //---------------------ViewDataBinding-------------------------------------

    @NonNull
    public final RelativeLayout btnLayout;
    @NonNull
    public final TextView classCuotiTv;
    @NonNull
    public final TextView classPingjiaTv;
    @NonNull
    public final TextView classXueqingTv;
    @NonNull
    public final FragmentLayoutLine myFragmentLayoutContact;

    /**
     * Subclasses pass the views in this parameter order; the base constructor keeps the component,
     * root view and count of observed local fields.
     */
    public MainActivityTeacherClassContactsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout btnLayout, TextView classCuotiTv, TextView classPingjiaTv, TextView classXueqingTv
            , FragmentLayoutLine myFragmentLayoutContact) {

        super(_bindingComponent, _root, _localFieldCount);

        this.btnLayout = btnLayout;
        this.classCuotiTv = classCuotiTv;
        this.classPingjiaTv = classPingjiaTv;
        this.classXueqingTv = classXueqingTv;
        this.myFragmentLayoutContact = myFragmentLayoutContact;
    }


    //---------------------binding-------------------------------------

    /**
     * 绑定同名ID的View
     */
    public static MainActivityTeacherClassContactsBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Do not use.这里将ID和属性绑定起来
     */
    @Deprecated
    public static MainActivityTeacherClassContactsBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library lookup for this layout id yielding a subclass of this
        // type.
        return (MainActivityTeacherClassContactsBinding) bind(component, view, R.layout.main_activity_teacher_class_contacts);
    }


    //---------------------inflate-------------------------------------

    /**
     * 创建View
     */
    @NonNull
    public static MainActivityTeacherClassContactsBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 创建View
     */
    @NonNull
    public static MainActivityTeacherClassContactsBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike the one-argument overload, this lets the caller choose the parent used for layout
        // parameters and whether the view is attached to it.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Do not use.
     */
    @Deprecated
    @NonNull
    public static MainActivityTeacherClassContactsBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MainActivityTeacherClassContactsBinding) inflateInternal(inflater, R.layout.main_activity_teacher_class_contacts, root, attachToRoot, component);
    }
    /**
     * Do not use.
     */

    @Deprecated
    @NonNull
    public static MainActivityTeacherClassContactsBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null root and attachToRoot false, so the returned root view has no
        // parent yet.
        return (MainActivityTeacherClassContactsBinding) inflateInternal(inflater, R.layout.main_activity_teacher_class_contacts, null, false, component);
    }

}
