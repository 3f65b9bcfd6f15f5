/*
 * Builds and versions the local chat database for greenDAO. The static helpers create or drop the
 * four tables in one fixed order. OpenHelper creates the tables when the database has no schema
 * yet, and DevOpenHelper rebuilds them from scratch on a schema upgrade. A DaoMaster instance
 * registers the four DAO classes so that each session it hands out can look up their
 * configurations, and newDevSession chains all of this into one call.
 */
package co.valmera.app.data.model.chat;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers pass this on as the stored database version; raising it makes
     * DevOpenHelper.onUpgrade run, which wipes every chat table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DbMessageDao.createTable(db, ifNotExists);
        DbParticipantDao.createTable(db, ifNotExists);
        DbConversationFlagsDao.createTable(db, ifNotExists);
        DbConversationDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DbMessageDao.dropTable(db, ifExists);
        DbParticipantDao.dropTable(db, ifExists);
        DbConversationFlagsDao.dropTable(db, ifExists);
        DbConversationDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false for ifNotExists because onCreate runs only when the database has no
            // schema yet, so a plain CREATE TABLE is expected to succeed.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS so that a table missing from the old schema does not abort the
            // upgrade, then recreates all tables; any stored chat rows are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap. DaoSession fetches and clones each config from that map
        // by DAO class, so a DAO left out here would make session construction fail.
        registerDaoClass(DbMessageDao.class);
        registerDaoClass(DbParticipantDao.class);
        registerDaoClass(DbConversationFlagsDao.class);
        registerDaoClass(DbConversationDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context,String name) {
        Database db = new DaoMaster.DevOpenHelper(context,name).getWritableDb();
        return new DaoMaster(db).newSession();
    }
}
