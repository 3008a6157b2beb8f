package com.almevel.mumuclass.lib_common.utils;

import java.util.TreeMap;

/**
 * Request parameters of the older screens, kept in the order of their names.
 */
public class SortTreeMap<K, V> extends TreeMap<K, V> {
}
