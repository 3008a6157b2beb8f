package com.almevel.mine;

/**
 * Ids of the mine module's binding variables and observable properties. 0 is
 * "every property"; ids shared with other modules (user) have the same value as there.
 */
public class BR {
    public static final int _all = 0;
    public static final int user = 2;
    public static final int addSubjectBean = 3;
    public static final int stageName = 4;
    public static final int subjectId = 5;
    public static final int subjectName = 6;
    public static final int userDetails = 7;
    public static final int versionName = 8;
    public static final int viewModel = 9;
}
