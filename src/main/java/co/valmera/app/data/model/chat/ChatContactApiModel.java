/*
 * Wraps a response whose JSON data array Gson maps into the list of ChatContact entries returned
 * by getContacts(), or null when no data key is present.
 */
package co.valmera.app.data.model.chat;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChatContactApiModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private ArrayList<ChatContact> contacts;

    public ArrayList<ChatContact> getContacts() {
        return contacts;
    }

    public void setContacts(ArrayList<ChatContact> contacts) {
        this.contacts = contacts;
    }
}
