/*
 * Fragment form of the image grid, whose first cell is a camera entry instead of an image. A photo
 * taken from that cell becomes a new selected ImageData, placed right after the camera cell, and
 * the host is told through SelectChangeListener. Tapping any other cell opens a one-image preview
 * dialog, and dismissing it only redraws the grid. Camera results reach the CameraUtil through
 * onActivityResult. The host reads the picks with getSelectedImages once the view has been
 * created.
 */
package com.almevel.mumuview.selectimg;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.almevel.base.bean.ImageData;
import com.almevel.base.util.CameraUtil;
import com.almevel.base.util.FileUtil;
import com.almevel.mumuview.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.almevel.comm.dialog.ImagePreviewDialog;

public class ImageSelectFragment1 extends Fragment implements ImagePreviewDialog.DismissListener {

    public static final String EXTRA_IMAGE_LIST = "imagelist";

    /**
     * Holds what ImageRepository.getImageList returns, with a camera placeholder inserted at index
     * 0, so index 0 is never a real image.
     */
    public List<ImageData> imageList;
    private View rootView;

    public GridView gridView;

    public ImageGridAdapter adapter;

    public ImageRepository imageRepository;

    public static final int RESULT = 834;

    /**
     * Replaced on each camera-cell tap; onActivityResult forwards to it so that its getResult
     * override runs.
     */
    public CameraUtil cameraUtil;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before any camera tap this is null, and the result is ignored.
        if (cameraUtil != null) {
            cameraUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the cached view means the camera placeholder is inserted only once per fragment
        // instance.
        if (rootView != null) return rootView;
        rootView = View.inflate(getActivity(), R.layout.fragment_image_grid, null);
        // 初始化图片资源管理器
        imageRepository = ImageRepository.getInstance();
        imageRepository.init(getActivity().getApplicationContext());
        ImageRepository repository = ImageRepository.getInstance();
        repository.init(getActivity());

        imageList = repository.getImageList();
        // 首项为拍照入口
        ImageData photo = new ImageData();
        photo.setCamare(true);
        imageList.add(0, photo);
        initView();
        return rootView;
    }

    private void initView() {
        gridView = rootView.findViewById(R.id.gridView);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The adapter receives the selectListener value held at this moment.
        adapter = new ImageGridAdapter(getActivity(), imageList, selectListener);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (imageList.get(position).isCamare()) {
                    // The anonymous subclass overrides getResult to turn the captured file into a
                    // grid entry.
                    cameraUtil = new CameraUtil(ImageSelectFragment1.this, null) {
                        @Override
                        public void getResult(File file) {
                            super.getResult(file);
                            // Passes the new file's absolute path to FileUtil.updateGallery before
                            // building the entry.
                            FileUtil.updateGallery(ImageSelectFragment1.this.getActivity(), file.getAbsolutePath());
                            ImageData imageBean = new ImageData();
                            imageBean.setBigUri(file.getAbsolutePath());
                            imageBean.setName(file.getName());
                            imageBean.setSelect(true);
                            adapter.selectedImages.add(imageBean);
                            // Inserted at index 1, right after the camera cell, and already in
                            // selectedImages, so the new photo shows first and selected.
                            imageList.add(1, imageBean);
                            adapter.notifyDataSetChanged();
                            // Lets the host react, for example by recounting, after a photo is
                            // added.
                            if (selectListener != null)
                                selectListener.changeSelect();
                        }
                    };
                } else {
                    ArrayList<ImageData> list = new ArrayList<>();
                    list.add(imageList.get(position));
                    // The dialog gets a new one-element list holding the same ImageData object, so
                    // any flag it changes is visible to the grid on dismiss.
                    previewDialog = new ImagePreviewDialog(getActivity(), false, false, list);
                    previewDialog.setDismissListener(ImageSelectFragment1.this);
                    previewDialog.show(0);
                }
            }
        });
    }

    /**
     * @description: 获取选择
     */
    public List<ImageData> getSelectedImages() {
        // Returns the adapter's own list, not a copy; adapter is null until onCreateView has run.
        return adapter.selectedImages;
    }

    private ImagePreviewDialog previewDialog;

    private SelectChangeListener selectListener;

    public interface SelectChangeListener {
        void changeSelect();
    }

    public void setSelectListener(SelectChangeListener selectListener) {
        this.selectListener = selectListener;
    }


    @Override
    public void onDismiss() {
        adapter.notifyDataSetChanged();
    }


}
