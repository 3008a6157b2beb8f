/*
 * Binds the teacher home layout's views to typed fields for the data-binding parent class, with no
 * variables or expressions to evaluate. The public constructor has the library map the inflated
 * tree into a 23-slot array, keyed by the id table built in the static block, and hands those
 * slots to the parent constructor. The dirty-flag methods then only set, test and clear a single
 * pending-rebind bit.
 */
package com.almevel.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.main.R;

public class MainFragmentHomeTeacherLuchuanBindingImpl extends MainFragmentHomeTeacherLuchuanBinding {

    /**
     * No included layouts, so mapBindings gets null here and resolves only views found by id in
     * this tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed because it holds
     * the root LinearLayout, and the listed slots run 1 to 22, so the array needs 23 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.teacher_top_layout, 1);
        sViewsWithIds.put(R.id.btn_qr, 2);
        sViewsWithIds.put(R.id.user_head_img, 3);
        sViewsWithIds.put(R.id.schoolName_tv, 4);
        sViewsWithIds.put(R.id.name_tv, 5);
        sViewsWithIds.put(R.id.mScrollView, 6);
        sViewsWithIds.put(R.id.notice_layout, 7);
        sViewsWithIds.put(R.id.image_icon, 8);
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.notice_title, 10);
        sViewsWithIds.put(R.id.notice_time, 11);
        sViewsWithIds.put(R.id.notice_msg, 12);
        sViewsWithIds.put(R.id.read_status, 13);
        sViewsWithIds.put(R.id.jiantou, 14);
        sViewsWithIds.put(R.id.content_view, 15);
        sViewsWithIds.put(R.id.oa_top_tv, 16);
        sViewsWithIds.put(R.id.oa_gridView, 17);
        sViewsWithIds.put(R.id.teach_top_tv, 18);
        sViewsWithIds.put(R.id.teach_gridView, 19);
        sViewsWithIds.put(R.id.emptyview, 20);
        sViewsWithIds.put(R.id.imageView_nodata, 21);
        sViewsWithIds.put(R.id.empty_tv, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainFragmentHomeTeacherLuchuanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 must be one more than the highest slot in sViewsWithIds (22), so that slot
        // 0 and every id'd view have a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private MainFragmentHomeTeacherLuchuanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order, so slot 2
        // (btn_qr) comes first. The leading 0 is the number of observed fields, which is why
        // onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (com.almevel.mumuview.view.MyScrollView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.almevel.comm.views.EbagGridView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (com.almevel.comm.views.EbagGridView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.almevel.base.view.HeadView) bindings[3]
            );
        // Slot 0 is the root LinearLayout itself, and its tag is cleared once mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so the library can find the binding from the
        // view later.
        setRootTag(root);
        // Starts the object with a rebind pending.
        invalidateAll();
    }

    /**
     * Sets only bit 0 of the dirty flags, replacing the all-ones starting value, and asks the
     * library to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because only that method clears
     * the flags.
     */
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
     * The layout declares no variables, so any id is reported as set and the value is dropped;
     * callers get true even for an unknown id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed (count 0 in the constructor), so no change is ever acted on.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to bind. Clearing the flags under the same lock that invalidateAll uses is
     * all that marks the pending rebind as done.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
