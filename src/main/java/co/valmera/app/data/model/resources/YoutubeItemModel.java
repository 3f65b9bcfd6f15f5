package co.valmera.app.data.model.resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The YouTube Data API's videos list response; only its "items" are read.
 */
public class YoutubeItemModel {

    @Expose
    @SerializedName("items")
    private ArrayList<YoutubeItem> youtubeItems;

    public ArrayList<YoutubeItem> getYoutubeItems() {
        return youtubeItems;
    }

    public void setYoutubeItems(ArrayList<YoutubeItem> youtubeItems) {
        this.youtubeItems = youtubeItems;
    }
}
