package com.almevel.mumuclass.lib_common.entity;

import org.litepal.crud.DataSupport;

/**
 * An answer a student chose for an exercise, kept on the device (cleared with the cache).
 */
public class TableExerciseChooseRecord extends DataSupport {

    private String exerciseId;
    private String answer;
}
