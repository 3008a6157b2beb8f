/*
 * Full-screen camera screen around JCameraView that returns a photo or video to its caller.
 * onCreate configures the view from the "features" and "finish" extras. It also registers the
 * screen with EventBus and stores it in GlobalVariable; onDestroy undoes both and destroys the
 * camera interface. A capture ends with IMG_CODE, a recording with VID_CODE, each carrying an
 * UploadResInfo extra, and a camera error ends with result 103. A CloseUploadPicEvent closes the
 * screen only when the "finish" extra was true.
 */
package com.almevel.mumuview.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cjt2325.cameralibrary.JCameraView;
import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.signalr.bean.CommUtils;
import com.almevel.base.signalr.event.CloseUploadPicEvent;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.PictureUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.R;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

import com.cjt2325.cameralibrary.CameraInterface;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import org.greenrobot.eventbus.EventBus;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import org.greenrobot.eventbus.Subscribe;
import com.almevel.comm.util.LogUtil;

public class CameraActivity extends AppCompatActivity {

    /**
     * Returned as custom result codes rather than RESULT_OK, so callers tell a photo from a video
     * by the code.
     */
    public static final int IMG_CODE = 1;
    public static final int VID_CODE = 2;

    private JCameraView cameraView;
    /**
     * Set from the "finish" extra; decides whether a CloseUploadPicEvent closes this screen.
     */
    private boolean finishOnClose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Tablets are locked to landscape and phones to portrait before the layout is set.
        if (StringUtils.isPad(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_camera);

        // Must be balanced by the unregister in onDestroy, or EventBus would keep delivering
        // events to a destroyed screen.
        EventBus.getDefault().register(this);

        // Stored under CAMERA_ACTIVITY so other code can look up this screen; onDestroy removes
        // the entry.
        GlobalVariable.getInstance().putActivity(CommUtils.CAMERA_ACTIVITY, this);

        int type = getIntent().getIntExtra("features", -1);
        finishOnClose = getIntent().getBooleanExtra("finish", false);
        cameraView = (JCameraView) findViewById(R.id.jcameraview);

        cameraView.setSaveVideoPath(FileUtil.CACHEPATH);
        cameraView.setFeatures(
                type);

        // A features value matching none of the three button states gets an empty tip.
        if (type == JCameraView.BUTTON_STATE_BOTH) {
            cameraView.setTip("轻触拍照,长按录像");
        } else if (type == JCameraView.BUTTON_STATE_ONLY_RECORDER) {
            cameraView.setTip("长按录像");
        } else if (type == JCameraView.BUTTON_STATE_ONLY_CAPTURE) {
            cameraView.setTip("轻触拍照");
        } else {
            cameraView.setTip("");
        }
        if (StringUtils.isPad(this)) {
            // Tablets use an explicit quality value instead of the middle preset that phones use.
            cameraView.setMediaQuality(5242880);
        } else {
            cameraView.setMediaQuality(JCameraView.MEDIA_QUALITY_MIDDLE);
        }

        cameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                Intent intent = new Intent();
                // Result code 103 signals a camera error, distinct from IMG_CODE and VID_CODE.
                setResult(103, intent);
                finish();
            }

            @Override
            public void AudioPermissionError() {
                // A missing audio permission only shows a toast; the screen stays open.
                Toast.makeText(CameraActivity.this, "给点录音权限可以?", Toast.LENGTH_SHORT).show();
            }
        });

        //JCameraView监听
        cameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                LogUtil.debug("JCameraView", "bitmap = " + bitmap.getWidth());

                String path = com.cjt2325.cameralibrary.util.FileUtil.saveBitmap("examplecorp", bitmap);
                File file = new File(path);

                // Broadcasting a media scan makes the saved photo visible to gallery apps.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

                UploadResInfo resInfo = new UploadResInfo();
                resInfo.setFilePath(path);
                resInfo.setFileName(file.getName());

                Intent intent = new Intent();
                intent.putExtra("UploadResInfo", resInfo);
                // setResult runs before finish so the caller receives the photo info.
                setResult(IMG_CODE, intent);
                finish();
            }

            @Override
            public void recordSuccess(String videoPath, Bitmap fistFrame) {
                LogUtil.debug("CJT", "interfase = " + videoPath);
                // The cover name is the current time in milliseconds plus ".tmp"; the same name is
                // returned as "coverPath".
                String iconURL = System.currentTimeMillis() + ".tmp";
                PictureUtil.getFile(fistFrame, iconURL);

                File file = new File(videoPath);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

                UploadResInfo resInfo = new UploadResInfo();
                resInfo.setFilePath(videoPath);
                resInfo.setFileName(file.getName());
                resInfo.setDate(StringUtils.getFileDate(videoPath));

                Intent intent = new Intent();
                intent.putExtra("coverPath", iconURL);//mp4的封面路径
                // The duration is read from the camera view at the moment the recording callback
                // runs.
                intent.putExtra("time", cameraView.getDuration());//获取视频的播放时长
                intent.putExtra("UploadResInfo", resInfo);
                setResult(VID_CODE, intent);
                finish();
            }
        });

        // Finishing without setResult gives the caller the platform default RESULT_CANCELED.
        cameraView.setLeftClickListener(() -> finish());
        cameraView.setRightClickListener(() -> showRightToast());
    }

    private void showRightToast() {
        Toast.makeText(this, "Right", Toast.LENGTH_SHORT).show();
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CloseUploadPicEvent event) {
        if (finishOnClose) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalVariable.getInstance().removeByKey(CommUtils.CAMERA_ACTIVITY);

        EventBus.getDefault().unregister(this);

        // Releases the camera held through CameraInterface when the screen is destroyed.
        CameraInterface.destroyCameraInterface();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded to the camera view so it follows the screen's lifecycle.
        cameraView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        View decorView = getWindow().getDecorView();
        // From KitKat on, immersive sticky mode hides both the status and navigation bars; older
        // versions only hide the status bar. Doing this in onStart reapplies it each time the
        // screen returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
