/*
 * Splits a batch's tests into past and ongoing lists of TestBaseModel. Gson maps them from the
 * "past" and "ongoing" keys of the response's "data" object into the inner BatchTest.
 */
package co.valmera.app.data.model.tests;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.TestBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BatchTestModel extends BaseResponseModel {
    @Expose
    @SerializedName("data")
    private BatchTest batchTests;

    public BatchTest getBatchTests() {
        return batchTests;
    }

    public void setBatchTests(BatchTest batchTests) {
        this.batchTests = batchTests;
    }


    public class BatchTest {
        @Expose
        @SerializedName("past")
        private ArrayList<TestBaseModel> pastTests;
        @Expose
        @SerializedName("ongoing")
        private ArrayList<TestBaseModel> ongoingTests;

        public ArrayList<TestBaseModel> getOngoingTests() {
            return ongoingTests;
        }

        public void setOngoingTests(ArrayList<TestBaseModel> ongoingTests) {
            this.ongoingTests = ongoingTests;
        }

        public ArrayList<TestBaseModel> getPastTests() {
            return pastTests;
        }

        public void setPastTests(ArrayList<TestBaseModel> pastTests) {
            this.pastTests = pastTests;
        }
    }
}
