package com.almevel.base.base.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.almevel.base.R;
import com.almevel.base.base.AppManager;
import com.almevel.base.base.BaseApplication;
import com.almevel.base.base.GlobalVariable;
import com.almevel.base.view.Loading;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the app's screens. It registers the screen with AppManager, GlobalVariable (the
 * screen in front) and EventBus (when it subscribes), pins the font scale, and
 * drives the title bar that the screens' layouts hold: R.id.menu_back (back), R.id.title,
 * R.id.left_cancel_tv and R.id.right_tv / R.id.title_right_tv. A layout without one of these
 * views simply has no such control.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected Loading loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppManager.getInstance().addActivity(this);
        GlobalVariable.getInstance().setBaseActivity(this);
        GlobalVariable.getInstance().setActivity(this);
    }

    /**
     * A screen with @Subscribe methods receives EventBus events from its creation to its
     * destruction (unless it registered itself already).
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // no subscriber methods
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalVariable.getInstance().setActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        BaseApplication.activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        BaseApplication.activityStopped();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getInstance().removeActivity(this);
        if (GlobalVariable.getInstance().getActivity() == this) {
            GlobalVariable.getInstance().setActivity(null);
        }
        if (GlobalVariable.getInstance().getBaseActivity() == this) {
            GlobalVariable.getInstance().setBaseActivity(null);
        }
        super.onDestroy();
    }

    protected <T extends View> T findView(@IdRes int id) {
        return (T) super.findViewById(id);
    }

    /**
     * Pins text to the default font scale, so the system font-size setting does not enlarge the
     * layouts.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Sets the title bar's text. A null or empty title leaves it as it is.
     */
    public void setTitle(String title) {
        TextView titleView = findView(R.id.title);
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else if (titleView == null) {
            super.setTitle(title);
        }
    }

    /**
     * Shows the back button; tapping it closes the screen.
     */
    public void showBack() {
        showBack(true);
    }

    public void showBack(boolean show) {
        View back = findView(R.id.menu_back);
        if (back == null) {
            return;
        }
        if (show) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(v -> finish());
        } else {
            back.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the back button with the given action instead of closing the screen.
     */
    public void backClick(View.OnClickListener listener) {
        View back = findView(R.id.menu_back);
        if (back != null) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(listener);
        }
    }

    /**
     * Puts the image on the back button and gives it the listener.
     */
    public void setLeftImg(@DrawableRes int resId, View.OnClickListener listener) {
        View back = findView(R.id.menu_back);
        if (back instanceof ImageView) {
            ((ImageView) back).setImageResource(resId);
        }
        if (back != null) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(listener);
        }
    }

    /**
     * Shows a text button on the left of the title bar, in place of the back button.
     */
    public void showLeftText(String text, View.OnClickListener listener) {
        TextView left = findView(R.id.left_cancel_tv);
        if (left == null) {
            return;
        }
        View back = findView(R.id.menu_back);
        if (back != null) {
            back.setVisibility(View.GONE);
        }
        left.setVisibility(View.VISIBLE);
        left.setText(text);
        left.setOnClickListener(listener);
    }

    /**
     * Shows a text button on the right of the title bar.
     */
    public void showRightText(String text, View.OnClickListener listener) {
        TextView right = findView(R.id.right_tv);
        if (right == null) {
            right = findView(R.id.title_right_tv);
        }
        if (right == null) {
            return;
        }
        right.setVisibility(View.VISIBLE);
        right.setText(text);
        right.setOnClickListener(listener);
    }

    public void showLoading() {
        showLoading("", true);
    }

    public void showLoading(String msg) {
        showLoading(msg, true);
    }

    public void showLoading(String msg, boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        loading = Loading.show(loading, this, msg, cancelable);
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
