/*
 * Gives callers a GreenSearchHistoryDao bound to one database and one identity scope. The
 * constructor copies the DAO's config from the master's map so that this session's identity cache
 * is its own, builds the DAO over that copy and registers it under the entity class. clear()
 * empties that cache, so later loads read fresh rows.
 */
package com.vp.moes.greendao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Holds one DAO per entity for a database, each with the given identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig greenSearchHistoryDaoConfig;

    private final GreenSearchHistoryDao greenSearchHistoryDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // clone() keeps sessions from sharing one identity scope; the map must hold a config for
        // this class, which DaoMaster's registerDaoClass call provides.
        greenSearchHistoryDaoConfig = daoConfigMap.get(GreenSearchHistoryDao.class).clone();
        greenSearchHistoryDaoConfig.initIdentityScope(type);

        greenSearchHistoryDao = new GreenSearchHistoryDao(greenSearchHistoryDaoConfig, this);

        registerDao(GreenSearchHistory.class, greenSearchHistoryDao);
    }

    public void clear() {
        greenSearchHistoryDaoConfig.getIdentityScope().clear();
    }

    public GreenSearchHistoryDao getGreenSearchHistoryDao() {
        return greenSearchHistoryDao;
    }
}
