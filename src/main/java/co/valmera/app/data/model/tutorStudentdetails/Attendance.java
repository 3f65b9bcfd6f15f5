/*
 * Pairs a total class count with an attended count, read from the "attendance" object inside
 * StudentDetails.
 */
package co.valmera.app.data.model.tutorStudentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attendance {

    /**
     * Boxed Integers stay null when a key is missing, so a rate such as 18 of 20 giving 90% needs
     * both non-null and a non-zero total before dividing.
     */
    @Expose
    @SerializedName(value = "totalClasses")
    private Integer totalClasses;
    @Expose
    @SerializedName(value = "classesAttended")
    private Integer classesAttended;

    public Integer getTotalClasses() {
        return totalClasses;
    }

    public void setTotalClasses(Integer totalClasses) {
        this.totalClasses = totalClasses;
    }

    public Integer getClassesAttended() {
        return classesAttended;
    }

    public void setClassesAttended(Integer classesAttended) {
        this.classesAttended = classesAttended;
    }

}
