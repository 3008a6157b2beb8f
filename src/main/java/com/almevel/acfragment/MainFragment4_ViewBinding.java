/*
 * Connects MainFragment4's annotated fields and click handler to views in its inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it in the
 * fragment. Six of these views also get a debouncing click listener that forwards to
 * target.onClick, and they are kept in private fields. unbind reverses this by nulling the
 * fragment's view fields and removing those listeners, and it may run only once per binding.
 * MainFragment4 binds in onCreateView and unbinds in onDestroyView.
 */
package com.almevel.acfragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almevel.template.R;
import com.almevel.views.HeadView;

public class MainFragment4_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MainFragment4 target;

  /**
   * Clicked views are kept so unbind can remove their listeners after the fragment's fields are
   * cleared.
   */
  private View viewUserIcon;
  private View viewSetting;
  private View viewMyClass;
  private View viewTeachingSetting;
  private View viewDownLoad;
  private View viewQrCode;

  @UiThread
  public MainFragment4_ViewBinding(final MainFragment4 target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout mismatch fails at bind time.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userLocation = Utils.findRequiredViewAsType(source, R.id.user_location, "field 'userLocation'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    // The description names both the field and the method, and it appears in the error if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onClick'");
    target.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", HeadView.class);
    viewUserIcon = view;
    // The debouncing listener filters repeated clicks in quick succession, so a fast double tap
    // does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", LinearLayout.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myClass, "field 'myClass' and method 'onClick'");
    target.myClass = Utils.castView(view, R.id.myClass, "field 'myClass'", LinearLayout.class);
    viewMyClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teaching_setting, "field 'teachingSetting' and method 'onClick'");
    target.teachingSetting = Utils.castView(view, R.id.teaching_setting, "field 'teachingSetting'", LinearLayout.class);
    viewTeachingSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.student_down_load, "field 'down_load_ll' and method 'onClick'");
    target.down_load_ll = Utils.castView(view, R.id.student_down_load, "field 'down_load_ll'", LinearLayout.class);
    viewDownLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.integralLayout = Utils.findRequiredViewAsType(source, R.id.fragment_mine_integral_layout, "field 'integralLayout'", LinearLayout.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.fragment_mine_integral_tv, "field 'integralTv'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    // This view is only a click target: no fragment field is set, so viewQrCode is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.fragment_qr_code_iv, "method 'onClick'");
    viewQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment4 target = this.target;
    // A second unbind throws instead of running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so any later call fails the check above.
    this.target = null;

    target.userName = null;
    target.userLocation = null;
    target.infoTv = null;
    target.userIcon = null;
    target.setting = null;
    target.myClass = null;
    target.teachingSetting = null;
    target.down_load_ll = null;
    target.integralLayout = null;
    target.integralTv = null;
    target.topLayout = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // point back to the fragment.
    viewUserIcon.setOnClickListener(null);
    viewUserIcon = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewMyClass.setOnClickListener(null);
    viewMyClass = null;
    viewTeachingSetting.setOnClickListener(null);
    viewTeachingSetting = null;
    viewDownLoad.setOnClickListener(null);
    viewDownLoad = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
  }
}
