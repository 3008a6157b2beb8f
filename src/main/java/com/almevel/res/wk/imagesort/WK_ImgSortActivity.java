/*
 * Lets the user reorder chosen materials in a drag grid before starting creation. The grid shows
 * the models from the "datas" extra followed by one trailing placeholder named "自定义". Tapping the
 * placeholder opens WK_ImageSelectActivity1 for a result, whose models are inserted just before
 * the placeholder; tapping any other item previews the images. The static flags track the grid's
 * edit mode, and back, menu-back and confirm first leave edit mode when isItemShake is set.
 * Confirming drops the placeholder, copies the items into WK_MainActivity's static list and starts
 * that screen.
 */
package com.almevel.res.wk.imagesort;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.ImageData;
import com.almevel.base.bean.WK_MainModel;
import com.almevel.res.R;
import com.almevel.res.view.draggrid.DragGrid;
import com.almevel.res.wk.WK_MainActivity;
import com.almevel.res.wk.imageselect.WK_ImageSelectActivity1;

import java.util.ArrayList;
import java.util.List;

import com.almevel.comm.util.ClickEvent;
import com.almevel.comm.dialog.ImagePreviewDialog;
import com.almevel.res.adapter.ImageSortAdapter;
import com.almevel.comm.util.LogUtil;
import com.almevel.comm.util.ViewClickUtil;

/**
 * 素材排序
 *
 */
public class WK_ImgSortActivity extends BaseActivity {

    public DragGrid dragGrid;
    public TextView confirmText;

    /**
     * These flags are public and static, so they hold one state for the whole process. isCreated
     * is true from onCreate and onResume until onDestroy.
     */
    public static boolean isCreated = false;
    public static boolean isItemShake = false;
    public static boolean isMove = false;

    /**
     * The list always ends with exactly one placeholder model named "自定义"; the insert, preview and
     * confirm logic all rely on that.
     */
    private final List<WK_MainModel> items = new ArrayList<>();
    private ImageSortAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;


        setContentView(R.layout.res_activity_wk_img_sort);


        dragGrid = findViewById(R.id.wk_img_sort_dg);
        confirmText = findViewById(R.id.right_tv);
        ViewClickUtil.setOnClick(findViewById(R.id.menu_back), this::onMenuBackClick);
        ViewClickUtil.setOnClick(confirmText, this::onConfirmClick);
        setTitle("编辑");
        confirmText.setVisibility(View.VISIBLE);
        confirmText.setText("确定");

        refreshGrid();

        initView();
        bindItemClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        isCreated = true;
    }

    /**
     * 刷新列表
     */
    private void refreshGrid() {
        items.clear();
        // For example, 3 models in the extra give 4 grid items, the last being the placeholder. A
        // missing or empty extra gives just the placeholder.
        ArrayList<WK_MainModel> pages = (ArrayList<WK_MainModel>) getIntent().getSerializableExtra("datas");
        if (pages == null || pages.size() == 0) {
            items.add(new WK_MainModel("自定义"));
        } else {
            items.addAll(pages);
            items.add(new WK_MainModel("自定义"));
        }

        adapter = new ImageSortAdapter(this, items);
        dragGrid.setAdapter(adapter);
    }

    /**
     * 绑定Item点击事件
     */
    private void bindItemClick() {
        dragGrid.setOnItemClickListener(this::onGridItemClick);
    }

    /**
     * Grid Item 点击事件处理
     */
    private void onGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Outside move mode the tap opens either the picker or the preview. In move mode only a
        // tap on the last position, the placeholder, ends edit mode and clears both flags.
        if (!isMove) {
            if ("自定义".equals(items.get(position).getName())) {
                Intent intent = new Intent(this, WK_ImageSelectActivity1.class);
                // No "type" extra is set, so the picker returns its selection as a result instead
                // of starting WK_MainActivity itself.
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            } else {
                previewImage(position);
            }
        } else {//编辑模式下点击最后一项时退出编辑
            if (position == items.size() - 1) {
                dragGrid.stopEditMode();
                dragGrid.setWobbleInEditMode(false);
                isMove = false;
                isItemShake = false;
            }
        }
    }

    /**
     * 左上角菜单 点击事件处理
     */
    private void onMenuBackClick(ClickEvent clickEvent) throws Exception {
        if (isItemShake) {
            dragGrid.stopEditMode();
            dragGrid.setWobbleInEditMode(false);
            isItemShake = false;
        } else {
            finish();
        }
    }

    /**
     * 右上角菜单 点击事件处理
     */
    private void onConfirmClick(ClickEvent clickEvent) throws Exception {
        if (isItemShake) {
            dragGrid.stopEditMode();
            dragGrid.setWobbleInEditMode(false);
            isItemShake = false;
        } else {
            //确定
            items.remove(items.size() - 1);
            WK_MainActivity.mlist.clear();
            WK_MainActivity.mlist.addAll(items);
            startActivity(new Intent(this, WK_MainActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (isItemShake) {
            dragGrid.stopEditMode();
            dragGrid.setWobbleInEditMode(false);
            isItemShake = false;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 打开素材预览页
     */
    private void previewImage(int index) {
        ArrayList<ImageData> dataList = new ArrayList<>();
        for (WK_MainModel model : items) {
            // The loop stops at the first model with neither a URL nor a path, which is the
            // trailing placeholder. The preview list therefore holds the real items in grid order,
            // and the tapped index matches.
            if (TextUtils.isEmpty(model.getHttpUrl()) && TextUtils.isEmpty(model.getFilePath())) {
                break;
            }
            ImageData image = new ImageData();
            image.setUrl(model.getHttpUrl());
            image.setBigUri(model.getFilePath());
            dataList.add(image);
        }
        final ImagePreviewDialog dialog = new ImagePreviewDialog(this, false, false, dataList);
        dialog.show(index);
    }

    /**
     * 转换间距（单位：dp）
     */
    private void initView() {
        // The 5 dp spacing is converted to pixels; at a display density of 2.0 it becomes 10 px
        // for both gaps.
        int interval = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics());
        dragGrid.setHorizontalSpacing(interval);
        dragGrid.setVerticalSpacing(interval);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isCreated = false;
        dragGrid.stopEditMode();
        dragGrid.setWobbleInEditMode(false);
        isItemShake = false;
    }

    /**
     * 快捷调用方法
     */
    public static void start(Context context, Intent intent) {
        Intent starter = new Intent(context, WK_ImgSortActivity.class);
        if (intent != null) {
            starter.putExtras(intent);
        }
        context.startActivity(starter);
    }

    private static final int REQUEST_CODE_SELECT = 0x0102;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SELECT && resultCode == RESULT_OK) {
            ArrayList<WK_MainModel> pages = (ArrayList<WK_MainModel>) data.getSerializableExtra("datas");

            if (pages == null || pages.size() == 0) {

                LogUtil.log("没有选图");
            } else {
                // Inserting at size - 1 keeps the placeholder last. For example, [a, b,
                // placeholder] plus [c] becomes [a, b, c, placeholder]. A new adapter is then set
                // so the grid shows the grown list.
                items.addAll(items.size() - 1, pages);
                adapter = new ImageSortAdapter(this, items);
                dragGrid.setAdapter(adapter);


            }
        }
    }
}
