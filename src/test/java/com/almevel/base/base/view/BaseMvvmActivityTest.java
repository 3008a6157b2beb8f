/*
 * Drives BaseMvvmActivity with a minimal screen. YearModel reports loading, a success value and
 * completion in one call; YearViewModel wraps it; YearActivity binds activity_select_year, shows a
 * back button and title, and counts onLoadComplete. The test checks the binding and title after
 * setup. One load must put "2024" in returnData, call onLoadComplete once and leave the loading
 * dialog closed. The back button must finish the screen.
 */
package com.almevel.base.base.view;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.model.BaseModel;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.mumuview.R;
import com.almevel.mumuview.databinding.ActivitySelectYearBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseMvvmActivityTest {

    /**
     * These are the calls in the order a real request ends: loading, then success, then
     * completion.
     */
    public static class YearModel extends BaseModel {
        void load() {
            onLoading("加载中");
            loadSuccess("2024");
            loadComplete();
        }
    }

    public static class YearViewModel extends BaseViewModel<YearModel, String> {
        public YearViewModel() {
            // load() uses model without setting it here, so the base view model supplies it from
            // this class.
            super(YearModel.class);
        }

        void load() {
            model.load();
        }
    }

    public static class YearActivity extends BaseMvvmActivity<ActivitySelectYearBinding, YearViewModel> {
        int completed;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it is in place before any views are made.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            showBack();
            setTitle("选择学年");
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_select_year;
        }

        @Override
        public YearViewModel getViewModel() {
            // ViewModelProvider returns the instance kept for this activity, not a new one on each
            // call.
            return new ViewModelProvider(this).get(YearViewModel.class);
        }

        @Override
        public void onLoadComplete() {
            completed++;
        }
    }

    @Test
    public void screenBindsItsLayoutAndFollowsTheModelsLoad() {
        ActivityController<YearActivity> controller = Robolectric.buildActivity(YearActivity.class).setup();
        YearActivity activity = controller.get();

        assertNotNull(activity.dataBinding.selectYearListView);
        assertEquals("选择学年", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        // The model runs synchronously, so every check below can follow the call directly.
        activity.viewModel.load();
        assertEquals("2024", activity.viewModel.returnData.getValue());
        assertEquals(1, activity.completed);
        // The dialog that onLoading showed must be closed again once the load completes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Tapping the back button should finish the activity.
        tap(activity.findViewById(R.id.menu_back));
        assertTrue(activity.isFinishing());
    }
}
