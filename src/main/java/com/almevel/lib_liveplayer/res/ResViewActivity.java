/*
 * Shows the resource list of the lesson named by the "kid" intent extra. onCreate creates the
 * LiveRequest and sets the layout, then prepare reads kId, sets up the title bar and
 * orientation-based full screen, attaches the adapter and asks for the lesson detail. The response
 * fills datas. The adapter reads that same list, so notifyDataSetChanged is enough to refresh the
 * rows.
 */
package com.almevel.lib_liveplayer.res;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.http.BaseBallBack;
import com.almevel.lib_liveplayer.R;
import com.almevel.lib_liveplayer.live.LivePlayActivity;
import com.almevel.lib_liveplayer.live.LiveRequest;
import com.almevel.lib_liveplayer.model.LessonDetailResult;

import java.util.ArrayList;
import java.util.List;


public class ResViewActivity extends Activity {
    public static final String TAG = "ResViewActivity";

    private LiveRequest mLiveRequest;
    private String kId;
    private RecyclerView res_list_rv;
    private ResViewAdapter resViewAdapter;
    /**
     * Handed to ResViewAdapter as the same instance, so it must be changed in place and never
     * reassigned.
     */
    private List<LessonDetailResult.DataBean.ResourceListBean> datas = new ArrayList<>();
    private int page;

    private static final int PAGESIZE = 10;

    private View bar;

    private void onBackClick(View v) {
        finish();
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        res_list_rv.setLayoutManager(linearLayoutManager);//创建布局管理
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        resViewAdapter = new ResViewAdapter(datas);
        // The materials carry no address to open here: a tap names the one tapped.
        resViewAdapter.setItemClick(position -> Toast.makeText(this, datas.get(position).getName(), Toast.LENGTH_SHORT).show());
        res_list_rv.setAdapter(resViewAdapter);
    }

    private void initView() {
        res_list_rv = findViewById(R.id.res_list_rv);

        bar = findViewById(R.id.bar);

        // Landscape hides the bar and goes full screen; portrait only cancels full screen and
        // leaves the bar as the layout set it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bar.setVisibility(View.GONE);
            LivePlayActivity.setFullScreen(ResViewActivity.this);
        } else {
            LivePlayActivity.cancelFullScreen(ResViewActivity.this);
        }
        setBack(true);
        setTitle("课节资料");
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Unlike initView, portrait here also shows the bar again, since an earlier landscape turn
        // may have hidden it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bar.setVisibility(View.GONE);
            LivePlayActivity.setFullScreen(ResViewActivity.this);
        } else {
            bar.setVisibility(View.VISIBLE);
            LivePlayActivity.cancelFullScreen(ResViewActivity.this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLiveRequest = new LiveRequest();
        setContentView(R.layout.activity_res_view);
        // Must follow setContentView, because prepare looks up views in that layout.
        prepare();
    }

    public void prepare() {
        kId = getIntent().getStringExtra("kid");
        initView();
        initRecycler();
        getData(true);
    }

    private void getData(boolean isInit) {
        mLiveRequest.getLessonDetail(kId, new BaseBallBack<LessonDetailResult.DataBean>() {
            @Override
            public void onSuccess2000(LessonDetailResult.DataBean data) {
                // When isInit is true the old rows are dropped so the reply replaces them; when it
                // is false the reply is appended.
                if (isInit) {
                    datas.clear();
                }
                // A null body or resource list leaves datas as it is after the optional clear, so
                // the list can end up empty.
                if (data != null && data.getResourceList() != null) {
                    datas.addAll(data.getResourceList());
                }
                resViewAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setBack(boolean isshow) {
        // Any exception here, such as a layout without menu_back, is printed and ignored, so the
        // screen still opens.
        try {
            ImageButton backbtn = (ImageButton) findViewById(R.id.menu_back);
            if (isshow) {
                backbtn.setVisibility(View.VISIBLE);
            } else {
                backbtn.setVisibility(View.GONE);
            }
            backbtn.setOnClickListener(this::onBackClick);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTitle(String title) {
        TextView sudjecttitle = (TextView) this.findViewById(R.id.title);
        // A null or empty title leaves whatever text the view already has.
        if (!TextUtils.isEmpty(title)) {
            sudjecttitle.setText(title);
        }
    }
}
