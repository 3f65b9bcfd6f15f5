/*
 * Carries one video resource as Gson maps it from JSON, key by key: id and title, the YouTube key
 * and url, thumbnail and duration, two int flags, tags as NameId entries, and who created it and
 * when. It is a plain holder with one getter and one setter per field and no logic, so any rule on
 * the values belongs to the code that fills or reads it.
 */
package co.valmera.app.data.model.resources;

import co.valmera.app.data.model.base.NameId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A video resource: the YouTube key and url, its title, thumbnail and duration, tags, and the
 * isLive and isHidden flags (YesNo values).
 */
public class ResourceItem {

    /**
     * Left at 0 when the JSON has no "id".
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;

    /**
     * Stored as the server's string; nothing here parses it.
     */
    @Expose
    @SerializedName("duration")
    private String duration;

    /**
     * isLive and isHidden are ints, not booleans, and an absent key leaves either one at 0.
     */
    @Expose
    @SerializedName("isLive")
    private int isLive;

    @Expose
    @SerializedName("isHidden")
    private int isHidden;

    /**
     * Null when "tags" is missing from the JSON, so check it before iterating.
     */
    @Expose
    @SerializedName("tags")
    private ArrayList<NameId> tags;

    @Expose
    @SerializedName("createdByName")
    private String createdByName;

    /**
     * A raw string; no date parsing happens here.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public int getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(int isHidden) {
        this.isHidden = isHidden;
    }

    public ArrayList<NameId> getTags() {
        return tags;
    }

    public void setTags(ArrayList<NameId> tags) {
        this.tags = tags;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
