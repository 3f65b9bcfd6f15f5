/*
 * Maps DbParticipant objects to rows of the PARTICIPANTS table through greenDAO's AbstractDao,
 * keyed by the local row id in _id. bindValues writes an entity's fields into a prepared statement
 * by parameter index, and readEntity turns a cursor row back into an object starting at a given
 * column offset. The Properties ordinals, the createTable column order, the bind indexes minus one
 * and the cursor offsets all follow the same numbering and must be changed together.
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
 * DAO for table "PARTICIPANTS".
*/
public class DbParticipantDao extends AbstractDao<DbParticipant, Long> {

    public static final String TABLENAME = "PARTICIPANTS";

    /**
     * Properties of entity DbParticipant.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * USER_ID holds the server user id from a primitive int, so it is NOT NULL and is read
         * with getInt without a null check; it is distinct from _id.
         */
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ImageUrl = new Property(3, String.class, "imageUrl", false, "IMAGE_URL");
        /**
         * CONVERSATION_ID is nullable TEXT holding the conversation id passed in when the
         * participant was built.
         */
        public final static Property ConversationId = new Property(4, String.class, "conversationId", false, "CONVERSATION_ID");
    }


    public DbParticipantDao(DaoConfig config) {
        super(config);
    }
    
    public DbParticipantDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL gains IF NOT EXISTS, so creating the table again on a
        // database that already has it does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PARTICIPANTS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"NAME\" TEXT ," + // 2: name
                "\"IMAGE_URL\" TEXT ," + // 3: imageUrl
                "\"CONVERSATION_ID\" TEXT );"); // 4: conversationId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the SQL gains IF EXISTS, so dropping a missing table does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTICIPANTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbParticipant entity) {
        // Every parameter is reset to NULL first because null strings below are skipped rather
        // than bound. Without this, values from a previously bound participant would remain.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With id null, _id stays NULL and SQLite assigns a new AUTOINCREMENT row id on
            // insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }
 
        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(5, conversationId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbParticipant entity) {
        // Mirrors the DatabaseStatement overload for SQLiteStatement; the two must bind the same
        // indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }
 
        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(5, conversationId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbParticipant readEntity(Cursor cursor, int offset) {
        // Each field is read at offset plus its ordinal; with offset 0, name is column 2 and
        // conversationId is column 4.
        DbParticipant entity = new DbParticipant( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imageUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // conversationId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbParticipant entity, int offset) {
        // Overwrites every field of the given object, nulls included, so a reused instance keeps
        // nothing from its earlier row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setConversationId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbParticipant entity, long rowId) {
        // Writes the assigned row id back, so later updates and deletes of this object find its
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbParticipant entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbParticipant entity) {
        // False for a participant built from a server Participant and not yet inserted, since that
        // constructor leaves id null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
