/*
 * A mutable holder that UrlMetaLoader fills while parsing a page and then hands to the callback.
 */
package co.valmera.app.utils.linkpreview;

import java.util.ArrayList;
import java.util.List;

/**
 * What a page says about itself: title, description, canonical URL and images.
 */
public class UrlMetaData {

    private String url;
    private String title;
    private String description;
    private final List<String> images = new ArrayList<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the live list itself, never null, so the parser adds images through it.
     */
    public List<String> getImages() {
        return images;
    }

    /**
     * An empty string counts as missing, so blank title and description with no images still make
     * this true.
     */
    boolean isEmpty() {
        return (title == null || title.isEmpty()) && (description == null || description.isEmpty()) && images.isEmpty();
    }
}
