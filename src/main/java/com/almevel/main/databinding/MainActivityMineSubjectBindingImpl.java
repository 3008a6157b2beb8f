/*
 * Concrete binding for main_activity_mine_subject. It pulls the list, container and text view out
 * of the inflated tree by id and passes them to the parent. It keeps a pending-rebind flag, which
 * executeBindings clears without touching any view because nothing is bound to data. The
 * constructor ends with invalidateAll, so a rebind is always scheduled once.
 */
package com.almevel.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.main.R;

public class MainActivityMineSubjectBindingImpl extends MainActivityMineSubjectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 hold the views with these ids; slot 0 is the root. The RecyclerView found under
    // main_home_subject_recylerview fills bindings[1] and becomes subjectRecyclerView.
    sViewsWithIds.put(R.id.main_home_subject_recylerview, 1);
    sViewsWithIds.put(R.id.main_home_subject_empty_view, 2);
    sViewsWithIds.put(R.id.main_home_subject_empty_btn, 3);
  }

  /**
   * -1 sets every bit, so the binding reports pending work until executeBindings first sets it to
   * 0.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final LinearLayout rootLayout;

  public MainActivityMineSubjectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    // 4 slots: the root at index 0 plus the three id slots.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  private MainActivityMineSubjectBindingImpl(DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // bindings[3], bindings[2] and bindings[1] are passed in that order to match the parent's
    // parameters; the 0 says no fields are observed.
    super(bindingComponent, view, 0
      , (TextView) bindings[3], (LinearLayout) bindings[2], (RecyclerView) bindings[1]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag used while mapping, then records this binding on the root view, so it can be
    // looked up from that view later.
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
