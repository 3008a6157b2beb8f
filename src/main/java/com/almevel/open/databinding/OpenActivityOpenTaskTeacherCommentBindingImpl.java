/*
 * Concrete binding for the teacher comment layout. It collects the layout's views into an array,
 * hands them to the abstract parent's fields and keeps a single dirty flag. It applies no
 * expressions, so executing bindings only clears that flag.
 */
package com.almevel.open.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.EbagGridView;
import com.almevel.mumuview.view.RatingBar;
import com.almevel.open.R;

public class OpenActivityOpenTaskTeacherCommentBindingImpl extends OpenActivityOpenTaskTeacherCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // eight ids take slots 1 to 8, which is why mapBindings is asked for 9 slots. Example:
        // R.id.bt_img is slot 7, and bindings[7] becomes btImg.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_work_comment_star, 1);
        sViewsWithIds.put(R.id.temlate_btn, 2);
        sViewsWithIds.put(R.id.memo_text, 3);
        sViewsWithIds.put(R.id.img_layout, 4);
        sViewsWithIds.put(R.id.open_task_voice_list, 5);
        sViewsWithIds.put(R.id.bt_speech, 6);
        sViewsWithIds.put(R.id.bt_img, 7);
        sViewsWithIds.put(R.id.submit_bt, 8);
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll then sets it to 1; any
     * non-zero value means bindings are pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public OpenActivityOpenTaskTeacherCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OpenActivityOpenTaskTeacherCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[6]
            , (RatingBar) bindings[1]
            , (LinearLayout) bindings[4]
            , (EditText) bindings[3]
            , (EbagGridView) bindings[5]
            , (Button) bindings[8]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once it has served to select this class, and setRootTag then
        // ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
