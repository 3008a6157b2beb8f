/*
 * Scans QR codes from the live camera preview and hands the first one read to the login
 * confirmation page. The SurfaceHolder callbacks, onResume and onPause open and release one shared
 * Camera. Its preview frames arrive in onPreviewFrame, where each frame goes through decode. The
 * first text found sets found and goes to onCodeFound, which forwards it with the starting
 * intent's extras and closes this screen. Opening needs a valid surface, because the preview is
 * bound to it.
 */
package com.almevel.main.barcode.core;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;

import androidx.appcompat.app.AppCompatActivity;

import com.almevel.main.databinding.MainActivityQrcaptureBinding;
import com.almevel.main.login.CodeLoginActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * The QR-code scanner: the camera preview is read frame by frame until a code is found. A code
 * is a login another device asks this user to confirm, so it opens the confirmation page.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private MainActivityQrcaptureBinding binding;
    private Camera camera;
    /**
     * Set once a code is read. Frames keep arriving until the camera is released, and from then on
     * they are ignored, so only one confirmation page opens.
     */
    private boolean found;

    /**
     * extras, when given, travel on to the page the scanned code opens.
     */
    public static void start(Activity activity, Bundle extras) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityQrcaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.statusView.setText("将二维码放入框内，即可自动扫描");
        binding.previewView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Any failure while opening or binding the camera, including a device without a usable
        // one, leaves the status line saying the camera cannot be opened.
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // This turns only the on-screen preview. Frames handed to onPreviewFrame keep the
            // sensor's unrotated preview width and height, and decode uses those sizes as they
            // are.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            binding.statusView.setText("无法打开相机");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (found) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text != null) {
            found = true;
            onCodeFound(text);
        }
    }

    /**
     * Reads a QR code from one preview frame (NV21: its first width x height bytes are the
     * luminance). Gives null when the frame holds none.
     */
    static String decode(byte[] frame, int width, int height) {
        // Nothing is cropped: the whole frame, from offset 0,0, is searched.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void onCodeFound(String code) {
        // Copying the starting intent carries the extras given to start on to CodeLoginActivity
        // alongside the code. finish keeps the back key from returning to the scanner.
        Intent intent = new Intent(getIntent());
        intent.putExtra("code", code);
        CodeLoginActivity.start(this, intent);
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopping and releasing, so no frame reaches
            // onPreviewFrame for a released camera. Nulling the field lets onResume or
            // surfaceCreated open it again.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = binding.previewView.getHolder();
        // Reopens only when the surface survived the pause and no camera is open; otherwise
        // surfaceCreated runs when the surface comes back.
        if (camera == null && holder.getSurface() != null && holder.getSurface().isValid()) {
            surfaceCreated(holder);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }
}
