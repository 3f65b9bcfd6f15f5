/*
 * Sign-in details for the student role: the common session data plus course, institution, a
 * student id and the linked parents. UserLoginDetails' parsers set these fields one at a time;
 * Gson does not map the whole object.
 */
package co.valmera.app.data.model.login_signup_otp;

import co.valmera.app.data.model.base.UserBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudentLoginDetails extends UserLoginDetails {
    @SerializedName("course")
    @Expose
    private String course;

    @SerializedName("institution")
    @Expose
    private String institution;

    @SerializedName("parents")
    @Expose
    private ArrayList<UserBaseModel> parents;

    /**
     * Holds -1 when the parsers find a JSON null for "studentId".
     */
    @SerializedName("studentId")
    @Expose
    private int studentId;

    public static final String STUDENT_ID_KEY = "studentId";
    public static final String PARENTS_KEY = "parents";
    public static final String INSTITUTION_KEY = "institution";
    public static final String COURSE_KEY = "course";

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getInstitution() {
        return institution;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public ArrayList<UserBaseModel> getParents() {
        return parents;
    }

    public void setParents(ArrayList<UserBaseModel> parents) {
        this.parents = parents;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }
}
