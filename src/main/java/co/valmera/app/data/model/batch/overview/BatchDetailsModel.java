/*
 * Maps the response for a single batch's overview. Under "data" sit attendance tallies,
 * announcements, a study-material URL, the student list, a student count and timings, all of which
 * Gson fills into the nested BatchDetails object. The model only stores these values: nothing here
 * checks present plus absent against currentStudentsCount or against the size of the student list.
 */
package co.valmera.app.data.model.batch.overview;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.notices.history.NoticeHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BatchDetailsModel extends BaseResponseModel {
    @SerializedName("data")
    @Expose
    private BatchDetails batchDetails;

    public BatchDetails getBatchDetails() {
        return batchDetails;
    }

    public void setBatchDetails(BatchDetails batchDetails) {
        this.batchDetails = batchDetails;
    }

    public class BatchDetails {
        /**
         * The Java names differ from the JSON keys: presentNo fills presentStudents and absentNo
         * fills absentStudents. Both are ints, so each reads 0 when its key is absent.
         */
        @SerializedName("presentNo")
        @Expose
        private int presentStudents;

        @SerializedName("absentNo")
        @Expose
        private int absentStudents;

        /**
         * Announcements reuse the NoticeHistory type and are read from the singular key
         * "announcement".
         */
        @SerializedName("announcement")
        @Expose
        private ArrayList<NoticeHistory> announcements;

        /**
         * Kept as a raw string; nothing here parses or checks it as a URL.
         */
        @SerializedName("batchStudyMaterialUrl")
        @Expose
        private String batchStudyMaterialUrl;

        @SerializedName("students")
        @Expose
        private ArrayList<StudentBaseModel> students;

        /**
         * A plain int here, unlike BatchList's nullable Integer, so a missing count cannot be told
         * apart from a count of zero.
         */
        @SerializedName("currentStudentsCount")
        @Expose
        private int currentStudentsCount;

        /**
         * Timing has no import, so it resolves to a type in this package. The list stays null if
         * the key is absent.
         */
        @SerializedName("timings")
        @Expose
        private ArrayList<Timing> timings;

        public ArrayList<Timing> getTimings() {
            return timings;
        }

        public void setTimings(ArrayList<Timing> timings) {
            this.timings = timings;
        }

        public String getBatchStudyMaterialUrl() {
            return batchStudyMaterialUrl;
        }

        public void setBatchStudyMaterialUrl(String batchStudyMaterialUrl) {
            this.batchStudyMaterialUrl = batchStudyMaterialUrl;
        }

        public ArrayList<NoticeHistory> getAnnouncements() {
            return announcements;
        }

        public void setAnnouncements(ArrayList<NoticeHistory> announcements) {
            this.announcements = announcements;
        }

        public int getPresentStudents() {
            return presentStudents;
        }

        public void setPresentStudents(int presentStudents) {
            this.presentStudents = presentStudents;
        }

        public int getAbsentStudents() {
            return absentStudents;
        }

        public void setAbsentStudents(int absentStudents) {
            this.absentStudents = absentStudents;
        }

        public ArrayList<StudentBaseModel> getStudents() {
            return students;
        }

        public void setStudents(ArrayList<StudentBaseModel> students) {
            this.students = students;
        }

        public int getCurrentStudentsCount() {
            return currentStudentsCount;
        }

        public void setCurrentStudentsCount(int currentStudentsCount) {
            this.currentStudentsCount = currentStudentsCount;
        }
    }
}
