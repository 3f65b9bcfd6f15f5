package co.valmera.app.data.model.chat;

/**
 * Row of CONVERSATION_FLAGS: per conversation, whether the local insert of its history has started
 * and whether every message has been fetched. Both flags are kept as STATUS ints.
 */
public class DbConversationFlags {

    private Long id;

    private String conversationId;

    private int isDbInsertStarted;

    private int areAllMessagesFetched;

    /**
     * Used by DbConversationFlagsDao.readEntity. Arguments follow the column order.
     */
    public DbConversationFlags(Long id, String conversationId, int isDbInsertStarted,
            int areAllMessagesFetched) {
        this.id = id;
        this.conversationId = conversationId;
        this.isDbInsertStarted = isDbInsertStarted;
        this.areAllMessagesFetched = areAllMessagesFetched;
    }

    public DbConversationFlags() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public int getIsDbInsertStarted() {
        return isDbInsertStarted;
    }

    public void setIsDbInsertStarted(int isDbInsertStarted) {
        this.isDbInsertStarted = isDbInsertStarted;
    }

    public int getAreAllMessagesFetched() {
        return areAllMessagesFetched;
    }

    public void setAreAllMessagesFetched(int areAllMessagesFetched) {
        this.areAllMessagesFetched = areAllMessagesFetched;
    }

    /**
     * Kept as its int, like DbConversation.REPLY_STATUS: TRUE is 1 and FALSE is 0.
     */
    public enum STATUS {
        TRUE(1), FALSE(0);
        private int status;

        STATUS(int status) {
            this.status = status;
        }

        public int getName() {
            return status;
        }
    }
}
