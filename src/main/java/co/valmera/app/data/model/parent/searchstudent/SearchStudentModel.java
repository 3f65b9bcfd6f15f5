/*
 * Gson response wrapper that maps the "data" JSON array to a list of StudentBaseModel entries,
 * read through getStudentsList; the list is null if the response has no "data" key.
 */
package co.valmera.app.data.model.parent.searchstudent;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.StudentBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchStudentModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private ArrayList<StudentBaseModel> studentsList;

    public ArrayList<StudentBaseModel> getStudentsList() {
        return studentsList;
    }

    public void setStudentsList(ArrayList<StudentBaseModel> studentsList) {
        this.studentsList = studentsList;
    }
}
