package com.almevel.lib_liveplayer.util;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows how the device is held (its rotation in degrees, 0 upright) while a player screen is
 * shown, and tells the screen's listener.
 */
public class ScreenRotateUtils {

    public interface OrientationChangeListener {
        void orientationChange(int rotateDegrees);
    }

    /**
     * The side the device was last turned to: positive when turned to landscape with its top to
     * the left, negative with its top to the right (the player's autoFullscreen reads it).
     */
    public static float orientationDirection = 1;

    private static ScreenRotateUtils instance;

    private final OrientationEventListener sensor;
    private OrientationChangeListener listener;

    private ScreenRotateUtils(Context context) {
        sensor = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                if (degrees > 45 && degrees < 135) {
                    orientationDirection = -1;
                } else if (degrees > 225 && degrees < 315) {
                    orientationDirection = 1;
                }
                if (listener != null) {
                    listener.orientationChange(degrees);
                }
            }
        };
    }

    public static synchronized ScreenRotateUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenRotateUtils(context);
        }
        return instance;
    }

    public void setOrientationChangeListener(OrientationChangeListener listener) {
        this.listener = listener;
    }

    /** Starts following the device for the screen. */
    public void start(Activity activity) {
        if (sensor.canDetectOrientation()) {
            sensor.enable();
        }
    }

    public void stop() {
        sensor.disable();
    }
}
