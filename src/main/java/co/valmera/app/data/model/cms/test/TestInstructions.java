package co.valmera.app.data.model.cms.test;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The instructions of a CMS test, shown before it starts: its name, size, time allowed in minutes,
 * the instructions text and the sections.
 */
public class TestInstructions {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("totalQuestions")
    private int totalQuestions;

    @Expose
    @SerializedName("duration")
    private int duration;

    @Expose
    @SerializedName("instructions")
    private String instructions;

    @Expose
    @SerializedName("sections")
    private ArrayList<TestSection> sections;

    public String getName() {
        return name;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public int getDuration() {
        return duration;
    }

    public String getInstructions() {
        return instructions;
    }

    public ArrayList<TestSection> getSections() {
        return sections;
    }
}
