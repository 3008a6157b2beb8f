package com.almevel.mumuclass.lib_common.entity;

import org.litepal.crud.DataSupport;

/**
 * A student's wrong-exercise data kept on the device (cleared with the cache).
 */
public class StuErExData extends DataSupport {

    private String exerciseId;
    private String data;
}
