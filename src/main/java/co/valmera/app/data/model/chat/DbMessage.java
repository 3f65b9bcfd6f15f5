/*
 * Represents one chat message as stored in the MESSAGES table and passes it between Android
 * components as a Parcelable. parseMessages builds these objects from server Message objects.
 * DbMessageDao reads and writes the fields in constructor order, and the Parcel constructor and
 * writeToParcel must handle the same fields in the same order as each other. The STATUS enum
 * supplies the strings kept in messageStatus.
 */
package co.valmera.app.data.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Row of MESSAGES. id is the local SQLite row id; messageId is the server's id (0 until the
 * message is delivered). The field names are also the JSON keys of a live message event and of a
 * message that is sent.
 */
public class DbMessage implements Parcelable {

    /**
     * Null until DbMessageDao inserts the row and writes the assigned SQLite row id here.
     */
    private Long id;

    private int messageId;

    private String conversationId;

    private int senderUserId;

    private String senderName;

    private String messageText;

    private String messageType;

    private String messageStatus;

    private String messageCreatedAt;

    private String attachmentUrl;

    /**
     * parseMessages never sets this, so it is null for rows built from server messages until a
     * caller fills it.
     */
    private String localAttachmentUrl;

    /**
     * Used by DbMessageDao.readEntity. Arguments follow the column order.
     */
    public DbMessage(Long id, int messageId, String conversationId, int senderUserId, String senderName, String messageText, String messageType, String messageStatus, String messageCreatedAt, String attachmentUrl, String localAttachmentUrl) {
        this.id = id;
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.senderUserId = senderUserId;
        this.senderName = senderName;
        this.messageText = messageText;
        this.messageType = messageType;
        this.messageStatus = messageStatus;
        this.messageCreatedAt = messageCreatedAt;
        this.attachmentUrl = attachmentUrl;
        this.localAttachmentUrl = localAttachmentUrl;
    }

    public DbMessage() {
    }

    /**
     * The server's messages of one conversation as rows to store, in the same order.
     */
    public static ArrayList<DbMessage> parseMessages(ArrayList<Message> messages, String conversationId) {
        // An input of n messages gives n rows in input order. An empty list gives an empty list,
        // and a null list throws NullPointerException at the loop.
        ArrayList<DbMessage> dbMessages = new ArrayList<>();
        for (Message message : messages) {
            // A new object per message leaves id null, so inserting each one adds a new row.
            DbMessage dbMessage = new DbMessage();
            dbMessage.setMessageId(message.getMessageId());
            dbMessage.setConversationId(conversationId);
            // The server's senderId becomes senderUserId and its message text becomes messageText,
            // so the names differ between the two models.
            dbMessage.setSenderUserId(message.getSenderId());
            dbMessage.setSenderName(message.getSenderName());
            dbMessage.setMessageText(message.getMessage());
            dbMessage.setMessageType(message.getMessageType());
            // Every message from the server is marked DELIVERED, which stores the string
            // "delivered".
            dbMessage.setMessageStatus(STATUS.DELIVERED.getName());
            dbMessage.setMessageCreatedAt(message.getMessageCreatedAt());
            dbMessage.setAttachmentUrl(message.getAttachmentUrl());
            dbMessages.add(dbMessage);
        }
        return dbMessages;
    }

    protected DbMessage(Parcel in) {
        // The leading byte records whether id was null, because a Parcel long cannot carry null: 0
        // means null and 1 means a long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // Fields must be read in exactly the order writeToParcel writes them. A Parcel has no
        // field names, so a mismatch shifts every later value.
        messageId = in.readInt();
        conversationId = in.readString();
        senderUserId = in.readInt();
        senderName = in.readString();
        messageText = in.readString();
        messageType = in.readString();
        messageStatus = in.readString();
        messageCreatedAt = in.readString();
        attachmentUrl = in.readString();
        localAttachmentUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeInt(messageId);
        dest.writeString(conversationId);
        dest.writeInt(senderUserId);
        dest.writeString(senderName);
        dest.writeString(messageText);
        dest.writeString(messageType);
        dest.writeString(messageStatus);
        dest.writeString(messageCreatedAt);
        dest.writeString(attachmentUrl);
        dest.writeString(localAttachmentUrl);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild DbMessage objects and arrays from a Parcel.
     */
    public static final Creator<DbMessage> CREATOR = new Creator<DbMessage>() {
        @Override
        public DbMessage createFromParcel(Parcel in) {
            return new DbMessage(in);
        }

        @Override
        public DbMessage[] newArray(int size) {
            return new DbMessage[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public int getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(int senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getMessageCreatedAt() {
        return messageCreatedAt;
    }

    public void setMessageCreatedAt(String messageCreatedAt) {
        this.messageCreatedAt = messageCreatedAt;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getLocalAttachmentUrl() {
        return localAttachmentUrl;
    }

    public void setLocalAttachmentUrl(String localAttachmentUrl) {
        this.localAttachmentUrl = localAttachmentUrl;
    }

    /**
     * Kept in messageStatus by name.
     */
    public enum STATUS {
        /**
         * Each constant's string, not its enum name, is what gets stored. A constant can be
         * renamed without touching stored rows, but changing its string stops it matching rows
         * already saved.
         */
        SENDING("sending"), DELIVERED("delivered"), NOT_DELIVERED("not_delivered");
        private String name;

        STATUS(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
