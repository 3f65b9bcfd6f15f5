package co.valmera.app.data.model.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The tutor's fee history row, named after the student who paid.
 */
public class T_FeeHistoryItem extends FeeHistoryItem {

    @Expose
    @SerializedName("studentName")
    private String studentName;

    /**
     * For this subtype the main name is the student's name. It is null if "studentName" was
     * absent.
     */
    @Override
    public String getMainName() {
        return getStudentName();
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
