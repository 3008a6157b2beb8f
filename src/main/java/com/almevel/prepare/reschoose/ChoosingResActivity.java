/*
 * Hosts a directory selector and a single ChooseingResFragment, and collects the chosen resources
 * in a map keyed by uid. The fragment is created on the first directory choice. Later directory
 * changes go to that same fragment unless the directory id is unchanged. The fragment's callback
 * adds or removes entries and refreshes the count label and the Next button. Next returns
 * RESULT_OK only when at least one resource is chosen.
 */
package com.almevel.prepare.reschoose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.mumuview.view.MyFragmentLayout_line;
import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.prepare.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/prepare/chooseRes")
public class ChoosingResActivity extends BaseActivity implements View.OnClickListener {
    private int yearType;
    /**
     * Reset to Integer.MAX_VALUE in onDestroy, so any value assigned to this static does not carry
     * over to a later instance.
     */
    public static int maxCount = Integer.MAX_VALUE;

    public Button nextButton;
    private ResourceId resourceId;
    /**
     * Is the same object as GlobalVariable.chooseMap when that is non-null, so changes here also
     * change the shared map. Otherwise it is a new LinkedHashMap, which keeps insertion order.
     */
    private Map<String, DataBean> chosenMap;
    private ImageView cameraIcon;

    public SelectBookAndDirView dirView; // 目录
    public MyFragmentLayout_line fragmentLayout; // fragment
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public TextView chooseCount;

    private void initViews() {
        chooseCount = (TextView) findViewById(R.id.chooseCount);
        nextButton = (Button) findViewById(R.id.next);
        cameraIcon = (ImageView) findViewById(R.id.icon_camera);
        dirView = (SelectBookAndDirView) findViewById(R.id.dirView);
        dirView.initView();
        fragmentLayout = (MyFragmentLayout_line) findViewById(R.id.myFragmentLayout);

        nextButton.setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment list is empty until the first directory choice, so results before that
        // reach only the directory view.
        if (fragments.size() > 0) {
            fragments.get(0).onActivityResult(requestCode, resultCode, data);
        }
        dirView.onActivityResult(requestCode, data);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.next) {
            if (chosenMap.isEmpty()) {
                Toast.makeText(this, "请至少选择一个资源", Toast.LENGTH_SHORT).show();
            } else {
                // No Intent data is returned; the selection is kept in chosenMap.
                setResult(RESULT_OK, null);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prepare_activity_res_choosing_new);

        showBack();
        setTitle("选择资源");
        yearType = getIntent().getIntExtra("yearType", 0);

        chosenMap = GlobalVariable.chooseMap;
        if (chosenMap == null) {
            chosenMap = new LinkedHashMap<>();
        }

        initViews();
        // initViews must run first, because initView sets a listener on dirView.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        maxCount = Integer.MAX_VALUE;
    }

    public void setBtnEnvable() {
        if (null == chosenMap || chosenMap.isEmpty()) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }
    }

    private void initView() {
        dirView.setListener(this::onDirChanged);
    }


    /**
     * The first call builds the fragment. A repeat of the same non-null dir id is ignored. If the
     * stored dir id is null, every new resource is passed on.
     */
    private void onDirChanged(ResourceId newResourceId) {
        if (resourceId == null) {
            resourceId = newResourceId;
            setupFragments();
            return;
        }

        if (resourceId.getDirId() != null && resourceId.getDirId().equals(newResourceId.getDirId())) {
            return;
        }

        resourceId = newResourceId;

        if (!fragments.isEmpty()) {
            ChooseingResFragment fragment = (ChooseingResFragment) fragments.get(0);
            // Hands the new resource to the existing fragment, which resets to page 1 and reloads.
            fragment.setResourceId(resourceId);
        }
    }

    /**
     * Called by the fragment after an upload, when items have been added to the selection from
     * there.
     */
    public void updateActivity() {
        // 更新已选资源个数，下一步按钮状态
        chooseCount.setText(String.format(Locale.getDefault(), "已选择%d个", chosenMap.size()));
        setBtnEnvable();
    }

    /**
     * Builds exactly one fragment, wired to chosenMap through its callback, and gives it to the
     * tab layout.
     */
    private void setupFragments() {
        setBtnEnvable();
        chooseCount.setText(String.format(Locale.getDefault(), "已选择%d个", chosenMap.size()));
        int selectedTabColor = getResources().getColor(R.color.btn_blue_normal);
        int unselectedTabColor = getResources().getColor(R.color.black_54);
        ChooseingResFragment fragment = new ChooseingResFragment(resourceId);
        // A null dataBean skips the map and label updates and only re-evaluates the Next button.
        fragment.chooseListener = (dataBean, isChoose) -> {
            if (dataBean != null) {
                if (isChoose) {
                    chosenMap.put(dataBean.getUid(), dataBean);
                } else {
                    chosenMap.remove(dataBean.getUid());
                }
                // 更新已选资源个数，下一步按钮状态
                chooseCount.setText(String.format(Locale.getDefault(), "已选择%d个", chosenMap.size()));
            }
            setBtnEnvable();
        };

        fragments.add(fragment);

        fragmentLayout.setScorllToNext(true);
        fragmentLayout.setScorll(true);
        fragmentLayout.setWhereTab(1);
        fragmentLayout.setTabHeight(8, getResources().getColor(R.color.btn_blue_normal), true);
        // On each tab switch, the old tab text turns to the unselected colour and the new one to
        // the selected colour.
        fragmentLayout.setOnChangeFragmentListener((oldIndex, newIndex, oldView, newView) -> {
            TextView textView = oldView.findViewById(R.id.tab_text);
            textView.setTextColor(unselectedTabColor);
            textView = newView.findViewById(R.id.tab_text);
            textView.setTextColor(selectedTabColor);

        });
        fragmentLayout.setAdapter(fragments, R.layout.prepare_tablayout_choose_res, 513);

        findViewById(R.id.root).setVisibility(View.GONE);
    }
}
