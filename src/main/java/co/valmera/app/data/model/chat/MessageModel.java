/*
 * Adds the "data" array to the base response fields; Gson fills it with Message objects in the
 * server's order, and the list is null when the key is absent.
 */
package co.valmera.app.data.model.chat;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response whose "data" array is one page of a conversation's messages.
 */
public class MessageModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private ArrayList<Message> messages;

    public ArrayList<Message> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<Message> messages) {
        this.messages = messages;
    }
}
