/*
 * Declares the local chat store operations for conversations, messages, participants and the
 * per-conversation flags that track message insertion. Most methods return a Boolean status, and
 * ChatDaoImpl backs them with greenDAO.
 */
package co.valmera.app.data.chatstore;

import co.valmera.app.data.model.chat.DbConversation;
import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chat.DbParticipant;

import java.util.ArrayList;

public interface ChatDao {
    // Defines database operations
    // Chat History
    void clearAll();

    // Conversations
    Boolean insertConversations(ArrayList<DbConversation> conversations);

    Boolean deleteAllConversations();

    /**
     * In ChatDaoImpl, false also covers a conversation id that has no stored row.
     */
    Boolean canReply(String conversationId);

    Boolean setReplyStatus(String conversationId, boolean canReply);

    DbConversation getConversation(String conversationId);

    /**
     * In ChatDaoImpl this picks by server message id within one conversation, while getLastMessage
     * picks by local id across all conversations.
     */
    DbMessage getLatestMessage(String conversationId);


    // Messages
    Boolean insertMessage(DbMessage message, String conversationId);

    Boolean insertMessages(ArrayList<DbMessage> messages, String conversationId);

    /**
     * ChatDaoImpl pages newest first by creation time; limit 20 with offset 40 gives the third
     * page of 20.
     */
    ArrayList<DbMessage> getMessages(String conversationId, int limit, int offset);

    Boolean deleteMessage(Long messageId);

    Boolean updateMessageStatus(Long messageId, String status);

    Integer countDeliveredMessages(String conversationId);

    DbMessage getLastMessage();


    // Participants
    Boolean insertParticipants(ArrayList<DbParticipant> participants);

    Boolean deleteAllParticipants();

    DbParticipant getParticipant(int userId);


    // Flags to control Database Insertion of Messages
    Boolean insertConversationFlags(String conversationId);

    Boolean hasConversationFlags(String conversationId);

    Boolean setInsertStarted(String conversationId, boolean started);

    Boolean setAllMessagesFetched(String conversationId, boolean fetched);

    Boolean isInsertStarted(String conversationId);

    Boolean markSendingMessagesUndelivered();
}
