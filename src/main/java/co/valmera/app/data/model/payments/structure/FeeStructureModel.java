/*
 * Response wrapper that adds to BaseResponseModel a list of FeeStructure items decoded from the
 * JSON "data" array; Gson leaves the list null when that key is absent.
 */
package co.valmera.app.data.model.payments.structure;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeeStructureModel extends BaseResponseModel {

    @Expose
    @SerializedName(value = "data")
    private ArrayList<FeeStructure> structures;

    public ArrayList<FeeStructure> getStructures() {
        return structures;
    }

    public void setStructures(ArrayList<FeeStructure> structures) {
        this.structures = structures;
    }
}
