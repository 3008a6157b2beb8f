/*
 * Declares typed fields for the twenty-two views with ids in question_activity_my_record: two
 * LinearLayouts, six RelativeLayouts and fourteen TextViews. The class extends ViewDataBinding and
 * is abstract, so a concrete subclass finds the views and passes them to the constructor. The
 * static inflate and bind methods go through ViewDataBinding, which creates the binding class
 * registered for this layout id and returns it cast to this type. The overloads that are not
 * deprecated fill in DataBindingUtil's default component and then call the deprecated ones.
 */
package com.almevel.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.question.R;

/**
 * Abstract, so it is only ever obtained through the static factories; its public final fields are
 * set once by the constructor and never change.
 */
public abstract class QuestionActivityMyRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView collectCountTv;
    @NonNull
    public final TextView collectGroupCountTv;
    @NonNull
    public final RelativeLayout collectGroupLayout;
    @NonNull
    public final TextView collectGroupTv;
    @NonNull
    public final RelativeLayout collectLayout;
    @NonNull
    public final TextView collectTv;
    @NonNull
    public final RelativeLayout createGroupLayout;
    @NonNull
    public final RelativeLayout createLayout;
    @NonNull
    public final LinearLayout myGroupLayout;
    @NonNull
    public final TextView myGroupTv;
    @NonNull
    public final LinearLayout myLayout;
    @NonNull
    public final TextView myTv;
    @NonNull
    public final TextView recordCreateCountTv;
    @NonNull
    public final TextView recordCreateGroupCountTv;
    @NonNull
    public final TextView recordCreateGroupTv;
    @NonNull
    public final TextView recordCreateTv;
    @NonNull
    public final TextView shareCountTv;
    @NonNull
    public final TextView shareGroupCountTv;
    @NonNull
    public final RelativeLayout shareGroupLayout;
    @NonNull
    public final TextView shareGroupTv;
    @NonNull
    public final RelativeLayout shareLayout;
    @NonNull
    public final TextView shareTv;
    public QuestionActivityMyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView collectCountTv
        , TextView collectGroupCountTv
        , RelativeLayout collectGroupLayout
        , TextView collectGroupTv
        , RelativeLayout collectLayout
        , TextView collectTv
        , RelativeLayout createGroupLayout
        , RelativeLayout createLayout
        , LinearLayout myGroupLayout
        , TextView myGroupTv
        , LinearLayout myLayout
        , TextView myTv
        , TextView recordCreateCountTv
        , TextView recordCreateGroupCountTv
        , TextView recordCreateGroupTv
        , TextView recordCreateTv
        , TextView shareCountTv
        , TextView shareGroupCountTv
        , RelativeLayout shareGroupLayout
        , TextView shareGroupTv
        , RelativeLayout shareLayout
        , TextView shareTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectCountTv = collectCountTv;
        this.collectGroupCountTv = collectGroupCountTv;
        this.collectGroupLayout = collectGroupLayout;
        this.collectGroupTv = collectGroupTv;
        this.collectLayout = collectLayout;
        this.collectTv = collectTv;
        this.createGroupLayout = createGroupLayout;
        this.createLayout = createLayout;
        this.myGroupLayout = myGroupLayout;
        this.myGroupTv = myGroupTv;
        this.myLayout = myLayout;
        this.myTv = myTv;
        this.recordCreateCountTv = recordCreateCountTv;
        this.recordCreateGroupCountTv = recordCreateGroupCountTv;
        this.recordCreateGroupTv = recordCreateGroupTv;
        this.recordCreateTv = recordCreateTv;
        this.shareCountTv = shareCountTv;
        this.shareGroupCountTv = shareGroupCountTv;
        this.shareGroupLayout = shareGroupLayout;
        this.shareGroupTv = shareGroupTv;
        this.shareLayout = shareLayout;
        this.shareTv = shareTv;
    }
    @NonNull
    public static QuestionActivityMyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component and delegates to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QuestionActivityMyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with false means the new tree is not attached, so the caller must add
        // getRoot() itself; the cast holds because the class created for this layout id extends
        // this type.
        return (QuestionActivityMyRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.question_activity_my_record, null, false, bindingComponent);
    }
    @NonNull
    public static QuestionActivityMyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the two-argument path, but with a parent that the result can be attached to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QuestionActivityMyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true and root is not null, the inflated tree is added to root
        // before the binding is returned.
        return (QuestionActivityMyRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.question_activity_my_record, root, attachToRoot, bindingComponent);
    }
    public static QuestionActivityMyRecordBinding bind(@NonNull View view) {
        // For a view tree that is already inflated, such as one set by setContentView, bound with
        // the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QuestionActivityMyRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Creates the binding class registered for this layout id over the given view and casts it
        // back to this abstract type.
        return (QuestionActivityMyRecordBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.question_activity_my_record);
    }
}
