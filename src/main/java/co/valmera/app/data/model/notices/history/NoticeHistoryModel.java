/*
 * Gson response wrapper whose "data" array is parsed into NoticeHistoryItem objects, alongside
 * whatever BaseResponseModel holds; data stays null when the key is absent.
 */
package co.valmera.app.data.model.notices.history;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NoticeHistoryModel extends BaseResponseModel {
    @Expose
    @SerializedName("data")
    private ArrayList<NoticeHistoryItem> data;

    public ArrayList<NoticeHistoryItem> getData() {
        return data;
    }

    public void setData(ArrayList<NoticeHistoryItem> data) {
        this.data = data;
    }
}
