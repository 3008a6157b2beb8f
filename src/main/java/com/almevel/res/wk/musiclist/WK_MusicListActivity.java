/*
 * Lets the user pick a background track for the micro-lesson. The view model's list is shown with
 * a "无音乐" entry put first, and tapping an entry both previews it through one MediaPlayer and marks
 * it selected in the adapter. The confirm button writes the adapter's choice into
 * WK_MainActivity.requestModel and returns it under the "name" and "url" extras with result code
 * 368. The player is created in onCreate, started from onPrepared after each asynchronous prepare,
 * and released in onDestroy.
 */
package com.almevel.res.wk.musiclist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.MusicBean;
import com.almevel.res.R;
import com.almevel.res.databinding.ResActivityWkMusicListBinding;
import com.almevel.res.wk.WK_MainActivity;

import java.util.ArrayList;
import java.util.List;

import com.almevel.comm.util.ClickEvent;
import com.almevel.res.adapter.MusicListAdapter;
import com.almevel.comm.util.ViewClickUtil;

/**
 * description：背景音乐选择
 */
public class WK_MusicListActivity extends BaseMvvmActivity<ResActivityWkMusicListBinding,WKMusicListViewModel> implements AdapterView.OnItemClickListener, MediaPlayer.OnPreparedListener {
    /**
     * Result code, not request code, that marks a music choice; callers compare resultCode against
     * it.
     */
    public static final int result = 368;
    /**
     * 当前选中的音乐地址
     */
    private String selectedUrl;
    private List<MusicBean> musicList;
    private MusicListAdapter musicAdapter;
    public TextView confirmView;
    private MediaPlayer mediaPlayer;


    /**
     * description：加载背景音乐
     */
    private void loadMusicList() {
        viewModel.loadMusicList();
    }

    /**
     * description：展示音乐列表界面
     */
    private void showMusicList(ArrayList<MusicBean> result) {
        // The list passed in is changed in place, so positions from onItemClick index the same
        // list the adapter shows, shifted by the entry inserted at 0.
        musicList = result;
        // 添加无背景音乐
        MusicBean bean = new MusicBean();
        bean.setMusicName("无音乐");
        // An empty URL stands for no music; it equals the default selectedUrl when the caller
        // passed none.
        bean.setMusicUrl("");
        musicList.add(0, bean);
        musicAdapter = new MusicListAdapter(this, musicList, selectedUrl);
        dataBinding.listView.setAdapter(musicAdapter);
    }

    /**
     * description：选取了背景音乐
     */
    private void onConfirmClick(ClickEvent event) throws Exception {
        // Reads the adapter's selection, which onItemClick keeps current, rather than selectedUrl,
        // which only holds the value passed in at start.
        WK_MainActivity.requestModel.setBackMusicUrl(musicAdapter.selectedUrl);
        WK_MainActivity.requestModel.setBackMusicName(musicAdapter.selectedName);
        setResult(result, new Intent().putExtra("name", musicAdapter.selectedName).putExtra("url", musicAdapter.selectedUrl));
        finish();
    }

    /**
     * description：获取音乐列表
     */
    private void initObserver() {
        viewModel.getMusicList().observe(this, result -> showMusicList(result));
    }

    /**
     * description：启动背景音乐选择界面
     */
    public static void start(Context context, String url) {
        // The context must be an Activity, because the result comes back through
        // startActivityForResult with request code 1.
        Intent starter = new Intent(context, WK_MusicListActivity.class);
        starter.putExtra("url", url);
        ((Activity) context).startActivityForResult(starter, 1);
    }


    @Override
    public WKMusicListViewModel getViewModel() {
        return new ViewModelProvider(this).get(WKMusicListViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.res_activity_wk_music_list;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        confirmView = dataBinding.titleBar.findViewById(R.id.right_tv);
        confirmView.setVisibility(View.VISIBLE);
        confirmView.setText("确定");
        ViewClickUtil.setOnClick(confirmView, this::onConfirmClick);

        // A missing extra becomes "", so the adapter gets a non-null value that matches the
        // prepended no-music entry.
        selectedUrl = getIntent().getStringExtra("url");
        if (selectedUrl == null) {
            selectedUrl = "";
        }

        showBack();
        setTitle("选择背景音乐");
        // The observer is attached before loading starts, so showMusicList receives the loaded
        // list.
        initObserver();
        loadMusicList();


        dataBinding.listView.setOnItemClickListener(this);
        mediaPlayer = new MediaPlayer();
        // Playback starts only from this callback, because play uses prepareAsync.
        mediaPlayer.setOnPreparedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The check uses the adapter's previous selection, since it is only updated below. Tapping
        // the playing track pauses it, and tapping another switches tracks. When nothing is
        // playing, a looping player resumes where it stopped; otherwise the tapped track is
        // prepared from the start.
        if (mediaPlayer.isPlaying()) {
            if (musicAdapter.selectedUrl.equals(musicList.get(position).getMusicUrl())) {
                mediaPlayer.pause();
            } else {
                play(musicList.get(position).getMusicUrl());
            }
        } else {
            if (mediaPlayer.isLooping()) {
                mediaPlayer.start();
            } else {
                play(musicList.get(position).getMusicUrl());
            }
        }
        // The selection is recorded on every tap, including one that pauses, so confirm returns
        // the last tapped entry.
        musicAdapter.selectedUrl = musicList.get(position).getMusicUrl();
        musicAdapter.selectedName = musicList.get(position).getMusicName();
        musicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // onDestroy sets the field to null, so a prepare that completes after teardown does not
        // start playback.
        if (mediaPlayer != null) {
            mp.start();
        }
    }

    public void play(String url) {
        // reset returns the player to its idle state, stopping the current track, which
        // setDataSource requires before a new source is set.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(this, Uri.parse(url));  //设置数据源
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failure here is only logged, and onItemClick still records the tapped entry as
            // selected.
            e.printStackTrace();
        }

    }

}
