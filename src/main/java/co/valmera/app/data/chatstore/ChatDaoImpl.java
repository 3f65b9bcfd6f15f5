/*
 * Stores chat conversations, messages, participants and per-conversation flags in a greenDAO
 * database, through one DaoSession opened on a writable database when the object is built.
 * Single-row lookups use unique(), which returns null when nothing matches and throws when more
 * than one row does, so each conversation id, message id and user id is expected to appear once.
 * Status and flag values are kept as the names of the entity enums. Insert and delete methods
 * return true on completion, and update methods return false when the target row is missing.
 */
package co.valmera.app.data.chatstore;

import co.valmera.app.data.model.chat.DaoMaster;
import co.valmera.app.data.model.chat.DaoSession;
import co.valmera.app.data.model.chat.DbConversation;
import co.valmera.app.data.model.chat.DbConversationDao;
import co.valmera.app.data.model.chat.DbConversationFlags;
import co.valmera.app.data.model.chat.DbConversationFlagsDao;
import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chat.DbMessageDao;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.chat.DbParticipantDao;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatDaoImpl implements ChatDao {

    private final DaoSession daoSession;

    @Inject
    public ChatDaoImpl(ChatDbOpenHelper dbOpenHelper) {
        // Opening the writable database here lets ChatDbOpenHelper create or upgrade the schema
        // before any query runs.
        DaoMaster daoMaster = new DaoMaster(dbOpenHelper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    @Override
    public Boolean insertConversations(ArrayList<DbConversation> conversations) {
        // insertInTx writes the whole list in one transaction, so a failing row rolls back the
        // batch and the exception propagates instead of the method returning.
        daoSession.getDbConversationDao().insertInTx(conversations);
        return true;
    }

    @Override
    public Boolean deleteAllConversations() {
        daoSession.getDbConversationDao().deleteAll();
        return true;
    }

    @Override
    public Boolean canReply(String conversationId) {
        DbConversationDao conversationDao = daoSession.getDbConversationDao();

        DbConversation dbConversation = conversationDao
                .queryBuilder()
                .where(DbConversationDao.Properties.ConversationId.eq(conversationId))
                .unique();

        // A missing conversation yields false rather than null.
        return (dbConversation != null)
                && (dbConversation.getReplyStatus() == DbConversation.REPLY_STATUS.CAN_REPLY.getName());
    }

    @Override
    public Boolean setReplyStatus(String conversationId, boolean canReply) {
        DbConversationDao conversationDao = daoSession.getDbConversationDao();

        DbConversation dbConversation = conversationDao
                .queryBuilder()
                .where(DbConversationDao.Properties.ConversationId.eq(conversationId))
                .unique();

        if (dbConversation != null) {
            dbConversation.setReplyStatus(canReply
                    ? DbConversation.REPLY_STATUS.CAN_REPLY.getName()
                    : DbConversation.REPLY_STATUS.CAN_NOT_REPLY.getName()
            );
            conversationDao.update(dbConversation);
            return true;
        }
        return false;
    }

    @Override
    public DbConversation getConversation(String conversationId) {
        DbConversationDao conversationDao = daoSession.getDbConversationDao();

        return conversationDao
                .queryBuilder()
                .where(DbConversationDao.Properties.ConversationId.eq(conversationId))
                .unique();
    }

    @Override
    public Boolean insertMessage(DbMessage message, String conversationId) {
        // The conversation id is written into the entity before the insert, so the row is linked
        // even if the caller left it unset.
        message.setConversationId(conversationId);
        daoSession.getDbMessageDao().insert(message);
        return true;
    }

    @Override
    public Boolean insertMessages(ArrayList<DbMessage> messages, String conversationId) {
        daoSession.getDbMessageDao().insertInTx(messages);
        return true;
    }

    @Override
    public ArrayList<DbMessage> getMessages(String conversationId, int limit, int offset) {

        DbMessageDao messageDao = daoSession.getDbMessageDao();

        // Ordering by creation time descending makes offset 0 the newest page; with limit 20 and
        // offset 20 the query returns messages 21 to 40, counting back from the newest.
        return (ArrayList<DbMessage>) messageDao
                .queryBuilder()
                .where(DbMessageDao.Properties.ConversationId.eq(conversationId))
                .orderDesc(DbMessageDao.Properties.MessageCreatedAt)
                .limit(limit)
                .offset(offset)
                .list();
    }

    @Override
    public DbMessage getLatestMessage(String conversationId) {

        DbMessageDao messageDao = daoSession.getDbMessageDao();

        // limit(1) keeps unique() from throwing when the conversation has several messages; the
        // highest server message id wins, and an empty conversation gives null.
        return messageDao
                .queryBuilder()
                .where(DbMessageDao.Properties.ConversationId.eq(conversationId))
                .orderDesc(DbMessageDao.Properties.MessageId)
                .limit(1)
                .unique();
    }

    @Override
    public DbMessage getLastMessage() {
        DbMessageDao messageDao = daoSession.getDbMessageDao();

        // Takes the row with the highest local Id in the whole table, whatever its conversation,
        // and returns null when the table is empty.
        return messageDao.queryBuilder()
                .orderDesc(DbMessageDao.Properties.Id)
                .limit(1)
                .unique();
    }

    @Override
    public Boolean deleteMessage(Long messageId) {
        // Deletes by primary key; a key with no matching row still returns true.
        daoSession.getDbMessageDao().deleteByKey(messageId);
        return true;
    }

    @Override
    public Boolean updateMessageStatus(Long messageId, String status) {
        DbMessageDao messageDao = daoSession.getDbMessageDao();

        DbMessage dbMessage = messageDao
                .queryBuilder()
                .where(DbMessageDao.Properties.Id.eq(messageId))
                .unique();

        if (dbMessage != null) {
            dbMessage.setMessageStatus(status);
            // daoSession.update finds the DAO from the entity's class, so it writes to the same
            // table as messageDao.
            daoSession.update(dbMessage);
            return true;
        }
        return false;
    }

    @Override
    public Integer countDeliveredMessages(String conversationId) {
        DbMessageDao messageDao = daoSession.getDbMessageDao();

        // The two where conditions are combined with AND, so only delivered messages of this
        // conversation are counted.
        long delivered = messageDao
                .queryBuilder()
                .where(
                        DbMessageDao.Properties.ConversationId.eq(conversationId)
                        , DbMessageDao.Properties.MessageStatus.eq(DbMessage.STATUS.DELIVERED.getName())
                )
                .count();

        return (int) delivered;
    }

    @Override
    public Boolean markSendingMessagesUndelivered() {
        DbMessageDao messageDao = daoSession.getDbMessageDao();

        ArrayList<DbMessage> dbMessages = (ArrayList<DbMessage>) messageDao
                .queryBuilder()
                .where(
                        DbMessageDao.Properties.MessageStatus.eq(DbMessage.STATUS.SENDING.getName())
                ).list();

        // Every message marked sending, across all conversations, is first switched to not
        // delivered in memory.
        for (DbMessage message: dbMessages) {
            message.setMessageStatus(DbMessage.STATUS.NOT_DELIVERED.getName());
        }

        // All changes are written in one transaction; with no matches the list is empty and the
        // method still returns true.
        messageDao.updateInTx(dbMessages);

        return true;
    }

    @Override
    public Boolean insertParticipants(ArrayList<DbParticipant> participants) {
        daoSession.getDbParticipantDao().insertInTx(participants);
        return true;
    }

    @Override
    public Boolean deleteAllParticipants() {
        daoSession.getDbParticipantDao().deleteAll();
        return true;
    }

    @Override
    public DbParticipant getParticipant(int userId) {
        // The int user id is matched against the participant column, and the result is null when
        // no participant has it.
        return daoSession.getDbParticipantDao()
                .queryBuilder()
                .where(DbParticipantDao.Properties.UserId.eq(userId))
                .unique();
    }

    @Override
    public Boolean insertConversationFlags(String conversationId) {
        // A null key leaves the key for the database to assign, and both flags start as FALSE.
        // Nothing checks for an existing row, so calling this twice for one conversation leaves
        // two rows and the unique() lookups below then throw. hasConversationFlags can be checked
        // first.
        DbConversationFlags dbConversationFlags = new DbConversationFlags(
                null
                , conversationId
                , DbConversationFlags.STATUS.FALSE.getName()
                , DbConversationFlags.STATUS.FALSE.getName()
        );
        daoSession.getDbConversationFlagsDao().insert(dbConversationFlags);
        return true;
    }

    @Override
    public Boolean hasConversationFlags(String conversationId) {
        DbConversationFlagsDao flagsDao = daoSession.getDbConversationFlagsDao();
        int count = (int) flagsDao.queryBuilder()
                .where(
                        DbConversationFlagsDao.Properties.ConversationId.eq(conversationId)
                )
                .count();

        // Counts rows rather than loading them, so duplicates do not throw here as they would in
        // the unique() lookups.
        return count > 0;
    }

    @Override
    public Boolean setInsertStarted(String conversationId, boolean started) {
        DbConversationFlagsDao flagsDao = daoSession.getDbConversationFlagsDao();

        DbConversationFlags dbConversationFlags = flagsDao
                .queryBuilder()
                .where(
                        DbConversationFlagsDao.Properties.ConversationId.eq(conversationId)
                )
                .unique();

        if (dbConversationFlags != null) {

            // started and fetched are stored as the TRUE or FALSE enum names, not as booleans.
            dbConversationFlags.setIsDbInsertStarted(started
                    ? DbConversationFlags.STATUS.TRUE.getName()
                    : DbConversationFlags.STATUS.FALSE.getName()
            );
            flagsDao.update(dbConversationFlags);
            return true;

        }
        return false;
    }

    @Override
    public Boolean setAllMessagesFetched(String conversationId, boolean fetched) {
        DbConversationFlagsDao flagsDao = daoSession.getDbConversationFlagsDao();

        DbConversationFlags dbConversationFlags = flagsDao
                .queryBuilder()
                .where(
                        DbConversationFlagsDao.Properties.ConversationId.eq(conversationId)
                )
                .unique();

        if (dbConversationFlags != null) {
            dbConversationFlags.setAreAllMessagesFetched(fetched
                    ? DbConversationFlags.STATUS.TRUE.getName()
                    : DbConversationFlags.STATUS.FALSE.getName()
            );
            flagsDao.update(dbConversationFlags);
            return true;
        }
        return false;
    }

    @Override
    public Boolean isInsertStarted(String conversationId) {
        DbConversationFlagsDao flagsDao = daoSession.getDbConversationFlagsDao();

        DbConversationFlags dbConversationFlags = flagsDao
                .queryBuilder()
                .where(
                        DbConversationFlagsDao.Properties.ConversationId.eq(conversationId)
                )
                .unique();

        // Returns null, not false, when no flags row exists; unboxing that result into a boolean
        // throws NullPointerException.
        return dbConversationFlags != null
                ? dbConversationFlags.getIsDbInsertStarted() == DbConversationFlags.STATUS.TRUE.getName()
                : null;
    }


    @Override
    public void clearAll() {
        daoSession.getDbConversationDao().deleteAll();
        daoSession.getDbConversationFlagsDao().deleteAll();
        daoSession.getDbMessageDao().deleteAll();
        daoSession.getDbParticipantDao().deleteAll();
        // daoSession.clear() empties the session's identity cache, so entities loaded before the
        // wipe are not handed back by later queries.
        daoSession.clear();
    }
}
