/*
 * Declares typed fields for the five views of main_fragment_classcontacts1, among them a ListView,
 * a student-count area and a manage text view. It also provides static entry points that bind or
 * inflate that layout through the data binding library. The bindView and inflateView overloads
 * without a component look up DataBindingUtil's default one and forward to deprecated overloads,
 * which name this layout id and cast the library's result to this type. Only the constructor
 * writes the fields, all of which are final.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.main.R;

public abstract class MainFragmentClasscontacts1Binding extends ViewDataBinding {

    //---------------------ViewDataBinding-------------------------------------

    @NonNull    public final View empty;
    @NonNull    public final ListView listviewSchool;
    @NonNull    public final RelativeLayout studentCountParent;
    @NonNull    public final TextView studentCountTv;
    @NonNull    public final TextView studentManageTv;

    /**
     * The empty parameter, the list's empty view, is stored as its own field. It is separate from
     * _root, the view passed to the superclass.
     */
    public MainFragmentClasscontacts1Binding(Object _bindingComponent, View _root, int _localFieldCount
            , View empty, ListView listviewSchool, RelativeLayout studentCountParent
            , TextView studentCountTv, TextView studentManageTv) {

        // The base constructor keeps the component, the root and the number of local fields it may
        // observe; subclasses pass that number in.
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
        this.listviewSchool = listviewSchool;
        this.studentCountParent = studentCountParent;
        this.studentCountTv = studentCountTv;
        this.studentManageTv = studentManageTv;
    }


    //---------------------binding-------------------------------------

    /**
     * 绑定同名ID的View
     */
    public static MainFragmentClasscontacts1Binding bindView(@NonNull View view) {
        // Binds a view tree already inflated from this layout, using the current default
        // component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Do not use.这里将ID和属性绑定起来
     */
    @Deprecated
    public static MainFragmentClasscontacts1Binding bindView(@NonNull View view, @Nullable Object component) {
        return (MainFragmentClasscontacts1Binding) bind(component, view, R.layout.main_fragment_classcontacts1);
    }


    //---------------------inflate-------------------------------------

    /**
     * 创建View
     */
    @NonNull
    public static MainFragmentClasscontacts1Binding inflateView(@NonNull LayoutInflater inflater) {
        // Goes through the component overload with a null parent, so nothing is attached.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 创建View
     */
    @NonNull
    public static MainFragmentClasscontacts1Binding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent and attach flag go through unchanged to the library's inflation.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Do not use.
     */
    @Deprecated
    @NonNull
    public static MainFragmentClasscontacts1Binding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Only this overload and the two-argument component one call inflateInternal; every other
        // inflate path ends in one of them.
        return (MainFragmentClasscontacts1Binding) inflateInternal(inflater, R.layout.main_fragment_classcontacts1, root, attachToRoot, component);
    }
    /**
     * Do not use.
     */

    @Deprecated
    @NonNull
    public static MainFragmentClasscontacts1Binding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MainFragmentClasscontacts1Binding) inflateInternal(inflater, R.layout.main_fragment_classcontacts1, null, false, component);
    }

}
