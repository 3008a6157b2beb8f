/*
 * A data-binding class for a subject page layout that declares no variables and observes no
 * fields. The constructor collects the twelve views that carry IDs into a slot array, hands them
 * to its superclass and marks itself dirty so a rebind is requested. executeBindings only clears
 * that dirty flag and writes nothing to any view. As a result the binding holds view references
 * but performs no updates.
 */
package com.almevel.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.main.R;

public class MainLayoutSubjectPageviewBindingImpl extends MainLayoutSubjectPageviewBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID in the layout to its slot in the bindings array; slot 0 is reserved
        // for the root, so IDs use slots 1 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subject_parent, 1);
        sViewsWithIds.put(R.id.subject_image, 2);
        sViewsWithIds.put(R.id.subject_name_tv, 3);
        sViewsWithIds.put(R.id.book_name_tv, 4);
        sViewsWithIds.put(R.id.dir_parent, 5);
        sViewsWithIds.put(R.id.dir_tv, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.btn_parent, 8);
        sViewsWithIds.put(R.id.subject_page_menu1, 9);
        sViewsWithIds.put(R.id.subject_page_menu2, 10);
        sViewsWithIds.put(R.id.subject_page_menu3, 11);
        sViewsWithIds.put(R.id.subject_page_menu4, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public MainLayoutSubjectPageviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover the root plus the twelve ID'd views, one more than the highest
        // index put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainLayoutSubjectPageviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot from sViewsWithIds, so bindings[4] is the book_name_tv view and
        // bindings[1] is subject_parent; changing a slot number there requires changing it here
        // too.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, and setRootTag then attaches this binding to the root view so the
        // view can be traced back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only dirty bit this binding uses.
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
        // No variable is stored, yet every id reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing the bindings only marks them clean.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
