/*
 * Hosts two pages in a ViewPager, the personal lesson plan and the courseware grid, plus one
 * right-side text button whose label and action depend on the current page. On the first page it
 * starts an image add, and its label follows upload events from LiveDatabus. On the second page it
 * switches the courseware fragment's edit mode. onCreate creates the static removeMap and
 * GlobalVariable.chooseMap that the courseware fragment uses. onDestroy sets both to null and
 * resets the shared PrepareLessonsDetailsNewConstant flags, so they only hold values while this
 * activity lives. Activity results go to the fragment of the page being shown.
 */
package com.almevel.prepare.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.base.view.BaseFragment;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.PrepareLessonsDetailsNewConstant;
import com.almevel.base.util.SaveDate;
import com.almevel.prepare.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrepareLessonsDetailsNewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Keyed by resource file id. After the chooser returns, the courseware fragment drops the
     * matching items and clears this map. It exists only between onCreate and onDestroy.
     */
    public static Map<String, DataBean> removeMap;

    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    public TextView rightTextView;

    private ResourceId resourceId;
    private String termCode;
    /**
     * Remembers the upload state, so the label is right when the user comes back to the first
     * page.
     */
    private boolean uploading;

    private final String[] titles = {"个人教案", "课件内容"};
    private final List<BaseFragment> fragments = new ArrayList<>();
    private PersonalLessonsFragment personalFragment;
    private PrepareLessonsDetailsFragment detailsFragment;

    private void findViews() {
        tabStrip = findViewById(R.id.perpare_lessons_details_tab_view);
        viewPager = findViewById(R.id.perpare_lessons_details_view_pager);
        rightTextView = findViewById(R.id.right_tv);
    }

    private void setListeners() {
        viewPager.addOnPageChangeListener(this);
        rightTextView.setOnClickListener(v -> onRightClick(v));
        // Observed with this activity as lifecycle owner, so updates stop after it is destroyed.
        LiveDatabus.getInstance().with(LessonsDetailModel.UPLOAD_STATE_EVENT, String.class).observe(this, message -> onUploadStateChanged(message));
    }

    /**
     * Returns early when there is no resourceId. Otherwise the button is shown only when termCode
     * ends with the current study period from SaveDate.
     */
    private void updateRightButtonVisibility() {
        if (resourceId == null) {
            return;
        }
        boolean isCurrentTerm = termCode.endsWith(SaveDate.getInstance().getStudyPeriod());
        if (isCurrentTerm) {
            rightTextView.setVisibility(View.VISIBLE);
        } else {
            rightTextView.setVisibility(View.GONE);
        }
    }

    private void onRightClick(View v) {
        int currentItem = viewPager.getCurrentItem();
        switch (currentItem) {
            case 0:
                // While the label reads "上传中", taps on the first page start no new image add.
                if (!rightTextView.getText().equals("上传中")) {
                    personalFragment.addImage();
                }
                break;
            case 1:
                detailsFragment.toggleEditMode(rightTextView);
                break;
            default:
                break;
        }
    }

    /**
     * Any message other than "上传中" ends the upload state; the label shows "上传" again on the first tab.
     */
    private void onUploadStateChanged(String message) {
        uploading = "上传中".equals(message);
        // On the second page the label belongs to edit mode and is left alone. onPageSelected
        // restores it from uploading later.
        if (viewPager.getCurrentItem() != 0) {
            return;
        }
        if (uploading) {
            rightTextView.setText(message);
        } else {
            rightTextView.setText("上传");
        }
    }


    private void initView() {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pagerId>:<position>". Reusing
        // the restored ones after a recreation keeps these fields pointing at the fragments the
        // pager actually shows.
        Fragment restoredPersonal = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":0");
        Fragment restoredDetails = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":1");
        personalFragment = restoredPersonal instanceof PersonalLessonsFragment ? (PersonalLessonsFragment) restoredPersonal : new PersonalLessonsFragment();
        detailsFragment = restoredDetails instanceof PrepareLessonsDetailsFragment ? (PrepareLessonsDetailsFragment) restoredDetails : new PrepareLessonsDetailsFragment();
        fragments.add(personalFragment);
        fragments.add(detailsFragment);
        FragmentManager fm = getSupportFragmentManager();
        PrepareLessonsPagerAdapter adapter = new PrepareLessonsPagerAdapter(fm, titles, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int currentItem = viewPager.getCurrentItem();
        switch (currentItem) {
            case 0:
                personalFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 1:
                detailsFragment.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prepare_activity_prepare_lessons_details_new);

        findViews();
        setTitle(getIntent().getStringExtra("title"));
        showBack();
        resourceId = (ResourceId) getIntent().getSerializableExtra("resourceId");
        termCode = getIntent().getStringExtra("termCode");
        rightTextView.setText("上传");
        boolean isCurrentTerm = termCode.endsWith(SaveDate.getInstance().getStudyPeriod());
        if (isCurrentTerm) {
            rightTextView.setVisibility(View.VISIBLE);
        } else {
            rightTextView.setVisibility(View.GONE);
        }
        // Created before initView, so the fragments find fresh maps as soon as they start.
        GlobalVariable.chooseMap = new HashMap<>();
        removeMap = new HashMap<>();
        initView();
        updateRightButtonVisibility();
        setListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalVariable.chooseMap = null;
        if (removeMap != null) {
            removeMap.clear();
            removeMap = null;
        }
        // These flags are static and outlive the activity, so they are reset for the next screen.
        PrepareLessonsDetailsNewConstant.isPost = false;
        PrepareLessonsDetailsNewConstant.isShow = false;
        PrepareLessonsDetailsNewConstant.isDelete = false;
        PrepareLessonsDetailsNewConstant.isItemShake = false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                // Restores the first page's label from the remembered upload state.
                rightTextView.setText(uploading ? "上传中" : "上传");
                break;
            case 1:
                // isShow is set by the fragment's toggleEditMode, so the label matches the current
                // mode.
                if (!PrepareLessonsDetailsNewConstant.isShow) {
                    rightTextView.setText("编辑");
                } else {
                    rightTextView.setText("完成");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Serves a fixed list of fragments, with titles by position. The count comes from the fragment
     * list, so titles needs at least as many entries.
     */
    public static class PrepareLessonsPagerAdapter extends FragmentPagerAdapter {

        private final String[] titles;
        public List<BaseFragment> fragments;

        public PrepareLessonsPagerAdapter(FragmentManager fm, String[] titles, List<BaseFragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        @NonNull
        public BaseFragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
