/*
 * Unwraps the instructions call in two levels, so a caller reads
 * getTestInstructionsData().getTestInstructions() to reach the TestInstructions object.
 */
package co.valmera.app.data.model.cms.test;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the test instructions call: "data.instructions" is the test's instructions.
 */
public class TestInstructionsResponse extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private TestInstructionsData testInstructionsData;

    public TestInstructionsData getTestInstructionsData() {
        return testInstructionsData;
    }

    public void setTestInstructionsData(TestInstructionsData testInstructionsData) {
        this.testInstructionsData = testInstructionsData;
    }

    /**
     * Either level is null when its key is absent, so check both levels before reading the
     * instructions.
     */
    public class TestInstructionsData {
        @Expose
        @SerializedName("instructions")
        private TestInstructions testInstructions;

        public TestInstructions getTestInstructions() {
            return testInstructions;
        }

        public void setTestInstructions(TestInstructions testInstructions) {
            this.testInstructions = testInstructions;
        }
    }
}
