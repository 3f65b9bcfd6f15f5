/*
 * Holds the month list and the attended and total counts that Gson reads from one response. It has
 * no behaviour beyond field access.
 */
package co.valmera.app.data.model.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The months in which a student has attendance, with the classes attended out of the total.
 */
public class StudentAttendanceMonths {

    @Expose
    @SerializedName("months")
    private ArrayList<String> attendanceMonths;

    @Expose
    @SerializedName("classesAttended")
    private int classesAttended;

    /**
     * Both counts are ints, so a response that lacks either key leaves it at 0. A caller that
     * divides classesAttended by totalClasses gets, for example, 0.75 from 12 of 16, and has to
     * handle a total of 0.
     */
    @Expose
    @SerializedName("totalClasses")
    private int totalClasses;

    public ArrayList<String> getAttendanceMonths() {
        return attendanceMonths;
    }

    public void setAttendanceMonths(ArrayList<String> attendanceMonths) {
        this.attendanceMonths = attendanceMonths;
    }

    public int getClassesAttended() {
        return classesAttended;
    }

    public void setClassesAttended(int classesAttended) {
        this.classesAttended = classesAttended;
    }

    public int getTotalClasses() {
        return totalClasses;
    }

    public void setTotalClasses(int totalClasses) {
        this.totalClasses = totalClasses;
    }
}
