// Stand-in for the cjt2325 camera library (com.cjt2325.cameralibrary), which is not served here.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;

/**
 * A camera screen: the preview, a tip, and a bottom row with a back button, the shutter (tap for a
 * photo, hold to record a video, as the features allow) and a right button.
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;
    public static final int MEDIA_QUALITY_HIGH = 20 * 100000;
    public static final int MEDIA_QUALITY_MIDDLE = 16 * 100000;
    public static final int MEDIA_QUALITY_LOW = 12 * 100000;
    /** Recordings shorter than this are dropped. */
    private static final long MIN_RECORD_MILLIS = 1500;

    private final SurfaceView preview;
    private final TextView tipView;
    private SurfaceHolder holder;
    private int features = BUTTON_STATE_BOTH;
    private int mediaQuality = MEDIA_QUALITY_MIDDLE;
    private String saveVideoPath;
    private ErrorListener errorListener;
    private JCameraListener cameraListener;
    private ClickListener leftClickListener, rightClickListener;
    private MediaRecorder recorder;
    private String videoPath;
    private long recordStart;
    private long duration;
    private boolean resumed;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.VERTICAL);
        bottom.setGravity(Gravity.CENTER_HORIZONTAL);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        bottom.addView(tipView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER_VERTICAL);
        TextView left = button(context, "返回");
        left.setOnClickListener(v -> {
            if (leftClickListener != null) leftClickListener.onClick();
        });
        TextView shutter = new TextView(context);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setColor(Color.WHITE);
        ring.setStroke(dp(6), Color.LTGRAY);
        shutter.setBackground(ring);
        shutter.setOnTouchListener(this::onShutterTouch);
        TextView right = button(context, "");
        right.setOnClickListener(v -> {
            if (rightClickListener != null) rightClickListener.onClick();
        });
        LinearLayout.LayoutParams side = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(left, side);
        buttons.addView(shutter, new LinearLayout.LayoutParams(dp(72), dp(72)));
        buttons.addView(right, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(buttons, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        bottomParams.bottomMargin = dp(32);
        addView(bottom, bottomParams);
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    /** BUTTON_STATE_ONLY_CAPTURE, BUTTON_STATE_ONLY_RECORDER or BUTTON_STATE_BOTH. */
    public void setFeatures(int features) {
        this.features = features;
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    /** The video bit rate. */
    public void setMediaQuality(int quality) {
        mediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener listener) {
        errorListener = listener;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        cameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
        rightClickListener = listener;
    }

    /** Length of the last recording, in milliseconds. */
    public long getDuration() {
        return duration;
    }

    public void onResume() {
        resumed = true;
        startPreview();
    }

    public void onPause() {
        resumed = false;
        if (recorder != null) stopRecording(false);
        CameraInterface.destroyCameraInterface();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        if (resumed) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        holder = null;
    }

    private void startPreview() {
        if (holder == null) return;
        try {
            // This stub always opens camera 0 and offers no way to change camera, while the
            // library's camera view has a button that switches between the back and front cameras.
            Camera camera = CameraInterface.open(0);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            if (errorListener != null) errorListener.onError();
        }
    }

    private boolean onShutterTouch(android.view.View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (features != BUTTON_STATE_ONLY_CAPTURE) {
                    postDelayed(longPress, 500);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (recorder != null) {
                    stopRecording(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP && features != BUTTON_STATE_ONLY_RECORDER) {
                    capture();
                }
                return true;
            default:
                return true;
        }
    }

    private final Runnable longPress = this::startRecording;

    private void capture() {
        Camera camera = CameraInterface.current();
        if (camera == null) {
            if (errorListener != null) errorListener.onError();
            return;
        }
        // The photo goes to captureSuccess as soon as it is taken in this stub; the library first
        // shows the photo with cancel and confirm buttons and calls captureSuccess only after
        // confirm.
        camera.takePicture(null, null, (data, cam) -> {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap != null && cameraListener != null) cameraListener.captureSuccess(bitmap);
        });
    }

    /**
     * A recording here lasts until the shutter is released or the view pauses, with no upper
     * limit; the library stops a recording by itself at its maximum length, which is ten seconds
     * unless set otherwise.
     */
    private void startRecording() {
        Camera camera = CameraInterface.current();
        if (camera == null) {
            if (errorListener != null) errorListener.onError();
            return;
        }
        File folder = new File(saveVideoPath == null ? getContext().getCacheDir().getPath() : saveVideoPath);
        folder.mkdirs();
        videoPath = new File(folder, "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            camera.unlock();
            mediaRecorder.setCamera(camera);
            try {
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            } catch (RuntimeException e) {
                mediaRecorder.release();
                camera.lock();
                if (errorListener != null) errorListener.AudioPermissionError();
                return;
            }
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoEncodingBitRate(mediaQuality);
            mediaRecorder.setOutputFile(videoPath);
            if (holder != null) mediaRecorder.setPreviewDisplay(holder.getSurface());
            mediaRecorder.prepare();
            mediaRecorder.start();
            recorder = mediaRecorder;
            recordStart = System.currentTimeMillis();
            tipView.setText("");
        } catch (Exception e) {
            mediaRecorder.release();
            camera.lock();
            if (errorListener != null) errorListener.onError();
        }
    }

    private void stopRecording(boolean deliver) {
        MediaRecorder mediaRecorder = recorder;
        recorder = null;
        duration = System.currentTimeMillis() - recordStart;
        boolean ok = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        mediaRecorder.release();
        Camera camera = CameraInterface.current();
        if (camera != null) camera.lock();
        if (!ok || duration < MIN_RECORD_MILLIS) {
            new File(videoPath).delete();
            if (deliver) tipView.setText("录制时间过短");
            return;
        }
        if (!deliver || cameraListener == null) return;
        Bitmap firstFrame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            firstFrame = retriever.getFrameAtTime(0);
        } catch (RuntimeException ignored) {
            // no frame: the listener gets null
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
        // The video goes to recordSuccess as soon as recording stops in this stub; the library
        // first plays it back with cancel and confirm buttons and calls recordSuccess only after
        // confirm.
        cameraListener.recordSuccess(videoPath, firstFrame);
    }

    private TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), dp(12), dp(12), dp(12));
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
