/*
 * Represents the other user of one conversation as a PARTICIPANTS row. It is built either from a
 * server Participant plus the conversation id, or by DbParticipantDao from a cursor, and is passed
 * between Android components as a Parcelable. The Parcel constructor must read fields in the order
 * writeToParcel writes them.
 */
package co.valmera.app.data.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Row of PARTICIPANTS: the other user of a conversation. id is the local SQLite row id.
 */
public class DbParticipant implements Parcelable {

    /**
     * Null until DbParticipantDao inserts the row and sets it.
     */
    private Long id;

    /**
     * The server's user id, taken from Participant.getId(); it is not the same value as id.
     */
    private int userId;

    private String name;

    private String imageUrl;

    private String conversationId;

    /**
     * Used by DbParticipantDao.readEntity. Arguments follow the column order.
     */
    public DbParticipant(Long id, int userId, String name, String imageUrl, String conversationId) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.conversationId = conversationId;
    }

    /**
     * Leaves id null, so inserting the result adds a new row; the server id goes into userId.
     */
    public DbParticipant(Participant participant, String conversationId) {
        this.userId = participant.getId();
        this.name = participant.getName();
        this.imageUrl = participant.getImageUrl();
        this.conversationId = conversationId;
    }

    public DbParticipant() {
    }

    protected DbParticipant(Parcel in) {
        // A presence byte comes before id because a Parcel long cannot be null: 0 means null and 1
        // means a long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        userId = in.readInt();
        name = in.readString();
        imageUrl = in.readString();
        conversationId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // Written after id in the order the Parcel constructor reads. Changing one order without
        // the other shifts every later field.
        dest.writeInt(userId);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(conversationId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DbParticipant> CREATOR = new Creator<DbParticipant>() {
        @Override
        public DbParticipant createFromParcel(Parcel in) {
            return new DbParticipant(in);
        }

        @Override
        public DbParticipant[] newArray(int size) {
            return new DbParticipant[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }
}
