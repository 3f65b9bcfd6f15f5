/*
 * Wraps a server response whose data key holds a JSON array of enquiry activities, adding that
 * list to what BaseResponseModel carries; Gson leaves the list null when the key is absent.
 */
package co.valmera.app.data.model.enquiry;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EnquiryActivityListModel extends BaseResponseModel{

    @SerializedName("data")
    @Expose
    private ArrayList<EnquiryActivity> enquiryActivities;

    public ArrayList<EnquiryActivity> getEnquiryActivities() {
        return enquiryActivities;
    }

    public void setEnquiryActivities(ArrayList<EnquiryActivity> enquiryActivities) {
        this.enquiryActivities = enquiryActivities;
    }
}
