/*
 * Creates the database session that exposes the single DAO for saved history records. The
 * constructor copies that DAO's config out of the map it is given, attaches an identity scope of
 * the requested type, builds the DAO and registers it for HistoryBean. clear() empties that
 * scope's cache, and getHistoryBeanDao() returns the one DAO built here.
 */
package com.xj.english_levelb.database.greenDao.db;

import com.xj.english_levelb.bean.HistoryBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historyBeanDaoConfig;
    private final HistoryBeanDao historyBeanDao;

    public DaoSession(Database database, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(database);

        // The config is cloned so that this session's identity scope is its own and is not shared
        // through the map's entry with other sessions.
        historyBeanDaoConfig = daoConfigMap.get(HistoryBeanDao.class).clone();
        historyBeanDaoConfig.initIdentityScope(type);

        historyBeanDao = new HistoryBeanDao(historyBeanDaoConfig, this);

        // Registering the DAO lets class-based session calls such as loadAll(HistoryBean.class),
        // used by the history screen, find this DAO.
        registerDao(HistoryBean.class, historyBeanDao);
    }

    public void clear() {
        // Drops cached entity instances, so later reads build fresh objects from the database.
        historyBeanDaoConfig.clearIdentityScope();
    }

    public HistoryBeanDao getHistoryBeanDao() {
        return historyBeanDao;
    }

}
