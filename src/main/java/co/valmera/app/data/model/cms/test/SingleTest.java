package co.valmera.app.data.model.cms.test;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The test a student starts, handed to the test-taking presenter: its sections with their
 * questions, the student's attempt id and the time allowed in minutes. The chosen answers are kept
 * on the questions and sent back with it on submit.
 */
public class SingleTest {

    @Expose
    @SerializedName("testId")
    private String testId;

    @Expose
    @SerializedName("studentTestId")
    private String studentTestId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("duration")
    private int duration;

    @Expose
    @SerializedName("maxMarks")
    private int maxMarks;

    @Expose
    @SerializedName("sections")
    private ArrayList<TestSection> sections;

    public String getTestId() {
        return testId;
    }

    public String getStudentTestId() {
        return studentTestId;
    }

    public String getName() {
        return name;
    }

    public int getDuration() {
        return duration;
    }

    public int getMaxMarks() {
        return maxMarks;
    }

    public ArrayList<TestSection> getSections() {
        return sections;
    }
}
