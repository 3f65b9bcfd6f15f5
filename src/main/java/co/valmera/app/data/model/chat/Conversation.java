/*
 * Maps a conversation from the server and lets it pass between components as a Parcelable, with
 * its last Message and its Participant list nested in the same parcel. writeToParcel and the
 * Parcel constructor follow one order: id, type, name, imageUrl, replyStatus, last message, then a
 * presence byte and the participant list. Both nested types therefore have to be writable to a
 * Parcel.
 */
package co.valmera.app.data.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A conversation as the server lists it: id, type (one-to-one or group), name and image, whether
 * the user may reply, its last message and its participants.
 */
public class Conversation implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("type")
    private int type;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    @Expose
    @SerializedName("replyStatus")
    private int replyStatus;

    @Expose
    @SerializedName("lastMessage")
    private Message lastMessage;

    @Expose
    @SerializedName("participants")
    private ArrayList<Participant> participants;

    /**
     * Empty constructor for Gson and for code that fills a conversation through its setters.
     */
    public Conversation() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    public ArrayList<Participant> getParticipants() {
        return participants;
    }

    public void setParticipants(ArrayList<Participant> participants) {
        this.participants = participants;
    }

    /**
     * Reads in writeToParcel's order. The last message and the participant list keep null apart
     * from a value.
     */
    protected Conversation(Parcel in) {
        id = in.readString();
        type = in.readInt();
        name = in.readString();
        imageUrl = in.readString();
        replyStatus = in.readInt();
        // readParcelable needs Message's class loader to find its CREATOR. It returns null when
        // writeParcelable stored null, so the last message needs no flag byte of its own.
        lastMessage = in.readParcelable(Message.class.getClassLoader());
        // The byte written before the list decides the case. 0x01 means a list follows, possibly
        // empty, and 0x00 means the list was null, so empty and null stay distinct after a round
        // trip.
        if (in.readByte() == 0x01) {
            participants = new ArrayList<>();
            // readList adds into the list it is given, so the new ArrayList must exist first; the
            // Participant class loader lets it rebuild each element.
            in.readList(participants, Participant.class.getClassLoader());
        } else {
            participants = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeInt(replyStatus);
        dest.writeParcelable(lastMessage, flags);
        if (participants == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            // writeList records the element count and then each element, which readList replays
            // into the fresh list.
            dest.writeList(participants);
        }
    }

    public static final Parcelable.Creator<Conversation> CREATOR = new Parcelable.Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel in) {
            return new Conversation(in);
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };
}
