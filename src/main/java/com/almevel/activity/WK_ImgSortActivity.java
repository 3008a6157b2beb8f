/*
 * Shows the lesson's images in a draggable grid where the user can reorder them, view them full
 * size or add more. When loaded, the model list ends with a placeholder entry named "自定义" that
 * serves as the add tile. Tapping that tile opens WK_ImageSelectActivity1 for a result, and new
 * picks are inserted just before it. Confirming removes the placeholder, copies the current order
 * into WK_MainActivity.modelList and reopens WK_MainActivity.
 */
package com.almevel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almevel.adapter.PhotoSortAdapter;
import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.mumuclass.lib_common.entity.ImageData;
import com.almevel.mumuclass.lib_common.entity.WK_MainModel;
import com.almevel.mumuclass.lib_common.utils.LogUtil;
import com.almevel.mumuclass.lib_common.view.PhotosDialog;
import com.almevel.template.R;
import com.almevel.views.DragGrid;

import java.util.ArrayList;
import java.util.List;

public class WK_ImgSortActivity extends BaseViewActivity {

    @BindView(R.id.dragGrid)
    DragGrid mDragGrid;
    @BindView(R.id.include)
    TextView mTextView;
    /**
     * These flags are public and static, so their values persist across instances of this activity
     * until something sets them back to false.
     */
    public static boolean isEditMode = false;
    public static boolean isDragMode = false;

    private PhotoSortAdapter sortAdapter;
    private PhotosDialog photosDialog;

    private List<WK_MainModel> mainModels = new ArrayList<>();

    private void initData() {
        mainModels.clear();
        // Missing or empty data still yields a grid that holds only the placeholder tile.
        List<WK_MainModel> intentData = (ArrayList<WK_MainModel>) getIntent().getSerializableExtra("datas");
        if(intentData==null||intentData.size()==0){
            WK_MainModel model = new WK_MainModel("自定义");
            mainModels.add(model);
        }else{
            mainModels.addAll(intentData);
            WK_MainModel model = new WK_MainModel("自定义");
            mainModels.add(model);
        }
        sortAdapter = new PhotoSortAdapter(WK_ImgSortActivity.this, mainModels);
        mDragGrid.setAdapter(sortAdapter);
    }

    private void showPhotos(final int position) {
        ArrayList<ImageData> listDatas = new ArrayList();
        for (WK_MainModel picBean : mainModels) {
            // Stops at the first model with neither a URL nor a file path, normally the trailing
            // placeholder, so each dialog index matches the grid position before it.
            if (TextUtils.isEmpty(picBean.getHttpUrl()) && TextUtils.isEmpty(picBean.getFilePath())) {
                break;
            }
            ImageData imageData = new ImageData();
            imageData.setUrl(picBean.getHttpUrl());
            imageData.setBigUri(picBean.getFilePath());

            listDatas.add(imageData);
        }
        photosDialog = new PhotosDialog(WK_ImgSortActivity.this, false, false, listDatas);
        photosDialog.showPhotos(position);
    }
    public static void start(Context context, Intent intent) {
        Intent intent1 = new Intent(context, WK_ImgSortActivity.class);
        if (intent != null)
            intent1.putExtras(intent);
        context.startActivity(intent1);
    }

    private void initGridSpacing() {
        // Converts 5dp to pixels for the current density; at density 2.0 this gives 10 pixels.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());

        mDragGrid.setHorizontalSpacing(spacing);
        mDragGrid.setVerticalSpacing(spacing);
    }

    //网格监听
    private void initGridListener() {
        mDragGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside drag mode, a tap on the placeholder opens the picker and any other tap
                // previews from that position; in drag mode, only a tap on the last tile leaves
                // edit mode.
                if (!isDragMode) {
                    if ("自定义".equals(mainModels.get(position).getName())) {
                        Intent intent = new Intent(WK_ImgSortActivity.this, WK_ImageSelectActivity1.class);
                        // Request code 258 is the one onActivityResult checks for.
                        startActivityForResult(intent, 258);
                    } else {
                        showPhotos(position);
                    }
                } else {
                    if (position == mainModels.size() - 1) {
                        mDragGrid.exitEditMode();
                        mDragGrid.setWobbleInEditMode(false);
                        isDragMode = false;
                        isEditMode = false;
                    }
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==258&&resultCode==RESULT_OK){
            ArrayList<WK_MainModel> intentData = (ArrayList<WK_MainModel>) data.getSerializableExtra("datas");
            if(intentData!=null&&intentData.size()!=0){
                // Inserting at size minus one keeps the placeholder last; with two photos plus the
                // placeholder, new items go in from index 2. A new adapter is then set so the grid
                // shows the longer list.
                mainModels.addAll(mainModels.size()-1,intentData);
                sortAdapter = new PhotoSortAdapter(WK_ImgSortActivity.this, mainModels);
                mDragGrid.setAdapter(sortAdapter);
            }else{
                LogUtil.e("没有选图");
            }
        }
    }
    @Override
    public void onBackPressed() {
        // The first back press leaves edit mode, and only a second press closes the screen.
        if (isEditMode) {
            mDragGrid.exitEditMode();
            mDragGrid.setWobbleInEditMode(false);
            isEditMode = false;
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wk_img_sort);
        ButterKnife.bind(this);
        setTitle("编辑");
        mTextView.setVisibility(View.VISIBLE);
        mTextView.setText("确定");
        initData();
        initGridSpacing();
        initGridListener();
    }

    @OnClick({R.id.menu_back, R.id.textbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textbtn:  //确定
                if (isEditMode) {
                    mDragGrid.exitEditMode();
                    mDragGrid.setWobbleInEditMode(false);
                    isEditMode = false;
                } else {
                    // Removes the placeholder so only real images reach the shared list, assuming
                    // it is still the last entry.
                    mainModels.remove(mainModels.size() - 1);
                    // Needs WK_MainActivity.modelList to be non-null, as the picker sets it in
                    // mode 1; the list is overwritten in place with the new order.
                    WK_MainActivity.modelList.clear();
                    WK_MainActivity.modelList.addAll(mainModels);
                    Intent intent = new Intent(WK_ImgSortActivity.this, WK_MainActivity.class);
                    startActivity(intent);
                    finish();

                }
                break;
            case R.id.menu_back: //取消
                if (isEditMode) {
                    mDragGrid.exitEditMode();
                    mDragGrid.setWobbleInEditMode(false);
                    isEditMode = false;
                } else {
                    // Cancel closes the screen without touching the shared list.
                    finish();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves edit mode and clears the static edit flag so the next instance does not start in
        // edit mode.
        mDragGrid.exitEditMode();
        mDragGrid.setWobbleInEditMode(false);
        isEditMode = false;
    }
}
