/*
 * Reads the success response for creating a test, whose "data" object carries the new batchTestId
 * inside the inner CreateTestOk.
 */
package co.valmera.app.data.model.tests;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateTestOkModel extends BaseResponseModel {
    @Expose
    @SerializedName("data")
    private CreateTestOk createTest;

    public CreateTestOk getCreateTest() {
        return createTest;
    }

    public void setCreateTest(CreateTestOk createTest) {
        this.createTest = createTest;
    }

    public class CreateTestOk {
        @Expose
        @SerializedName("batchTestId")
        private int batchTestId;

        public int getBatchTestId() {
            return batchTestId;
        }

        public void setBatchTestId(int batchTestId) {
            this.batchTestId = batchTestId;
        }
    }
}
