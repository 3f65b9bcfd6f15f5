package co.valmera.app.data.model.cms.solutions;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.cms.test.TestSection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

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
     * The solutions of a test: its sections, each question with the student's answer, the correct
     * option and the worked solution.
     */
    public class TestSolutionData {

        @Expose
        @SerializedName("sections")
        private ArrayList<TestSection> sections;

        public ArrayList<TestSection> getSections() {
            return sections;
        }
    }
}
