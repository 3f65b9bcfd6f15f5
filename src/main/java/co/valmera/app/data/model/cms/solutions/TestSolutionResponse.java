package co.valmera.app.data.model.cms.solutions;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the test solutions call; only "data" is handed to the solutions screen.
 */
public class TestSolutionResponse extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private TestSolutionData data;

    public TestSolutionData getData() {
        return data;
    }

    public void setData(TestSolutionData data) {
        this.data = data;
    }

    /**
     * The solutions of a test. The solutions screen reads no field of it yet.
     */
    public class TestSolutionData {
    }
}
