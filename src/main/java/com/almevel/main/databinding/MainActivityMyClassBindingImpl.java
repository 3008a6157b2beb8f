/*
 * Concrete binding for main_activity_my_class. mapBindings places the root and two id-tagged views
 * into an array, and the constructor passes them to the parent. The pending-rebind flag is cleared
 * by executeBindings without any view update, because no variables exist. invalidateAll runs last
 * in the constructor to schedule that first rebind.
 */
package com.almevel.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almevel.main.R;

public class MainActivityMyClassBindingImpl extends MainActivityMyClassBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 take these views; slot 0 stays for the root, so the array needs size 3.
    sViewsWithIds.put(R.id.empty, 1);
    sViewsWithIds.put(R.id.my_class_listview, 2);
  }

  private long dirtyFlags = -1;

  public MainActivityMyClassBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    // 3 covers index 0 for the root plus the two id slots.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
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

  private MainActivityMyClassBindingImpl(DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // Unlike the class-list binding above, the root at bindings[0] goes to the parent as its
    // public rootLayout, so this class keeps no private root field.
    super(bindingComponent, view, 0
      , (LinearLayout) bindings[0], (View) bindings[1], (ListView) bindings[2]
      );
    // Uses the parent's rootLayout, which refers to the same view as bindings[0], to clear the
    // mapping tag before this binding is stored on the view.
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
