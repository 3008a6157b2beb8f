/*
 * Base activity that keeps text at the default font scale, finishes itself when a cancel-login
 * event is posted, and records itself as the current activity in GlobalVariable for its lifetime.
 * The EventBus registration in onCreate is paired with the unregistration in onDestroy. Helpers
 * fill a shared title bar and expect the layout to contain R.id.title, R.id.right and
 * R.id.menu_back.
 */
package com.almevel.mumuclass.lib_common.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almevel.mumuclass.lib_common.ConstInterface.ARouterPath;
import com.almevel.mumuclass.lib_common.R;
import com.almevel.mumuclass.lib_common.event.ClassCancelLoginEvent;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseActivity extends AppCompatActivity implements ARouterPath {

    /**
     * Runs on the main thread for every registered instance, so one posted ClassCancelLoginEvent
     * (GlobalVariable.getUser posts it when no user can be restored) closes all live BaseActivity
     * screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelLoginEvent(ClassCancelLoginEvent event) {
        finish();
    }

    /**
     * Unchecked cast: the type is fixed by the assignment at the call site, so a wrong view type
     * only fails there with ClassCastException.
     */
    protected <T extends View> T findView(@IdRes int id) {
        return (T) super.findViewById(id);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // With the system text size at 1.3, for example, the resources get a fresh default
        // configuration, so layouts keep measuring text at scale 1 whatever the device setting.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the reset when the user changes the system font size while this activity stays
        // alive.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        GlobalVariable.getInstance().setActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the current activity unconditionally, so getActivity() returns null until another
        // BaseActivity runs onCreate.
        GlobalVariable.getInstance().setActivity(null);
    }

    /**
     * An empty text leaves the view untouched. A null listener keeps whatever listener was set
     * before. The layout must contain R.id.right.
     */
    public void setRightText(String text, View.OnClickListener onClickListener) {
        TextView textView = (TextView) findView(R.id.right);
        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
            if (onClickListener != null) {
                textView.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * Overloads rather than overrides the framework setTitle, so only String arguments land here;
     * a null or empty title leaves the current text, and R.id.title is looked up only for a
     * non-empty one.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findView(R.id.title)).setText(title);
        }
    }

    public void showBack(boolean showBack) {
        // R.id.menu_back must exist for either argument; each true call installs a fresh listener
        // that finishes this activity.
        ImageView imageView = (ImageView) findView(R.id.menu_back);
        if (showBack) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
