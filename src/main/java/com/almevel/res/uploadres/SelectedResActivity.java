/*
 * Shows four tab pages for documents, videos, audio and pictures in a ViewPager with a tab strip,
 * and gives them the loc and dirId passed in through start(). The same pending-upload list drives
 * a records button with a count. That list is read from the database on resume, on a local
 * broadcast with action "change", and whenever a fragment calls show() through ProgressListener.
 * Switching tabs first tells the page being left to clear its selection. The fragments list must
 * be built in init() before the pager adapter is created, because the adapter reads from it.
 */
package com.almevel.res.uploadres;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.db.DBAppBeenManager;
import com.almevel.base.util.StringUtils;
import com.almevel.base.view.TabToast;
import com.almevel.res.R;
import com.almevel.res.uploadres.record.UploadRecordActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择资源上传页面
 */

public class SelectedResActivity extends BaseActivity implements BaseSelectedResFragment.ProgressListener {

    /**
     * Read from the start intent in init(); fragments reach these through getLoc() and getDirId().
     */
    private String loc;
    private String dirId;
    public ViewPager select_res_viewpager;
    public PagerSlidingTabStrip select_res_tab;
    public TextView mTextbtn;
    public TextView upload_count_tv;

    /**
     * The index order here must match the order of fragments in initFragments(). Index 0 is the
     * document page and is the title shown on open.
     */
    private static final String[] tabTitles = new String[]{
            "文档", "视频", "音频", "图片"
    };
    private List<BaseSelectedResFragment> fragments;
    /**
     * Index of the page being shown; onPageSelected reads it before overwriting it, so it still
     * names the page being left.
     */
    private int currentPage = 0;
    /**
     * Keeps the receiver from being registered twice, and keeps onDestroy from unregistering a
     * receiver that was never registered.
     */
    private boolean receiverRegistered = false;


    /**
     * 进入activity
     *
     * @param context 上下文
     * @param dirId   目录id
     */
    public static void start(Context context, String loc, String dirId) {
        // Extras are keyed "loc" and "dirId", the same keys init() reads back.
        Intent starter = new Intent(context, SelectedResActivity.class);
        starter.putExtra("loc", loc);
        starter.putExtra("dirId", dirId);
        context.startActivity(starter);
    }

    public String getDirId() {
        return dirId;
    }

    public String getLoc() {
        return loc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_activity_selected_res);
        initView();
        init();
        // Created only after init(), because getItem reads the fragments list that initFragments()
        // fills.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        select_res_viewpager.setAdapter(adapter);
        select_res_tab.setViewPager(select_res_viewpager);
        // With a limit equal to the tab count (4), no page is destroyed when swiped away. A page's
        // ticked files therefore stay until onCleared resets them.
        select_res_viewpager.setOffscreenPageLimit(tabTitles.length);
        select_res_tab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTitle(tabTitles[position]);
                if (currentPage != -1) {
                    // Clears the selection of the page being left, so going from video (1) to
                    // audio (2) resets the video page.
                    fragments.get(currentPage).onCleared(currentPage);
                }
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the unregister, because the receiver is registered only once init() has run.
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadReceiver);
        }
        receiverRegistered = false;
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queried again on each resume so the count reflects uploads that changed while another
        // screen was in front.
        List<UploadResInfo> uploadList = DBAppBeenManager.getInstance().queryAllUploadResInfoList();
        updateUploadButton(uploadList);
    }

    private void initView() {
        select_res_tab = findViewById(R.id.select_res_tab);
        select_res_viewpager = findViewById(R.id.select_res_viewpage);
        mTextbtn = findViewById(R.id.textbtn);
        upload_count_tv = findViewById(R.id.upload_count_tv);
    }

    private void init() {
        loc = getIntent().getStringExtra("loc");
        dirId = getIntent().getStringExtra("dirId");
        showBack();
        setTitle(tabTitles[0]);
        initFragments();
        registerUploadReceiver();
    }


    private void initFragments() {
        fragments = new ArrayList<>(tabTitles.length);
        fragments.add(new DocumentFragment());
        fragments.add(new VideoFragment());
        fragments.add(new AudioFragment());
        fragments.add(new PictureFragment());
    }


    private void openUploadRecord(View view) {
        UploadRecordActivity.start(this);
    }

    private void registerUploadReceiver() {
        if (!receiverRegistered) {
            receiverRegistered = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("change");
            LocalBroadcastManager.getInstance(this).registerReceiver(uploadReceiver, intentFilter);
        }
    }

    public BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast carries the upload item that changed under the "info" extra; it may be
            // absent, in which case nothing is removed.
            UploadResInfo info = (UploadResInfo) intent.getSerializableExtra("info");
            List<UploadResInfo> uploadList = DBAppBeenManager.getInstance().queryAllUploadResInfoList();
            for (int i = 0; i < uploadList.size(); i++) {
                // An entry is dropped only when its id matches the broadcast item and that item's
                // state is STATE_DONE, so a finished upload is not counted even if the query still
                // returns it.
                if (info != null && info.getId() == uploadList.get(i).getId()
                        && info.getState() == UploadManager.STATE_DONE) {
                    uploadList.remove(uploadList.get(i));
                }
            }
            updateUploadButton(uploadList);
            // When nothing is pending after removal, the user is told all uploads succeeded and
            // the item is posted on the default EventBus.
            if (StringUtils.isEmpty(uploadList)) {
                TabToast.showTopToast(SelectedResActivity.this, "已全部上传成功");
                EventBus.getDefault().post(info);
            }
        }
    };

    private void updateUploadButton(List<UploadResInfo> uploadList) {
        // A non-empty list shows the button labelled "上传记录" with the list size as its count, and
        // wires the click to the upload record screen. An empty list hides both views and detaches
        // the click.
        if (!StringUtils.isEmpty(uploadList)) {
            mTextbtn.setVisibility(View.VISIBLE);
            upload_count_tv.setVisibility(View.VISIBLE);
            mTextbtn.setText("上传记录");
            upload_count_tv.setText(uploadList.size() + "");
            mTextbtn.setOnClickListener(this::openUploadRecord);
        } else {
            upload_count_tv.setVisibility(View.GONE);
            mTextbtn.setVisibility(View.GONE);
            mTextbtn.setText("");
            upload_count_tv.setText("");
            mTextbtn.setOnClickListener(null);
        }
    }

    @Override
    public void show() {
        // ProgressListener callback from the fragments; it refreshes the button from the database
        // the same way onResume does.
        List<UploadResInfo> uploadList = DBAppBeenManager.getInstance().queryAllUploadResInfoList();
        updateUploadButton(uploadList);
    }


    /**
     * Page count comes from tabTitles and pages from the fragments list, so both must keep the
     * same length and order.
     */
    public class FragmentTabAdapter extends FragmentPagerAdapter {

        public FragmentTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

}
