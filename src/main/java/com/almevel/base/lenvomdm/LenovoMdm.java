package com.almevel.base.lenvomdm;

/**
 * The school tablets' device management (Lenovo MDM), which locks the camera during tests.
 * On other devices there is nothing to manage and the calls only keep the state.
 */
public class LenovoMdm {

    private static final LenovoMdm instance = new LenovoMdm();

    private boolean cameraEnabled = true;

    private LenovoMdm() {
    }

    public static LenovoMdm getLenovoMdm() {
        return instance;
    }

    /**
     * Allows or forbids the camera.
     */
    public void setCameraEnable(boolean enable, boolean persist) {
        cameraEnabled = enable;
    }
}
