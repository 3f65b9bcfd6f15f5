package co.valmera.app.data.model.cms.test;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One question of a CMS test. "answer" is the id of the option the student chose (null while
 * unanswered); the solutions add the correct option and the worked solution. markedForReview is
 * kept on the device only.
 */
public class TestQuestion {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("paragraph")
    private String paragraph;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("options")
    private ArrayList<TestOption> options;

    @Expose
    @SerializedName("answer")
    private Integer answer;

    @Expose
    @SerializedName("correctOptionId")
    private Integer correctOptionId;

    @Expose
    @SerializedName("solution")
    private String solution;

    private transient boolean markedForReview;

    public int getId() {
        return id;
    }

    public String getParagraph() {
        return paragraph;
    }

    public String getText() {
        return text;
    }

    public ArrayList<TestOption> getOptions() {
        return options;
    }

    public Integer getAnswer() {
        return answer;
    }

    public void setAnswer(Integer answer) {
        this.answer = answer;
    }

    public Integer getCorrectOptionId() {
        return correctOptionId;
    }

    public String getSolution() {
        return solution;
    }

    public boolean isMarkedForReview() {
        return markedForReview;
    }

    public void setMarkedForReview(boolean markedForReview) {
        this.markedForReview = markedForReview;
    }
}
