package com.almevel.base.util;

/**
 * The edit state shared by the lesson-preparation screen and its drag grid.
 */
public class PrepareLessonsDetailsNewConstant {

    /** The grid is in edit mode and shows its edit controls. */
    public static boolean isShow = false;
    /** The items shake while they can be dragged. */
    public static boolean isItemShake = false;
    /** A changed order waits to be sent to the server. */
    public static boolean isPost = false;
    /** An item is being deleted. */
    public static boolean isDelete = false;

    private PrepareLessonsDetailsNewConstant() {
    }
}
