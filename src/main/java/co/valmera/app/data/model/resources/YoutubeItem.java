/*
 * Mirrors the parts of a YouTube video resource that Gson needs: a snippet with the title,
 * thumbnails and live broadcast state, and contentDetails with the duration. Each static nested
 * class maps one JSON object level, so a thumbnail url is reached as
 * getSnippet().getThumbnails().getMediumVal().getUrl(). Any step in that chain is null when its
 * key is absent.
 */
package co.valmera.app.data.model.resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video of the YouTube Data API's videos list, with the "snippet" and "contentDetails" parts
 * the app asks for.
 */
public class YoutubeItem {

    /**
     * The values YouTube gives in snippet.liveBroadcastContent.
     */
    public enum LIVE_VIDEO_OPTIONS {
        /**
         * Compare against getValue(), not name(). For LIVE, name() gives "LIVE" but the JSON holds
         * "live", so comparing with name() never matches.
         */
        LIVE("live"), UPCOMING("upcoming"), NONE("none");

        private final String value;

        LIVE_VIDEO_OPTIONS(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    @Expose
    @SerializedName("snippet")
    private Snippet snippet;

    @Expose
    @SerializedName("contentDetails")
    private ContentDetails contentDetails;

    public Snippet getSnippet() {
        return snippet;
    }

    public void setSnippet(Snippet snippet) {
        this.snippet = snippet;
    }

    public ContentDetails getContentDetails() {
        return contentDetails;
    }

    public void setContentDetails(ContentDetails contentDetails) {
        this.contentDetails = contentDetails;
    }

    /**
     * Static, so it can be created without an outer YoutubeItem.
     */
    public static class Snippet {
        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("thumbnails")
        private Thumbnails thumbnails;

        /**
         * Kept as a plain String rather than LIVE_VIDEO_OPTIONS, so any value the server sends
         * still lands here. Match it against an enum constant's getValue().
         */
        @Expose
        @SerializedName("liveBroadcastContent")
        private String liveBroadcastContent;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }

        public void setThumbnails(Thumbnails thumbnails) {
            this.thumbnails = thumbnails;
        }

        public String getLiveBroadcastContent() {
            return liveBroadcastContent;
        }

        public void setLiveBroadcastContent(String liveBroadcastContent) {
            this.liveBroadcastContent = liveBroadcastContent;
        }
    }

    public static class Thumbnails {
        /**
         * Only the "medium" size is read; other thumbnail sizes in the JSON are ignored.
         */
        @Expose
        @SerializedName("medium")
        private Thumbnail mediumVal;

        public Thumbnail getMediumVal() {
            return mediumVal;
        }

        public void setMediumVal(Thumbnail mediumVal) {
            this.mediumVal = mediumVal;
        }
    }

    public static class Thumbnail {
        @Expose
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * duration arrives in ISO 8601 form (for example "PT4M13S"); the add screen rewrites it in
     * place to hh:mm:ss.
     */
    public static class ContentDetails {
        @Expose
        @SerializedName("duration")
        private String duration;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }
}
