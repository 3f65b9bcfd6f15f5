/*
 * Wraps a caretaker listing: Gson maps the JSON data object onto the inner GetCaretakers, whose
 * caretakers array becomes a list of TutorBaseModel entries. Callers go through getGetCaretakers()
 * and then getCaretakerList(), and either step yields null if its key is missing.
 */
package co.valmera.app.data.model.caretaker;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.TutorBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetCaretakersModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private GetCaretakers getCaretakers;

    public GetCaretakers getGetCaretakers() {
        return getCaretakers;
    }

    public void setGetCaretakers(GetCaretakers getCaretakers) {
        this.getCaretakers = getCaretakers;
    }

    public class GetCaretakers {

        @Expose
        @SerializedName("caretakers")
        private ArrayList<TutorBaseModel> caretakerList;

        public ArrayList<TutorBaseModel> getCaretakerList() {
            return caretakerList;
        }

        public void setCaretakerList(ArrayList<TutorBaseModel> caretakerList) {
            this.caretakerList = caretakerList;
        }
    }
}
