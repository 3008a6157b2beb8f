/*
 * Declares typed fields for the group-list layout and the static calls that build them. Among the
 * fields are a RefreshListLayout and three custom views from the question view package. Inflate
 * overloads without a component use the default one, and inflateInternal inflates the group layout
 * before the result is cast to this type. bind wraps an already inflated tree. Unlike the
 * exercise-details base, no root layout field is declared, so a subclass that keeps the root must
 * hold it itself.
 */
package com.almevel.question.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class QuestionActivityGroupBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout backLayout;
    @NonNull
    public final android.widget.ImageButton primaryButton;
    @NonNull
    public final com.almevel.mumuview.view.RefreshListLayout groupListView;
    @NonNull
    public final android.widget.TextView groupPeriodText;
    @NonNull
    public final android.widget.TextView groupSelectText;
    @NonNull
    public final com.almevel.question.view.ExerciseGroupTypePop groupTypePop;
    @NonNull
    public final android.widget.RelativeLayout choiceLayout;
    @NonNull
    public final android.widget.TextView leftCancelText;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.ImageButton menuBackButton;
    @NonNull
    public final com.almevel.question.view.ExercisePeriodPop periodPop;
    @NonNull
    public final com.almevel.question.view.ExerciseGroupScopePop scopePop;
    @NonNull
    public final android.widget.TextView textButtonText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.Toolbar titleBar;

    /**
     * Fields are assigned in parameter order. Several share a type, so a swapped argument compiles
     * but binds the wrong view.
     */
    public QuestionActivityGroupBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout backLayout, android.widget.ImageButton primaryButton, com.almevel.mumuview.view.RefreshListLayout groupListView
        , android.widget.TextView groupPeriodText, android.widget.TextView groupSelectText, com.almevel.question.view.ExerciseGroupTypePop groupTypePop
        , android.widget.RelativeLayout choiceLayout, android.widget.TextView leftCancelText, android.widget.LinearLayout linearLayout
        , android.widget.ImageButton menuBackButton, com.almevel.question.view.ExercisePeriodPop periodPop, com.almevel.question.view.ExerciseGroupScopePop scopePop
        , android.widget.TextView textButtonText, android.widget.TextView titleText, androidx.appcompat.widget.Toolbar titleBar
    ) {
        // Passes the local field count on to the base; the shown subclass uses 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.primaryButton = primaryButton;
        this.groupListView = groupListView;
        this.groupPeriodText = groupPeriodText;
        this.groupSelectText = groupSelectText;
        this.groupTypePop = groupTypePop;
        this.choiceLayout = choiceLayout;
        this.leftCancelText = leftCancelText;
        this.linearLayout = linearLayout;
        this.menuBackButton = menuBackButton;
        this.periodPop = periodPop;
        this.scopePop = scopePop;
        this.textButtonText = textButtonText;
        this.titleText = titleText;
        this.titleBar = titleBar;
    }

    @NonNull
    public static QuestionActivityGroupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Resolves the default component before inflating.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QuestionActivityGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false, the view comes back detached and the caller must add it to
        // a hierarchy.
        return (QuestionActivityGroupBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.almevel.question.R.layout.question_activity_group, null, false, bindingComponent);
    }
    @NonNull
    public static QuestionActivityGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same parent handling as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QuestionActivityGroupBinding inflate(@NonNull android.view.LayoutInflater inflater,@Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true with a non-null root adds the tree to root; the binding is returned
        // either way.
        return (QuestionActivityGroupBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.almevel.question.R.layout.question_activity_group, root, attachToRoot, bindingComponent);
    }
    public static QuestionActivityGroupBinding bind(@NonNull android.view.View view) {
        // Uses the default component for a view tree already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QuestionActivityGroupBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must come from the group layout.
        return (QuestionActivityGroupBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.almevel.question.R.layout.question_activity_group);
    }
}
