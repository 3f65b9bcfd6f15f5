/*
 * Represents one chat conversation as a row of the CONVERSATIONS table and as a Parcelable. The
 * Conversation constructor leaves id null, so an insert lets the table assign the key, which the
 * DAO then writes back. The full constructor is the one the DAO calls when reading rows. The
 * parcel layout is a presence byte for the nullable id, followed by the other five fields in
 * declaration order.
 */
package co.valmera.app.data.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class DbConversation implements Parcelable {

    /**
     * Boxed so it can be null before the entity is inserted or loaded; the DAO treats a null id as
     * having no key.
     */
    private Long id;

    private String conversationId;

    private int conversationType;

    private String conversationName;

    private String conversationImgUrl;

    /**
     * Stored as a plain int; REPLY_STATUS names 1 as CAN_REPLY and 0 as CAN_NOT_REPLY.
     */
    private int replyStatus;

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

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public String getConversationImgUrl() {
        return conversationImgUrl;
    }

    public void setConversationImgUrl(String conversationImgUrl) {
        this.conversationImgUrl = conversationImgUrl;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    /**
     * Copies the Conversation's fields but no id, so id stays null and an insert gets a freshly
     * assigned row id.
     */
    public DbConversation (Conversation conversation) {
        this.conversationId = conversation.getId();
        this.conversationType = conversation.getType();
        this.conversationName = conversation.getName();
        this.conversationImgUrl = conversation.getImageUrl();
        this.replyStatus = conversation.getReplyStatus();
    }

    protected DbConversation(Parcel in) {
        // Reads the presence byte written by writeToParcel: 0 means the id was null and no long
        // follows, and any other value means a long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        conversationId = in.readString();
        conversationType = in.readInt();
        conversationName = in.readString();
        conversationImgUrl = in.readString();
        replyStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel cannot hold a null long, so a byte flag comes before the id; the field order
        // here must match the Parcel constructor exactly.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(conversationId);
        dest.writeInt(conversationType);
        dest.writeString(conversationName);
        dest.writeString(conversationImgUrl);
        dest.writeInt(replyStatus);
    }

    /**
     * getName returns the int code, not a name, and toString gives the same code as text; for
     * example CAN_REPLY prints 1.
     */
    public enum REPLY_STATUS {
        CAN_REPLY(1), CAN_NOT_REPLY(0);
        private int status;

        REPLY_STATUS(int status) {
            this.status = status;
        }

        public int getName() {
            return status;
        }

        @Override
        public String toString() {
            return String.valueOf(status);
        }
    }

    /**
     * Takes its arguments in table column order, matching how DbConversationDao.readEntity reads a
     * cursor row.
     */
    public DbConversation (Long id, String conversationId,
            int conversationType, String conversationName, String conversationImgUrl,
            int replyStatus) {
        this.id = id;
        this.conversationId = conversationId;
        this.conversationType = conversationType;
        this.conversationName = conversationName;
        this.conversationImgUrl = conversationImgUrl;
        this.replyStatus = replyStatus;
    }

    public DbConversation () {
    }

    public static final Creator<DbConversation> CREATOR = new Creator<DbConversation>() {
        @Override
        public DbConversation createFromParcel(Parcel in) {
            return new DbConversation(in);
        }

        @Override
        public DbConversation[] newArray(int size) {
            return new DbConversation[size];
        }
    };
}
