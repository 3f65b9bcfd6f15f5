package co.valmera.app.data.model.cms.submit;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of evaluating a submitted CMS test; "data" is the result.
 */
public class SubmitTestResponse extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private SubmitTestData data;

    public SubmitTestData getData() {
        return data;
    }

    public void setData(SubmitTestData data) {
        this.data = data;
    }

    /**
     * The result of a submitted test. No caller reads its fields yet.
     */
    public class SubmitTestData {
    }
}
