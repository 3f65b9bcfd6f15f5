package co.valmera.app.data.model.enquiry;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of enquiries from the "data" array. The list is null when the key is absent.
 */
public class EnquiryListModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private ArrayList<Enquiry> enquiries;

    public ArrayList<Enquiry> getEnquiries() {
        return enquiries;
    }

    public void setEnquiries(ArrayList<Enquiry> enquiries) {
        this.enquiries = enquiries;
    }
}
