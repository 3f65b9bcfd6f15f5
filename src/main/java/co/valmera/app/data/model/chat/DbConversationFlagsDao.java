/*
 * Maps DbConversationFlags objects to rows of the CONVERSATION_FLAGS table through greenDAO's
 * AbstractDao, keyed by the local Long row id. createTable and dropTable manage the schema. The
 * bindValues pair writes an entity's fields into a prepared statement, and readEntity and readKey
 * turn a cursor row back into an object. The Properties ordinals, the createTable column order,
 * the bind indexes and the cursor offsets must all agree, so a new column has to go in at the same
 * position in each.
 */
package co.valmera.app.data.model.chat;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CONVERSATION_FLAGS".
*/
public class DbConversationFlagsDao extends AbstractDao<DbConversationFlags, Long> {

    public static final String TABLENAME = "CONVERSATION_FLAGS";

    /**
     * Properties of entity DbConversationFlags.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. Each ordinal is the column's position in createTable, and
         * its bind index is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConversationId = new Property(1, String.class, "conversationId", false, "CONVERSATION_ID");
        public final static Property IsDbInsertStarted = new Property(2, int.class, "isDbInsertStarted", false, "IS_DB_INSERT_STARTED");
        public final static Property AreAllMessagesFetched = new Property(3, int.class, "areAllMessagesFetched", false, "ARE_ALL_MESSAGES_FETCHED");
    }


    public DbConversationFlagsDao(DaoConfig config) {
        super(config);
    }
    
    public DbConversationFlagsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONVERSATION_FLAGS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONVERSATION_ID\" TEXT ," + // 1: conversationId
                "\"IS_DB_INSERT_STARTED\" INTEGER NOT NULL ," + // 2: isDbInsertStarted
                "\"ARE_ALL_MESSAGES_FETCHED\" INTEGER NOT NULL );"); // 3: areAllMessagesFetched
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERSATION_FLAGS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbConversationFlags entity) {
        // Clearing first matters because null fields below are skipped rather than bound, so a
        // reused statement would otherwise keep the previous entity's value for them.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves column 1 as NULL, so SQLite assigns the next AUTOINCREMENT row id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(2, conversationId);
        }
        // Both flags are primitive ints in NOT NULL columns, so they are always bound;
        // STATUS.FALSE stores 0 and STATUS.TRUE stores 1.
        stmt.bindLong(3, entity.getIsDbInsertStarted());
        stmt.bindLong(4, entity.getAreAllMessagesFetched());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbConversationFlags entity) {
        // Same bindings as the DatabaseStatement overload above, for the platform SQLiteStatement;
        // the two must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(2, conversationId);
        }
        stmt.bindLong(3, entity.getIsDbInsertStarted());
        stmt.bindLong(4, entity.getAreAllMessagesFetched());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity's columns start anywhere in the cursor row, so the same code can
        // read them when they follow other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbConversationFlags readEntity(Cursor cursor, int offset) {
        DbConversationFlags entity = new DbConversationFlags( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // conversationId
            cursor.getInt(offset + 2), // isDbInsertStarted
            cursor.getInt(offset + 3) // areAllMessagesFetched
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbConversationFlags entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConversationId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsDbInsertStarted(cursor.getInt(offset + 2));
        entity.setAreAllMessagesFetched(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbConversationFlags entity, long rowId) {
        // Copies the new SQLite row id into the entity, so a later update or delete of the same
        // object targets the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbConversationFlags entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbConversationFlags entity) {
        // Returns false for an entity whose id is still null, such as one built with the
        // no-argument constructor and not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update existing rows matched by id.
        return true;
    }
    
}
