/*
 * Declares the typed binding for the mine_activity_teacher_add_class layout: eleven view
 * references plus static factories that inflate that layout or bind an already inflated tree. Four
 * rows, for book, grade, class and subject, each pair a container with a text view; a current-year
 * text, a confirm button and a navigation view complete the set. The subclass constructor finds
 * the views by id and passes them here in parameter order, and the factories all use this layout
 * resource, either with a given component or with DataBindingUtil.getDefaultComponent().
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MineActivityTeacherAddClassBinding extends ViewDataBinding {

    /**
     * Arguments are positional and several share a type (four TextViews, three RelativeLayouts),
     * so a swap would compile and bind the wrong views.
     */
    public MineActivityTeacherAddClassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout addBookLayout
        , android.widget.TextView addBookText
        , android.widget.LinearLayout addClassLayout
        , android.widget.TextView addClassText
        , android.widget.RelativeLayout addGradeLayout
        , android.widget.TextView addGradeText
        , android.widget.RelativeLayout addSubjectLayout
        , android.widget.TextView addSubjectText
        , android.widget.Button addYesButton
        , android.widget.TextView currentYearText
        , android.view.View navBar
        ) {
        // The superclass keeps the component, root and local field count, which the subclass shown
        // passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is set once here from the argument of the same name.
        this.addBookLayout = addBookLayout;
        this.addBookText = addBookText;
        this.addClassLayout = addClassLayout;
        this.addClassText = addClassText;
        this.addGradeLayout = addGradeLayout;
        this.addGradeText = addGradeText;
        this.addSubjectLayout = addSubjectLayout;
        this.addSubjectText = addSubjectText;
        this.addYesButton = addYesButton;
        this.currentYearText = currentYearText;
        this.navBar = navBar;
    }
    /**
     * Book, grade and subject containers are RelativeLayouts, while the class container is a
     * LinearLayout; code that handles all four rows alike must use a common supertype such as
     * ViewGroup.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout addBookLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView addBookText;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout addClassLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView addClassText;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout addGradeLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView addGradeText;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout addSubjectLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView addSubjectText;
    /**
     * Found by the id add_yes_bt; the annotation is not checked, so a missing id would leave this
     * null.
     */
    @androidx.annotation.NonNull
    public final android.widget.Button addYesButton;
    /**
     * Found by the id current_year_tv.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView currentYearText;
    /**
     * Typed as a plain View, so only View methods are usable without a cast.
     */
    @androidx.annotation.NonNull
    public final android.view.View navBar;

    /**
     * Inflates the layout, attaching under root only when attachToRoot is true, and returns the
     * binding for the new tree.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static MineActivityTeacherAddClassBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MineActivityTeacherAddClassBinding)ViewDataBinding.inflateInternal(inflater, com.almevel.mine.R.layout.mine_activity_teacher_add_class, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, using the given component.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static MineActivityTeacherAddClassBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MineActivityTeacherAddClassBinding)ViewDataBinding.inflateInternal(inflater, com.almevel.mine.R.layout.mine_activity_teacher_add_class, null, false, bindingComponent);
    }
    /**
     * Uses the default component and no parent.
     */
    @androidx.annotation.NonNull
    public static MineActivityTeacherAddClassBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the four-argument overload with the default component.
     */
    @androidx.annotation.NonNull
    public static MineActivityTeacherAddClassBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated tree of this layout using the default component.
     */
    public static MineActivityTeacherAddClassBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MineActivityTeacherAddClassBinding bind(@androidx.annotation.NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding's static bind with this layout id and casts the result.
        return (MineActivityTeacherAddClassBinding)bind(bindingComponent, view, com.almevel.mine.R.layout.mine_activity_teacher_add_class);
    }
}
