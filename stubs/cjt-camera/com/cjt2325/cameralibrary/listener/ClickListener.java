// Stand-in for the cjt2325 camera library (com.cjt2325.cameralibrary), which is not served here.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
