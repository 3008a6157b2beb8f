/*
 * Carries one ExercisesPageInfo in a public, non-final field set by the constructor.
 */
package com.almevel.base.event;

import com.almevel.base.bean.ExercisesPageInfo;

public class TaskCorrectChangeChildViewMsg2 {
    public ExercisesPageInfo info;

    public TaskCorrectChangeChildViewMsg2(ExercisesPageInfo info) {
        this.info = info;
    }
}
