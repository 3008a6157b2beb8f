/*
 * Implements two-way binding between the login form's two edit texts and the current User.
 * executeBindings copies the user's name and password into the fields, and two inverse listeners
 * copy typed text back into the user. A dirty mask coordinates this: setUser sets bit 0 and
 * invalidateAll sets bit 1. The constructor calls invalidateAll, so the first pass both fills the
 * text and attaches the watchers. setVariable routes the user variable id to setUser and rejects
 * every other id.
 */
package com.almevel.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.main.R;

import com.almevel.main.BR;

public class MainActivityLoginBindingImpl extends MainActivityLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0, 1 and 2 (the root and the username and password edit texts) have no entry here
        // but are still read in the constructor; they are the three views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.modul_main_top_view, 3);
        sViewsWithIds.put(R.id.login_icon_img, 4);
        sViewsWithIds.put(R.id.icon_imageview, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.user_lg_view, 7);
        sViewsWithIds.put(R.id.user_image, 8);
        sViewsWithIds.put(R.id.user_phone_clear, 9);
        sViewsWithIds.put(R.id.password_lg_view, 10);
        sViewsWithIds.put(R.id.passdword_image, 11);
        sViewsWithIds.put(R.id.user_pass_clear, 12);
        sViewsWithIds.put(R.id.user_pass_hint_iv, 13);
        sViewsWithIds.put(R.id.login_submit, 14);
        sViewsWithIds.put(R.id.agreement_view, 15);
        sViewsWithIds.put(R.id.agreement_rb, 16);
        sViewsWithIds.put(R.id.agreement_tv, 17);
        sViewsWithIds.put(R.id.wjmm_tv, 18);
    }

    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the password field's text changes: it reads the current text and stores it
        // with setPwd. While no user is set it does nothing, so text typed before setUser is not
        // stored anywhere.
        @Override
        public void onChange() {
            // Inverse of user.pwd
            //         is user.setPwd((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            com.almevel.base.bean.User user = mUser;

            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setPwd(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Works like the password listener, but for the username field, writing through setUserName.
     */
    private androidx.databinding.InverseBindingListener usernameEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.userName
            //         is user.setUserName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameEdit);
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            com.almevel.base.bean.User user = mUser;

            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setUserName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public MainActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 19 covers slots 0 to 18: the root, the two edit texts and the sixteen
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MainActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[14]
            , (com.almevel.comm.views.bubble.FloatLeafLayout) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[18]
            );
        this.rootLayout.setTag(null);
        this.passwordEdit.setTag(null);
        this.usernameEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 1, which executeBindings treats as a full refresh: it rewrites both texts from
     * mUser and reattaches both text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.user, after passing the value to setUser. A value of the wrong type
     * for that id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((com.almevel.base.bean.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the user before raising bit 0, so any pass that sees the flag reads the new value.
     * notifyPropertyChanged notifies observers of the user property, and requestRebind schedules
     * executeBindings.
     */
    @Override
    public void setUser(@Nullable com.almevel.base.bean.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the mask in one locked step. A setUser that arrives during this pass
        // therefore sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // user.userName
        java.lang.String userUserName = null;
        // user.pwd
        java.lang.String userPwd = null;
        // user
        com.almevel.base.bean.User user = mUser;

        // The mask 0x3 matches a new user or a full refresh. For example, after setUser alone the
        // mask is 0x1: 0x1 & 0x3 is nonzero, so the texts update, but 0x1 & 0x2 is zero, so the
        // watchers are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null user both strings stay null, and the edit texts are set to null.
                if (user != null) {
                    // read user.userName
                    userUserName = user.getUserName();
                    // read user.pwd
                    userPwd = user.getPwd();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, userPwd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameEdit, userUserName);
        }
        // Watchers are attached only on a full refresh, so setUser alone does not reattach them.
        // Each call passes null for the before, on and after callbacks and hooks in only the
        // inverse listener.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameEditandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
