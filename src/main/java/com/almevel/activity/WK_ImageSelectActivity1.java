/*
 * Lets the user pick images from two tabs, the device album and saved materials, and turns the
 * picks into WK_MainModel entries. Both fragments report selection changes through changeSelect,
 * which enables the submit button only while either one has something chosen. The type extra
 * decides the result. With 1, the picks fill the shared static WK_MainActivity.modelList and
 * WK_MainActivity is opened. With 0, the list is returned to the caller as an activity result.
 * Leaving by back in mode 1 discards the shared list.
 */
package com.almevel.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almevel.acfragment.ImageSelectFragment2;
import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.mumuclass.lib_common.entity.DataBean;
import com.almevel.mumuclass.lib_common.entity.ImageData;
import com.almevel.mumuclass.lib_common.entity.WK_MainModel;
import com.almevel.mumuclass.lib_common.testpic.ImageSelectFragment1;
import com.almevel.mumuclass.lib_common.utils.StringUtils;
import com.almevel.template.R;

import java.util.ArrayList;
import java.util.List;

public class WK_ImageSelectActivity1 extends BaseViewActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ImageSelectFragment1.ChangeListener {

  @BindView(R.id.frameLayout)
  FrameLayout frameLayout;
  @BindView(R.id.radioGroup_green)
  RadioGroup mRadioGroup;
  @BindView(R.id.radio1)
  RadioButton radio1;
  @BindView(R.id.radio2)
  RadioButton radio2;
  @BindView(R.id.submitBtn)
  Button submitBtn;

  ImageSelectFragment1 albumFragment;//相册
  ImageSelectFragment2 materialFragment;//我的素材
  FragmentManager fragmentManager;
  private int selectType = 0;//0:单纯选图，1：创建微课先选图

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wk__image_select1);
    ButterKnife.bind(this);
    setBack(true);

    radio1.setText("相册");
    radio2.setText("我的素材");

    findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        handleBack();
      }
    });
    radio1.setOnCheckedChangeListener(this);
    radio2.setOnCheckedChangeListener(this);

    albumFragment = new ImageSelectFragment1();
    materialFragment = new ImageSelectFragment2();
    albumFragment.setChangeListener(this);
    materialFragment.setChangeListener(this);

    fragmentManager = getSupportFragmentManager();
    // Only the album fragment is added at start; the radio listeners replace it when a tab is
    // checked.
    fragmentManager.beginTransaction().add(R.id.frameLayout, albumFragment).commit();//默认相册模块

    selectType = getIntent().getIntExtra("type", 0);
    submitBtn.setText(selectType == 1 ? "开始创建" : "确定");
    // A fresh shared list is created here so collectSelection can append to it; handleBack sets it
    // back to null.
    if (selectType == 1)
      WK_MainActivity.modelList = new ArrayList<>();
    submitBtn.setOnClickListener(this);
    // Stays disabled until changeSelect sees a selection.
    submitBtn.setEnabled(false);
  }

  //返回按钮处理
  private void handleBack() {
    if (selectType == 1) {//开始创建
      // Clearing and nulling the shared list when leaving mode 1 drops anything collected for a
      // lesson that was never started.
      if (WK_MainActivity.modelList != null) {
        WK_MainActivity.modelList.clear();
        WK_MainActivity.modelList = null;
      }
      super.onBackPressed();
    } else
      super.onBackPressed();
  }

  //图片选择变化监听
  @Override
  public void changeSelect() {
    // Album emptiness is tested with StringUtils.isEmpty on its list, while the materials side
    // checks whether its map is empty.
    if (!StringUtils.isEmpty(albumFragment.getChooseList()) || !materialFragment.getSelectedMap().isEmpty())
      submitBtn.setEnabled(true);
    else
      submitBtn.setEnabled(false);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are forwarded only to the materials fragment, and only while its tab is checked.
    if (radio2.isChecked()) {
      materialFragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    handleBack();
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // A tab change fires this for both the unchecked and the checked button; only the checked call
    // swaps the fragment.
    if (isChecked) {
      switch (buttonView.getId()) {
        case R.id.radio1:
          fragmentManager.beginTransaction().replace(R.id.frameLayout, albumFragment).commit();
          break;
        case R.id.radio2:
          fragmentManager.beginTransaction().replace(R.id.frameLayout, materialFragment).commit();
          break;
      }
    }
  }

  //点击按钮响应
  @Override
  public void onClick(View v) {
    // Repeats the selection test so that a click with nothing chosen shows a toast and collects
    // nothing.
    if (albumFragment.getChooseList().isEmpty() && materialFragment.getSelectedMap().isEmpty()) {
      Toast.makeText(this, "请至少选择一个素材", Toast.LENGTH_SHORT).show();
      return;
    }
    collectSelection();
    finish();
  }

  private void collectSelection() {
    List<WK_MainModel> list = new ArrayList<>();
    // Album picks carry only a local file path, taken from getBigUri.
    for (ImageData data : albumFragment.getChooseList()) {
      WK_MainModel model = new WK_MainModel();
      model.setFilePath(data.getBigUri());
      list.add(model);
      if (selectType == 1)
        WK_MainActivity.modelList.add(model);
    }
    // A material bean becomes one model per URL in its getLocationUrl list, and each model copies
    // the bean's name, type and category; a bean with three URLs yields three models, and a bean
    // with a null URL list adds none.
    for (DataBean bean : materialFragment.getSelectedMap().values()) {
      if (bean.getLocationUrl() != null) {
        for (String str : bean.getLocationUrl()) {
          WK_MainModel model = new WK_MainModel();
          model.setName(bean.getName());
          model.setFileType(bean.getFileType());
          model.setCategory(bean.getCategory());
          model.setHttpUrl(str);
          list.add(model);
          if (selectType == 1)
            WK_MainActivity.modelList.add(model);
        }
      }
    }

    if (selectType == 1) {
      Intent intent = new Intent(this, WK_MainActivity.class);
      startActivity(intent);
    } else {//0：单纯选图
      Intent intent = new Intent();
      // The list is cast to ArrayList so it can go into the intent as a Serializable extra under
      // "datas", the key WK_ImgSortActivity reads back.
      intent.putExtra("datas", (ArrayList) list);
      setResult(RESULT_OK, intent);

    }

    finish();
  }
}
