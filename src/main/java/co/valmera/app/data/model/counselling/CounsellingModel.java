/*
 * Parses one page of counselling content from the "data" object into a heading and a list of
 * videos. Each video has a name, a description, a watch link, a thumbnail and a duration text.
 * Both nested types are inner classes that Gson fills from their JSON keys, and any absent key
 * leaves its field null.
 */
package co.valmera.app.data.model.counselling;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of counselling videos. "data" holds an HTML heading and the page's videos.
 */
public class CounsellingModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private CounsellingData counsellingData;

    public CounsellingData getCounsellingData() {
        return counsellingData;
    }

    public void setCounsellingData(CounsellingData counsellingData) {
        this.counsellingData = counsellingData;
    }

    /**
     * videosList is read from the key "videos"; it is null, not empty, when that key is missing,
     * so check it before iterating.
     */
    public class CounsellingData {
        @Expose
        @SerializedName("heading")
        private String heading;

        @Expose
        @SerializedName("videos")
        private ArrayList<CounsellingVideo> videosList;

        public String getHeading() {
            return heading;
        }

        public void setHeading(String heading) {
            this.heading = heading;
        }

        public ArrayList<CounsellingVideo> getVideosList() {
            return videosList;
        }

        public void setVideosList(ArrayList<CounsellingVideo> videosList) {
            this.videosList = videosList;
        }
    }

    /**
     * A YouTube video: url is the watch link the player takes its id from.
     */
    public class CounsellingVideo {
        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("description")
        private String description;

        /**
         * Kept as the full link text as sent; nothing here extracts or checks an id from it.
         */
        @Expose
        @SerializedName("url")
        private String url;

        @Expose
        @SerializedName("thumbnail")
        private String thumbnail;

        /**
         * Duration arrives and stays as text rather than a number, so it is neither parsed nor
         * validated here.
         */
        @Expose
        @SerializedName("duration")
        private String duration;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }
}
