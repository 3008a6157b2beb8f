package com.almevel.mumuclass.lib_common.entity;

import org.litepal.crud.DataSupport;

/**
 * A teacher's correction kept on the device until it is sent (cleared with the cache).
 */
public class TeaCorrectedCache extends DataSupport {

    private String taskId;
    private String studentId;
    private String content;
}
