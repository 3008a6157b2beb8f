/*
 * Concrete binding for the point-and-chapter layout; it declares no variables. sViewsWithIds gives
 * each of the thirteen views with ids a slot, and mapBindings fills an array in that order with
 * the root in slot 0. The constructor casts each slot into the matching base field, tags the root
 * and requests a first, empty rebind.
 */
package com.almevel.question.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.almevel.question.R;

/** Concrete binding of question_activity_selected_point_and_chapter; it has no variables. */
public class QuestionActivitySelectedPointAndChapterBindingImpl extends QuestionActivitySelectedPointAndChapterBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here decide the argument order in the private constructor, so adding a
        // view means adding an id, a slot and a cast together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_back, 1);
        sViewsWithIds.put(R.id.left_cancel_tv, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.selected_subject_layout, 4);
        sViewsWithIds.put(R.id.select_subject_tv, 5);
        sViewsWithIds.put(R.id.selected_book_layout, 6);
        sViewsWithIds.put(R.id.select_point_tv, 7);
        sViewsWithIds.put(R.id.point_listview, 8);
        sViewsWithIds.put(R.id.empty_view, 9);
        sViewsWithIds.put(R.id.period_gv, 10);
        sViewsWithIds.put(R.id.select_book_layout, 11);
        sViewsWithIds.put(R.id.period_listview1, 12);
        sViewsWithIds.put(R.id.period_listview2, 13);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public QuestionActivitySelectedPointAndChapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: the root in slot 0 plus slots 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private QuestionActivitySelectedPointAndChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 is cast to EbagGridView and slots 8, 12 and 13 to ListView; a different element
        // type in the layout would throw a ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ListView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.almevel.comm.views.EbagGridView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ListView) bindings[12]
            , (android.widget.ListView) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending. Starting from all bits set also makes the
            // state pending before this first reset.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a rebind only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
