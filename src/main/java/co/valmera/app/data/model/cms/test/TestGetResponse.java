package co.valmera.app.data.model.cms.test;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of starting a CMS test, handed whole to the test-taking screen: "data" is the test.
 */
public class TestGetResponse extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private SingleTest singleTest;

    public SingleTest getSingleTest() {
        return singleTest;
    }
}
