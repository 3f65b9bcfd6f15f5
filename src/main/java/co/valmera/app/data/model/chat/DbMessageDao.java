/*
 * Maps DbMessage objects to rows of the MESSAGES table for greenDAO, keyed by the local row id in
 * _id, which is separate from the server's MESSAGE_ID. Writes go through the two bindValues
 * overloads, which bind each field into a prepared statement. Reads go through readEntity, which
 * either builds a new object or refills an existing one from a cursor row. Properties,
 * createTable, the bind indexes minus one and the cursor offsets all number the columns the same
 * way, so they must be kept in step when a column changes.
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
 * DAO for table "MESSAGES".
*/
public class DbMessageDao extends AbstractDao<DbMessage, Long> {

    public static final String TABLENAME = "MESSAGES";

    /**
     * Properties of entity DbMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals run from 0 to 10 and match the cursor offsets; the last argument is the SQL
         * column name that QueryBuilder conditions use.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * MESSAGE_ID and SENDER_USER_ID come from primitive ints, so they are NOT NULL and are
         * read back with getInt without a null check.
         */
        public final static Property MessageId = new Property(1, int.class, "messageId", false, "MESSAGE_ID");
        public final static Property ConversationId = new Property(2, String.class, "conversationId", false, "CONVERSATION_ID");
        public final static Property SenderUserId = new Property(3, int.class, "senderUserId", false, "SENDER_USER_ID");
        public final static Property SenderName = new Property(4, String.class, "senderName", false, "SENDER_NAME");
        public final static Property MessageText = new Property(5, String.class, "messageText", false, "MESSAGE_TEXT");
        public final static Property MessageType = new Property(6, String.class, "messageType", false, "MESSAGE_TYPE");
        /**
         * Rows from parseMessages hold "delivered" here, so conditions on this column should
         * compare against DbMessage.STATUS.getName() strings rather than enum names.
         */
        public final static Property MessageStatus = new Property(7, String.class, "messageStatus", false, "MESSAGE_STATUS");
        public final static Property MessageCreatedAt = new Property(8, String.class, "messageCreatedAt", false, "MESSAGE_CREATED_AT");
        public final static Property AttachmentUrl = new Property(9, String.class, "attachmentUrl", false, "ATTACHMENT_URL");
        public final static Property LocalAttachmentUrl = new Property(10, String.class, "localAttachmentUrl", false, "LOCAL_ATTACHMENT_URL");
    }


    public DbMessageDao(DaoConfig config) {
        super(config);
    }
    
    public DbMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL gains IF NOT EXISTS, so creating the table on a database
        // that already has it does nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row for a later insert.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MESSAGE_ID\" INTEGER NOT NULL ," + // 1: messageId
                "\"CONVERSATION_ID\" TEXT ," + // 2: conversationId
                "\"SENDER_USER_ID\" INTEGER NOT NULL ," + // 3: senderUserId
                "\"SENDER_NAME\" TEXT ," + // 4: senderName
                "\"MESSAGE_TEXT\" TEXT ," + // 5: messageText
                "\"MESSAGE_TYPE\" TEXT ," + // 6: messageType
                "\"MESSAGE_STATUS\" TEXT ," + // 7: messageStatus
                "\"MESSAGE_CREATED_AT\" TEXT ," + // 8: messageCreatedAt
                "\"ATTACHMENT_URL\" TEXT ," + // 9: attachmentUrl
                "\"LOCAL_ATTACHMENT_URL\" TEXT );"); // 10: localAttachmentUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the SQL gains IF EXISTS, so dropping a missing table does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbMessage entity) {
        // clearBindings resets every parameter to NULL. This is needed because null fields below
        // are skipped instead of bound, and a reused statement would otherwise keep the previous
        // message's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id as NULL, so an insert gets a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive ints are bound even when zero, so MESSAGE_ID is never NULL.
        stmt.bindLong(2, entity.getMessageId());
 
        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(3, conversationId);
        }
        stmt.bindLong(4, entity.getSenderUserId());
 
        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(5, senderName);
        }
 
        String messageText = entity.getMessageText();
        if (messageText != null) {
            stmt.bindString(6, messageText);
        }
 
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(7, messageType);
        }
 
        String messageStatus = entity.getMessageStatus();
        if (messageStatus != null) {
            stmt.bindString(8, messageStatus);
        }
 
        String messageCreatedAt = entity.getMessageCreatedAt();
        if (messageCreatedAt != null) {
            stmt.bindString(9, messageCreatedAt);
        }
 
        String attachmentUrl = entity.getAttachmentUrl();
        if (attachmentUrl != null) {
            stmt.bindString(10, attachmentUrl);
        }
 
        String localAttachmentUrl = entity.getLocalAttachmentUrl();
        if (localAttachmentUrl != null) {
            stmt.bindString(11, localAttachmentUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbMessage entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement. The
        // two must change together, or stored rows will differ depending on which statement type
        // greenDAO uses.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMessageId());
 
        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(3, conversationId);
        }
        stmt.bindLong(4, entity.getSenderUserId());
 
        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(5, senderName);
        }
 
        String messageText = entity.getMessageText();
        if (messageText != null) {
            stmt.bindString(6, messageText);
        }
 
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(7, messageType);
        }
 
        String messageStatus = entity.getMessageStatus();
        if (messageStatus != null) {
            stmt.bindString(8, messageStatus);
        }
 
        String messageCreatedAt = entity.getMessageCreatedAt();
        if (messageCreatedAt != null) {
            stmt.bindString(9, messageCreatedAt);
        }
 
        String attachmentUrl = entity.getAttachmentUrl();
        if (attachmentUrl != null) {
            stmt.bindString(10, attachmentUrl);
        }
 
        String localAttachmentUrl = entity.getLocalAttachmentUrl();
        if (localAttachmentUrl != null) {
            stmt.bindString(11, localAttachmentUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbMessage readEntity(Cursor cursor, int offset) {
        // offset is the index of the first MESSAGES column in the cursor row, and each field is
        // read at offset plus its ordinal; with offset 3, messageText comes from column 8.
        DbMessage entity = new DbMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // messageId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // conversationId
            cursor.getInt(offset + 3), // senderUserId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // senderName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // messageText
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // messageType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // messageStatus
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // messageCreatedAt
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // attachmentUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // localAttachmentUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbMessage entity, int offset) {
        // Refills an existing object in place. Every field is set, nulls included, so nothing from
        // the object's previous contents survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessageId(cursor.getInt(offset + 1));
        entity.setConversationId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSenderUserId(cursor.getInt(offset + 3));
        entity.setSenderName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessageText(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMessageType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMessageStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMessageCreatedAt(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAttachmentUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLocalAttachmentUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbMessage entity, long rowId) {
        // Stores the row id SQLite assigned back on the entity, so later update or delete calls on
        // the same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbMessage entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbMessage entity) {
        // False while id is null, as for rows built by DbMessage.parseMessages before they are
        // inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls to rewrite an existing row matched by _id.
        return true;
    }
    
}
