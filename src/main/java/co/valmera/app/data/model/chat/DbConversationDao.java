/*
 * Maps DbConversation objects to rows of the CONVERSATIONS SQLite table for greenDAO. The
 * Properties ordinals, the column order in createTable, the bind slots in bindValues and the
 * cursor offsets in readEntity all describe the same six columns in the same order. A change to
 * one column must therefore be made in all of them together. Inserts go through bindValues, and
 * updateKeyAfterInsert then writes the new row id back into the entity.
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
 * DAO for table "CONVERSATIONS".
*/
public class DbConversationDao extends AbstractDao<DbConversation, Long> {

    public static final String TABLENAME = "CONVERSATIONS";

    /**
     * Properties of entity DbConversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which is the column's position in the
         * row; only Id is flagged as primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConversationId = new Property(1, String.class, "conversationId", false, "CONVERSATION_ID");
        public final static Property ConversationType = new Property(2, int.class, "conversationType", false, "CONVERSATION_TYPE");
        public final static Property ConversationName = new Property(3, String.class, "conversationName", false, "CONVERSATION_NAME");
        public final static Property ConversationImgUrl = new Property(4, String.class, "conversationImgUrl", false, "CONVERSATION_IMG_URL");
        public final static Property ReplyStatus = new Property(5, int.class, "replyStatus", false, "REPLY_STATUS");
    }


    public DbConversationDao(DaoConfig config) {
        super(config);
    }
    
    public DbConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS only when asked, so a plain call fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The two int columns are NOT NULL and always bound, while _id and the three text columns
        // may be NULL; AUTOINCREMENT lets SQLite assign _id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"CONVERSATIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONVERSATION_ID\" TEXT," + // 1: conversationId
                "\"CONVERSATION_TYPE\" INTEGER NOT NULL ," + // 2: conversationType
                "\"CONVERSATION_NAME\" TEXT," + // 3: conversationName
                "\"CONVERSATION_IMG_URL\" TEXT," + // 4: conversationImgUrl
                "\"REPLY_STATUS\" INTEGER NOT NULL );"); // 5: replyStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERSATIONS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbConversation entity) {
        // Clearing first leaves every slot not bound below as NULL, so a reused statement never
        // carries a value over from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns the key. With AUTOINCREMENT the key is above
        // any key the table ever issued: after keys up to 5, the next is 6, even if row 5 was
        // deleted.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(2, conversationId);
        }
        // The bind slot is the ordinal plus 1, because statement parameters are numbered from 1;
        // conversationType has ordinal 2 and goes to slot 3.
        stmt.bindLong(3, entity.getConversationType());
 
        String conversationName = entity.getConversationName();
        if (conversationName != null) {
            stmt.bindString(4, conversationName);
        }
 
        String conversationImgUrl = entity.getConversationImgUrl();
        if (conversationImgUrl != null) {
            stmt.bindString(5, conversationImgUrl);
        }
        stmt.bindLong(6, entity.getReplyStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbConversation entity) {
        // Performs the same binding as the DatabaseStatement overload, but for a raw
        // SQLiteStatement; the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(2, conversationId);
        }
        stmt.bindLong(3, entity.getConversationType());
 
        String conversationName = entity.getConversationName();
        if (conversationName != null) {
            stmt.bindString(4, conversationName);
        }
 
        String conversationImgUrl = entity.getConversationImgUrl();
        if (conversationImgUrl != null) {
            stmt.bindString(5, conversationImgUrl);
        }
        stmt.bindLong(6, entity.getReplyStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is nonzero when they
        // follow other columns; the key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbConversation readEntity(Cursor cursor, int offset) {
        // Checks nullable columns with isNull so that a stored NULL becomes Java null; the two int
        // columns are NOT NULL and are read directly.
        DbConversation entity = new DbConversation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // conversationId
            cursor.getInt(offset + 2), // conversationType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // conversationName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // conversationImgUrl
            cursor.getInt(offset + 5) // replyStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbConversation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConversationId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setConversationType(cursor.getInt(offset + 2));
        entity.setConversationName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setConversationImgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReplyStatus(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbConversation entity, long rowId) {
        // Stores the SQLite row id as the entity key; this equals _id because an INTEGER PRIMARY
        // KEY column is the table's rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbConversation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(DbConversation entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
