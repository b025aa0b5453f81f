package com.selletro.addons.model;

/**
 * One page of the usage guide. The title holds the page's image URL, which the pager shows.
 */
public class UsageItem {
    private String title, description;

    public UsageItem(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
