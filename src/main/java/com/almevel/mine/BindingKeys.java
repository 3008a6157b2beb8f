package com.almevel.mine;

/**
 * Ids of the mine module's binding variables and observable properties; the first ones as the
 * module's mapper numbers them.
 */
public class BindingKeys {
    public static final int _all = 0;
    public static final int addSubjectBean = 6;
    public static final int user = 7;
    public static final int userDetails = 8;
    public static final int viewModel = 9;
    public static final int versionName = 10;
    public static final int stageName = 11;
    public static final int subjectId = 12;
    public static final int subjectName = 13;
}
