package com.almevel.comm.views.swipetoloadlayout;

/**
 * 刷新头和加载尾随拖动状态更新显示。
 */
public interface SwipeTrigger {

    /** 拖动中；canTrigger 表示松手就会触发。 */
    void onMove(int offset, boolean canTrigger);

    /** 正在刷新或加载。 */
    void onTriggered();

    /** 回到初始状态。 */
    void onReset();
}
