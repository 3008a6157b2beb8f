package com.almevel.main;

/**
 * Ids of the main module's binding variables, as the module's mapper numbers them.
 */
public class BR {
    public static final int classesBean = 1;
    public static final int user = 2;
}
