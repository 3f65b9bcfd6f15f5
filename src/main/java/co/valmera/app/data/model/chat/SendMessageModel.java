package co.valmera.app.data.model.chat;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response to sending a message: "data" is the message as the server stored it.
 */
public class SendMessageModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private Message deliveredMessage;

    public Message getDeliveredMessage() {
        return deliveredMessage;
    }

    public void setDeliveredMessage(Message deliveredMessage) {
        this.deliveredMessage = deliveredMessage;
    }
}
