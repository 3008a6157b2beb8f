/*
 * Lets the user pick images from two tabs that share one container and one submit button: a local
 * album fragment and a remote material fragment. Checking a tab's radio button replaces the
 * container with that tab's fragment. Both fragments report selection changes through
 * changeSelect, which enables the submit button only while either fragment holds a selection. On
 * submit, each album image becomes a model with a file path, and each URL of each chosen material
 * becomes a model with an HTTP URL. With intent extra type 1 the models go into WK_MainActivity's
 * static list and that screen is started; otherwise they are returned as the "datas" result.
 */
package com.almevel.res.wk.imageselect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.ImageData;
import com.almevel.base.bean.WK_MainModel;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.selectimg.ImageSelectFragment1;
import com.almevel.res.R;
import com.almevel.res.wk.WK_MainActivity;
import com.almevel.res.wk.imageselect.fragment.ImageSelectFragment2;

import java.util.ArrayList;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/res/wkj")
public class WK_ImageSelectActivity1 extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, ImageSelectFragment1.SelectChangeListener {

    public RadioButton albumRadio;
    public RadioButton materialRadio;
    public FrameLayout frameLayout;
    public Button submitButton;
    public RadioGroup titleRadioGroup;

    public ImageSelectFragment1 albumFragment;
    public ImageSelectFragment2 materialFragment;

    public FragmentManager fragmentManager;

    /**
     * Read from the launching intent's "type" extra. The value 1 routes the selection through
     * WK_MainActivity's static list; any other value, including a missing extra, returns the
     * selection as an activity result.
     */
    private int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.res_activity_wk_image_select1);


        albumRadio = (RadioButton) findViewById(R.id.radio1);
        materialRadio = (RadioButton) findViewById(R.id.radio2);
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        submitButton = (Button) findViewById(R.id.submit_btn);
        titleRadioGroup = (RadioGroup) findViewById(R.id.radio_group_title);

        showBack();

        albumRadio.setText("相册");
        materialRadio.setText("我的素材");

        findViewById(R.id.menu_back).setOnClickListener(this::onBackClick);

        albumRadio.setOnCheckedChangeListener(this);
        materialRadio.setOnCheckedChangeListener(this);

        // Both fragments exist from the start, so getSelectedImages and getSelectedData can be
        // called on either one even if its tab was never opened.
        albumFragment = new ImageSelectFragment1();
        materialFragment = new ImageSelectFragment2();

        // A recreated screen keeps the fragment that the fragment manager restored.
        fragmentManager = getSupportFragmentManager();
        Fragment restored = fragmentManager.findFragmentById(R.id.frameLayout);
        if (restored instanceof ImageSelectFragment1) {
            albumFragment = (ImageSelectFragment1) restored;
        } else if (restored instanceof ImageSelectFragment2) {
            materialFragment = (ImageSelectFragment2) restored;
        }

        // The listeners are set after the restore lookup so that a restored fragment instance also
        // reports changes to this activity.
        albumFragment.setSelectListener(this);
        materialFragment.setSelectListener(this);

        // The album tab is shown first. The material fragment is only attached once its radio
        // button is checked. Unless the album fragment was restored, it is added, so its view
        // (which holds the album selection) exists; a restored material tab replaces it again
        // when its radio button's checked state comes back.
        if (!(restored instanceof ImageSelectFragment1)) {
            fragmentManager.beginTransaction().add(R.id.frameLayout, albumFragment).commit();
        }

        // For type 1 a fresh static list is created before anything is selected. submitSelection
        // appends to it, and exitSelection clears it and sets it to null.
        type = getIntent().getIntExtra("type", 0);
        submitButton.setText(type == 1 ? "开始创建" : "确定");
        if (type == 1) {
            WK_MainActivity.mlist = new ArrayList<>();
        }
        submitButton.setOnClickListener(this);
        // The button stays disabled until changeSelect sees a selection in either fragment.
        submitButton.setEnabled(false);

    }

    private void onBackClick(View view) {
        exitSelection();
    }

    @Override
    public void onBackPressed() {
        // 当用户按系统返回键时执行退出选择的操作
        exitSelection();
    }

    /**
     * Both branches leave through super.onBackPressed. Only type 1 also discards the shared static
     * list, so a cancelled creation leaves no models in it.
     */
    private void exitSelection() {
        // type 为 1 时先清空 WK_MainActivity 的列表，再返回上一个界面
        if (type == 1) {
            if (WK_MainActivity.mlist != null) {
                WK_MainActivity.mlist.clear();
                WK_MainActivity.mlist = null;
            }
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking a button also fires this callback, so acting only on the checked one commits
        // a single replace per tab switch.
        if (isChecked) {
            int id = compoundButton.getId();
            if (id == R.id.radio1) {
                fragmentManager.beginTransaction().replace(R.id.frameLayout, albumFragment).commit();
            } else if (id == R.id.radio2) {
                fragmentManager.beginTransaction().replace(R.id.frameLayout, materialFragment).commit();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Returns with a toast when neither fragment has a selection, so nothing is submitted
        // empty even if the button is somehow enabled.
        if (albumFragment.getSelectedImages().isEmpty() && materialFragment.getSelectedData().isEmpty()) {
            Toast.makeText(this, "请至少选择一个素材", Toast.LENGTH_SHORT).show();
            return;
        }
        submitSelection();
        finish();
    }


    @Override
    public void onDestroy() {
        albumFragment.setSelectListener(null);
        materialFragment.setSelectListener(null);
        super.onDestroy();
    }

    /**
     * Album models come first, then material models. For example, 2 album images plus one material
     * with 3 URLs give 5 models, the material's three sharing its name, type and category. A
     * material whose location URL list is null adds nothing.
     */
    private void submitSelection() {
        ArrayList<WK_MainModel> datas = new ArrayList<>();
        for (ImageData imageData : albumFragment.getSelectedImages()) {
            WK_MainModel model = new WK_MainModel();
            model.setFilePath(imageData.getBigUri());
            datas.add(model);

            if (type == 1) {
                WK_MainActivity.mlist.add(model);
            }
        }
        for (DataBean dataBean : materialFragment.getSelectedData().values()) {
            if (dataBean.getLocationUrl() == null) {
                continue;
            }
            for (String httpUrl : dataBean.getLocationUrl()) {
                WK_MainModel model = new WK_MainModel();
                model.setName(dataBean.getName());
                model.setFileType(dataBean.getFileType());
                model.setCategory(dataBean.getCategory());
                model.setHttpUrl(httpUrl);
                datas.add(model);

                if (type == 1) {
                    WK_MainActivity.mlist.add(model);
                }
            }
        }

        // For type 1 the models are already in the static list, so only the next screen is
        // started. Otherwise the same list goes back as the serializable "datas" extra.
        if (type == 1) {
            startActivity(new Intent(this, WK_MainActivity.class));
        } else {
            Intent intent = new Intent();
            intent.putExtra("datas", datas);
            setResult(RESULT_OK, intent);
        }

        finish();
    }

    @Override
    public void changeSelect() {
        // The button's enabled state mirrors the same emptiness test that onClick uses, applied to
        // both the album collection and the material map.
        if (StringUtils.isEmpty(albumFragment.getSelectedImages()) && materialFragment.getSelectedData().isEmpty()) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded only while the material tab is checked, so a result that arrives
        // while the album tab is showing does not reach the material fragment.
        if (materialRadio.isChecked()) {
            materialFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
