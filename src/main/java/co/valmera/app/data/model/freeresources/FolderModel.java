/*
 * Holds one study material folder as Gson parses it from a listing, with each tag as a NameId
 * pair. Unlike Attachment it is not Parcelable, so it cannot go into an Intent or Bundle as it is.
 */
package co.valmera.app.data.model.freeresources;

import co.valmera.app.data.model.base.NameId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A study material folder as listed: its id, name, tags and who made it when.
 */
public class FolderModel {

    /**
     * An int, so a listing entry without an "id" key reads as 0.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Null, not empty, when the folder has no "tags" key.
     */
    @Expose
    @SerializedName("tags")
    private ArrayList<NameId> tags;

    @Expose
    @SerializedName("createdByName")
    private String createdByName;

    /**
     * Kept as the server's text; nothing here parses it as a date.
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
