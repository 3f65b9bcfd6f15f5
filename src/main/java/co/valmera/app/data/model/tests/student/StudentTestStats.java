/*
 * Holds one student's result for a test beside figures for the whole test, as Gson fills them from
 * a JSON object that StudentTestStatsModel carries under "data". Each field only passes through a
 * plain getter and setter, so nothing is computed or checked here. The annotations bind fields to
 * JSON keys, so Java names can change but key strings must match the server.
 */
package co.valmera.app.data.model.tests.student;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentTestStats {
    /**
     * Primitive doubles read as 0.0 when their key is missing or null, so an absent average looks
     * the same as a real zero.
     */
    @Expose
    @SerializedName(value = "avgMarks")
    private double avgMarks;

    @Expose
    @SerializedName(value = "maxMarks")
    private double maxMarks;

    @Expose
    @SerializedName(value = "maxScoredMarks")
    private double maxScoredMarks;

    /**
     * Unlike the doubles above, this boxed Float stays null when "scoredMarks" is absent, so
     * unboxing it needs a null check first.
     */
    @Expose
    @SerializedName(value = "scoredMarks")
    private Float scoredMarks;

    /**
     * Times and grades are kept as the raw strings sent, never parsed here.
     */
    @Expose
    @SerializedName(value = "avgTimeTaken")
    private String avgTimeTaken;

    @Expose
    @SerializedName(value = "avgGrade")
    private String avgGrade;

    /**
     * The field name differs from its JSON key "timeTaken", as "yourGrade" does below; renaming
     * the field is harmless, editing the key string is not.
     */
    @Expose
    @SerializedName(value = "timeTaken")
    private String studentTimeTaken;

    @Expose
    @SerializedName(value = "yourGrade")
    private String studentObtainedGrade;

    @Expose
    @SerializedName(value = "solutionUrl")
    private String solutionUrl;

    public double getAvgMarks() {
        return avgMarks;
    }

    public void setAvgMarks(double avgMarks) {
        this.avgMarks = avgMarks;
    }

    public double getMaxMarks() {
        return maxMarks;
    }

    public void setMaxMarks(double maxMarks) {
        this.maxMarks = maxMarks;
    }

    public double getMaxScoredMarks() {
        return maxScoredMarks;
    }

    public void setMaxScoredMarks(double maxScoredMarks) {
        this.maxScoredMarks = maxScoredMarks;
    }

    public Float getScoredMarks() {
        return scoredMarks;
    }

    public void setScoredMarks(Float scoredMarks) {
        this.scoredMarks = scoredMarks;
    }

    public String getAvgTimeTaken() {
        return avgTimeTaken;
    }

    public void setAvgTimeTaken(String avgTimeTaken) {
        this.avgTimeTaken = avgTimeTaken;
    }

    public String getAvgGrade() {
        return avgGrade;
    }

    public void setAvgGrade(String avgGrade) {
        this.avgGrade = avgGrade;
    }

    public String getStudentTimeTaken() {
        return studentTimeTaken;
    }

    public void setStudentTimeTaken(String studentTimeTaken) {
        this.studentTimeTaken = studentTimeTaken;
    }

    public String getStudentObtainedGrade() {
        return studentObtainedGrade;
    }

    public void setStudentObtainedGrade(String studentObtainedGrade) {
        this.studentObtainedGrade = studentObtainedGrade;
    }

    public String getSolutionUrl() {
        return solutionUrl;
    }

    public void setSolutionUrl(String solutionUrl) {
        this.solutionUrl = solutionUrl;
    }
}
