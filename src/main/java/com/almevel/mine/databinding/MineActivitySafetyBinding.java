/*
 * Declares the typed binding for the mine_activity_safety layout: forty public final view
 * references plus static factories that inflate that layout or bind an already inflated tree. By
 * name, the views form a navigation bar with close icon and title, three numbered image and text
 * pairs, a top layout, a content layout and four groups. The verify, bind-phone and
 * change-password groups each have inputs with clear icons, an error text and a submit button, the
 * last two also a finish layout with text and button, and a final group holds a layout and its
 * button. The subclass constructor finds these views and passes them in, while the factories
 * choose the layout resource and the component.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MineActivitySafetyBinding extends ViewDataBinding {

    /**
     * Arguments are positional and many share a type, so callers must pass them in exactly this
     * order; swapping two TextView or EditText arguments would still compile and bind the wrong
     * views.
     */
    public MineActivitySafetyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout allFinishedLayout
        , android.widget.Button allFinishedSubmit
        , android.widget.ImageView bindPhoneClear
        , android.widget.TextView bindPhoneCodeBtn
        , androidx.appcompat.widget.AppCompatEditText bindPhoneCodeTv
        , android.widget.TextView bindPhoneErrorText
        , android.widget.LinearLayout bindPhoneFinishLayout
        , android.widget.Button bindPhoneFinishedSubmit
        , android.widget.TextView bindPhoneFinishedTv
        , android.widget.LinearLayout bindPhoneLayout
        , androidx.appcompat.widget.AppCompatEditText bindPhonePhoneTv
        , android.widget.Button bindPhoneSubmit
        , android.widget.TextView changePwdErrorText
        , android.widget.LinearLayout changePwdFinishLayout
        , android.widget.Button changePwdFinishedSubmit
        , android.widget.TextView changePwdFinishedTv
        , android.widget.LinearLayout changePwdLayout
        , android.widget.ImageView changePwdNew1Clear
        , androidx.appcompat.widget.AppCompatEditText changePwdNew1Tv
        , android.widget.ImageView changePwdNew2Clear
        , androidx.appcompat.widget.AppCompatEditText changePwdNew2Tv
        , android.widget.ImageView changePwdOldClear
        , androidx.appcompat.widget.AppCompatEditText changePwdOldTv
        , android.widget.Button changePwdSubmit
        , android.widget.LinearLayout contentLayout
        , android.widget.ImageView imageView1
        , android.widget.ImageView imageView2
        , android.widget.ImageView imageView3
        , android.view.View navBar
        , android.widget.ImageView safetyCloseIv
        , android.widget.TextView safetyTitleTv
        , android.widget.TextView textView1
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.LinearLayout topLayout
        , android.widget.TextView verifyErrorText
        , android.widget.LinearLayout verifyPwdLayout
        , android.widget.Button verifySubmit
        , androidx.appcompat.widget.AppCompatEditText verifyUserPass
        , android.widget.ImageView verifyUserPassClear
        ) {
        // The superclass keeps the component, root and local field count; the subclass shown
        // passes 0 for the count.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and set only here, one argument per field of the same name.
        this.allFinishedLayout = allFinishedLayout;
        this.allFinishedSubmit = allFinishedSubmit;
        this.bindPhoneClear = bindPhoneClear;
        this.bindPhoneCodeBtn = bindPhoneCodeBtn;
        this.bindPhoneCodeTv = bindPhoneCodeTv;
        this.bindPhoneErrorText = bindPhoneErrorText;
        this.bindPhoneFinishLayout = bindPhoneFinishLayout;
        this.bindPhoneFinishedSubmit = bindPhoneFinishedSubmit;
        this.bindPhoneFinishedTv = bindPhoneFinishedTv;
        this.bindPhoneLayout = bindPhoneLayout;
        this.bindPhonePhoneTv = bindPhonePhoneTv;
        this.bindPhoneSubmit = bindPhoneSubmit;
        this.changePwdErrorText = changePwdErrorText;
        this.changePwdFinishLayout = changePwdFinishLayout;
        this.changePwdFinishedSubmit = changePwdFinishedSubmit;
        this.changePwdFinishedTv = changePwdFinishedTv;
        this.changePwdLayout = changePwdLayout;
        this.changePwdNew1Clear = changePwdNew1Clear;
        this.changePwdNew1Tv = changePwdNew1Tv;
        this.changePwdNew2Clear = changePwdNew2Clear;
        this.changePwdNew2Tv = changePwdNew2Tv;
        this.changePwdOldClear = changePwdOldClear;
        this.changePwdOldTv = changePwdOldTv;
        this.changePwdSubmit = changePwdSubmit;
        this.contentLayout = contentLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.navBar = navBar;
        this.safetyCloseIv = safetyCloseIv;
        this.safetyTitleTv = safetyTitleTv;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.topLayout = topLayout;
        this.verifyErrorText = verifyErrorText;
        this.verifyPwdLayout = verifyPwdLayout;
        this.verifySubmit = verifySubmit;
        this.verifyUserPass = verifyUserPass;
        this.verifyUserPassClear = verifyUserPassClear;
    }
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout allFinishedLayout;
    @androidx.annotation.NonNull
    public final android.widget.Button allFinishedSubmit;
    /**
     * Bind-phone group: the phone input with its clear icon, the code input with no clear icon,
     * and a code control typed as TextView, so a Button in the layout also fits.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView bindPhoneClear;
    @androidx.annotation.NonNull
    public final android.widget.TextView bindPhoneCodeBtn;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText bindPhoneCodeTv;
    @androidx.annotation.NonNull
    public final android.widget.TextView bindPhoneErrorText;
    /**
     * Finish layout of the bind-phone group with its text and button.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout bindPhoneFinishLayout;
    @androidx.annotation.NonNull
    public final android.widget.Button bindPhoneFinishedSubmit;
    @androidx.annotation.NonNull
    public final android.widget.TextView bindPhoneFinishedTv;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout bindPhoneLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText bindPhonePhoneTv;
    @androidx.annotation.NonNull
    public final android.widget.Button bindPhoneSubmit;
    /**
     * Change-password group: an old, a first new and a second new input, each paired with a clear
     * icon, plus error text, submit button and its own finish layout.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView changePwdErrorText;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout changePwdFinishLayout;
    @androidx.annotation.NonNull
    public final android.widget.Button changePwdFinishedSubmit;
    @androidx.annotation.NonNull
    public final android.widget.TextView changePwdFinishedTv;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout changePwdLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView changePwdNew1Clear;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText changePwdNew1Tv;
    @androidx.annotation.NonNull
    public final android.widget.ImageView changePwdNew2Clear;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText changePwdNew2Tv;
    @androidx.annotation.NonNull
    public final android.widget.ImageView changePwdOldClear;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText changePwdOldTv;
    @androidx.annotation.NonNull
    public final android.widget.Button changePwdSubmit;
    /**
     * Typed as LinearLayout here, while the personal details binding has a field of the same name
     * typed FrameLayout.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout contentLayout;
    /**
     * Three image and text pairs whose ids are imageview1 to imageview3 and textview1 to
     * textview3; only the letter case differs from the field names.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView1;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView2;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView3;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @androidx.annotation.NonNull
    public final android.view.View navBar;
    /**
     * Close icon and title, found by the ids safety_close_iv and safety_title_tv.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView safetyCloseIv;
    @androidx.annotation.NonNull
    public final android.widget.TextView safetyTitleTv;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView1;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView2;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView3;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout topLayout;
    /**
     * Verify group: error text, its containing layout, submit button and password input with clear
     * icon; unlike the bind-phone and change-password groups it has no finish layout.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView verifyErrorText;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout verifyPwdLayout;
    @androidx.annotation.NonNull
    public final android.widget.Button verifySubmit;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText verifyUserPass;
    @androidx.annotation.NonNull
    public final android.widget.ImageView verifyUserPassClear;

    /**
     * Inflates mine_activity_safety, attaching the tree under root only when attachToRoot is true,
     * and returns the binding made for it.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static MineActivitySafetyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MineActivitySafetyBinding)ViewDataBinding.inflateInternal(inflater, com.almevel.mine.R.layout.mine_activity_safety, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, using the given component.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static MineActivitySafetyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MineActivitySafetyBinding)ViewDataBinding.inflateInternal(inflater, com.almevel.mine.R.layout.mine_activity_safety, null, false, bindingComponent);
    }
    /**
     * Goes through the overload above with the default component and no parent.
     */
    @androidx.annotation.NonNull
    public static MineActivitySafetyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the four-argument overload but with the default component.
     */
    @androidx.annotation.NonNull
    public static MineActivitySafetyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated safety tree using the default component.
     */
    public static MineActivitySafetyBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MineActivitySafetyBinding bind(@androidx.annotation.NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding's static bind with this layout id and casts the result.
        return (MineActivitySafetyBinding)bind(bindingComponent, view, com.almevel.mine.R.layout.mine_activity_safety);
    }
}
