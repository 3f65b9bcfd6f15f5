/*
 * Wraps a dashboard response so its "data" object is read into a TutorDashboard, next to fields
 * inherited from BaseResponseModel.
 */
package co.valmera.app.data.model.tutordashboard;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TutorDashboardModel extends BaseResponseModel {
    /**
     * Null when "data" is absent, so read it before any count.
     */
    @Expose
    @SerializedName(value = "data")
    private TutorDashboard tutorDashboard;

    public TutorDashboard getTutorDashboard() {
        return tutorDashboard;
    }

    public void setTutorDashboard(TutorDashboard tutorDashboard) {
        this.tutorDashboard = tutorDashboard;
    }
}
