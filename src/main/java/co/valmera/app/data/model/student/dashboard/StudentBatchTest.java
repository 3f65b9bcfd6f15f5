package co.valmera.app.data.model.student.dashboard;

import co.valmera.app.data.model.tutorStudentdetails.TestPerformance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A test of a batch with the student's result: TestPerformance's fields plus the test's maximum
 * marks. scoredMarks stays null when the student was absent.
 */
public class StudentBatchTest extends TestPerformance {

    @Expose
    @SerializedName("maxMarks")
    private int maxMarks;

    public int getMaxMarks() {
        return maxMarks;
    }

    public void setMaxMarks(int maxMarks) {
        this.maxMarks = maxMarks;
    }
}
