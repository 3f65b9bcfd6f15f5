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
     * The result of a submitted test: the attempt's id (for the solutions), seconds taken, marks
     * and the count of correct, incorrect and unanswered questions.
     */
    public class SubmitTestData {

        @Expose
        @SerializedName("studentTestId")
        private String studentTestId;

        @Expose
        @SerializedName("timeTaken")
        private long timeTaken;

        @Expose
        @SerializedName("score")
        private int score;

        @Expose
        @SerializedName("maxMarks")
        private int maxMarks;

        @Expose
        @SerializedName("correct")
        private int correct;

        @Expose
        @SerializedName("incorrect")
        private int incorrect;

        @Expose
        @SerializedName("unanswered")
        private int unanswered;

        public String getStudentTestId() {
            return studentTestId;
        }

        public long getTimeTaken() {
            return timeTaken;
        }

        public int getScore() {
            return score;
        }

        public int getMaxMarks() {
            return maxMarks;
        }

        public int getCorrect() {
            return correct;
        }

        public int getIncorrect() {
            return incorrect;
        }

        public int getUnanswered() {
            return unanswered;
        }
    }
}
