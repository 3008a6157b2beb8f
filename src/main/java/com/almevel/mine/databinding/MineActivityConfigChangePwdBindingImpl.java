/*
 * Binds the three password inputs of mine_activity_config_change_pwd to a ChangePwdViewModel in
 * both directions. executeBindings copies the model's values into the EditTexts. On a full rebind
 * it also installs one text watcher per input, and each watcher's InverseBindingListener writes
 * edits back to the model. invalidateAll sets the full-rebind bit, setViewModel sets the model
 * bit, and both then call requestRebind. The listeners read mViewModel on each change, so they
 * always write to the current model.
 */
package com.almevel.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.almevel.mine.R;

import com.almevel.mine.BR;
import com.almevel.mine.password.change.ChangePwdViewModel;

public class MineActivityConfigChangePwdBindingImpl extends MineActivityConfigChangePwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only nav_bar and confirm are found through this table. The three inputs fill slots 1 to
        // 3 without entries here, and with the root at slot 0 that makes the 6 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.nav_bar, 4);
        sViewsWithIds.put(R.id.confirm, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Runs on each text change of the first input once its watcher is installed. If no view model
     * is set, the typed text is dropped and not stored anywhere.
     */
    private InverseBindingListener firstPasswordEditandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.firstPassword
                //         is viewModel.setFirstPassword((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(firstPasswordEdit);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ChangePwdViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setFirstPassword(((java.lang.String) callbackArg_0));
                }
            }
        };
    /**
     * Mirrors the first listener for the second input; a null model again discards the text.
     */
    private InverseBindingListener secondPasswordEditandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.secondPassword
                //         is viewModel.setSecondPassword((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(secondPasswordEdit);
                // viewModel != null
                boolean  viewModelJavaLangObjectNull = false;
                // viewModel
                ChangePwdViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setSecondPassword(((java.lang.String) callbackArg_0));
                }
            }
        };
    /**
     * Unlike the other two listeners, this one assigns the public thirdPassword field directly
     * instead of calling a setter. executeBindings also reads that field directly.
     */
    private InverseBindingListener thirdPasswordEditandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.thirdPassword
                //         is viewModel.thirdPassword = ((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(thirdPasswordEdit);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ChangePwdViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.thirdPassword = ((java.lang.String) callbackArg_0);
                }
            }
        };

    public MineActivityConfigChangePwdBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MineActivityConfigChangePwdBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Casts follow the base constructor's order. confirmButton is slot 5, navBar is slot 4,
        // and the inputs come from slots 2, 1 and 3, so secondPasswordEdit is slot 1. All three
        // inputs are EditText, so a wrong slot would not fail at the cast.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (android.view.View) bindings[4]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (EditText) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstPasswordEdit.setTag(null);
        this.secondPasswordEdit.setTag(null);
        this.thirdPasswordEdit.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings installs the watchers even if no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A setViewModel running during
            // this pass then sets a fresh bit for the next pass instead of being erased after it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChangePwdViewModel viewModel = mViewModel;
        // bit 0: view model changed, bit 1: full rebind
        long viewModelDirty = dirtyFlags & 0x3L;
        String firstPassword;
        String secondPassword;
        String thirdPassword;
        // Example: construction followed by setViewModel leaves the flags at 0x3, so the three
        // values are read and the watchers installed. A later setViewModel gives 0x1: the values
        // are re-read, but the watchers are left as they are. With a dirty bit but a null model,
        // the locals stay null and null is pushed into every input.
        if (viewModelDirty != 0L && viewModel != null) {
            firstPassword = viewModel.getFirstPassword();
            secondPassword = viewModel.getSecondPassword();
            thirdPassword = viewModel.thirdPassword;
        } else {
            thirdPassword = null;
            firstPassword = null;
            secondPassword = null;
        }
        if (viewModelDirty != 0L) {
            TextViewBindingAdapter.setText(firstPasswordEdit, firstPassword);
            TextViewBindingAdapter.setText(secondPasswordEdit, secondPassword);
            TextViewBindingAdapter.setText(thirdPasswordEdit, thirdPassword);
        }
        // Watchers are attached only on a full rebind, so swapping the view model does not attach
        // them again.
        if ((dirtyFlags & 0x2L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(firstPasswordEdit, null, null, null, firstPasswordEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(secondPasswordEdit, null, null, null, secondPasswordEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(thirdPasswordEdit, null, null, null, thirdPasswordEditandroidTextAttrChanged);
        }
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ChangePwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangePwdViewModel ViewModel) {
        // Stores the model first, then ORs in the model bit so that a pending full-rebind bit
        // survives. notifyPropertyChanged tells observers of the bindable viewModel property about
        // the change.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
