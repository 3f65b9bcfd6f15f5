/*
 * Holds the parsed conversation list of a server response; the fields shared by all responses come
 * from BaseResponseModel.
 */
package co.valmera.app.data.model.chat;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response whose "data" array lists the user's conversations.
 */
public class ConversationModel extends BaseResponseModel {

    /**
     * Gson leaves this null when the response has no "data" key, so callers of getConversations
     * must allow for null.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<Conversation> conversations;

    public ArrayList<Conversation> getConversations() {
        return conversations;
    }

    public void setConversations(ArrayList<Conversation> conversations) {
        this.conversations = conversations;
    }
}
