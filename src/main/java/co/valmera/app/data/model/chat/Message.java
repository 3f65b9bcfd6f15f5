/*
 * Holds one chat message that Gson parses from the server's JSON keys and that travels between
 * Android components as a Parcelable. The Parcel constructor reads the seven fields in exactly the
 * order writeToParcel writes them, so a field added to one must be added to the other at the same
 * position. messageType holds the text of a MESSAGE_TYPE constant as a plain String, not the enum
 * itself.
 */
package co.valmera.app.data.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A chat message as the server sends it. The JSON keys are the ones DbMessage reads from a live
 * message, so both parse the same data.
 */
public class Message implements Parcelable {

    /**
     * The messageType values. getName gives the text sent and stored.
     */
    public enum MESSAGE_TYPE {
        /**
         * messageType stores this text, so compare it with getName() and not with name():
         * TEXT.name() gives "TEXT", while getName() gives "text".
         */
        TEXT("text"), MULTIMEDIA("multimedia");

        private final String name;

        MESSAGE_TYPE(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    @Expose
    @SerializedName("messageId")
    private int messageId;

    /**
     * The field name differs from its JSON key, so the field can be renamed freely, but changing
     * the annotation's key breaks parsing.
     */
    @Expose
    @SerializedName("messageText")
    private String message;

    @Expose
    @SerializedName("messageType")
    private String messageType;

    @Expose
    @SerializedName("attachmentUrl")
    private String attachmentUrl;

    @Expose
    @SerializedName("messageCreatedAt")
    private String messageCreatedAt;

    /**
     * Being an int, this reads as 0 when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("senderUserId")
    private int senderId;

    @Expose
    @SerializedName("senderName")
    private String senderName;

    /**
     * Gson builds instances through this no-argument constructor, so any key missing from the JSON
     * leaves a null string or a 0 id.
     */
    public Message() {
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getMessageCreatedAt() {
        return messageCreatedAt;
    }

    public void setMessageCreatedAt(String messageCreatedAt) {
        this.messageCreatedAt = messageCreatedAt;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    /**
     * Reads an int, four strings, an int and a string; reordering either this side or
     * writeToParcel shifts every later field.
     */
    protected Message(Parcel in) {
        messageId = in.readInt();
        message = in.readString();
        messageType = in.readString();
        attachmentUrl = in.readString();
        messageCreatedAt = in.readString();
        senderId = in.readInt();
        senderName = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageId);
        dest.writeString(message);
        dest.writeString(messageType);
        dest.writeString(attachmentUrl);
        dest.writeString(messageCreatedAt);
        dest.writeInt(senderId);
        dest.writeString(senderName);
    }

    /**
     * Android needs this static CREATOR to rebuild a Message from a Parcel and to allocate typed
     * arrays of it.
     */
    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
