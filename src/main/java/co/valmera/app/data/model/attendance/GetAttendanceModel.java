/*
 * Gson response model that wraps one AttendanceItemModel object found under the JSON key "data".
 * The accessors only read and replace that reference, which is null if the key is absent.
 */
package co.valmera.app.data.model.attendance;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAttendanceModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private AttendanceItemModel attendanceItemModel;

    public AttendanceItemModel getAttendanceItemModel() {
        return attendanceItemModel;
    }

    public void setAttendanceItemModel(AttendanceItemModel attendanceItemModel) {
        this.attendanceItemModel = attendanceItemModel;
    }
}
