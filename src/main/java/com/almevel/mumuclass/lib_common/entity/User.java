package com.almevel.mumuclass.lib_common.entity;

/**
 * The logged-in user as the older screens know it: the same stored user as
 * com.almevel.base.bean.User, read from the same JSON.
 */
public class User extends com.almevel.base.bean.User {
}
