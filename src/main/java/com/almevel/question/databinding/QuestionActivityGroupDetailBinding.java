/*
 * Declares typed fields for the group-detail layout and its static factories. The fields cover an
 * expandable preview list, a plain View named empty and a basket count area. inflate and bind
 * supply the default component when none is given, then hand off to inflateInternal or bind with
 * the group-detail layout id and cast the result to this type. The constructor only stores the
 * eight views given to it.
 */
package com.almevel.question.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class QuestionActivityGroupDetailBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView basketImage;
    /**
     * Typed as plain View, so widget methods are unavailable without a cast.
     */
    @NonNull
    public final android.view.View empty;
    @NonNull
    public final android.widget.Button goBasketButton;
    @NonNull
    public final android.widget.ExpandableListView previewListView;
    /**
     * Also a plain View; the subclass fills it from the question_detail_title_layout slot.
     */
    @NonNull
    public final android.view.View titleLayout;
    @NonNull
    public final android.widget.LinearLayout basketBottomLayout;
    @NonNull
    public final android.widget.RelativeLayout basketNumLayout;
    @NonNull
    public final android.widget.TextView basketNumText;

    /**
     * Eight views follow _localFieldCount in field order, and a swapped argument of the same type
     * compiles unnoticed.
     */
    public QuestionActivityGroupDetailBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView basketImage, android.view.View empty, android.widget.Button goBasketButton
        , android.widget.ExpandableListView previewListView, android.view.View titleLayout, android.widget.LinearLayout basketBottomLayout
        , android.widget.RelativeLayout basketNumLayout, android.widget.TextView basketNumText) {
        // The local field count goes to the base; the shown subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.basketImage = basketImage;
        this.empty = empty;
        this.goBasketButton = goBasketButton;
        this.previewListView = previewListView;
        this.titleLayout = titleLayout;
        this.basketBottomLayout = basketBottomLayout;
        this.basketNumLayout = basketNumLayout;
        this.basketNumText = basketNumText;
    }

    /**
     * Delegates with the default component, with no parent and not attached.
     */
    @NonNull
    public static QuestionActivityGroupDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QuestionActivityGroupDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means the root's layout parameters from the XML are dropped.
        return (QuestionActivityGroupDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.almevel.question.R.layout.question_activity_group_detail, null, false, bindingComponent);
    }
    @NonNull
    public static QuestionActivityGroupDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QuestionActivityGroupDetailBinding inflate(@NonNull android.view.LayoutInflater inflater,@Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (QuestionActivityGroupDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.almevel.question.R.layout.question_activity_group_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a tree already inflated from this layout, using the default component.
     */
    public static QuestionActivityGroupDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QuestionActivityGroupDetailBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast requires the binding found for the view to belong to this layout.
        return (QuestionActivityGroupDetailBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.almevel.question.R.layout.question_activity_group_detail);
    }
}
