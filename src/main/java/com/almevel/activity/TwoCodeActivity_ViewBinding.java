/*
 * Binds and releases the three views of TwoCodeActivity through ButterKnife. The one-argument
 * constructor looks the views up under the activity's decor view. The two-argument constructor
 * assigns each field from the given root and fails if a view is missing or has the wrong type.
 * unbind nulls the fields and can succeed only once.
 */
package com.almevel.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almevel.template.R;
import com.almevel.views.HeadView;

/**
 * 二维码
 */
public class TwoCodeActivity_ViewBinding implements Unbinder {
  private TwoCodeActivity target;

  @UiThread
  public TwoCodeActivity_ViewBinding(TwoCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoCodeActivity_ViewBinding(TwoCodeActivity target, View source) {
    this.target = target;

    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", HeadView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.codePic = Utils.findRequiredViewAsType(source, R.id.code_pic, "field 'codePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoCodeActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.user_name = null;
    target.codePic = null;
  }
}
