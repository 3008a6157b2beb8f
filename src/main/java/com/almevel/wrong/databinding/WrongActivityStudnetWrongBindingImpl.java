/*
 * Concrete binding for wrong_activity_studnet_wrong that only locates views: it has no variables
 * and observes no fields. Fourteen view IDs map to slots 2 to 15 of a 16-element array that
 * mapBindings fills. The private constructor casts those slots into the parent's fields and keeps
 * slots 0 and 1 as private layouts. One synchronized dirty-flag long drives rebinding:
 * invalidateAll sets bit 0 and requests a rebind, hasPendingBindings reports whether any bit is
 * set, and executeBindings only clears the flags.
 */
package com.almevel.wrong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almevel.wrong.R;
import com.almevel.wrong.view.StudentWrongTypePop;

public class WrongActivityStudnetWrongBindingImpl extends WrongActivityStudnetWrongBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Several field names differ from their IDs. back_view (slot 4) becomes backLayout, title
        // (slot 6) becomes titleTextView, title_bar (slot 3) becomes titleBar, and
        // student_wrong_type_tv (slot 8) is the StudentWrongTypePop typePop.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.back_view, 4);
        sViewsWithIds.put(R.id.menu_back, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.error_subject_tv, 7);
        sViewsWithIds.put(R.id.student_wrong_type_tv, 8);
        sViewsWithIds.put(R.id.student_wrong_select_tv, 9);
        sViewsWithIds.put(R.id.refresh_srl_class, 10);
        sViewsWithIds.put(R.id.student_wrong_listview, 11);
        sViewsWithIds.put(R.id.student_wrong_num_tv, 12);
        sViewsWithIds.put(R.id.student_wrong_down_btn, 13);
        sViewsWithIds.put(R.id.student_wrong_ct_btn, 14);
        sViewsWithIds.put(R.id.student_wrong_gg_btn, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public WrongActivityStudnetWrongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slots 0 to 15; slot 15, student_wrong_gg_btn, is the highest index in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WrongActivityStudnetWrongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the table above. For example, ctButton takes slot 14
        // (student_wrong_ct_btn) and downButton takes slot 13, and swapping them would still
        // compile because both are Buttons.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (View) bindings[2]
            , (TextView) bindings[7]
            , (ImageView) bindings[5]
            , (SmartRefreshLayout) bindings[10]
            , (Button) bindings[14]
            , (Button) bindings[13]
            , (Button) bindings[15]
            , (ListView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (StudentWrongTypePop) bindings[8]
            , (TextView) bindings[6]
            , (Toolbar) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so that binding the same view again can find it.
        setRootTag(root);
        // Schedules the first pass, which executeBindings completes by clearing the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so setting the value to 1 is enough to make
                // hasPendingBindings true.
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
        // No variables exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
