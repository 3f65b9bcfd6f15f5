/*
 * Reads a student-list response whose "data" object fills the inner StudentList with an array of
 * student records and a separate studentsCount number. The count is taken from the response as
 * sent, not computed from the list, and nothing here keeps the two in step.
 */
package co.valmera.app.data.model.studentlist;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.StudentBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudentListModel extends BaseResponseModel {
    @Expose
    @SerializedName("data")
    private StudentList studentsList;

    public StudentList getStudentsList() {
        return studentsList;
    }

    public void setStudentsList(StudentList studentsList) {
        this.studentsList = studentsList;
    }


    /**
     * This is a non-static inner class, so creating one with new needs an enclosing
     * StudentListModel instance.
     */
    public class StudentList {
        @Expose
        @SerializedName("students")
        private ArrayList<StudentBaseModel> students;
        @Expose
        @SerializedName("studentsCount")
        private int studentsCount;

        public ArrayList<StudentBaseModel> getStudents() {
            return students;
        }

        public void setStudents(ArrayList<StudentBaseModel> students) {
            this.students = students;
        }

        public int getStudentsCount() {
            return studentsCount;
        }

        public void setStudentsCount(int studentsCount) {
            this.studentsCount = studentsCount;
        }
    }
}
