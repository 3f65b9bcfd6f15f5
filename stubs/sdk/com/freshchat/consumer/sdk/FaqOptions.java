/*
 * Stand-in for com.freshchat.consumer.sdk.FaqOptions (Freshchat SDK): the tags, title and kind of
 * filter for the FAQs shown.
 */
package com.freshchat.consumer.sdk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FaqOptions {

    public enum FilterType {
        ARTICLE, CATEGORY
    }

    private final List<String> tags = new ArrayList<>();
    private String filteredViewTitle;
    private FilterType filterType;

    public FaqOptions filterByTags(Collection<String> tags, String filteredViewTitle, FilterType filterType) {
        this.tags.clear();
        this.tags.addAll(tags);
        this.filteredViewTitle = filteredViewTitle;
        this.filterType = filterType;
        return this;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getFilteredViewTitle() {
        return filteredViewTitle;
    }

    public FilterType getFilterType() {
        return filterType;
    }
}
