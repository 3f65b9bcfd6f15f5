/*
 * Gson target for a single-homework response, read as getHomeworkDetailData().getHomeworkDetail()
 * to match JSON "data" and then "homework". Each step is null when its key is missing.
 */
package co.valmera.app.data.model.homework;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeworkDetailModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private HomeworkDetailData homeworkDetailData;

    public HomeworkDetailData getHomeworkDetailData() {
        return homeworkDetailData;
    }

    public void setHomeworkDetailData(HomeworkDetailData homeworkDetailData) {
        this.homeworkDetailData = homeworkDetailData;
    }

    /**
     * Non-static inner class, so it holds a reference to its enclosing HomeworkDetailModel.
     */
    public class HomeworkDetailData{
        @Expose
        @SerializedName("homework")
        private HomeworkDetail homeworkDetail;

        public HomeworkDetail getHomeworkDetail() {
            return homeworkDetail;
        }

        public void setHomeworkDetail(HomeworkDetail homeworkDetail) {
            this.homeworkDetail = homeworkDetail;
        }
    }
}
