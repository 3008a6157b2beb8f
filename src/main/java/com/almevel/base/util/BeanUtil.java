package com.almevel.base.util;

import com.almevel.base.bean.DataBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BeanUtil {

    private BeanUtil() {
    }

    /**
     * The chosen resources of the map as a list, in the map's order; empty for no map.
     */
    public static List<DataBean> switchDataBean(Map<String, DataBean> map) {
        return map == null ? new ArrayList<>() : new ArrayList<>(map.values());
    }
}
