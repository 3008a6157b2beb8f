/*
 * Concrete binding the data binding library creates for the chapter selection layout. Its
 * constructor maps the inflated tree into seven slots, passes slots 1 to 6 to the base fields in
 * the base constructor's order and keeps slot 0 as rootLayout. Nothing is bound to variables, so
 * invalidateAll and executeBindings only set and clear mDirtyFlags.
 */
package com.almevel.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevel.question.R;

public class QuestionActivitySelectedChapterBindingImpl extends QuestionActivitySelectedChapterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 6; slot 0 is the root.
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.select_book_layout, 2);
        sViewsWithIds.put(R.id.select_book_tv, 3);
        sViewsWithIds.put(R.id.select_chapter_layout, 4);
        sViewsWithIds.put(R.id.select_chapter_tv, 5);
        sViewsWithIds.put(R.id.chapter_lv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public QuestionActivitySelectedChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QuestionActivitySelectedChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order differs from slot order: chapterList comes first although chapter_lv is
        // slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root LinearLayout, kept only in this class.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one pending rebind, which executeBindings later clears.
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
        // Reports every variable as set without storing any of them.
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
            // No view is written; clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
