/*
 * Gson maps the "data" object of an add-student error response into the inner AddStudentError,
 * which holds two lists of student records: those reported as duplicates and those with invalid
 * contacts. The shared response fields come from BaseResponseModel.
 */
package co.valmera.app.data.model.student;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.StudentBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddStudentErrorModel extends BaseResponseModel {
    @Expose
    @SerializedName("data")
    private AddStudentError addStudentError;

    public AddStudentError getAddStudentError() {
        return addStudentError;
    }

    public void setAddStudentError(AddStudentError addStudentError) {
        this.addStudentError = addStudentError;
    }


    /**
     * This is a non-static inner class, so creating one with new needs an enclosing
     * AddStudentErrorModel instance.
     */
    public class AddStudentError {
        @Expose
        @SerializedName("duplicateStudents")
        private ArrayList<StudentBaseModel> duplicateStudents;
        @Expose
        @SerializedName("invalidContacts")
        private ArrayList<StudentBaseModel> invalidContacts;

        public ArrayList<StudentBaseModel> getDuplicateStudents() {
            return duplicateStudents;
        }

        public void setDuplicateStudents(ArrayList<StudentBaseModel> duplicateStudents) {
            this.duplicateStudents = duplicateStudents;
        }

        public ArrayList<StudentBaseModel> getInvalidContacts() {
            return invalidContacts;
        }

        public void setInvalidContacts(ArrayList<StudentBaseModel> invalidContacts) {
            this.invalidContacts = invalidContacts;
        }
    }
}
