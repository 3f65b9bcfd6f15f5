/*
 * Binds the four chat DAOs to one greenDAO session. The constructor copies each DAO's
 * configuration from the map the DaoMaster filled and gives each copy an identity scope of the
 * requested type. It then creates each DAO on its copy and registers it under its entity class.
 * Sessions share the database but each keeps its own cached entities, and clear() empties only
 * this session's caches.
 */
package co.valmera.app.data.model.chat;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dbMessageDaoConfig;
    private final DaoConfig dbParticipantDaoConfig;
    private final DaoConfig dbConversationFlagsDaoConfig;
    private final DaoConfig dbConversationDaoConfig;

    private final DbMessageDao dbMessageDao;
    private final DbParticipantDao dbParticipantDao;
    private final DbConversationFlagsDao dbConversationFlagsDao;
    private final DbConversationDao dbConversationDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                    daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up on the next line private to this session,
        // instead of placing it on the config shared through the master's map.
        dbMessageDaoConfig = daoConfigMap.get(DbMessageDao.class).clone();
        dbMessageDaoConfig.initIdentityScope(type);

        dbParticipantDaoConfig = daoConfigMap.get(DbParticipantDao.class).clone();
        dbParticipantDaoConfig.initIdentityScope(type);

        dbConversationFlagsDaoConfig = daoConfigMap.get(DbConversationFlagsDao.class).clone();
        dbConversationFlagsDaoConfig.initIdentityScope(type);

        dbConversationDaoConfig = daoConfigMap.get(DbConversationDao.class).clone();
        dbConversationDaoConfig.initIdentityScope(type);

        // Builds the DAOs only after all four configs are prepared, since each DAO takes its own
        // initialised config together with this session.
        dbMessageDao = new DbMessageDao(dbMessageDaoConfig, this);
        dbParticipantDao = new DbParticipantDao(dbParticipantDaoConfig, this);
        dbConversationFlagsDao = new DbConversationFlagsDao(dbConversationFlagsDaoConfig, this);
        dbConversationDao = new DbConversationDao(dbConversationDaoConfig, this);

        registerDao(DbMessage.class, dbMessageDao);
        registerDao(DbParticipant.class, dbParticipantDao);
        registerDao(DbConversationFlags.class, dbConversationFlagsDao);
        registerDao(DbConversation.class, dbConversationDao);
    }
    
    /**
     * Empties the entity caches of all four DAOs, so later loads build new instances from database
     * rows instead of returning ones this session already holds.
     */
    public void clear() {
        dbMessageDaoConfig.clearIdentityScope();
        dbParticipantDaoConfig.clearIdentityScope();
        dbConversationFlagsDaoConfig.clearIdentityScope();
        dbConversationDaoConfig.clearIdentityScope();
    }

    public DbMessageDao getDbMessageDao() {
        return dbMessageDao;
    }

    public DbParticipantDao getDbParticipantDao() {
        return dbParticipantDao;
    }

    public DbConversationFlagsDao getDbConversationFlagsDao() {
        return dbConversationFlagsDao;
    }

    public DbConversationDao getDbConversationDao() {
        return dbConversationDao;
    }

}
