/*
 * Gson reads the topics in the response's "data" object into two lists of Topic held by the inner
 * Topics. One list is filled from the "byTutor" key and the other from the "byXprep" key.
 */
package co.valmera.app.data.model.tests;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TopicsModel extends BaseResponseModel {
    @Expose
    @SerializedName("data")
    private Topics topics;

    public Topics getTopics() {
        return topics;
    }

    public void setTopics(Topics topics) {
        this.topics = topics;
    }


    public class Topics {
        @Expose
        @SerializedName("byXprep")
        private ArrayList<Topic> otherTopics;
        @Expose
        @SerializedName("byTutor")
        private ArrayList<Topic> tutorTopics;

        public ArrayList<Topic> getOtherTopics() {
            return otherTopics;
        }

        public void setOtherTopics(ArrayList<Topic> otherTopics) {
            this.otherTopics = otherTopics;
        }

        public ArrayList<Topic> getTutorTopics() {
            return tutorTopics;
        }

        public void setTutorTopics(ArrayList<Topic> tutorTopics) {
            this.tutorTopics = tutorTopics;
        }
    }
}
