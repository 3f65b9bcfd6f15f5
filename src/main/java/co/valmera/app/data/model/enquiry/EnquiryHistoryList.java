/*
 * Wraps a server response whose data key holds a JSON array of enquiry history entries, alongside
 * what BaseResponseModel carries; the setter returns this so it can be chained.
 */
package co.valmera.app.data.model.enquiry;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EnquiryHistoryList extends BaseResponseModel {

    @SerializedName("data")
    @Expose
    private ArrayList<EnquiryHistory> enquiryHistoryList;

    public ArrayList<EnquiryHistory> getEnquiryHistoryList() {
        return enquiryHistoryList;
    }

    public EnquiryHistoryList setEnquiryHistoryList(ArrayList<EnquiryHistory> enquiryHistoryList) {
        this.enquiryHistoryList = enquiryHistoryList;
        return this;
    }
}
