/*
 * Declares the typed view fields for the exercise-details layout and the static entry points that
 * produce them. Each inflate overload falls back to the default binding component, then
 * inflateInternal inflates the exercise-details layout and the result is cast to this type. bind
 * wraps a view tree that already exists. The constructor only stores the views it is handed, so a
 * subclass must pass them in its parameter order after the super call sets up the base binding.
 */
package com.almevel.question.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class QuestionActivityExercisesDetailsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout backLayout;
    @NonNull
    public final android.widget.ImageButton primaryButton;
    @NonNull
    public final android.widget.TextView chooseSelectText;
    @NonNull
    public final android.widget.TextView collectText;
    @NonNull
    public final android.widget.TextView deleteText;
    @NonNull
    public final android.widget.TextView exerciseTypeText;
    @NonNull
    public final com.almevel.question.view.ExserciseBodyView exerciseBodyView;
    @NonNull
    public final android.widget.TextView leftCancelText;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.ImageButton menuBackButton;
    @NonNull
    public final android.widget.RelativeLayout selectActionLayout;
    @NonNull
    public final android.widget.TextView shareText;
    @NonNull
    public final android.widget.TextView startErrorText;
    @NonNull
    public final android.widget.TextView textActionText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.Toolbar titleBar;
    @NonNull
    public final android.widget.TextView subjectiveText;
    @NonNull
    public final android.widget.TextView xcText;

    /**
     * Parameters after _localFieldCount arrive in field order. Swapping two of the same type, such
     * as any of the many TextViews, would compile yet wire the wrong view.
     */
    public QuestionActivityExercisesDetailsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout, android.widget.RelativeLayout backLayout, android.widget.ImageButton primaryButton
        , android.widget.TextView chooseSelectText, android.widget.TextView collectText, android.widget.TextView deleteText
        , android.widget.TextView exerciseTypeText, com.almevel.question.view.ExserciseBodyView exerciseBodyView, android.widget.TextView leftCancelText
        , android.widget.LinearLayout linearLayout, android.widget.ImageButton menuBackButton, android.widget.RelativeLayout selectActionLayout
        , android.widget.TextView shareText, android.widget.TextView startErrorText, android.widget.TextView textActionText
        , android.widget.TextView titleText, androidx.appcompat.widget.Toolbar titleBar, android.widget.TextView subjectiveText
        , android.widget.TextView xcText) {
        // _localFieldCount is handed to the base class; the shown subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backLayout = backLayout;
        this.primaryButton = primaryButton;
        this.chooseSelectText = chooseSelectText;
        this.collectText = collectText;
        this.deleteText = deleteText;
        this.exerciseTypeText = exerciseTypeText;
        this.exerciseBodyView = exerciseBodyView;
        this.leftCancelText = leftCancelText;
        this.linearLayout = linearLayout;
        this.menuBackButton = menuBackButton;
        this.selectActionLayout = selectActionLayout;
        this.shareText = shareText;
        this.startErrorText = startErrorText;
        this.textActionText = textActionText;
        this.titleText = titleText;
        this.titleBar = titleBar;
        this.subjectiveText = subjectiveText;
        this.xcText = xcText;
    }

    /**
     * Shortest form: no parent, not attached, default component.
     */
    @NonNull
    public static QuestionActivityExercisesDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false for attachToRoot, so the returned root has no parent and its
     * layout parameters from the XML are dropped.
     */
    @Deprecated
    @NonNull
    public static QuestionActivityExercisesDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (QuestionActivityExercisesDetailsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.almevel.question.R.layout.question_activity_exercises_details, null, false, bindingComponent);
    }
    /**
     * Same as the four-argument form, using the default component.
     */
    @NonNull
    public static QuestionActivityExercisesDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a non-null root and attachToRoot true, the inflated tree is added to root; with false,
     * root only supplies layout parameters.
     */
    @Deprecated
    @NonNull
    public static QuestionActivityExercisesDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater,@Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (QuestionActivityExercisesDetailsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.almevel.question.R.layout.question_activity_exercises_details, root, attachToRoot, bindingComponent);
    }
    /**
     * For a view already inflated from this layout, e.g. one found inside a parent; uses the
     * default component.
     */
    public static QuestionActivityExercisesDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QuestionActivityExercisesDetailsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the binding found for the view belongs to the exercise-details layout.
        return (QuestionActivityExercisesDetailsBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.almevel.question.R.layout.question_activity_exercises_details);
    }
}
