/*
 * Response model whose "data" array Gson parses into a list of NameId entries, with the shared
 * response fields inherited from BaseResponseModel.
 */
package co.valmera.app.data.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This class is model for parsing API response
 */

public class NameIdModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private ArrayList<NameId> list;

    public ArrayList<NameId> getList() {
        return list;
    }

    public void setList(ArrayList<NameId> list) {
        this.list = list;
    }

}
