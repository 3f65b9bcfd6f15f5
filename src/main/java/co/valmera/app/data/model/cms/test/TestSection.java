package co.valmera.app.data.model.cms.test;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A section of a CMS test: its name, how many questions it has and, once the test has started or
 * in the solutions, the questions themselves.
 */
public class TestSection {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("totalQuestions")
    private int totalQuestions;

    @Expose
    @SerializedName("questions")
    private ArrayList<TestQuestion> questions;

    public String getName() {
        return name;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public ArrayList<TestQuestion> getQuestions() {
        return questions;
    }
}
