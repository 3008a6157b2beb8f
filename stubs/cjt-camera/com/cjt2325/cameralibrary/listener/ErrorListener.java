// Stand-in for the cjt2325 camera library (com.cjt2325.cameralibrary), which is not served here.
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    /** The camera could not be opened or used. */
    void onError();

    /** Recording could not get the microphone. */
    void AudioPermissionError();
}
