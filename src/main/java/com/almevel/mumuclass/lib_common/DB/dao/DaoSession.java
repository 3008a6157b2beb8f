/*
 * Builds one greenDAO session over a database and wires its two DAOs into it. For each entity it
 * clones the shared DAO configuration from the map, gives the clone an identity scope of the
 * requested type, builds the DAO on that clone, and registers it under its entity class so the
 * session's generic entity calls reach the right DAO. clear() empties both identity scopes,
 * dropping cached entity objects without touching stored rows.
 */
package com.almevel.mumuclass.lib_common.DB.dao;

import com.almevel.base.bean.UploadResInfo;
import com.almevel.mumuclass.lib_common.entity.applist.AppBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig appBeanDaoConfig;
    private final DaoConfig uploadResInfoDaoConfig;

    private final AppBeanDao appBeanDao;
    private final UploadResInfoDao uploadResInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone gives this session its own identity scope instead of sharing one through the
        // map's config; a map without an entry for this DAO class makes get return null and the
        // clone call throw NullPointerException.
        appBeanDaoConfig = daoConfigMap.get(AppBeanDao.class).clone();
        appBeanDaoConfig.initIdentityScope(type);

        uploadResInfoDaoConfig = daoConfigMap.get(UploadResInfoDao.class).clone();
        uploadResInfoDaoConfig.initIdentityScope(type);

        appBeanDao = new AppBeanDao(appBeanDaoConfig, this);
        uploadResInfoDao = new UploadResInfoDao(uploadResInfoDaoConfig, this);

        registerDao(AppBean.class, appBeanDao);
        registerDao(UploadResInfo.class, uploadResInfoDao);
    }

    public void clear() {
        appBeanDaoConfig.clearIdentityScope();
        uploadResInfoDaoConfig.clearIdentityScope();
    }

    public AppBeanDao getAppBeanDao() {
        return appBeanDao;
    }

    public UploadResInfoDao getUploadResInfoDao() {
        return uploadResInfoDao;
    }

}
