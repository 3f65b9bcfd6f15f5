/*
 * Adds to the shared batch fields what the student's batch list shows: the owner's name and
 * picture, and the weekly schedule as Timing entries. Gson fills these together with the inherited
 * fields from one JSON object, and the class adds no logic of its own.
 */
package co.valmera.app.data.model.batch.student;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.overview.Timing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A batch as a student sees it in the list: the batch fields plus its owner and weekly timings.
 */
public class StudentBatchList extends BatchBaseModel {

    @Expose
    @SerializedName("ownerName")
    private String ownerName;

    @Expose
    @SerializedName("ownerImageUrl")
    private String ownerImageUrl;

    /**
     * Null when the response has no timings key; each entry is one weekly slot.
     */
    @Expose
    @SerializedName("timings")
    private ArrayList<Timing> timings;

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerImageUrl() {
        return ownerImageUrl;
    }

    public void setOwnerImageUrl(String ownerImageUrl) {
        this.ownerImageUrl = ownerImageUrl;
    }

    public ArrayList<Timing> getTimings() {
        return timings;
    }

    public void setTimings(ArrayList<Timing> timings) {
        this.timings = timings;
    }
}
