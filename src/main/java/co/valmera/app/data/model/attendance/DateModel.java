/*
 * Gson response model whose only own field is the "data" array of date strings, exposed as
 * markedDates; it is null when the key is missing.
 */
package co.valmera.app.data.model.attendance;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DateModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private ArrayList<String> markedDates;

    public ArrayList<String> getMarkedDates() {
        return markedDates;
    }

    public void setMarkedDates(ArrayList<String> markedDates) {
        this.markedDates = markedDates;
    }
}
