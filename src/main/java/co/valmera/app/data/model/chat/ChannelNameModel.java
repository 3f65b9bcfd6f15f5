/*
 * Maps the response that names the conversation shared with another user. Callers reach the id
 * through getChannelName().getConversationId().
 */
package co.valmera.app.data.model.chat;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response naming the conversation the user shares with another user: "data.conversationId".
 */
public class ChannelNameModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private ChannelName channelName;

    public ChannelName getChannelName() {
        return channelName;
    }

    public void setChannelName(ChannelName channelName) {
        this.channelName = channelName;
    }

    /**
     * Inner class that Gson fills from data. If data is missing, getChannelName returns null. The
     * id itself is a string, not a number.
     */
    public class ChannelName {
        @Expose
        @SerializedName("conversationId")
        private String conversationId;

        public String getConversationId() {
            return conversationId;
        }

        public void setConversationId(String conversationId) {
            this.conversationId = conversationId;
        }
    }
}
