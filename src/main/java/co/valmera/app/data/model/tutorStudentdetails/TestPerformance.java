/*
 * Adds a name, scored marks and a percentage to the test fields inherited from TestBaseModel; one
 * entry of the "testPerformance" list in StudentDetails.
 */
package co.valmera.app.data.model.tutorStudentdetails;

import co.valmera.app.data.model.base.TestBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestPerformance extends TestBaseModel {

    @Expose
    @SerializedName(value = "name")
    private String name;

    /**
     * Scored marks are a nullable Float while percentage is a primitive float, so a missing score
     * reads as null but a missing percentage as 0.0.
     */
    @Expose
    @SerializedName(value = "scoredMarks")
    private Float scoredMarks;

    /**
     * Taken as sent; nothing here derives it from the scored marks.
     */
    @Expose
    @SerializedName(value = "percentage")
    private float percentage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getScoredMarks() {
        return scoredMarks;
    }

    public void setScoredMarks(Float scoredMarks) {
        this.scoredMarks = scoredMarks;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }
}
