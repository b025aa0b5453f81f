/*
 * Serializable holder for one content entry, filled by MainConfigTask. Every parsed item gets a
 * title and image, and download items also get URLs, a description and previews. The position
 * field defaults to 0, and MainConfigTask does not set it.
 */
package com.selletro.addons.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentItem implements Serializable {
    /**
     * MainConfigTask assigns TYPE_DOWNLOAD only when the JSON "type" is exactly "download", and
     * TYPE_MORE_APPS otherwise.
     */
    public enum ItemType {
        TYPE_MORE_APPS,
        TYPE_DOWNLOAD
    }

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * For TYPE_MORE_APPS items, description, behaviorUrl, resourceUrl and previews stay null
     * because the parser never sets them.
     */
    private String title, image, description, behaviorUrl, resourceUrl;
    private ArrayList<String> previews;
    private ItemType type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public ArrayList<String> getPreviews() {
        return previews;
    }

    public void setPreviews(ArrayList<String> previews) {
        this.previews = previews;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBehaviorUrl() {
        return behaviorUrl;
    }

    public void setBehaviorUrl(String behaviorUrl) {
        this.behaviorUrl = behaviorUrl;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public ItemType getType() {
        return type;
    }

    public void setType(ItemType type) {
        this.type = type;
    }
}
