/*
 * Shows the device's images in a grid and returns the picked ones to the caller with result code
 * 834 under the extra "list". In single mode, read from the "isSingle" extra, tapping an image
 * returns it at once. Otherwise, tapping opens a one-image preview dialog, and onDismiss copies
 * that image's select flag into adapter.selectedImages until the confirm button returns the whole
 * list. onResume refills imageList from ImageRepository whenever storage permission is granted.
 */
package com.almevel.mumuview.selectimg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.ImageData;
import com.almevel.base.util.PermissionUtil;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.mumuview.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.almevel.comm.dialog.ImagePreviewDialog;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * ImagesGrid
 */
@Route(path = "/lib/imageGrid")
public class ImageGridActivity extends BaseActivity implements ImagePreviewDialog.DismissListener {
    public static final String EXTRA_IMAGE_LIST = "imagelist";

    /**
     * The adapter keeps this same list instance, so it is refilled in place rather than
     * reassigned.
     */
    public List<ImageData> imageList = new ArrayList<>();

    public GridView gridView;

    public ImageGridAdapter adapter;

    /**
     * Copies every extra of the given intent, such as "isSingle", into an explicit intent for this
     * activity; a null intent starts it with no extras.
     */
    public static void start(Context context, Intent intent) {
        Intent gridIntent = new Intent(context, ImageGridActivity.class);
        if (intent != null) {
            gridIntent.putExtras(intent);
        }
        context.startActivity(gridIntent);
    }

    public ImageRepository imageRepository;

    /**
     * Both return paths use this code instead of RESULT_OK, so callers must compare the result
     * code against 834.
     */
    public static final int RESULT = 834;

    public TextView rightTextView;


    public boolean isSingle = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        setTitle("选择照片");
        showBack();
        rightTextView = findViewById(R.id.right_tv);

        // Must be read before initView, because the adapter is built with !isSingle.
        isSingle = getIntent().getBooleanExtra("isSingle", false);
        initView();
        rightTextView.setText("确定");
        // Single mode returns on the first tap, so the confirm button is hidden; INVISIBLE still
        // keeps its layout space.
        rightTextView.setVisibility(isSingle ? View.INVISIBLE : View.VISIBLE);
        rightTextView.setOnClickListener(this::onConfirmClick);

        // 初始化图片资源管理器
        imageRepository = ImageRepository.getInstance();
        imageRepository.init(getApplicationContext());

        ImageRepository.getInstance().init(this);
    }

    private void onGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isSingle) {
            Intent intent = new Intent();
            // In single mode, the tapped image is appended to the adapter's selection and that
            // whole list is returned at once.
            adapter.selectedImages.add(imageList.get(position));
            intent.putExtra("list", (Serializable) adapter.selectedImages);
            setResult(RESULT, intent);
            finish();
        } else {
            // selectedList is reused and holds exactly the tapped image, because onDismiss reads
            // index 0 to learn the outcome.
            selectedList.clear();
            selectedList.add(imageList.get(position));
            previewDialog = new ImagePreviewDialog(this, false, true, selectedList);
            previewDialog.setDismissListener(ImageGridActivity.this);
            previewDialog.show(0);
        }

    }

    public ArrayList<ImageData> selectedList = new ArrayList<>();

    private ImagePreviewDialog previewDialog;

    /**
     * Returns whatever adapter.selectedImages holds at that moment, which may be empty.
     */
    private void onConfirmClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("list", (Serializable) adapter.selectedImages);
        setResult(RESULT, intent);
        finish();
    }

    private void initView() {
        rightTextView = findViewById(R.id.right_tv);
        gridView = findViewById(R.id.gridview);
        // A transparent selector removes the default pressed highlight from the cells.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new ImageGridAdapter(ImageGridActivity.this, imageList, !isSingle);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            onGridItemClick(parent, view, position, id);
        });

    }

    /**
     * Runs on every resume, so images added while the activity was in the background appear.
     * Without permission, imageList is left as it was and only the dialog is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!PermissionUtil.hasStoragePermissions(this)) {
            PermissionUtil.showDialog(this, "没有储存权限或SD卡,请到手机的设置-权限管理-" + PropertiesUtil.appName + " 打开存储权限");
        } else {
            imageList.clear();
            imageList.addAll(imageRepository.getImageList());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The preview may change the image's select flag. A selected image is added unless already
     * present, so there are no duplicates, and an unselected one is removed. Example: tap A, tick
     * it in the preview, dismiss, and A is added; tap A again, untick it, dismiss, and A is
     * removed.
     */
    @Override
    public void onDismiss() {
        // If no preview has been opened yet, there is nothing to sync.
        if (selectedList.isEmpty()) return;
        if (selectedList.get(0).isSelect()) {
            if (!adapter.selectedImages.contains(selectedList.get(0)))
                adapter.selectedImages.add(selectedList.get(0));
        } else {
            adapter.selectedImages.remove(selectedList.get(0));
        }
        adapter.notifyDataSetChanged();
    }
}
