/*
 * Opens a dialog that lets the user take a photo or choose an existing one, then crops the result
 * with UCrop. Each constructor builds and shows the dialog at once. The camera option writes into
 * mOutputFile, and the choose option starts either the system picker or ImageGridActivity. The
 * host activity or fragment must forward its onActivityResult to this same instance: the first
 * result starts the crop, and the crop result then passes the cropped file to getResult. Callers
 * get that file by overriding getResult, since the method here has an empty body.
 */
package com.almevel.mumuclass.lib_common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.almevel.mumuclass.lib_common.R;
import com.almevel.base.base.BaseApplication;
import com.almevel.base.bean.ImageData;
import com.almevel.mumuview.selectimg.ImageGridActivity;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.PermissionUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectImgWithCropDialog {
    Bitmap bm;
    ImageView headerIv;
    Activity context;
    /**
     * Where the camera app writes the photo; onActivityResult crops from it and adds it to the
     * gallery.
     */
    File mOutputFile;
    /**
     * Request codes that onActivityResult matches on, so the host must pass them through
     * unchanged.
     */
    public static final int REQUST_CAMARE=2;
    public static final int REQUST_PHOTOSELECT=3;
    private static final int VIDEO_CAPTURE=156;
    /**
     * Crop destination set by the latest cropBitmap call and handed to getResult when the crop
     * result arrives, so the same instance must receive both results.
     */
    File file;
    /**
     * Set only by the fragment constructor; when present, the camera and crop results are
     * delivered to the fragment instead of the activity.
     */
    Fragment fragment;

    /**
     * Delegates with isSingle false, so the grid allows several images, although onActivityResult
     * crops only the first.
     */
    public SelectImgWithCropDialog(Activity activity, ImageView headerIv){
        this(activity,headerIv,false);
    }

    /**
     * Uses the caller's output file and the system ACTION_PICK picker instead of
     * ImageGridActivity, and does not create the cache folder.
     */
    public SelectImgWithCropDialog(final Activity context, ImageView headerIv,File mOutputFile) {
        this.headerIv=headerIv;
        this.context=context;
        String mCachepath= BaseApplication.CACHEPATH;
        this.mOutputFile=mOutputFile;

        final Dialog dialog=new Dialog(context,R.style.Transparent_record);
        // A tap outside the content, or on the root view below, closes the dialog without choosing
        // anything.
        dialog.setCanceledOnTouchOutside(true);
        View view=View.inflate(context, R.layout.layout_common_selectheader,null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.camare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Camera, then storage, are checked; if either fails, PermissionUtil is shown
                    // and the return skips the dismiss below, so the dialog stays open for another
                    // try.
                    if (!PermissionUtil.cameraIsCanUse()) {
                        new PermissionUtil(context,context.getResources().getString(R.string.permission_capture));
                        return;
                    }
                    if (!PermissionUtil.hasStoragePermissions(context)) {
                        new PermissionUtil(context,context.getResources().getString(R.string.permission_sdcard));
                        return;
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT makes the camera write the full image into the file instead of
                    // returning a thumbnail, and the grant flags let the camera app write to that
                    // Uri.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getUriForFile(context, SelectImgWithCropDialog.this.mOutputFile));
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivityForResult(intent, REQUST_CAMARE);

                } catch (Exception e) {
                    // Any exception while checking or launching ends here with a settings hint,
                    // after which the dialog is dismissed.
                    e.printStackTrace();
                    new PermissionUtil(context,"调用权限失败,请到手机的\"设置-权限管理-木木\"打开所有权限");
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PermissionUtil.hasStoragePermissions(context)) {
                    new PermissionUtil(context,context.getResources().getString(R.string.permission_sdcard));
                    return;
                }
                // ACTION_PICK returns the chosen image as data.getData(), which onActivityResult
                // uses when there is no list extra.
                Intent intent=new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                context.startActivityForResult(intent, REQUST_PHOTOSELECT);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * @param isSingle 是否只选单张图片
     */
    public SelectImgWithCropDialog(final Activity context, ImageView headerIv,boolean isSingle) {
        this.headerIv=headerIv;
        this.context=context;
        String mCachepath= BaseApplication.CACHEPATH;
        // mkdir creates only the last folder level, so the parent of CACHEPATH must already exist.
        File file=new File(BaseApplication.CACHEPATH);
        if (!file.exists()) {
            file.mkdir();
        }
        // The timestamp name gives this dialog its own output file, so a new photo does not
        // replace one taken earlier.
        mOutputFile = new File(mCachepath, System.currentTimeMillis() + ".jpg");
        final Dialog dialog=new Dialog(context,R.style.Transparent_record);
        dialog.setCanceledOnTouchOutside(true);
        View view=View.inflate(context, R.layout.layout_common_selectheader,null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.camare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!PermissionUtil.cameraIsCanUse()) {
                        new PermissionUtil(context,context.getResources().getString(R.string.permission_capture));
                        return;
                    }
                    if (!PermissionUtil.hasStoragePermissions(context)) {
                        new PermissionUtil(context,context.getResources().getString(R.string.permission_sdcard));
                        return;
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getUriForFile(context, mOutputFile));
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivityForResult(intent, REQUST_CAMARE);

                } catch (Exception e) {
                    e.printStackTrace();
                    new PermissionUtil(context,"调用权限失败,请到手机的\"设置-权限管理-木木\"打开所有权限");
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PermissionUtil.hasStoragePermissions(context)) {
                    new PermissionUtil(context,context.getResources().getString(R.string.permission_sdcard));
                    return;
                }
                // isSingle is passed on to ImageGridActivity as an extra.
                startImageGrid(context,isSingle);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    public SelectImgWithCropDialog(final Fragment fragment, ImageView headerIv) {
        this.fragment=fragment;
        this.headerIv=headerIv;
        // The activity is read once here, so the fragment must be attached when the dialog is
        // built.
        context=fragment.getActivity();
        String mCachepath= BaseApplication.CACHEPATH;
        File f=new File(BaseApplication.CACHEPATH);
        if (!f.exists()) {
            f.mkdir();
        }
        mOutputFile = new File(mCachepath, System.currentTimeMillis() + ".jpg");

        final Dialog dialog=new Dialog(context,R.style.Transparent_record);
        dialog.setCanceledOnTouchOutside(true);
        View view=View.inflate(context, R.layout.layout_common_selectheader,null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.camare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!PermissionUtil.cameraIsCanUse()){
                        new PermissionUtil(context,context.getResources().getString(R.string.permission_capture));
                        return;
                    }
                    if (!PermissionUtil.hasStoragePermissions(context)){
                        new PermissionUtil(context,context.getResources().getString(R.string.permission_sdcard));
                        return;
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getUriForFile(context, mOutputFile));
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Started from the fragment, so the camera result arrives in the fragment's
                    // onActivityResult.
                    fragment.startActivityForResult(intent, REQUST_CAMARE);

                }catch (Exception e){
                    e.printStackTrace();
                    new PermissionUtil(context,"调用权限失败,请到手机的\"设置-权限管理-木木\"打开所有权限");
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PermissionUtil.hasStoragePermissions(context)){
                    new PermissionUtil(context,context.getResources().getString(R.string.permission_sdcard));
                    return;
                }
                // The grid is always single-choice here and is started from the host activity, so
                // its result arrives in the activity's onActivityResult, not the fragment's.
                startImageGrid(context,true);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // Slides the inner layout in from the bottom; only this constructor animates.
        Animation mAnimation= AnimationUtils.loadAnimation(context,R.anim.push_bottom_in);
        view.findViewById(R.id.linearLayout).startAnimation(mAnimation);
        dialog.show();
    }

    /**
     * 处理选图、拍照与裁剪的返回结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){

        // The pick and camera branches ignore resultCode and rely on the data and file checks
        // below instead.
        if (requestCode==REQUST_PHOTOSELECT){
            try {
                // A cancelled pick gives null data. The exception that follows is caught below and
                // nothing is cropped. A system gallery pick has no "list" and carries its Uri instead.
                List<ImageData> imageDatas= (ArrayList<ImageData>) data.getSerializableExtra("list");
                // From ImageGridActivity only the first chosen image is cropped; an empty list
                // throws at get(0), which is caught below.
                Uri uri=imageDatas==null?data.getData():Uri.fromFile(new File(imageDatas.get(0).getBigUri()));
                if (uri!=null){
                    cropBitmap(uri);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (requestCode==REQUST_CAMARE){
            Uri uri=Uri.fromFile(mOutputFile);
            // length() is 0 when the file is missing or the camera was cancelled, so no crop
            // starts, but the gallery update below still runs.
            if (mOutputFile.length()>0&&uri!=null)cropBitmap(Uri.fromFile(mOutputFile));
            try {
                // Registers the photo with the gallery; a failure here is only logged and does not
                // affect the crop.
                FileUtil.updateGallery(context,mOutputFile.getAbsolutePath());
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (resultCode==Activity.RESULT_OK && requestCode==69){
            // 裁剪完成
            getResult(file);
        }
    }

    /**
     * Hooks for subclasses; the single-file form receives the crop output under CACHEPATH/small/.
     */
    public void getResult(File file){}
    public void getResult(List<File> imgFiles){}

    private void cropBitmap(Uri uri){
        // Each crop writes a new timestamp-named file in the small folder and overwrites the file
        // field, so only the latest crop is reported.
        file=new File(BaseApplication.CACHEPATH+"small/",System.currentTimeMillis()+".jpg");
        UCrop uCrop= UCrop.of(uri,Uri.fromFile(file));
        UCrop.Options options=new UCrop.Options();
        options.setAllowedGestures(1, 2, 0);
        options.setToolbarColor(ActivityCompat.getColor(context, R.color.black));
        options.setToolbarWidgetColor(ActivityCompat.getColor(context, R.color.white));
        options.setStatusBarColor(ActivityCompat.getColor(context, R.color.black));
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarTitle("裁剪");
        uCrop.withOptions(options);
        // The result is scaled to at most 1920 by 1920 and starts as a 1:1 frame, which free-style
        // cropping lets the user drag into another shape.
        uCrop.withMaxResultSize(1920, 1920);
        uCrop.withAspectRatio(1f, 1f);
        // With a fragment the crop result goes to that fragment; otherwise it goes to the
        // activity, which must forward it here.
        if (fragment!=null){
            uCrop.start(context,fragment);
        }else {
            uCrop.start(context);
        }
    }
    /**
     * The result returns to the activity under REQUST_PHOTOSELECT, with the chosen images in the
     * "list" extra that onActivityResult reads.
     */
    private void startImageGrid(Activity activity,boolean isSingle){
        Intent intent=new Intent(activity, ImageGridActivity.class);
        intent.putExtra("isSingle",isSingle);
        activity.startActivityForResult(intent, REQUST_PHOTOSELECT);
    }

}
