/*
 * Full-screen portrait capture screen built on JCameraView: the caller picks photo, video or both
 * through the int extra "features", and the screen returns the capture as an UploadResInfo extra.
 * A photo is saved, passed to the media scanner and returned with IMG_CODE. A recording is
 * returned with VID_CODE, plus its cover file name and duration. A camera error returns 103. Each
 * of these paths, and the left button, finishes the activity at once, and the pause and resume
 * callbacks are forwarded to the camera view.
 */
package com.almevel.mumuclass.lib_common;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.almevel.mumuclass.lib_common.base.BaseApplication;
import com.almevel.mumuclass.lib_common.entity.UploadResInfo;
import com.almevel.mumuclass.lib_common.utils.LogUtil;
import com.almevel.mumuclass.lib_common.utils.PictureUtil;
import com.almevel.mumuclass.lib_common.utils.StringUtils;

import java.io.File;

public class CameraActivity extends AppCompatActivity {
    /**
     * These are result codes passed to setResult, not request codes; the caller tells a photo from
     * a video by the resultCode it gets back.
     */
    public static final int IMG_CODE = 1;
    public static final int VID_CODE = 2;

    private JCameraView jCameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_camera);
        // Defaults to -1 when the extra is missing, which falls through to the empty tip below.
        int features = getIntent().getIntExtra("features", -1);
        jCameraView = (JCameraView) findViewById(R.id.jcameraview);
        //设置视频保存路径
        jCameraView.setSaveVideoPath(BaseApplication.CACHEPATH);
        jCameraView.setFeatures(features);
        // The tip text follows the feature value: 259 shows the tap-to-shoot and hold-to-record
        // hint, 258 only the hold-to-record hint, 257 only the tap-to-shoot hint.
        if (features == 259) {
            jCameraView.setTip("轻触拍照,长按录像");
        } else if (features == 258) {
            jCameraView.setTip("长按录像");
        } else if (features == 257) {
            jCameraView.setTip("轻触拍照");
        } else {
            jCameraView.setTip("");
        }
        // Tablets get the larger quality value, phones the smaller one.
        if (StringUtils.isPad(this))
            jCameraView.setMediaQuality(5242880);//ipad
        else
            jCameraView.setMediaQuality(1600000);//手机

        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                Log.i("CJT", "camera error");
                Intent intent = new Intent();
                // Result code 103 differs from IMG_CODE and VID_CODE, so the caller can tell a
                // camera failure from a capture.
                setResult(103, intent);
                finish();
            }

            @Override
            public void AudioPermissionError() {
                // Only a toast; unlike onError, the activity is not finished here.
                Toast.makeText(CameraActivity.this, "给点录音权限可以?", Toast.LENGTH_SHORT).show();
            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                LogUtil.e("JCameraView", "bitmap = " + bitmap.getWidth());
                String path = FileUtil.saveBitmap("sundata", bitmap);

                File imageFile = new File(path);
                // Passes the saved file to the media scanner so it appears in the device's media
                // collections without waiting for a full rescan.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
                UploadResInfo uploadResInfo = new UploadResInfo();
                uploadResInfo.setFilePath(path);
                uploadResInfo.setFileName(imageFile.getName());
                Intent intent = new Intent();
                intent.putExtra("UploadResInfo", uploadResInfo);

                setResult(IMG_CODE, intent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap bitmap) {
                //获取视频路径
                LogUtil.e("CJT", "interfase = " + url);

                //获取预览图片
                String imgPath = System.currentTimeMillis() + ".tmp";
                PictureUtil.getFile(bitmap, imgPath);

                File videoFile = new File(url);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(videoFile)));

                UploadResInfo uploadResInfo = new UploadResInfo();
                uploadResInfo.setFilePath(url);
                uploadResInfo.setFileName(videoFile.getName());
                uploadResInfo.setDate(StringUtils.getFileDate(url));

                Intent intent = new Intent();
                intent.putExtra("coverPath", imgPath);
                // The duration comes from the camera view and is read while the result intent is
                // being built.
                intent.putExtra("time", jCameraView.getDuration());
                intent.putExtra("UploadResInfo", uploadResInfo);

                setResult(VID_CODE, intent);
                finish();
            }
        });
        //左边按钮点击事件
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // Finishing without setResult returns RESULT_CANCELED to the caller.
                finish();
            }
        });
        //右边按钮点击事件
        jCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                Toast.makeText(CameraActivity.this, "Right", Toast.LENGTH_SHORT).show();
            }
        });
        Log.i("CJT", com.cjt2325.cameralibrary.util.DeviceUtil.getDeviceModel());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Kept paired with onResume so the camera view follows the activity's foreground state.
        jCameraView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        jCameraView.onResume();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onStart() {
        super.onStart();
        // Immersive sticky flags exist from KitKat on, so older releases only hide the status bar.
        // The flags are applied in onStart so the full-screen state is restored each time the
        // activity comes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
