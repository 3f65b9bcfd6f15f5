/*
 * Gson target for a homework list response: JSON "data" holds a "homeworks" array parsed into
 * HomeworkItem objects and reached by getHomeWorksModel().getHomeworks().
 */
package co.valmera.app.data.model.homework;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeworkModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private HomeWorksModel homeWorksModel;

    public HomeWorksModel getHomeWorksModel() {
        return homeWorksModel;
    }

    public void setHomeWorksModel(HomeWorksModel homeWorksModel) {
        this.homeWorksModel = homeWorksModel;
    }

    public class HomeWorksModel{


        /**
         * Elements are HomeworkItem rather than Homework, so parsed entries share a type with
         * items built through HomeworkItem's date constructor.
         */
        @Expose
        @SerializedName("homeworks")
        private ArrayList<HomeworkItem> homeworks;

        public ArrayList<HomeworkItem> getHomeworks() {
            return homeworks;
        }

        public void setHomeworks(ArrayList<HomeworkItem> homeworks) {
            this.homeworks = homeworks;
        }
    }
}
